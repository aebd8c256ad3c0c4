/*
 * Turns a Provider of the action detail repository into a Factory for ViewActionViewModelFactory.
 * Each get() resolves the repository and delegates to ActionViewModule.INSTANCE through the static
 * provideActionView.
 */
package app.di2;

import app.repository.ActionDetailRepository;
import app.viewmodels.ViewActionViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActionViewModuleFactory implements Factory<ViewActionViewModelFactory> {
	private final Provider<ActionDetailRepository> provider;

	public ActionViewModuleFactory(Provider<ActionDetailRepository> provider) {
		this.provider = provider;
	}

	@Override
	public ViewActionViewModelFactory get() {
		return provideActionView(provider.get());
	}

	public static ActionViewModuleFactory create(
			Provider<ActionDetailRepository> provider) {
		return new ActionViewModuleFactory(provider);
	}

	public static ViewActionViewModelFactory provideActionView(
			ActionDetailRepository action) {
		// A null result from the module method fails here with NullPointerException instead of
		// being injected.
		return Preconditions
				.checkNotNullFromProvides(ActionViewModule.INSTANCE.provideActionView(action));
	}
}
