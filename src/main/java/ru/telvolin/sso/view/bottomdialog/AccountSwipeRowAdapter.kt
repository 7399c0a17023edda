/*
 * Shows a fixed two-row list built from a pair. Position 0 is inflated from config's card layout
 * and bound with items.first; position 1 uses the delete-button layout and is bound with
 * items.second. Account items are bound through config and wire their three-dots control to
 * onThreeDotsAction. Button items forward clicks to their own onClick.
 */
package ru.telvolin.sso.view.bottomdialog

import ru.telvolin.sso.view.bottomdialog.mvp.AccountItem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.sso.R

internal class AccountSwipeRowAdapter<Items : Pair<Any, Any>>(
    val config: NestedRecyclerAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items : Items? = null
    var onThreeDotsAction: (() -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1, which is always position 1, gets the button layout; type 0 uses
        // config.cardType.
        val layout = if (viewType == 1)
            R.layout.sdk_sso_itm_acc_button
        else
            config.cardType

        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)

        return BottomDialogViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 reads items.first and every other position reads items.second. A null items
        // yields null here.
        val item: Any? = when (position) {
            0 -> items?.first
            else -> items?.second
        }

        // While items is null the inflated row stays unbound, with no listeners attached.
        if (item === null) return

        holder.itemView.setTag(R.string.sdk_sso_adapter_tag, false)

        with(holder.itemView) {
            // The binding is chosen by the item's runtime type, not by its position.
            when (item) {
                is AccountButtonItem -> bindButton(item, this)
                else -> bindItem(this, item)
            }
        }
    }

    /**
     * Always two rows, even when items is null.
     */
    override fun getItemCount(): Int = 2

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 0
        else -> 1
    }

    /**
     * Any item that is not an AccountButtonItem must be an AccountItem, or this cast throws
     * ClassCastException.
     */
    fun bindItem(view: View, i: Any?) {
        config.onBindView(view, i as AccountItem)

        view.findViewById<AppCompatImageView>(R.id.sdkSsoThreeDots).setOnClickListener {
            onThreeDotsAction?.invoke()
        }
    }

    companion object {
        fun bindButton(button: AccountButtonItem, view: View) {
            with(view) {
                val btn = findViewById<FrameLayout>(R.id.btnSdkSsoDel)
                btn.setOnClickListener {
                    button.onClick()
                }
            }
        }
    }
}
