/*
 * Robolectric tests for CommonWeb. open() starts it from an intent that carries the URL, a title,
 * the canDown flag and showFeed. next() reads the next activity it started, and option() taps one
 * row of the title bar's menu dialog. The tests check the loaded page and the feedback button, the
 * menu's refresh, browser and share rows, custom-scheme links and the error page, and where
 * downloads go. The last test also starts CommonWeb from an ad bean and needs StandInServer to log
 * its reward request.
 */
package com.ixtenia.voaenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.voaenglish.entity.WealthAdBean;
import com.ixtenia.voaenglish.more.DonateAdd;
import com.ixtenia.voaenglish.more.FeedConversation;
import com.ixtenia.voaenglish.more.GameCenter;
import com.ixtenia.voaenglish.player.TextDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInServer;

/**
 * The web page screen as its callers open it: page, menu, links, feedback button and downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebTest {

	static final String URL = "http://www.example.com/page.html";

	CommonWeb open(boolean canDown) {
		Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.ixtenia.voaenglish", CommonWeb.class.getName());
		intent.putExtra("url", URL).putExtra("title", "帮助").putExtra("canDown", canDown).putExtra("showFeed", true);
		return Robolectric.buildActivity(CommonWeb.class, intent).setup().get();
	}

	Intent next(CommonWeb web) {
		return shadowOf(web).getNextStartedActivity();
	}

	@Test
	public void pageLoadsAndFeedOpensConversation() {
		CommonWeb web = open(false);
		// ShadowWebView records loads instead of fetching them, so the last loaded URL is what
		// CommonWeb asked for.
		assertEquals(URL, shadowOf(web.webView).getLastLoadedUrl());
		assertEquals("帮助", ((TextView) web.findViewById(R.id.music_name_text)).getText().toString());
		View feed = web.findViewById(R.id.help_feed);
		assertEquals(View.VISIBLE, feed.getVisibility());
		feed.performClick();
		assertEquals(FeedConversation.class.getName(), next(web).getComponent().getClassName());
	}

	@Test
	public void menuRefreshesOpensBrowserAndShares() {
		CommonWeb web = open(false);
		ShadowWebView page = shadowOf(web.webView);
		option(web, 0);
		assertTrue(page.wasClearHistoryCalled());
		assertEquals(1, page.getReloadInvocations());
		// Row 1 hands the page to another app through an ACTION_VIEW intent that carries the same
		// URL.
		option(web, 1);
		Intent view = next(web);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(URL, view.getDataString());
		option(web, 2);
		GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
		grid.performItemClick(null, 2, 0); // QQ, not installed
		ShadowLooper.idleMainLooper();
		assertEquals("请先安装客户端", ShadowToast.getTextOfLatestToast());
		// Once that package is registered with the shadow package manager, the same grid item
		// sends an ACTION_SEND intent with the URL in its text. That intent is started from the
		// application, so the next activity is read there.
		PackageInfo qq = new PackageInfo();
		qq.packageName = "com.tencent.mobileqq";
		shadowOf(web.getPackageManager()).installPackage(qq);
		option(web, 2);
		((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview)).performItemClick(null, 2, 0);
		Intent send = shadowOf(web.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(URL));
	}

	/** Touches the title bar's right button and the option at that row of the list dialog. */
	void option(CommonWeb web, int position) {
		// The menu opens from a real touch, so the right button must be shown and have a size.
		HomeTest.touch(web.rightButton);
		Dialog menu = ShadowDialog.getLatestDialog();
		LinearLayout rows = (LinearLayout) menu.findViewById(R.id.content_area);
		// The row for option n is child 2n of the dialog's content area. Its text must match entry
		// n of the web_options array.
		assertEquals(web.getResources().getStringArray(R.array.web_options)[position],
				((TextView) rows.getChildAt(position * 2)).getText().toString());
		HomeTest.touch(rows.getChildAt(position * 2));
	}

	@Test
	public void customSchemeLinksOpenScreens() {
		CommonWeb web = open(false);
		// Links are fed straight to the page's WebViewClient. A true result from
		// shouldOverrideUrlLoading means the WebView does not load the link itself.
		CommonWebClient client = (CommonWebClient) shadowOf(web.webView).getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(web.webView, "ncechina://downloadapp"));
		assertEquals(GameCenter.class.getName(), next(web).getComponent().getClassName());
		client.shouldOverrideUrlLoading(web.webView, "ncechina://feedback");
		assertEquals(FeedConversation.class.getName(), next(web).getComponent().getClassName());
		client.shouldOverrideUrlLoading(web.webView, "ncechina://donate");
		assertEquals(DonateAdd.class.getName(), next(web).getComponent().getClassName());
		// The help link loads a page from the app's assets instead of starting a screen.
		client.shouldOverrideUrlLoading(web.webView, "ncechina://apphelp");
		assertEquals("file:///android_asset/shengxinhelp.html", shadowOf(web.webView).getLastLoadedUrl());
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// A load error (code -2, WebViewClient.ERROR_HOST_LOOKUP) swaps in the 404 page from the
		// assets.
		client.onReceivedError(web.webView, -2, "down", URL);
		assertEquals("file:///android_asset/404.html", shadowOf(web.webView).getLastLoadedUrl());
	}

	@Test
	public void downloadsGoToViewerOrDownloader() throws Exception {
		StandInServer.start();
		WealthAdBean bean = new WealthAdBean();
		bean.setUrl(URL);
		bean.setTitle("ad");
		bean.setDownload(1);
		bean.setTranBar(true);
		bean.setUrlUpdate(true);
		bean.setObjectId("ad1");
		Intent intent = new Intent().putExtra("bean", bean);
		// This screen is built from a WealthAdBean alone, with no url extra, yet it must still
		// load the bean's URL.
		CommonWeb ad = Robolectric.buildActivity(CommonWeb.class, intent).setup().windowFocusChanged(true).get();
		assertEquals(URL, shadowOf(ad.webView).getLastLoadedUrl());
		// The title text starts fully transparent and must be opaque once the page has scrolled
		// 2000 pixels.
		assertEquals(0f, ad.findViewById(R.id.music_name_text).getAlpha(), 0);
		ad.webView.scrollTo(0, 2000); // the title bar shows as the page scrolls
		assertEquals(1f, ad.findViewById(R.id.music_name_text).getAlpha(), 0);
		ShadowLooper.idleMainLooper();
		// The reward request is sent from another thread. This loop polls StandInServer's request
		// log up to 50 times, 100 ms apart, which is about five seconds.
		for (int i = 0; i < 50 && !StandInServer.requests.toString().contains("MoneyAdd"); i++)
			Thread.sleep(100); // the opening's reward
		assertTrue(StandInServer.requests.toString().contains("MoneyAdd"));
		// An .apk download on the ad page is handed to another app as an intent whose data is that
		// URL.
		shadowOf(ad.webView).getDownloadListener().onDownloadStart(URL + ".apk", "", "", "", 10);
		assertEquals(URL + ".apk", next(ad).getDataString());

		CommonWeb web = open(true);
		// With canDown true, the same download opens a TextDialog.
		shadowOf(web.webView).getDownloadListener().onDownloadStart(URL + ".apk", "", "", "", 10);
		assertTrue(ShadowDialog.getLatestDialog() instanceof TextDialog);
	}
}
