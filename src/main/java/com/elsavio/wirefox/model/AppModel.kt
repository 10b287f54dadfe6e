/*
 * Room entity for one row of the apps table, keyed by package name, with a selection flag beside
 * the app name.
 */
package com.elsavio.wirefox.model

import android.graphics.drawable.Drawable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * An installed app in the split-tunnel store; the icon is loaded from the package manager and
 * never stored.
 */
@Entity(tableName = "apps")
class AppModel {
    @PrimaryKey
    @JvmField
    var pname: String = ""

    @JvmField
    var appname: String = ""

    /**
     * The Kotlin name differs from the column, so queries must name is_selected.
     */
    @ColumnInfo(name = "is_selected")
    @JvmField
    var isSelected: Boolean = false

    @Ignore
    @JvmField
    var icon: Drawable? = null
}
