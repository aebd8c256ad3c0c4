package state

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that passes a value on only after [delayMs] without a newer one: of values
 * set in quick succession, observers get the last.
 */
class DebouncedLiveData<T>(private val delayMs: Long) : MutableLiveData<T>() {

    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    override fun setValue(value: T) {
        pending?.let { handler.removeCallbacks(it) }
        pending = Runnable { super.setValue(value) }.also { handler.postDelayed(it, delayMs) }
    }

    override fun postValue(value: T) {
        handler.post { setValue(value) }
    }
}
