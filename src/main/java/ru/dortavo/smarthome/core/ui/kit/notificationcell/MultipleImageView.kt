/*
 * Shows preview images in a rounded two-by-two grid. One image fills the grid, two split it into
 * columns, three put a wide image over two small ones, four fill each cell, and longer lists show
 * three images plus a counter cell. bind rebuilds the children only when that layout changes, then
 * loads each image through the ImageLoader. unbind drops the children and the remembered list, so
 * the next bind rebuilds.
 */
package ru.dortavo.smarthome.core.ui.kit.notificationcell

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.utils.android.fromDpToPx

class MultipleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GridLayout(context, attrs) {

    /**
     * Icons from the last bind; only their count is used, to decide whether the children can be
     * reused.
     */
    private var currentIcons: List<IPreviewImage> = emptyList()

    private enum class StructureType { SINGLE, TWINS, TRIPLE, QUARTET, MANY }

    /**
     * Grid shape, clip and background are applied again each time the view is attached to a
     * window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clipToOutline = true
        setBackgroundResource(R.drawable.shape_rounded_16)
        rowCount = 2
        columnCount = 2
    }

    fun unbind() {
        if (childCount != 0) {
            removeAllViews()
        }
        currentIcons = emptyList()
    }

    fun bind(icons: List<IPreviewImage>, imageLoader: ImageLoader) {
        if (shouldChangeStructure(icons)) {
            removeAllViews()
            addViews(icons.size)
        }

        // Indices past the child count are skipped: seven icons give three ImageViews and a
        // TextView, so index 3 shows the counter and indices 4 to 6 get no view.
        icons.forEachIndexed { index, previewImage ->
            (if (index < this.childCount) this[index] else null)?.let { child ->
                when (child) {
                    is TextView -> child.text = getMoreImagesText(icons.size)
                    is ImageView -> {
                        imageLoader
                            .with(child)
                            .load(previewImage.image)
                            .avatarImageError()
                            .centerCrop()
                            .into(child)
                    }
                }
            }
        }
        currentIcons = icons
    }

    /**
     * Three images stay visible, so seven icons give +4.
     */
    private fun getMoreImagesText(size: Int) = "+${size - 3}"

    private fun addViews(size: Int) {
        when (size) {
            0 -> Unit
            1 -> addView(ImageView(context).apply {
                layoutParams = createLayoutParams(StructureType.SINGLE, 0)
            })
            2 -> (0..1).map { index ->
                ImageView(context).apply {
                    layoutParams = createLayoutParams(StructureType.TWINS, index)
                }
            }.forEach(::addView)
            3 -> (0..2).map { index ->
                ImageView(context).apply {
                    layoutParams = createLayoutParams(StructureType.TRIPLE, index)
                }
            }.forEach(::addView)
            4 -> (0..3).map { index ->
                ImageView(context).apply {
                    layoutParams = createLayoutParams(StructureType.QUARTET, index)
                }
            }.forEach(::addView)
            else -> {
                (0..2).map { index ->
                    ImageView(context).apply {
                        layoutParams = createLayoutParams(StructureType.MANY, index)
                    }
                }.forEach(::addView)
                TextView(
                    context,
                    null,
                    0,
                    R.style.MTS_Typography2_C1_MediumCompact_Uppercase
                ).apply {
                    layoutParams = createLayoutParams(StructureType.MANY, 3)
                    setBackgroundColor(ContextCompat.getColor(context, R.color.control_primary_active))
                    gravity = Gravity.CENTER
                    // Inside apply, addView resolves to the grid, so the counter is added as the
                    // fourth child.
                    addView(this)
                }
            }
        }
    }

    /**
     * The 1dp gap is split in half between neighbours with integer division; at 3x density the gap
     * is 3px and halfGap is 1, so a 100px side gives 49px half cells.
     */
    private fun createLayoutParams(type: StructureType, index: Int): LayoutParams {
        val baseSize = getSize()
        val gapPx = fromDpToPx(GAP_DP).toInt()
        val halfGap = gapPx / 2

        return when (type) {
            StructureType.SINGLE -> {
                LayoutParams().apply {
                    width = baseSize
                    height = baseSize
                    rowSpec = spec(0, 2)
                    columnSpec = spec(0, 2)
                }
            }

            StructureType.TWINS -> {
                LayoutParams().apply {
                    height = baseSize
                    // Each column is half the side minus half a gap, with the margin kept only on
                    // the inner edge.
                    width = baseSize / 2 - halfGap
                    marginStart = if (index == 0) 0 else halfGap
                    marginEnd = if (index == 1) 0 else halfGap
                    rowSpec = spec(0, 2)
                    columnSpec = spec(index, 1)
                }
            }

            StructureType.TRIPLE -> {
                val isFirst = index == 0
                LayoutParams().apply {
                    height = baseSize / 2 - halfGap
                    // The first image spans both columns of row 0 at full width; the other two
                    // take row 1, columns 0 and 1.
                    width = if (isFirst) baseSize else height

                    marginStart = if (index == 2) halfGap else 0
                    marginEnd = if (index == 1) halfGap else 0
                    topMargin = if (index == 0) 0 else halfGap
                    bottomMargin = if (index == 0) halfGap else 0

                    rowSpec = spec(if (isFirst) 0 else 1, 1)
                    columnSpec = spec(if (isFirst) 0 else index - 1, if (isFirst) 2 else 1)
                }
            }

            else -> {
                LayoutParams().apply {
                    width = baseSize / 2 - halfGap
                    height = width
                    setMargins(halfGap, halfGap, halfGap, halfGap)
                    rowSpec = spec(if (index < 2) index else index - 2, 1)
                    columnSpec = spec(if (index >= 2) 1 else 0, 1)
                }
            }
        }
    }

    /**
     * Lists of more than four items share one layout and never rebuild when switching between
     * them; otherwise any change in size rebuilds, for example going from three to five icons.
     */
    private fun shouldChangeStructure(icons: List<IPreviewImage>): Boolean {
        if (icons.size > 4 && currentIcons.size > 4) {
            return false
        }

        if (icons.size != currentIcons.size) {
            return true
        }
        return false
    }

    private fun getSize() = context.resources.getDimensionPixelSize(R.dimen.multi_image_size)

    private companion object {
        private const val GAP_DP = 1f
    }
}
