/*
 * Binds the views of a file message list item to typed fields. bind looks up each required child
 * of the root by id in a fixed order and returns a binding only when every one is found. The first
 * missing id stops the chain and is reported by resource name in a NullPointerException. getRoot
 * returns the FrameLayout the binding was made from.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Avatar;
import ru.telvolin.support_chat.ui.FileIconView;

import ru_telvolin.chat_domain.R;

public final class ItemFileMessageBinding implements ViewBinding {
   public final FrameLayout root;
   public final ConstraintLayout attachmentContainer;
   public final TextView date;
   public final FileIconView fileIcon;
   public final TextView fileName;
   public final TextView name;
   public final Avatar operatorImg;
   public final CardView progressContainer;
   public final TextView status;

   public ItemFileMessageBinding(FrameLayout root, ConstraintLayout attachmentContainer, TextView date, FileIconView fileIcon, TextView fileName, TextView name, Avatar operatorImg, CardView progressContainer, TextView status) {
      this.root = root;
      this.attachmentContainer = attachmentContainer;
      this.date = date;
      this.fileIcon = fileIcon;
      this.fileName = fileName;
      this.name = name;
      this.operatorImg = operatorImg;
      this.progressContainer = progressContainer;
      this.status = status;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   /**
    * The root itself is cast to FrameLayout, so a root of another type throws ClassCastException
    * once the attachment container has been found.
    */
   public static ItemFileMessageBinding bind(View rootView) {
      // id always holds the id being looked up, so after a failed lookup it names exactly the
      // missing view used in the error below.
      int id = R.id.attachment_container;
      ConstraintLayout attachmentContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer != null) {
         FrameLayout root = (FrameLayout)rootView;
         id = R.id.date;
         TextView date = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (date != null) {
            id = R.id.fileIcon;
            FileIconView fileIcon = (FileIconView)ViewBindings.findChildViewById(rootView, id);
            if (fileIcon != null) {
               id = R.id.fileName;
               TextView fileName = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (fileName != null) {
                  // The loader ProgressBar must be present for bind to succeed, although no field
                  // of the binding keeps it.
                  id = R.id.loader;
                  ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
                  if (progressBar != null) {
                     id = R.id.name;
                     TextView name = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (name != null) {
                        id = R.id.operatorImg;
                        Avatar opImg = (Avatar)ViewBindings.findChildViewById(rootView, id);
                        if (opImg != null) {
                           id = R.id.progressContainer;
                           CardView cardView = (CardView)ViewBindings.findChildViewById(rootView, id);
                           if (cardView != null) {
                              id = R.id.status;
                              TextView status = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (status != null) {
                                 // Every field comes from a view found above, and the root is the
                                 // view passed in.
                                 return new ItemFileMessageBinding(root, attachmentContainer, date, fileIcon, fileName, name, opImg, cardView, status);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if fileIcon is absent, id still equals R.id.fileIcon here, and the message names
      // that resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
