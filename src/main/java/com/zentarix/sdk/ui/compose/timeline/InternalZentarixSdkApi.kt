package com.zentarix.sdk.ui.compose.timeline

/** Marks declarations that are public for the SDK's own modules only; callers outside should not rely on them. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class InternalZentarixSdkApi
