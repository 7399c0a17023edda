/*
 * Binds one AppealItem to its row, setting the click callback, the texts, the status icon and the
 * date. The allProductsStyleEnable flag picks one of two layouts: the service name, theme and a
 * shortened number, or the theme with the full number.
 */
package ru.telvolin.support_chat

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru_telvolin.chat_domain.R

class AppealViewHolder(val binding: ChatSdkItemAppealBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindAppeal(appeal: AppealItem, onAppealClickListener: (AppealItem) -> Unit) {
        binding.root.setOnClickListener { onAppealClickListener(appeal) }

        // Numbers longer than 13 characters keep the first 6 and last 4 around "...". A
        // 16-character number becomes 13 characters, for example "ABCDEF...WXYZ".
        val longAppealNumber = appeal.number.length > 13
        val appealNumber = if (longAppealNumber) {
            appeal.number.substring(0,6) +
                "..." +
                appeal.number.substring(appeal.number.length - 4)
        } else appeal.number

        with(binding) {
            if (appeal.allProductsStyleEnable) {
                this.appealTitle.setText(appeal.serviceName)
                this.appealDescription.setText(appeal.theme)
                this.appealNumber.setText(root.context.getString(R.string.chat_sdk_appeal_number, appealNumber))
                this.appealNumber.setVisibility(View.VISIBLE)
            } else {
                this.appealTitle.setText(appeal.theme)
                this.appealDescription.setText(root.context.getString(R.string.chat_sdk_appeal_number, appeal.number))
            }
            this.statusIcon.setImageResource(appeal.status.iconRes)
            this.statusLabel.setText(appeal.status.textRes)
            this.date.setText(appeal.createDate)
        }
    }
}
