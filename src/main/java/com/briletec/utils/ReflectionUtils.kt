package com.briletec.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object ReflectionUtils {
    /**
     * Captures a full generic type at runtime: subclass it anonymously, e.g.
     * `object : TypeReference<ApiResult<String>>() {}.superType`.
     */
    abstract class TypeReference<T> {
        val superType: Type =
            (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
                ?: throw IllegalStateException("TypeReference needs a type argument")
    }
}
