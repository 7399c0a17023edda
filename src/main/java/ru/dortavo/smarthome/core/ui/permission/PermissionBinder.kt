/*
 * Declares a hook for attaching permission handling to an activity.
 */
package ru.dortavo.smarthome.core.ui.permission

import androidx.appcompat.app.AppCompatActivity

interface PermissionBinder {
    fun bind(activity: AppCompatActivity)
}
