package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

import telbetro.akehs.com.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * androidx.core's unhandled-key-event manager (package-private there): f the manager in a root view's tag,
 * b the views that took a key down by key code, c the last event, d the views with listeners.
 */
public final class rf0 {

    public static int a;

    public static final class f {

        public static final ArrayList<WeakReference<View>> d = new ArrayList<>();

        public SparseArray<WeakReference<View>> b;

        public WeakReference<KeyEvent> c;

        // Hands the event to the view's unhandled-key listeners, as androidx.core keeps them below API 28
        public static boolean b(View view, KeyEvent event) {
            ArrayList<ViewCompat.OnUnhandledKeyEventListenerCompat> listeners =
                    (ArrayList<ViewCompat.OnUnhandledKeyEventListenerCompat>) view.getTag(R.id.tag_unhandled_key_listeners);
            if (listeners != null) {
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    if (listeners.get(i).onUnhandledKeyEvent(view, event)) {
                        return true;
                    }
                }
            }
            return false;
        }

    }

    public static final class b {

        public static boolean b(View view) {
            return view.isAttachedToWindow();
        }

    }

}
