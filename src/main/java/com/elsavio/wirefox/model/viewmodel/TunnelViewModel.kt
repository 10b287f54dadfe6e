/*
 * Exposes the database's selected apps to the UI as LiveData and runs inserts and deletes on the
 * IO dispatcher through TunnelRepo. The nested factory builds the view model with its repository,
 * since ViewModelProvider cannot supply that constructor argument by itself.
 */
package com.elsavio.wirefox.model.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.elsavio.wirefox.model.AppModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TunnelViewModel(private val tunnelRepo: TunnelRepo) : ViewModel() {


    /**
     * Using LiveData and caching what get returns has several benefits:
     *  - We can put an observer on the data (instead of polling for changes) and only update the
     *    UI when the data actually changes.
     *  - Repository is completely separated from the UI through the ViewModel.
     */
    val selectedApps: LiveData<List<AppModel>> = tunnelRepo.selectedApp.asLiveData()
    /**
     * Maps each list to its package names joined by commas: two apps "a" and "b" give "a,b", and
     * an empty list gives an empty string. This creates a second LiveData that collects the same
     * Flow separately.
     */
    val selectedPlain: LiveData<String> = tunnelRepo.selectedApp.asLiveData().map {
        it.joinToString(",") { i -> i.pname }
    };


    suspend fun insert(appModel: AppModel) = withContext(Dispatchers.IO) {
        tunnelRepo.insert(appModel)
        System.out.print(arrayListOf("anna", "boris", "test", "carla").joinToString(",") { it + "," })
    }
    suspend fun delete(appModel: AppModel) = withContext(Dispatchers.IO) {
        tunnelRepo.delete(appModel);
    }


    class TunnelViewModelFactory(private val repository: TunnelRepo) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class that TunnelViewModel can be assigned to receives a
            // TunnelViewModel; any other class throws.
            if (modelClass.isAssignableFrom(TunnelViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TunnelViewModel(repository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
