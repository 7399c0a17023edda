package ru.telvolin.sso.logger.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.telvolin.sso.logger.LogMessage

/** JSON form of the stored log entries. */
object LogJsonCodec {
    val gson = Gson()
    val logMessageType: Type = object : TypeToken<LogMessage>() {}.type
}

/** One row of the local events table. */
class StoredLogEvent(val id: Long, val createdAt: Long, val sent: Boolean, val json: String)
