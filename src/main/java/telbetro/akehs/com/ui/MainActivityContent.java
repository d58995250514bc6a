package telbetro.akehs.com.ui;

import android.app.Application;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import unnamed.MainScreenKt;
import unnamed.MainViewModel;

public final class MainActivityContent extends Lambda implements Function2 {

    public final MainActivity activity;
    public final MainViewModel viewModel;

    public MainActivityContent(
            final MainActivity activity,
            final MainViewModel viewModel
    ) {
        super(2);

        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();

        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Application application = this.activity.getApplication();

            MainScreenKt.MainScreen(this.activity, application, this.viewModel, composer, 576);
        }

        return Unit.INSTANCE;
    }

}
