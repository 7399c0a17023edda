package ru.dortavo.smarthome.core.utils.android.arguments

import java.io.Serializable

/**
 * @Description: Обертка над сериализуемым аргументом
 * @param argument - объект, который необходимо обернуть
 *
 */
data class ArgumentWrapper<out T : Serializable>(
    val argument: T
) : Serializable {
    companion object {
        /**
         * One fixed key, so a fragment's bundle carries at most one wrapped argument.
         */
        const val BUNDLE_KEY = "argument_wrapper"
    }
}
