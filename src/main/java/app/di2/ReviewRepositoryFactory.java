/*
 * Produces ReviewRepository by calling provideFeedInteractor on a held ServiceModule with the API
 * client and Room database resolved from providers. get() and the static provideReviewRepository
 * share that path.
 */
package app.di2;

import app.backend.ChatApiClient;
import app.repository.ReviewRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.norradex.android.domain.room.db.AppDatabase;
import javax.inject.Provider;

public final class ReviewRepositoryFactory implements Factory<ReviewRepository> {
	/**
	 * Fixed at construction and reused by every get().
	 */
	private final ServiceModule module;

	private final Provider<ChatApiClient> apiClientProvider;

	private final Provider<AppDatabase> databaseProvider;

	public ReviewRepositoryFactory(ServiceModule module,
			Provider<ChatApiClient> apiClientProvider,
			Provider<AppDatabase> databaseProvider) {
		this.module = module;
		this.apiClientProvider = apiClientProvider;
		this.databaseProvider = databaseProvider;
	}

	@Override
	public ReviewRepository get() {
		// The API client is resolved before the database.
		return provideReviewRepository(module, apiClientProvider.get(), databaseProvider.get());
	}

	public static ReviewRepositoryFactory create(ServiceModule module,
			Provider<ChatApiClient> apiClientProvider,
			Provider<AppDatabase> databaseProvider) {
		return new ReviewRepositoryFactory(module, apiClientProvider, databaseProvider);
	}

	public static ReviewRepository provideReviewRepository(ServiceModule instance,
			ChatApiClient apiClient, AppDatabase database) {
		// Whatever provideFeedInteractor returns is handed back as the ReviewRepository; a null
		// return throws NullPointerException.
		return Preconditions.checkNotNullFromProvides(instance.provideFeedInteractor(apiClient, database));
	}
}
