package com.lt.plugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for the host app's plug-in API: the splash screen, with the ad above the app's strip
 * when bottom is true.
 */
public abstract class SplashActivityBase extends Activity {
    private static final String K_BOTTOM = "k_bottom";
    private static final String K_FETCH_DELAY = "k_fetch_delay";
    private static final String K_POS_ID = "k_pos_id";

    public static void show(Activity activity, Class<? extends SplashActivityBase> splashClass, boolean bottom,
                            int fetchDelay, String posId) {
        activity.startActivity(new Intent(activity, splashClass)
                .putExtra(K_BOTTOM, bottom)
                .putExtra(K_FETCH_DELAY, fetchDelay)
                .putExtra(K_POS_ID, posId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (getIntent().getBooleanExtra(K_BOTTOM, false)) {
            View strip = new View(this);
            strip.setBackgroundColor(Color.WHITE);
            root.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    PluginUtils.dipToPx(this, 100)));
        }
        setContentView(root);
        fetchSplash(container, getIntent().getStringExtra(K_POS_ID), getIntent().getIntExtra(K_FETCH_DELAY, 0));
    }

    protected abstract void fetchSplash(ViewGroup container, String posId, int fetchDelay);

    /**
     * false: no splash, so the app goes on; true: the plug-in closes the splash itself.
     */
    protected void setFetchStatus(boolean success) {
        if (!success) {
            finish();
        }
    }
}
