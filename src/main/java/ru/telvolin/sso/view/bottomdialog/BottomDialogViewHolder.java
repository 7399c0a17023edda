/*
 * Plain RecyclerView view holder around any item View, adding no fields or binding.
 */
package ru.telvolin.sso.view.bottomdialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomDialogViewHolder extends RecyclerView.ViewHolder {
    public BottomDialogViewHolder(View v) {
        super(v);
    }
}
