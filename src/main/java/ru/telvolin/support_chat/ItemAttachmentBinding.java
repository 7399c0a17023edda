/*
 * Holds typed references to the views of a file-attachment item, taken from a root that is already
 * inflated. bind looks up each required child by id in a fixed order. The first child not found
 * stops the search and raises a NullPointerException naming that id's resource. On success the
 * root is cast to ConstraintLayout and returned by getRoot.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.support_chat.ui.FileIconView;

import ru_telvolin.chat_domain.R;

public final class ItemAttachmentBinding implements ViewBinding {
    /**
     * The item's root view; every other field is a child found beneath it.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout attachmentContainer;
    public final TextView date;
    public final ImageView errorIcon;
    public final FileIconView fileIcon;
    public final TextView fileName;
    public final CardView progressContainer;
    public final TextView status;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public ItemAttachmentBinding(ConstraintLayout rootView, ConstraintLayout attachmentContainer, TextView date,
            ImageView errorIcon, FileIconView fileIcon, TextView fileName, CardView progressContainer,
            TextView status) {
        this.rootView = rootView;
        this.attachmentContainer = attachmentContainer;
        this.date = date;
        this.errorIcon = errorIcon;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.progressContainer = progressContainer;
        this.status = status;
    }

    public static ItemAttachmentBinding bind(View rootView) {
        int id;
        // Any missing view breaks out of this labeled block with id still set to that view's id,
        // for example R.id.fileIcon when the icon is absent. That id is then used for the error.
        missingId: {
            id = R.id.attachment_container;
            // Each found view is cast to its expected type, so a view of another class under the
            // same id throws ClassCastException.
            ConstraintLayout attachmentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (attachmentContainer == null) {
                break missingId;
            }
            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.errorIcon;
            ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }
            id = R.id.fileIcon;
            FileIconView fileIcon = (FileIconView) ViewBindings.findChildViewById(rootView, id);
            if (fileIcon == null) {
                break missingId;
            }
            id = R.id.fileName;
            TextView fileName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; any other type throws ClassCastException here,
            // after the first five lookups have passed.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.loader;
            // the loader is required but not kept
            ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.progressContainer;
            CardView progressContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }
            id = R.id.status;
            TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }
            return new ItemAttachmentBinding(root, attachmentContainer, date, errorIcon, fileIcon,
                fileName, progressContainer, status);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
