/*
 * Vertical LinearLayoutManager that asks RecyclerView to lay out extra space past the bottom edge,
 * sized from the window height, so rows below the first screen are built early.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui.content

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.fromDpToPx

class PrerenderLinearLayoutManager(
    activity: Activity
) : LinearLayoutManager(activity, DIRECTION_TOWARDS_BOTTOM, false) {

    /**
     * Computed once, at construction: the window height minus 76 dp and the controls item height,
     * plus 53 dp; at 1 px per dp, an 800 px window and a 100 px item give 800 - 176 + 53 = 677.
     */
    private val extraSpace = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds.height()
        .let {
            it - (fromDpToPx(STATUS_BAR_HEIGHT_DP) + fromDpToPx(TOOLBAR_HEIGHT_DP) +
                activity.resources.getDimension(R.dimen.security_dashboard_controls_item_height))
        }
        .plus(fromDpToPx(NAVIGATION_BAR_HEIGHT_DP))
        .plus(fromDpToPx(IMPRECISION_DP))
        .toInt()

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)
        // Super fills both slots first, so only the bottom slot is replaced, and only when
        // extraSpace is positive.
        requestExtraSpaceToEnableRecordsRender(extraLayoutSpace)
    }

    private fun requestExtraSpaceToEnableRecordsRender(extraLayoutSpace: IntArray) {
        if (extraSpace > 0) {
            extraLayoutSpace[DIRECTION_TOWARDS_BOTTOM] = extraSpace
        }
    }

    private companion object {

        /**
         * VERTICAL is 1, which is also the end-side index of extraLayoutSpace, so this one
         * constant serves as both the orientation and the bottom slot.
         */
        const val DIRECTION_TOWARDS_BOTTOM = RecyclerView.VERTICAL

        const val IMPRECISION_DP = 5
        const val STATUS_BAR_HEIGHT_DP = 24
        const val NAVIGATION_BAR_HEIGHT_DP = 48
        const val TOOLBAR_HEIGHT_DP = 52
    }
}
