/*
 * Holds typed references to the views of a bulleted title row: the bullet, the text and the root
 * LinearLayout, which doubles as the item container. Both inflate overloads build the row from its
 * layout and pass it to bind. bind looks up each required child by ID and throws with the resource
 * name of the first one it does not find.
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

public final class ItemMtsTextListBulletedTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bullet;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView text;

  private ItemMtsTextListBulletedTitleBinding(@NonNull LinearLayout rootView, @NonNull View bullet,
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
  public static ItemMtsTextListBulletedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMtsTextListBulletedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. The row is added by hand
    // on the next line, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mts_text_list_bulleted_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMtsTextListBulletedTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing child. For example, if
    // bullet is found but text is absent, the message ends with the resource name of R.id.text.
    missingId: {
      id = R.id.bullet;
      View bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      // The container is the root itself, not the result of a child lookup, so a root that is not
      // a LinearLayout fails this cast.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemMtsTextListBulletedTitleBinding((LinearLayout) rootView, bullet, itemContainer,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
