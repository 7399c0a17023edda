/*
 * Hosts a scrolling list of answer options inside a frame. The list is decorated once at
 * construction. Each setAnswers call installs a new adapter that takes the selection callback
 * stored at that moment.
 */
package ru.telvolin.support_chat.ui.survey

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.telvolin.support_chat.AnswerListAdapter
import ru.telvolin.support_chat.AnswerListBinding
import ru.telvolin.support_chat.AnswerOption
import ru.telvolin.support_chat.AnswerSpacingDecoration

class AnswerListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = AnswerListBinding.inflate(LayoutInflater.from(context), this)

    private var onAnswerSelected: ((AnswerOption) -> Unit)? = null

    init {
        binding.answerList.apply {
            setHasFixedSize(true)
            // The spacing decoration is added only here, because adding it on every setAnswers
            // call would stack the spacing.
            addItemDecoration(AnswerSpacingDecoration(this))
        }
    }

    fun setAnswers(answers: List<AnswerOption>) {
        // The callback value is read now, so setOnAnswerSelected must run first; a later call does
        // not reach an adapter that is already installed.
        binding.answerList.adapter = AnswerListAdapter(answers, onAnswerSelected)
        // Height returns to wrap content and layout is requested, so the frame re-measures to the
        // new number of answers, including zero.
        layoutParams.height = LayoutParams.WRAP_CONTENT
        requestLayout()
    }

    fun setOnAnswerSelected(action: (AnswerOption) -> Unit) {
        onAnswerSelected = action
    }
}
