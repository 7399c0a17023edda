/*
 * Group id and name with an optional image; it does not extend FaceGroup.
 */
package ru.dortavo.smarthome.features.camera.face.domain

import ru.dortavo.smarthome.features.camera.domain.image.LandedexImage

interface GroupWithIcon {
    val id: String
    val name: String
    val icon: LandedexImage?
}
