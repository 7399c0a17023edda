/*
 * Keeps an editable list of settings items in a state flow and exposes it as UI groups, while
 * subclasses convert between their own state type T and that list. The flow is seeded from
 * initialState through toSettingsHolder. Each item is rendered with toUi and given two callbacks.
 * Edits replace the item with the same position, publish the new holder and report it back through
 * toState and then onStateUpdated.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings

import android.os.Bundle

import com.xwray.groupie.Group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asContentState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SelectItemScreen
import ru.dortavo.smarthome.core.ui.screens.SelectableItem
import ru.dortavo.smarthome.core.utils.lang.replace

abstract class BaseUiKitSettingsViewModel<T>
    : BaseViewModel(), ResourcesProvider, ContentHolder<List<Group>> {

    data class SettingsHolder(
        val settings: List<SettingsType>
    )

    /**
     * Lazy, so initialState is first read on collection, not at construction.
     */
    override val state: Flow<ContentState<List<Group>>> by lazy {
        settingsState.map {
            it.settings.map { item ->
                item.toUi(::changeSettingsItem, ::chooseVariant)
            }
        }.asContentState()
    }

    private val settingsState: MutableStateFlow<SettingsHolder> by lazy {
        MutableStateFlow(toSettingsHolder(initialState()))
    }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Reports the initial state right away, using a fresh call to initialState rather than the
        // flow's value.
        onStateUpdated(initialState())
    }

    protected abstract fun onStateUpdated(state: T)

    protected abstract fun initialState(): T

    protected abstract fun toState(settingsHolder: SettingsHolder): T

    protected abstract fun toSettingsHolder(state: T): SettingsHolder

    private fun changeSettingsItem(item: SettingsType) {
        val holder = settingsState.value
        val settings = holder.settings.toMutableList()

        // Items are matched by position; the !! throws if no item shares the edited item's
        // position.
        val oldItem = holder.settings.firstOrNull { it.position == item.position }!!
        val newState = holder.copy(
            settings = settings.replace(item, oldItem)
        )

        // Publishing first re-renders the list, and only then is the subclass told of the change.
        settingsState.value = newState
        onStateUpdated(toState(newState))
    }

    private fun chooseVariant(settings: SettingsType) {
        // Only text-variant settings open a picker; any other type is ignored.
        if (settings !is SettingsType.TextVariantSettings) return

        val items = settings.variants
            .map { SelectableItem(it, settings.selected == it) }

        router.navigateTo(
            SelectItemScreen(
                items,
                settings.title,
                { changeSettingsItem(settings.copy(selected = it.text)) }
            )
        )
    }

    /**
     * These helpers cast the item at index to the expected type, so a wrong type or index throws.
     */
    fun SettingsHolder.switchState(index: Int) =
        (settings[index] as SettingsType.SwitchSettings).isChecked

    fun SettingsHolder.textState(index: Int) =
        (settings[index] as SettingsType.TextSettings).text

    fun SettingsHolder.textVariantState(index: Int) =
        (settings[index] as SettingsType.TextVariantSettings).selected
}
