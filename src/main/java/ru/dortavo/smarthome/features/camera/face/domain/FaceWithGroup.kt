/*
 * A face tied to exactly one group, whose unknown status comes from that group.
 */
package ru.dortavo.smarthome.features.camera.face.domain

interface FaceWithGroup : Face {
    val memberOf: FaceGroup

    val isUnknown: Boolean
        get() = memberOf.isUnknown
}
