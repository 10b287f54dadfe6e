/*
 * Exposes the Room queries for the apps table: a live Flow of the rows flagged as selected, delete
 * by entity, and a bulk insert that overwrites any row with a clashing key.
 */
package com.elsavio.wirefox.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elsavio.wirefox.model.AppModel
import kotlinx.coroutines.flow.Flow

@Dao
interface AppDao {
    @Query("SELECT * FROM apps WHERE is_selected = 1")
    fun getSelected(): Flow<List<AppModel>>

    @Delete
    fun delete(appModel: AppModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg appModel: AppModel)
}
