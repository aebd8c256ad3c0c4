package app.di2;

import app.repository.FeedbackRepository;
import app.viewmodels.FeedbackViewModelFactory;
import h8.c_2;
import h8.f_2;
import s9.a_2;

/**
 * Supplies FeedbackViewModelFactory via FeedbackModule.instance. The repository is requested again
 * on every get().
 */
public final class FeedbackModuleFactory implements c_2<FeedbackViewModelFactory> {
  private final a_2<FeedbackRepository> provider;

  public FeedbackModuleFactory(a_2<FeedbackRepository> provider) {
    this.provider = provider;
  }

  @Override
  public FeedbackViewModelFactory get() {
    return provideFeedback(provider.get());
  }

  public static FeedbackModuleFactory create(
      a_2<FeedbackRepository> provider) {
    return new FeedbackModuleFactory(provider);
  }

  /**
   * Static path for callers already holding a FeedbackRepository.
   */
  public static FeedbackViewModelFactory provideFeedback(FeedbackRepository feedbackRepository) {
    return f_2.e(FeedbackModule.instance.provideFeedback(feedbackRepository));
  }
}
