/*
 * Read-only shape of a recognized face; implementations without a badge inherit the null default.
 */
package ru.dortavo.smarthome.features.camera.face.domain

import ru.dortavo.smarthome.features.camera.domain.image.Image

interface Face {
    val id: String
    val createdAt: String
    val avatar: Image
    val badge: Image?
        get() = null
}
