/*
 * Maps a banner action JSON object to one of three BannerActionParamsRemote variants, checking the
 * keys in the order "page", "screen", then "url". A "page" value is deserialized through the Gson
 * context into PageModalActionParamsRemote and wrapped as a modal action. The other two variants
 * each keep a single string.
 */
package ru.dortavo.smarthome.features.bannerscarousel.data.remote

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.BannerActionParamsRemote

class BannerActionParamsDeserializer: JsonDeserializer<BannerActionParamsRemote> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BannerActionParamsRemote {
        val jsonObject = json?.asJsonObject
        return if (jsonObject != null) {
            when {
                jsonObject.has("page") -> {
                    val pageModalActionParamsRemote: BannerActionParamsRemote.PageModalActionParamsRemote? =
                        context?.deserialize(
                            jsonObject.get("page"),
                            BannerActionParamsRemote.PageModalActionParamsRemote::class.java
                        )
                    BannerActionParamsRemote.ModalActionParamsRemote(pageModalActionParamsRemote!!)
                }
                jsonObject.has("screen") -> {
                    val screen: String = jsonObject.get("screen").asString
                    BannerActionParamsRemote.ScreenActionParamsRemote(screen)
                }
                else -> {
                    // Any object without "page" or "screen" is treated as a web action. Here "url"
                    // must be present and hold a string-convertible value, or the call throws.
                    val url: String = jsonObject.get("url").asString
                    BannerActionParamsRemote.WebActionParamsRemote(url)
                }
            }
        }
        else {
            error("Can not deserialize BannerActionParamsRemote")
        }
    }

}
