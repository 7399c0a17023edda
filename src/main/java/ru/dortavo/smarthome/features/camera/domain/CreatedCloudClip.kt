/*
 * Describes a cloud clip being created; every field is nullable, and its status is parsed from a
 * string.
 */
package ru.dortavo.smarthome.features.camera.domain

data class CreatedCloudClip(
    val clipId: Long?,
    val title: String?,
    val url: String?,
    val size: Long?,
    val status: CreateClipStatus?
) {
    enum class CreateClipStatus(val status: String) {
        PENDING("pending"),
        DONE("done"),
        ERROR("error");

        companion object {
            /**
             * Exact, case-sensitive match on the lowercase text; null or unknown input gives null.
             */
            fun fromString(string: String?): CreateClipStatus? {
                return entries.find { it.status == string }
            }
        }
    }
}
