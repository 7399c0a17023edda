/*
 * Lists what the host app must supply to the Glide component: a context, a coroutine scope and the
 * app config.
 */
package ru.dortavo.smarthome.app.glide

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import ru.dortavo.smarthome.core.infra.config.app.AppConfig

interface GlideDependencies {
    val context: Context
    val scope: CoroutineScope
    val appConfig: AppConfig
}
