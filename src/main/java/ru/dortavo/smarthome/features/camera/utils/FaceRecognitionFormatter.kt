/*
 * Builds an event name from the faces in a record. Entries are deduplicated by group id, unknown
 * faces are moved to the front, and the names are joined with commas, with each unknown face shown
 * as a localized string. One entry point takes UI face models with a Context; the other takes
 * domain properties with a ResourcesProvider.
 */
package ru.dortavo.smarthome.features.camera.utils

import android.content.Context

import androidx.annotation.StringRes

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.FaceInRecordUi
import ru.dortavo.smarthome.features.notifications.domain.model.FaceProperty

@StringRes
private val unknownFaceResId: Int = R.string.faces_unknown_face

fun formatEventName(context: Context, faceProperties: List<FaceInRecordUi>): String {
    val faceProps = faceProperties.convertToFaceProperty()
    return formatFacePropertiesToEventName(faceProps, getUnknownFaceText(context))
}

fun formatEventName(resourcesProvider: ResourcesProvider, faceProperties: List<FaceProperty>?): String {
    // A null list gives an empty name rather than the unknown-face text.
    return if (faceProperties != null) {
        formatFacePropertiesToEventName(faceProperties, getUnknownFaceText(resourcesProvider))
    } else {
        ""
    }
}

private fun getUnknownFaceText(context: Context): String {
    return context.getString(unknownFaceResId)
}

private fun getUnknownFaceText(resourcesProvider: ResourcesProvider): String {
    return resourcesProvider.getString(unknownFaceResId)
}

private fun formatFacePropertiesToEventName(faceProperties: List<FaceProperty>, unknownText: String): String {
    return faceProperties
        .distinctBy(FaceProperty::groupId)
        .sortedBy { !it.isUnknown }
        .joinToString { if (it.isUnknown) unknownText else it.groupName }
}

private fun List<FaceInRecordUi>.convertToFaceProperty(): List<FaceProperty> {
    return map { FaceProperty(it.memberOf.id, it.memberOf.name, it.isUnknown) }
}
