package app.di2;

import android.app.NotificationManager;
import android.content.Context;

import app.gifts.GiftsNotificationChannel;
import app.providers.ServiceProviders;

/**
 * Supplies GiftsNotificationChannel from ServiceProviders.createGiftsChannel. It takes the Context
 * and the NotificationManager as separate dependencies.
 */
public final class NotificationHelperFactory implements h8.c_2<GiftsNotificationChannel> {
    private final s9.a_2<Context> context;
    private final s9.a_2<NotificationManager> manager;

    public NotificationHelperFactory(s9.a_2<Context> context,
            s9.a_2<NotificationManager> manager) {
        this.context = context;
        this.manager = manager;
    }

    public static NotificationHelperFactory create(s9.a_2<Context> context, s9.a_2<NotificationManager> manager) {
        return new NotificationHelperFactory(context, manager);
    }

    public static GiftsNotificationChannel provide(Context context, NotificationManager manager) {
        // Static entry point for callers that already hold both instances.
        return h8.f_2.e(ServiceProviders.createGiftsChannel(context, manager));
    }

    @Override
    public GiftsNotificationChannel get() {
        // Both holders are queried on each call, and nothing is cached.
        return provide(this.context.get(), this.manager.get());
    }
}
