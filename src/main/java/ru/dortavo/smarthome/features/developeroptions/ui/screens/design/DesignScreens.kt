/*
 * Gathers the navigation destinations of the design kit section as singleton AppScreen objects:
 * one per demo fragment, plus UiKitMain for the list screen. Each object only overrides
 * getFragment, which builds a new fragment instance on every call, so these objects carry no
 * fragment state from one navigation to the next. KitItem refers to every object here except
 * UiKitMain, and UiKitViewModel hands those references to the router when a row is tapped. To add
 * a new demo, add an object here and a matching KitItem entry; an object without an entry never
 * shows up in the kit list.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design

import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.UiKitFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.animatedhorizontalseekbar.AnimatedHorizontalSeekbarFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.background.BackgroundsListFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.calendar.WeeklyCalendarFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.colorcircularseekbar.ColorCircularSeekbarFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.DeviceCellFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.DeviceStateSwitchFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.horizontalseekbar.HorizontalSeekBarFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.ImageOverlayFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.MtsCellCheckboxWithProgressFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.MtsCellSwitchWithProgressFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.NotificationCellFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.verticalswithcher.AnimatedVerticalSwitcherFragment

/**
 * Holds no state of its own and only groups the nested screen objects under one name.
 */
object DesignScreens {

    object AnimatedHorizontalSeekbarScreen : AppScreen() {
        override fun getFragment() = AnimatedHorizontalSeekbarFragment()
    }

    object AnimatedVerticalSwitcherScreen : AppScreen() {
        override fun getFragment() = AnimatedVerticalSwitcherFragment()
    }

    object BackgroundsListScreen : AppScreen() {
        override fun getFragment() = BackgroundsListFragment()
    }

    object ColorCircularSeekbarScreen : AppScreen() {
        override fun getFragment() = ColorCircularSeekbarFragment()
    }

    object DeviceCellScreen : AppScreen() {
        override fun getFragment() = DeviceCellFragment()
    }

    object DeviceStateSwitchScreen : AppScreen() {
        override fun getFragment() = DeviceStateSwitchFragment()
    }

    /**
     * KitItem.HORIZONTAL_SEEKBAR points here, and that row's title comes from the
     * HorizontalSeekbar widget class, not from this fragment.
     */
    object HorizontalSeekbarScreen : AppScreen() {
        override fun getFragment() = HorizontalSeekBarFragment()
    }

    object ImageOverlayScreen : AppScreen() {
        override fun getFragment() = ImageOverlayFragment()
    }

    /**
     * KitItem.WEEKLY_CALENDAR points here, and that row's title is taken from
     * WeeklyCalendarWithEvents.
     */
    object WeeklyCalendarScreen : AppScreen() {
        override fun getFragment() = WeeklyCalendarFragment()
    }

    object MtsCellCheckboxWithProgressScreen : AppScreen() {
        override fun getFragment() = MtsCellCheckboxWithProgressFragment()
    }

    object MtsCellSwitchWithProgressScreen : AppScreen() {
        override fun getFragment() = MtsCellSwitchWithProgressFragment()
    }

    object NotificationCellScreen : AppScreen() {
        override fun getFragment() = NotificationCellFragment()
    }

    /**
     * Entry screen of the section. Its fragment lists every KitItem and routes to the other
     * objects above. It has no KitItem of its own, so it never appears in that list.
     */
    object UiKitMain : AppScreen() {
        override fun getFragment() = UiKitFragment()
    }

}
