package app.di2;

import app.providers.ServiceProviders;
import push.PushChannel;
import push.PushHandler;

/**
 * Supplies PushHandler from the static ServiceProviders.createPushHandler, so no module instance
 * is needed.
 */
public final class UseCaseFactory implements h8.c_2<PushHandler> {
    private final s9.a_2<PushChannel> provider;

    public UseCaseFactory(s9.a_2<PushChannel> provider) {
        this.provider = provider;
    }

    public static UseCaseFactory create(s9.a_2<PushChannel> provider) {
        return new UseCaseFactory(provider);
    }

    public static PushHandler provide(PushChannel provider) {
        return h8.f_2.e(ServiceProviders.createPushHandler(provider));
    }

    @Override
    public PushHandler get() {
        // The channel is resolved again on every call, and nothing is kept.
        return provide(this.provider.get());
    }
}
