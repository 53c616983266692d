package com.lt.plugin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the host app's plug-in API: the page's screen, whose content is the FrameLayout
 * that holds the page.
 */
public class ActivityBase extends Activity {
    private FrameLayout webViewContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webViewContainer = new FrameLayout(this);
        setContentView(webViewContainer);
    }

    public FrameLayout getWebViewContainer() {
        return webViewContainer;
    }
}
