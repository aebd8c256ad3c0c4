package app.di2;

import app.backend.ChatApiClient;
import app.badge.GiftBadgeCounter;
import app.repository.GiftRepository;
import h8.c_2;
import h8.f_2;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;

/**
 * Supplies GiftRepository through the held ServiceModule. Unlike the repositories built only from
 * api client and database, it also needs a GiftBadgeCounter.
 */
public final class GiftRepositoryFactory implements c_2<GiftRepository> {
	private final ServiceModule module;

	private final a_2<ChatApiClient> apiClientProvider;

	private final a_2<AppDatabase> databaseProvider;

	private final a_2<GiftBadgeCounter> badgeCounterProvider;

	public GiftRepositoryFactory(ServiceModule module,
			a_2<ChatApiClient> apiClientProvider,
			a_2<AppDatabase> databaseProvider,
			a_2<GiftBadgeCounter> badgeCounterProvider) {
		this.module = module;
		this.apiClientProvider = apiClientProvider;
		this.databaseProvider = databaseProvider;
		this.badgeCounterProvider = badgeCounterProvider;
	}

	@Override
	public GiftRepository get() {
		// Dependencies are fetched in parameter order: api client, then database, then badge
		// counter. Nothing is cached.
		return provideGiftRepository(module, apiClientProvider.get(), databaseProvider.get(),
				badgeCounterProvider.get());
	}

	public static GiftRepositoryFactory create(
			ServiceModule module,
			a_2<ChatApiClient> apiClientProvider,
			a_2<AppDatabase> databaseProvider,
			a_2<GiftBadgeCounter> badgeCounterProvider) {
		return new GiftRepositoryFactory(module, apiClientProvider, databaseProvider,
				badgeCounterProvider);
	}

	public static GiftRepository provideGiftRepository(ServiceModule instance,
			ChatApiClient apiClient, AppDatabase database, GiftBadgeCounter badgeCounter) {
		// Maps to provideGiftsInteractor, and the returned value passes through f_2.e.
		return f_2
				.e(instance.provideGiftsInteractor(apiClient, database, badgeCounter));
	}
}
