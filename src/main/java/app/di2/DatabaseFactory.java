/*
 * Supplies the AppDatabase to Dagger by passing the value from a Context provider to
 * AppModule.provideAppDatabase. get defers to the static provide, which throws
 * NullPointerException if the module returns no database.
 */
package app.di2;

import android.content.Context;

import ru.norradex.android.domain.room.db.AppDatabase;

public final class DatabaseFactory implements dagger.internal.Factory<AppDatabase> {
    private final AppModule module;
    private final javax.inject.Provider<Context> context;

    public DatabaseFactory(AppModule module, javax.inject.Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static DatabaseFactory create(AppModule module, javax.inject.Provider<Context> context) {
        return new DatabaseFactory(module, context);
    }

    public static AppDatabase provide(AppModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppDatabase(context));
    }

    @Override
    public AppDatabase get() {
        // Nothing is cached here, so each get repeats the module call.
        return provide(this.module, this.context.get());
    }
}
