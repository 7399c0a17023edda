/*
 * Shows one security event row in the dashboard list. Each bind writes the icon, tint, title,
 * description and time from the record model into the bound views. A plain description hides the
 * room label and its divider, and a room-aware description shows them, so the row layout changes
 * with the description type.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui.content

import android.view.View
import androidx.core.content.ContextCompat
import com.xwray.groupie.viewbinding.BindableItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ItemSecurityDashboardRecordItemBinding
import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityDashboardViewModel

internal class SecurityRecordItem(
    private val record: SecurityDashboardViewModel.UiState.Item.Record.RecordItem,
) : BindableItem<ItemSecurityDashboardRecordItemBinding>() {

    override fun getLayout(): Int = R.layout.item_security_dashboard_record_item

    override fun getId(): Long = record.id

    override fun bind(views: ItemSecurityDashboardRecordItemBinding, position: Int) {
        with(views) {
            // GONE rather than INVISIBLE, so rows without the pin give up its space instead of
            // leaving a gap.
            ivSecurityRecordNewEventIndicator.visibility =
                if (record.showAcknowledgedPin) View.VISIBLE else View.GONE

            ivSecurityRecordEvent.let { imageView ->
                imageView.setImageResource(record.iconRes)
                // iconTint is a color resource id, so it is resolved through the view's context
                // before it is used as the color filter on the icon.
                imageView.setColorFilter(ContextCompat.getColor(imageView.context, record.iconTint))
            }

            tvSecurityRecordHeader.text = record.title

            // Both branches set the visibility of the divider and room label, because a recycled
            // row may still show them from a record bound earlier, for example a WithRoom row
            // reused for a Simple record.
            when (val description = record.description) {
                is SecurityDashboardViewModel.UiState.Item.Record.RecordItem.Description.Simple -> {
                    tvSecurityRecordDescription.text = description.text
                    ivSecurityRecordDescriptionDivider.hide()
                    tvSecurityRecordRoom.hide()
                }
                is SecurityDashboardViewModel.UiState.Item.Record.RecordItem.Description.WithRoom -> {
                    tvSecurityRecordDescription.text = description.text
                    tvSecurityRecordRoom.text = description.roomName
                    ivSecurityRecordDescriptionDivider.show()
                    tvSecurityRecordRoom.show()
                }
            }
            // Time is set for every description type.
            tvSecurityRecordTime.text = record.time
        }
    }

    override fun initializeViewBinding(view: View): ItemSecurityDashboardRecordItemBinding {
        return ItemSecurityDashboardRecordItemBinding.bind(view)
    }
}
