/*
 * Minimal read-only shape of a named group that faces belong to.
 */
package ru.dortavo.smarthome.features.camera.face.domain

interface FaceGroup {
    val id: String
    val name: String
    val isUnknown: Boolean
}
