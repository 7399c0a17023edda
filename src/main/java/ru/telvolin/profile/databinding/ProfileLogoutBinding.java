/*
 * Pairs a logout view with a logout button and reports the logout view as the root returned by
 * getRoot.
 */
package ru.telvolin.profile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Button;
import ru.telvolin.profile.view.MtsProfileLogoutView;

public final class ProfileLogoutBinding implements ViewBinding {
    public final MtsProfileLogoutView logoutView;
    public final Button logoutButton;

    /**
     * Both references are kept exactly as given; nothing is checked or created here.
     */
    public ProfileLogoutBinding(MtsProfileLogoutView logoutView, Button logoutButton) {
        this.logoutView = logoutView;
        this.logoutButton = logoutButton;
    }

    @Override
    public final View getRoot() {
        return logoutView;
    }
}
