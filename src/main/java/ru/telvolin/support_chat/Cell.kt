package ru.telvolin.support_chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * ячейка с номером телефона
 */
@Parcelize
data class Cell(
    val phone: String,
    val description: String,
    val icon: Int
) : Parcelable
