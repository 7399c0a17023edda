/*
 * Acts as a provider that does no data work and exists for its onCreate hook. That hook stores the
 * context in Utils, rebuilds the Gson of the registered JsonSerializer with exclusion strategies
 * and calendar adapters, and then runs HttpClientInitializer, so the serializer is configured
 * before the HTTP client is set up. Query, getType, insert, delete and update are inert stubs that
 * return null or 0.
 */
package ru.landedex.sossdk.receivers

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import com.briletec.requests.serializers.GsonExclusionStrategy
import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer
import com.briletec.utils.Utils
import com.google.gson.GsonBuilder
import ru.landedex.sossdk.server.HttpClientInitializer
import ru.landedex.sossdk.server.serializers.DateJsonAdapter
import java.util.Calendar
import java.util.GregorianCalendar

class ContextProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // With no context the method returns true at once, so neither the Gson setup nor the HTTP
        // client setup runs.
        Utils.setContext(context ?: return true)

        // If no JsonSerializer is registered, the cast yields null and its default Gson is left
        // unchanged.
        val jsonSerializer = (Serializer[JsonSerializer::class]) as JsonSerializer?
        if (jsonSerializer != null) {
            val gsonBuilder = GsonBuilder()
            // The flag passed to GsonExclusionStrategy is true for writing JSON and false for
            // reading it.
            gsonBuilder.addSerializationExclusionStrategy(GsonExclusionStrategy(true))
            gsonBuilder.addDeserializationExclusionStrategy(GsonExclusionStrategy(false))
            // Gson's registerTypeAdapter matches only the exact type, so GregorianCalendar and
            // Calendar each need their own DateJsonAdapter.
            gsonBuilder.registerTypeAdapter(
                GregorianCalendar::class.java,
                DateJsonAdapter()
            )
            gsonBuilder.registerTypeAdapter(
                Calendar::class.java,
                DateJsonAdapter()
            )

            jsonSerializer.gson = gsonBuilder.create()
        }

        // Runs after the serializer's Gson is replaced, so setup done by the HTTP client can see
        // the configured Gson.
        HttpClientInitializer()()

        return false
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Nothing? {
        return null
    }

    override fun getType(uri: Uri): Nothing? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Nothing? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
