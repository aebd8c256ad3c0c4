/*
 * Builds a ChatApiClient for Dagger by calling AppModule.provideApiWrapper with a Context, an
 * UpdateChecker, the AppDatabase and FirebaseAnalytics. The constructor, or the static create,
 * stores the module and four providers. get resolves each provider at call time and passes the
 * values to the static provide, which rejects a null result.
 */
package app.di2;

import android.content.Context;

import app.backend.ChatApiClient;
import app.update.UpdateChecker;
import com.google.firebase.analytics.FirebaseAnalytics;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class AnalyticsRepositoryFactory implements dagger.internal.Factory<ChatApiClient> {
    /**
     * The module is kept as an instance because provideApiWrapper is called on it, not statically.
     */
    private final AppModule module;
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<UpdateChecker> settings;
    private final javax.inject.Provider<AppDatabase> database;
    private final javax.inject.Provider<FirebaseAnalytics> analytics;

    public AnalyticsRepositoryFactory(AppModule module, javax.inject.Provider<Context> context,
            javax.inject.Provider<UpdateChecker> settings, javax.inject.Provider<AppDatabase> database,
            javax.inject.Provider<FirebaseAnalytics> analytics) {
        this.module = module;
        this.context = context;
        this.settings = settings;
        this.database = database;
        this.analytics = analytics;
    }

    public static AnalyticsRepositoryFactory create(AppModule module, javax.inject.Provider<Context> context,
            javax.inject.Provider<UpdateChecker> settings, javax.inject.Provider<AppDatabase> database, javax.inject.Provider<FirebaseAnalytics> analytics) {
        return new AnalyticsRepositoryFactory(module, context, settings, database, analytics);
    }

    /**
     * Callers that already hold the four dependencies can use this without a factory instance.
     * Dagger's checkNotNullFromProvides throws NullPointerException if the module method returns
     * null.
     */
    public static ChatApiClient provide(AppModule module, Context context, UpdateChecker settings,
            AppDatabase database, FirebaseAnalytics analytics) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApiWrapper(context, settings, database, analytics));
    }

    @Override
    public ChatApiClient get() {
        // Providers are resolved in argument order on every call, and the factory keeps no result
        // between calls.
        return provide(this.module, this.context.get(), this.settings.get(), this.database.get(), this.analytics.get());
    }
}
