package com.ixtenia.voaenglish;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ixtenia.voaenglish.entity.WealthAdBean;
import com.ixtenia.voaenglish.player.ThemedActivity;

/**
 * 网页浏览: the page of an ad record ("bean") or of the "url" and "title" extras. The title bar
 * menu refreshes, opens the page in the browser or shares it; "canDown" lets the page download
 * files, "showFeed" shows the feedback button.
 */
public class CommonWeb extends ThemedActivity {

	String url;
	String title;
	WebView webView;
	ProgressBar progressBar;
	/** The title bar starts transparent and shows as the page scrolls. */
	boolean tranBar = false;
	/** 1 hands downloads to another app, 2 downloads in the app, anything else ignores them. */
	int downloadMode = 0;
	WealthAdBean adBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		adBean = (WealthAdBean) getIntent().getSerializableExtra("bean");
		if (adBean != null) {
			url = adBean.getUrl();
			title = adBean.getTitle();
			tranBar = adBean.getTranBar() != null && adBean.getTranBar();
			downloadMode = adBean.getDownload() == null ? 0 : adBean.getDownload();
		} else {
			url = getIntent().getStringExtra("url");
			title = getIntent().getStringExtra("title");
			downloadMode = getIntent().getBooleanExtra("canDown", false) ? 2 : 0;
		}

		setupTitleBar(title);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new WebShareClickListener(this));
		View feedView = findViewById(R.id.help_feed);
		if (getIntent().getBooleanExtra("showFeed", false)) {
			feedView.setVisibility(View.VISIBLE);
			feedView.setOnClickListener(new WebFeedClickListener(this));
		}

		progressBar = (ProgressBar) findViewById(R.id.web_progress);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new CommonWebClient(this));
		webView.setWebChromeClient(new WebProgressClient(this));
		webView.setDownloadListener(new WebDownloadListener(this));
		final WebScrollListener scrollListener = new WebScrollListener(this);
		webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				scrollListener.onChanged(oldScrollY, scrollY);
			}
		});
		if (tranBar) {
			fadeBars(0);
		}
		webView.loadUrl(url);
	}

	/**
	 * An ad page counts its opening: through the reward url when the record asks for it,
	 * otherwise by updating the record in the cloud.
	 */
	@Override
	protected void initContent() {
		if (adBean == null) {
			return;
		}
		if (adBean.isUrlUpdate()) {
			new Thread(new WebDailyRewardTask(this)).start();
		} else {
			adBean.update(this, new WebUpdateListener(this));
		}
	}

	public void playOpenTransition() {
		applyEnterAnimation();
	}

	public void fadeBars(float alpha) {
		rootLayout.getBackground().mutate().setAlpha((int) (alpha * 255));
		titleView.setAlpha(alpha);
	}

	public String toShareText(String text) {
		return localize(text);
	}
}
