package ru.dortavo.smarthome.features.camera.ui.widgets.camera

private const val SPAN_COUNT = 2
/**
 * Two columns by two rows, so four cameras.
 */
private const val MAX_VISIBLE_CAMERAS = SPAN_COUNT * SPAN_COUNT

/**
 * Alpha of the background behind widget content
 */
private const val WIDGET_BACKGROUND_ALPHA = 0.6f

/**
 * Alpha of the overlay on camera image
 */
private const val CAMERA_BACKGROUND_ALPHA = 0.25f
