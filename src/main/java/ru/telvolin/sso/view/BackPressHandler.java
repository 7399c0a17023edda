/*
 * Handles back presses for the fragment. While the login web view's current history index is above
 * 1, it goes back one page; otherwise it disables itself and runs onBack.
 */
package ru.telvolin.sso.view;

import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class BackPressHandler extends OnBackPressedCallback {
	public final Fragment fragment;
	public final Function0 onBack;
	
	public BackPressHandler(@NotNull Fragment fragment, @NotNull Function0 onBack) {
		super(true);
		this.fragment = fragment;
		this.onBack = onBack;
	}
	
	@Override
	public void handleOnBackPressed() {
		WebView wv = SSOAuthFormKt.findLoginWebView(this.fragment);
		boolean canGoBack = false;
		if (wv != null) {
			WebBackForwardList history = wv.copyBackForwardList();
			// At index 2 it goes back to 1, while index 1 or 0 falls through to onBack, so this
			// handler never returns to the first entry.
			canGoBack = history != null && history.getCurrentIndex() > 1;
		}

		if (canGoBack) {
			if (wv != null) {
				wv.goBack();
			}
		} else {
			// Disabled before onBack so later presses skip this callback; nothing here enables it
			// again.
			this.setEnabled(false);
			this.onBack.invoke();
		}
	}
}
