package unnamed;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;

import telbetro.akehs.com.domain.SystemManager;

import java.net.UnknownHostException;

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
        public static final FetchResult mapResponse(Default fetcher, NetworkResult response) {
            FetchResult result;
            if (response instanceof NetworkResult.Success) {
                String decrypted = fetcher.decryptor.decrypt(response.data);
                result = new FetchResult.Success(decrypted);
            } else {
                Exception exception;
                result = response instanceof NetworkResult.Error
                        ? new FetchResult.Failure((exception = response.exception) == null ? new UnknownHostException() : exception)
                        : FetchResult.Empty.INSTANCE;
            }
            return result;
        }

        @Override
        public l40 fetch(final AdjustAttribution adjustAttribution, final String googleAdId) {
            return new l40<>(new FetchAttributionBlock(this, googleAdId, adjustAttribution, null));
        }

        @Override
        public Object getGoogleAdId(final tc<? super String> continuation) {
            Object ignored = k40.b;

            k40 safeContinuation = new k40<>(CoroutineSingletons.UNDECIDED, d.Z(continuation));

            Adjust.getGoogleAdId(this.context, new GoogleAdIdListener(safeContinuation));

            return safeContinuation.a();
        }

    }

    Object getGoogleAdId(tc<? super String> continuation);

    l40 fetch(AdjustAttribution adjustAttribution, String googleAdId);

}
