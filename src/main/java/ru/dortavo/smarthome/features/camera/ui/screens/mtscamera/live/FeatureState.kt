/*
 * Sealed set of camera screen feature states: general states, steps of video recording, photo
 * capture and intercom. Only UiReadyToStart and SetVmSaveVideo carry data, a temporary folder and
 * a file path. toString prints the class name followed by those two values.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

sealed class FeatureState {
    object Stopped : FeatureState()
    object SetStart : FeatureState()
    object Error : FeatureState()
    object NoPermission : FeatureState()

    sealed class VideoRecord : FeatureState() {
        object Started : VideoRecord()

        class UiReadyToStart(val tmpRecordDir: String) : VideoRecord()

        object SetUiStop : Intercom()

        class SetVmSaveVideo(val tmpRecordFile: String = "") : Intercom()

        object SetUiGetPath : Intercom()

        object SetVmClosed : Intercom()
    }

    sealed class PhotoCapture : FeatureState() {
        object Ready : PhotoCapture()

        object Stopped : PhotoCapture()
    }

    sealed class Intercom : FeatureState() {
        object Started : Intercom()

        object Stopped : Intercom()
    }

    override fun toString(): String {
        // Removing the package name leaves a leading dot and the nested class separators, for
        // example ".FeatureState$VideoRecord$Started".
        val featureStateTrait = this::class.java.name.removePrefix(this::class.java.`package`?.name ?: "")
        val tmpRecordDir = (this as? VideoRecord.UiReadyToStart)?.tmpRecordDir ?: ""
        val tmpRecordFile = (this as? VideoRecord.SetVmSaveVideo)?.tmpRecordFile ?: ""
        // States without these values print blanks, so the text ends with spaces.
        return "$featureStateTrait $tmpRecordDir $tmpRecordFile"
    }
}
