/*
 * Dagger factory that builds a ScanPartnersPresenter from a QrScanRepository through
 * ScanPartnersPresenterModule.INSTANCE.createScanPartnersPresenter.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.QrScanRepository;
import javax.inject.Provider;
import app.viewmodels.ScanPartnersPresenter;

public final class CouponFactory implements Factory<ScanPartnersPresenter> {
    private final Provider<QrScanRepository> qrScanRepositoryProvider;
    public CouponFactory(Provider<QrScanRepository> qrScanRepositoryProvider) {
        this.qrScanRepositoryProvider = qrScanRepositoryProvider;
    }
    public static CouponFactory create(Provider<QrScanRepository> qrScanRepositoryProvider) {
        return new CouponFactory(qrScanRepositoryProvider);
    }
    /**
     * A null from the module method is turned into a NullPointerException rather than injected.
     */
    public static ScanPartnersPresenter provideCoupon(QrScanRepository qrScanRepository) {
        return Preconditions.checkNotNullFromProvides(ScanPartnersPresenterModule.INSTANCE.createScanPartnersPresenter(qrScanRepository));
    }
    @Override
    public ScanPartnersPresenter get() {
        return provideCoupon(this.qrScanRepositoryProvider.get());
    }
}
