/*
 * Reads a generic type argument at runtime from the generic superclass of an anonymous subclass,
 * where the argument survives erasure.
 */
package com.briletec.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /**
     * Captures a full generic type at runtime: subclass it anonymously, e.g.
     * {@code object : TypeReference<ApiResult<String>>() {}.superType}.
     */
    public abstract static class TypeReference<T> {
        private final Type superType;

        protected TypeReference() {
            Type superclass = getClass().getGenericSuperclass();
            // A raw subclass has a plain Class as its superclass and is rejected at construction.
            if (!(superclass instanceof ParameterizedType)) {
                throw new IllegalStateException("TypeReference needs a type argument");
            }
            // Index 0 is T, the only type parameter.
            superType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }

        public Type getSuperType() {
            return superType;
        }
    }
}
