package com.briletec.requests.serializers

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.annotations.Expose

/**
 * Skips fields whose @Expose says so for this direction (serialize = true for writing, false for
 * reading); fields without @Expose are kept, and so are transient ones Gson already drops.
 */
class GsonExclusionStrategy(private val serialize: Boolean) : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean {
        val expose = f.getAnnotation(Expose::class.java) ?: return false
        return if (serialize) !expose.serialize else !expose.deserialize
    }

    override fun shouldSkipClass(clazz: Class<*>?) = false
}
