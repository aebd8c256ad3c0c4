/*
 * Dagger factory producing a PushViewModelFactory from a ChatRepository and a PushCenter. Both are
 * resolved from providers on each get() and handed to
 * ChatPresenterModule.INSTANCE.createChatPresenter in that order.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pushcenter.PushCenter;
import app.repository.ChatRepository;
import javax.inject.Provider;
import app.viewmodels.PushViewModelFactory;

public final class FilterFactory implements Factory<PushViewModelFactory> {
    private final Provider<ChatRepository> chatRepositoryProvider;
    private final Provider<PushCenter> pushCenterProvider;
    public FilterFactory(Provider<ChatRepository> chatRepositoryProvider, Provider<PushCenter> pushCenterProvider) {
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.pushCenterProvider = pushCenterProvider;
    }
    public static FilterFactory create(Provider<ChatRepository> chatRepositoryProvider, Provider<PushCenter> pushCenterProvider) {
        return new FilterFactory(chatRepositoryProvider, pushCenterProvider);
    }
    /**
     * Static form used when the component already has both dependencies; a null from
     * createChatPresenter throws NullPointerException.
     */
    public static PushViewModelFactory provideFilter(ChatRepository chatRepository, PushCenter pushCenter) {
        return Preconditions.checkNotNullFromProvides(ChatPresenterModule.INSTANCE.createChatPresenter(chatRepository, pushCenter));
    }
    @Override
    public PushViewModelFactory get() {
        return provideFilter(this.chatRepositoryProvider.get(), this.pushCenterProvider.get());
    }
}
