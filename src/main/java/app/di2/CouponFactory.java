package app.di2;

import h8.c_2;
import h8.f_2;
import app.repository.QrScanRepository;
import s9.a_2;
import app.viewmodels.ScanPartnersPresenter;

/**
 * Despite its name, this supplies ScanPartnersPresenter from ScanPartnersPresenterModule.INSTANCE,
 * using a QrScanRepository of the kind LoyaltyDaoFactory yields.
 */
public final class CouponFactory implements c_2<ScanPartnersPresenter> {
    private final a_2<QrScanRepository> qrScanRepositoryProvider;
    public CouponFactory(a_2<QrScanRepository> qrScanRepositoryProvider) {
        this.qrScanRepositoryProvider = qrScanRepositoryProvider;
    }
    public static CouponFactory create(a_2<QrScanRepository> qrScanRepositoryProvider) {
        return new CouponFactory(qrScanRepositoryProvider);
    }
    public static ScanPartnersPresenter provideCoupon(QrScanRepository qrScanRepository) {
        return f_2.e(ScanPartnersPresenterModule.INSTANCE.createScanPartnersPresenter(qrScanRepository));
    }
    @Override
    public ScanPartnersPresenter get() {
        return provideCoupon(this.qrScanRepositoryProvider.get());
    }
}
