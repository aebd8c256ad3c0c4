package app.di2;

import app.backend.ChatApiClient;
import app.repository.ReviewRepository;
import h8.c_2;
import h8.f_2;
import ru.norradex.android.domain.room.db.AppDatabase;
import s9.a_2;

/**
 * Supplies ReviewRepository through the held ServiceModule. Nothing is cached, so every get() goes
 * through the module.
 */
public final class ReviewRepositoryFactory implements c_2<ReviewRepository> {
	private final ServiceModule module;

	private final a_2<ChatApiClient> apiClientProvider;

	private final a_2<AppDatabase> databaseProvider;

	public ReviewRepositoryFactory(ServiceModule module,
			a_2<ChatApiClient> apiClientProvider,
			a_2<AppDatabase> databaseProvider) {
		this.module = module;
		this.apiClientProvider = apiClientProvider;
		this.databaseProvider = databaseProvider;
	}

	@Override
	public ReviewRepository get() {
		// The api client is fetched before the database, following argument order.
		return provideReviewRepository(module, apiClientProvider.get(), databaseProvider.get());
	}

	public static ReviewRepositoryFactory create(ServiceModule module,
			a_2<ChatApiClient> apiClientProvider,
			a_2<AppDatabase> databaseProvider) {
		return new ReviewRepositoryFactory(module, apiClientProvider, databaseProvider);
	}

	public static ReviewRepository provideReviewRepository(ServiceModule instance,
			ChatApiClient apiClient, AppDatabase database) {
		// Maps to provideFeedInteractor, which is the name to search for on the module side.
		return f_2.e(instance.provideFeedInteractor(apiClient, database));
	}
}
