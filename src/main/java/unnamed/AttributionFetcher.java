package unnamed;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;

import telbetro.akehs.com.domain.SystemManager;

import java.net.UnknownHostException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public interface AttributionFetcher {

    final class Default implements AttributionFetcher {

        public final AttributionMapper mapper;
        public final Decryptor decryptor;
        public final Prefs prefs;
        public final AppConfig appConfig;
        public final SystemManager systemManager;
        public final Context context;

        public Default(
                AttributionMapper.Base mapper,
                Decryptor.Base decryptor,
                Prefs.Base prefs,
                AppConfig.Base appConfig,
                SystemManager.Base systemManager,
                Context context
        ) {
            this.mapper = mapper;
            this.decryptor = decryptor;
            this.prefs = prefs;
            this.appConfig = appConfig;
            this.systemManager = systemManager;
            this.context = context;
        }

        // Turns a network response into a fetch result, decrypting a successful body
        public static final FetchResult mapResponse(Default fetcher, RequestState response) {
            FetchResult result;
            if (response instanceof RequestState.Success) {
                String decrypted = fetcher.decryptor.decrypt(response.data);
                result = new FetchResult.Success(decrypted);
            } else {
                result = response instanceof RequestState.Failure
                        ? new FetchResult.Failure(response.exception == null ? new UnknownHostException() : response.exception)
                        : FetchResult.Empty.INSTANCE;
            }
            return result;
        }

        @Override
        public Flow<RequestState> fetch(final AdjustAttribution adjustAttribution, final String googleAdId) {
            return FlowKt.flow(new FetchAttributionBlock(this, googleAdId, adjustAttribution, null));
        }

        @Override
        public Object getGoogleAdId(final Continuation<? super String> continuation) {
            SafeContinuation<String> safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation), CoroutineSingletons.UNDECIDED);

            Adjust.getGoogleAdId(this.context, new GoogleAdIdListener(safeContinuation));

            return safeContinuation.getOrThrow();
        }

    }

    Object getGoogleAdId(Continuation<? super String> continuation);

    Flow<RequestState> fetch(AdjustAttribution adjustAttribution, String googleAdId);

}
