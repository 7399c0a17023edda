/*
 * Shows one list row with two scenario buttons, one for arriving home and one for leaving, each
 * drawn from its own ScriptItemUi. A tap runs that item's onClick. A long press on a button whose
 * settings are available does three things: it inverts the button's colours, covers the window
 * with a dimming view that has a rounded cutout around the button, and opens a one-entry context
 * menu. Picking the entry calls onSettingsClick. Dismissing the menu removes the dimming view and
 * restores the colours.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.widget

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.xwray.groupie.Item
import ru.telvolin.design.ContextMenu
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.model.TreeMenuItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.databinding.ViewInOutHomeWidgetBinding

data class InOutHomeWidget(
    private val inHomeItem: InOutHomeWidgetHolderImpl.ScriptItemUi,
    private val outHomeItem: InOutHomeWidgetHolderImpl.ScriptItemUi,
) : BindableItem<ViewInOutHomeWidgetBinding>() {

    /**
     * Holds the dimming view added by the latest showOverlay so the menu's dismiss listener can
     * remove it; it is null until the first long press.
     */
    private var overlayView: View? = null

    override fun getLayout(): Int = R.layout.view_in_out_home_widget

    override fun ViewInOutHomeWidgetBinding.bindItem(
        position: Int,
        payloads: List<Any>
    ) {
        homeInView.setState(inHomeItem)
        homeOutView.setState(outHomeItem)

        homeInView.apply {
            setOnSingleClickListener { inHomeItem.onClick() }
            setOnLongClickListener {
                if (inHomeItem.isSettingsAvailable) {
                    showPopup(
                        this,
                        it,
                        inHomeItem.onSettingsClick
                    )
                }
                // Returning true even when settings are unavailable consumes the long press, so
                // the single-click action does not fire after it.
                true
            }
        }
        homeOutView.apply {
            setOnSingleClickListener { outHomeItem.onClick() }
            setOnLongClickListener {
                if (outHomeItem.isSettingsAvailable) {
                    showPopup(
                        this,
                        it,
                        outHomeItem.onSettingsClick
                    )
                }
                true
            }
        }
    }

    /**
     * Any two InOutHomeWidget instances count as the same item, so a new instance updates the
     * existing row instead of replacing it.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is InOutHomeWidget
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is InOutHomeWidget &&
            other.inHomeItem == inHomeItem &&
            other.outHomeItem == outHomeItem
    }

    /**
     * The cast holds because a payload is requested only for pairs that isSameAs matched.
     * Returning Unit when either button changed gives a non-null payload, so the row is rebound in
     * place without the default change animation.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        if ((newItem as InOutHomeWidget).inHomeItem != inHomeItem ||
            newItem.outHomeItem != outHomeItem
        ) return Unit
        return null
    }

    override fun initializeViewBinding(view: View): ViewInOutHomeWidgetBinding {
        return ViewInOutHomeWidgetBinding.bind(view)
    }

    private fun showPopup(
        button: InOutHomeButton,
        anchorView: View,
        onSettingsClick: () -> Unit
    ) {
        button.invertViewColor(true)
        showOverlay(anchorView)
        val treeMenuItem =
            TreeMenuItem().setChilds(
                listOf(
                    TreeMenuItem(
                        title = button.context.getString(R.string.settings),
                        icon = R.drawable.ic_settings,
                        itemId = SETTINGS_ID
                    )
                )
            )
        // The click listener ignores which entry was picked and calls onSettingsClick directly,
        // which works because the menu holds only the SETTINGS_ID entry.
        ContextMenu.Builder(anchorView)
            .setItem(treeMenuItem)
            .setOnMenuItemClickListener { onSettingsClick() }
            .setOnDismissListener {
                removeOverlay(anchorView)
                button.invertViewColor(false)
            }
            .build()
            .show()
    }

    private fun showOverlay(anchorView: View) {
        val rect = Rect()
        // The anchor's global bounds become the hole in the overlay, which fills the root view.
        // For example, an anchor spanning (40, 600) to (340, 760) leaves that rounded rectangle
        // undimmed.
        anchorView.getGlobalVisibleRect(rect)

        val path = Path()
        val r = RectF(rect)

        // Dims the whole screen except a rounded hole around the anchor
        val overlay = object : View(anchorView.context) {
            override fun onDraw(canvas: Canvas) {
                super.onDraw(canvas)
                path.addRoundRect(r, CORNER_RADIUS, CORNER_RADIUS, Path.Direction.CW)
                // DIFFERENCE removes the rounded rectangle from the clip, so drawColor paints
                // everything except the hole.
                canvas.clipPath(path, Region.Op.DIFFERENCE)
                canvas.drawColor(overlayColor)
            }

            val overlayColor =
                context.getColor(R.color.background_overlay)
        }
        overlay.alpha = OVERLAY_CAPACITY
        overlayView = overlay
        (anchorView.rootView as? ViewGroup)?.addView(overlayView, MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * Does nothing if the root is not a ViewGroup or no overlay was ever created.
     */
    private fun removeOverlay(anchorView: View) {
        (anchorView.rootView as? ViewGroup)?.let { root ->
            overlayView?.let { root.removeView(it) }
        }
    }

    companion object {
        private val CORNER_RADIUS = fromDpToPx(20f)
        private const val SETTINGS_ID = "SETTINGS ID"

        private const val OVERLAY_CAPACITY = 0.9f
    }
}
