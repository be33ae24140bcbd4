/*
 * A RelativeLayout that inflates empty_layout and switches between loading, error and empty states
 * and a caller-supplied content view (infoView). Each state comes from a ViewStub that is inflated
 * on its first show call and then reused. Each show method makes its own view visible and sets the
 * others to GONE. The empty image and message are kept in fields, so values set before the empty
 * view exists are applied when showEmptyView runs. The loading colour is applied in the same way
 * by showLoadingView.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.CardColors;
import com.ixtenia.voaenglish.util.ResourceUtil;

/** 
 * 自定义的加载数据过度页面的布局
 */
public class EmptyLayout extends RelativeLayout
{
	private LinearLayout loadingContainer;
	private TextView emptyText;
	private TextView emptyButton;
	private TextView errorText;
	private TextView loadingText;
	private TextView errorRetryButton;
	private TextView errorDetailButton;
	private View loadingView;
	private View emptyView;
	private View errorView;
	private View loadingContent;
	private ViewStub loadingStub;
	private ViewStub errorStub;
	private ViewStub emptyStub;
	EmptyStateListener emptyListener;
	Context context;
	private View infoView;
	/**
	 * When true, the next showLoadingView paints the theme background on the loading content,
	 * makes the container transparent, and clears the flag.
	 */
	private boolean backgroundPending = false;
	/**
	 * -1 means no image has been set. showEmptyView applies any other value.
	 */
	private int emptyImageRes = -1;
	/**
	 * showEmptyView applies this only when AppUtils.isNotBlank accepts it.
	 */
	private String emptyMessage = "";
	/**
	 * 0 leaves the loading text colour as laid out, so a colour value of 0 cannot be requested.
	 */
	private int loadingColor = 0;

	/**
	 * Only the XML-style constructor exists, and it inflates the stubs straight away.
	 */
	public EmptyLayout(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
		this.context = paramContext;
		initViews(paramContext);
	}

	public void showEmptyView()
	{
		if (this.emptyView == null)
		{
			// A ViewStub can be inflated only once, so the inflated view is cached and the null
			// check keeps later calls from inflating again.
			this.emptyView = this.emptyStub.inflate();
			this.emptyText = ((TextView)this.emptyView.findViewById(R.id.empty_text));
			this.emptyButton = ((TextView)this.emptyView.findViewById(R.id.empty_btn));
			CardColors.applyEmptyButtonColor(this.emptyButton);
			// The button starts INVISIBLE (4), which keeps its space, until setEmptyBtnShow
			// changes it.
			this.emptyButton.setVisibility(4);
			this.emptyButton.setOnClickListener(new EmptyPrimaryClickListener(this));
		}
		// The stored image and message are applied to the empty view.
		if (this.emptyImageRes != -1)
			setEmptyImg(this.emptyImageRes);
		if (AppUtils.isNotBlank(this.emptyMessage))
			setEmptyText(this.emptyMessage);
		// 0 is VISIBLE and 8 is GONE. Only the empty view stays visible.
		this.emptyView.setVisibility(0);
		if (this.infoView != null)
			this.infoView.setVisibility(8);
		if (this.errorView != null)
			this.errorView.setVisibility(8);
		if (this.loadingView != null)
			this.loadingView.setVisibility(8);
	}

	public void initViews(Context paramContext)
	{
		LayoutInflater localLayoutInflater = LayoutInflater.from(paramContext);
		// attachToRoot is true, so the returned view is this layout, and findViewById searches the
		// children just inflated.
		View localView = localLayoutInflater.inflate(R.layout.empty_layout, this, true);
		this.loadingStub = ((ViewStub)localView.findViewById(R.id.empty_loading));
		this.errorStub = ((ViewStub)localView.findViewById(R.id.empty_error));
		this.emptyStub = ((ViewStub)localView.findViewById(R.id.empty_empty));
	}

	public void showLoadingView()
	{
		if (this.loadingView == null)
		{
			// A freshly inflated stub is visible, so only the else branch has to show it again.
			this.loadingView = this.loadingStub.inflate();
			this.loadingContainer = ((LinearLayout)this.loadingView.findViewById(R.id.loading_container));
			this.loadingContent = ((LinearLayout)this.loadingView.findViewById(R.id.loading_content));
			this.loadingText = ((TextView)this.loadingView.findViewById(R.id.loading_text));
		}
		else
		{
			this.loadingView.setVisibility(0);
		}
		if (this.infoView != null)
			this.infoView.setVisibility(8);
		if (this.emptyView != null)
			this.emptyView.setVisibility(8);
		if (this.errorView != null)
			this.errorView.setVisibility(8);
		// loadingText is non-null here because the loading view was inflated above if needed.
		if (this.loadingColor != 0)
			this.loadingText.setTextColor(this.loadingColor);
		if (this.backgroundPending)
		{
			this.loadingContent.setBackgroundColor(ThemedActivity.getThemeBackground(this.context));
			this.loadingContainer.setBackgroundColor(0);
			this.backgroundPending = false;
		}
	}

	public void showErrorView()
	{
		if (this.errorView == null)
		{
			this.errorView = this.errorStub.inflate();
			this.errorRetryButton = ((TextView)this.errorView.findViewById(R.id.error_retry_button));
			this.errorDetailButton = ((TextView)this.errorView.findViewById(R.id.error_detail_button));
			this.errorText = ((TextView)this.errorView.findViewById(R.id.error_text));
			CardColors.applyButtonColor(this.errorDetailButton);
			CardColors.applyButtonColor(this.errorRetryButton);
			this.errorRetryButton.setOnClickListener(new EmptySecondaryClickListener(this));
			this.errorDetailButton.setOnClickListener(new EmptyNetworkClickListener(this));
		}
		else
		{
			this.errorView.setVisibility(0);
		}
		if (this.infoView != null)
			this.infoView.setVisibility(8);
		if (this.emptyView != null)
			this.emptyView.setVisibility(8);
		if (this.loadingView != null)
			this.loadingView.setVisibility(8);
	}

	public void showContentView()
	{
		if (this.emptyView != null)
			this.emptyView.setVisibility(8);
		if (this.errorView != null)
			this.errorView.setVisibility(8);
		if (this.loadingView != null)
			this.loadingView.setVisibility(8);
		// infoView is shown only if the caller supplied one with setInfoView.
		if (this.infoView != null && this.infoView.getVisibility() != 0)
			this.infoView.setVisibility(0);
	}

	/**
	 * showContent and hide are aliases of showContentView, and showEmpty and showError forward to
	 * their show methods in the same way.
	 */
	public void showContent()
	{
		showContentView();
	}

	public void hide()
	{
		showContentView();
	}

	public void showEmpty()
	{
		showEmptyView();
	}

	public void showError()
	{
		showErrorView();
	}

	/**
	 * This has no effect until showEmptyView has inflated the empty view.
	 */
	public void setEmptyBtnShow(int paramInt)
	{
		if (this.emptyButton != null)
			this.emptyButton.setVisibility(paramInt);
	}

	public void setEmptyImg(int paramInt)
	{
		// The value is stored, so showEmptyView can apply it once the empty view is inflated.
		this.emptyImageRes = paramInt;
		if (this.emptyText != null)
			this.emptyText.setCompoundDrawablesWithIntrinsicBounds(0, paramInt, 0, 0);
	}

	public void setEmptyText(int paramInt)
	{
		// The text is kept as a string, so showEmptyView can apply it later through
		// setEmptyText(CharSequence).
		this.emptyMessage = ResourceUtil.getString3(paramInt);
		if (this.emptyText != null)
			this.emptyText.setText(paramInt);
	}

	public void setEmptyText(CharSequence paramCharSequence)
	{
		// A null argument throws from toString().
		this.emptyMessage = paramCharSequence.toString();
		if (this.emptyText != null)
			this.emptyText.setText(paramCharSequence);
	}

	/**
	 * The error setters store nothing, so they have no effect before the first showErrorView.
	 */
	public void setErrorImg(int paramInt)
	{
		if (this.errorText != null)
			this.errorText.setCompoundDrawablesWithIntrinsicBounds(0, paramInt, 0, 0);
	}

	public void setErrorText(int paramInt)
	{
		if (this.errorText != null)
			this.errorText.setText(paramInt);
	}

	public void setErrorText(String paramString)
	{
		if (this.errorText != null)
			this.errorText.setText(paramString);
	}

	public void setInfoView(View paramView)
	{
		this.infoView = paramView;
	}

	/**
	 * Like the error setters, this is lost if it is called before showLoadingView has inflated the
	 * loading view.
	 */
	public void setLoadText(int paramInt)
	{
		if (this.loadingText != null)
			this.loadingText.setText(paramInt);
	}

	public void setLoadingColor(int paramInt)
	{
		// The colour is applied at the next showLoadingView, not immediately.
		this.loadingColor = paramInt;
	}

	public void setonEmptyListener(EmptyStateListener paramEmptyStateListener)
	{
		this.emptyListener = paramEmptyStateListener;
	}
}
