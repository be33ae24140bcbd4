/*
 * Offers sharing in two ways: a bottom-anchored dialog holding a grid of share targets, and direct
 * methods that each send content through one fixed channel. The grid's item listener is built with
 * all of the title, description, url and photo arguments. The direct methods fill a content object
 * from their arguments and hand it to a channel fetched through a static lookup, along with the
 * single shareListener built from this instance. shareText goes through the system share chooser
 * instead.
 */
package com.ixtenia.voaenglish.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.adapter.ShareAdapter;

public class ShareDialogs {
	/**
	 * Replaced on every showShareGrid call, so it refers only to the most recently built dialog.
	 */
	public Dialog dialog;
	cn.b.a.e_2 shareListener = new ShareListener(this);

	public void showShareGrid(Activity activity, final String title,
			final String desc, final String url, final String photoUrl) {
		View localView = LayoutInflater.from(activity).inflate(
				R.layout.esdk_sina_layout, null);
		GridView localGridView = (GridView) localView
				.findViewById(R.id.gridview);

		TextView localTextView = (TextView) localView.findViewById(R.id.cancel);
		dialog = new Dialog(activity, R.style.ShareDialogStyle);

		Dialog localDialog = dialog;
		localDialog.setContentView(localView);
		localDialog.setCanceledOnTouchOutside(true);

		ShareAdapter shareAdapter = new ShareAdapter(activity);
		localGridView.setAdapter(shareAdapter);
		localGridView.setOnItemClickListener(new ShareActionClickListener(this,
				activity, title, desc, url, photoUrl));
		localTextView.setOnClickListener(new DismissClickListener(this));
		dialog.show();

		Window localWindow = dialog.getWindow();
		WindowManager.LayoutParams localLayoutParams = localWindow
				.getAttributes();
		// Width follows orientation: in landscape it comes from AppUtils.getDisplayHeight,
		// otherwise from AppUtils.getDisplayWidth. The edited attributes take effect only when
		// setAttributes is called below.
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			localLayoutParams.width = AppUtils.getDisplayHeight(activity);
		} else {
			localLayoutParams.width = AppUtils.getDisplayWidth(activity);
		}
		localWindow.setGravity(Gravity.BOTTOM);
		localWindow.setWindowAnimations(R.style.AnimBottom);
		localWindow.setAttributes(localLayoutParams);
	}

	public void shareText(Context context, String text) {
		// Subject and text use the standard ACTION_SEND extra keys; the body is the given text
		// followed by the download URL constant and a fixed tag.
		Intent localIntent = new Intent("android.intent.action.SEND");
		localIntent.setType("text/plain");
		localIntent.putExtra("android.intent.extra.SUBJECT",
				"Wonderful English Radio");
		localIntent.putExtra("android.intent.extra.TEXT", text
				+ "   App下载:" + AppConstants.APP_DOWNLOAD_URL + "  (分享自省心英语)");
		localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(localIntent, "Dialy Share"));
	}

	public void shareWebLink(Context context, String title, String text,
			String link) {
		// Every direct share method makes this static call with the context before it builds its
		// content.
		cn.b.a.h_2.a(context);
		cn.b.a.d_2 shareContent = new cn.b.a.d_2();
		shareContent.d(text);
		shareContent.e(title);
		shareContent.a(link);
		shareContent
				.c("http://firicon.fir.im/06af8cb6b011f7a931fc854e4e98a57364a370ac?t=1448632144.31309");
		cn.b.a.c_2 localIShareChannel = cn.b.a.h_2.a(cn.b.c.a.a_2.d);
		localIShareChannel.a(this.shareListener);
		localIShareChannel.a(shareContent);
	}

	public void shareImage(Context context, String title, String text,
			String imagePath, int tag) {
		cn.b.a.h_2.a(context);
		Bitmap localBitmap = BitmapFactory.decodeResource(VOAEnglishApp.getContext()
				.getResources(), R.drawable.osudio);
		cn.b.a.d_2 shareContent = new cn.b.a.d_2();
		shareContent.a(4);
		shareContent.a(localBitmap);
		shareContent.f(title);
		cn.b.a.c_2 localIShareChannel = null;
		// Tag 0 passes imagePath to d and text to a and uses one channel; any other tag swaps the
		// two arguments between those setters and uses a different channel.
		if (tag == 0) {
			shareContent.d(imagePath);
			shareContent.a(text);
			localIShareChannel = cn.b.a.h_2.a(cn.b.d.b.a_2.d);
		} else {
			shareContent.d(text);
			shareContent.a(imagePath);
			localIShareChannel = cn.b.a.h_2.a(cn.b.d.a.a_2.d);
		}
		localIShareChannel.a(this.shareListener);
		localIShareChannel.a(shareContent);
	}

	public void showToast(String paramString) {
		// Uses the application context, so the toast does not depend on any Activity still being
		// alive.
		Toast.makeText(VOAEnglishApp.getContext(), paramString, Toast.LENGTH_LONG)
				.show();
	}

	public void shareAppLink(Context context, String title, String text,
			String link) {
		cn.b.a.h_2.a(context);
		cn.b.a.d_2 shareContent = new cn.b.a.d_2();
		shareContent.d(text);
		shareContent.e(title);
		shareContent.a(link);
		shareContent
				.c("http://firicon.fir.im/06af8cb6b011f7a931fc854e4e98a57364a370ac?t=1448632144.31309");
		shareContent.g("省心英语");
		shareContent.h(title);
		cn.b.a.c_2 localIShareChannel = cn.b.a.h_2.a(cn.b.c.b.b_2.d);
		localIShareChannel.a(this.shareListener);
		localIShareChannel.a(shareContent);
	}

	public void shareSummary(Context context, String title, String text,
			String link) {
		cn.b.a.h_2.a(context);
		cn.b.a.d_2 shareContent = new cn.b.a.d_2();
		// Text and link are merged into one string, the text, then a colon and a line break, then
		// the link, followed by the same download suffix that shareText appends.
		shareContent.a(text + ":\n" + link + "   App下载:" + AppConstants.APP_DOWNLOAD_URL
				+ "  (分享自省心英语)");
		shareContent.c("");
		shareContent.f(title);

		shareContent.a(1);
		cn.b.a.c_2 localIShareChannel = cn.b.a.h_2.a(cn.b.b.a.a_2.d);
		localIShareChannel.a(this.shareListener);
		localIShareChannel.a(shareContent);
	}
}
