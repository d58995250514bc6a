package telbetro.akehs.com.ui;

import unnamed.Composer;
import unnamed.Function2;
import unnamed.Lambda;
import unnamed.MainViewModel;
import unnamed.Unit;
import unnamed.i00;
import unnamed.ja0;
import unnamed.m70;
import unnamed.n9;
import unnamed.o9;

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
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int i = ((Number) o2).intValue();

        if ((i & 11) == 2 && composer.q()) {
            composer.c();
        } else {
            long color = ((n9) composer.r(o9.a_3)).a();

            ja0.a(m70.a(), null, color, 0L, 0.0F, 0.0F, i00.g0(composer, -819895031, new MainActivityContent(this.activity, this.viewModel)), composer, 12582918, 122);
        }

        return Unit.a;
    }

}
