/*
 * Gives the fragment the content holder's content and sync through delegation, and passes the
 * screen's Parcelable arguments on to the holder. Arguments are read from the bundle under the key
 * "data".
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about

import android.os.Build
import android.os.Bundle
import com.xwray.groupie.Group
import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.DoorOpenerScreens

class DoorOpenerAboutViewModel @Inject constructor(
    val contentHolder: DoorOpenerAboutContentHolder
) : BaseViewModel(),
    ContentHolder<List<Group>> by contentHolder,
    Sync<Unit> by contentHolder {

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        val data = arguments?.let {
            // API 33 (Tiramisu) adds the class-typed getParcelable overload, and older versions
            // need the deprecated generic one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", DoorOpenerScreens.DoorOpenerAbout.Arguments::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<DoorOpenerScreens.DoorOpenerAbout.Arguments>("data")
            }
        }
        // A null bundle or a missing key passes null, which leaves every cell's value empty.
        contentHolder.setArguments(data)
    }
}
