package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.ChatMessage
import app.json.JsonLookup
import app.repository.ChatRepository
import app.ui.state.BaseViewModel
import logging.Logger
import pushcenter.PushCenter

/**
 * The support chat: its rows from the database, the chat page from the backend, sending texts and
 * pictures. Every accepted answer reloads the rows.
 */
class ChatViewModel(
    private val chatInteractor: ChatRepository,
    private val pushCenter: PushCenter
) : BaseViewModel() {

    private val messagesData = MutableLiveData<List<ChatMessage>>()
    val messages: LiveData<List<ChatMessage>>
        get() = messagesData

    /** The mobile_chat_enabled setting: "1" while the support chat takes messages. */
    private val chatEnabledData = MutableLiveData<Boolean>()
    val chatEnabled: LiveData<Boolean>
        get() = chatEnabledData

    init {
        addDisposable(chatInteractor.observeChatEvents().subscribe(
            { chatEnabledData.postValue(it == "1") },
            { Logger.error(it) }
        ))
        loadMessages()
    }

    private fun loadMessages() {
        addDisposable(chatInteractor.loadChatList().subscribe(
            { messagesData.postValue(it) },
            { Logger.error(it) }
        ))
    }

    private fun onResult(result: JsonLookup) {
        if (handleResult(result)) {
            loadMessages()
        }
    }

    private fun onError(e: Throwable) {
        publishError()
        Logger.error(e)
    }

    /** Loads the chat page from the backend; the chat counts as read. */
    fun refresh() {
        pushCenter.unreadChats.onNext(0)
        namedRequest("history") {
            addDisposable(executeNamedRequest(chatInteractor.observeChatHistory(), "history", ::onResult, ::onError))
        }
    }

    fun sendText(text: String) {
        // Blank messages are not sent.
        if (text.isBlank()) return
        publishUpdating()
        addDisposable(chatInteractor.sendText(text).subscribe(::onResult, ::onError))
    }

    /** Sends the picture stored at [imagePath]. */
    fun sendImage(imagePath: String) {
        publishUpdating()
        addDisposable(chatInteractor.sendCommand(imagePath).subscribe(::onResult, ::onError))
    }
}
