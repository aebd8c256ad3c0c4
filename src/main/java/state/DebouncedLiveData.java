package state;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData that passes on only the last of the values set within the delay of each other, on the
 * main thread (so it may be set from any thread).
 */
public class DebouncedLiveData<T> extends MutableLiveData<T> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long delayMs;
    private Runnable pending;

    public DebouncedLiveData(long delayMs) {
        this.delayMs = delayMs;
    }

    @Override
    public synchronized void setValue(T value) {
        if (pending != null) handler.removeCallbacks(pending);
        pending = () -> super.setValue(value);
        handler.postDelayed(pending, delayMs);
    }

    @Override
    public void postValue(T value) {
        setValue(value);
    }
}
