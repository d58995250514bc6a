/*
 * Holds per-root state for unhandled key events below API 28 and dispatches an event to a view's
 * unhandled-key listeners, read from the view's tag. The listener added last is asked first, and
 * the first one to return true ends dispatch with true.
 */
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

import telbetro.akehs.com.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The unhandled-key-event state kept in a root view's tag below API 28, as androidx.core keeps it:
 * the views that took a key down, by key code, and the last event.
 */
public final class UnhandledKeyEventManager {

    /**
     * Weak references let a stored view be collected even while this map still lists it.
     */
    public SparseArray<WeakReference<View>> viewsByKeyCode;

    /**
     * A weak reference too, so this holder does not keep the last event alive.
     */
    public WeakReference<KeyEvent> lastKeyEvent;

    // Hands the event to the view's unhandled-key listeners, as androidx.core keeps them below API 28
    public static boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        ArrayList<ViewCompat.OnUnhandledKeyEventListenerCompat> listeners =
                (ArrayList<ViewCompat.OnUnhandledKeyEventListenerCompat>) view.getTag(R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            // Walks from the end so the newest listener gets the event first; with no tag there
            // are no listeners, and the result is false.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (listeners.get(i).onUnhandledKeyEvent(view, event)) {
                    return true;
                }
            }
        }
        return false;
    }

}
