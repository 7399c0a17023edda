/*
 * Gives typed access to a numbered title row: the counter and text TextViews plus the root
 * LinearLayout, which is also published as itemContainer. inflate creates the row from its layout
 * and forwards it to bind. bind resolves counter first, then text, and throws a
 * NullPointerException naming the first one that is absent.
 */
package ru.telvolin.design.textlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.textlist.R;

public final class ItemMtsTextListNumberedTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView text;

  private ItemMtsTextListNumberedTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView counter, @NonNull LinearLayout itemContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.counter = counter;
    this.itemContainer = itemContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMtsTextListNumberedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMtsTextListNumberedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mts_text_list_numbered_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMtsTextListNumberedTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.counter;
      // findChildViewById is generic, so a view with this ID that is not a TextView fails here
      // with a ClassCastException rather than with the missing-ID exception.
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // Taken from the root by a cast, so getRoot and itemContainer return the same object.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemMtsTextListNumberedTitleBinding((LinearLayout) rootView, counter, itemContainer,
          text);
    }
    // This line is reached only through a break, so id is the ID of the lookup that returned null,
    // for example R.id.counter when the row has no counter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
