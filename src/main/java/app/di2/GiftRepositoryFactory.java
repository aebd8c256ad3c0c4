/*
 * Builds GiftRepository by calling provideGiftsInteractor on a held ServiceModule with three
 * resolved dependencies: the API client, the Room database and the gift badge counter. get()
 * resolves them and delegates to the static method, which callers already holding those values can
 * use directly.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.badge.GiftBadgeCounter;
import app.repository.GiftRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;

public final class GiftRepositoryFactory implements Factory<GiftRepository> {
	/**
	 * Set at construction and reused for every get().
	 */
	private final ServiceModule module;

	private final Provider<ChatApiClient> apiClientProvider;

	private final Provider<AppDatabase> databaseProvider;

	private final Provider<GiftBadgeCounter> badgeCounterProvider;

	public GiftRepositoryFactory(ServiceModule module,
			Provider<ChatApiClient> apiClientProvider,
			Provider<AppDatabase> databaseProvider,
			Provider<GiftBadgeCounter> badgeCounterProvider) {
		this.module = module;
		this.apiClientProvider = apiClientProvider;
		this.databaseProvider = databaseProvider;
		this.badgeCounterProvider = badgeCounterProvider;
	}

	@Override
	public GiftRepository get() {
		// Resolution order is API client, then database, then badge counter, matching the
		// parameter order of provideGiftsInteractor.
		return provideGiftRepository(module, apiClientProvider.get(), databaseProvider.get(),
				badgeCounterProvider.get());
	}

	public static GiftRepositoryFactory create(
			ServiceModule module,
			Provider<ChatApiClient> apiClientProvider,
			Provider<AppDatabase> databaseProvider,
			Provider<GiftBadgeCounter> badgeCounterProvider) {
		return new GiftRepositoryFactory(module, apiClientProvider, databaseProvider,
				badgeCounterProvider);
	}

	public static GiftRepository provideGiftRepository(ServiceModule instance,
			ChatApiClient apiClient, AppDatabase database, GiftBadgeCounter badgeCounter) {
		// Throws NullPointerException if the module returns null.
		return Preconditions
				.checkNotNullFromProvides(instance.provideGiftsInteractor(apiClient, database, badgeCounter));
	}
}
