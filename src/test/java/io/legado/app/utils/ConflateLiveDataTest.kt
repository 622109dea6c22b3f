/*
 * Checks ConflateLiveData: two posts before the main looper runs leave only "b" in pendingValue,
 * and idling the looper delivers that value alone, so the forever observer never sees "a".
 */
package io.legado.app.utils

import android.os.Looper
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConflateLiveDataTest {

    @Test
    fun postedValueIsKeptAndReachesObserver() {
        val liveData = ConflateLiveData<String>()
        val seen = ArrayList<String>()
        liveData.observeForever(Observer { seen.add(it) })
        liveData.postValue("a")
        liveData.postValue("b")
        assertEquals("b", liveData.pendingValue)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("b"), seen)
    }
}
