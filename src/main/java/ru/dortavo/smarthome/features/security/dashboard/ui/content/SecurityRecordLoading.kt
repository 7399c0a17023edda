/*
 * Defines a single shared placeholder row for the record list, whose layout needs no data. The row
 * is an object, so each use is the same instance.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui.content

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemSecurityDashboardRecordLoadingBinding

internal object SecurityRecordLoading : BindableItem<ItemSecurityDashboardRecordLoadingBinding>() {

    override fun getLayout(): Int = R.layout.item_security_dashboard_record_loading

    /**
     * Nothing to fill in, because the loading layout is static.
     */
    override fun bind(viewBinding: ItemSecurityDashboardRecordLoadingBinding, position: Int) = Unit

    // Any loading item counts as the same item, matched by view type
    override fun isSameAs(other: Item<*>): Boolean = viewType == other.viewType

    override fun initializeViewBinding(view: View): ItemSecurityDashboardRecordLoadingBinding {
        return ItemSecurityDashboardRecordLoadingBinding.bind(view)
    }
}
