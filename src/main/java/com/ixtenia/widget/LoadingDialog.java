/*
 * Centred loading dialog with no dimming and a settable message, built from dialog_loading under
 * the loadingDialog style.
 */
package com.ixtenia.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;

public class LoadingDialog extends Dialog
{
	private Context context;
	private LayoutInflater inflater;
	private WindowManager.LayoutParams layoutParams;

	private TextView messageView;

	public LoadingDialog(final Context context)
	{
		super(context, R.style.loadingDialog);
		this.context = context;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
		final View loadingView = this.inflater.inflate(R.layout.dialog_loading, null);

		this.messageView = (TextView) loadingView.findViewById(R.id.dialog_loading_message);

		this.setContentView(loadingView);

		// Changes to these attributes take effect only when setAttributes is called below.
		this.layoutParams = this.getWindow().getAttributes();
		// 17 is Gravity.CENTER. dimAmount 0 leaves the screen behind undimmed, and alpha 1 keeps
		// the dialog opaque.
		this.layoutParams.gravity = 17;
		this.layoutParams.dimAmount = 0.0f;
		this.layoutParams.alpha = 1.0f;

		this.getWindow().setAttributes(this.layoutParams);
	}

	public void setMessage(final String text)
	{
		this.messageView.setText(text);
	}
}
