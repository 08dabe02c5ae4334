/*
 * Wraps MutableLiveData so each set value is delivered at most once: setting raises a pending
 * flag, and the first wrapped observer to run clears it and passes the value on.
 */
package co.kr.norsaro.commu.cyberapp.util

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private var TAG = "SingleLiveEvent"
    }

    private val pending: AtomicBoolean = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // More observers may register, but only the one that wins the flag receives each value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Use this to trigger the event without a value.
     */
    fun call() {
        // Goes through setValue, so the observer receives null.
        value = null
    }
}
