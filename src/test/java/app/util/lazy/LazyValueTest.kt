package app.util.lazy

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.concurrent.CountDownLatch

/** The value is made once, also when two threads ask for it at the same time. */
class LazyValueTest {

    @Test
    fun twoThreadsAskingAtOnceGetTheOneValue() {
        val creating = CountDownLatch(1)
        val release = CountDownLatch(1)
        var created = 0
        val lazy = object : LazyValue<Any>() {
            override fun create(): Any {
                created++
                creating.countDown()
                release.await()
                return Any()
            }
        }
        var first: Any? = null
        val t1 = Thread { first = lazy.getOrInit() }.apply { start() }
        creating.await()
        var second: Any? = null
        val t2 = Thread { second = lazy.getOrInit() }.apply { start() }
        // the second thread found no value and waits for the lock that the first one holds
        while (t2.state != Thread.State.BLOCKED) Thread.sleep(1)
        release.countDown()
        t1.join()
        t2.join()
        assertEquals(1, created)
        assertSame(first, second)
    }
}
