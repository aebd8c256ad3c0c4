/*
 * Yields an AppsFlyerTracker from AppModule.provideAppsFlyerTracker, resolving the Context
 * provider on each get call and passing it through the static provideInstance. Nothing is stored
 * beyond the module and the provider.
 */
package app.di2;

import android.content.Context;

import app.backend.AppsFlyerTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigStoreFactory implements Factory<AppsFlyerTracker> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public ConfigStoreFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ConfigStoreFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ConfigStoreFactory(module, contextProvider);
    }

    public static AppsFlyerTracker provideInstance(AppModule module, Context context) {
        // A null tracker from the module is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideAppsFlyerTracker(context));
    }

    @Override
    public AppsFlyerTracker get() {
        return provideInstance(module, contextProvider.get());
    }
}
