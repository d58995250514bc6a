package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import telbetro.akehs.com.R;

import java.util.LinkedHashMap;

public final class ComposeViewUtils {

    public static final LinkedHashMap cache = new LinkedHashMap<>();

    public static final e90 animatorDurationScale(final Context context) {
        LinkedHashMap lock = cache;

        synchronized (lock) {
            Object scale = cache.get(context);

            if (scale == null) {
                ContentResolver contentResolver = context.getContentResolver();

                Uri uri = Settings.Global.getUriFor("animator_duration_scale");

                c channel = i00.c(-1, null, 6);

                Handler handler = im.a(Looper.getMainLooper());

                l40 flow = new l40<>(
                        new ih0(
                                contentResolver,
                                uri,
                                new jh0(channel, handler),
                                channel,
                                context,
                                null
                        )
                );

                wp job = new ia0(null);

                ae dispatcher = we.a;

                scale = i00.q1(flow, new sc(job.n(rs.a)), new a90(0L, Long.MAX_VALUE), Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F));

                cache.put(context, scale);
            }

            return (e90) scale;
        }
    }

    public static final vb getCompositionContext(View view) {
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);

        return tag instanceof vb ? (vb) tag : null;
    }

}
