package ru.telvolin.sso.data.deviceid

import android.content.Context
import android.util.Base64
import java.util.UUID
import org.json.JSONObject

/**
 * The SDK's device id: a random uuid and the SDK version that made it, sent encoded
 * (Base64 of a small JSON object).
 */
class DeviceId(val uuid: String, val version: String) {

    fun encode(): String = Base64.encodeToString(
        JSONObject().put("uuid", uuid).put("version", version).toString().toByteArray(Charsets.UTF_8),
        Base64.NO_WRAP
    )

    companion object {
        const val VERSION = "5.9.0"

        /** Null when [raw] is not an encoded id (an older id that is a bare uuid parses with no version). */
        fun parse(raw: String): DeviceId? {
            runCatching { UUID.fromString(raw) }.getOrNull()?.let { return DeviceId(it.toString(), "") }
            return runCatching {
                val json = JSONObject(String(Base64.decode(raw, Base64.NO_WRAP), Charsets.UTF_8))
                DeviceId(json.getString("uuid"), json.optString("version"))
            }.getOrNull()
        }

        fun create(context: Context): DeviceId = DeviceId(UUID.randomUUID().toString(), VERSION)

        /** The same uuid under the current version. */
        fun migrate(deviceId: DeviceId): DeviceId = DeviceId(deviceId.uuid, VERSION)

        /** An id kept in the app's preferences, created on first use. */
        fun fromContext(context: Context): DeviceId {
            val prefs = context.getSharedPreferences("ru.telvolin.sso.device", Context.MODE_PRIVATE)
            prefs.getString("device_id", null)?.let { parse(it) }?.let { return it }
            return create(context).also { prefs.edit().putString("device_id", it.encode()).apply() }
        }
    }
}
