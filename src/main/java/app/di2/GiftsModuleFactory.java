package app.di2;

import app.repository.GiftRepository;
import factory.GiftDetailViewModelFactory;
import h8.c_2;
import h8.f_2;
import s9.a_2;

/**
 * Supplies GiftDetailViewModelFactory via GiftsModule.instance from a GiftRepository that is
 * requested on each get().
 */
public final class GiftsModuleFactory implements c_2<GiftDetailViewModelFactory> {
	private final a_2<GiftRepository> provider;

	public GiftsModuleFactory(a_2<GiftRepository> provider) {
		this.provider = provider;
	}

	@Override
	public GiftDetailViewModelFactory get() {
		return provideGifts(provider.get());
	}

	public static GiftsModuleFactory create(
			a_2<GiftRepository> provider) {
		return new GiftsModuleFactory(provider);
	}

	/**
	 * Static path for a repository that is already resolved.
	 */
	public static GiftDetailViewModelFactory provideGifts(GiftRepository gifts) {
		return f_2.e(GiftsModule.instance.provideGifts(gifts));
	}
}
