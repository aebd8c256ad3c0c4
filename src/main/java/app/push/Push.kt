package app.push

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.notify.BasePushNotifier
import com.google.firebase.messaging.RemoteMessage

/**
 * One kind of push: [accepts] picks its messages, [parse] reads one, [deliver] shows it through
 * [getChannel] and posts it to [events] for the screens that follow it.
 */
abstract class Push<T> {

    /** Told of every push of this handler that was shown, opened or dismissed. */
    fun interface Listener {
        fun onPushHandled(message: Any?)
    }

    private val eventData = MutableLiveData<T>()
    val events: LiveData<T> get() = eventData

    private var listener: Listener = Listener { }

    /** The extra that a tapped notification's intent carries: the hash of the data it showed. */
    val extraKey: String get() = javaClass.name

    private val shown = HashMap<Long, T>()

    abstract fun accepts(message: RemoteMessage): Boolean

    abstract fun parse(message: RemoteMessage): T?

    abstract fun getChannel(): BasePushNotifier<T>

    open fun setContext(context: Context) {}

    open fun deliver(data: T) {
        prepare(data)
        getChannel().notify(data, this)
        onPushShown(data)
    }

    /** Parses the message and delivers it; null when it could not be read. */
    fun handle(message: RemoteMessage): T? = parse(message)?.also { deliver(it) }

    protected fun prepare(data: T) {
        shown[data.hashCode().toLong()] = data
        eventData.postValue(data)
    }

    /** A tapped notification of this kind hands its data on again. */
    fun handleIntent(intent: Intent) {
        shown.remove(intent.getLongExtra(extraKey, 0))?.let { onPushClicked(it) }
    }

    protected fun rememberMessage(data: T) = prepare(data)

    open fun onPushShown(message: T) {}

    open fun onPushClicked(message: T) = prepare(message)

    open fun onPushDismissed(message: T) {}

    fun setPushListener(listener: Listener) {
        this.listener = listener
    }

    protected fun getPushListener(): Listener = listener
}
