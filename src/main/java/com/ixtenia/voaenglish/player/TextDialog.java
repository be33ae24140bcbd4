/*
 * Generic dialog with a title, a message, and primary and secondary buttons, built from
 * alert_commom_dialog. The constructors only store strings. onCreate finds the views, sizes the
 * container, adds a message TextView and copies in each string that was given. Button actions must
 * be wired through getPrimaryButton and getSecondaryButton after the dialog is shown, because
 * those getters and getDialogContainer return null until onCreate has run. TextShowListener then
 * reveals the container and runs the show animation.
 */
package com.ixtenia.voaenglish.player;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixtenia.framework.animation.BaseAnimator;
import com.ixtenia.framework.animation.EffectType;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.ResourceUtil;

public class TextDialog extends Dialog {
	private Button primaryButton;
	private Button secondaryButton;
	private String primaryText;
	private String secondaryText;
	private TextView titleView;
	private String titleText;
	private TextView messageView;
	private String messageText;
	LinearLayout dialogContainer;
	private LinearLayout animTarget;
	EffectType showAnimation;
	/**
	 * Only the constructors set this, always to -1, so startAnimation uses its 700 default.
	 */
	private int animDuration;
	private Context context;

	/**
	 * Sets title and message only; the buttons keep their labels from the layout.
	 */
	public TextDialog(Context context, String title, String msg) {
		super(context, R.style.Soulkey_Theme_BaseDialog);

		showAnimation = null;
		animDuration = -1;

		this.context = context;
		titleText = title;
		messageText = msg;
	}

	/**
	 * Sets title and button labels only; messageText stays null, so the added message view is left
	 * empty.
	 */
	public TextDialog(Context context, String positive, String negative, String title) {
		super(context, R.style.Soulkey_Theme_BaseDialog);

		showAnimation = null;
		animDuration = -1;

		this.context = context;
		titleText = title;
		primaryText = positive;
		secondaryText = negative;
	}

	public TextDialog(Context context, String positive, String negative, String title, String msg) {
		super(context, R.style.Soulkey_Theme_BaseDialog);

		showAnimation = null;
		animDuration = -1;

		this.context = context;
		titleText = title;
		messageText = msg;
		primaryText = positive;
		secondaryText = negative;
	}

	final void startAnimation(EffectType animation) {
		BaseAnimator animator = animation.getAnimator();
		if (animDuration != -1) {
			animator.setDuration2(Math.abs(animDuration));
		} else {
			animator.setDuration2(Math.abs(700));
		}
		animator.startAnimation(animTarget);
	}

	public LinearLayout getDialogContainer() {
		return dialogContainer;
	}

	public Button getPrimaryButton() {
		return primaryButton;
	}

	public Button getSecondaryButton() {
		return secondaryButton;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_commom_dialog);
		primaryButton = (Button) findViewById(R.id.btn_dialog_primary);
		secondaryButton = (Button) findViewById(R.id.btn_dialog_secondary);
		titleView = (TextView) findViewById(R.id.dialog_title);
		dialogContainer = (LinearLayout) findViewById(R.id.dialog_content_container);
		animTarget = (LinearLayout) findViewById(R.id.dialog_animator_target);

		// The width comes from display metrics: 77% on screens 1000 px or wider, 88% below. A 1080
		// px screen gives 831; a 720 px screen gives 633.
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		if (screenWidth >= 1000) {
			dialogContainer.setMinimumWidth((int) ((double) screenWidth * 0.77D));
		} else {
			dialogContainer.setMinimumWidth((int) ((double) screenWidth * 0.88D));
		}

		// The message view is created in code at 19 sp and appended to the content container.
		messageView = new TextView(context);
		messageView.setTextSize(19F);
		messageView.setPadding(5, 18, 5, 18);
		messageView.setTextColor(ResourceUtil.getColor2(R.color.dialog_text_color));
		dialogContainer.addView(messageView);
		// Null strings are skipped, so the text from the layout stays in place.
		if (titleText != null) {
			titleView.setText(titleText);
		}
		if (messageText != null) {
			messageView.setText(messageText);
		}
		if (secondaryText != null) {
			secondaryButton.setText(secondaryText);
		}
		if (primaryText != null) {
			primaryButton.setText(primaryText);
		}
		setOnShowListener(new TextShowListener(this));
	}
}
