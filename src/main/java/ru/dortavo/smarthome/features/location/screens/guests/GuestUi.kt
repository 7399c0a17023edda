package ru.dortavo.smarthome.features.location.screens.guests

import android.view.View
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.databinding.ItemGuestBinding
import ru.dortavo.smarthome.features.location.domain.Guest

/**
 * Значение, используемое для отображения пустой иконки для применения на UI.
 */
private const val EMPTY_ICON = 0

/**
 * Элемент списка, отображающий собой гостя.
 *
 * @property guest гость
 * @property name имя гостя, вычисленное в соответствии с бизнес-логикой
 * @property isLoading флаг состояния ожидания действия с гостем
 * @property onClick действие, выполняемое при нажатии на правую часть элемента списка
 */
data class GuestUi(
    val guest: Guest,
    val name: String,
    val isLoading: Boolean = false,
    val onClick: (GuestUi) -> Unit
) : BindableItem<ItemGuestBinding>() {

    override fun getLayout(): Int = R.layout.item_guest

    override fun initializeViewBinding(view: View): ItemGuestBinding {
        return ItemGuestBinding.bind(view)
    }

    /**
     * Rows match by membershipId, so the same membership keeps its row while isLoading toggles.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is GuestUi && other.guest.membershipId == guest.membershipId

    override fun hasSameContentAs(other: Item<*>): Boolean = other is GuestUi && other.guest.msisdn == guest.msisdn
            && other.guest.invitation == guest.invitation && other.name == name
            && other.isLoading == isLoading

    override fun ItemGuestBinding.bindItem(position: Int, payloads: List<Any>) {
        cellGuest.setTitle(name)
        cellGuest.setSubtitle(guest.msisdn.msisdnToDisplayPhone())
        // While loading, the action icon is replaced by EMPTY_ICON and the progress bar takes its
        // place.
        cellGuest.setRightIcon(
            if (!isLoading) {
                // This when is used as a value, so it must cover every InvitationStatus; a new
                // status needs a branch here.
                when (guest.invitation) {
                    Guest.InvitationStatus.PENDING -> R.drawable.ic_minus_circle
                    Guest.InvitationStatus.ACCEPTED -> R.drawable.ic_more_horizontal
                }
            } else {
                EMPTY_ICON
            }
        )
        pbGuestItem.visibility = if (isLoading) View.VISIBLE else View.GONE
        // The listener is reset on every bind so that it passes this exact instance, with its
        // current isLoading, to onClick.
        cellGuest.binding.rightBlock.setOnSingleClickListener { onClick(this@GuestUi) }
    }

    /**
     * Приватный метод для преобразования номера телефона в человекочитаемый вид для отображения в UI.
     *
     * @return номер телефона, преобразованный в формат для отображения на UI
     */
    private fun String.msisdnToDisplayPhone(): String {
        // Offsets assume one country digit and a three-digit code, e.g. "79161234567" becomes "+7
        // (916) 123-45-67". Input shorter than 9 characters makes a later insert run past the end
        // and throw.
        return StringBuilder().append(this)
            .insert(0, "+")
            .insert(2, " (")
            .insert(7, ") ")
            .insert(12, "-")
            .insert(15, "-")
            .toString()
    }

    companion object {
        /**
         * Статический метод для разрешения имени гостя в соответствии с бизнес-логикой
         *
         * @param resourcesProvider поставщик ресурсов для получения строки из ресурсов при необходимости
         * @param guest гость, для которого требуется получить имя
         *
         * @return имя гостя либо его заменитель для отображения в UI
         */
        fun resolveGuestName(resourcesProvider: ResourcesProvider, guest: Guest): String {
            // A null name falls back to the default string resource.
            return guest.name ?: resourcesProvider.getString(R.string.guests_default_name)
        }
    }
}
