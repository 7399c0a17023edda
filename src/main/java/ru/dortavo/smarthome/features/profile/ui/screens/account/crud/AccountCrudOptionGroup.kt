/*
 * One tappable row of the account options list. It binds an icon, a title string resource and a
 * chevron onto the cell view of item_account_crud, and forwards taps to the supplied onClick.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.account.crud

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.enum_.CellLeftContentType
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemAccountCrudBinding

data class AccountCrudOptionGroup(
    @DrawableRes val icon: Int,
    @StringRes val text: Int,
    val onClick: () -> Unit
) : BindableItem<ItemAccountCrudBinding>() {

    /**
     * Identity is by type alone, so during diffing any two option rows count as the same item, and
     * their data-class fields decide whether the content changed.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is AccountCrudOptionGroup

    override fun bind(viewBinding: ItemAccountCrudBinding, position: Int) {
        viewBinding.root.apply {
            setRightIcon(R.drawable.ic_chevron_right)
            setLeftDrawable(icon)
            setTitle(context.getString(text))
            setLeftContentType(CellLeftContentType.ICON_WITH_BG)

            setOnSingleClickListener {
                onClick()
            }
        }
    }

    override fun initializeViewBinding(view: View) = ItemAccountCrudBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_account_crud
}
