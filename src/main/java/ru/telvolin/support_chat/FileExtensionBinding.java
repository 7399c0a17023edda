/*
 * Inflates the file-extension layout into a given parent and binds its icon view, keeping the
 * parent as root.
 */
package ru.telvolin.support_chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru_telvolin.chat_domain.R;

public final class FileExtensionBinding implements ViewBinding {

    public final View root;

    public final AppCompatImageView fileIcon;

    public FileExtensionBinding(View view, AppCompatImageView appCompatImageView) {
        this.root = view;
        this.fileIcon = appCompatImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static FileExtensionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // Given a non-null parent, inflate attaches the new views to it, which is why the icon is
        // searched for inside the parent.
        layoutInflater.inflate(R.layout.chat_sdk_view_file_extension, viewGroup);
        int i = R.id.inputDocumentAttachmentFileIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewGroup, i);
        if (appCompatImageView != null) {
            // The parent is stored as root, not the inflated view, so getRoot returns the
            // container the layout was added to.
            return new FileExtensionBinding(viewGroup, appCompatImageView);
        }
        // A layout without inputDocumentAttachmentFileIcon fails here, and the message carries the
        // resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
    }
}
