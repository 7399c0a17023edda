/*
 * Describes the error screens shown while a camera is being added. Each nested subclass fills in
 * the titles, descriptions, image, button label and retry behaviour that
 * AbstractCameraInfoFragment.Details asks for. Four of them take text and images from a
 * server-supplied ConnectionInfo or ConnectionStep, passing a string resource as the fallback,
 * while the last three use string resources only. The abstract base fixes the toolbar title, hides
 * the back icon and sets the orange background. Every subclass replaces the base camera picture
 * with the one getCameraViewType picks for its CameraType.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info.AbstractCameraInfoFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep
import ru.dortavo.smarthome.features.devices.domain.model.getRemoteImageUrl

abstract class Errors(open val cameraType: CameraType) : AbstractCameraInfoFragment.Details {

    override val backIconVisible: Boolean = false
    override val toolbarRes: Int = R.string.add_camera_title
    /**
     * All seven subclasses below override this with getCameraViewType. This overlay-only value is
     * therefore used only by a subclass that does not override it.
     */
    override val cameraViewType: CameraView.Type = CameraView.Type(
        overlay = CameraView.Type.Overlay(
            R.drawable.ic_cross_size_32_style_outline,
            CameraView.Type.Underlay.Error,
        ),
    )
    override val background: Int = R.drawable.background_placeholder_toner_orange

    @Parcelize
    data class CameraConnectionError(
        override val cameraType: CameraType,
        val connectionInfo: ConnectionInfo?,
    ) : Errors(cameraType), Parcelable {

        /**
         * This is a getter rather than a stored value, so it is worked out from error0 on every
         * read. It yields null when connectionInfo or its error0 is null.
         */
        override val imageUrl: String?
            get() = connectionInfo?.error0?.getRemoteImageUrl()

        /**
         * The server title from error0 goes in first and the string resource second. When
         * connectionInfo is null, only the resource is supplied.
         */
        override val titleText: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                connectionInfo?.error0?.title,
                R.string.camera_connection_error_not_found_title,
            )

        /**
         * The third argument carries the server's text alignment. It is null whenever error0 or
         * connectionInfo is missing.
         */
        override val description: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                connectionInfo?.error0?.text,
                R.string.camera_connection_error_check_camera_and_wifi_description,
                connectionInfo?.error0?.textAlign,
            )

        override val buttonLabelRes: Int =
            R.string.camera_connection_help_retry_one_more_time_label

        override val retryStrategy: AbstractCameraInfoFragment.Details.RetryStrategy =
            AbstractCameraInfoFragment.Details.RetryStrategy.Entire

        /**
         * The initializer runs once at construction. The result depends only on cameraType, so
         * equal camera types give equal view types.
         */
        override val cameraViewType: CameraView.Type = getCameraViewType(cameraType)
    }

    /**
     * Unlike its siblings, this class takes retryStrategy from the caller and defaults it to
     * Entire. buttonLabelRes below depends on that choice.
     */
    @Parcelize
    data class CameraConnectionCommonError(
        override val cameraType: CameraType,
        private val connectionStep: ConnectionStep?,
        override val retryStrategy: AbstractCameraInfoFragment.Details.RetryStrategy =
            AbstractCameraInfoFragment.Details.RetryStrategy.Entire,
    ) : Errors(cameraType), Parcelable {

        /**
         * The image comes straight from the ConnectionStep instead of one of the ConnectionInfo
         * error entries.
         */
        override val imageUrl: String?
            get() = connectionStep?.getRemoteImageUrl()

        override val titleText: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                connectionStep?.title,
                R.string.camera_connection_error_failed_to_add_camera_title,
            )

        override val description: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                connectionStep?.text,
                R.string.camera_connection_common_error_battery,
                connectionStep?.textAlign,
            )

        /**
         * Constructor properties are set before body initializers run, so retryStrategy already
         * holds its final value here. For example, Entire gives the "retry one more time" label,
         * while Home, or any other strategy, gives R.string.understood.
         */
        override val buttonLabelRes: Int =
            if (retryStrategy == AbstractCameraInfoFragment.Details.RetryStrategy.Entire) {
                R.string.camera_connection_help_retry_one_more_time_label
            } else {
                R.string.understood
            }

        override val cameraViewType: CameraView.Type = getCameraViewType(cameraType)
    }

    /**
     * Content comes from error2 of ConnectionInfo, whereas the other ConnectionInfo-based classes
     * read error0 or error1.
     */
    @Parcelize
    data class CameraAlreadyAdded(
        override val cameraType: CameraType,
        private val connectionInfo: ConnectionInfo?,
    ) : Errors(cameraType), Parcelable {

        override val imageUrl: String?
            get() = connectionInfo?.error2?.getRemoteImageUrl()

        /**
         * No fallback resource is passed here or for the description. With a null connectionInfo
         * or error2, createInstance receives only null.
         */
        override val titleText: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(connectionInfo?.error2?.title)

        override val description: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(connectionInfo?.error2?.text)

        /**
         * Both the button and the Home strategy are fixed, so this screen never offers a retry.
         */
        override val buttonLabelRes: Int =
            R.string.understood

        override val retryStrategy: AbstractCameraInfoFragment.Details.RetryStrategy =
            AbstractCameraInfoFragment.Details.RetryStrategy.Home

        override val cameraViewType: CameraView.Type = getCameraViewType(cameraType)
    }

    /**
     * This is a plain class, not a data class. It therefore gets identity equals and no generated
     * copy, unlike the other subclasses. Its description is a constructor argument because the
     * fallback text needs a resolved string that includes the account id.
     */
    @Parcelize
    class CameraAlreadyBelongsToAnotherAccount(
        override val cameraType: CameraType,
        override val description: AbstractCameraInfoFragment.Details.Text,
        val connectionInfo: ConnectionInfo?,
    ) : Errors(cameraType), Parcelable {

        /**
         * The image, title and description for this case all read error1.
         */
        override val imageUrl: String?
            get() = connectionInfo?.error1?.getRemoteImageUrl()

        override val titleText: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                connectionInfo?.error1?.title,
                R.string.camera_connection_error_camera_already_added_to_other_home_title,
            )

        override val buttonLabelRes: Int =
            R.string.understood

        override val retryStrategy: AbstractCameraInfoFragment.Details.RetryStrategy =
            AbstractCameraInfoFragment.Details.RetryStrategy.Home

        override val cameraViewType: CameraView.Type = getCameraViewType(cameraType)

        companion object {

            // Builds the fallback description with ResourcesProvider.getString, passing accountId
            // as the format argument. The server text and alignment from error1 go beside it.
            // Callers should use this factory rather than the constructor, so that the description
            // follows the same server-first pattern as titleText.
            fun create(
                accountId: String,
                resourcesProvider: ResourcesProvider,
                cameraType: CameraType,
                connectionInfo: ConnectionInfo?,
            ): CameraAlreadyBelongsToAnotherAccount =
                CameraAlreadyBelongsToAnotherAccount(
                    cameraType = cameraType,
                    description = AbstractCameraInfoFragment.Details.Text.createInstance(
                        value = connectionInfo?.error1?.text,
                        defaultValue = resourcesProvider.getString(
                            R.string.camera_connection_error_already_added_to_other_home_description,
                            accountId,
                        ),
                        textAlign = connectionInfo?.error1?.textAlign,
                    ),
                    connectionInfo = connectionInfo,
                )
        }
    }

    /**
     * No imageUrl override appears here, in CameraNotSupported or in CameraIdError. Those three
     * screens use only fixed string resources.
     */
    @Parcelize
    data class CameraGenericError(
        override val cameraType: CameraType,
    ) : Errors(cameraType), Parcelable {

        /**
         * Passing null as the server value leaves the string resource as the only text source.
         */
        override val titleText: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                null,
                R.string.camera_connection_error_camera_cant_be_added_title,
            )

        override val description: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                null,
                R.string.camera_connection_error_camera_is_in_package_but_cant_be_added_description,
            )

        override val buttonLabelRes: Int =
            R.string.understood

        override val retryStrategy: AbstractCameraInfoFragment.Details.RetryStrategy =
            AbstractCameraInfoFragment.Details.RetryStrategy.Home

        override val cameraViewType: CameraView.Type = getCameraViewType(cameraType)
    }

    @Parcelize
    data class CameraNotSupported(
        override val cameraType: CameraType,
    ) : Errors(cameraType), Parcelable {

        /**
         * Named arguments skip the server value entirely. This matches the explicit null used by
         * CameraGenericError.
         */
        override val titleText: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                defaultValue = R.string.camera_connection_error_camera_cant_be_added_title,
            )

        /**
         * The title resource is shared with CameraGenericError and CameraIdError. Only the
         * description resource tells these three screens apart.
         */
        override val description: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                defaultValue = R.string.camera_connection_error_not_in_package_description,
            )

        override val buttonLabelRes: Int =
            R.string.understood

        override val retryStrategy: AbstractCameraInfoFragment.Details.RetryStrategy =
            AbstractCameraInfoFragment.Details.RetryStrategy.Home

        override val cameraViewType: CameraView.Type = getCameraViewType(cameraType)
    }

    @Parcelize
    data class CameraIdError(
        override val cameraType: CameraType,
    ) : Errors(cameraType), Parcelable {

        override val titleText: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                null,
                R.string.camera_connection_error_camera_cant_be_added_title,
            )

        /**
         * Besides the description resource, this class matches CameraGenericError field for field.
         */
        override val description: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                null,
                R.string.camera_connection_error_camera_id_different_with_your_acc_description,
            )

        override val buttonLabelRes: Int =
            R.string.understood

        override val retryStrategy: AbstractCameraInfoFragment.Details.RetryStrategy =
            AbstractCameraInfoFragment.Details.RetryStrategy.Home

        override val cameraViewType: CameraView.Type = getCameraViewType(cameraType)
    }
}

/**
 * Picks the camera picture for the error screen. Every branch uses the same cross icon on an Error
 * underlay, matching the base class. The when is an expression with no else branch, so it must
 * list every CameraType value to compile, and a new camera type needs a branch here.
 */
internal fun getCameraViewType(cameraType: CameraType): CameraView.Type =
    when (cameraType) {
        // Both battery camera types share one picture. For example, BATTERY_BACKEND_AI gives
        // img_camera_battery with the cross overlay.
        CameraType.BATTERY_LANDEDEX, CameraType.BATTERY_BACKEND_AI -> {
            CameraView.Type(
                R.drawable.img_camera_battery,
                CameraView.Type.Overlay(
                    R.drawable.ic_cross_size_32_style_outline,
                    CameraView.Type.Underlay.Error
                )
            )
        }
        // Only this type uses the red indicator picture. MTS_BACKEND_AI, though similarly named,
        // gets no picture.
        CameraType.MTS_LANDEDEX -> {
            CameraView.Type(
                R.drawable.img_camera_indicator_red,
                CameraView.Type.Overlay(
                    R.drawable.ic_cross_size_32_style_outline,
                    CameraView.Type.Underlay.Error
                )
            )
        }

        // No snapshotRes is passed, so Type falls back to its default, as for LEG_ZENTARIX below.
        CameraType.MTS_BACKEND_AI -> {
            CameraView.Type(
                overlay = CameraView.Type.Overlay(
                    R.drawable.ic_cross_size_32_style_outline,
                    CameraView.Type.Underlay.Error
                )
            )
        }

        CameraType.LEG_ZENTARIX -> {
            CameraView.Type(
                overlay = CameraView.Type.Overlay(
                    R.drawable.ic_cross_size_32_style_outline,
                    CameraView.Type.Underlay.Error
                )
            )
        }

        // The PTZ type gets its own picture, passed positionally as the first Type argument like
        // the battery and MTS_LANDEDEX branches.
        CameraType.PTZ_BACKEND_AI -> {
            CameraView.Type(
                R.drawable.img_camera_ptz,
                CameraView.Type.Overlay(
                    R.drawable.ic_cross_size_32_style_outline,
                    CameraView.Type.Underlay.Error
                )
            )
        }
    }
