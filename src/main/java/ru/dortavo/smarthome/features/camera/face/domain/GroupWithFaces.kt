package ru.dortavo.smarthome.features.camera.face.domain

/**
 * Группа с фейсами
 */
interface GroupWithFaces : FaceGroup {
    /**
     * Faces are plain Face; their group is this object.
     */
    val faces: List<Face>
}
