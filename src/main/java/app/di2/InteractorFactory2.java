/*
 * Produces an InteractorViewModelFactory from a FaqRepository through the FaqModule.INSTANCE
 * object, so the factory stores only the repository provider. get resolves that provider and
 * routes the value through provide, which throws NullPointerException if the module returns null.
 */
package app.di2;

import app.repository.FaqRepository;
import app.viewmodels.InteractorViewModelFactory;

public final class InteractorFactory2 implements dagger.internal.Factory<InteractorViewModelFactory> {
    private final javax.inject.Provider<FaqRepository> source;

    public InteractorFactory2(javax.inject.Provider<FaqRepository> source) {
        this.source = source;
    }

    public static InteractorFactory2 create(javax.inject.Provider<FaqRepository> source) {
        return new InteractorFactory2(source);
    }

    public static InteractorViewModelFactory provide(FaqRepository source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(FaqModule.INSTANCE.provideFaqViewModel(source));
    }

    @Override
    public InteractorViewModelFactory get() {
        return provide(this.source.get());
    }
}
