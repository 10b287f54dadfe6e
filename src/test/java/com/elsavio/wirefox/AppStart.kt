/*
 * Walks the app from its launcher intent through every activity it starts, then reports the final
 * screen. start hands each intent to launch, which first binds the VPN state service for
 * MainActivity. waitForNextActivity then settles the looper until a new intent appears or a dialog
 * shows. printTexts and save read the showing dialog's window if there is one, otherwise the
 * activity's.
 */
package com.elsavio.wirefox

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * The start (README "Start"), not a test: excluded from the normal run, run with -Dtest=AppStart.
 * Robolectric is the host: it creates App, opens the manifest's launcher activity, starts each
 * activity the app asks for from the recorded intent, then prints the texts the screen shows and
 * saves it as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // !! fails at once if the manifest declares no launcher activity.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = launch(intent)
        // the app routes itself; the host only starts what it asks for, until it stops asking
        while (true) {
            val next = waitForNextActivity(activity) ?: break
            // launch needs a concrete class name, so an intent without a component ends the walk.
            if (next.component == null) { println("-> $next (outside the app)"); break }
            intent = next
            activity = launch(intent)
        }
        println("== The screen shows ${activity.javaClass.simpleName} ==")
        // A dialog still showing sits on top of the activity, so its window is the one printed and
        // saved.
        val window = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: activity.window
        printTexts(window.decorView)
        save(window.decorView, File("target/start.png"))
        println("== Saved target/start.png ==")
    }

    private fun launch(intent: Intent): Activity {
        println("-> ${intent.component?.className}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        if (cls == MainActivity::class.java) {
            // the system creates the VPN library's service when MainActivity binds it
            bindStateService()
        }
        // setup runs create, start, postCreate, resume and visible in turn.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper until the activity starts another or a dialog shows (or 15 s pass). */
    private fun waitForNextActivity(activity: Activity): Intent? {
        // 30 rounds of 500 ms make the 15 s ceiling.
        repeat(30) {
            settle(500)
            // nextStartedActivity removes the intent it returns, so each started activity is
            // followed once.
            shadowOf(activity).nextStartedActivity?.let { return it }
            // A showing dialog waits for the user, so no further activity is expected.
            if (ShadowDialog.getLatestDialog()?.isShowing == true) return null
        }
        return null
    }

    private fun printTexts(view: View) {
        // Hidden views and all their children are skipped, so only texts on screen are printed.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private fun save(view: View, file: File) {
        // Uses the view's laid-out size, so it must run after layout.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
