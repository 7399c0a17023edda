/*
 * Holds a fixed demo list of four items for the vertical switcher screen. Each item names an
 * active icon, an inactive icon and a text resource. The list is built once per view model and
 * never changes.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.verticalswithcher

import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcherItem
import ru.dortavo.smarthome.features.developeroptions.impl.R

class AnimatedVerticalSwitcherViewModel @Inject constructor() : BaseViewModel() {

    /**
     * The first three entries use different active and inactive icons. The last has no icons and
     * adds a title, giving a text-only case.
     */
    val items = listOf(
        AnimatedVerticalSwitcherItem(
            activeIconResId = R.drawable.ic_news_size_24_style_fill,
            inactiveIconResId = R.drawable.ic_news_size_24_style_outline,
            textResId = R.string.error_io
        ),
        AnimatedVerticalSwitcherItem(
            activeIconResId = R.drawable.ic_facebook_size_24,
            inactiveIconResId = R.drawable.ic_family_size_24_style_outline,
            textResId = R.string.error_no_internet
        ),
        AnimatedVerticalSwitcherItem(
            activeIconResId = R.drawable.ic_telegram_size_24,
            inactiveIconResId = R.drawable.ic_tech_info_size_24_style_outline,
            textResId = R.string.error_application
        ),
        AnimatedVerticalSwitcherItem(
            activeIconResId = null,
            inactiveIconResId = null,
            textResId = R.string.room,
            titleResId = R.string.home
        )
    )
}
