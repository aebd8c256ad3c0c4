package app.di2;

import app.account.AccountViewModel;
import app.repository.RegistrationRepository;

/**
 * Supplies AccountViewModel through the AccountModule singleton, so only the
 * RegistrationRepository is injected.
 */
public final class MapperFactory2 implements h8.c_2<AccountViewModel> {
    private final s9.a_2<RegistrationRepository> source;

    public MapperFactory2(s9.a_2<RegistrationRepository> source) {
        this.source = source;
    }

    public static MapperFactory2 create(s9.a_2<RegistrationRepository> source) {
        return new MapperFactory2(source);
    }

    public static AccountViewModel provide(RegistrationRepository source) {
        return h8.f_2.e(AccountModule.INSTANCE.provideAccountViewModel(source));
    }

    @Override
    public AccountViewModel get() {
        // Resolves the repository on every call, and no instance is cached here.
        return provide(this.source.get());
    }
}
