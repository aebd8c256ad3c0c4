package app.di2;

import app.coupon.MyCouponsRepository;
import coupons.CouponsViewModelFactory6;
import h8.c_2;
import h8.f_2;
import s9.a_2;

/**
 * Supplies CouponsViewModelFactory6 from the static CouponsModule.provideCoupons, so no module
 * instance is involved.
 */
public final class CouponsModuleFactory implements c_2<CouponsViewModelFactory6> {
	private final a_2<MyCouponsRepository> provider;

	public CouponsModuleFactory(a_2<MyCouponsRepository> provider) {
		this.provider = provider;
	}

	@Override
	public CouponsViewModelFactory6 get() {
		return provideCoupons(provider.get());
	}

	public static CouponsModuleFactory create(
			a_2<MyCouponsRepository> provider) {
		return new CouponsModuleFactory(provider);
	}

	/**
	 * Can be called directly with a MyCouponsRepository, without any provider.
	 */
	public static CouponsViewModelFactory6 provideCoupons(
			MyCouponsRepository myCoupons) {
		return f_2.e(CouponsModule.provideCoupons(myCoupons));
	}
}
