/*
 * Supplies the fixed list of kit rows and turns a tap on a row into navigation to that entry's
 * screen.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import ru.dortavo.smarthome.core.ui.base.BaseViewModel

class UiKitViewModel @Inject constructor() : BaseViewModel() {

    /**
     * flowOf emits the whole list once and completes; lazy keeps a single Flow instance for the
     * life of the view model.
     */
    val items: Flow<List<KitItemUi>> by lazy {
        flowOf(KitItem.entries.map { KitItemUi(it, ::onItemClicked) })
    }

    private fun onItemClicked(kit: KitItem) {
        router.navigateTo(kit.screen)
    }
}
