/*
 * Extends a right-icon cell with a skeleton placeholder that is shown while data loads. initView
 * adds the skeleton layout into the cell's right block. setContent then sets the title, click
 * handling, colours, and whether the icon or the skeleton is visible, all from one Params value.
 */
package ru.dortavo.smarthome.core.ui.kit.mtscellrighticonskeleton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import ru.telvolin.design.cells.MTSCellRightIcon
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.ItemMtsCellWithSkeletonBinding
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show

class MTSCellRightIconWithSkeleton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MTSCellRightIcon(context, attrs, defStyle) {
    /**
     * This is assigned in initView. setContent reads it, so calling setContent before initView has
     * run throws on the lateinit access.
     */
    private lateinit var skeletonBinding: ItemMtsCellWithSkeletonBinding

    override fun initView() {
        super.initView()
        skeletonBinding =
            ItemMtsCellWithSkeletonBinding.inflate(LayoutInflater.from(context), binding.rightBlock, true)
    }

    fun setContent(params: MTSCellRightIconWithSkeleton.Params) {
        with(binding) {
            setTitle(params.itemTitle)
            // Each call sets a new listener that captures these params. Clicks do nothing while
            // the item is disabled or still loading.
            setOnSingleClickListener {
                if (params.isItemEnabled && params.isDataLoaded) {
                    params.onClick()
                }
            }
            with(titleView) {
                // The tertiary colour is used only when the item is loaded and disabled. While it
                // is loading, the title stays primary even if disabled.
                val textColorId =
                    if (!params.isItemEnabled && params.isDataLoaded) R.color.text_tertiary else R.color.text_primary
                setTextColor(this@MTSCellRightIconWithSkeleton.context.getColor(textColorId))
            }
            with(findViewById<ImageView>(R.id.icon)) {
                // Loaded means a tinted icon with the skeleton hidden. Not loaded hides the icon
                // and shows the skeleton, so only one of them is visible.
                if (params.isDataLoaded) {
                    val iconId = if (params.isItemEnabled) R.color.icon_secondary else R.color.icon_tertiary
                    setColorFilter(context.getColor(iconId))
                    show()
                    skeletonBinding.skeletonMtsCell.hide()
                } else {
                    hide()
                    skeletonBinding.skeletonMtsCell.show()
                }
            }
        }
    }

    class Params(
        val itemTitle: String,
        val isItemEnabled: Boolean,
        val isDataLoaded: Boolean,
        val onClick: () -> Unit
    )
}
