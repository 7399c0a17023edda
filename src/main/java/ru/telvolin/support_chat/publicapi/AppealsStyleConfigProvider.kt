/*
 * Typed wrapper for one Boolean flag, inlined to the plain Boolean where possible.
 */
package ru.telvolin.support_chat.publicapi

@JvmInline
value class AppealsStyleConfigProvider(val allProductsStyleEnable: Boolean)
