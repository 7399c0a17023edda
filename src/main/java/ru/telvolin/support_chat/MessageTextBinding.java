/*
 * View binding for a FrameLayout root that holds a TextView with id messageText. The static bind
 * method checks for that child and wraps both views.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru_telvolin.chat_domain.R;

public final class MessageTextBinding implements ViewBinding {
   public final FrameLayout root;
   public final TextView messageText;

   public MessageTextBinding(FrameLayout root, TextView messageText) {
      this.root = root;
      this.messageText = messageText;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   /**
    * Throws NullPointerException naming the missing resource id when messageText is absent.
    * Because the root is cast to FrameLayout, any other root view type throws ClassCastException.
    */
   public static MessageTextBinding bind(View rootView) {
      String missingId;
      TextView messageText = (TextView)ViewBindings.findChildViewById(rootView, R.id.messageText);
      if (messageText == null) {
         missingId = rootView.getResources().getResourceName(R.id.messageText);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new MessageTextBinding((FrameLayout)rootView, messageText);
      }
   }
}
