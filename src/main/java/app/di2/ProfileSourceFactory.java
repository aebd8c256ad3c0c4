/*
 * Produces a CoreChat by passing a ChatApiClient to provideCoreChat on the held AppModule
 * instance; get() takes the client from its provider on each call.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.backend.ChatApiClient;
import chat.CoreChat;

public final class ProfileSourceFactory implements Factory<CoreChat> {
  private final AppModule moduleProvider;

  private final Provider<ChatApiClient> dataProvider;

  public ProfileSourceFactory(AppModule moduleProvider, Provider<ChatApiClient> dataProvider) {
    this.moduleProvider = moduleProvider;
    this.dataProvider = dataProvider;
  }

  public static ProfileSourceFactory create(AppModule moduleProvider,
      Provider<ChatApiClient> dataProvider) {
    return new ProfileSourceFactory(moduleProvider, dataProvider);
  }

  public static CoreChat provideProfileSource(AppModule instance, ChatApiClient source) {
    // checkNotNullFromProvides turns a null CoreChat from the module into a NullPointerException
    // at provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreChat(source));
  }

  @Override
  public CoreChat get() {
    // The same module instance serves every call, and only the API client is fetched anew.
    return provideProfileSource(moduleProvider, dataProvider.get());
  }
}
