package ru.dortavo.smarthome.core.utils.gson

import com.google.gson.reflect.TypeToken
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * True when every type argument is an unbounded wildcard (`List<*>`), so only the raw type says
 * anything about the value.
 */
fun ParameterizedType.isWildcard(): Boolean = actualTypeArguments.all {
    it is WildcardType && it.lowerBounds.isEmpty() && it.upperBounds.all { bound -> bound == Any::class.java }
}

/**
 * Replaces each wildcard by its bound, at every depth: Kotlin's `List<Foo>` reaches Java as
 * `List<? extends Foo>`, which Gson would not read as Foo elements.
 */
fun removeTypeWildcards(type: Type): Type = when (type) {
    is WildcardType -> removeTypeWildcards(type.lowerBounds.firstOrNull() ?: type.upperBounds.first())
    is ParameterizedType -> TypeToken.getParameterized(
        type.rawType,
        *type.actualTypeArguments.map { removeTypeWildcards(it) }.toTypedArray(),
    ).type
    is GenericArrayType -> TypeToken.getArray(removeTypeWildcards(type.genericComponentType)).type
    else -> type
}
