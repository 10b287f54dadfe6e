/*
 * Drives the split-tunnel screen and its stores under Robolectric. Packages are installed into the
 * shadow package manager, the activity is built, and rows are read back by forcing a measure and
 * layout of its RecyclerView. Selection lives in the SELECTED_APPS preference, which row switches
 * or PrefUtil can change, and the tests check that rows and the adapter's appSelected follow it.
 * The mode dialog writes tunnel-type, and the Room repository is checked through the view model's
 * LiveData. settle lets loads and writes finish on later looper turns.
 */
package com.elsavio.wirefox

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavio.wirefox.adapter.SplitTunnelAdapter
import com.elsavio.wirefox.database.TunnelDatabse
import com.elsavio.wirefox.dialogs.TunnelOptionDialog
import com.elsavio.wirefox.model.AppModel
import com.elsavio.wirefox.model.viewmodel.TunnelRepo
import com.elsavio.wirefox.model.viewmodel.TunnelViewModel
import com.elsavio.wirefox.util.PrefUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.strongswan.android.data.VpnProfile.SelectedAppsHandling
import java.util.SortedSet
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class SplitTunnelTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * nonLocalizedLabel is the name a row shows, and flags such as FLAG_SYSTEM go onto the
     * ApplicationInfo.
     */
    private fun install(pkg: String, label: String, flags: Int = 0) {
        val info = ApplicationInfo().also { it.packageName = pkg; it.nonLocalizedLabel = label; it.flags = flags }
        shadowOf(app.packageManager).installPackage(PackageInfo().also { it.packageName = pkg; it.applicationInfo = info })
    }

    /** Lays the list out again and returns (name, switch) of each row on screen. */
    private fun rows(recycler: RecyclerView): List<Pair<String, Switch>> {
        // A RecyclerView creates child views only when it is measured and laid out, so this forces
        // a fixed 1080 by 4000 pixel pass; rows beyond that height would be missing from the
        // result.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).map { i ->
            val row = recycler.getChildAt(i)
            row.findViewById<TextView>(R.id.appName).text.toString() to row.findViewById<Switch>(R.id.selectz)
        }
    }

    private fun names(recycler: RecyclerView) = rows(recycler).map { it.first }

    private fun storedApps() = PrefUtil.getString(PrefUtil.SELECTED_APPS)

    @Test
    fun screenListsSelectedFirstFiltersAndStoresToggles() {
        // Zulu Chat sorts last by name and is a system app, yet it is stored as selected below, so
        // it must be listed and must come first.
        install("org.alpha.maps", "Alpha Maps")
        install("org.beta.mail", "Beta Mail")
        install("org.zulu.chat", "Zulu Chat", ApplicationInfo.FLAG_SYSTEM)
        // commit writes synchronously, so the selection is stored before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(PrefUtil.SELECTED_APPS, "org.zulu.chat,").commit()
        Robolectric.buildActivity(SplitTunnelingActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val recycler = activity.findViewById<RecyclerView>(R.id.appRecycler)
            settle(1000)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.progress).visibility)
            assertEquals(View.VISIBLE, recycler.visibility)
            // The selected (system) app first, then the rest by name; switches show the selection.
            val shown = rows(recycler).filter { it.first in setOf("Alpha Maps", "Beta Mail", "Zulu Chat") }
            // Any other packages the package manager reports may also be rows, hence the filter to
            // these three names above.
            assertEquals(listOf("Zulu Chat", "Alpha Maps", "Beta Mail"), shown.map { it.first })
            assertEquals(listOf(true, false, false), shown.map { it.second.isChecked })

            // Search bar toggles; the query filters by name whatever its case; clearing shows all.
            val total = recycler.adapter!!.itemCount
            val searchView = activity.findViewById<View>(R.id.searchView)
            val queryBox = activity.findViewById<TextView>(R.id.queryBox)
            activity.findViewById<View>(R.id.search).performClick()
            assertEquals(View.VISIBLE, searchView.visibility)
            // No settle is needed: the filter applies as the text changes.
            queryBox.text = "Mail"
            assertEquals(listOf("Beta Mail"), names(recycler))
            queryBox.text = ""
            // total was read before searching, while the adapter held every row.
            assertEquals(total, names(recycler).size)
            activity.findViewById<View>(R.id.search).performClick()
            assertEquals(View.GONE, searchView.visibility)

            // Back first clears the query and hides the bar, then closes.
            activity.findViewById<View>(R.id.search).performClick()
            queryBox.text = "zulu"
            activity.onBackPressed()
            assertEquals("", queryBox.text.toString())
            assertEquals(View.GONE, searchView.visibility)
            assertFalse(activity.isFinishing)

            // Toggles are stored; rows follow the stored selection even after a garbage collection.
            System.gc()
            // Alpha Maps starts off, so this click selects it.
            rows(recycler).first { it.first == "Alpha Maps" }.second.performClick()
            // a row rebound before the write lands still shows the toggle
            recycler.adapter!!.notifyDataSetChanged()
            assertTrue(rows(recycler).first { it.first == "Alpha Maps" }.second.isChecked)
            settle(300)
            // Zulu Chat starts selected, so this click clears it.
            rows(recycler).first { it.first == "Zulu Chat" }.second.performClick()
            settle(300)
            // Starting from "org.zulu.chat,", adding Alpha Maps and removing Zulu Chat leaves
            // "org.alpha.maps,", with each entry ending in a comma.
            assertEquals("org.alpha.maps,", storedApps())
            // This write goes around the screen. After the settle, the adapter and the Beta Mail
            // switch both show it, so the screen follows stored changes made elsewhere.
            PrefUtil.addTunnelApp("org.beta.mail")
            settle(300)
            val selected = (recycler.adapter as SplitTunnelAdapter).appSelected
            assertTrue(selected.containsAll(listOf("org.alpha.maps", "org.beta.mail")))
            assertFalse("org.zulu.chat" in selected)
            assertEquals(mapOf("Alpha Maps" to true, "Beta Mail" to true, "Zulu Chat" to false),
                rows(recycler).filter { it.first in setOf("Alpha Maps", "Beta Mail", "Zulu Chat") }
                    .associate { it.first to it.second.isChecked })

            // With the search bar closed, back is no longer consumed and the activity finishes.
            activity.onBackPressed()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun optionDialogPreselectsAndStoresTheMode() {
        Robolectric.buildActivity(SplitTunnelingActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // single() fails if no dialog or more than one is attached, so reopening is valid only
            // after the last one is dismissed.
            fun open(): DialogFragment {
                activity.findViewById<View>(R.id.options).performClick()
                settle(200)
                return activity.supportFragmentManager.fragments.filterIsInstance<TunnelOptionDialog>().single()
            }
            var dialog = open().dialog!!
            val include = dialog.findViewById<RadioButton>(R.id.includeApps)
            val exclude = dialog.findViewById<RadioButton>(R.id.excludeApps)
            // An empty tunnel-type shows as exclude, just as getSelectedApps below treats it.
            assertTrue(exclude.isChecked)
            assertEquals("", PrefUtil.getString("tunnel-type"))
            include.performClick()
            assertEquals("include", PrefUtil.getString("tunnel-type"))
            assertEquals(SelectedAppsHandling.SELECTED_APPS_ONLY, PrefUtil.getTunnelType())
            exclude.performClick()
            assertEquals("exclude", PrefUtil.getString("tunnel-type"))
            assertEquals(SelectedAppsHandling.SELECTED_APPS_EXCLUDE, PrefUtil.getTunnelType())
            dialog.findViewById<View>(R.id.cancel).performClick()
            settle(200)
            assertFalse(dialog.isShowing)
            assertTrue(activity.supportFragmentManager.fragments.none { it is TunnelOptionDialog })

            // The type is stored before reopening, so the new dialog reads it as it opens.
            PrefUtil.setTunnelType("include")
            dialog = open().dialog!!
            assertTrue(dialog.findViewById<RadioButton>(R.id.includeApps).isChecked)
        }
    }

    @Test
    fun roomStoreShowsInsertedSelectedAppsUntilDeleted() {
        // threads asking at once all get the one database
        val start = CountDownLatch(1)
        // The pool has as many threads as tasks, so all four wait at the latch together and call
        // getDatabase at once when it opens. With fewer threads the calls would run one after
        // another and never race.
        val pool = Executors.newFixedThreadPool(4)
        val asked = (1..4).map { pool.submit(Callable { start.await(); TunnelDatabse.getDatabase(app) }) }
        start.countDown()
        assertEquals(1, asked.map { it.get() }.toSet().size)
        val repo = TunnelRepo(asked[0].get().appDao())
        val model = TunnelViewModel.TunnelViewModelFactory(repo).create(TunnelViewModel::class.java)
        var apps: List<AppModel>? = null
        var plain: String? = null
        // observeForever makes these observers active without a lifecycle owner, so the LiveData
        // delivers its updates into the two locals.
        model.selectedApps.observeForever { apps = it }
        model.selectedPlain.observeForever { plain = it }
        fun appModel(pkg: String, selected: Boolean) =
            AppModel().also { it.pname = pkg; it.appname = pkg; it.isSelected = selected }
        val maps = appModel("org.alpha.maps", true)
        runBlocking {
            model.insert(maps)
            model.insert(appModel("org.beta.mail", true))
            // This app is stored unselected, so it must appear in neither selectedApps nor
            // selectedPlain.
            model.insert(appModel("org.zulu.chat", false))
        }
        settle(1000)
        assertEquals(listOf("org.alpha.maps", "org.beta.mail"), apps!!.map { it.pname }.sorted())
        assertEquals(setOf("org.alpha.maps", "org.beta.mail"), plain!!.split(",").toSet())
        runBlocking { model.delete(maps) }
        settle(1000)
        assertEquals(listOf("org.beta.mail"), apps!!.map { it.pname })
        // With one package left there is no comma at all, unlike the SELECTED_APPS preference,
        // where every entry ends in one.
        assertEquals("org.beta.mail", plain)
    }

    @Test
    fun selectedAppsRules() {
        Robolectric.buildActivity(SplitTunnelingActivity::class.java).setup().use {
            // Writes both preferences and returns what getSelectedApps derives from them, as a
            // sorted set.
            fun selected(stored: String, type: String): SortedSet<String> {
                PrefUtil.setSelectedApps(stored)
                PrefUtil.setTunnelType(type)
                return PrefUtil.getSelectedApps()
            }
            // Nothing selected: two placeholders; exclude mode (also when unset) adds the app itself.
            assertEquals(sortedSetOf("com.elsavio.wirefox", "com.test", "wire.foloat"), selected("", ""))
            assertEquals(sortedSetOf("com.test", "wire.foloat"), selected("", "include"))
            // Stored entries end in commas; duplicates collapse; include mode drops the app itself.
            assertEquals(sortedSetOf("", "a.b", "c.d", "com.elsavio.wirefox"), selected("c.d,a.b,c.d,", "exclude"))
            // In the exclude case above, "c.d,a.b,c.d," yields c.d, a.b, c.d and an empty entry
            // after the last comma. That gives {"", a.b, c.d} plus the app's package and no
            // placeholders. Here the stored app package is removed, leaving "" and a.b.
            assertEquals(sortedSetOf("", "a.b"), selected("com.elsavio.wirefox,a.b,", "include"))
        }
    }
}
