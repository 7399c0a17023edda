/*
 * Wraps a string-keyed push payload map as a LandedexPushModel, parsing each field lazily on first
 * access and caching the result for later reads. Numeric fields use toIntOrNull or toFloatOrNull,
 * so missing or malformed values become null instead of throwing. Several fields try a list of
 * alternative keys in a fixed order and take the first one that parses. The map passed in is kept
 * as is, so a mutable map changed later affects only fields not yet read.
 */
package ru.dortavo.smarthome.features.push.data.gf

class LandedexPushModelImpl(val params: Map<String, String>) : LandedexPushModel {
  override val title: String? by lazy { params[ARG_TITLE] }
  override val text: String? by lazy { params[ARG_TEXT] }
  /**
   * PushType.parse never returns null, so this is non-null in practice even though the interface
   * allows null; a missing key yields UNKNOWN.
   */
  override val type: PushType? by lazy { PushType.parse(params[ARG_TYPE]) }

  override val agreementId: Int? by lazy { params[ARG_AGREEMENT_ID]?.toIntOrNull() }
  /**
   * Keys are tried in the order transmitterId, panelId, pnl, and a present but non-numeric value
   * also falls through, e.g. transmitterId="abc" with panelId="7" gives 7.
   */
  override val panelId: Int? by lazy {
    params[ARG_PANEL_ID]?.toIntOrNull()
      ?: params[ARG_PANEL_ID_ALIAS]?.toIntOrNull()
      ?: params[ARG_PANEL_ID_ALIAS_2]?.toIntOrNull()
  }
  /**
   * toFloatOrNull accepts forms such as "12.5" or "1e3", but a comma decimal such as "12,5" gives
   * null.
   */
  override val balance: Float? by lazy { params[ARG_BALANCE]?.toFloatOrNull() }

  /**
   * Only the exact string "true" counts, so "True", "1" or a missing key all give false.
   */
  override val isTriggeredAlert: Boolean by lazy { params[KEY_IS_TRIGGERED_ALERT] == "true" }

  override val userId: Int? by lazy { params[KEY_USER_ID]?.toIntOrNull() }
  override val id: Int? by lazy { params[ARG_ID]?.toIntOrNull() }

  override val cameraName: String? by lazy { params[ARG_CAMERA_NAME] }
  /**
   * cameraId wins over ipCameraId whenever both parse.
   */
  override val cameraId: Int? by lazy {
    params[ARG_CAMERA_ID]?.toIntOrNull()
      ?: params[ARG_IP_CAMERA_ID]?.toIntOrNull()
  }

  override val ticketId: Int? by lazy { params[ARG_TICKET_ID]?.toIntOrNull() }

  override val clipId: Int? by lazy { params[ARG_CLIP_ID]?.toIntOrNull() }
  override val campaignId: Int? by lazy { params[ARG_CAMPAIGN_ID]?.toIntOrNull() }

  override val previewUrl: String? by lazy { params[ARG_PREVIEW_URL] }

  override val eventId: Int? by lazy { params[ARG_EVENT_ID]?.toIntOrNull() }
  override val cameraVendor: String? by lazy { params[ARG_CAMERA_VENDOR] }
  override val promo: String? by lazy { params[ARG_PROMO] }
  /**
   * Lowercasing first lets "TRUE" or "False" parse, while any other text, such as "1" or "yes",
   * gives null.
   */
  override val cameraIsUpdated: Boolean? by lazy {
    params[ARG_CAMERA_IS_UPDATED]?.lowercase()?.toBooleanStrictOrNull()
  }

  /**
   * clipPublicId and publicClipId read two distinct keys and are never merged, so either one may
   * be null independently of the other.
   */
  override val clipPublicId: String? by lazy { params[ARG_CLIP_PUBLIC_ID] }
  override val publicClipId: String? by lazy { params[ARG_PUBLIC_CLIP_ID] }
  override val cameraPublicId: String? by lazy { params[ARG_CAMERA_PUBLIC_ID] }

  // The key may arrive with or without its trailing space; "shotAt" is the fallback.
  override val eventDate: String? by lazy {
    // The value is returned as the raw string, with no date parsing or format check.
    params[ARG_CAMERA_EVENT_DATE]
      ?: params[ARG_CAMERA_EVENT_DATE.trim()]
      ?: params[ARG_CAMERA_SHOT_AT]
  }

  /**
   * ARG_TYPE and ARG_PREVIEW_URL are public, unlike the other keys, so code outside this class can
   * refer to them.
   */
  companion object {
    const val ARG_TYPE = "type"
    private const val ARG_TITLE = "title"
    private const val ARG_TEXT = "text"

    private const val KEY_IS_TRIGGERED_ALERT = "involvedInAlarmManagement"

    private const val ARG_AGREEMENT_ID = "userAgreementId"
    private const val ARG_PANEL_ID = "transmitterId"
    private const val ARG_PANEL_ID_ALIAS = "panelId"
    private const val ARG_PANEL_ID_ALIAS_2 = "pnl"
    private const val ARG_BALANCE = "newBalance"

    private const val KEY_USER_ID = "userId"
    private const val ARG_ID = "id"

    private const val ARG_CAMERA_NAME = "cameraName"
    private const val ARG_CAMERA_ID = "cameraId"
    private const val ARG_IP_CAMERA_ID = "ipCameraId"

    private const val ARG_TICKET_ID = "ticketId"

    private const val ARG_CLIP_ID = "videoClipId"
    private const val ARG_CAMPAIGN_ID = "campaignId"

    const val ARG_PREVIEW_URL = "imageUrl"

    private const val ARG_EVENT_ID = "eventId"
    private const val ARG_CAMERA_VENDOR = "cameraVendor"
    private const val ARG_PROMO = "promo"
    private const val ARG_CAMERA_IS_UPDATED = "is_updated"

    private const val ARG_CLIP_PUBLIC_ID = "clipPublicId"
    private const val ARG_PUBLIC_CLIP_ID = "publicClipId"
    private const val ARG_CAMERA_PUBLIC_ID = "cameraPublicId"

    private const val ARG_CAMERA_SHOT_AT = "shotAt"
    private const val ARG_CAMERA_EVENT_DATE = "eventDate "

  }
}
