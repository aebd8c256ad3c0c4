package app.di2;

import app.repository.FaqRepository;
import app.viewmodels.InteractorViewModelFactory;

/**
 * Supplies InteractorViewModelFactory through the FaqModule singleton's provideFaqViewModel, so
 * only FaqRepository is injected.
 */
public final class InteractorFactory2 implements h8.c_2<InteractorViewModelFactory> {
    private final s9.a_2<FaqRepository> source;

    public InteractorFactory2(s9.a_2<FaqRepository> source) {
        this.source = source;
    }

    public static InteractorFactory2 create(s9.a_2<FaqRepository> source) {
        return new InteractorFactory2(source);
    }

    public static InteractorViewModelFactory provide(FaqRepository source) {
        return h8.f_2.e(FaqModule.INSTANCE.provideFaqViewModel(source));
    }

    @Override
    public InteractorViewModelFactory get() {
        // Resolves the repository on each call, and nothing is cached.
        return provide(this.source.get());
    }
}
