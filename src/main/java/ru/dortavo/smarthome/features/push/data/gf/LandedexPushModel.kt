/*
 * Read-only view of a push notification's payload, in which every field but isTriggeredAlert is
 * nullable, so callers must handle any value the payload lacked.
 */
package ru.dortavo.smarthome.features.push.data.gf

/**
 * Only the members are declared here; how each value is found or parsed is left to the
 * implementing class.
 */
interface LandedexPushModel {
    val title: String?
    val text: String?
    val type: PushType?

    val agreementId: Int?
    val panelId: Int?
    val balance: Float?

    val isTriggeredAlert: Boolean

    val userId: Int?
    val id: Int?

    val cameraName: String?
    val cameraId: Int?

    val ticketId: Int?
    val clipId: Int?
    val campaignId: Int?

    val previewUrl: String?

    val eventId: Int?
    val cameraVendor: String?
    val promo: String?
    val cameraIsUpdated: Boolean?

    val clipPublicId: String?
    val publicClipId: String?
    val cameraPublicId: String?

    val eventDate: String?
}
