/*
 * Lists push notification kinds by numeric code, turns a payload string into a kind, and groups
 * kinds for checks by callers. parse compares the string's integer against each constant's value
 * and falls back to UNKNOWN. The is-predicates test membership in fixed sets of constants.
 */
package ru.dortavo.smarthome.features.push.data.gf

import java.io.Serializable

/**
 * value is a var, so reassigning it at runtime would change what parse matches for every caller.
 */
enum class PushType(var value: Int) : Serializable {
  VIDEO(1),
  ARM_STATUS(2),
  ACCESS_RESULT(3),
  NEW_ACCESS_REQUEST(4),
  CONTRACT_IS_STOPPED(5),
  VIDEO_SHOOTING_TIMEOUT(6),
  NEW_BALANCE(7),
  SUB_USER_ACCESS_REQUEST_DECLINED(8),
  /**
   * Codes are sparse; for example, no constant has 9, so parse("9") yields UNKNOWN.
   */
  NEW_FINANCIAL_NOTIFICATION(10),
  NEW_TICKET(11),
  NEW_TICKET_REPLY(12),
  REPLIES_HAVE_BEEN_READ(13),
  IP_VIDEO(14),
  IP_CAMERA_OFFLINE(15),
  TICKET_IS_CLOSED(16),
  ABNORMAL_SOUND(17),
  HUMAN_DETECTION(18),
  FACE_RECOGNITION(19),
  SUSPENSION(20),
  IP_LIVE(30),
  PRE_SUSPENSION_NOTIFICATION(40),
  AGREEMENT_SUSPENDED(41),
  AGREEMENT_RESUMED(42),
  PROMO_IP_CAMERA(50),
  POWER_FAILED(60),
  POWER_RESTORED(61),
  SMOKE(62),
  CRITICAL_TEMPERATURE(63),
  ARMED(64),
  NIGHT_MODE(65),
  WATER_LEAK(66),
  DISARMED(67),
  GAS_LEAK(68),
  CRITICAL_CO_LEVEL(69),
  POLICY_ACTIVATED(80),
  SILENT_UPDATE(99),

  CAMERA_FIRMWARE_UPDATE_SUCCESS(130),
  SD_CARD_FOUND(140),
  ARCHIVE_EVENT_MOTION(160),
  ARCHIVE_EVENT_SOUND(161),
  ARCHIVE_EVENT_HUMAN(162),
  CAMERA_BATTERY_EVENT_LOW(170),
  CAMERA_BATTERY_EVENT_FULL(171),

  UNKNOWN(1000)
  ;

  fun isChatType(): Boolean {
    return arrayOf(NEW_TICKET, NEW_TICKET_REPLY, REPLIES_HAVE_BEEN_READ).contains(this)
  }

  fun isClipProcessing(): Boolean {
    // All three archive events also belong to isCameraArchiveType, so these pushes answer true to
    // both checks.
    return this == ARCHIVE_EVENT_MOTION || this == ARCHIVE_EVENT_HUMAN || this == ARCHIVE_EVENT_SOUND
  }

  fun isCameraArchiveType(): Boolean {
    return arrayOf(ARCHIVE_EVENT_MOTION, ARCHIVE_EVENT_SOUND, ARCHIVE_EVENT_HUMAN, IP_VIDEO, ABNORMAL_SOUND, HUMAN_DETECTION, FACE_RECOGNITION)
      .contains(this)
  }

  fun isCameraBatteryType(): Boolean {
    return this == CAMERA_BATTERY_EVENT_LOW || this == CAMERA_BATTERY_EVENT_FULL
  }

  companion object {
    // Falls back to UNKNOWN for missing, non-numeric or unmapped values.
    fun parse(value: String?): PushType {
      // A padded string such as " 14" fails toIntOrNull and gives UNKNOWN, while "14" gives
      // IP_VIDEO; "1000" matches UNKNOWN by its own code.
      return values().firstOrNull { it.value == value?.toIntOrNull() } ?: UNKNOWN
    }
  }
}
