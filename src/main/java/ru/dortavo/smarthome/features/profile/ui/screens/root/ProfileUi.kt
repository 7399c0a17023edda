/*
 * Groupie list item that hosts a profile view and swaps it for an error block, based on
 * connectivity and on errors reported by the profile view. Listeners and the error handler are
 * installed both when the view holder is created and on every bind. The error handler, the retry
 * button and reattachment to the window can each trigger a refresh. Two mutable fields live on the
 * item instance rather than the holder. One tracks detachment so that only a reattach triggers a
 * refresh. The other makes the first load error retry silently and the next one show the error.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.root

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.profile.core.http.error.ErrorType
import ru.telvolin.profile.view.MtsProfileView
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ItemProfileBinding

internal data class ProfileUi(
    private val isNetworkAvailable: Boolean,
    private val onProfileClick: () -> Unit,
    private val onLoginClick: () -> Unit,
    private val logout: () -> Unit
) : BindableItem<ItemProfileBinding>() {

    /**
     * Set on detach and cleared only after onViewAttached has read it, so the first attach never
     * refreshes but a later reattach can.
     */
    private var wasDetached = false
    /**
     * Alternates per error. For example, with the network up, error 1 clears the flag and
     * refreshes, error 2 sets it again and shows the error, and error 3 retries once more.
     */
    private var shouldRefreshProfileOnNextError = true

    /**
     * Reinstalls the listeners on every bind because a recycled holder may carry closures from
     * another ProfileUi instance, which would hold another network flag and other callbacks.
     */
    override fun ItemProfileBinding.bindItem(position: Int, payloads: List<Any>) {
        onCreateHolder()
        showProfileOrError(showProfile = isNetworkAvailable)
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemProfileBinding> {
        return super.createViewHolder(itemView)
            .also { viewHolder ->
                viewHolder.binding.onCreateHolder()
            }
    }

    override fun getLayout(): Int {
        return R.layout.item_profile
    }

    override fun initializeViewBinding(view: View): ItemProfileBinding {
        return ItemProfileBinding.bind(view)
    }

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<ItemProfileBinding>) {
        super.onViewAttachedToWindow(viewHolder)
        viewHolder.binding.onViewAttached()
        wasDetached = false
    }

    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<ItemProfileBinding>) {
        super.onViewDetachedFromWindow(viewHolder)
        wasDetached = true
    }

    /**
     * Any two ProfileUi items count as the same row, and only a change in the network flag counts
     * as changed content. Replacing the callbacks alone therefore causes no rebind.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is ProfileUi

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is ProfileUi && other.isNetworkAvailable == isNetworkAvailable

    /**
     * Refreshes only when returning from a detach while neither the error action nor the loaded
     * account container is visible.
     */
    private fun ItemProfileBinding.onViewAttached() {
        if (
            wasDetached &&
            errorAction.visibility != View.VISIBLE &&
            profile.findViewById<View>(R.id.accountContainer)?.visibility != View.VISIBLE
        ) {
            profile.refresh()
        }
    }

    private fun ItemProfileBinding.onCreateHolder() {
        profile.setListener(
            object : MtsProfileView.Listener {

                override fun onLoginClick() {
                    this@ProfileUi.onLoginClick()
                }

                override fun onProfileClick() {
                    this@ProfileUi.onProfileClick()
                }
            }
        )

        // When offline the retry button does nothing, and the error block stays shown.
        errorAction.setOnSingleClickListener {
            if (isNetworkAvailable) {
                profile.refresh()
                showProfileOrError(showProfile = true)
            }
        }

        // The second handler argument is ignored. Without the network the handler goes straight to
        // the error branch without retrying.
        profile.setOnErrorHandler { type, _ ->
            if (shouldRefreshProfileOnNextError && isNetworkAvailable) {
                shouldRefreshProfileOnNextError = false
                profile.refresh()
                showProfileOrError(showProfile = true)
                return@setOnErrorHandler
            }

            shouldRefreshProfileOnNextError = true
            // An AccessDenied error calls logout before the error block is shown.
            if (type == ErrorType.AccessDenied) {
                logout()
            }
            showProfileOrError(showProfile = false)
        }

        // The background is applied only if the profile view contains an accountContainer child.
        profile.findViewById<View>(R.id.accountContainer)
            ?.setBackgroundResource(R.drawable.background_all_rounded_gray_25_radius_20)
    }

    private fun ItemProfileBinding.showProfileOrError(showProfile: Boolean) {
        if (showProfile) {
            errorContent.hide()
            profile.show()
        } else {
            profile.hide()
            errorContent.show()
        }
    }
}
