package telbetro.akehs.com;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

import telbetro.akehs.com.domain.SystemManager;

import unnamed.AppConfig;
import unnamed.AttributionChangedListener;
import unnamed.AttributionFetcher;
import unnamed.AttributionMapper;
import unnamed.Converter;
import unnamed.Decryptor;
import unnamed.DeviceReadinessCheck;
import unnamed.DeviceState;
import unnamed.DispatcherProvider;
import unnamed.LaunchBlock;
import unnamed.MainViewModel;
import unnamed.Prefs;
import unnamed.TimeWindow;
import unnamed.UrlBuilder;
import unnamed.ViewModelOwner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class App extends Application implements ViewModelOwner {

    public AdjustConfig adjustConfig;
    public MainViewModel viewModel;

    @Override
    public void onCreate() {
        super.onCreate();

        final String preferencesName = "main";

        SharedPreferences sharedPreferences = getSharedPreferences(preferencesName, MODE_PRIVATE);

        Prefs.Base prefs = new Prefs.Base(sharedPreferences);

        boolean hasRunBefore = sharedPreferences.getBoolean("hasRunBefore", false);

        SystemManager.Base systemManager = new SystemManager.Base();

        AttributionFetcher.Default attributionFetcher = new AttributionFetcher.Default(
                new AttributionMapper.Base(new Converter.Base()),
                new Decryptor.Base(systemManager),
                prefs,
                new AppConfig.Base(this),
                systemManager,
                this
        );

        UrlBuilder.Base urlBuilder = new UrlBuilder.Base();

        TimeWindow timeWindow = new TimeWindow(new DeviceReadinessCheck(new DeviceState.Base(this)));

        viewModel = new MainViewModel(
                attributionFetcher,
                urlBuilder,
                timeWindow,
                new DispatcherProvider.Base(),
                new SystemManager.Base()
        );

        adjustConfig = new AdjustConfig(this, systemManager.getToken(), "production");

        if (!hasRunBefore) {
            adjustConfig.setOnAttributionChangedListener(new AttributionChangedListener(this, prefs));
        } else if (viewModel.launchOnStart) {
            // Starts the view model's work in its scope on a returning launch
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatchers.background(), CoroutineStart.DEFAULT, new LaunchBlock(viewModel, null, null));
        }

        Adjust.onCreate(adjustConfig);

        registerActivityLifecycleCallbacks(new LifecycleCallbacks());
    }

    @Override
    public MainViewModel getViewModel() {
        return viewModel;
    }

}
