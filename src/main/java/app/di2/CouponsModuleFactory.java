package app.di2;

import app.coupon.MyCouponsRepository;
import coupons.CouponsViewModelFactory6;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CouponsViewModelFactory6 from the static CouponsModule.provideCoupons, so no module
 * instance is involved.
 */
public final class CouponsModuleFactory implements Factory<CouponsViewModelFactory6> {
	private final Provider<MyCouponsRepository> provider;

	public CouponsModuleFactory(Provider<MyCouponsRepository> provider) {
		this.provider = provider;
	}

	@Override
	public CouponsViewModelFactory6 get() {
		return provideCoupons(provider.get());
	}

	public static CouponsModuleFactory create(
			Provider<MyCouponsRepository> provider) {
		return new CouponsModuleFactory(provider);
	}

	/**
	 * Can be called directly with a MyCouponsRepository, without any provider.
	 */
	public static CouponsViewModelFactory6 provideCoupons(
			MyCouponsRepository myCoupons) {
		return Preconditions.checkNotNullFromProvides(CouponsModule.provideCoupons(myCoupons));
	}
}
