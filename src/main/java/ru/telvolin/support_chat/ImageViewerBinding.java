/*
 * View binding that holds an already inflated layout: a LinearLayoutCompat root, a TouchImageView
 * for the image and a NavBar.
 */
package ru.telvolin.support_chat;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ortiz.touchview.TouchImageView;

import ru.telvolin.design.NavBar;

public final class ImageViewerBinding implements ViewBinding {

    public final LinearLayoutCompat root;
    public final TouchImageView image;
    public final NavBar navBar;

    public ImageViewerBinding(@NonNull LinearLayoutCompat root, @NonNull TouchImageView image,
            @NonNull NavBar navBar) {
        this.root = root;
        this.image = image;
        this.navBar = navBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the same root that was passed to the constructor; the other two views live
        // inside it.
        return this.root;
    }
}
