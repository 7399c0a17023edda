package ru.dortavo.smarthome.core.utils.android.environment

import javax.inject.Qualifier

/**
 * Qualifier для значения версии SDK
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BuildVersionSdk
