package unnamed;

import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import telbetro.akehs.com.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class UnhandledKeyEvents {

    public static Method method;
    public static boolean enabled;

    /**
     * Dispatches the key event to the view kept for its key code, below API 28
     */
    public static boolean dispatch(View root, KeyEvent event) {
        int ignored = rf0.a;
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList<WeakReference<View>> trackedViews = rf0.f.d;
            rf0.f tag = (rf0.f) root.getTag(R.id.tag_unhandled_key_event_manager);
            if (tag == null) {
                tag = new rf0.f();
                root.setTag(R.id.tag_unhandled_key_event_manager, tag);
            }
            Reference lastEvent = tag.c;
            if (lastEvent == null || lastEvent.get() != event) {
                tag.c = new WeakReference<>(event);
                Reference reference = null;
                if (tag.b == null) {
                    tag.b = new SparseArray<>();
                }
                SparseArray<WeakReference<View>> viewsByKeyCode = tag.b;
                int action = event.getAction();
                boolean handled = true;
                if (action == 1) {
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
                    if (target != null && rf0.b.b(target)) {
                        rf0.f.b(target, event);
                    }
                    return handled;
                }
            }
        }
        return false;
    }

}
