/*
 * Converts one badge JSON object into one of the BadgeParamsRemote variants, choosing the variant
 * from which keys are present rather than from a type field. An object with "textType" becomes a
 * text badge, one with "logoUrl" becomes a logo badge, and any other object becomes a button
 * badge. The enum fields are passed back to the Gson context, so their @SerializedName wire values
 * apply.
 */
package ru.dortavo.smarthome.features.bannerscarousel.data.remote

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.BadgeParamsRemote
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.BadgeParamsRemote.Companion.BUTTON_TITLE
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.BadgeParamsRemote.Companion.BUTTON_TYPE
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.BadgeParamsRemote.Companion.LOGO_URL
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.BadgeParamsRemote.Companion.TEXT
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.BadgeParamsRemote.Companion.TEXT_COLOR
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.BadgeParamsRemote.Companion.TEXT_TYPE
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.ButtonTypeRemote

class BadgeParamsDeserializer : JsonDeserializer<BadgeParamsRemote> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BadgeParamsRemote {
        val jsonObject = json?.asJsonObject
        return if (jsonObject != null)  {
            when {
                // The checks run in order, so the first match wins. For example, an object
                // carrying both "textType" and "logoUrl" is read as a text badge, and its logo URL
                // is ignored.
                jsonObject.has(TEXT_TYPE) -> {
                    val textType: BadgeParamsRemote.TextTypeRemote =
                        context?.deserialize<BadgeParamsRemote.TextTypeRemote>(
                            jsonObject.get(TEXT_TYPE),
                            BadgeParamsRemote.TextTypeRemote::class.java
                        )!!
                    // Once "textType" is present, "text" and "textColor" are required. If either
                    // key is absent, get returns null and reading it fails.
                    val text = jsonObject.get(TEXT).asString
                    val textColor = jsonObject.get(TEXT_COLOR).asString
                    BadgeParamsRemote.TextBadgeParamsRemote(
                        textType = textType,
                        text = text,
                        textColor = textColor
                    )
                }
                jsonObject.has(LOGO_URL) -> {
                    val logoUrl = jsonObject.get(LOGO_URL).asString
                    BadgeParamsRemote.LogoBadgeParamsRemote(
                        logoUrl = logoUrl
                    )
                }
                else -> {
                    // This branch catches every object that lacks both "textType" and "logoUrl",
                    // including an empty {}. It then requires "buttonType" and "buttonTitle", and
                    // the !! throws if the context yields no enum value.
                    val buttonType = context?.deserialize<ButtonTypeRemote>(
                        jsonObject.get(BUTTON_TYPE),
                        ButtonTypeRemote::class.java
                    )!!
                    val buttonTitle = jsonObject.get(BUTTON_TITLE).asString
                    BadgeParamsRemote.ButtonBadgeParamsRemote(
                        buttonType = buttonType,
                        buttonTitle = buttonTitle
                    )
                }
            }
        } else {
            error("Can not deserialize BadgeParamsRemote")
        }
    }

}
