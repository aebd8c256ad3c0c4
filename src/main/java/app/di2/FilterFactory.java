package app.di2;

import h8.c_2;
import h8.f_2;
import notifications.PushCenter;
import app.repository.ChatRepository;
import s9.a_2;
import app.viewmodels.PushViewModelFactory;

/**
 * Despite its name, this supplies PushViewModelFactory through
 * ChatPresenterModule.INSTANCE.createChatPresenter, combining the ChatRepository with the
 * PushCenter.
 */
public final class FilterFactory implements c_2<PushViewModelFactory> {
    private final a_2<ChatRepository> chatRepositoryProvider;
    private final a_2<PushCenter> pushCenterProvider;
    public FilterFactory(a_2<ChatRepository> chatRepositoryProvider, a_2<PushCenter> pushCenterProvider) {
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.pushCenterProvider = pushCenterProvider;
    }
    public static FilterFactory create(a_2<ChatRepository> chatRepositoryProvider, a_2<PushCenter> pushCenterProvider) {
        return new FilterFactory(chatRepositoryProvider, pushCenterProvider);
    }
    /**
     * The chat repository comes first and the push center second, matching createChatPresenter.
     */
    public static PushViewModelFactory provideFilter(ChatRepository chatRepository, PushCenter pushCenter) {
        return f_2.e(ChatPresenterModule.INSTANCE.createChatPresenter(chatRepository, pushCenter));
    }
    @Override
    public PushViewModelFactory get() {
        return provideFilter(this.chatRepositoryProvider.get(), this.pushCenterProvider.get());
    }
}
