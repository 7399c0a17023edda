/*
 * Maps each FeatureToggleType to the string resources the developer options toggle screen shows
 * for it: one extension returns a title resource and the other a description resource. Both are
 * plain lookups with no state, and FeatureToggleUi calls them once per row when it builds nameRes
 * and descriptionRes. Most description keys are the title key plus _description, but several
 * camera toggles share one description, so every toggle has its own title while a description may
 * be shared.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.featuretoggles

import androidx.annotation.StringRes
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.features.developeroptions.impl.R

/**
 * The when is an expression with no else branch, so the file compiles only while every
 * FeatureToggleType value has a branch here; adding a toggle value means adding its title string
 * and a line below. StringRes lets lint flag callers that use the result where another resource
 * type is expected.
 */
@StringRes
internal fun FeatureToggleType.getUserFriendlyNameRes(): Int = when (this) {
    // IN_OUT_HOME and IN_OUT_HOME_GEO get separate titles; the second key is the first plus _geo.
    FeatureToggleType.IN_OUT_HOME -> R.string.for_developers_business_features_in_out_home
    FeatureToggleType.IN_OUT_HOME_GEO -> R.string.for_developers_business_features_in_out_home_geo
    FeatureToggleType.GUEST_ACCESS -> R.string.for_developers_business_features_guests
    FeatureToggleType.CAMERA_DETECTION_HUMAN -> R.string.for_developers_business_features_human_detection
    FeatureToggleType.CAMERA_DETECTION_AREA -> R.string.for_developers_business_features_motion_detection_area
    FeatureToggleType.CAMERA_TIMEZONE -> R.string.for_developers_business_features_camera_timezone
    FeatureToggleType.SENSOR_GAS -> R.string.for_developers_business_features_gas
    // The four LANDEDEX camera toggles each have their own title, yet in
    // getUserFriendlyDescriptionRes they collapse into two shared descriptions, plain cameras and
    // face recognition.
    FeatureToggleType.CAMERA_LEG_LANDEDEX -> R.string.for_developers_business_features_camera_leg_landedex
    FeatureToggleType.CAMERA_LEG_LANDEDEX_FACE_RECOGNITION -> R.string.for_developers_business_features_camera_leg_landedex_face_recognition
    FeatureToggleType.CAMERA_BATTERY_LANDEDEX -> R.string.for_developers_business_features_camera_battery_landedex
    FeatureToggleType.CAMERA_BATTERY_LANDEDEX_FACE_RECOGNITION -> R.string.for_developers_business_features_camera_battery_landedex_face_recognition
    // Keys for the _SH camera toggles spell the segment out as smarthome, as CAMERA_LEG_SH does
    // below, while CAMERA_PTZ_SH drops it.
    FeatureToggleType.CAMERA_BATTERY_SH -> R.string.for_developers_business_features_camera_battery_smarthome
    FeatureToggleType.CAMERA_SUBSCRIPTION -> R.string.for_developers_business_features_camera_subscriptions
    FeatureToggleType.THERMOSTAT -> R.string.for_developers_business_features_thermostat
    FeatureToggleType.THERMOSTAT_ANTIFREEZE -> R.string.for_developers_business_features_thermostat_antifreeze
    FeatureToggleType.THERMOSTAT_LOCKSTATE -> R.string.for_developers_business_features_thermostat_lockstate
    FeatureToggleType.HUMIDIFIER -> R.string.for_developers_business_features_humidifier
    // The key reverses the word order of the constant, permit_joining_ignore for
    // IGNORE_PERMIT_JOIN, so search by the constant when looking for its text.
    FeatureToggleType.IGNORE_PERMIT_JOIN -> R.string.for_developers_business_features_permit_joining_ignore
    FeatureToggleType.SOS -> R.string.for_developers_business_features_sos
    FeatureToggleType.SOS_EXTERNAL_CHECKOUT_SOURCE -> R.string.for_developers_business_features_sos_external_checkout_source
    FeatureToggleType.SOS_KEEP_PAYMENT_STATUS -> R.string.for_developers_business_features_sos_keep_payment_status
    FeatureToggleType.SOS_CALLOUTS_COUNTER -> R.string.for_developers_business_features_sos_callouts_counter
    FeatureToggleType.POLLS -> R.string.for_developers_business_features_polls
    FeatureToggleType.CONDITIONER -> R.string.for_developers_business_features_conditioner
    FeatureToggleType.CONDITIONER_BLE -> R.string.for_developers_business_features_conditioner_ble
    FeatureToggleType.CONDITIONER_HYBRID_FLOW -> R.string.for_developers_business_features_conditioner_hybrid_flow
    // The humidifier sub-toggles use keys without a humidifier segment, timer and heat_steam, and
    // SPI_HUMIDIFIER below has its own spi_humidifier key, distinct from HUMIDIFIER.
    FeatureToggleType.HUMIDIFIER_TIMER -> R.string.for_developers_business_features_timer
    FeatureToggleType.HUMIDIFIER_HEAT_STEAM -> R.string.for_developers_business_features_heat_steam
    FeatureToggleType.DOOR_OPENER -> R.string.for_developers_business_features_door_opener
    FeatureToggleType.DOOR_OPENER_AUTO_MODE -> R.string.for_developers_business_features_door_opener_auto_mode
    // Unlike every other entry, this key omits the business_features segment, in both this
    // function and the description one.
    FeatureToggleType.PARTNERS_INTEGRATION -> R.string.for_developers_partners_integration
    // The key does not follow the constant name, so renaming SUPPORT_CHAT leaves this resource
    // name unchanged and its string has to be found through this mapping.
    FeatureToggleType.SUPPORT_CHAT -> R.string.for_developers_business_features_mts_support
    FeatureToggleType.CAMERA_PTZ_SH -> R.string.for_developers_business_features_camera_ptz
    FeatureToggleType.CAMERA_LEG_ZENTARIX -> R.string.for_developers_business_features_camera_leg_zentarix
    FeatureToggleType.CAMERA_LEG_SH -> R.string.for_developers_business_features_camera_leg_smarthome
    FeatureToggleType.CAMERA_BATTERY_LANDEDEX_SIREN -> R.string.for_developers_business_features_camera_battery_landedex_siren
    FeatureToggleType.CAMERA_SAVE_VIDEO -> R.string.for_developers_business_features_camera_save_video
    FeatureToggleType.SPI_VACUUM_CLEANER -> R.string.for_developers_business_features_vacuum_cleaner
    // SPI_VACUUM_CLEANER and its V2 get separate titles, the V2 key being the first plus _v2.
    FeatureToggleType.SPI_VACUUM_CLEANER_V2 -> R.string.for_developers_business_features_vacuum_cleaner_v2
    FeatureToggleType.CAMERA_SD_CARD -> R.string.for_developers_business_features_camera_sd_card
    FeatureToggleType.SUPPORT_NUMBERED_LISTS -> R.string.for_developers_business_features_numbered_lists
    FeatureToggleType.SPI_KETTLE -> R.string.for_developers_business_features_kettle
    FeatureToggleType.SPI_HUMIDIFIER -> R.string.for_developers_business_features_spi_humidifier
    FeatureToggleType.NEW_USER_AGREEMENT -> R.string.for_developers_business_features_new_user_agreement
}

/**
 * Returns the tooltip text resource for a toggle. The return type is a non-null Int, so every
 * toggle has a description and FeatureToggleUi always adds its info icon. Like the title lookup,
 * the when has no else branch, so a new toggle value needs a line here too.
 */
@StringRes
internal fun FeatureToggleType.getUserFriendlyDescriptionRes(): Int = when (this) {
    FeatureToggleType.IN_OUT_HOME -> R.string.for_developers_business_features_in_out_home_description
    FeatureToggleType.IN_OUT_HOME_GEO -> R.string.for_developers_business_features_in_out_home_geo_description
    FeatureToggleType.GUEST_ACCESS -> R.string.for_developers_business_features_guests_description
    FeatureToggleType.CAMERA_DETECTION_HUMAN -> R.string.for_developers_business_features_human_detection_description
    FeatureToggleType.CAMERA_DETECTION_AREA -> R.string.for_developers_business_features_motion_detection_area_description
    FeatureToggleType.CAMERA_TIMEZONE -> R.string.for_developers_business_features_camera_timezone_description
    // The description key says sensor_gas while the title key says only gas, so neither key can be
    // found from the other by adding or removing _description.
    FeatureToggleType.SENSOR_GAS -> R.string.for_developers_business_features_sensor_gas_description
    // Six camera toggles share one generic text. Editing that string changes the tooltip of all
    // six, and giving one camera its own text means moving it out of this group into a branch of
    // its own.
    FeatureToggleType.CAMERA_LEG_LANDEDEX,
    FeatureToggleType.CAMERA_BATTERY_LANDEDEX,
    FeatureToggleType.CAMERA_BATTERY_SH,
    FeatureToggleType.CAMERA_PTZ_SH,
    FeatureToggleType.CAMERA_LEG_ZENTARIX,
    FeatureToggleType.CAMERA_LEG_SH -> R.string.for_developers_business_features_cameras_description

    // Both face recognition toggles share one text, separate from the generic camera text above.
    FeatureToggleType.CAMERA_LEG_LANDEDEX_FACE_RECOGNITION,
    FeatureToggleType.CAMERA_BATTERY_LANDEDEX_FACE_RECOGNITION -> R.string.for_developers_business_features_cameras_face_recognition_description
    FeatureToggleType.CAMERA_SUBSCRIPTION -> R.string.for_developers_business_features_camera_subscriptions_description
    FeatureToggleType.THERMOSTAT -> R.string.for_developers_business_features_thermostat_description
    FeatureToggleType.THERMOSTAT_ANTIFREEZE -> R.string.for_developers_business_features_thermostat_antifreeze_description
    FeatureToggleType.THERMOSTAT_LOCKSTATE -> R.string.for_developers_business_features_thermostat_lockstate_description
    FeatureToggleType.HUMIDIFIER -> R.string.for_developers_business_features_humidifier_description
    FeatureToggleType.IGNORE_PERMIT_JOIN -> R.string.for_developers_business_features_permit_joining_ignore_description
    FeatureToggleType.SOS -> R.string.for_developers_business_features_sos_description
    FeatureToggleType.SOS_EXTERNAL_CHECKOUT_SOURCE -> R.string.for_developers_business_features_sos_external_checkout_source_description
    FeatureToggleType.SOS_KEEP_PAYMENT_STATUS -> R.string.for_developers_business_features_sos_keep_payment_status_description
    FeatureToggleType.SOS_CALLOUTS_COUNTER -> R.string.for_developers_business_features_sos_callouts_counter_description
    FeatureToggleType.POLLS -> R.string.for_developers_business_features_polls_description
    FeatureToggleType.CONDITIONER -> R.string.for_developers_business_features_conditioner_description
    FeatureToggleType.CONDITIONER_BLE -> R.string.for_developers_business_features_conditioner_ble_description
    FeatureToggleType.CONDITIONER_HYBRID_FLOW -> R.string.for_developers_business_features_conditioner_hybrid_flow_description
    FeatureToggleType.HUMIDIFIER_TIMER -> R.string.for_developers_business_features_timer_description
    FeatureToggleType.HUMIDIFIER_HEAT_STEAM -> R.string.for_developers_business_features_heat_steam_description
    FeatureToggleType.DOOR_OPENER -> R.string.for_developers_business_features_door_opener_description
    FeatureToggleType.DOOR_OPENER_AUTO_MODE -> R.string.for_developers_business_features_door_opener_auto_mode_description
    FeatureToggleType.PARTNERS_INTEGRATION -> R.string.for_developers_partners_integration_description
    FeatureToggleType.SUPPORT_CHAT -> R.string.for_developers_business_features_mts_support_description
    FeatureToggleType.CAMERA_BATTERY_LANDEDEX_SIREN -> R.string.for_developers_business_features_camera_battery_landedex_siren_description
    FeatureToggleType.CAMERA_SAVE_VIDEO -> R.string.for_developers_business_features_camera_save_video_description
    FeatureToggleType.SPI_VACUUM_CLEANER -> R.string.for_developers_business_features_vacuum_cleaner_description
    FeatureToggleType.SPI_VACUUM_CLEANER_V2 -> R.string.for_developers_business_features_vacuum_cleaner_v2_description
    FeatureToggleType.CAMERA_SD_CARD -> R.string.for_developers_business_features_camera_sd_card_description
    FeatureToggleType.SUPPORT_NUMBERED_LISTS -> R.string.for_developers_business_features_numbered_lists_description
    FeatureToggleType.SPI_KETTLE -> R.string.for_developers_business_features_kettle_description
    FeatureToggleType.SPI_HUMIDIFIER -> R.string.for_developers_business_features_spi_humidifier_description
    FeatureToggleType.NEW_USER_AGREEMENT -> R.string.for_developers_business_features_new_user_agreement_description
}
