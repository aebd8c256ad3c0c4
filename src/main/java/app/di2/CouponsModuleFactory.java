/*
 * Resolves the my-coupons repository from its provider on each get() and turns it into a
 * MyCouponsViewModelFactory.
 */
package app.di2;

import app.coupon.MyCouponsRepository;
import coupons.MyCouponsViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies MyCouponsViewModelFactory from the static CouponsModule.provideCoupons, so no module
 * instance is involved.
 */
public final class CouponsModuleFactory implements Factory<MyCouponsViewModelFactory> {
	/**
	 * Held unresolved until get() runs.
	 */
	private final Provider<MyCouponsRepository> provider;

	public CouponsModuleFactory(Provider<MyCouponsRepository> provider) {
		this.provider = provider;
	}

	@Override
	public MyCouponsViewModelFactory get() {
		return provideCoupons(provider.get());
	}

	public static CouponsModuleFactory create(
			Provider<MyCouponsRepository> provider) {
		return new CouponsModuleFactory(provider);
	}

	/**
	 * Callable directly without constructing the factory; a null from CouponsModule.provideCoupons
	 * becomes a NullPointerException here.
	 */
	public static MyCouponsViewModelFactory provideCoupons(
			MyCouponsRepository myCoupons) {
		return Preconditions.checkNotNullFromProvides(CouponsModule.provideCoupons(myCoupons));
	}
}
