/*
 * Lists the rows of the design kit screen, pairing each destination from DesignScreens with the
 * title the row displays. UiKitViewModel maps KitItem.entries in declaration order, so the order
 * of the constants here is the order of the rows on screen. Every label except BACKGROUNDS is the
 * simple name of the demonstrated widget class, read at runtime through Java reflection, so
 * renaming a widget class also renames its row.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit

import ru.dortavo.smarthome.core.ui.kit.animatedhorizontalseekbar.AnimatedHorizontalSeekbar
import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcher
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.ColorCircularSeekBar
import ru.dortavo.smarthome.core.ui.kit.devicecell.DeviceCellUi
import ru.dortavo.smarthome.core.ui.kit.devicestateswitch.DeviceStateSwitch
import ru.dortavo.smarthome.core.ui.kit.horizontalseekbar.HorizontalSeekbar
import ru.dortavo.smarthome.core.ui.kit.mtscellcheckboxprogress.MtsCellCheckboxWithProgress
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.MTSCellSwitchWithProgress
import ru.dortavo.smarthome.core.ui.kit.notificationcell.NotificationCellUi
import ru.dortavo.smarthome.core.ui.kit.weeklycalendar.WeeklyCalendarWithEvents
import ru.dortavo.smarthome.core.ui.widgets.ImageOverlayView
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.DesignScreens
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * screen is typed as SupportAppScreen so it can go straight to the router. label becomes the row
 * title in KitItemUi, and row identity does not depend on it.
 */
enum class KitItem(val screen: SupportAppScreen, val label: String) {

    VERTICAL_SWITCHER(DesignScreens.AnimatedVerticalSwitcherScreen, AnimatedVerticalSwitcher::class.java.simpleName),

    /**
     * The only entry with a literal label; every other label is taken from a class name.
     */
    BACKGROUNDS(DesignScreens.BackgroundsListScreen, "Backgrounds"),

    COLOR_CIRCULAR_SEEKBAR(DesignScreens.ColorCircularSeekbarScreen, ColorCircularSeekBar::class.java.simpleName),

    HORIZONTAL_SEEKBAR(DesignScreens.HorizontalSeekbarScreen, HorizontalSeekbar::class.java.simpleName),

    DEVICE_STATE_SWITCH(DesignScreens.DeviceStateSwitchScreen, DeviceStateSwitch::class.java.simpleName),

    WEEKLY_CALENDAR(DesignScreens.WeeklyCalendarScreen, WeeklyCalendarWithEvents::class.java.simpleName),

    DEVICE_CELL(DesignScreens.DeviceCellScreen, DeviceCellUi::class.java.simpleName),

    NOTIFICATION_CELL(DesignScreens.NotificationCellScreen, NotificationCellUi::class.java.simpleName),

    ANIMATED_HORIZONTAL_SEEKBAR(DesignScreens.AnimatedHorizontalSeekbarScreen, AnimatedHorizontalSeekbar::class.java.simpleName),

    MTS_CELL_SWITCH_WITH_PROGRESS(DesignScreens.MtsCellSwitchWithProgressScreen, MTSCellSwitchWithProgress::class.java.simpleName),

    MTS_CELL_CHECKBOX_WITH_PROGRESS(DesignScreens.MtsCellCheckboxWithProgressScreen, MtsCellCheckboxWithProgress::class.java.simpleName),

    /**
     * ImageOverlayView lives in the widgets package, not the kit package, but its label is derived
     * the same way.
     */
    IMAGE_OVERLAY(DesignScreens.ImageOverlayScreen, ImageOverlayView::class.java.simpleName)

}
