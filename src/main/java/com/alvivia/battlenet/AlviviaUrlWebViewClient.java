/*
 * WebView client for the web screen that intercepts URLs in the app's own scheme. A show URL
 * triggers sharing through the activity, a close URL finishes the activity, and any other URL
 * loads normally.
 */
package com.alvivia.battlenet;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AlviviaUrlWebViewClient extends WebViewClient {
    final WebAct activity;

    AlviviaUrlWebViewClient(WebAct activity) {
        this.activity = activity;
    }

    private boolean handleAlviviaUrl(String url) {
        boolean handled = false;
        if (url.startsWith("alvivia://show")) {
            handled = true;
            activity.shareShowInfo();
        } else if (url.startsWith("alvivia://close")) {
            handled = true;
            activity.finish();
        }
        return handled;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the URL was handled, so it never tries to load the
        // custom scheme itself.
        if (handleAlviviaUrl(url))
            return true;
        return super.shouldOverrideUrlLoading(view, url);
    }

}
