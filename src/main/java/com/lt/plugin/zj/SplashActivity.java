/*
 * Splash screen built on SplashActivityBase. fetchSplash creates a splash ad that uses this
 * activity as its listener and shows it in the given container. Dismissal, countdown end and click
 * each finish the activity. An error or a load timeout reports setFetchStatus(false), a shown ad
 * reports true, and a load on its own changes nothing.
 */
package com.lt.plugin.zj;

import android.view.ViewGroup;

import com.lt.plugin.SplashActivityBase;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSplashAd;
import com.zj.zjsdk.ad.ZjSplashAdListener;

public class SplashActivity extends SplashActivityBase implements ZjSplashAdListener {

    @Override
    protected void fetchSplash(ViewGroup container, String posId, int fetchDelay) {
        new ZjSplashAd(this, this, posId, fetchDelay).fetchAndShowIn(container);
    }

    @Override
    public void onZjAdDismissed() {
        finish();
    }

    @Override
    public void onZjAdTickOver() {
        finish();
    }

    @Override
    public void onZjAdClicked() {
        finish();
    }

    @Override
    public void onZjAdError(ZjAdError adError) {
        setFetchStatus(false);
    }

    @Override
    public void onZjAdLoaded() {

    }

    @Override
    public void onZjAdLoadTimeOut() {
        setFetchStatus(false);
    }

    @Override
    public void onZjAdShow() {
        setFetchStatus(true);
    }
}
