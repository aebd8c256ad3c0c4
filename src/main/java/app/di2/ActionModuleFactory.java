package app.di2;

import app.repository.ActionListRepository;
import app.viewmodels.ActionsViewModelFactory;
import h8.c_2;
import h8.f_2;
import s9.a_2;

/**
 * Supplies ActionsViewModelFactory via ActionModule.instance. Each get() requests the
 * ActionListRepository from the provider again.
 */
public final class ActionModuleFactory implements c_2<ActionsViewModelFactory> {
  private final a_2<ActionListRepository> provider;

  public ActionModuleFactory(a_2<ActionListRepository> provider) {
    this.provider = provider;
  }

  @Override
  public ActionsViewModelFactory get() {
    return provideAction(provider.get());
  }

  public static ActionModuleFactory create(
      a_2<ActionListRepository> provider) {
    return new ActionModuleFactory(provider);
  }

  /**
   * Static path taking an already resolved repository.
   */
  public static ActionsViewModelFactory provideAction(ActionListRepository actions) {
    return f_2.e(ActionModule.instance.provideAction(actions));
  }
}
