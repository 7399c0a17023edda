/*
 * Shows a design-system banner as a Groupie list row: bindItem copies the title, text, type,
 * background and icon onto the banner view and wires its close and main-action clicks. Rows are
 * matched for diffing by their text alone.
 */
package ru.dortavo.smarthome.core.ui.groupie

import android.view.View
import com.xwray.groupie.Item
import ru.telvolin.design.enums.BannerInfoIcon
import ru.telvolin.design.enums.BannerType
import ru.telvolin.design.models.BannerBackgroundState
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.ui.databinding.ItemBannerBinding

data class BannerUi(
    val title: String?=null,
    val text: String,
    val bannerType: BannerType,
    val backgroundState: BannerBackgroundState,
    val icon: BannerInfoIcon,
    val onExitClick: (() -> Unit)? = null,
    val onClick: (() -> Unit)? = null
) : BindableItem<ItemBannerBinding>() {

    override fun getLayout(): Int = R.layout.item_banner

    override fun initializeViewBinding(view: View): ItemBannerBinding = ItemBannerBinding.bind(view)

    override fun ItemBannerBinding.bindItem(
        position: Int,
        payloads: List<Any>
    ) {
        with(bannerItemRoot) {
            // A null title is shown as an empty string.
            setTitle(title ?: "")
            setText(text)
            setBackgroundState(backgroundState)
            setType(bannerType)
            setInfoIcon(icon)
            // Setting the cancel listener shows the close button, so it is set only for a banner
            // that can be closed.
            onExitClick?.let {
                setCancelClickListener { onExitClick() }
            }
            // Set on every bind; when onClick is null, a click does nothing.
            setMainActionClickListener { onClick?.invoke() }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Title, type, icon and callbacks are ignored here, so two banners with equal text count
        // as the same row.
        return other is BannerUi && other.text == this.text
    }
}
