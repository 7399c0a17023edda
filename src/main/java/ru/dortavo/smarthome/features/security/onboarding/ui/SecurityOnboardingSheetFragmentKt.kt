/*
 * Defines the URL argument key and its reader.
 */
package ru.dortavo.smarthome.features.security.onboarding.ui

import android.os.Bundle

const val URL_ARG = "url_arg"

/**
 * A null bundle and a missing key both end in IllegalArgumentException.
 */
internal fun Bundle?.getUrl() = this?.getString(URL_ARG) ?: throw IllegalArgumentException("url is not specified")
