/*
 * Gives typed access to a layout whose root is a FrameLayout holding one counter cell view; bind
 * is the only way shown to build it from an inflated view.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.cells.MTSCellCounterWithData;

import ru_telvolin.chat_domain.R;

public final class CellCounterBinding implements ViewBinding {
    public final FrameLayout root;
    public final MTSCellCounterWithData cell;

    public CellCounterBinding(FrameLayout root, MTSCellCounterWithData cell) {
        this.root = root;
        this.cell = cell;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Looks up the child with R.id.cell under rootView. If it is absent, a NullPointerException
     * naming the resource is thrown, so a binding never holds a null cell. The root is cast to
     * FrameLayout, so any other root type throws ClassCastException.
     */
    public static CellCounterBinding bind(View rootView) {
        int id = R.id.cell;
        MTSCellCounterWithData cell = (MTSCellCounterWithData) ViewBindings.findChildViewById(rootView, id);
        if (cell != null) {
            return new CellCounterBinding((FrameLayout) rootView, cell);
        } else {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
