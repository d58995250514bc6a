/*
 * Checks helper code against Android and Compose behaviour under Robolectric. It covers unhandled
 * key dispatch, an animator duration scale StateFlow that starts at the setting and follows
 * changes, the composition context found on a ComposeView, and WindowRecomposerUnsetJob clearing a
 * view's tag only when the view holds its recomposer. Coroutines run in a MainScope, and idle()
 * drains the main looper so they make progress.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.WindowRecomposer_androidKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import telbetro.akehs.com.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Work launched here moves forward only when idle() runs the main looper.
     */
    final CoroutineScope main = CoroutineScopeKt.MainScope();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unhandledKeyEventsAreLeftToTheFrameworkFromApi28() {
        // On the SDK this test runs, dispatch must give false for a plain view.
        assertFalse(UnhandledKeyEvents.dispatch(new View(context), new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void animatorDurationScaleStartsAtTheSettingAndFollowsIt() {
        ContentResolver resolver = context.getContentResolver();
        // The setting is written before the flow is first obtained, so the flow's starting value
        // can be checked.
        Settings.Global.putFloat(resolver, "animator_duration_scale", 0.5F);
        StateFlow<Float> scale = ComposeViewUtils.animatorDurationScale(context);
        // Repeated calls with this context must return the very same StateFlow.
        assertSame(scale, ComposeViewUtils.animatorDurationScale(context));
        assertEquals(0.5F, scale.getValue(), 0F);
        // The collector runs AnimatorDurationScaleBlock, whose observer has to be registered
        // before the change below.
        Job collecting = FlowKt.launchIn(scale, main);
        idle();
        Settings.Global.putFloat(resolver, "animator_duration_scale", 2F);
        // notifyChange on the setting's URI is what reaches SettingChangeObserver, and idle() then
        // carries its signal through to the emit.
        resolver.notifyChange(Settings.Global.getUriFor("animator_duration_scale"), null);
        idle();
        assertEquals(2F, scale.getValue(), 0F);
        // Cancelling ends the block's loop, and its finally step unregisters the observer.
        collecting.cancel(null);
    }

    @Test
    public void compositionContextIsTheOneComposeTagged() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child of the content view is the ComposeView, which has to give a Recomposer,
        // while a bare View gives null.
        View composeView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(ComposeViewUtils.getCompositionContext(composeView) instanceof Recomposer);
        assertNull(ComposeViewUtils.getCompositionContext(new View(context)));
    }

    @Test
    public void unsetJobClearsTheTagOnlyWhileTheViewHoldsItsRecomposer() {
        // own holds the recomposer the jobs watch and other holds a different one, so only own's
        // tag may be cleared.
        Recomposer recomposer = new Recomposer(Dispatchers.getMain());
        View own = new View(context);
        View other = new View(context);
        WindowRecomposer_androidKt.setCompositionContext(own, recomposer);
        WindowRecomposer_androidKt.setCompositionContext(other, new Recomposer(Dispatchers.getMain()));
        for (View view : new View[] {own, other}) {
            // Both jobs watch the same recomposer, one per view, and wait on the main scope.
            BuildersKt.launch(main, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new WindowRecomposerUnsetJob(recomposer, view).invoke(scope, continuation));
        }
        idle();
        // While the recomposer is running, the job leaves own's tag alone.
        assertSame(recomposer, ComposeViewUtils.getCompositionContext(own));
        // Cancelling the recomposer lets both jobs go on.
        recomposer.cancel();
        idle();
        // own's tag, still that recomposer, is cleared, while other's tag, holding a different
        // one, stays.
        assertNull(ComposeViewUtils.getCompositionContext(own));
        assertNotNull(ComposeViewUtils.getCompositionContext(other));
    }

}
