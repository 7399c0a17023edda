/*
 * Defines the navigation destinations for the face-recognition screens, each an AppScreen that
 * holds its inputs and builds its fragment on demand. Settings, FacesOnboarding and AddFaceToGroup
 * wrap their values in a Parcelable Args object and attach it with withData. Group instead writes
 * two values under string keys with withArguments. Each getFragment call returns a new fragment
 * instance carrying the values given when the screen was constructed.
 */
package ru.dortavo.smarthome.features.camera.face.screens

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.face.domain.GroupWithFaces
import ru.dortavo.smarthome.features.camera.face.screens.addtogroup.AddFaceToGroupFragment
import ru.dortavo.smarthome.features.camera.face.screens.addtogroup.AddFaceToGroupViewModel
import ru.dortavo.smarthome.features.camera.face.screens.group.FacesGroupFragment
import ru.dortavo.smarthome.features.camera.face.screens.onboarding.FacesOnboardingFragment
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsFragment
import ru.dortavo.smarthome.features.camera.face.ui.dto.toDto

object FacesScreens {

    class Settings(
        private val cameraPublicId: String,
        private val cameraId: Int,
        private val cameraType: CameraType,
    ) : AppScreen() {
        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Args(
            val cameraPublicId: String,
            val cameraId: Int,
            val cameraType: CameraType,
        ) : Parcelable

        override fun getFragment(): Fragment {
            return FacesSettingsFragment().withData(
                Args(
                    cameraPublicId = cameraPublicId,
                    cameraId = cameraId,
                    cameraType = cameraType,
                )
            )
        }
    }

    /**
     * The camera fields default to null and are copied into Args as they are, so the fragment
     * receives nulls for any values the caller omitted.
     */
    class FacesOnboarding(
        private val facesOnboardingType: FacesOnboardingType,
        private val cameraPublicId: String? = null,
        private val cameraId: Int? = null,
        private val cameraType: CameraType? = null,
    ) : AppScreen() {
        enum class FacesOnboardingType {
            CAMERA_CONNECT, FROM_SETTINGS
        }

        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Args(
            val facesOnboardingType: FacesOnboardingType,
            val cameraPublicId: String?,
            val cameraId: Int?,
            val cameraType: CameraType?,
        ) : Parcelable

        override fun getFragment(): Fragment {
            return FacesOnboardingFragment().withData(
                Args(
                    facesOnboardingType = facesOnboardingType,
                    cameraPublicId = cameraPublicId,
                    cameraId = cameraId,
                    cameraType = cameraType,
                )
            )
        }
    }

    class Group(
        private val group: GroupWithFaces,
        private val cameraPublicId: String,
    ) : AppScreen() {
        /**
         * The values travel under the literal keys "id" and "data", so the receiving fragment must
         * read exactly these keys. The toDto result goes to putParcelable, so it has to be
         * Parcelable.
         */
        override fun getFragment() =
            FacesGroupFragment().withArguments {
                it.putString("id", cameraPublicId)
                it.putParcelable("data", group.toDto())
            }
    }

    class AddFaceToGroup(
        private val cameraPublicId: String,
        private val unknownFaceId: String,
        private val group: GroupWithFaces,
    ) : AppScreen() {
        override fun getFragment(): Fragment {
            // AddFaceToGroupViewModel.Args is filled by position, and cameraPublicId and
            // unknownFaceId are both Strings, so swapping their order would still compile but
            // would pass the wrong ids.
            return AddFaceToGroupFragment()
                .withData(
                    AddFaceToGroupViewModel.Args(
                        cameraPublicId,
                        unknownFaceId,
                        group.toDto(),
                    )
                )
        }
    }
}
