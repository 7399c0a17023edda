/*
 * Contract for face-recognition data and settings on a camera. Every call except
 * isFeatureAvailable is keyed by the camera's public id. The unidentified-group helpers are
 * default methods: they resolve the group id with the non-suspending getUnidentifiedGroupId and
 * then delegate to the matching moveToGroup overload. An implementation therefore only supplies
 * those pieces, and changing either one changes both helpers.
 */
package ru.dortavo.smarthome.features.camera.face.domain

import ru.dortavo.smarthome.features.camera.domain.CameraType

interface FacesRepository {
    /**
     * When invalidate is left at false, an implementation may answer from earlier results. Passing
     * true asks for a fresh check, though the contract does not enforce this.
     */
    suspend fun isFeatureAvailable(
        cameraType: CameraType,
        agreementPublicId: String,
        invalidate: Boolean = false,
    ): Boolean

    /**
     * Есть ли аналитика распознавания лиц на камере
     */
    suspend fun isEnabledInCamera(cameraPublicId: String): Boolean

    /**
     * Включить / выключить аналитику распознавания лиц на камере
     */
    suspend fun switchAnalyticsInCamera(cameraPublicId: String, isEnabled: Boolean)

    /**
     * Группа, в которую новые фейсы кладутся по умолчанию
     */
    fun getUnidentifiedGroupId(cameraPublicId: String): String

    /**
     * Создать группу с заданным названием
     */
    suspend fun createGroup(cameraPublicId: String, name: String)

    /**
     * Удалить фейс
     */
    suspend fun deleteFace(cameraPublicId: String, faceId: String)

    suspend fun getGroups(cameraPublicId: String): List<GroupWithFaces>

    suspend fun getGroup(cameraPublicId: String, groupId: String): GroupWithFaces

    /**
     * The set overload moves several faces in one call, and the single-id overload moves one. An
     * empty set is passed through unchanged.
     */
    suspend fun moveToGroup(cameraPublicId: String, groupId: String, faceIds: Set<String>)

    suspend fun moveToGroup(cameraPublicId: String, groupId: String, faceId: String)

    /**
     * The unidentified group id is looked up again on each call, so it follows whatever
     * getUnidentifiedGroupId returns for that camera at the time.
     */
    suspend fun moveToUnidentified(cameraPublicId: String, faceIds: Set<String>) =
        moveToGroup(cameraPublicId, getUnidentifiedGroupId(cameraPublicId), faceIds)

    suspend fun moveFaceToUnidentified(cameraPublicId: String, faceId: String) =
        moveToGroup(cameraPublicId, getUnidentifiedGroupId(cameraPublicId), faceId)

    suspend fun isGroupNotificationEnabled(cameraPublicId: String, groupId: String): Boolean

    suspend fun updateGroupNotificationEnabled(cameraPublicId: String, groupId: String, isEnabled: Boolean)

    /**
     * Takes the camera, an unknown face id and a face id, and is implemented entirely by the
     * repository.
     */
    suspend fun associate(cameraPublicId: String, unknownFaceId: String, faceId: String)
}
