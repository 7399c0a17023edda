package ru.telvolin.sso.webfromapp.ui;

import androidx.fragment.app.Fragment;

import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.telvolin.sso.data.SSOSettings;
import ru.telvolin.sso.view.SsoComponent;

/**
 * The host screen of the web-via-app sign-in, as its fragments see it.
 */
public interface SsoUiCallback {
	void showFragment(Fragment fragment);

	void closeScreen();

	IdentityTokenRepository getTokenRepository();

	SsoComponent getSsoComponent();

	SSOSettings getSettings();

	AccountDialogCallback getActivityHelper();
}
