/*
 * Displays appeal rows in a RecyclerView and turns each row's inflated views into a binding,
 * failing fast if the layout lacks any required child. ListAdapter diffs submitted lists through
 * ItemDiffCallback and supplies items by position. Each bound holder receives an emitter wrapping
 * the one private events flow, and outside code collects those row events through eventsFlow.
 */
package ru.telvolin.support_chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru_telvolin.chat_domain.R

class AppealAdapter : ListAdapter<AppealItem, AppealViewHolder>(ItemDiffCallback) {
    /**
     * There is no replay, so an item emitted while nothing collects is lost. While collectors
     * exist but are slow, one item can wait in the extra buffer slot.
     */
    private val events = MutableSharedFlow<AppealItem>(extraBufferCapacity = 1)
    val eventsFlow: SharedFlow<AppealItem> = events.asSharedFlow()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppealViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.chat_sdk_item_appeal, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.appealDescription
        // Each lookup runs only after the previous one succeeded. missingId is set before every
        // lookup, so after any failure it holds the id that was not found.
        val appealDescription = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (appealDescription != null) {
            missingId = R.id.appealNumber
            val appealNumber = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
            if (appealNumber != null) {
                missingId = R.id.appealTitle
                val appealTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (appealTitle != null) {
                    missingId = R.id.date
                    val date = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (date != null) {
                        // A layout whose root is not a ConstraintLayout throws ClassCastException
                        // here rather than the NullPointerException below.
                        val root = view as ConstraintLayout
                        missingId = R.id.statusContainer
                        // statusContainer and unreadCount are only checked for presence and are
                        // not passed into the binding.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) != null) {
                            missingId = R.id.statusIcon
                            val statusIcon = ViewBindings.findChildViewById<ImageView>(view, missingId)
                            if (statusIcon != null) {
                                missingId = R.id.statusLabel
                                val statusLabel = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (statusLabel != null) {
                                    missingId = R.id.unreadCount
                                    if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                        return AppealViewHolder(
                                            ChatSdkItemAppealBinding(
                                                root,
                                                appealDescription,
                                                appealNumber,
                                                appealTitle,
                                                date,
                                                statusIcon,
                                                statusLabel
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Every bind wraps the same events flow in a new SharedFlowEmitter, so all rows feed one
     * stream.
     */
    override fun onBindViewHolder(holder: AppealViewHolder, position: Int) =
        holder.bindAppeal(getItem(position), SharedFlowEmitter(events))


}
