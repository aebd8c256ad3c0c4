package app.di2;

import app.repository.ActionDetailRepository;
import app.viewmodels.ViewActionViewModelFactory;
import h8.c_2;
import h8.f_2;
import s9.a_2;

/**
 * Supplies ViewActionViewModelFactory via ActionViewModule.instance from an ActionDetailRepository
 * that is requested again on every get().
 */
public final class ActionViewModuleFactory implements c_2<ViewActionViewModelFactory> {
	private final a_2<ActionDetailRepository> provider;

	public ActionViewModuleFactory(a_2<ActionDetailRepository> provider) {
		this.provider = provider;
	}

	@Override
	public ViewActionViewModelFactory get() {
		return provideActionView(provider.get());
	}

	public static ActionViewModuleFactory create(
			a_2<ActionDetailRepository> provider) {
		return new ActionViewModuleFactory(provider);
	}

	/**
	 * Static path for a repository that is already resolved.
	 */
	public static ViewActionViewModelFactory provideActionView(
			ActionDetailRepository action) {
		return f_2
				.e(ActionViewModule.instance.provideActionView(action));
	}
}
