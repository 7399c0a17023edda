/*
 * Models the live player as either streaming, with a URL, a buffering flag and control states, or
 * one of several waiting states.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

sealed class PlayerState {

    // Class name without the package prefix, followed by the streaming params (or null)
    override fun toString(): String {
        // Example: for Loading, the JVM name ends in PlayerState$Waiting$Loading, and removing the
        // package leaves .PlayerState$Waiting$Loading with its leading dot.
        val name = javaClass.name.removePrefix(javaClass.`package`?.name.orEmpty())
        // Any state other than Streaming prints null after its name.
        return "$name ${(this as? Streaming)?.params}"
    }

    // ── Streaming ────────────────────────────────────────────────────────────

    data class Streaming(
        val params: Params = Params(),
        val url: String? = null,
        val isBuffering: Boolean = false,
    ) : PlayerState() {

        /**
         * Defaults are muted sound, with photo capture, recording and intercom all stopped.
         */
        data class Params(
            val isMuted: Boolean = true,
            val capturePhotoState: FeatureState = FeatureState.Stopped,
            val videoRecordState: FeatureState = FeatureState.Stopped,
            val intercomState: FeatureState = FeatureState.Stopped,
        )
    }

    sealed class Waiting : PlayerState() {
        object Loading : Waiting()
        object Sleeping : Waiting()
        object Updating : Waiting()
        object SleepingOrOffline : Waiting()
        object Offline : Waiting()
    }
}
