/*
 * Renders a row of eleven score chips, 0 to 10, and reports the chosen score. bindChipStyles must
 * be called before the chips respond, because it both sizes and pads them for the current layout
 * and attaches their touch listeners. Pressing a chip marks it ACTIVE and the previously selected
 * one INACTIVE, with the choice tracked in selectedScore. Lifting the finger passes the chip's
 * score to listener. Each chip's score is parsed from its title, so every title must be an integer
 * equal to the chip's position in chips.
 */
package ru.telvolin.support_chat.ui.survey

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.design.Chip
import ru.telvolin.design.model.ChipSize
import ru.telvolin.design.model.ChipState
import ru.telvolin.support_chat.ProgressListener
import ru.telvolin.support_chat.TenScoresBinding
import ru.telvolin.support_chat.isTablet
import ru.telvolin.support_chat.setPaddingDp
import ru.telvolin.support_chat.toPx

class TenScoresView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = TenScoresBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This is true only for landscape on a tablet; a phone in landscape uses the compact styling.
     */
    val isLandscape = context.isTablet() &&
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    /**
     * The order makes a chip's index equal its score, which lets selectedScore index straight into
     * this list.
     */
    private val chips = listOf(
        binding.btnTenRate0,
        binding.btnTenRate1,
        binding.btnTenRate2,
        binding.btnTenRate3,
        binding.btnTenRate4,
        binding.btnTenRate5,
        binding.btnTenRate6,
        binding.btnTenRate7,
        binding.btnTenRate8,
        binding.btnTenRate9,
        binding.btnTenRate10
    )
    /**
     * The value -1 means no chip is selected; otherwise it is both the index and the score of the
     * active chip.
     */
    private var selectedScore = -1

    var listener: ProgressListener? = null

    fun bindChipStyles() {
        if (isLandscape) {
            // In this layout, every chip becomes a square whose side is 44 converted by toPx.
            val size = resources.toPx(44)
            chips.forEach {
                it.setSize(ChipSize.MEDIUM)
                it.layoutParams.width = size
                it.layoutParams.height = size
                // toInt throws NumberFormatException if a title is not an integer.
                val titleInt = it.title.toString().toInt()
                // The two-digit title 10 gets 16 dp of left padding instead of 18.
                val horizontalPadding = if (titleInt == 10) 16 else 18
                it.setPaddingDp(left = horizontalPadding)
            }
        } else {
            // The compact layout gives each chip its own left padding: 11 for 1, 10 for 7, 7 for
            // 10 and 9 for the rest. Right padding is zeroed.
            binding.btnTenRate0.setPaddingDp(left = 9, right = 0)
            binding.btnTenRate1.setPaddingDp(left = 11, right = 0)
            binding.btnTenRate2.setPaddingDp(left = 9, right = 0)
            binding.btnTenRate3.setPaddingDp(left = 9, right = 0)
            binding.btnTenRate4.setPaddingDp(left = 9, right = 0)
            binding.btnTenRate5.setPaddingDp(left = 9, right = 0)
            binding.btnTenRate6.setPaddingDp(left = 9, right = 0)
            binding.btnTenRate7.setPaddingDp(left = 10, right = 0)
            binding.btnTenRate8.setPaddingDp(left = 9, right = 0)
            binding.btnTenRate9.setPaddingDp(left = 9, right = 0)
            binding.btnTenRate10.setPaddingDp(left = 7, right = 0)
        }
        chips.forEach {
            // Every action returns true, so the chip consumes the whole gesture and its own touch
            // handling never runs.
            it.setOnTouchListener { _, event ->
                val viewIndex = it.title.toString().toInt()
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Pressing the already selected chip changes nothing. Otherwise the old
                        // chip, if any, is deactivated first; for example, going from 3 to 8 sets
                        // chips[3] INACTIVE and then chips[8] ACTIVE.
                        if (viewIndex != selectedScore) {
                            if (selectedScore > -1) {
                                val selectedChip = chips[selectedScore]
                                selectedChip.setState(ChipState.INACTIVE)
                                updateChipState(selectedChip)
                            }
                            // A title outside 0..10 leaves no chip selected.
                            if (viewIndex >= 0 && viewIndex < chips.size) {
                                selectedScore = viewIndex
                                val newChip = chips[selectedScore]
                                newChip.setState(ChipState.ACTIVE)
                                updateChipState(newChip)
                            } else {
                                selectedScore = -1
                            }
                        }
                        true
                    }

                    // A cancelled gesture still selects the touched chip, as on ACTION_DOWN, but
                    // reports nothing to listener.
                    MotionEvent.ACTION_CANCEL -> {
                        if (viewIndex != selectedScore) {
                            if (selectedScore > -1) {
                                val selectedChip = chips[selectedScore]
                                selectedChip.setState(ChipState.INACTIVE)
                                updateChipState(selectedChip)
                            }
                            if (viewIndex >= 0 && viewIndex < chips.size) {
                                selectedScore = viewIndex
                                val newChip = chips[selectedScore]
                                newChip.setState(ChipState.ACTIVE)
                                updateChipState(newChip)
                            } else {
                                selectedScore = -1
                            }
                        }
                        true
                    }

                    MotionEvent.ACTION_UP -> {
                        // Only lifting reports a score. The score is reported again even when the
                        // chip was already selected.
                        if (viewIndex in 0..10) {
                            listener?.onProgressChanged(viewIndex)
                        }
                        true
                    }

                    else -> true
                }
            }
        }
    }

    /**
     * Reapplies the padding that bindChipStyles gave this chip, found from its parsed title, after
     * the chip's state changes.
     */
    private fun updateChipState(chip: Chip) {
        if (isLandscape) {
            val index = chip.title.toString().toInt()
            val horizontalPadding = if (index == 10) 16 else 18
            chip.setPaddingDp(left = horizontalPadding)
        } else {
            val index = chip.title.toString().toInt()
            // An index outside 0..10 matches no branch and leaves the padding untouched.
            when (index) {
                0 -> binding.btnTenRate0.setPaddingDp(left = 9, right = 0)
                1 -> binding.btnTenRate1.setPaddingDp(left = 11, right = 0)
                2 -> binding.btnTenRate2.setPaddingDp(left = 9, right = 0)
                3 -> binding.btnTenRate3.setPaddingDp(left = 9, right = 0)
                4 -> binding.btnTenRate4.setPaddingDp(left = 9, right = 0)
                5 -> binding.btnTenRate5.setPaddingDp(left = 9, right = 0)
                6 -> binding.btnTenRate6.setPaddingDp(left = 9, right = 0)
                7 -> binding.btnTenRate7.setPaddingDp(left = 10, right = 0)
                8 -> binding.btnTenRate8.setPaddingDp(left = 9, right = 0)
                9 -> binding.btnTenRate9.setPaddingDp(left = 9, right = 0)
                10 -> binding.btnTenRate10.setPaddingDp(left = 7, right = 0)
            }
        }
    }
}
