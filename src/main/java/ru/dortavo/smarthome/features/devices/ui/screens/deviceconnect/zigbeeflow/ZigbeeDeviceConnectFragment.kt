package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow

private const val TEXT_CHANGE_ANIMATION_TRANSLATION_Y_DP = 16f

private const val TEXT_CHANGE_ANIMATION_DURATION = 600L
private const val DEVICE_ICON_ANIMATION_DURATION = 600L
private const val DEVICE_ICON_WITH_CHECKMARK_MARGIN_DP = -8f

private const val CHECKMARK_UPPER_BLUR_SIZE_DP = 80f
private const val CHECKMARK_LOWER_BLUR_SIZE_DP = 120f

private const val CHECKMARK_LOWER_BLUR_SHOW_DELAY = 100L

/**
 * The two blur steps together take 356 + 237 = 593, just under the 600 used for the text and icon
 * animations.
 */
private const val CHECKMARK_BLUR_SHOW_STEP_1_DURATION = 356L
private const val CHECKMARK_BLUR_SHOW_STEP_2_DURATION = 237L
