/*
 * Bridges JSON commands from a web page to an ad SDK. Each public command parses its JSON into a
 * parameter bean. If required fields are missing, it replies with code 1 and "missing params".
 * Otherwise it starts an SDK ad or an activity and replies with code 0 at once, before any ad has
 * loaded. Ad outcomes arrive later through SDK listeners, which send each callback to logEvent
 * under a per-kind tag; some listeners also show the ad on load and clear the stored ad field on
 * error or close. init must run before showSplash, which checks the sdkReady flag that init sets,
 * and banner calls share containerViewId so they reuse, move or remove one container view.
 */
package com.lt.plugin.zj;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.EventLogger;
import com.lt.plugin.IPluginApplicationInit;
import com.lt.plugin.IPluginSplash;
import com.lt.plugin.PluginCallback;
import com.lt.plugin.PluginHolder;
import com.lt.plugin.PluginUtils;
import com.lt.plugin.SplashActivityBase;
import com.lt.plugin.zj.bean.BannerParams;
import com.lt.plugin.zj.bean.H5Params;
import com.lt.plugin.zj.bean.H5UserParams;
import com.lt.plugin.zj.bean.PosIdParams;
import com.lt.plugin.zj.bean.RewardVideoParams;
import com.zj.zjsdk.ZjH5ContentListener;
import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.ZjUser;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjBannerAd;
import com.zj.zjsdk.ad.ZjBannerAdListener;
import com.zj.zjsdk.ad.ZjFullScreenVideoAd;
import com.zj.zjsdk.ad.ZjFullScreenVideoAdListener;
import com.zj.zjsdk.ad.ZjH5Ad;
import com.zj.zjsdk.ad.ZjInterstitialAd;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.ad.ZjRewardVideoAd;
import com.zj.zjsdk.ad.ZjRewardVideoAdListener;

import org.json.JSONObject;

public class Zj extends EventLogger implements IPluginApplicationInit, IPluginSplash {
    /**
     * Event tags passed as the first argument of logEvent, one for each ad kind, so the page can
     * tell which ad a callback came from.
     */
    private final static String REWARD_VIDEO = "RewardVideo";
    private final static String INTERSTITIAL = "Interstitial";
    private final static String FULL_SCREEN_VIDEO = "FullScreenVideo";
    private final static String BANNER = "Banner";
    final static String EXPRESS_FEED_FULL_VIDEO = "ExpressFeedFullVideo";
    final static String CONTENT_VIDEO = "ContentVideo";
    private final static String H5 = "H5";
    /**
     * These fields hold the latest ad of each kind so it stays reachable after the command method
     * returns; the listeners show it on load and set the field to null on error or close.
     */
    private ZjRewardVideoAd rewardVideoAd;
    private ZjInterstitialAd interstitialAd;
    private ZjFullScreenVideoAd fullScreenVideoAd;
    private ZjBannerAd bannerAd;
    /**
     * A value of -1 means no view id has been taken yet; banner takes one from
     * PluginHolder.generateId on its first call and keeps it, so every later banner call finds the
     * same container.
     */
    private int containerViewId = -1;
    /**
     * Kept so that h5 can destroy the previous H5 ad before it replaces it.
     */
    private ZjH5Ad h5Ad;
    /**
     * Set at the end of init; until then showSplash returns false.
     */
    private boolean sdkReady = false;

    /**
     * Builds a reward-video ad, applies the optional user id, reward name, positive reward amount
     * and extra, then starts loading; the ad shows itself from onZjAdLoaded. The callback gets
     * code 0 as soon as loading starts, so load failures only reach the page through logEvent.
     */
    public void rewardVideo(JSONObject data, final ActivityBase contextActivity, PluginCallback callback) {
        final RewardVideoParams params = PluginUtils.fromJson(data.toString(), RewardVideoParams.class);
        if (params == null || TextUtils.isEmpty(params.posId)) {
            PluginHolder.sendResult(1, "missing params", callback);
            return;
        }

        // Each call replaces the field. The listener acts on the instance it was built for, held in
        // ad[0], and on error or close drops it, clearing the field only if it still holds it.
        final ZjRewardVideoAd[] ad = new ZjRewardVideoAd[1];
        rewardVideoAd = ad[0] = new ZjRewardVideoAd(contextActivity, params.posId, new ZjRewardVideoAdListener() {
            @Override
            public void onZjAdError(ZjAdError zjAdError) {
                if (rewardVideoAd == ad[0]) {
                    rewardVideoAd = null;
                }
                ad[0] = null;
                // A null error is logged with an empty message instead of being dereferenced.
                logEvent(REWARD_VIDEO, "onZjAdError", zjAdError != null ? zjAdError.getErrorMsg() : "");
            }

            @Override
            public void onZjAdClose() {
                if (rewardVideoAd == ad[0]) {
                    rewardVideoAd = null;
                }
                ad[0] = null;
                logEvent(REWARD_VIDEO, "onZjAdClose", "");
            }

            @Override
            public void onZjAdShow() {
                logEvent(REWARD_VIDEO, "onZjAdShow", "");
            }

            @Override
            public void onZjAdVideoComplete() {
                logEvent(REWARD_VIDEO, "onZjAdVideoComplete", "");
            }

            @Override
            public void onZjAdShowError(ZjAdError zjAdError) {
                logEvent(REWARD_VIDEO, "onZjAdShowError", zjAdError != null ? zjAdError.getErrorMsg() : "");
            }

            @Override
            public void onZjAdReward(String s) {
                logEvent(REWARD_VIDEO, "onZjAdReward", s);
            }

            @Override
            public void onZjAdVideoCached() {
                logEvent(REWARD_VIDEO, "onZjAdVideoCached", "");
            }

            @Override
            public void onZjAdClick() {
                logEvent(REWARD_VIDEO, "onZjAdClick", "");
            }

            @Override
            public void onZjAdLoaded(String s) {
                // The ad may already be dropped if an error or close arrived first, so it is
                // shown only while it is still referenced.
                if (ad[0] != null) {
                    ad[0].showAD();
                }
                logEvent(REWARD_VIDEO, "onZjAdLoaded", s);
            }

            @Override
            public void onZjAdTradeId(String id, String extra, boolean isValidClick) {
                // The three values are joined with commas into one message, e.g. id "abc", extra
                // "" and true give "abc,,true".
                logEvent(REWARD_VIDEO, "onZjAdTradeId", id + "," + extra + "," + isValidClick);
            }
        });
        if (!TextUtils.isEmpty(params.userId)) {
            rewardVideoAd.setUserId(params.userId);
        }
        if (!TextUtils.isEmpty(params.rewardName)) {
            rewardVideoAd.setRewardName(params.rewardName);
        }
        // A zero or negative amount leaves the amount unset; only positive values are passed on.
        if (params.rewardAmount > 0) {
            rewardVideoAd.setRewardAmount(params.rewardAmount);
        }
        if (!TextUtils.isEmpty(params.extra)) {
            rewardVideoAd.setExtra(params.extra);
        }
        // The setters run before loadAd so their values are in place when loading starts.
        rewardVideoAd.loadAd();

        PluginHolder.sendResult(0, "", callback);
    }

    /**
     * Loads an interstitial and shows it as a popup once loaded. Here the listener clears the
     * shared field directly rather than tracking the instance it was built for, as rewardVideo
     * does.
     */
    public void interstitial(JSONObject data, final ActivityBase contextActivity, final PluginCallback callback) {
        PosIdParams params = PluginUtils.fromJson(data.toString(), PosIdParams.class);
        if (params == null || TextUtils.isEmpty(params.posId)) {
            PluginHolder.sendResult(1, "missing params", callback);
            return;
        }

        interstitialAd = new ZjInterstitialAd(contextActivity, params.posId, new ZjInterstitialAdListener() {
            @Override
            public void onZjAdError(ZjAdError zjAdError) {
                interstitialAd = null;
                logEvent(INTERSTITIAL, "onZjAdError", zjAdError != null ? zjAdError.getErrorMsg() : "");
            }

            @Override
            public void onZjAdLoaded() {
                // The popup opens only while the field is still set, so an error that has already
                // cleared it prevents the show.
                if (interstitialAd != null) {
                    interstitialAd.showAsPopup();
                }
                logEvent(INTERSTITIAL, "onZjAdLoaded", "");
            }

            @Override
            public void onZjAdClosed() {
                interstitialAd = null;
                logEvent(INTERSTITIAL, "onZjAdClosed", "");
            }

            @Override
            public void onZjAdShow() {
                logEvent(INTERSTITIAL, "onZjAdShow", "");
            }

            @Override
            public void onZjAdClicked() {
                logEvent(INTERSTITIAL, "onZjAdClicked", "");
            }
        });
        interstitialAd.loadAd();

        PluginHolder.sendResult(0, "", callback);
    }

    /**
     * Follows the same flow as interstitial, but shows the loaded ad with showAd and also logs the
     * video-complete and video-cached callbacks.
     */
    public void fullScreenVideo(JSONObject data, final ActivityBase contextActivity, PluginCallback callback) {
        PosIdParams params = PluginUtils.fromJson(data.toString(), PosIdParams.class);
        if (params == null || TextUtils.isEmpty(params.posId)) {
            PluginHolder.sendResult(1, "missing params", callback);
            return;
        }

        // The field is replaced before loadAd, so the listener's show and clear steps act on
        // whatever instance the field holds when they run.
        fullScreenVideoAd = new ZjFullScreenVideoAd(contextActivity, params.posId, new ZjFullScreenVideoAdListener() {
            @Override
            public void onZjAdError(ZjAdError zjAdError) {
                fullScreenVideoAd = null;
                logEvent(FULL_SCREEN_VIDEO, "onZjAdError", zjAdError != null ? zjAdError.getErrorMsg() : "");
            }

            @Override
            public void onZjAdLoaded() {
                if (fullScreenVideoAd != null) {
                    fullScreenVideoAd.showAd();
                }
                logEvent(FULL_SCREEN_VIDEO, "onZjAdLoaded", "");
            }

            @Override
            public void onZjAdClosed() {
                fullScreenVideoAd = null;
                logEvent(FULL_SCREEN_VIDEO, "onZjAdClosed", "");
            }

            @Override
            public void onZjAdShow() {
                logEvent(FULL_SCREEN_VIDEO, "onZjAdShow", "");
            }

            @Override
            public void onZjAdClicked() {
                logEvent(FULL_SCREEN_VIDEO, "onZjAdClicked", "");
            }

            @Override
            public void onZjAdVideoComplete() {
                logEvent(FULL_SCREEN_VIDEO, "onZjAdVideoComplete", "");
            }

            @Override
            public void onZjAdVideoCached() {
                logEvent(FULL_SCREEN_VIDEO, "onZjAdVideoCached", "");
            }
        });
        fullScreenVideoAd.loadAd();

        PluginHolder.sendResult(0, "", callback);
    }

    /**
     * Removes the banner container from the web view container, or hands off to showBanner. Only a
     * successful parse is required here; when the remove flag is set, it takes priority over any
     * placement values.
     */
    public void banner(JSONObject data, final ActivityBase contextActivity, final PluginCallback callback) {
        BannerParams params = PluginUtils.fromJson(data.toString(), BannerParams.class);
        if (params == null) {
            PluginHolder.sendResult(1, "missing params", callback);
            return;
        }
        // An explicit "bottom" key anchors the banner to the bottom edge
        if (data.has("bottom")) {
            // A top of -1 makes showBanner take its bottom branch, even if a top value was also
            // sent.
            params.top = -1;
        }

        if (containerViewId < 0) {
            containerViewId = PluginHolder.generateId();
        }

        // onZjAdClosed is logged only when a container with the shared id was actually attached;
        // the caller gets code 0 either way.
        if (params.remove) {
            ViewGroup container = contextActivity.getWebViewContainer();
            if (container != null) {
                View bannerContainer = container.findViewById(containerViewId);
                if (bannerContainer != null) {
                    container.removeView(bannerContainer);
                    bannerAd = null;
                    logEvent(BANNER, "onZjAdClosed", "");
                }
            }
            PluginHolder.sendResult(0, "", callback);
            return;
        }

        showBanner(contextActivity, params, callback);
    }

    /**
     * Starts ExpressFeedFullVideoActivity with the position id under that activity's POS_ID_KEY.
     * The callback gets 0 once the activity has been started, not when the activity finishes.
     */
    public void expressFeedFullVideo(JSONObject data, ActivityBase contextActivity, PluginCallback callback) {
        PosIdParams params = PluginUtils.fromJson(data.toString(), PosIdParams.class);
        if (params == null || TextUtils.isEmpty(params.posId)) {
            PluginHolder.sendResult(1, "missing params", callback);
            return;
        }

        Intent intent = new Intent(contextActivity, ExpressFeedFullVideoActivity.class);
        intent.putExtra(ExpressFeedFullVideoActivity.POS_ID_KEY, params.posId);
        contextActivity.startActivity(intent);

        PluginHolder.sendResult(0, "", callback);
    }

    public void contentVideo(JSONObject data, ActivityBase contextActivity, PluginCallback callback) {
        PosIdParams params = PluginUtils.fromJson(data.toString(), PosIdParams.class);
        if (params == null || TextUtils.isEmpty(params.posId)) {
            PluginHolder.sendResult(1, "missing params", callback);
            return;
        }

        Intent intent = new Intent(contextActivity, ContentListActivity.class);
        // The id goes under the literal key "k_extra", which has to match the key
        // ContentListActivity reads, or the activity gets no id.
        intent.putExtra("k_extra", params.posId);
        contextActivity.startActivity(intent);

        PluginHolder.sendResult(0, "", callback);
    }

    /**
     * Requires a user object. Builds a ZjUser from its id, name, avatar and integral, adds ext,
     * and creates the H5 ad with params.posId.
     */
    public void h5(JSONObject data, ActivityBase contextActivity, PluginCallback callback) {
        H5Params params = PluginUtils.fromJson(data.toString(), H5Params.class);
        if (params == null || params.user == null) {
            PluginHolder.sendResult(1, "missing params", callback);
            return;
        }

        H5UserParams userParams = params.user;
        ZjUser user = new ZjUser(
                userParams.userID,
                userParams.userName,
                userParams.userAvatar,
                userParams.userIntegral
        );
        // ext is not a constructor argument, so it is set on the user after it is built.
        user.ext = params.user.ext;

        // The previous H5 ad is destroyed and dropped first, so this object never holds two at
        // once.
        if (h5Ad != null) {
            h5Ad.onDestory();
            h5Ad = null;
        }
        h5Ad = new ZjH5Ad(contextActivity, user, new ZjH5ContentListener() {
            @Override
            public void onZjAdLoaded(String s) {
                logEvent(H5, "onZjAdLoaded", s);
            }

            @Override
            public void onZjAdClick() {
                logEvent(H5, "onZjAdClick", "");
            }

            // Integer payloads in these callbacks are logged as decimal text, e.g. 50 becomes
            // "50".
            @Override
            public void onZjAdReward(ZjUser zjUser, int i) {
                logEvent(H5, "onZjAdReward", "" + i);
            }

            @Override
            public void onZjAdReward(String s) {
                logEvent(H5, "onZjAdReward", s);
            }

            @Override
            public void onZjAdTradeId(String s) {
                logEvent(H5, "onZjAdTradeId", s);
            }

            @Override
            public void onGameExit(ZjUser zjUser) {
                logEvent(H5, "onGameExit", "");
            }

            @Override
            public void onZjUserBehavior(String s) {
                logEvent(H5, "onZjUserBehavior", s);
            }

            @Override
            public void onFinishTasks(ZjUser zjUser, int i) {
                logEvent(H5, "onFinishTasks", "" + i);
            }

            @Override
            public void onIntegralNotEnough(ZjUser zjUser, int i) {
                logEvent(H5, "onIntegralNotEnough", "" + i);
            }

            @Override
            public void onIntegralExpend(ZjUser zjUser, int i) {
                logEvent(H5, "onIntegralExpend", "" + i);
            }
        }, params.posId);

        PluginHolder.sendResult(0, "", callback);
    }

    /**
     * Uses RewardVideoParams only for its userId and sets the id through ZjSdk with the
     * application context. The per-ad setUserId call in rewardVideo applies only to a single ad.
     */
    public void setUserId(JSONObject data, ActivityBase contextActivity, PluginCallback callback) {
        RewardVideoParams params = PluginUtils.fromJson(data.toString(), RewardVideoParams.class);
        if (params == null || TextUtils.isEmpty(params.userId)) {
            PluginHolder.sendResult(1, "missing params", callback);
            return;
        }

        ZjSdk.setUserId(contextActivity.getApplicationContext(), params.userId);
        PluginHolder.sendResult(0, "", callback);
    }

    /**
     * Reads the app id from the p_zj_app_id string resource. SDK init runs only for a non-empty
     * id, and its success or failure is only written to the debug log.
     */
    @Override
    public void init(Application application) {
        if (application == null) {
            return;
        }

        String appId = application.getString(R.string.p_zj_app_id);
        if (!TextUtils.isEmpty(appId)) {
            ZjSdk.init(application.getApplicationContext(), appId, new ZjSdk.ZjSdkInitListener() {
                @Override
                public void initSuccess() {
                    Log.d("YM-ZJ", "ZjSdk.init initSuccess");
                }

                @Override
                public void initFail() {
                    Log.d("YM-ZJ", "ZjSdk.init initFail");
                }
            });
        }

        // The flag is set once the init call has been issued, without waiting for initSuccess, and
        // also when no app id was configured.
        sdkReady = true;
    }

    /**
     * Returns true only when init has run and the p_zj_splash_id resource is non-empty. It then
     * launches SplashActivity through SplashActivityBase.show with the p_zj_bottom flag, 5 * 1000
     * (5000) and the position id.
     */
    @Override
    public boolean showSplash(ActivityBase contextActivity) {
        if (!sdkReady) {
            return false;
        }
        String posId = contextActivity.getString(R.string.p_zj_splash_id);
        if (TextUtils.isEmpty(posId)) {
            return false;
        }

        SplashActivityBase.show(
                contextActivity,
                SplashActivity.class,
                contextActivity.getResources().getBoolean(R.bool.p_zj_bottom),
                5 * 1000,
                posId
        );
        return true;
    }

    /**
     * Creates the container view or reuses the one with id containerViewId, positions it by top or
     * bottom margin, and attaches it to the web view container only when the SDK reports a load.
     */
    private void showBanner(ActivityBase contextActivity, BannerParams params, PluginCallback callback) {
        final ViewGroup container = contextActivity.getWebViewContainer();
        if (container == null) {
            return;
        }

        FrameLayout bannerContainer = container.findViewById(containerViewId);
        FrameLayout.LayoutParams layoutParams;
        if (bannerContainer == null) {
            // A new container is centred horizontally with wrap-content size and given the shared
            // id, so later calls can find it with findViewById.
            bannerContainer = (FrameLayout) View.inflate(contextActivity, R.layout.plg_general_native, null);
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            bannerContainer.setId(containerViewId);
        } else {
            // An existing container is detached and its layout params are reused, so a new call
            // can move it; onZjAdLoaded attaches it again, because the id lookup then finds
            // nothing.
            container.removeView(bannerContainer);
            layoutParams = (FrameLayout.LayoutParams) bannerContainer.getLayoutParams();
        }
        // Example: top 10 gives CENTER_HORIZONTAL with a topMargin of 10 dp converted to pixels;
        // top -1 with bottom -5 gives BOTTOM gravity and a bottomMargin of 0, because negative
        // bottoms are clamped to 0.
        if (params.top >= 0) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.topMargin = PluginUtils.dipToPx(
                    contextActivity,
                    params.top
            );
        } else {
            layoutParams.gravity = Gravity.BOTTOM;
            int bottom = params.bottom;
            if (bottom < 0) {
                bottom = 0;
            }
            layoutParams.bottomMargin = PluginUtils.dipToPx(contextActivity, bottom);
        }

        // The anonymous listener can only capture final locals, so the view and params are copied
        // into final variables.
        final ViewGroup finalGroup = bannerContainer;
        final FrameLayout.LayoutParams finalParams = layoutParams;
        bannerAd = new ZjBannerAd(contextActivity, params.posId, new ZjBannerAdListener() {
            @Override
            public void onZjAdError(ZjAdError zjAdError) {
                bannerAd = null;
                logEvent(BANNER, "onZjAdError", zjAdError != null ? "code: " + zjAdError.getErrorCode() + ", message: " + zjAdError.getErrorMsg() : "");
            }

            @Override
            public void onZjAdLoaded() {
                // The id check stops a repeated onZjAdLoaded from adding the same view twice.
                if (container.findViewById(containerViewId) == null) {
                    container.addView(finalGroup, finalParams);
                }
                logEvent(BANNER, "onZjAdLoaded", "");
            }

            @Override
            public void onZjAdClosed() {
                // Closing detaches the container but keeps containerViewId, so the next banner
                // call builds a new view with the same id.
                container.removeView(finalGroup);
                bannerAd = null;
                logEvent(BANNER, "onZjAdClosed", "");
            }

            @Override
            public void onZjAdShow() {
                logEvent(BANNER, "onZjAdShow", "");
            }

            @Override
            public void onZjAdClicked() {
                logEvent(BANNER, "onZjAdClicked", "");
            }

        });
        // The SDK draws into this container, so it is set before loadAD.
        bannerAd.setBannerContainer(bannerContainer);
        // Refresh interval is either 0 (off) or 30..120; anything else turns refresh off
        bannerAd.setRefresh(params.refreshInterval == 0 || (params.refreshInterval >= 30 && params.refreshInterval <= 120) ? params.refreshInterval : 0);
        bannerAd.loadAD();

        PluginHolder.sendResult(0, "", callback);
    }
}
