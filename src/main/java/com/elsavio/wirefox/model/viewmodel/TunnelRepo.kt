/*
 * Thin wrapper over AppDao that exposes the selected-app Flow and forwards insert and delete,
 * which must be called from a coroutine.
 */
package com.elsavio.wirefox.model.viewmodel

import com.elsavio.wirefox.database.AppDao
import com.elsavio.wirefox.model.AppModel
import kotlinx.coroutines.flow.Flow

class TunnelRepo(val appDao: AppDao) {


    val selectedApp: Flow<List<AppModel>> = appDao.getSelected()

    suspend fun insert(appModel: AppModel) {
        appDao.insertAll(appModel)
    }
    suspend fun delete(appModel: AppModel){
        appDao.delete(appModel)
    }

}
