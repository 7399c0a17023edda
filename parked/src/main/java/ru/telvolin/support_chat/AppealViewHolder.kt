package ru.telvolin.support_chat

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru_telvolin.chat_domain.R

class AppealViewHolder(val binding: ItemAppealBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindAppeal(appeal: AppealItem, onAppealClickListener: (AppealItem) -> Unit) {
        binding.root.setOnClickListener { onAppealClickListener(appeal) }

        // Numbers over 13 characters become the first 6 + "..." + the last 4. A 20-character
        // number shows as 13 characters, so the short form is never longer than the limit.
        val longAppealNumber = appeal.appealNumber.length > 13
        val appealNumber = if (longAppealNumber) {
            appeal.appealNumber.substring(0,6) +
                "..." +
                appeal.appealNumber.substring(appeal.appealNumber.length - 4)
        } else appeal.appealNumber

        with(binding) {
            // In all-products style the title shows the service name and the possibly shortened
            // number gets its own view. Otherwise the full number goes into the subtitle.
            if (appeal.allProductsStyleEnable) {
                this.title.setText(appeal.serviceName)
                this.subtitle.setText(appeal.theme)
                this.appealNumber.setText(root.context.getString(R.string.chat_sdk_appeal_number, appealNumber))
                this.appealNumber.setVisibility(View.VISIBLE)
            } else {
                this.title.setText(appeal.theme)
                this.subtitle.setText(root.context.getString(R.string.chat_sdk_appeal_number, appeal.appealNumber))
            }
            this.statusIcon.setImageResource(appeal.status.iconRes)
            this.statusText.setText(appeal.status.textRes)
            this.createDate.setText(appeal.createDate)
        }
    }
}
