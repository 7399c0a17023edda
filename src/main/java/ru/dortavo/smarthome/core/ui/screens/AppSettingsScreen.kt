package ru.dortavo.smarthome.core.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen

/** The system "App info" page of this app, where the user can change its permissions. */
class AppSettingsScreen : AppScreen() {
    override fun getActivityIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
