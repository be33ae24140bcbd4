/*
 * WebViewClient for the CommonWeb activity. After matching pages load it removes page elements,
 * and when the activity's own URL fails it swaps in a local error page. It cancels pages with
 * certificate errors. It routes custom-scheme links to other activities and loads http and https
 * links in the same view. Every method reaches the activity through the web field, which is set
 * once in the constructor.
 */
package com.ixtenia.voaenglish;

import android.content.Intent;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtenia.voaenglish.more.DonateAdd;
import com.ixtenia.voaenglish.more.FeedConversation;
import com.ixtenia.voaenglish.more.GameCenter;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.widget.ToastWithSound;

class CommonWebClient extends WebViewClient {

    CommonWebClient(CommonWeb commonWeb) {
        web = commonWeb;
    }

    @SuppressWarnings("deprecation")
    public void onPageFinished(WebView webview, String url) {
        super.onPageFinished(webview, url);
        // On pages whose URL contains either marker substring, two script URLs run after loading:
        // one removes the last div in the document, the other removes the element whose id is
        // bottom.
        if (url.contains("taobao") || url.contains("tmast")) {
            webview.loadUrl("javascript:document.getElementsByTagName(\"div\")[document.getElementsByTagName(\"div\").length-1].remove()");
            webview.loadUrl("javascript:document.getElementById(\"bottom\").remove()");
        }
        // This runs after every finished page, including the local error and help pages.
        AppUtils.adjustRelativeStatusBar(webview);
    }

    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView webview, int errorCode, String desc, String failingUrl) {
        // Only a failure of the activity's own url shows the toast and loads the local 404 page;
        // failures of other URLs go straight to the default handling.
        if (failingUrl.equals(web.url)) {
            ToastWithSound.createSoundToastRes(web, R.string.url_failed_report, true).show();
            web.webView.loadUrl("file:///android_asset/404.html");
        }
        super.onReceivedError(webview, errorCode, desc, null);
    }

    public void onReceivedSslError(WebView webview, SslErrorHandler sslErrorhandler, SslError sslerror) {
        // Pages with an invalid certificate are not loaded
        sslErrorhandler.cancel();
    }

    /**
     * Returning true on every path means the WebView never loads a URL by itself: known
     * custom-scheme links open activities or the local help page, http and https URLs are loaded
     * explicitly, and any other URL is dropped.
     */
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        if (url.equals("ncechina://downloadapp")) {
            web.startActivity(new Intent(web, GameCenter.class));
            web.playOpenTransition();
        } else if (url.equals("ncechina://feedback")) {
            web.startActivity(new Intent(web, FeedConversation.class));
            web.playOpenTransition();
        } else if (url.equals("ncechina://donate")) {
            web.startActivity(new Intent(web, DonateAdd.class));
            web.playOpenTransition();
        } else if (url.equals("ncechina://apphelp")) {
            webview.loadUrl("file:///android_asset/shengxinhelp.html");
        } else if (url.startsWith("http:") || url.startsWith("https:")) {
            webview.loadUrl(url);
        }
        return true;
    }

    final CommonWeb web;

}
