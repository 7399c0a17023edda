/*
 * Pairs a screen key with a lambda that builds a Fragment, and runs that lambda on every
 * createFragment call.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

class ScreenFragmentFactory(
    private val screenKey: String,
    private val factory: () -> Fragment
) {

    internal fun getScreenKey(): String {
        return screenKey
    }

    internal fun createFragment(): Fragment {
        return factory()
    }
}
