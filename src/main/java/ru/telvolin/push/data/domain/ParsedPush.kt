package ru.telvolin.push.data.domain

import android.os.Bundle
import ru.telvolin.push.sdk.PushSdk

/** A message of the push server read from its extras ([bundle], as received); the kind tells how it is shown. */
sealed class ParsedPush(val bundle: Bundle) {
    /** The push's id on the server. */
    val informId: String get() = bundle.getString(PushSdk.KEY_PUSH_ID).orEmpty()
    val id: String get() = informId
    val clientAppName: String get() = bundle.getString(KEY_CLIENT_APP).orEmpty()
    val imageUrl: String get() = bundle.getString(KEY_IMAGE_URL).orEmpty()
    val gtmDesc: String get() = bundle.getString(KEY_GTM_DESC).orEmpty()
    /** False for a push shown again from the repeater's store. */
    val isOriginal: Boolean get() = !bundle.getBoolean(KEY_REPEATED, false)
    /** Whether the push is kept and shown again on top. */
    val isOnTop: Boolean get() = bundle.getString(KEY_ON_TOP).toBoolean()
    /** The push's extras as text, as the repeater keeps them. */
    val data: Map<String, String> get() = bundle.keySet().associateWith { bundle.get(it)?.toString().orEmpty() }

    class Simple(bundle: Bundle) : ParsedPush(bundle)
    /** A push that opens the notification centre. */
    class Unc(bundle: Bundle) : ParsedPush(bundle)
    class Video(bundle: Bundle) : ParsedPush(bundle)
    class Payment(bundle: Bundle) : ParsedPush(bundle)
    /** Extras that are no push of this SDK. */
    object Invalid : ParsedPush(Bundle())

    companion object {
        const val KEY_CLIENT_APP = "client_app"
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_GTM_DESC = "gtm_desc"
        const val KEY_ON_TOP = "on_top"
        const val KEY_REPEATED = "repeated"
    }
}
