/*
 * Keeps only the CouponDetailRepository provider. get resolves it and passes the repository to
 * provideInstance, which callers may also invoke directly with a repository already in hand.
 */
package app.di2;

import app.coupon.CouponDetailRepository;
import coupons.CouponViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CouponViewModelFactory from CouponDetailRepository. The module method is called
 * statically, and each get() calls it again.
 */
public final class ListenerFactory implements Factory<CouponViewModelFactory> {
    private final Provider<CouponDetailRepository> repositoryProvider;

    public ListenerFactory(Provider<CouponDetailRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ListenerFactory create(Provider<CouponDetailRepository> repositoryProvider) {
        return new ListenerFactory(repositoryProvider);
    }

    public static CouponViewModelFactory provideInstance(CouponDetailRepository repo) {
        // A null from createCouponsDetailPresenter triggers NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(CouponsDetailPresenterModule.createCouponsDetailPresenter(repo));
    }

    @Override
    public CouponViewModelFactory get() {
        // The provider is asked on every call, so its own scoping decides whether the repository
        // is shared.
        return provideInstance(repositoryProvider.get());
    }
}
