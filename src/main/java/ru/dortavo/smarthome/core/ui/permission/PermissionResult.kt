package ru.dortavo.smarthome.core.ui.permission

enum class PermissionResult {

    /**
     * Permission was granted by user.
     */
    GRANTED,

    /**
     * Permission was not granted by user.
     */
    DECLINED,

    /**
     * Permission was forbidden to use by user.
     */
    NEVER_ASK_AGAIN;

    companion object {
        /**
         * With the default rationale of true, a denial maps to DECLINED; only an explicit false
         * gives NEVER_ASK_AGAIN.
         */
        fun create(
            isGranted: Boolean,
            shouldShowRationale: Boolean = true,
        ): PermissionResult = if (isGranted) {
            GRANTED
        } else {
            if (shouldShowRationale) DECLINED else NEVER_ASK_AGAIN
        }
    }
}
