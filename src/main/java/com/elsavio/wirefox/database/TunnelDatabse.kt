/*
 * Builds one Room database holding the apps table and hands out its DAO. getDatabase creates it
 * lazily on the first call and returns that same instance afterwards.
 */
package com.elsavio.wirefox.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.elsavio.wirefox.model.AppModel

@Database(entities = [AppModel::class], version = 1, exportSchema = false)
abstract class TunnelDatabse : RoomDatabase() {
    abstract fun appDao(): AppDao

    companion object {
        @Volatile
        private var INSTANCE: TunnelDatabse? = null
        fun getDatabase(context: Context): TunnelDatabse {
            // Lock-free fast path: the volatile read makes an instance built on another thread
            // visible here.
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                // Uses the application context so the shared database never keeps an activity
                // alive.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    TunnelDatabse::class.java,
                    "tunneling_app_filter"
                ).build()
                INSTANCE = instance
                return instance
            }
        }

    }
}
