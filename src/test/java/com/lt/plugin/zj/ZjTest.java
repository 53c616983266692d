/*
 * Checks three kinds of output: the codes passed to the callback, the events logged under the
 * EventLogger tag, and the views and screens left on the page. Ad callbacks are posted to the main
 * looper, so each test idles it before it looks. Robolectric does not create screens the plug-in
 * starts; open checks that the next started intent names the expected class and builds that screen
 * from it. Results are "code message" strings, so "0 " is code 0 with an empty message.
 */
package com.lt.plugin.zj;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.PluginCallback;
import com.lt.plugin.PluginHolder;
import com.lt.plugin.SplashActivityBase;
import com.zj.zjsdk.ad.express.ZjExpressFeedFullVideoAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Each job through Zj as the host reaches it, and through the screens as Android starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class ZjTest {
    /**
     * PluginHolder creates Zj by class name once and then hands back that same object.
     */
    private final Zj zj = (Zj) PluginHolder.getZj();
    /**
     * Taken through create, start and resume; its content FrameLayout is where banners are
     * expected to land.
     */
    private final ActivityBase page = Robolectric.setupActivity(ActivityBase.class);
    private final List<String> results = new ArrayList<>();
    /**
     * An empty message leaves a trailing space, as in "0 ".
     */
    private final PluginCallback callback = (code, message) -> results.add(code + " " + message);

    private static JSONObject json(String text) throws Exception {
        return new JSONObject(text);
    }

    private static void idleFor(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Keeps, in log order, the event and data of each EventLogger entry of one type; the entry
     * "Banner onZjAdShow " gives "onZjAdShow ". The space in the prefix keeps "Banner" from
     * matching a longer type name.
     */
    private static List<String> events(String type) {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventLogger")) {
            if (item.msg.startsWith(type + " ")) {
                events.add(item.msg.substring(type.length() + 1));
            }
        }
        return events;
    }

    /**
     * Fails unless the next activity started from page is the expected screen, then builds it with
     * that intent through setup and idles a second so its posted ad callbacks run. The intent is
     * consumed, so a second open looks at the following one; with none started, getComponent
     * throws a NullPointerException.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> screen) {
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idleFor(1);
        return controller;
    }

    @Test
    public void initStartsTheSdk() {
        zj.init(RuntimeEnvironment.getApplication());
        idleFor(1);
        // ZjSdk.init reports initSuccess only through a posted callback, so the first YM-ZJ line
        // exists only after idling.
        assertEquals("ZjSdk.init initSuccess", ShadowLog.getLogsForTag("YM-ZJ").get(0).msg);
    }

    @Test
    public void splashShowsTheAdUntilTheCountdownEnds() {
        zj.init(RuntimeEnvironment.getApplication());
        assertTrue(zj.showSplash(page));
        SplashActivity splash = open(SplashActivity.class).get();
        // The content view's first child is the LinearLayout that SplashActivityBase builds, and
        // its first child is the ad container, which must hold exactly one ad view.
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, ((ViewGroup) layout.getChildAt(0)).getChildCount());
        assertFalse(splash.isFinishing());
        // After one second idled in open and five more here, the splash must have finished itself.
        idleFor(5);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashIsRefusedBeforeInitAndClosesOnAnError() {
        assertFalse(new Zj().showSplash(page));
        // An empty position id makes the splash ad report an error, and the screen must then
        // finish instead of staying open.
        SplashActivityBase.show(page, SplashActivity.class, false, 5000, "");
        assertTrue(open(SplashActivity.class).get().isFinishing());
    }

    @Test
    public void rewardVideoPlaysWithTheGivenReward() throws Exception {
        zj.rewardVideo(json("{posId:'r1',userId:'u1',rewardName:'coins',rewardAmount:10,extra:'x'}"), page, callback);
        idleFor(1);
        assertEquals(Arrays.asList("0 "), results);
        // The reward data joins posId, userId, rewardName and rewardAmount with colons, and the
        // trade id adds extra and a flag after commas.
        assertEquals(Arrays.asList("onZjAdVideoCached ", "onZjAdLoaded r1", "onZjAdShow ", "onZjAdVideoComplete ",
                "onZjAdReward r1:u1:coins:10", "onZjAdTradeId r1:u1:coins:10,x,true", "onZjAdClose "),
                events("RewardVideo"));
    }

    @Test
    public void setUserIdAnswersAndNamesTheRewardedUser() throws Exception {
        zj.setUserId(json("{userId:'u9'}"), page, callback);
        // No userId or rewardName is given, and rewardAmount is -3.
        zj.rewardVideo(json("{posId:'r2',rewardAmount:-3}"), page, callback);
        idleFor(1);
        assertEquals(Arrays.asList("0 ", "0 "), results);
        // The reward names u9 from setUserId, an empty reward name, and an amount of 1 in place of
        // -3.
        assertTrue(events("RewardVideo").contains("onZjAdReward r2:u9::1"));
    }

    @Test
    public void interstitialShowsOnceLoaded() throws Exception {
        zj.interstitial(json("{posId:'i1'}"), page, callback);
        idleFor(1);
        assertEquals(Arrays.asList("0 "), results);
        // The interstitial shows as soon as it has loaded, with no separate show call from the
        // page.
        assertEquals(Arrays.asList("onZjAdLoaded ", "onZjAdShow ", "onZjAdClosed "), events("Interstitial"));
    }

    @Test
    public void fullScreenVideoShowsOnceLoaded() throws Exception {
        zj.fullScreenVideo(json("{posId:'f1'}"), page, callback);
        idleFor(1);
        assertEquals(Arrays.asList("0 "), results);
        // Both groups that ZjFullScreenVideoAd posts are expected in this order: cached and loaded
        // from loadAd, then show, complete and closed from showAd.
        assertEquals(Arrays.asList("onZjAdVideoCached ", "onZjAdLoaded ", "onZjAdShow ", "onZjAdVideoComplete ",
                "onZjAdClosed "), events("FullScreenVideo"));
    }

    @Test
    public void missingParamsAreRefused() throws Exception {
        // Each call lacks what it needs: no posId, an empty posId, an h5 call without user, or
        // setUserId without userId.
        zj.rewardVideo(json("{}"), page, callback);
        zj.interstitial(json("{posId:''}"), page, callback);
        zj.fullScreenVideo(json("{}"), page, callback);
        zj.expressFeedFullVideo(json("{}"), page, callback);
        zj.contentVideo(json("{}"), page, callback);
        zj.h5(json("{posId:'h'}"), page, callback);
        zj.setUserId(json("{}"), page, callback);
        // Every call is refused at once, with no idling, with code 1 and "missing params", and
        // none of them starts a screen.
        assertEquals(7, results.size());
        for (String result : results) {
            assertEquals("1 missing params", result);
        }
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * Fails unless the container holds exactly one view, the banner, and returns that view's
     * FrameLayout params.
     */
    private FrameLayout.LayoutParams bannerIn(FrameLayout container) {
        assertEquals(1, container.getChildCount());
        return (FrameLayout.LayoutParams) container.getChildAt(0).getLayoutParams();
    }

    @Test
    public void bannerSitsBelowTheTopMargin() throws Exception {
        zj.banner(json("{posId:'b1',top:50}"), page, callback);
        idleFor(1);
        assertEquals(Arrays.asList("0 "), results);
        FrameLayout.LayoutParams params = bannerIn(page.getWebViewContainer());
        assertEquals(Gravity.CENTER_HORIZONTAL, params.gravity);
        // top is in dp: 50 becomes Math.round(50 * density) pixels, e.g. 100 at density 2.
        assertEquals(Math.round(50 * page.getResources().getDisplayMetrics().density), params.topMargin);
        assertEquals(Arrays.asList("onZjAdLoaded ", "onZjAdShow "), events("Banner"));
    }

    @Test
    public void bannerWithBottomIsAnchoredToTheBottom() throws Exception {
        zj.banner(json("{posId:'b2',top:40,bottom:-8}"), page, callback);
        idleFor(1);
        FrameLayout.LayoutParams params = bannerIn(page.getWebViewContainer());
        // With bottom given, the banner is anchored to the bottom; bottom -8 ends as a bottom
        // margin of 0.
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(0, params.bottomMargin);
    }

    @Test
    public void bannerRefreshesOnlyWithinItsRange() throws Exception {
        // The banner reloads each refresh interval. After idling interval + 1 seconds, a kept
        // interval would show twice, so only 30 is accepted while 29 and 121 are dropped.
        for (int interval : new int[]{29, 30, 121}) {
            // Cleared so each interval counts only its own shows.
            ShadowLog.clear();
            zj.banner(json("{posId:'b3',refreshInterval:" + interval + "}"), page, callback);
            idleFor(interval + 1);
            assertEquals(interval == 30 ? 2 : 1, Collections.frequency(events("Banner"), "onZjAdShow "));
        }
    }

    @Test
    public void bannerReusesItsContainerUntilRemoved() throws Exception {
        // Removing before any banner exists still answers 0 and logs no close.
        zj.banner(json("{remove:true}"), page, callback);
        zj.banner(json("{posId:'b4'}"), page, callback);
        idleFor(1);
        View banner = page.getWebViewContainer().getChildAt(0);
        // A second call for a shown banner keeps the same view in the container instead of adding
        // another.
        zj.banner(json("{posId:'b4',top:10}"), page, callback);
        idleFor(1);
        assertEquals(banner, page.getWebViewContainer().getChildAt(0));
        bannerIn(page.getWebViewContainer());
        // Removing takes the view out at once, with no idling, and logs exactly one onZjAdClosed.
        zj.banner(json("{remove:true}"), page, callback);
        assertEquals(0, page.getWebViewContainer().getChildCount());
        assertEquals(Arrays.asList("0 ", "0 ", "0 ", "0 "), results);
        assertEquals(1, Collections.frequency(events("Banner"), "onZjAdClosed "));
    }

    @Test
    public void expressFeedFullVideoRendersEachAdInItsRow() throws Exception {
        zj.expressFeedFullVideo(json("{posId:'e1'}"), page, callback);
        assertEquals(Arrays.asList("0 "), results);
        ActivityController<ExpressFeedFullVideoActivity> feed = open(ExpressFeedFullVideoActivity.class);
        RecyclerView list = feed.get().findViewById(R.id.list_view);
        // The feed lists one ad row, and that row's ad container holds one rendered view.
        assertEquals(1, list.getChildCount());
        assertEquals(1, ((ViewGroup) list.getChildAt(0).findViewById(R.id.list_adContainer)).getChildCount());
        assertEquals(Arrays.asList("onZjFeedFullVideoLoad "), events(Zj.EXPRESS_FEED_FULL_VIDEO));

        // A pause and resume of the screen must reach every ad in the adapter; each ad's private
        // resumed field is read by reflection.
        feed.pause().resume();
        Field resumed = ZjExpressFeedFullVideoAd.class.getDeclaredField("resumed");
        resumed.setAccessible(true);
        for (ZjExpressFeedFullVideoAd ad : ((ExpressFeedFullRecyclerViewAdapter) list.getAdapter()).adData) {
            assertTrue(resumed.getBoolean(ad));
        }
    }

    @Test
    public void contentVideoShowsThePageAndLogsItsItems() throws Exception {
        zj.contentVideo(json("{posId:'c1'}"), page, callback);
        assertEquals(Arrays.asList("0 "), results);
        ContentListActivity content = open(ContentListActivity.class).get();
        assertEquals(1, ((ViewGroup) content.findViewById(R.id.container)).getChildCount());
        // The item is the ContentItem that ZjContentAd makes for posId c1: id c1-0, with the other
        // fields left at zero.
        String item = "{\"id\":\"c1-0\",\"materialType\":0,\"position\":0,\"videoDuration\":0}";
        assertEquals(Arrays.asList("onPageEnter " + item, "onVideoPlayStart " + item), events(Zj.CONTENT_VIDEO));
    }

    @Test
    public void screensCloseWithAToastOnAnSdkError() {
        // The 40001 error that ZjStandIn reports for an empty position id, with code and message
        // joined.
        String error = "code: 40001, message: empty position id";
        for (Class<? extends Activity> screen : Arrays.asList(ExpressFeedFullVideoActivity.class, ContentListActivity.class)) {
            // Built from a bare intent carrying no position id, so the screen's ad fails; the
            // screen must then finish and toast the error.
            Activity activity = Robolectric.buildActivity(screen, new Intent(page, screen)).setup().get();
            idleFor(1);
            assertTrue(activity.isFinishing());
            assertEquals(error, ShadowToast.getTextOfLatestToast());
        }
        // Each screen logs its error once, under its own event type.
        assertEquals(Arrays.asList("onZjAdError " + error), events(Zj.EXPRESS_FEED_FULL_VIDEO));
        assertEquals(Arrays.asList("onZjAdError " + error), events(Zj.CONTENT_VIDEO));
    }

    @Test
    public void h5DestroysThePreviousAdBeforeTheNewOne() throws Exception {
        zj.h5(json("{posId:'h1',user:{userID:'u1',ext:'vip'}}"), page, callback);
        // The second h5 call comes before any idling; only h2's load is logged, with posId, userID
        // and ext joined as h2?user=u2&ext=gold.
        zj.h5(json("{posId:'h2',user:{userID:'u2',ext:'gold'}}"), page, callback);
        idleFor(1);
        assertEquals(Arrays.asList("0 ", "0 "), results);
        assertEquals(Arrays.asList("onZjAdLoaded h2?user=u2&ext=gold"), events("H5"));
    }
}
