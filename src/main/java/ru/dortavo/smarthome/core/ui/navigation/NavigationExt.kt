/*
 * Helpers for passing data into screens: requireData reads the Parcelable stored under
 * Extras.DATA_KEY, and wrapScreen adapts a Cicerone screen into an AppScreen whose fragment
 * carries a request code.
 */
package ru.dortavo.smarthome.core.ui.navigation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.terrakok.cicerone.android.support.SupportAppScreen

inline fun<reified T : Parcelable> Bundle?.requireData(block: (T) -> Unit) {
    this?.let {
        // On TIRAMISU and above the typed getParcelable is used; older versions use the untyped
        // call, with T taken from the reified type.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getParcelable(Extras.DATA_KEY, T::class.java)
        } else {
            it.getParcelable(Extras.DATA_KEY)
        }
        // block runs only when the bundle is non-null and a value exists under the key; otherwise
        // nothing happens.
        data?.let(block)
    }
}

fun SupportAppScreen.wrapScreen(requestCode: Int, requestCodeKey: String): AppScreen {
    val screen = this
    return object : AppScreen() {
        override fun getScreenKey(): String {
            return screen.screenKey
        }

        override fun getFragment(): Fragment? {
            // The request code is put on each getFragment call; a null fragment stays null and
            // nothing is stored.
            return screen.fragment?.withArguments {
                it.putInt(requestCodeKey, requestCode)
            }
        }

        override fun getActivityIntent(context: Context): Intent? {
            return screen.getActivityIntent(context)
        }
    }
}
