/*
 * Backs one screen of feature toggles, optionally scoped to a parent toggle passed in the
 * arguments. obtainArguments stores that parent, then fills the list with every toggle whose
 * parent equals it, each built by toUi with callbacks pointing back here. A switch change updates
 * the list, writes the new state for the item and its direct children through
 * developmentConfigChanger, and recomputes the banner. The lazy snapshot depends on parentArgs, so
 * obtainArguments must run before anything reads toggles or parentUi.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.featuretoggles

import android.os.Build
import android.os.Bundle
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import okhttp3.internal.toImmutableList
import ru.dortavo.smarthome.core.infra.config.DevelopmentConfigChanger
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asContentState
import ru.dortavo.smarthome.core.utils.lang.replace
import ru.dortavo.smarthome.features.developeroptions.ui.screens.DeveloperOptionsScreens

class FeatureTogglesViewModel @Inject constructor(
    private val featureToggle: FeatureToggle,
    private val featuresPreferencesStore: FeaturesPreferencesStore,
    private val developmentConfigChanger: DevelopmentConfigChanger
) : BaseViewModel() {

    private val _bannerState = MutableStateFlow(BannerState.NONE)

    /**
     * Null means the top-level screen, which lists toggles without a parent.
     */
    private var parentArgs: FeatureToggleType? = null

    /**
     * The lazy initial value is only a seed; obtainArguments overwrites it.
     */
    private val _toggles: MutableStateFlow<List<FeatureToggleUi>> by lazy {
        MutableStateFlow(initialToggles)
    }
    private val _parentUi: MutableStateFlow<FeatureToggleUi?> by lazy {
        MutableStateFlow(parentArgs?.let(::toUi))
    }
    /**
     * Each read of this property builds a new ContentState flow from the current list.
     */
    val toggles: Flow<ContentState<List<Group>>>
        get() = _toggles.asContentState()
    val parentUi: Flow<FeatureToggleUi?>
        get() = _parentUi.asStateFlow()
    val bannerState: StateFlow<BannerState>
        get() = _bannerState

    /**
     * The snapshot is computed once, on first read, using whatever parentArgs holds then. It also
     * serves as the baseline for the RELOAD check.
     */
    private val initialToggles: List<FeatureToggleUi> by lazy {
        FeatureToggleType.entries
            .filter { it.parent == parentArgs }
            .map(::toUi)
    }

    override fun obtainArguments(arguments: Bundle?) {
        // API 33+ uses the typed getParcelable overload; older versions use the deprecated one. A
        // missing Bundle leaves the screen at top level.
        parentArgs = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("parent_ft_type", FeatureToggleType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<FeatureToggleType>("parent_ft_type")
            }
        }
        _toggles.value = initialToggles
        _parentUi.value = parentArgs?.let(::toUi)
        // A disabled parent gets the ENABLE_PARENT banner, since its children are built with
        // isEnabled false.
        parentArgs?.let { parent ->
            if (!featureToggle.isEnabled(parent)) {
                _bannerState.value = BannerState.ENABLE_PARENT
            }
        }
    }

    private fun onCheckedChanged(item: FeatureToggleUi, isChecked: Boolean) {
        val newItem = item.copy(isChecked = isChecked)
        // Builds a new list, so the StateFlow sees a changed value and emits it.
        _toggles.update { it.toMutableList().replace(newItem, item).toImmutableList() }
        changeFeatureToggleWithChildren(item.type, isChecked)

        // RELOAD appears only at top level and only while the list differs from the snapshot.
        // Nested screens always reset to NONE, which also clears an ENABLE_PARENT banner after the
        // first change.
        if (parentArgs == null && _toggles.value != initialToggles) {
            _bannerState.value = BannerState.RELOAD
        } else {
            _bannerState.value = BannerState.NONE
        }

        // Switching NEW_USER_AGREEMENT off also clears the stored acceptance; switching it on
        // leaves that value unchanged.
        setAgreementAcceptedFalseIfNeeded(item, isChecked)
    }

    private fun setAgreementAcceptedFalseIfNeeded(item: FeatureToggleUi, isChecked: Boolean) {
        if (item.type == FeatureToggleType.NEW_USER_AGREEMENT && !isChecked) {
            featuresPreferencesStore.setAgreementAccepted(false)
        }
    }

    private fun onSettingsClick(item: FeatureToggleUi) {
        // Opens this same screen with the tapped item as the parent.
        router.navigateTo(DeveloperOptionsScreens.FeatureToggles(item.type))
    }

    /**
     * Only direct children are written, because children() matches by parent. A grandchild keeps
     * its state.
     */
    private fun changeFeatureToggleWithChildren(parent: FeatureToggleType, isEnabled: Boolean) {
        developmentConfigChanger.setFeatureToggleEnabled(parent, isEnabled)
        children(parent).forEach { child ->
            developmentConfigChanger.setFeatureToggleEnabled(child, isEnabled)
        }
    }

    private fun toUi(type: FeatureToggleType): FeatureToggleUi {
        val isParent = children(type).isNotEmpty()
        val enabled = featureToggle.isEnabled(type)
        val parent = type.parent
        // Only a toggle whose parent exists and is disabled comes out false. For example, a
        // top-level toggle gives true, and a child of a disabled parent gives false.
        val isParentEnabled = !(parent != null && !featureToggle.isEnabled(parent))
        return FeatureToggleUi(
            type = type,
            hasChildren = isParent,
            isChecked = enabled,
            isEnabled = isParentEnabled,
            onCheckedChanged = ::onCheckedChanged,
            onSettingsClick = ::onSettingsClick
        )
    }

    /**
     * Scans every FeatureToggleType entry on each call; an empty result means the type has no
     * children.
     */
    private fun children(type: FeatureToggleType): List<FeatureToggleType> {
        return FeatureToggleType.entries.filter { it.parent == type }
    }
}
