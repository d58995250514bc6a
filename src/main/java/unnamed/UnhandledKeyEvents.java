package unnamed;

import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

import telbetro.akehs.com.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public final class UnhandledKeyEvents {

    public static Method method;
    public static boolean enabled;

    /**
     * Dispatches the key event to the view kept for its key code, below API 28
     */
    public static boolean dispatch(View root, KeyEvent event) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            UnhandledKeyEventManager tag = (UnhandledKeyEventManager) root.getTag(R.id.tag_unhandled_key_event_manager);
            if (tag == null) {
                tag = new UnhandledKeyEventManager();
                root.setTag(R.id.tag_unhandled_key_event_manager, tag);
            }
            Reference lastEvent = tag.lastKeyEvent;
            if (lastEvent == null || lastEvent.get() != event) {
                tag.lastKeyEvent = new WeakReference<>(event);
                Reference reference = null;
                if (tag.viewsByKeyCode == null) {
                    tag.viewsByKeyCode = new SparseArray<>();
                }
                SparseArray<WeakReference<View>> viewsByKeyCode = tag.viewsByKeyCode;
                int action = event.getAction();
                if (action == KeyEvent.ACTION_UP) {
                    int indexOfKey = viewsByKeyCode.indexOfKey(event.getKeyCode());
                    if (indexOfKey >= 0) {
                        reference = viewsByKeyCode.valueAt(indexOfKey);
                        viewsByKeyCode.removeAt(indexOfKey);
                    }
                }
                if (reference == null) {
                    reference = viewsByKeyCode.get(event.getKeyCode());
                }
                if (reference != null) {
                    View target = (View) reference.get();
                    if (target != null && ViewCompat.isAttachedToWindow(target)) {
                        UnhandledKeyEventManager.onUnhandledKeyEvent(target, event);
                    }
                    return true;
                }
            }
        }
        return false;
    }

}
