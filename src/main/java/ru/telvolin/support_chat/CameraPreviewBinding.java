/*
 * Holds the views of the camera preview screen, each field set once by the constructor. bind finds
 * every view under the given root by its id, and getRoot hands that root back as the screen's
 * view.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.IconButton;
import ru.telvolin.design.NavBar;
import ru_telvolin.chat_domain.R;

/** View binding of chat_sdk_camera_preview_fragment: nav bar, the photo, a comment field and send. */
public final class CameraPreviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText input;
    public final NavBar navBar;
    public final ImageView photo;
    public final IconButton send;

    public CameraPreviewBinding(LinearLayout rootView, EditText input, NavBar navBar, ImageView photo,
            IconButton send) {
        this.rootView = rootView;
        this.input = input;
        this.navBar = navBar;
        this.photo = photo;
        this.send = send;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The root must be the layout's own LinearLayout, or the cast throws ClassCastException. The
     * four children are then looked up by id under it.
     */
    public static CameraPreviewBinding bind(View rootView) {
        return new CameraPreviewBinding((LinearLayout) rootView,
                (EditText) rootView.findViewById(R.id.input),
                (NavBar) rootView.findViewById(R.id.navbar),
                (ImageView) rootView.findViewById(R.id.photo),
                (IconButton) rootView.findViewById(R.id.send));
    }
}
