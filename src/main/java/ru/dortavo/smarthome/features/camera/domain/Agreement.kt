/*
 * Holds agreement data and classifies its billing setup from the two nullable billing fields.
 */
package ru.dortavo.smarthome.features.camera.domain

data class Agreement(
    val id: Int,
    val publicId: String,
    val panelId: Int,
    val billingIsDoneByPartner: Boolean?,
    val billingPartner: String?,
) {
    companion object {
        const val CONVERGENT_BILLING_PARTNER = "МТС"
    }

    fun isConvergent() = billingIsDoneByPartner == true && billingPartner == CONVERGENT_BILLING_PARTNER

    /**
     * A null billingIsDoneByPartner, or false with a partner set, makes both checks false.
     */
    fun isNonConvergent() = billingIsDoneByPartner == false && billingPartner == null
}
