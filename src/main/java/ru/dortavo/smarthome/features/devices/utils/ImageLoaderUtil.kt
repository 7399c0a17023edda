/*
 * Gives ImageLoader a shortcut that calls error with the device placeholder drawable id.
 */
package ru.dortavo.smarthome.features.devices.utils

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.image.ImageLoader

fun ImageLoader.deviceImageError() = error(R.drawable.img_placeholder_device)
