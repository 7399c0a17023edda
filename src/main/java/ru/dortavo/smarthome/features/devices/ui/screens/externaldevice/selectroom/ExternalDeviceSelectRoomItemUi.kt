/*
 * Renders one external device as a Groupie list row with its icon, name, historical name and
 * chosen room, and in the expanded state it also shows room chips and a name input. bind first
 * attaches a fresh text watcher through the view holder and then calls bindItem to fill the views.
 * User actions leave the row only through the three callbacks, each of which receives this item,
 * so the owner must supply a new item with the changed fields for the row to update.
 * lastTotalChipState holds the chip snapshot taken in bindItem and is read later by the chip
 * selection listener.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom

import android.content.Context
import android.os.LocaleList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder

import ru.telvolin.design.Chip
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.model.ChipInfo
import ru.telvolin.design.model.ChipSize
import ru.telvolin.design.model.ChipState
import ru.telvolin.design.toChip
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.utils.android.TextUtil
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.core.utils.android.getContext
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ItemExternalDeviceSelectRoomBinding
import ru.dortavo.smarthome.features.devices.utils.deviceImageError
import ru.dortavo.smarthome.features.rooms.domain.Room

/**
 * Элемент комнаты
 *
 * @property icon Иконка
 * @property deviceType Тип устройства
 * @property newName Новое имя
 * @property historicalName Историческое имя
 * @property roomName Название комнаты
 * @property rooms Список комнат
 * @property isFullView True, если открыта полная вьюха
 * @property onAddRoomClick Обработчик нажатия добавления комнаты
 * @property onNameChanged Обработчик изменение имени
 * @property onViewChangeClick Обработчик нажатия на вью
 * @property imageLoader Загрузчик изображении
 */
internal data class ExternalDeviceSelectRoomItemUi(
    val deviceType: Int,
    val deviceId: String,
    val icon: String?,
    val initialName: String?,
    val newName: String?,
    val historicalName: String?,
    val roomName: String?,
    val rooms: List<Room>,
    val isFullView: Boolean,
    val onAddRoomClick: (item: ExternalDeviceSelectRoomItemUi, room: Room?) -> Unit,
    val onNameChanged: (item: ExternalDeviceSelectRoomItemUi, newName: String) -> Unit,
    val onViewChangeClick: (item: ExternalDeviceSelectRoomItemUi, isFullView: Boolean) -> Unit,
    private val imageLoader: ImageLoader
) : BindableItem<ItemExternalDeviceSelectRoomBinding>() {

    /**
     * Последний полученный стейт чипс группы
     */
    private var lastTotalChipState = listOf<ChipInfo>()

    override fun initializeViewBinding(view: View): ItemExternalDeviceSelectRoomBinding =
        ItemExternalDeviceSelectRoomBinding.bind(view)

    override fun isSameAs(other: Item<*>): Boolean {
        // Identity is the device id alone, so a change of name, room or expansion is diffed as an
        // update of the same row rather than a remove and insert.
        return other is ExternalDeviceSelectRoomItemUi && other.deviceId == deviceId
    }

    /**
     * Data class equality compares every constructor property, including the callback and image
     * loader references, but not lastTotalChipState, which is declared in the body.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is ExternalDeviceSelectRoomItemUi && other == this

    /**
     * A non-null payload makes the existing view holder rebind in place; the value carries no data
     * and bindItem never reads payloads.
     */
    override fun getChangePayload(newItem: Item<*>): Any = Any()

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemExternalDeviceSelectRoomBinding> =
        ExternalDeviceSelectRoomViewHolder(initializeViewBinding(itemView))

    override fun bind(viewHolder: GroupieViewHolder<ItemExternalDeviceSelectRoomBinding>, position: Int, payloads: MutableList<Any>) {
        viewHolder.binding?.apply {
            (viewHolder as? ExternalDeviceSelectRoomViewHolder<*>)?.setOnEditNameTextChanged(
                createEditNameListener(
                    binding = this
                )
            )

            bindItem(position = position, payloads = payloads.filterNotNull())
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemExternalDeviceSelectRoomBinding>) {
        // Any exception from removing the watcher is discarded so that super.unbind still runs.
        runCatching {
            (viewHolder as? ExternalDeviceSelectRoomViewHolder<*>)?.clearEditNameListener()
        }
        super.unbind(viewHolder)
    }

    override fun ItemExternalDeviceSelectRoomBinding.bindItem(position: Int, payloads: List<Any>) {
        val binding = this
        icon?.let {
            imageLoader
                .with(binding.ivItemExternalDeviceSelectRoomIcon)
                .load(it)
                .deviceImageError()
                .into(binding.ivItemExternalDeviceSelectRoomIcon)
        }

        historicalName?.let { historicalName ->
            binding.tvItemExternalDeviceSelectRoomHistoricalName.text = historicalName
        }

        setDeviceName(binding = binding)

        setRoomName(binding = binding, roomName = roomName)

        if (isFullView) {
            // rotationX flips the chevron vertically: 0 points it up when expanded and 180 points
            // it down when collapsed.
            binding.ivItemExternalDeviceSelectRoomRightIcon.rotationX = CHEVRON_ROTATION_UP
            binding.chipGroupItemExternalDeviceSelectRoom.show()
            binding.tvItemExternalDeviceSelectRoomRoomText.show()
            binding.inputItemExternalDeviceSelectRoom.show()
        } else {
            binding.ivItemExternalDeviceSelectRoomRightIcon.rotationX = CHEVRON_ROTATION_DOWN
            binding.chipGroupItemExternalDeviceSelectRoom.hide()
            binding.tvItemExternalDeviceSelectRoomRoomText.hide()
            binding.inputItemExternalDeviceSelectRoom.hide()
        }

        binding.ivItemExternalDeviceSelectRoomRightIcon.setOnSingleClickListener {
            // Focus is dropped before the toggle; this item never changes its own layout and only
            // reports the inverted flag to the owner.
            binding.inputItemExternalDeviceSelectRoom.clearFocus()
            onViewChangeClick.invoke(this@ExternalDeviceSelectRoomItemUi, !isFullView)
        }

        // The group is emptied first so repeated binds of a recycled view do not stack duplicate
        // chips; one chip is then added per room.
        binding.chipGroupItemExternalDeviceSelectRoom.removeAllViews()
        rooms.forEach { room ->
            binding.chipGroupItemExternalDeviceSelectRoom.addView(generateChip(room = room, context = binding.getContext()))
        }
        // The snapshot is taken right after the chips are built, so it reflects the room that was
        // active at bind time.
        lastTotalChipState = binding.chipGroupItemExternalDeviceSelectRoom.totalResult
        binding.chipGroupItemExternalDeviceSelectRoom.setOnSelectListener { selectedIds ->
            binding.inputItemExternalDeviceSelectRoom.clearFocus()
            // When the selection becomes empty, the chips are rebuilt from the snapshot. This
            // restores the bind-time states, for example with the previously active room shown
            // active again, and no callback fires.
            if (selectedIds.isEmpty()) {
                binding.chipGroupItemExternalDeviceSelectRoom.removeAllViews()
                lastTotalChipState.forEach { room ->
                    binding.chipGroupItemExternalDeviceSelectRoom.addView(
                        generateChip(
                            chipInfo = room,
                            context = binding.getContext()
                        )
                    )
                }
            } else {
                // Selected ids are matched against room names, so only the first selected id
                // counts and the first room with that name wins. If no room matches, null is
                // passed to the callback.
                val room = rooms.firstOrNull { it.name == selectedIds.first() }
                onAddRoomClick.invoke(this@ExternalDeviceSelectRoomItemUi, room)
            }
        }

        binding.inputItemExternalDeviceSelectRoom.apply {
            // Sentence capitalisation is enabled and the keyboard is hinted to use the Russian
            // locale.
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            editText.imeHintLocales = LocaleList.forLanguageTags("RU")
        }
    }

    /**
     * Создаёт обработчик изменения имени
     */
    private fun createEditNameListener(binding: ItemExternalDeviceSelectRoomBinding): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            /**
             * Because bind attaches the watcher before bindItem, the setText call in setDeviceName
             * also arrives here.
             */
            override fun afterTextChanged(s: Editable?) {
                val newTextChanged = s.toString()
                // Text equal to the item's current newName is ignored, which stops a rebind that
                // writes newName back from reporting it again.
                if (newTextChanged != newName) {
                    var newText = TextUtil.formatName(newTextChanged)
                    // Truncation happens after formatting: a formatted 34-character name keeps its
                    // first 30 characters.
                    if (newText.length > MAX_INPUT_LENGTH) {
                        newText = newText.take(MAX_INPUT_LENGTH)
                    }
                    if (newTextChanged != newText) {
                        // Writing the corrected text back triggers this watcher again with
                        // newText. The cursor is then moved to the end, because setText does not
                        // keep the typing position.
                        binding.inputItemExternalDeviceSelectRoom.editText.setText(newText)
                        binding.inputItemExternalDeviceSelectRoom.editText.setSelection(newText.length)
                    }
                    // The header label follows the input immediately, without waiting for the
                    // owner to rebind.
                    binding.tvItemExternalDeviceSelectRoomName.text = newText
                    onNameChanged.invoke(this@ExternalDeviceSelectRoomItemUi, newText)
                }
            }
        }
    }

    /**
     * Установить комнату
     */
    private fun setRoomName(binding: ItemExternalDeviceSelectRoomBinding, roomName: String?) {
        // A missing room shows a prompt in the negative colour instead of a room name.
        if (roomName != null) {
            binding.tvItemExternalDeviceSelectRoomRoomName.setTextColor(
                ContextCompat.getColor(binding.getContext(), R.color.text_secondary)
            )
            binding.tvItemExternalDeviceSelectRoomRoomName.text = roomName
        } else {
            binding.tvItemExternalDeviceSelectRoomRoomName.setTextColor(
                ContextCompat.getColor(binding.getContext(), R.color.text_negative)
            )
            binding.tvItemExternalDeviceSelectRoomRoomName.text =
                binding.getContext().getString(
                    R.string.external_device_choose_room_title
                )
        }
    }

    /**
     * Установить имя устройства
     */
    private fun setDeviceName(binding: ItemExternalDeviceSelectRoomBinding) {
        // The label prefers the edited name over the initial one; when both are null the label
        // keeps whatever text it already had.
        val name = this@ExternalDeviceSelectRoomItemUi.newName
            ?: this@ExternalDeviceSelectRoomItemUi.initialName

        name?.let { binding.tvItemExternalDeviceSelectRoomName.text = name }

        // Without an edited name the input is always overwritten with the initial name, or cleared
        // when that is null. With an edited name, the input is written only when its text differs,
        // so ordinary typing is not interrupted by a rebind.
        val editName = if (this@ExternalDeviceSelectRoomItemUi.newName == null) {
            this@ExternalDeviceSelectRoomItemUi.initialName.orEmpty()
        } else {
            this@ExternalDeviceSelectRoomItemUi.newName
                .takeIf { binding.inputItemExternalDeviceSelectRoom.editText.text.toString() != this@ExternalDeviceSelectRoomItemUi.newName }
        }
        editName?.let {
            binding.inputItemExternalDeviceSelectRoom.editText.setText(editName)
        }
    }

    /**
     * Генерация чипа
     *
     * @param room Комната, для которой делается чип
     * @param context Android Context
     *
     * @return Чип
     */
    private fun generateChip(room: Room, context: Context): Chip {
        // A chip is active only when its room name equals roomName exactly; a null roomName leaves
        // every chip inactive.
        return generateChip(
            chipInfo = ChipInfo(
                title = room.name,
                state = if (room.name == roomName) ChipState.ACTIVE else ChipState.INACTIVE
            ),
            context = context
        )
    }

    /**
     * Генерация чипа
     *
     * @param chipInfo данные для чипа
     * @param context Android Context
     *
     * @return Чип
     */
    private fun generateChip(chipInfo: ChipInfo, context: Context): Chip {
        return chipInfo.toChip(context = context, size = ChipSize.MEDIUM).apply {
            // The 52 dp minimum is converted to pixels, and the title view inside the chip is
            // centred so that short names sit in the middle.
            minimumWidth = fromDpToPx(MIN_CHIP_WIDTH)
            findViewById<AppCompatTextView>(R.id.titleView).gravity = Gravity.CENTER
        }
    }

    override fun getLayout(): Int = R.layout.item_external_device_select_room

    private companion object {
        /**
         * MIN_CHIP_WIDTH is in dp, and MAX_INPUT_LENGTH counts characters of the formatted name.
         */
        private const val MIN_CHIP_WIDTH: Int = 52
        private const val MAX_INPUT_LENGTH: Int = 30
        private const val CHEVRON_ROTATION_UP: Float = 0f
        private const val CHEVRON_ROTATION_DOWN: Float = 180f
    }
}
