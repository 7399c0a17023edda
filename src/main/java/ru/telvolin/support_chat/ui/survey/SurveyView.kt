/*
 * Shows one survey question at a time, switching between a score row, a list of answers and a
 * thank-you group. setState fills the step caption and the answer list from a SurveyItem, then
 * chooses the visible group from the question type. User input leaves through rateListener: score
 * taps and the close button emit events on its repository's surveyClickEvent. Answer picks go to a
 * SurveyAnswerHandler built on this view. Taps emit nothing until setOnRateListener has supplied a
 * listener.
 */
package ru.telvolin.support_chat.ui.survey

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.support_chat.ChatBindingMarker
import ru.telvolin.support_chat.ChatRepositoryAdapter
import ru.telvolin.support_chat.CloseSurveyAction
import ru.telvolin.support_chat.NpsAnswer
import ru.telvolin.support_chat.ProgressListener
import ru.telvolin.support_chat.QuestionType
import ru.telvolin.support_chat.SurveyAnswerHandler
import ru.telvolin.support_chat.SurveyItem
import ru.telvolin.support_chat.SurveyStep
import ru.telvolin.support_chat.SurveyViewBinding2
import ru_telvolin.chat_domain.R

class SurveyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = SurveyViewBinding2.inflate(LayoutInflater.from(context), this)

    /**
     * Only ChatRepositoryAdapter instances fit here, since every handler casts the listener to
     * that type to reach its repository.
     */
    internal var rateListener: ChatBindingMarker? = null

    init {
        bindListeners()
    }

    /**
     * Exactly one of the three groups is visible per step; the step caption and the question hide
     * only on the gratitude step.
     */
    private fun showStep(surveyStep: SurveyStep) {
        binding.npsGroup.visibility = if (surveyStep == SurveyStep.TEN_SCORES) VISIBLE else GONE
        binding.answerList.visibility = if (surveyStep == SurveyStep.ANSWER_LIST) VISIBLE else GONE
        binding.gratitudeGroup.visibility = if (surveyStep == SurveyStep.GRATITUDE) VISIBLE else GONE
        binding.stepNumberText.visibility = if (surveyStep == SurveyStep.GRATITUDE) GONE else VISIBLE
        binding.questionText.visibility = if (surveyStep == SurveyStep.GRATITUDE) GONE else VISIBLE
    }

    fun setState(
        surveyItem: SurveyItem
    ) {
        // The caption needs both the number and the quantity; if either is null, the text is
        // cleared so the previous question's caption does not remain.
        binding.stepNumberText.text = if (surveyItem.questionNumber != null && surveyItem.questionQuantity != null) {
            resources.getString(
                R.string.chat_sdk_question_number_from_quantity,
                surveyItem.questionNumber,
                surveyItem.questionQuantity
            )
        } else {
            ""
        }
        // Answers appear only for FCR questions with a non-null list; every other case installs an
        // empty list, which replaces the previous question's answers.
        if (surveyItem.questionType == QuestionType.FCR && surveyItem.answers != null) {
            binding.answerList.setAnswers(surveyItem.answers)
        } else {
            binding.answerList.setAnswers(emptyList())
        }
        // Question types map to survey steps by their declaration order; any other type leaves the step as is
        showStep(
            when (surveyItem.questionType.ordinal) {
                // For example, ordinal 1 selects ANSWER_LIST, which shows answerList and hides
                // npsGroup and gratitudeGroup.
                0 -> SurveyStep.TEN_SCORES
                1 -> SurveyStep.ANSWER_LIST
                2 -> SurveyStep.GRATITUDE
                else -> return
            }
        )
    }

    private fun bindListeners() {
        // A score from the score row is sent as an NpsAnswer carrying its text form, so 7 becomes
        // "7"; nothing is sent while rateListener is null.
        binding.tenScores.listener = object : ProgressListener {
            override fun onProgressChanged(progress: Int) {
                rateListener?.let {
                    it as ChatRepositoryAdapter
                    it.repository.surveyClickEvent.tryEmit(NpsAnswer(progress.toString()))
                }
            }
        }
        // Close sends the repository's current question type, so nothing is emitted when no
        // listener is set or the repository holds no surveyItem.
        binding.closeButton.setOnClickListener {
            rateListener?.let {
                val repository = (it as ChatRepositoryAdapter).repository
                repository.surveyItem?.let { surveyItem ->
                    repository.surveyClickEvent.tryEmit(CloseSurveyAction(surveyItem.questionType))
                }
            }
        }
        // This runs in init, before any setState, so every adapter that setAnswers creates carries
        // this handler.
        binding.answerList.setOnAnswerSelected(SurveyAnswerHandler(this))
    }

    fun setOnRateListener(listener: ChatBindingMarker?) {
        rateListener = listener
    }

    /**
     * setState never touches the question text, so it must be set here separately.
     */
    fun setQuestion(text: String) {
        binding.questionText.text = text
    }
}
