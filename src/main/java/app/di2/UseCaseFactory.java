/*
 * Wraps a PushChannel into a PushHandler through the static ServiceProviders.createPushHandler.
 * get resolves the channel provider and calls provide, which throws NullPointerException if the
 * helper returns null.
 */
package app.di2;

import app.di2.ServiceProviders;
import push.PushChannel;
import push.PushHandler;

public final class UseCaseFactory implements dagger.internal.Factory<PushHandler> {
    private final javax.inject.Provider<PushChannel> provider;

    public UseCaseFactory(javax.inject.Provider<PushChannel> provider) {
        this.provider = provider;
    }

    public static UseCaseFactory create(javax.inject.Provider<PushChannel> provider) {
        return new UseCaseFactory(provider);
    }

    public static PushHandler provide(PushChannel provider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceProviders.createPushHandler(provider));
    }

    @Override
    public PushHandler get() {
        return provide(this.provider.get());
    }
}
