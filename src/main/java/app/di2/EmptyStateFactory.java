/*
 * Dependency-free Dagger factory that returns DefaultModule.INSTANCE.provideDefault() from every
 * get().
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import presenters.DefaultViewModel;

public final class EmptyStateFactory implements Factory<DefaultViewModel> {
    /**
     * Always hands back the one instance from SingletonHolder, which the JVM creates on first use
     * of that holder class.
     */
    public static EmptyStateFactory create() {
        return SingletonHolder.instance;
    }
    public static DefaultViewModel provideEmptyState() {
        return Preconditions.checkNotNullFromProvides(DefaultModule.INSTANCE.provideDefault());
    }
    @Override
    public DefaultViewModel get() {
        return provideEmptyState();
    }
    private static final class SingletonHolder {
        private static final EmptyStateFactory instance = new EmptyStateFactory();
    }
}
