/*
 * Builds the navigation screen for the name editor. Its Args are parcelled into the fragment's
 * arguments, so a caller passes the reason, the entity type and whichever identifiers it needs in
 * one object.
 */
package ru.dortavo.smarthome.features.entityname.ui

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.entityname.domain.model.EditEntityNameCallReason
import ru.dortavo.smarthome.features.entityname.domain.model.EditEntityNameType
import ru.dortavo.smarthome.features.entityname.ui.screens.EditEntityNameFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

object EntityNameScreens {

    class EditEntityName(private val args: Args) : SupportAppScreen() {

        override fun getFragment(): Fragment {
            return EditEntityNameFragment().withArguments {
                // Args are stored under the key "data", so any code reading them from the
                // fragment's arguments must use the same key.
                it.putParcelable("data", args)
            }
        }

        @Parcelize
        data class Args(
            val reason: EditEntityNameCallReason,
            val entityType: EditEntityNameType,
            val locationId: String? = null,
            val roomId: String? = null,
            val deviceType: Int? = null,
            val deviceId: String? = null,
            val cameraId: Int? = null,
            val cameraType: CameraType? = null,
            val needResult: Boolean = false,
        ) : Parcelable {
        }
    }
}
