package ru.dortavo.smarthome.features.camera.domain.image

sealed interface Image {

    /**
     * Image may expire, providing expiresAtMillis indicates
     * the point in milliseconds when it happens
     */
    interface WithExpirationDate {
        /**
         * The default is EXPIRED, so implementers that don't override count as expired.
         */
        val expiresAtMillis: Long get() = EXPIRED

        companion object {

            const val EXPIRED = 0L
        }
    }
}
