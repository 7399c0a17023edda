package ru.telvolin.profile.data.api.model.cashback

import com.google.gson.annotations.SerializedName

/** The cashback balance answer. */
class CashbackResponse(@SerializedName("cashBackValue") val cashBackValue: Long? = null)
