/*
 * RecyclerView view holder whose item view is itself a RecyclerView, passed straight to the base
 * holder.
 */
package ru.telvolin.sso.view.bottomdialog;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomDialogRecyclerHolder extends RecyclerView.ViewHolder {
    public BottomDialogRecyclerHolder(RecyclerView recyclerView) {
        super(recyclerView);
    }
}
