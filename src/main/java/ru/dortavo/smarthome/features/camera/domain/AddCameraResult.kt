/*
 * Lists the possible outcomes of an attempt to add a camera.
 */
package ru.dortavo.smarthome.features.camera.domain

enum class AddCameraResult {
    SUCCESS,
    CONVERGENT_ADD_ERROR,
    NON_CONVERGENT_ADD_ERROR,
    PINNED_TO_ANOTHER_AGREEMENT_ERROR,
    UNKNOWN_ERROR,
    ;

    /**
     * True only for CONVERGENT_ADD_ERROR and NON_CONVERGENT_ADD_ERROR.
     */
    val isConvergentOrNonConvergentError: Boolean
        get() = this == CONVERGENT_ADD_ERROR || this == NON_CONVERGENT_ADD_ERROR
}
