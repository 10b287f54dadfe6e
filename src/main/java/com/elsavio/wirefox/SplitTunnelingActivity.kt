/*
 * Lists installed apps for split tunneling, with a search box the user can show and hide to narrow
 * the list. The adapter starts with the saved selection and gets the full app list once AppUtils
 * finishes loading. It is refreshed whenever the stored selection changes, through the preference
 * listener. Typing swaps the adapter contents for filtered results, and back dismisses search
 * before it leaves the screen.
 */
package com.elsavio.wirefox

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavio.wirefox.adapter.SplitTunnelAdapter
import com.elsavio.wirefox.databinding.ActivitySplitTunnelingBinding
import com.elsavio.wirefox.dialogs.TunnelOptionDialog
import com.elsavio.wirefox.util.ActivityUtil
import com.elsavio.wirefox.util.AppUtils
import com.elsavio.wirefox.util.PrefUtil

class SplitTunnelingActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplitTunnelingBinding
    private lateinit var adapter: SplitTunnelAdapter
    // Preferences hold their listeners weakly; this field keeps the one registered below alive.
    private lateinit var selectionListener: SharedPreferences.OnSharedPreferenceChangeListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplitTunnelingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter is created with the saved selection before any apps are loaded, so
        // selections are already known when the list arrives.
        adapter = SplitTunnelAdapter(PrefUtil.getSelectedApps())

        // The recycler stays hidden behind the progress indicator until loading completes; a null
        // result still reveals the list, empty.
        AppUtils(this) {
            binding.appRecycler.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE
            binding.appRecycler.adapter = adapter
            it?.let { it1 -> adapter.addList(it1) }
        }.load(true)



        binding.options.setOnClickListener {
            TunnelOptionDialog().show(this)
        }

        binding.appRecycler.layoutManager = LinearLayoutManager(this)

        binding.backBtn.setOnClickListener { ActivityUtil.finish(this) }

        binding.search.setOnClickListener {
            if (binding.searchView.visibility == View.VISIBLE) {
                binding.searchView.visibility = View.GONE
            } else binding.searchView.visibility = View.VISIBLE
        }

        // Any write to the selected-apps key pushes the fresh selection into the adapter; changes
        // to other keys are ignored.
        selectionListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == PrefUtil.SELECTED_APPS) {
                val selectedList = PrefUtil.getSelectedApps()
                adapter.addSelectedList(selectedList)
            }
        }
        PrefUtil.init().registerOnSharedPreferenceChangeListener(selectionListener)

        binding.queryBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

                // Non-empty text replaces the adapter contents with the matches from
                // AppUtils.filter; an empty box restores the full cached list AppUtils.apps.
                if (p0.isNotEmpty()) {
                    val result = AppUtils.filter(p0.toString())
                    adapter.addList(result)
                }

                if (p0.isEmpty()) {
                    adapter.addList(AppUtils.apps)
                }

            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }


    override fun onBackPressed() {
        // Back closes search first: clearing the text fires onTextChanged with empty text, which
        // restores the full list, so a second press is needed to leave.
        if (binding.queryBox.text.isNotEmpty() || binding.searchView.visibility == View.VISIBLE) {
            binding.queryBox.text.clear()
            binding.searchView.visibility = View.GONE
        } else
            ActivityUtil.finish(this)
    }
}
