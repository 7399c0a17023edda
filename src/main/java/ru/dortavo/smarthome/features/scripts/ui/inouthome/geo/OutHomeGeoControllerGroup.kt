/*
 * Renders one list row for an out-of-home geo script: a switch, an address picker with a loading
 * spinner, and a radius description, all driven by the immutable fields passed in. User actions go
 * out through the toggle and pickAddress callbacks instead of changing state here, so the caller
 * must supply a new item with updated values. While the row is attached to a window, each ON_START
 * of the hosting activity calls checkGeoPermissionIfNeeded. When shouldShowPermissionsError is
 * set, an error toast appears after the next layout, and then onEventDone reports that the event
 * was consumed.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.geo

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.DropdownState
import ru.telvolin.design.MTSToast
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.core.utils.android.views.getActivity
import ru.dortavo.smarthome.databinding.ItemOutHomeGeoToggleBinding
import ru.dortavo.smarthome.features.location.domain.AddressSuggestion
import ru.dortavo.smarthome.features.scripts.domain.model.Script

data class OutHomeGeoControllerGroup(
    val script: Script,
    val isGeoEnabled: Boolean,
    val address: AddressSuggestion?,
    val radius: Int,
    val shouldShowPermissionsError: Boolean = false,
    val toggle: (Boolean) -> Unit,
    val pickAddress: () -> Unit,
    val isAddressLoading: Boolean = false,
    val onEventDone: () -> Unit,
    val checkGeoPermissionIfNeeded: () -> Unit,
) : BindableItem<ItemOutHomeGeoToggleBinding>() {
    /**
     * The same instance is added on attach and removed on detach, so this reference must stay
     * fixed for the item's lifetime.
     */
    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START) {
            checkGeoPermissionIfNeeded()
        }
    }

    override fun getLayout(): Int = R.layout.item_out_home_geo_toggle

    /**
     * Always false, so every diff against a newer instance treats the content as changed and bind
     * runs again with the fresh values.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = false

    /**
     * Any two instances count as the same row, so a new instance updates the existing row instead
     * of being treated as a removal plus an insertion.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is OutHomeGeoControllerGroup

    override fun initializeViewBinding(view: View): ItemOutHomeGeoToggleBinding =
        ItemOutHomeGeoToggleBinding.bind(view)

    override fun bind(viewBinding: ItemOutHomeGeoToggleBinding, position: Int) {
        with(viewBinding) {
            outHomeGeoToggleRemind.apply {
                // The switch only mirrors isGeoEnabled; the listener below asks the caller to flip
                // that value.
                setSwitchChecked(isGeoEnabled)
                // Clearing isClickable stops the switch from flipping itself; its checked state
                // comes only from isGeoEnabled on the next bind.
                // The design cell gives no switchView to intercept touches on, so the flip is
                // reported through its listener; the checked state still comes from isGeoEnabled.
                setOnCheckedChangeListener { toggle(!isGeoEnabled) }
            }
            outHomeGeoTogglePickAddress.apply {
                setOnSingleClickListener {
                    pickAddress()
                }
                dropdownButton.visibility = View.GONE
                // The whole picker is hidden while geo is off, whatever the address state.
                isGone = !isGeoEnabled
                // Loading takes priority over a known address: with an address present and
                // isAddressLoading true, the hint stays empty and only the spinner shows. With no
                // address and no loading, the error state and the "not found" label are shown.
                when {
                    isAddressLoading -> {
                        this.state = DropdownState.NONE
                        this.bottomLabel = EMPTY
                        this.hint = EMPTY
                    }

                    address != null -> {
                        this.state = DropdownState.NONE
                        this.bottomLabel = EMPTY
                        this.hint = address.resolveTitle()
                    }

                    else -> {
                        this.state = DropdownState.ERROR
                        this.bottomLabel = resources.getString(R.string.address_not_found)
                        this.hint = EMPTY
                    }
                }
            }

            pbOutHomeGeoTogglePickAddress.isGone = !isAddressLoading

            // Radius goes into the format string as plain text, for example 500 becomes "500".
            tvOutHomeGeoToggleDescription.text = String.format(
                viewBinding.context.getString(R.string.out_home_geo_description),
                radius.toString()
            )

            // The listener is one-shot, so the toast is anchored to a view that has already been
            // measured and placed.
            if (shouldShowPermissionsError) {
                // Show the toast only once the item has been laid out
                viewBinding.outHomeGeoToggleRoot.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first stops later layout passes from showing the
                        // toast again.
                        v.removeOnLayoutChangeListener(this)
                        showPermissionsError(viewBinding)
                    }
                })
            }
        }
    }

    /**
     * Registration happens only when the view's activity is an AppCompatActivity; otherwise no
     * permission checks run.
     */
    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<ItemOutHomeGeoToggleBinding>) {
        super.onViewAttachedToWindow(viewHolder)
        (viewHolder.itemView.getActivity() as? AppCompatActivity)
            ?.lifecycle
            ?.addObserver(lifecycleEventObserver)
    }

    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<ItemOutHomeGeoToggleBinding>) {
        (viewHolder.itemView.getActivity() as? AppCompatActivity)
            ?.lifecycle
            ?.removeObserver(lifecycleEventObserver)
        super.onViewDetachedFromWindow(viewHolder)
    }

    private fun showPermissionsError(viewBinding: ItemOutHomeGeoToggleBinding) {
        MTSToast.ErrorToastBuilder(
            viewBinding.outHomeGeoToggleRoot,
        )
            .title(viewBinding.root.resources.getString(R.string.out_home_geo_premissions_error_title))
            .message(viewBinding.root.resources.getString(R.string.out_home_geo_premissions_error_description))
            .build()
            .setAnchorView(viewBinding.outHomeGeoToggleToastAnchor)
            .show()
        // Lets the caller clear shouldShowPermissionsError; otherwise the next bind would queue
        // another toast.
        onEventDone()
    }

    // Street (or city), house and block; falls back to coordinates when nothing is known
    private fun AddressSuggestion.resolveTitle(): String {
        // Street is used first, and city only when street is null or empty; if both are missing
        // the result starts as "".
        var result = streetWithType.takeUnless { it.isNullOrEmpty() } ?: cityWithType.takeUnless { it.isNullOrEmpty() }.orEmpty()
        // The house and block parts are each appended only when both the number and its type are
        // present.
        result += if (house.isNullOrEmpty() || houseType.isNullOrEmpty()) {
            ""
        } else {
            ", $houseType $house"
        }
        result += if (block.isNullOrEmpty() || blockType.isNullOrEmpty()) {
            ""
        } else {
            ", $blockType $block"
        }
        // For example, with no street, city, house or block the title falls back to "lat, lon".
        return result.takeIf { it.isNotEmpty() } ?: "$geoLat, $geoLon"
    }

    companion object {
        private const val EMPTY = ""
    }
}
