/*
 * Creates a GiftsNotificationChannel by handing a Context and a NotificationManager to the static
 * ServiceProviders.createGiftsChannel. No module object is involved, so the factory holds just the
 * two providers. get resolves both, context first, before delegating to provide.
 */
package app.di2;

import android.app.NotificationManager;
import android.content.Context;

import app.gifts.GiftsNotificationChannel;
import app.di2.ServiceProviders;

public final class NotificationHelperFactory implements dagger.internal.Factory<GiftsNotificationChannel> {
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<NotificationManager> manager;

    public NotificationHelperFactory(javax.inject.Provider<Context> context,
            javax.inject.Provider<NotificationManager> manager) {
        this.context = context;
        this.manager = manager;
    }

    public static NotificationHelperFactory create(javax.inject.Provider<Context> context, javax.inject.Provider<NotificationManager> manager) {
        return new NotificationHelperFactory(context, manager);
    }

    public static GiftsNotificationChannel provide(Context context, NotificationManager manager) {
        // checkNotNullFromProvides turns a null from createGiftsChannel into a
        // NullPointerException when the binding is requested, not later when the channel is first
        // used.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceProviders.createGiftsChannel(context, manager));
    }

    @Override
    public GiftsNotificationChannel get() {
        return provide(this.context.get(), this.manager.get());
    }
}
