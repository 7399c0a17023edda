/*
 * Check on a photo file whose invoke returns true for every file passed in.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

import java.io.File

internal class PhotoFileCheck {

    suspend operator fun invoke(file: File): Boolean = true
}
