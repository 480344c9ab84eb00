package app.cache.memory

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimedCacheTest {

    @Test
    fun anEntryIsHandedOutOnceAndAllAreClearedEightSecondsAfterTheLastWrite() {
        val cache = TimedCache.getInstance()
        cache.put("page", 1)
        assertEquals(1, cache.get("page"))
        assertNull(cache.get("page"))

        cache.put("kept", 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        cache.put("later", 3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        Thread.sleep(200)
        assertEquals(2, cache.get("kept"))

        cache.put("gone", 4)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        Thread.sleep(200)
        assertNull(cache.get("gone"))
        assertNull(cache.get("later"))
    }
}
