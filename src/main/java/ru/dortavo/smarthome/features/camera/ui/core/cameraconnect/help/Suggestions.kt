/*
 * Builds the content of the help screens in the camera connection flow, with one nested class per
 * camera indicator state. Each class reads one numbered help instruction from an optional
 * ConnectionInfo. It passes that instruction's title, text, alignment and image URL to the shared
 * Details contract, next to bundled string and drawable resources. The battery-camera variants
 * pick a bundled indicator picture when the instruction has no remote image, while the other
 * variants always use an empty CameraView.Type. Every variant is a Parcelize data class, so only
 * its constructor values are parcelled and every derived property is rebuilt from them after
 * unparcelling.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info.AbstractCameraInfoFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info.AbstractCameraInfoFragment.Details.RetryStrategy
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.view.CameraView
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.getRemoteImageUrl

/**
 * Common base that fixes the toolbar title and back icon for every help screen, so subclasses only
 * describe the content of their own step; it declares no abstract members of its own beyond what
 * Details requires.
 */
abstract class Suggestions : AbstractCameraInfoFragment.Details {

    @get:StringRes
    override val toolbarRes: Int = R.string.add_camera_help_title

    /**
     * Set once in the base, so a subclass can hide the back icon only by overriding this property.
     */
    override val backIconVisible: Boolean = true

    /**
     * Parcelize writes only the constructor property info; titleText, description, cameraViewType
     * and the other initialized fields are recomputed when the object is recreated, so they must
     * stay pure functions of info.
     */
    @Parcelize
    data class BatteryCameraBlinksBlueFastSuggestion(private val info: ConnectionInfo?) : Suggestions(), Parcelable {

        /**
         * Reads help2Instruction, the same slot CameraBlinksGreenSuggestion uses; the slot number
         * decides which instruction of the ConnectionInfo supplies this screen's text, so changing
         * it changes what is shown.
         */
        override val titleText: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help2Instruction?.title,
                R.string.camera_battery_qr_help_indicator_blinks_blue_fast
            )

        /**
         * Alignment comes only from the instruction; when info is null the third argument is null
         * and the bundled description is passed with no alignment.
         */
        override val description: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help2Instruction?.text,
                R.string.camera_battery_qr_help_indicator_blinks_blue_fast_description,
                info?.help2Instruction?.textAlign
            )

        // A remote image replaces the bundled indicator picture when the step provides one
        override val cameraViewType: CameraView.Type =
            if (info?.help2Instruction?.getRemoteImageUrl() != null) {
                // Example: with a remote URL present the view type carries no drawable and the
                // picture is exposed only through imageUrl; with info null the condition is false
                // and the blue indicator drawable is used.
                CameraView.Type()
            } else {
                CameraView.Type(R.drawable.img_camera_battery_indicator_blue)
            }

        /**
         * Throughout this file, screens with the plain retry label use RetryStrategy.Wifi and
         * those with the one-more-time label use RetryStrategy.Entire; keep the label and the
         * strategy paired when adding a variant.
         */
        @get:StringRes
        override val buttonLabelRes: Int = R.string.camera_connection_help_retry_label

        override val retryStrategy: RetryStrategy = RetryStrategy.Wifi

        @get:DrawableRes
        override val background: Int = R.drawable.background_placeholder_light

        /**
         * A getter, so it re-reads info on each access, whereas cameraViewType is decided once at
         * construction; both read help2Instruction, so a non-null URL here goes with the
         * drawable-free view type.
         */
        override val imageUrl: String?
            get() = info?.help2Instruction?.getRemoteImageUrl()
    }

    /**
     * Uses help5Instruction and retries with the Entire strategy rather than only the Wi-Fi step.
     */
    @Parcelize
    data class BatteryCameraBlinksRedFastSuggestion(private val info: ConnectionInfo?) : Suggestions(), Parcelable {

        override val titleText: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help5Instruction?.title,
                R.string.camera_battery_qr_help_indicator_blinks_red_fast
            )

        override val description: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help5Instruction?.text,
                R.string.camera_battery_qr_help_indicator_blinks_red_fast_description,
                info?.help5Instruction?.textAlign
            )

        /**
         * Same rule as the blue variant: with info null, help5Instruction is not reached, the
         * condition is false and the red indicator drawable is used.
         */
        override val cameraViewType: CameraView.Type =
            if (info?.help5Instruction?.getRemoteImageUrl() != null) {
                CameraView.Type()
            } else {
                CameraView.Type(R.drawable.img_camera_battery_indicator_red)
            }

        @get:StringRes
        override val buttonLabelRes: Int = R.string.camera_connection_help_retry_one_more_time_label

        override val retryStrategy: RetryStrategy = RetryStrategy.Entire

        @get:DrawableRes
        override val background: Int = R.drawable.background_placeholder_light

        override val imageUrl: String?
            get() = info?.help5Instruction?.getRemoteImageUrl()
    }

    /**
     * Shares the red drawable with the fast-blinking red step but reads help4Instruction and uses
     * the Wifi retry strategy.
     */
    @Parcelize
    data class BatteryCameraBlinksRedSlowlySuggestion(private val info: ConnectionInfo?) : Suggestions(), Parcelable {

        override val titleText: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help4Instruction?.title,
                R.string.camera_battery_qr_help_indicator_blinks_red_slowly
            )

        override val description: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help4Instruction?.text,
                R.string.camera_battery_qr_help_indicator_blinks_red_slowly_description,
                info?.help4Instruction?.textAlign
            )

        override val cameraViewType: CameraView.Type =
            if (info?.help4Instruction?.getRemoteImageUrl() != null) {
                CameraView.Type()
            } else {
                CameraView.Type(R.drawable.img_camera_battery_indicator_red)
            }

        @get:StringRes
        override val buttonLabelRes: Int = R.string.camera_connection_help_retry_label

        override val retryStrategy: RetryStrategy = RetryStrategy.Wifi

        @get:DrawableRes
        override val background: Int = R.drawable.background_placeholder_light

        override val imageUrl: String?
            get() = info?.help4Instruction?.getRemoteImageUrl()
    }

    /**
     * Reads help3Instruction; its bundled picture is the blue indicator, the same one the
     * fast-blinking blue step uses.
     */
    @Parcelize
    data class BatteryCameraFlashBlueSuggestion(private val info: ConnectionInfo?) : Suggestions(), Parcelable {

        override val titleText: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help3Instruction?.title,
                R.string.camera_battery_qr_help_indicator_flash_blue
            )

        override val description: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help3Instruction?.text,
                R.string.camera_battery_qr_help_indicator_flash_blue_description,
                info?.help3Instruction?.textAlign
            )

        override val cameraViewType: CameraView.Type =
            if (info?.help3Instruction?.getRemoteImageUrl() != null) {
                CameraView.Type()
            } else {
                CameraView.Type(R.drawable.img_camera_battery_indicator_blue)
            }

        @get:StringRes
        override val buttonLabelRes: Int = R.string.camera_connection_help_retry_one_more_time_label

        override val retryStrategy: RetryStrategy = RetryStrategy.Entire

        @get:DrawableRes
        override val background: Int = R.drawable.background_placeholder_light

        override val imageUrl: String?
            get() = info?.help3Instruction?.getRemoteImageUrl()
    }

    /**
     * Reads help6Instruction, the only step here that does, and otherwise uses the plain battery
     * camera picture with no indicator colour.
     */
    @Parcelize
    data class BatteryCameraOffSuggestion(private val info: ConnectionInfo?) : Suggestions(), Parcelable {

        override val titleText: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help6Instruction?.title,
                R.string.camera_battery_qr_help_indicator_off
            )

        override val description: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help6Instruction?.text,
                R.string.camera_battery_qr_help_indicator_off_description,
                info?.help6Instruction?.textAlign
            )

        override val cameraViewType: CameraView.Type =
            if (info?.help6Instruction?.getRemoteImageUrl() != null) {
                CameraView.Type()
            } else {
                CameraView.Type(R.drawable.img_camera_battery)
            }

        @get:StringRes
        override val buttonLabelRes: Int = R.string.camera_connection_help_retry_one_more_time_label

        override val retryStrategy: RetryStrategy = RetryStrategy.Entire

        @get:DrawableRes
        override val background: Int = R.drawable.background_placeholder_light

        override val imageUrl: String?
            get() = info?.help6Instruction?.getRemoteImageUrl()
    }

    /**
     * Unlike the battery variants, info is public and defaults to null, so callers may build this
     * class from cameraType alone; as a data class, its equality and copy also take cameraType
     * into account.
     */
    @Parcelize
    data class CameraBlinksGreenSuggestion(
        val info: ConnectionInfo? = null,
        val cameraType: CameraType
    ) : Suggestions(), Parcelable {

        override val titleText: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help2Instruction?.title,
                R.string.camera_connection_help_blinks_green_header
            )

        override val description: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help2Instruction?.text,
                R.string.camera_connection_help_blinks_green_description,
                info?.help2Instruction?.textAlign
            )

        /**
         * Never chooses a bundled drawable, even when the instruction carries no remote image;
         * with info null, imageUrl is null and the view type has no drawable.
         */
        override val cameraViewType: CameraView.Type = CameraView.Type()

        @get:StringRes
        override val buttonLabelRes: Int = R.string.camera_connection_help_retry_label

        override val retryStrategy: RetryStrategy = RetryStrategy.Wifi

        @get:DrawableRes
        override val background: Int = R.drawable.background_placeholder_light

        /**
         * Same help2Instruction slot as BatteryCameraBlinksBlueFastSuggestion, so for a given
         * ConnectionInfo both screens expose the same remote image URL.
         */
        override val imageUrl: String?
            get() = info?.help2Instruction?.getRemoteImageUrl()
    }

    /**
     * Reads help4Instruction, the slot the slow-blinking red battery step also uses, and retries
     * with the Wifi strategy.
     */
    @Parcelize
    data class CameraBlinksRedSuggestion(
        val info: ConnectionInfo? = null,
        val cameraType: CameraType
    ) : Suggestions(), Parcelable {

        override val titleText: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help4Instruction?.title,
                R.string.camera_connection_help_blinks_red_header
            )

        override val description: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help4Instruction?.text,
                R.string.camera_connection_help_blinks_red_description,
                info?.help4Instruction?.textAlign
            )

        override val cameraViewType: CameraView.Type = CameraView.Type()

        @get:StringRes
        override val buttonLabelRes: Int = R.string.camera_connection_help_retry_label

        override val retryStrategy: RetryStrategy = RetryStrategy.Wifi

        @get:DrawableRes
        override val background: Int = R.drawable.background_placeholder_light

        override val imageUrl: String?
            get() = info?.help4Instruction?.getRemoteImageUrl()
    }

    /**
     * Reads help3Instruction and retries with the Entire strategy, like the blue-flash battery
     * step that shares this slot.
     */
    @Parcelize
    data class CameraGlowsGreenSuggestion(
        val info: ConnectionInfo? = null,
        val cameraType: CameraType
    ) : Suggestions(), Parcelable {

        override val titleText: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help3Instruction?.title,
                R.string.camera_connection_help_glows_green_header
            )

        override val description: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help3Instruction?.text,
                R.string.camera_connection_help_glows_green_description,
                info?.help3Instruction?.textAlign
            )

        override val cameraViewType: CameraView.Type = CameraView.Type()

        @get:StringRes
        override val buttonLabelRes: Int = R.string.camera_connection_help_retry_one_more_time_label

        override val retryStrategy: RetryStrategy = RetryStrategy.Entire

        @get:DrawableRes
        override val background: Int = R.drawable.background_placeholder_light

        override val imageUrl: String?
            get() = info?.help3Instruction?.getRemoteImageUrl()
    }

    /**
     * Takes no cameraType, so it is the only non-battery variant that can be built with no
     * arguments at all.
     */
    @Parcelize
    data class CameraTurnedOffSuggestion(
        val info: ConnectionInfo? = null
    ) : Suggestions(), Parcelable {

        /**
         * Reads help5Instruction, the slot the fast-blinking red battery step uses.
         */
        override val titleText: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help5Instruction?.title,
                R.string.camera_connection_help_turned_off_header
            )

        override val description: AbstractCameraInfoFragment.Details.Text =
            AbstractCameraInfoFragment.Details.Text.createInstance(
                info?.help5Instruction?.text,
                R.string.camera_connection_help_turned_off_description,
                info?.help5Instruction?.textAlign
            )

        override val cameraViewType: CameraView.Type = CameraView.Type()

        @get:StringRes
        override val buttonLabelRes: Int = R.string.camera_connection_help_retry_one_more_time_label

        override val retryStrategy: RetryStrategy = RetryStrategy.Entire

        @get:DrawableRes
        override val background: Int = R.drawable.background_placeholder_light

        /**
         * Null when info is null or help5Instruction has no remote image; cameraViewType is the
         * empty Type in either case.
         */
        override val imageUrl: String?
            get() = info?.help5Instruction?.getRemoteImageUrl()
    }
}
