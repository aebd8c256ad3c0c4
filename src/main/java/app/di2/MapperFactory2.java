/*
 * Produces an AccountViewModel from a RegistrationRepository through the AccountModule.INSTANCE
 * object, so the factory stores only the repository provider. get resolves that provider and
 * routes the value through provide, which throws NullPointerException if the module returns null.
 */
package app.di2;

import app.account.AccountViewModel;
import app.repository.RegistrationRepository;

public final class MapperFactory2 implements dagger.internal.Factory<AccountViewModel> {
    private final javax.inject.Provider<RegistrationRepository> source;

    public MapperFactory2(javax.inject.Provider<RegistrationRepository> source) {
        this.source = source;
    }

    public static MapperFactory2 create(javax.inject.Provider<RegistrationRepository> source) {
        return new MapperFactory2(source);
    }

    public static AccountViewModel provide(RegistrationRepository source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideAccountViewModel(source));
    }

    @Override
    public AccountViewModel get() {
        return provide(this.source.get());
    }
}
