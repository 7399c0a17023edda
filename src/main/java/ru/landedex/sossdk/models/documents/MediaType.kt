/*
 * Names the three media sources: take photo, pick photo and pick document.
 */
package ru.landedex.sossdk.models.documents

enum class MediaType {
    TAKE_PHOTO, PICK_PHOTO, PICK_DOCUMENT
}
