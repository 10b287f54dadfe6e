/*
 * Shared test setup: one API replacement per JVM, a helper that makes the VPN state service
 * bindable, and the AppTest base class. AppTest's @Before touches the server, which starts it and
 * resets its injected failures before any screen opens.
 */
package com.elsavio.wirefox

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.strongswan.android.logic.VpnStateService
import vpnapi.ApiServer
import java.time.Duration

/** The API replacement on a free loopback port, shared by every test of this JVM. */
object TestApi {
    /**
     * Port 0 takes a free port; on first access, its base URL becomes the wirefox.api.url system
     * property.
     */
    val server: ApiServer by lazy {
        ApiServer.start(0).also { System.setProperty("wirefox.api.url", it.baseUrl()) }
    }
}

/**
 * Creates the VPN library's state service for the screen that binds it, as the system would:
 * Robolectric does not create bound services by itself.
 */
fun bindStateService(): VpnStateService {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(VpnStateService::class.java).create().get()
    // Maps the component name to this instance's binder, so later bindService calls reach it.
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, VpnStateService::class.java), service.onBind(Intent()))
    return service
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
        // The system creates the manifest's content providers (Firebase's init, the crash screen's)
        // as the app starts; Robolectric leaves that to the test.
        val app = RuntimeEnvironment.getApplication()
        // Each manifest provider is created by class name under its declared authority.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        ShadowChoreographer.setPaused(true)
        TestApi.server.clearFailures()
    }

    @After
    fun stopHost() = stopKoin()

    /** Runs the main looper for a while, so that answers of the API replacement arrive. */
    fun settle(millis: Long = 2000) {
        // Each step moves the fake clock 100 ms and sleeps 20 ms of real time for other threads.
        // millis is cut to whole steps, so 250 gives 200 ms and 50 gives none.
        repeat((millis / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until the condition holds, for at most 30 s (the API replacement answers on other threads). */
    fun settleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) settle(100)
        // The condition is checked once more here, so running out of the 30 s fails the test.
        assertTrue(condition())
    }
}
