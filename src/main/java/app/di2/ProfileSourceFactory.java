package app.di2;

import app.backend.ChatApiClient;
import chat.CoreChat;

/**
 * Supplies CoreChat by calling provideCoreChat on the held AppModule, passing the chat API client.
 */
public final class ProfileSourceFactory implements h8.Factory<CoreChat> {
  private final AppModule moduleProvider;

  private final s9.Provider<ChatApiClient> dataProvider;

  public ProfileSourceFactory(AppModule moduleProvider, s9.Provider<ChatApiClient> dataProvider) {
    this.moduleProvider = moduleProvider;
    this.dataProvider = dataProvider;
  }

  public static ProfileSourceFactory create(AppModule moduleProvider,
      s9.Provider<ChatApiClient> dataProvider) {
    return new ProfileSourceFactory(moduleProvider, dataProvider);
  }

  public static CoreChat provideProfileSource(AppModule instance, ChatApiClient source) {
    return h8.Preconditions.e(instance.provideCoreChat(source));
  }

  @Override
  public CoreChat get() {
    // The same module object is used on every call. Only the client comes from a provider.
    return provideProfileSource(moduleProvider, dataProvider.get());
  }
}
