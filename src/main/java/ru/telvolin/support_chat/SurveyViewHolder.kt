package ru.telvolin.support_chat

import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds a survey row. The survey view reports scores and closing through [surveyClickEvent], and
 * reads the survey bound last from [surveyItem].
 */
class SurveyViewHolder(
    itemView: View,
    val surveyClickEvent: MutableSharedFlow<Any>,
) : BaseViewHolder(itemView) {

    val binding = SurveyViewBinding.bind(itemView)

    var survey: Survey? = null

    val surveyItem: Survey?
        get() = survey

    init {
        binding.surveyContent.setOnRateListener(ChatRepositoryAdapter(this))
    }
}
