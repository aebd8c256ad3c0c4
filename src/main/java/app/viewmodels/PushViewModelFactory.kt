/*
 * Builds ChatViewModel from a ChatRepository and a PushCenter, giving every instance it creates
 * the same two objects.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pushcenter.PushCenter
import app.repository.ChatRepository
import app.viewmodel2.ChatViewModel

class PushViewModelFactory (
        private val interactor: ChatRepository,
        private val pushCenter: PushCenter
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Serves only ChatViewModel or its supertypes, passing the repository first and the
        // PushCenter second. Any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ChatViewModel::class.java)) {
            return ChatViewModel(interactor, pushCenter) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
