/*
 * View binding for a sent-attachment message layout. bind checks nine child ids in a fixed order
 * under a ConstraintLayout root and builds the binding, or throws a NullPointerException naming
 * the first missing id. imgContainer and loader must exist for bind to succeed but are not kept in
 * fields.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru_telvolin.chat_domain.R;

public final class SentAttachmentMessageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout attachmentContainer;
    public final TextView date;
    public final AppCompatImageView imgPreview;
    public final CardView progressContainer;
    public final ImageView sentAttachmentErrorIcon;
    public final TextView sentAttachmentFileName;
    public final TextView status;

    /**
     * Stores the views as given with no null checks; only bind verifies that they exist.
     */
    public SentAttachmentMessageBinding(ConstraintLayout root, ConstraintLayout attachmentContainer, TextView date, AppCompatImageView imgPreview, CardView progressContainer, ImageView sentAttachmentErrorIcon, TextView sentAttachmentFileName, TextView status) {
        this.root = root;
        this.attachmentContainer = attachmentContainer;
        this.date = date;
        this.imgPreview = imgPreview;
        this.progressContainer = progressContainer;
        this.sentAttachmentErrorIcon = sentAttachmentErrorIcon;
        this.sentAttachmentFileName = sentAttachmentFileName;
        this.status = status;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Each lookup sets id before searching, so a failed check reaches the shared throw with
     * exactly that id; e.g. if date is found but imgContainer is absent, the message names
     * imgContainer.
     */
    public static SentAttachmentMessageBinding bind(View view) {
        int id = R.id.attachment_container;
        ConstraintLayout attachmentContainer = ViewBindings.findChildViewById(view, id);
        if (attachmentContainer != null) {
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(view, id);
            if (date != null) {
                id = R.id.imgContainer;
                // Checked for presence only; it is not passed to the constructor.
                CardView imgContainer = ViewBindings.findChildViewById(view, id);
                if (imgContainer != null) {
                    id = R.id.imgPreview;
                    AppCompatImageView imgPreview = ViewBindings.findChildViewById(view, id);
                    if (imgPreview != null) {
                        // The root cast runs only after four children are found; a root of another
                        // type throws ClassCastException rather than the missing-view error.
                        ConstraintLayout root = (ConstraintLayout) view;
                        id = R.id.loader;
                        // Like imgContainer, loader is required but not stored in the binding.
                        ProgressBar loader = ViewBindings.findChildViewById(view, id);
                        if (loader != null) {
                            id = R.id.progressContainer;
                            CardView progressContainer = ViewBindings.findChildViewById(view, id);
                            if (progressContainer != null) {
                                id = R.id.sentAttachmentErrorIcon;
                                ImageView sentAttachmentErrorIcon = ViewBindings.findChildViewById(view, id);
                                if (sentAttachmentErrorIcon != null) {
                                    id = R.id.sentAttachmentFileName;
                                    TextView sentAttachmentFileName = ViewBindings.findChildViewById(view, id);
                                    if (sentAttachmentFileName != null) {
                                        id = R.id.status;
                                        TextView status = ViewBindings.findChildViewById(view, id);
                                        if (status != null) {
                                            // The order must match the constructor: root,
                                            // attachmentContainer, date, imgPreview,
                                            // progressContainer, sentAttachmentErrorIcon,
                                            // sentAttachmentFileName, status.
                                            return new SentAttachmentMessageBinding(root, attachmentContainer, date, imgPreview, progressContainer, sentAttachmentErrorIcon, sentAttachmentFileName, status);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        // Reached only when some lookup returned null; getResourceName yields the full resource
        // name of that id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
