package ru.telvolin.support_chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Базовый внутренний класс ViewHolder.
 *
 * @property itemView View.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
