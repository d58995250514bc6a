/*
 * Runs the app's launch as a test. A TrackerServer on the keys' base URL starts once before the
 * class and stops after it. Then a MainActivity is set up, and the URL its WebView last loaded is
 * printed. main runs the class through JUnit, prints the failure traces and exits with 1 on any
 * failure. AppTest extends this class, overrides launch and shares the static helpers.
 */
package telbetro.akehs.com;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telbetro.akehs.com.domain.SystemManager;
import telbetro.akehs.com.ui.MainActivity;
import tracker.TrackerServer;

import java.util.function.Supplier;

/** The start: the tracker stand-in, then App and MainActivity in Robolectric; prints the WebView's URL. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * Static, so one server serves every test, including those of AppTest, whose runs inherit the
     * class setup and teardown.
     */
    static HttpServer tracker;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void startTracker() throws Exception {
        tracker = TrackerServer.start(new SystemManager.Base());
    }

    @AfterClass
    public static void stopTracker() {
        // A delay of 0 stops the server without waiting for open exchanges.
        tracker.stop(0);
    }

    @Test
    public void launch() throws Exception {
        System.out.println(loadedUrl(Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView()));
    }

    // Runs the main looper until the value is there, 10 s at most
    static <T> T await(Supplier<T> value) throws InterruptedException {
        // Each round idles the main looper so posted work can run, then sleeps 10 ms; 1000 rounds
        // make up the bound.
        for (int i = 0; i < 1000 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Past the bound the last read is returned even when still null, and callers assert on it.
        return value.get();
    }

    static String loadedUrl(View view) throws InterruptedException {
        // Waits until the WebView's shadow records a load, which comes from MainScreen's update.
        return await(() -> shadowOf(webView(view)).getLastLoadedUrl());
    }

    static WebView webView(View view) {
        // Depth-first: children are searched before the view itself, the first WebView in child
        // order wins, and null means none was found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return (WebView) found;
            }
        }
        return view instanceof WebView ? (WebView) view : null;
    }

}
