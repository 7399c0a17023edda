/*
 * Adds a loading skeleton to a counter cell and fills the cell from one Params snapshot. initView
 * inflates the skeleton into the inherited right block, so it must run before setContent uses the
 * lateinit skeletonBinding. setContent sets the title, value, counter mark, click handling and
 * colours. When the value is not ellipsized it rebuilds the root's constraints so the right block
 * fills the space after the titles. It then shows either the value and arrow or the skeleton,
 * depending on isDataLoaded.
 */
package ru.dortavo.smarthome.core.ui.kit.mtscellcounterdataskeleton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ru.telvolin.design.cells.MTSCellCounterWithData
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.ItemMtsCellWithSkeletonBinding
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show

class MTSCellCounterDataWithSkeleton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MTSCellCounterWithData(context, attrs, defStyle) {

    /**
     * Assigned only in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var skeletonBinding: ItemMtsCellWithSkeletonBinding

    override fun initView() {
        super.initView()
        // Attached to binding.rightBlock, so the skeleton sits in the same block as the value and
        // arrow it stands in for.
        skeletonBinding = ItemMtsCellWithSkeletonBinding.inflate(LayoutInflater.from(context), binding.rightBlock, true)
    }

    fun setContent(params: Params) {
        val binding = binding
        isCounterShortDescription = params.isRightTextEllipsized
        title = params.itemTitle
        data = params.rightText
        isArrowVisible = params.isRightArrowVisible
        // The mark shows only when it is requested and the data is loaded; in every other case the
        // counter is set to null.
        counter = if (params.isMarkVisible && params.isDataLoaded) {
            binding.context.getString(R.string.sign_exclamation_mark)
        } else {
            null
        }
        // The check runs at click time against the params captured here, so clicks do nothing
        // while loading or disabled.
        setOnSingleClickListener { if (params.isItemEnabled && params.isDataLoaded) params.onClick() }
        binding.titleView.setTextColor(
            binding.context.getColor(
                if (!params.isItemEnabled && params.isDataLoaded) {
                    R.color.text_tertiary
                } else {
                    R.color.text_primary
                }
            )
        )

        val rightText = findViewById<TextView>(R.id.data)
        // The ellipsized path leaves the layout constraints as they are.
        if (!params.isRightTextEllipsized) {
            rightText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            val set = ConstraintSet()
            // If the root is not a ConstraintLayout, setContent returns here and skips the colour,
            // arrow and skeleton updates below.
            val layout = binding.root as? ConstraintLayout ?: return
            set.clone(layout)
            val leftSectionId = binding.leftTitlesBlock.id
            val rightSectionId = binding.rightBlock.id
            // Drops the right block's existing constraints so the connects below fully define it.
            // It drops the block's size too, and applyTo writes the set's size: the height wraps the value.
            set.clear(rightSectionId)
            set.constrainHeight(rightSectionId, ConstraintSet.WRAP_CONTENT)
            // A width of 0 means match constraints, so the block stretches from the titles' end to
            // the parent's end.
            binding.rightBlock.layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            set.connect(rightSectionId, ConstraintSet.START, leftSectionId, ConstraintSet.END)
            set.connect(rightSectionId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.connect(rightSectionId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(rightSectionId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            binding.leftTitlesBlock.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            set.connect(leftSectionId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(leftSectionId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(leftSectionId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            // Linking the titles' end to the right block's start makes the two blocks a horizontal
            // chain, and the titles keep their wrapped width.
            set.connect(leftSectionId, ConstraintSet.END, rightSectionId, ConstraintSet.START)
            // Nothing above changes the layout until applyTo writes the edited constraint set back
            // to the root.
            set.applyTo(binding.root as ConstraintLayout)
        }

        val arrow = findViewById<ImageView>(R.id.arrow)
        val skeleton = skeletonBinding.skeletonMtsCell

        if (params.isDataLoaded) {
            rightText.setTextColor(
                binding.context.getColor(
                    if (params.isItemEnabled) {
                        R.color.text_secondary
                    } else {
                        R.color.text_tertiary
                    }
                )
            )
            arrow.setColorFilter(
                binding.context.getColor(
                    if (params.isItemEnabled) {
                        R.color.icon_secondary
                    } else {
                        R.color.icon_tertiary
                    }
                )
            )
            rightText.show()
            // If the arrow is not requested, this branch does not hide it; its state comes from
            // the isArrowVisible assignment above.
            if (params.isRightArrowVisible) {
                arrow.show()
            }
            skeleton.hide()
        } else {
            // While loading, the value and arrow are hidden whatever isRightArrowVisible says, and
            // the skeleton takes their place.
            rightText.hide()
            arrow.hide()
            skeleton.show()
        }
    }

    /**
     * Holds everything setContent applies in one call. For example, isDataLoaded = false shows the
     * skeleton, sets no counter and ignores clicks, whatever isItemEnabled is.
     */
    data class Params(
        val itemTitle: String,
        val rightText: String?,
        val isRightArrowVisible: Boolean,
        val isMarkVisible: Boolean,
        val isDataLoaded: Boolean,
        val isItemEnabled: Boolean,
        val isRightTextEllipsized: Boolean,
        val onClick: () -> Unit,
    )
}
