/*
 * Shows one section title row in the security record list, writing the header's title into the
 * row's text view on each bind.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui.content

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemSecurityDashboardRecordHeaderBinding
import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityDashboardViewModel

internal class SecurityRecordHeader(
    private val header: SecurityDashboardViewModel.UiState.Item.Record.Header
) : BindableItem<ItemSecurityDashboardRecordHeaderBinding>() {

    override fun getLayout(): Int = R.layout.item_security_dashboard_record_header

    /**
     * The id comes from the header model, so Groupie can match this row with the same header in
     * the next list update.
     */
    override fun getId(): Long = header.id

    override fun bind(views: ItemSecurityDashboardRecordHeaderBinding, position: Int) {
        with(views) {
            tvHeader.text = header.title
        }
    }

    override fun initializeViewBinding(view: View): ItemSecurityDashboardRecordHeaderBinding {
        return ItemSecurityDashboardRecordHeaderBinding.bind(view)
    }
}
