/*
 * Builds an ArchiveEventRemote from one JSON object with Gson. Scalar fields are read directly by
 * their fixed key names, while the thumbnail and the customProperties list are handed back to the
 * Gson context so their own adapters apply. The customProperties list is read leniently through
 * getJSONArray and parseJsonElement, which drop elements that fail to parse. Every other field is
 * strict, and a null or non-object input aborts the whole event.
 */
package ru.dortavo.smarthome.features.camera.face.data.remote.typeadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.dortavo.smarthome.features.camera.data.remote.LandedexImageRemote
import ru.dortavo.smarthome.features.camera.data.remote.archive.ArchiveEventRemote
import ru.dortavo.smarthome.features.camera.data.remote.archive.FaceWithGroupRemote
import timber.log.Timber

class ArchiveEventRemoteDeserializer : JsonDeserializer<ArchiveEventRemote> {

    @Suppress("ktlint:standard:property-naming")
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ArchiveEventRemote {

        // A null json gives a null jsonObject and leads to the exception below. A non-object
        // element makes Gson's asJsonObject throw before that branch is reached.
        val jsonObject = json?.asJsonObject

        if (jsonObject != null) {
            // These fields are required. A missing key makes get return null, and the following
            // accessor then throws, so the event fails instead of getting a default.
            val clipId = jsonObject.get(FIELD_CLIP_ID).asInt
            val clipPublicId = jsonObject.get(FIELD_CLIP_PUBLIC_ID).asString
            val type = jsonObject.get(FIELD_TYPE).asString
            val date = jsonObject.get(FIELD_DATE).asString
            // This is null only when no context is passed. The mediaThumbnail key itself must be
            // present and must hold an object.
            val mediaThumbnail =
                context?.deserialize<LandedexImageRemote?>(
                    jsonObject.get(FIELD_MEDIA_THUMBNAIL).asJsonObject,
                    LandedexImageRemote::class.java,
                )

            val duration = jsonObject.get(FIELD_DURATION).asString
            val expired = jsonObject.get(FIELD_EXPIRED).asBoolean
            val videoClipWatched = jsonObject.get(FIELD_VIDEO_CLIP_WATCHED).asBoolean

            val caption = jsonObject.get(FIELD_CAPTION).asString
            // Unlike the fields above, a missing customProperties key is allowed: get returns null
            // and getJSONArray returns an empty list.
            val customProperties =
                getJSONArray<FaceWithGroupRemote>(
                    jsonArray = jsonObject.get(FIELD_CUSTOM_PROPERTIES),
                    type = FaceWithGroupRemote::class.java,
                    context = context,
                )

            return ArchiveEventRemote(
                clipId,
                clipPublicId,
                type,
                date,
                mediaThumbnail,
                duration,
                expired,
                videoClipWatched,
                caption,
                customProperties,
            )
        } else {
            // Reached only when the input is null, since a non-object already failed in
            // asJsonObject.
            throw IllegalStateException("Can not deserialize ArchiveEventRemote")
        }
    }

    /**
     * Normalises the element to a list. An array keeps each element that parses. A single object
     * becomes a one-element list. Null, JsonNull or a primitive gives an empty list. For example,
     * an array of three objects where one throws during parsing yields two items.
     */
    private fun <B> getJSONArray(
        jsonArray: JsonElement?,
        type: Type,
        context: JsonDeserializationContext?,
    ): List<B> {
        if (jsonArray == null) return emptyList()

        val out = arrayListOf<B>()
        when {
            jsonArray.isJsonArray -> {
                jsonArray.asJsonArray.forEach {
                    val jsonObject = parseJsonElement<B>(it, type, context)
                    if (jsonObject != null) {
                        out.add(jsonObject)
                    }
                }
            }

            jsonArray.isJsonObject -> {
                val jsonObject = parseJsonElement<B>(jsonArray, type, context)
                if (jsonObject != null) {
                    out.add(jsonObject)
                }
            }
        }

        return out
    }

    /**
     * Returns null rather than throwing when no context is given or when deserialization fails.
     * Failures are logged with Timber, so one malformed entry is dropped instead of failing the
     * event.
     */
    private fun <B> parseJsonElement(
        item: JsonElement,
        type: Type,
        context: JsonDeserializationContext?,
    ): B? {
        if (context != null) {
            return try {
                context.deserialize<B>(item, type)
            } catch (e: Throwable) {
                Timber.e(e)
                null
            }
        } else {
            return null
        }
    }

    /**
     * The keys must match the server's JSON field names exactly, because a renamed key breaks the
     * required reads above.
     */
    private companion object {
        private const val FIELD_CLIP_ID = "clipId"
        private const val FIELD_CLIP_PUBLIC_ID = "clipPublicId"
        private const val FIELD_TYPE = "type"
        private const val FIELD_DATE = "date"
        private const val FIELD_MEDIA_THUMBNAIL = "mediaThumbnail"
        private const val FIELD_DURATION = "duration"
        private const val FIELD_EXPIRED = "expired"
        private const val FIELD_VIDEO_CLIP_WATCHED = "videoClipWatched"
        private const val FIELD_CAPTION = "caption"
        private const val FIELD_CUSTOM_PROPERTIES = "customProperties"
    }
}
