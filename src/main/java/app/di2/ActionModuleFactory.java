/*
 * Adapts a Provider of the action list repository into a Dagger Factory. get() resolves the
 * repository and hands it to the static provideAction, which callers can also use without a
 * factory instance.
 */
package app.di2;

import app.repository.ActionListRepository;
import app.viewmodels.ActionsViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ActionsViewModelFactory via ActionModule.INSTANCE. Each get() requests the
 * ActionListRepository from the provider again.
 */
public final class ActionModuleFactory implements Factory<ActionsViewModelFactory> {
  private final Provider<ActionListRepository> provider;

  public ActionModuleFactory(Provider<ActionListRepository> provider) {
    this.provider = provider;
  }

  @Override
  public ActionsViewModelFactory get() {
    return provideAction(provider.get());
  }

  public static ActionModuleFactory create(
      Provider<ActionListRepository> provider) {
    return new ActionModuleFactory(provider);
  }

  /**
   * Throws NullPointerException if the module's provider method returns null, so a null view-model
   * factory never reaches an injection site.
   */
  public static ActionsViewModelFactory provideAction(ActionListRepository actions) {
    return Preconditions.checkNotNullFromProvides(ActionModule.INSTANCE.provideAction(actions));
  }
}
