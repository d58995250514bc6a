/*
 * Runs the app under Robolectric against the TrackerServer that Launcher starts, following each
 * launch path end to end. It covers the first launch's fetched link and saved prefs, a returning
 * launch that requests the saved link, and a failed fetch and an offline device that both fall
 * back to the error URL. It also checks the Adjust session following the activity and the status
 * bar in both themes. The launch finishes on a background dispatcher, so the checks wait through
 * Launcher.await.
 */
package telbetro.akehs.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.Window;
import android.webkit.WebView;

import androidx.core.view.WindowCompat;

import com.adjust.sdk.Adjust;
import com.android.volley.NetworkDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.net.URLEncoder;
import java.net.UnknownHostException;

import telbetro.akehs.com.domain.SystemManager;
import telbetro.akehs.com.ui.MainActivity;
import unnamed.AttributionFetcher;
import unnamed.FetchResult;
import unnamed.RequestState;
import unnamed.ThemeKt;

@RunWith(RobolectricTestRunner.class)
public class AppTest extends Launcher {

    /**
     * The query AttributionMapper builds from the organic attribution; its null campaign, adgroup
     * and creative still appear as empty key= pairs.
     */
    static final String ORGANIC = "gadid=00000000-0000-0000-0000-000000000000&network=Organic&campaign=&adgroup=&creative=";

    /**
     * The same key holder that TrackerServer gets, so the expected URLs match what the server
     * builds.
     */
    final SystemManager keys = new SystemManager.Base();
    final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * The tests read and write the app's saved link and its flags here directly.
     */
    final SharedPreferences prefs = app.getSharedPreferences("main", Context.MODE_PRIVATE);

    String landing(String query) {
        return "http://" + URI.create(keys.getBaseUrl()).getAuthority() + "/landing?" + query;
    }

    // Runs the main looper until the view model has a URL: App's own launch has ended
    String shownUrl() throws InterruptedException {
        return await(app.viewModel.getUrl()::getValue);
    }

    // A returning launch of App with the given link saved
    String relaunch(String savedLink) throws InterruptedException {
        // Waits out the launch App started on its own, so its late URL write can't be taken for
        // the relaunch's.
        shownUrl();
        // commit writes synchronously, so the link is stored before onCreate runs.
        prefs.edit().putString("attr_link", savedLink).commit();
        app.onCreate();
        return shownUrl();
    }

    // The first launch: the link built from the attribution and ad id, shown in the WebView
    @Test
    @Override
    public void launch() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The link comes back with an http scheme, so UrlBuilder leaves it as the server built it.
        assertEquals(landing(ORGANIC), loadedUrl(controller.get().getWindow().getDecorView()));
        // The saved link is the base URL followed by the whole query encoded once more, the form a
        // returning launch requests as is.
        assertEquals(keys.getBaseUrl() + URLEncoder.encode(ORGANIC, "UTF-8"), prefs.getString("attr_link", null));
        // After the first launch, both hasRunBefore (from AttributionChangedListener) and
        // is_first_launch must be true.
        assertTrue(prefs.getBoolean("is_first_launch", false) && prefs.getBoolean("hasRunBefore", false));
        // The check keeps waiting while any thread is a Volley NetworkDispatcher and passes once
        // none is left within the wait.
        assertNotNull(await(() -> Thread.getAllStackTraces().keySet().stream().anyMatch(NetworkDispatcher.class::isInstance) ? null : ""));
        WebView webView = webView(controller.get().getWindow().getDecorView());
        // The bridge is present while the activity lives and gone after destroy, so destroying the
        // activity has to unregister it.
        assertNotNull(shadowOf(webView).getJavascriptInterface("AdjustBridge"));
        controller.destroy();
        assertNull(shadowOf(webView).getJavascriptInterface("AdjustBridge"));
    }

    @Test
    public void returningLaunchRequestsTheSavedLink() throws Exception {
        // The server decodes gadid%3Dsaved back to gadid=saved and answers with that query's
        // landing link.
        assertEquals(landing("gadid=saved"), relaunch(keys.getBaseUrl() + "gadid%3Dsaved"));
    }

    @Test
    public void failedFetchShowsTheErrorUrl() throws Exception {
        // The server answers 400 to a query that doesn't start with gadid=, so the fetch fails and
        // the error URL stays.
        assertEquals(keys.getErrorUrl(), relaunch(keys.getBaseUrl() + "unreadable"));
        AttributionFetcher.Default fetcher = app.viewModel.getFetcher();
        // Loading maps to the Empty singleton.
        assertSame(FetchResult.Empty.INSTANCE, AttributionFetcher.Default.mapResponse(fetcher, RequestState.Loading.INSTANCE));
        // A Failure with no exception still yields a FetchResult.Failure, with an
        // UnknownHostException in its place.
        FetchResult failure = AttributionFetcher.Default.mapResponse(fetcher, new RequestState.Failure(null));
        assertTrue(((FetchResult.Failure) failure).getException() instanceof UnknownHostException);
    }

    @Test
    public void deviceWithoutNetworkShowsTheErrorUrl() throws Exception {
        // With no active network DeviceState reports not connected, so the launch skips the fetch
        // entirely.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Reusing the first launch's own link means only the network check can make this launch
        // differ.
        assertEquals(keys.getErrorUrl(), relaunch(prefs.getString("attr_link", null)));
    }

    @Test
    public void sessionFollowsTheActivity() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The activity has to call the session's resume and pause along with its own lifecycle.
        assertTrue(Adjust.isResumed());
        controller.pause();
        assertFalse(Adjust.isResumed());
    }

    @Test
    public void themeSetsTheStatusBarForLightAndDark() {
        for (String qualifiers : new String[] {"notnight", "night"}) {
            // The qualifiers apply to activities built afterwards, so each mode sets up a new
            // activity.
            RuntimeEnvironment.setQualifiers(qualifiers);
            Window window = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow();
            assertEquals(ThemeKt.getStatusBarColor(), window.getStatusBarColor());
            // isAppearanceLightStatusBars must be true exactly in night mode.
            assertEquals(qualifiers.equals("night"), WindowCompat.getInsetsController(window, window.getDecorView()).isAppearanceLightStatusBars());
        }
    }

}
