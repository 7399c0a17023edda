/*
 * Binds the views of an image message list item to typed fields. bind checks the required children
 * of the root in a fixed order, from the attachment container through status, and builds a binding
 * only if all of them are found. Otherwise it throws NullPointerException naming the first missing
 * id by its resource name. getRoot returns the FrameLayout root.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Avatar;

import ru_telvolin.chat_domain.R;

public final class ItemImageMessageBinding implements ViewBinding {
   public final FrameLayout root;
   public final ConstraintLayout attachmentContainer;
   public final TextView date;
   public final TextView fileName;
   public final AppCompatImageView imagePreview;
   public final TextView name;
   public final Avatar operatorImg;
   public final CardView progressContainer;
   public final TextView status;

   public ItemImageMessageBinding(FrameLayout root, ConstraintLayout attachmentContainer, TextView date, TextView fileName, AppCompatImageView imagePreview, TextView name, Avatar operatorImg, CardView progressContainer, TextView status) {
      this.root = root;
      this.attachmentContainer = attachmentContainer;
      this.date = date;
      this.fileName = fileName;
      this.imagePreview = imagePreview;
      this.name = name;
      this.operatorImg = operatorImg;
      this.progressContainer = progressContainer;
      this.status = status;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static ItemImageMessageBinding bind(View rootView) {
      // Each step overwrites id before its lookup, so when the chain stops, id is the id of the
      // view that was not found.
      int id = R.id.attachment_container;
      ConstraintLayout attachmentContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer != null) {
         // The root is cast to FrameLayout after the first lookup succeeds, so a root of another
         // type throws ClassCastException there instead of the missing-view error.
         FrameLayout root = (FrameLayout)rootView;
         id = R.id.date;
         TextView date = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (date != null) {
            id = R.id.fileName;
            TextView fileName = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (fileName != null) {
               id = R.id.imagePreview;
               AppCompatImageView imagePreview = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
               if (imagePreview != null) {
                  // imgContainer and loader are required for bind to succeed, yet neither is kept
                  // in a field; removing either from the layout makes bind throw.
                  id = R.id.imgContainer;
                  CardView imgContainer = (CardView)ViewBindings.findChildViewById(rootView, id);
                  if (imgContainer != null) {
                     id = R.id.loader;
                     ProgressBar loader = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
                     if (loader != null) {
                        id = R.id.name;
                        TextView name = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (name != null) {
                           id = R.id.operatorImg;
                           Avatar opImg = (Avatar)ViewBindings.findChildViewById(rootView, id);
                           if (opImg != null) {
                              id = R.id.progressContainer;
                              CardView progressContainer = (CardView)ViewBindings.findChildViewById(rootView, id);
                              if (progressContainer != null) {
                                 id = R.id.status;
                                 TextView status = (TextView)ViewBindings.findChildViewById(rootView, id);
                                 if (status != null) {
                                    return new ItemImageMessageBinding(root, attachmentContainer, date, fileName, imagePreview, name, opImg, progressContainer, status);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: with imagePreview missing, the chain stops after fileName, id equals
      // R.id.imagePreview, and its full resource name goes into the message.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing instead of returning null means callers get either a complete binding or an
      // exception.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
