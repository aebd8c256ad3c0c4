package app.di2;

import app.gifts.GiftsNotificationChannel;
import app.gifts.GiftsPushHandler;
import h8.c_2;
import h8.f_2;
import providers.ServiceProviders;
import s9.a_2;

/**
 * Supplies GiftsPushHandler from the static ServiceProviders, so no module instance is held.
 */
public final class GiftsPushHandlerFactory implements c_2<GiftsPushHandler> {
	private final a_2<GiftsNotificationChannel> provider;

	/**
	 * Only stores the provider. Nothing is fetched until get().
	 */
	public GiftsPushHandlerFactory(a_2<GiftsNotificationChannel> provider) {
		this.provider = provider;
	}

	@Override
	public GiftsPushHandler get() {
		return provideGiftsPushHandler(provider.get());
	}

	public static GiftsPushHandlerFactory create(
			a_2<GiftsNotificationChannel> provider) {
		return new GiftsPushHandlerFactory(provider);
	}

	public static GiftsPushHandler provideGiftsPushHandler(GiftsNotificationChannel giftsNotificationChannel) {
		return f_2.e(ServiceProviders.provideGiftsPushHandler(giftsNotificationChannel));
	}
}
