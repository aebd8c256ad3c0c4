/*
 * Produces FirebaseAnalytics from AppModule.provideFirebaseAnalytics, taking the Context from a
 * provider on every get call; provideInstance is the static path for callers that already have a
 * Context.
 */
package app.di2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<FirebaseAnalytics> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AnalyticsFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AnalyticsFactory(module, contextProvider);
    }

    public static FirebaseAnalytics provideInstance(AppModule module, Context context) {
        // Throws NullPointerException if the module returns null, so get cannot yield null.
        return Preconditions.checkNotNullFromProvides(module.provideFirebaseAnalytics(context));
    }

    @Override
    public FirebaseAnalytics get() {
        return provideInstance(module, contextProvider.get());
    }
}
