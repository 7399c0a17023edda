/*
 * Holds one background item view and binds its layout once at construction, so every
 * onBindViewHolder call reuses the same binding for the image and the label.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.background.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.ItemUiKitBackgroundBinding

internal class BackgroundItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemUiKitBackgroundBinding.bind(itemView)
}
