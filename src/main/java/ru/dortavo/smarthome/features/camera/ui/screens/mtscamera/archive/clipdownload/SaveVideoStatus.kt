/*
 * Lists the save stages as the strings written to preferences. fromString maps null or unknown
 * strings to NONE.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload

enum class SaveVideoStatus(val status: String) {
    CREATING("creating"),
    DOWNLOADING("downloading"),
    CANCELLED("canceled"),
    NONE("none");

    companion object {
        fun fromString(string: String?) = entries.firstOrNull { it.status == string } ?: NONE
    }
}
