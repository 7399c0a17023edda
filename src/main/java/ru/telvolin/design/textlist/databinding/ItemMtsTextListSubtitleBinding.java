/*
 * Binds a subtitle row whose root is a FrameLayout holding one required TextView, and exposes that
 * root both through getRoot and as itemContainer. inflate builds the row from its layout and hands
 * it to bind, which needs only the text child. A layout without that child makes bind throw with
 * the child's resource name.
 */
package ru.telvolin.design.textlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.textlist.R;

public final class ItemMtsTextListSubtitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final TextView text;

  private ItemMtsTextListSubtitleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMtsTextListSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMtsTextListSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent is, so attaching is done by the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mts_text_list_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMtsTextListSubtitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a FrameLayout fails this cast before any lookup runs.
      FrameLayout itemContainer = (FrameLayout) rootView;

      // This is the only lookup, so any message thrown below names R.id.text.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The rootView and itemContainer passed here are the same instance.
      return new ItemMtsTextListSubtitleBinding((FrameLayout) rootView, itemContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
