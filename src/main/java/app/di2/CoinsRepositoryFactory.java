/*
 * Builds a ChatRepository through ServiceModule.provideChatRepository from a ChatApiClient, the
 * AppDatabase and a CoreChat, each pulled from its own provider. get fetches all three on each
 * call and delegates to the static provideInstance, which null-checks the module's result. No
 * instance is held between calls.
 */
package app.di2;

import app.backend.ChatApiClient;
import chat.CoreChat;
import app.repository.ChatRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.norradex.android.domain.room.db.AppDatabase;

public final class CoinsRepositoryFactory implements Factory<ChatRepository> {
    private final ServiceModule module;

    private final Provider<ChatApiClient> sessionProvider;

    private final Provider<AppDatabase> databaseProvider;

    /**
     * Supplies the CoreChat that provideInstance receives as sslProtect.
     */
    private final Provider<CoreChat> tokenProvider;

    public CoinsRepositoryFactory(ServiceModule module, Provider<ChatApiClient> sessionProvider,
            Provider<AppDatabase> databaseProvider, Provider<CoreChat> tokenProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.databaseProvider = databaseProvider;
        this.tokenProvider = tokenProvider;
    }

    public static CoinsRepositoryFactory create(ServiceModule module,
            Provider<ChatApiClient> sessionProvider, Provider<AppDatabase> databaseProvider,
            Provider<CoreChat> tokenProvider) {
        return new CoinsRepositoryFactory(module, sessionProvider, databaseProvider, tokenProvider);
    }

    public static ChatRepository provideInstance(ServiceModule module, ChatApiClient chatApiClient,
            AppDatabase database, CoreChat sslProtect) {
        // A null from provideChatRepository raises NullPointerException here rather than reaching
        // the caller.
        return Preconditions.checkNotNullFromProvides(module.provideChatRepository(chatApiClient, database, sslProtect));
    }

    @Override
    public ChatRepository get() {
        // The providers are called in argument order: client, database, then CoreChat.
        return provideInstance(module, sessionProvider.get(), databaseProvider.get(), tokenProvider.get());
    }
}
