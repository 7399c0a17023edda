package ru.dortavo.smarthome.features.contract.inject

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

/**
 * Аннотация для разграничения типов подключения SharedPreferences при внедрении зависимостей.
 */
@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EnvironmentPreferences
