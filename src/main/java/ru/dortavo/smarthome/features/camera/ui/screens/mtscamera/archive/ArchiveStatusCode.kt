/*
 * Pairs archive statuses with integer codes; ERROR, with code 1, is the only one.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

enum class ArchiveStatusCode(val code: Int) {
    ERROR(1)
}
