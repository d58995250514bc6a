package telbetro.akehs.com.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import unnamed.MainViewModel;
import unnamed.Material;

public final class ScreenContent extends Lambda implements Function2 {

    public final MainActivity activity;
    public final MainViewModel viewModel;

    public ScreenContent(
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
            long color = Material.background(composer.consume(ColorSchemeKt.getLocalColorScheme()));

            Material.Surface(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), color, (Function2) ComposableLambdaKt.composableLambda(composer, -819895031, true, new MainActivityContent(this.activity, this.viewModel)), composer, 390);
        }

        return Unit.INSTANCE;
    }

}
