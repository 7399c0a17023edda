/*
 * Plain holder that satisfies `GlideDependencies` by exposing the given context, coroutine scope
 * and app config unchanged.
 */
package ru.dortavo.smarthome.app.di.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import ru.dortavo.smarthome.app.glide.GlideDependencies
import ru.dortavo.smarthome.core.infra.config.app.AppConfig

class GlideDependenciesImpl(
    override val context: Context,
    override val scope: CoroutineScope,
    override val appConfig: AppConfig,
) : GlideDependencies
