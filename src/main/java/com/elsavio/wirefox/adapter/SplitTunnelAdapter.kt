/*
 * Lists apps, each with a switch showing whether its package name is in appSelected. Toggling a
 * switch updates appSelected at once and then saves the change through PrefUtil in a coroutine on
 * applicationScope. addList and addSelectedList replace their data and redraw every row.
 */
package com.elsavio.wirefox.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elsavio.wirefox.databinding.AppItemBinding
import com.elsavio.wirefox.model.AppModel
import com.elsavio.wirefox.util.PrefUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.SortedSet

/**
 * The caller's set is changed in place, so the caller sees each toggle without a callback.
 */
class SplitTunnelAdapter(val appSelected: SortedSet<String>) :
    RecyclerView.Adapter<SplitTunnelAdapter.AppHolder>() {

    private var appList: MutableList<AppModel> = mutableListOf()
    /**
     * SupervisorJob keeps a failed write from cancelling later ones; with no dispatcher given,
     * launches run on Dispatchers.Default.
     */
    val applicationScope = CoroutineScope(SupervisorJob())

    fun addList(list: List<AppModel>) {
        appList.clear()
        appList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The same set is cleared and refilled, so callers holding appSelected keep a valid reference.
     */
    fun addSelectedList(list: SortedSet<String>) {
        appSelected.clear()
        appSelected.addAll(list)
        notifyDataSetChanged()
    }


    class AppHolder(var binding: AppItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder {
        return AppHolder(
            AppItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        val currentApp = appList[position]
        val binding = holder.binding

        binding.appName.text = currentApp.appname
        binding.appIco.setImageDrawable(currentApp.icon)
        // Removing the listener first stops the isChecked assignment below from firing the
        // listener left over from this holder's earlier row, which would save a toggle for that
        // row's package.
        holder.binding.selectz.setOnCheckedChangeListener(null)
        // The lookup uses the set's ordering to compare package names.
        holder.binding.selectz.isChecked = appSelected.contains(currentApp.pname)
        holder.binding.selectz.setOnCheckedChangeListener { _, isChecked ->
            // appSelected follows at once, so a row rebound before the write lands shows the toggle.
            if (isChecked) {
                appSelected.add(currentApp.pname)
                applicationScope.launch {
                    PrefUtil.addTunnelApp(currentApp.pname)
                }
            } else {
                appSelected.remove(currentApp.pname)
                applicationScope.launch {
                    PrefUtil.removeTunnelApp(currentApp.pname)
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return appList.size
    }


}
