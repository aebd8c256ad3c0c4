/*
 * Builds the push view-model factory from a chat repository and a push center, keeping no state.
 */
package app.di2

import app.repository.ChatRepository
import app.viewmodels.PushViewModelFactory
import pushcenter.PushCenter

object ChatPresenterModule {

    fun createChatPresenter(chatRepository: ChatRepository, pushCenter: PushCenter) = PushViewModelFactory(chatRepository, pushCenter)
}
