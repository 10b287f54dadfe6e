/*
 * Shows one expandable row per country, each with its own nested StateServerAdapter given that
 * country. addList swaps in a new list and redraws every row. Each bind registers the row's
 * expansion layout in one shared collection that allows a single open panel, so opening one row
 * closes the rest. Tapping a row stores its position in the companion's expandedServer and toggles
 * its panel.
 */
package com.elsavio.wirefox.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection
import com.elsavio.wirefox.databinding.ServerViewItemBinding
import com.elsavio.wirefox.model.CountryModel

class ServerListAdapter(
    var activity: Activity,
    val isPremium: Boolean
) : RecyclerView.Adapter<ServerListAdapter.ServerHolder>() {

    /**
     * One collection for all rows of this adapter, which is what lets openOnlyOne close the other
     * panels when one opens.
     */
    private val expansionsCollection = ExpansionLayoutCollection()
    var serverList: ArrayList<CountryModel> = ArrayList()

    /**
     * Replaces rather than appends: passing an empty list clears the screen.
     */
    fun addList(arrayList: List<CountryModel>) {
        serverList.clear()
        serverList.addAll(arrayList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerHolder {
        return ServerHolder(
            ServerViewItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ServerHolder, position: Int) {
        val currentCountry = serverList[position]
        val binding = holder.binding

        binding.icon.text = serverList[position].emoji
        binding.name.text = serverList[position].country


        // A new nested adapter is made on every bind, so a recycled holder never keeps the
        // previous country's list.
        holder.adapter = StateServerAdapter(isPremium)
        holder.adapter?.addServer(currentCountry)

        binding.recyclerViewState.layoutManager = LinearLayoutManager(activity)
        binding.recyclerViewState.adapter = holder.adapter

        expansionsCollection.add(holder.binding.expansionLayout)
        expansionsCollection.openOnlyOne(true)


        // The badge follows the adapter-wide flag, so it is shown on every row or on none.
        if (isPremium) {
            binding.premium.visibility = View.VISIBLE
        } else {
            binding.premium.visibility = View.GONE
        }


        // The position is the one from bind time, and expandedServer lives in the companion, so
        // every instance of this adapter shares it.
        holder.binding.bg.setOnClickListener {
            expandedServer = position
            binding.expansionLayout.toggle(true)
        }
    }

    override fun getItemCount(): Int {
        return serverList.size
    }

    class ServerHolder(var binding: ServerViewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var adapter: StateServerAdapter? = null
    }

    companion object {
        // Position of the last tapped server row, -1 when none
        var expandedServer: Int = -1
    }
}
