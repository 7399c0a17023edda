/*
 * Shows a fixed list of answer options as chips in a RecyclerView. Each row is inflated from one
 * layout, wrapped in a ChipBinding and bound by OptionViewHolder. The per-row callback reaches
 * onAnswerClick only while selectable is true.
 */
package ru.telvolin.support_chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.Chip
import ru_telvolin.chat_domain.R

/**
 * Адаптер списка ответов
 */
class AnswerListAdapter(
    private val answers: List<AnswerOption>,
    private val onAnswerClick: ((AnswerOption) -> Unit)?
) : RecyclerView.Adapter<OptionViewHolder>() {

    /**
     * False by default, so callbacks are dropped until a caller sets it. It is read when the
     * callback runs, not at bind time, so toggling it also covers rows already bound.
     */
    var selectable = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.chat_sdk_view_answer_list_item, parent, false)
        val answerOptionId = R.id.answerOption
        // Fails fast, naming the missing view's resource, when the layout lacks the answerOption
        // chip.
        val chip = ViewBindings.findChildViewById<Chip>(itemView, answerOptionId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(itemView.resources.getResourceName(answerOptionId))
            )
        return OptionViewHolder(ChipBinding(itemView as FrameLayout, chip))
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bindOption(answers[position]) { answer ->
            if (selectable) {
                onAnswerClick?.invoke(answer)
            }
        }
    }

    override fun getItemViewType(position: Int) = R.layout.chat_sdk_view_answer_list_item

    override fun getItemCount(): Int = answers.size
}
