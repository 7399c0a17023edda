/*
 * Declares a single callback that receives a drawable resource id.
 */
package ru.dortavo.smarthome.app

import androidx.annotation.DrawableRes

interface BackgroundHandler {
    fun handle(@DrawableRes drawable: Int)
}
