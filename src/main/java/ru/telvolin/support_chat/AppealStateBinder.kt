package ru.telvolin.support_chat

import androidx.core.view.isVisible

/**
 * Shows the loaded appeal on the details screen: number, theme, status and dates. The close date,
 * planned date and termination reason rows show only when the appeal has them.
 */
class AppealStateBinder(
    private val fragment: AppealInfoFragment,
    private val binding: AppealInfoBinding,
) : (AppealItem?) -> Unit {
    override fun invoke(appeal: AppealItem?) {
        // Nothing is shown until the appeal is loaded.
        appeal ?: return
        binding.numberText.text = appeal.number
        binding.themeText.text = appeal.theme
        binding.status.text = fragment.getString(appeal.status.textRes)
        binding.createDate.text = appeal.createDate
        binding.plannedSolveDate.text = appeal.estimationDate
        binding.plannedSolveDateContainer.isVisible = appeal.estimationDate.isNotEmpty()
        binding.closeDate.text = appeal.closeDate
        binding.closeDateContainer.isVisible = appeal.closeDate != null
        binding.terminationReason.text = appeal.terminationReasonCode
        binding.terminationReasonContainer.isVisible = appeal.terminationReasonCode != null
    }
}
