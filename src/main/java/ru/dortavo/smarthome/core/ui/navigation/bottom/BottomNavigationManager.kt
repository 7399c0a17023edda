/*
 * Keeps the profile badge's show flag, which starts false, for collectors to observe.
 */
package ru.dortavo.smarthome.core.ui.navigation.bottom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class BottomNavigationManager {

    private val mutableProfileBadgeState = MutableStateFlow(value = false)
    /**
     * New collectors get the current value at once; setting an equal value emits nothing.
     */
    fun getProfileBadgeState(): Flow<Boolean> = mutableProfileBadgeState

    fun setProfileBadgeState(isShow: Boolean) {
        mutableProfileBadgeState.value = isShow
    }

    fun clear() {
        mutableProfileBadgeState.value = false
    }
}
