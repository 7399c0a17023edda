/*
 * Applies a nullable StringMapper, returning src when the mapper or its result is null.
 */
@file:JvmName("StringMapperKt")

package com.zentarix.sdk.core.stringmasking

fun StringMapper?.mapOrSelf(src: String): String {
    return this?.map(src) ?: src
}
