package io.legado.app.utils

import androidx.lifecycle.LiveData

/**
 * LiveData that keeps the most recently posted value
 */
class ConflateLiveData<T>() : LiveData<T>()  {

    var pendingValue: T? = null

    @Synchronized
    public override fun postValue(value: T) {
        // Set before posting, so it is visible before main-thread delivery.
        pendingValue = value
        super.postValue(value)
    }
}
