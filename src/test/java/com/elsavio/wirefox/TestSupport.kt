package com.elsavio.wirefox

import android.os.Looper
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import vpnapi.ApiServer
import java.time.Duration

/** The API replacement on a free loopback port, shared by every test of this JVM. */
object TestApi {
    val server: ApiServer by lazy {
        ApiServer.start(0).also { System.setProperty("wirefox.api.url", it.baseUrl()) }
    }
}

/**
 * Base of the app's tests: the API replacement is up before any screen opens, animation frames
 * (the splash logo pulses forever) come only as the clock moves, and Koin, which App starts, stops
 * after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun startHost() {
        ShadowChoreographer.setPaused(true)
        TestApi.server.clearFailures()
    }

    @After
    fun stopHost() = stopKoin()

    /** Runs the main looper for a while, so that answers of the API replacement arrive. */
    fun settle(millis: Long = 2000) {
        repeat((millis / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
