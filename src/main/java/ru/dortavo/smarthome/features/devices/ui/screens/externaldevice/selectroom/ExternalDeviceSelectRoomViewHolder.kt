/*
 * View holder that keeps at most one text watcher on the room-name field. This applies only when
 * the binding is an ItemExternalDeviceSelectRoomBinding; for any other binding type both methods
 * do nothing. setOnEditNameTextChanged swaps the watcher in, and clearEditNameListener takes it
 * out.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom

import android.text.TextWatcher

import androidx.viewbinding.ViewBinding

import com.xwray.groupie.viewbinding.GroupieViewHolder

import ru.dortavo.smarthome.databinding.ItemExternalDeviceSelectRoomBinding

class ExternalDeviceSelectRoomViewHolder<T : ViewBinding>(val binding: T) : GroupieViewHolder<T>(binding) {

    private var nameWatcher: TextWatcher? = null

    fun setOnEditNameTextChanged(watcher: TextWatcher) {
        if (binding is ItemExternalDeviceSelectRoomBinding) {
            binding.inputItemExternalDeviceSelectRoom.editText.apply {
                //подключаем новый слушатель, снимаем прежний и запоминаем новый, чтобы потом его можно было удалить
                addTextChangedListener(watcher)
                // If the stored watcher is passed again, the add creates a duplicate entry and
                // this remove takes one away, so one copy remains.
                removeTextChangedListener(nameWatcher)
                nameWatcher = watcher
            }
        }

    }

    /**
     * Detaches the stored watcher and forgets it. A later setOnEditNameTextChanged then has no old
     * watcher to remove.
     */
    fun clearEditNameListener() {
        if (binding is ItemExternalDeviceSelectRoomBinding) {
            binding.inputItemExternalDeviceSelectRoom.editText.apply {
                removeTextChangedListener(nameWatcher)
                nameWatcher = null
            }
        }
    }
}
