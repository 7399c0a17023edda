/*
 * Lists the platforms the logger distinguishes when reporting internal errors.
 */
package com.zentarix.sdk.logger

internal enum class SupportedPlatforms {
    ROBOELECTRIC,
    ANDROID
}
