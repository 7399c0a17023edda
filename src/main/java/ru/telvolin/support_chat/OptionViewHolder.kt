/*
 * Binds one answer option to a chip: the chip shows the option's description, and tapping it marks
 * the chip active and reports that option. On tablets in landscape the chip is aligned to the
 * start of its frame.
 */
package ru.telvolin.support_chat

import android.content.res.Configuration
import android.view.Gravity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.model.ChipState

class OptionViewHolder(
    private val binding: ChipBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindOption(
        option: AnswerOption,
        onOptionSelected: (answerOption: AnswerOption) -> Unit
    ) {
        binding.chip.setTitle(option.description)
        binding.chip.setOnClickListener { onChipClick(binding, onOptionSelected, option) }

        val orientation = binding.rootLayout.context.resources.configuration.orientation
        // The gravity is changed only when the chip sits in a FrameLayout. For other layout params
        // the safe cast yields null and nothing happens.
        if (binding.rootLayout.context.isTablet() &&
            orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (binding.chip.layoutParams as? FrameLayout.LayoutParams)?.gravity =
                Gravity.START
        }
    }

    companion object {
        private fun onChipClick(
            binding: ChipBinding,
            onOptionSelected: (answerOption: AnswerOption) -> Unit,
            option: AnswerOption
        ) {
            // The chip turns ACTIVE before the callback runs, so the callback sees the chip
            // already marked.
            binding.chip.setState(ChipState.ACTIVE)
            onOptionSelected(option)
        }
    }
}
