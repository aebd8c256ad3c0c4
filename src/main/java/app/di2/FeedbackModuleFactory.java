/*
 * Wraps a FeedbackRepository provider as a Factory for FeedbackViewModelFactory; the static
 * provideFeedback performs the same construction for callers that already hold a repository.
 */
package app.di2;

import app.repository.FeedbackRepository;
import app.viewmodels.FeedbackViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies FeedbackViewModelFactory via FeedbackModule.INSTANCE. The repository is requested again
 * on every get().
 */
public final class FeedbackModuleFactory implements Factory<FeedbackViewModelFactory> {
  /**
   * Kept unresolved; the factory stores no repository or result between calls.
   */
  private final Provider<FeedbackRepository> provider;

  public FeedbackModuleFactory(Provider<FeedbackRepository> provider) {
    this.provider = provider;
  }

  @Override
  public FeedbackViewModelFactory get() {
    return provideFeedback(provider.get());
  }

  public static FeedbackModuleFactory create(
      Provider<FeedbackRepository> provider) {
    return new FeedbackModuleFactory(provider);
  }

  /**
   * A null from the module method throws NullPointerException here, so injection never receives
   * null.
   */
  public static FeedbackViewModelFactory provideFeedback(FeedbackRepository feedbackRepository) {
    return Preconditions.checkNotNullFromProvides(FeedbackModule.INSTANCE.provideFeedback(feedbackRepository));
  }
}
