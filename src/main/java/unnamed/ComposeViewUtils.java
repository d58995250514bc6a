package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.compose.runtime.CompositionContext;
import androidx.core.os.HandlerCompat;

import telbetro.akehs.com.R;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposeViewUtils {

    public static final LinkedHashMap cache = new LinkedHashMap<>();

    public static final StateFlow<Float> animatorDurationScale(final Context context) {
        synchronized (cache) {
            Object scale = cache.get(context);

            if (scale == null) {
                ContentResolver contentResolver = context.getContentResolver();

                Uri uri = Settings.Global.getUriFor("animator_duration_scale");

                Channel channel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);

                Handler handler = HandlerCompat.createAsync(Looper.getMainLooper());

                Flow flow = FlowKt.flow(
                        new AnimatorDurationScaleBlock(
                                contentResolver,
                                uri,
                                new SettingChangeObserver(channel, handler),
                                channel,
                                context,
                                null
                        )
                );

                CompletableJob job = SupervisorKt.SupervisorJob(null);

                MainCoroutineDispatcher dispatcher = Dispatchers.getMain();

                scale = FlowKt.stateIn(flow, CoroutineScopeKt.CoroutineScope(job.plus(dispatcher)), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F));

                cache.put(context, scale);
            }

            return (StateFlow<Float>) scale;
        }
    }

    public static final CompositionContext getCompositionContext(View view) {
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);

        return tag instanceof CompositionContext ? (CompositionContext) tag : null;
    }

}
