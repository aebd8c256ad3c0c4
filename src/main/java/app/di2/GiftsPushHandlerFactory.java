/*
 * Supplies GiftsPushHandler by resolving the gifts notification channel and passing it to the
 * static ServiceProviders.provideGiftsPushHandler, so no module instance is held.
 */
package app.di2;

import app.gifts.GiftsNotificationChannel;
import app.gifts.GiftsPushHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceProviders;
import javax.inject.Provider;

public final class GiftsPushHandlerFactory implements Factory<GiftsPushHandler> {
	/**
	 * Resolved only inside get().
	 */
	private final Provider<GiftsNotificationChannel> provider;

	public GiftsPushHandlerFactory(Provider<GiftsNotificationChannel> provider) {
		this.provider = provider;
	}

	@Override
	public GiftsPushHandler get() {
		return provideGiftsPushHandler(provider.get());
	}

	public static GiftsPushHandlerFactory create(
			Provider<GiftsNotificationChannel> provider) {
		return new GiftsPushHandlerFactory(provider);
	}

	public static GiftsPushHandler provideGiftsPushHandler(GiftsNotificationChannel giftsNotificationChannel) {
		// A null handler from ServiceProviders throws NullPointerException rather than reaching an
		// injection site.
		return Preconditions.checkNotNullFromProvides(ServiceProviders.provideGiftsPushHandler(giftsNotificationChannel));
	}
}
