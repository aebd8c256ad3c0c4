/*
 * Resolves the gift repository from its provider on each get() and passes it to
 * GiftsModule.INSTANCE to obtain a GiftDetailViewModelFactory.
 */
package app.di2;

import app.repository.GiftRepository;
import factory.GiftDetailViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GiftsModuleFactory implements Factory<GiftDetailViewModelFactory> {
	private final Provider<GiftRepository> provider;

	public GiftsModuleFactory(Provider<GiftRepository> provider) {
		this.provider = provider;
	}

	@Override
	public GiftDetailViewModelFactory get() {
		return provideGifts(provider.get());
	}

	public static GiftsModuleFactory create(
			Provider<GiftRepository> provider) {
		return new GiftsModuleFactory(provider);
	}

	/**
	 * Usable without a factory instance; a null result from the module throws
	 * NullPointerException.
	 */
	public static GiftDetailViewModelFactory provideGifts(GiftRepository gifts) {
		return Preconditions.checkNotNullFromProvides(GiftsModule.INSTANCE.provideGifts(gifts));
	}
}
