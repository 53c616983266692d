/*
 * Runs as a single Robolectric test so the plug-in can be driven by hand from a calls file instead
 * of by assertions. The plug-in is reached only through the host interfaces and reflection. Every
 * call is followed by settle, which drains the main looper, opens whatever screens were started,
 * and reports new log lines, toasts and finished screens. The three fields carry state from one
 * settle to the next, so each item is printed once.
 */
package com.lt.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: does the host app's part under Robolectric. It loads the plug-in, starts it with the
 * app, opens the page and calls the page's calls on the plug-in from the file named by -Dcalls,
 * one a line: the method's name, a space, the JSON. It prints each result, event, toast and screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Screens opened by settle that have not yet been seen finishing; a screen is dropped once its
     * closing is printed.
     */
    private final List<Activity> screens = new ArrayList<>();
    /**
     * Index of the first ShadowLog entry not yet scanned; it only grows, so each log line is
     * printed at most once.
     */
    private int logsShown;
    /**
     * Number of toasts already reported.
     */
    private int toastsShown;

    @Test
    public void run() throws Exception {
        // PluginHolder creates the plug-in by class name on first use, so it comes back as Object
        // and its page calls are found by reflection below.
        Object zj = PluginHolder.getZj();
        ((IPluginApplicationInit) zj).init(RuntimeEnvironment.getApplication());
        ActivityBase page = Robolectric.setupActivity(ActivityBase.class);
        // settle then opens the splash screen if showSplash started one.
        System.out.println("showSplash: " + ((IPluginSplash) zj).showSplash(page));
        settle(page);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.trim().isEmpty()) {
                continue;
            }
            // Splits at the first space only, so the JSON may hold spaces, e.g. "banner
            // {posId:'b1', top:50}" gives "banner" and the whole JSON; a line with no space leaves
            // call[1] absent and the index throws.
            String[] call = line.trim().split(" ", 2);
            System.out.println("> " + line);
            // A fresh callback per line prints whatever code and message the plug-in sends back,
            // whenever it arrives.
            PluginCallback callback = (code, message) -> System.out.println("  result: " + code + " " + message);
            // Each page call must be public and take JSONObject, ActivityBase and PluginCallback;
            // an unknown name throws NoSuchMethodException, and an exception inside the call
            // arrives wrapped in InvocationTargetException, ending the run.
            zj.getClass().getMethod(call[0], JSONObject.class, ActivityBase.class, PluginCallback.class)
                    .invoke(zj, new JSONObject(call[1]), page, callback);
            settle(page);
        }
    }

    /**
     * Runs the main looper, opens the screens that were started, and prints what happened.
     */
    private void settle(ActivityBase page) throws ClassNotFoundException {
        Intent intent;
        // Repeats until a pass of idling starts no more screens, so work posted while a new screen
        // was set up also runs.
        do {
            // Advances the main looper's clock ten seconds and runs what falls due, so delayed ad
            // callbacks fire before the check for started screens.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            intent = shadowOf(page).getNextStartedActivity();
            if (intent != null) {
                // Robolectric does not create started screens, so each is built from its intent's
                // class name and taken through setup, keeping the intent as its launch intent.
                Activity screen = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                System.out.println("  opened: " + screen.getClass().getSimpleName());
                screens.add(screen);
            }
        } while (intent != null);
        // ShadowLog keeps every entry since the test began, so scanning resumes at logsShown.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsShown < logs.size(); logsShown++) {
            ShadowLog.LogItem item = logs.get(logsShown);
            if (item.tag.equals("EventLogger") || item.tag.equals("YM-ZJ")) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Only the latest text is available here, so when several toasts appear in one step only
        // the last is printed.
        if (toasts.size() > toastsShown) {
            toastsShown = toasts.size();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Iterates over a copy because finished screens are removed from the list inside the loop.
        for (Activity screen : new ArrayList<>(screens)) {
            if (screen.isFinishing()) {
                System.out.println("  closed: " + screen.getClass().getSimpleName());
                screens.remove(screen);
            }
        }
    }
}
