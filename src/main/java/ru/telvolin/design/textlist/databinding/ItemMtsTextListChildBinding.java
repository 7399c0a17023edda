/*
 * Binds a child row of the text list to typed fields: a bullet view, a text view and the root
 * LinearLayout, which is also exposed as itemContainer. The inflate overloads create the row and
 * delegate to bind, and bind can also be called on a view that is already inflated. bind resolves
 * bullet and then text, and stops at the first one that is absent.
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

public final class ItemMtsTextListChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bullet;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView text;

  private ItemMtsTextListChildBinding(@NonNull LinearLayout rootView, @NonNull View bullet,
      @NonNull LinearLayout itemContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.itemContainer = itemContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMtsTextListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters derived from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMtsTextListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mts_text_list_child, parent, false);
    if (attachToParent) {
      // The view is added here rather than by the inflater, and parent must be non-null on this
      // path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMtsTextListChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bullet;
      View bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemMtsTextListChildBinding((LinearLayout) rootView, bullet, itemContainer, text);
    }
    // getResourceName turns the int ID into a name of the form package:id/entry, which makes the
    // thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
