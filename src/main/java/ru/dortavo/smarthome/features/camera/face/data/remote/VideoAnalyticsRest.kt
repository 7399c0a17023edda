/*
 * Declares the Retrofit contract for a camera's face video analytics: reading and switching on
 * analytics, managing face groups, attaching and deleting faces, and per-group notification
 * schedules. The path constants build every URL from one version prefix, so each endpoint sits
 * under the same camera segment and takes the camera's public ID as its first argument. The nested
 * data classes are the Gson request and response bodies, and their @SerializedName keys, not the
 * Kotlin property names, set the JSON field names. Every call is a suspend function, so callers
 * run it in a coroutine and get either the parsed body or an exception from Retrofit.
 */
package ru.dortavo.smarthome.features.camera.face.data.remote

import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.dortavo.smarthome.features.camera.data.remote.LandedexImageRemote

/**
 * The prefix has no leading slash, so Retrofit resolves it relative to the base URL's path instead
 * of replacing that path. Every other prefix is built from this one and must stay const, because
 * annotation arguments need compile-time constants.
 */
private const val ANALYTICS_PREFIX = "v11/video-analytics"

private const val CAMERAS_PREFIX = "$ANALYTICS_PREFIX/cameras"

private const val FACES_PREFIX = "$CAMERAS_PREFIX/{cameraId}/faces"

private const val GROUPS_PREFIX = "$CAMERAS_PREFIX/{cameraId}/groups"

/**
 * Every endpoint under this prefix adds a {groupId} segment, so notification settings are always
 * addressed per group.
 */
private const val NOTIFICATION_PREFIX = "$CAMERAS_PREFIX/{cameraId}/notification-settings"

/**
 * Retrofit builds the implementation from these annotations. getGroups and getGroup share one
 * path: getGroup only adds a groupId query parameter and still returns a list. moveFaces passes
 * its Set as a query, which Retrofit expands into one faceIds parameter per element, so an empty
 * set sends none. getNotificationSettings and getGroupNotificationSettings hit the same URL and
 * differ only in the class the response is parsed into. Methods with no return type discard the
 * response body.
 */
interface VideoAnalyticsRest {

    /**
     * Shared by enableAnalytics and updateNotificationSettings, it serializes as {"enabled": true}
     * or {"enabled": false}.
     */
    data class EnableRequest(@SerializedName("enabled") val enabled: Boolean)

    /**
     * Body for both createGroup and renameGroup.
     */
    data class NameRequest(@SerializedName("name") val name: String)

    /**
     * The nested avatar is parsed with the image type imported from the camera remote package.
     */
    data class FaceRemote(
        @SerializedName("id") val id: String,
        @SerializedName("createdAt") val createdAt: String,
        @SerializedName("avatar") val avatar: LandedexImageRemote,
    )

    /**
     * isUnknown is taken as sent in the server's JSON and is not derived on the client.
     */
    data class GroupWithFacesRemote(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("isUnknown") val isUnknown: Boolean,
        @SerializedName("faces") val faces: List<FaceRemote>,
    )

    /**
     * Body for moveFace, naming the target group.
     */
    data class GroupIdRequest(@SerializedName("groupId") val groupId: String)

    /**
     * Body for associate, sent together with the unknownFaceId path segment.
     */
    data class FaceIdRequest(@SerializedName("faceId") val faceId: String)

    /**
     * Used inside both notification settings responses and as the body of scheduleNotifications.
     * The from and to values are passed through as strings, with no parsing here.
     */
    data class TimeRange(
        @SerializedName("from") val from: String,
        @SerializedName("to") val to: String,
    )

    data class CameraNotificationSettings(
        @SerializedName("enabled") val enabled: Boolean,
        @SerializedName("schedule") val schedule: TimeRange,
    )

    /**
     * The Kotlin property is isEnabled, but the JSON key is still enabled, so this class and
     * CameraNotificationSettings read the same fields.
     */
    data class GroupNotificationSettings(
        @SerializedName("enabled") val isEnabled: Boolean,
        @SerializedName("schedule") val schedule: TimeRange,
    )

    // -----------------------------------------------------------------
    // Информация об аналитике камеры
    // -----------------------------------------------------------------

    /** Получить информацию об аналитике камеры. */
    @GET("$CAMERAS_PREFIX/{cameraId}")
    suspend fun getCameraAnalyticsInfo(
        @Path("cameraId") cameraPublicId: String,
    ): CameraAnalyticsInfoRemote

    /** Включить аналитику камеры. */
    @PUT("$CAMERAS_PREFIX/{cameraId}/analytics")
    suspend fun enableAnalytics(
        @Path("cameraId") cameraPublicId: String,
        @Body request: EnableRequest,
    )

    // -----------------------------------------------------------------
    // Группы лиц
    // -----------------------------------------------------------------

    /** Получить список всех групп лиц с входящими в них лицами. */
    @GET(GROUPS_PREFIX)
    suspend fun getGroups(
        @Path("cameraId") cameraPublicId: String,
    ): List<GroupWithFacesRemote>

    /** Получить группу лиц и входящие в нее лица. */
    @GET(GROUPS_PREFIX)
    suspend fun getGroup(
        @Path("cameraId") cameraPublicId: String,
        @Query("groupId") groupId: String,
    ): List<GroupWithFacesRemote>

    /** Создать группу лиц. */
    @POST(GROUPS_PREFIX)
    suspend fun createGroup(
        @Path("cameraId") cameraPublicId: String,
        @Body body: NameRequest,
    )

    /** Удалить группу лиц. */
    @DELETE("$GROUPS_PREFIX/{groupId}")
    suspend fun deleteGroup(
        @Path("cameraId") cameraPublicId: String,
        @Path("groupId") groupId: String,
    )

    /** Переместить лица в новую группу. */
    @PUT("$GROUPS_PREFIX/{groupId}/membership")
    suspend fun moveFaces(
        @Path("cameraId") cameraPublicId: String,
        @Path("groupId") groupId: String,
        @Query("faceIds") faceIds: Set<String>,
    )

    /** Переименовать группу лиц. */
    @PUT("$GROUPS_PREFIX/{groupId}/name")
    suspend fun renameGroup(
        @Path("cameraId") cameraPublicId: String,
        @Path("groupId") groupId: String,
        @Body body: NameRequest,
    )

    // -----------------------------------------------------------------
    // Лица
    // -----------------------------------------------------------------

    /** Удалить определенное лицо из аналитики. */
    @DELETE("$FACES_PREFIX/{faceId}")
    suspend fun deleteFace(
        @Path("cameraId") cameraPublicId: String,
        @Path("faceId") faceId: String,
    )

    /**
     * Назначить новое лицо.
     * [unknownFaceId] – ID распознанного, но еще неназначенного лица.
     */
    @POST("$FACES_PREFIX/{unknownFaceId}/associate")
    suspend fun associate(
        @Path("cameraId") cameraPublicId: String,
        @Path("unknownFaceId") unknownFaceId: String,
        @Body body: FaceIdRequest,
    )

    /** Поместить лицо в другую группу. */
    @PATCH("$FACES_PREFIX/{faceId}/membership")
    suspend fun moveFace(
        @Path("cameraId") cameraPublicId: String,
        @Path("faceId") faceId: String,
        @Body request: GroupIdRequest,
    )

    // -----------------------------------------------------------------
    // Настройки уведомлений (расписание)
    // -----------------------------------------------------------------

    /** Получить настройки уведомлений для камеры. */
    @GET("$NOTIFICATION_PREFIX/{groupId}")
    suspend fun getNotificationSettings(
        @Path("cameraId") cameraPublicId: String,
        @Path("groupId") groupId: String,
    ): CameraNotificationSettings

    /** Получить настройки уведомлений для отдельной группы. */
    @GET("$NOTIFICATION_PREFIX/{groupId}")
    suspend fun getGroupNotificationSettings(
        @Path("cameraId") cameraPublicId: String,
        @Path("groupId") groupId: String,
    ): GroupNotificationSettings

    /** Установить расписание отправки push-уведомлений. */
    @PATCH("$NOTIFICATION_PREFIX/{groupId}/schedule")
    suspend fun scheduleNotifications(
        @Path("cameraId") cameraPublicId: String,
        @Path("groupId") groupId: String,
        @Body body: TimeRange,
    )

    /** Включить или отключить настройки уведомлений для конкретной группы. */
    @PATCH("$NOTIFICATION_PREFIX/{groupId}/enabled")
    suspend fun updateNotificationSettings(
        @Path("cameraId") cameraPublicId: String,
        @Path("groupId") groupId: String,
        @Body body: EnableRequest,
    )
}
