package app.di2;

import h8.c_2;
import h8.f_2;
import presenters.DefaultViewModel;

/**
 * This class has no fields, so one shared instance serves all callers. SingletonHolder creates it
 * lazily.
 */
public final class EmptyStateFactory implements c_2<DefaultViewModel> {
    public static EmptyStateFactory create() {
        return SingletonHolder.instance;
    }
    public static DefaultViewModel provideEmptyState() {
        return f_2.e(DefaultModule.instance.provideDefault());
    }
    @Override
    public DefaultViewModel get() {
        return provideEmptyState();
    }
    private static final class SingletonHolder {
        private static final EmptyStateFactory instance = new EmptyStateFactory();
    }
}
