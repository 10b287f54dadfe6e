/*
 * Checks start-up under Robolectric: App is the application and has started Koin, and an opened
 * splash screen shows its logo and is the activity App.activityManager reports.
 */
package com.elsavio.wirefox

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class StartTest : AppTest() {
    @Test
    fun appStartsKoinAndSplashShowsItsLayout() {
        assertSame(App::class.java, RuntimeEnvironment.getApplication().javaClass)
        assertNotNull(GlobalContext.getOrNull())
        Robolectric.buildActivity(SplashScreen::class.java).setup().use { controller ->
            val activity = controller.get()
            assertNotNull(activity.findViewById(R.id.logo))
            assertSame(activity, App.activityManager.activity)
        }
    }
}
