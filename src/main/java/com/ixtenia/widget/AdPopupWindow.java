/*
 * Popup showing one ad in a full-screen form or a small rounded-banner form, chosen once in the
 * constructor from showFullscreen. The constructor inflates the layout, calls initLoaders,
 * switches visibility and size for the chosen mode, and wires five click handlers. The close
 * button, detail button, close icon and full-screen image report through the listener field; the
 * banner image opens a web page instead.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixtenia.framework.widget.SelectableRoundedImageView;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.WealthAdBean;
import com.ixtenia.voaenglish.player.FadeInImageListener;

public class AdPopupWindow extends PopupWindow
{
	public com.d.a.b.f_2 imageLoader = null;
	/**
	 * Package-visible so the click handlers can read it at click time. It is null until
	 * setListener is called, and then clicks only dismiss or do nothing.
	 */
	AdActionListener listener;
	public com.d.a.b.d_2 displayOptions = null;
	public com.d.a.b.f.a_2 loadingListener = null;
	private ImageView fullscreenImage;
	private RelativeLayout fullscreenLayout;
	private RelativeLayout smallLayout;
	private Button closeButton, detailButton;
	private ImageView closeIcon;
	private SelectableRoundedImageView bannerImage;

	public AdPopupWindow(Context context ,boolean showFullscreen, final WealthAdBean bean)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.view_ad_popup, null);
		fullscreenImage = (ImageView)view.findViewById(R.id.ad_popup_fullscreen_image);
		fullscreenLayout = (RelativeLayout)view.findViewById(R.id.ad_popup_fullscreen);
		smallLayout = (RelativeLayout)view.findViewById(R.id.ad_popup_small);
		closeButton = (Button)view.findViewById(R.id.ad_popup_close_button);
		detailButton = (Button)view.findViewById(R.id.ad_popup_detail_button);
		closeIcon = (ImageView)view.findViewById(R.id.ad_popup_close_icon);
		bannerImage = (SelectableRoundedImageView)view.findViewById(R.id.ad_popup_banner_image);
		this.setContentView(view);
		// Must come before the imageLoader.a calls below, since imageLoader and displayOptions
		// start as null.
		initLoaders();
		if(showFullscreen){
			smallLayout.setVisibility(View.GONE);
			fullscreenImage.setVisibility(View.VISIBLE);
			imageLoader.a(bean.getImagePath(), fullscreenImage, displayOptions);
			closeButton.setVisibility(View.VISIBLE);
			detailButton.setVisibility(View.VISIBLE);
			closeIcon.setVisibility(View.GONE);
			// Full-screen mode fills the parent; the small mode below wraps the banner instead.
			setHeight(LayoutParams.FILL_PARENT);
			setWidth(LayoutParams.FILL_PARENT);
		} else {
			smallLayout.setVisibility(View.VISIBLE);
			fullscreenImage.setVisibility(View.GONE);
			bannerImage.setCornerRadius(45, 45, 45, 45);
			imageLoader.a(bean.getImagePath(), bannerImage, displayOptions);
			imageLoader.a(bean.getImagePath(), bannerImage, displayOptions, loadingListener);
			closeButton.setVisibility(View.GONE);
			detailButton.setVisibility(View.GONE);
			closeIcon.setVisibility(View.VISIBLE);
			setHeight(LayoutParams.WRAP_CONTENT);
			setWidth(LayoutParams.WRAP_CONTENT);
		}
		this.setFocusable(true);
		this.setOutsideTouchable(false);
		// Pushes the size and flags set above to the window if it is already showing.
		this.update();
		
		// Full-screen mode clears the background and the small mode uses a transparent one. Any
		// exception here is swallowed, so construction still finishes.
		try{
			if(showFullscreen)
				this.setBackgroundDrawable(null);
			else
				this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		} catch(Exception e){
		}
		
		// Each handler holds this popup and reads listener only when clicked, so setListener may
		// be called after construction.
		closeButton.setOnClickListener(new AdCloseClickListener(this));
		
		detailButton.setOnClickListener(new AdDetailClickListener(this, bean));
		
		closeIcon.setOnClickListener(new AdIconCloseListener(this));
		
		bannerImage.setOnClickListener(new AdBannerClickListener(this, context, bean));
		fullscreenImage.setOnClickListener(new AdFullscreenClickListener(this, bean));
	}
	
	/**
	 * Sets up the three loader fields; calling it again replaces them. The e_2 builder gets
	 * R.drawable.loading_small three times, plus e_2.EXACTLY and ARGB_4444.
	 */
	public void initLoaders()
	{
		imageLoader = com.d.a.b.f_2.a();
		displayOptions = new com.d.a.b.e_2().a(R.drawable.loading_small)
				.b(R.drawable.loading_small)
				.c(R.drawable.loading_small)
				.a(true)
				.c(true)
				.d(true)
				.a(com.d.a.b.a.e_2.EXACTLY)
				.a(Bitmap.Config.ARGB_4444).d(true).b();

		loadingListener = new FadeInImageListener();
	}
	
	public void setListener(AdActionListener listener){
		this.listener = listener;
	}
}
