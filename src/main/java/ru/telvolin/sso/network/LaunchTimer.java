/*
 * Waits out a countdown and, when it finishes, reports a timeout to the AuthWebViewClient through
 * handleHttpError with code -8 and the web view's current URL.
 */
package ru.telvolin.sso.network;

import android.os.CountDownTimer;
import android.webkit.WebView;

public final class LaunchTimer extends CountDownTimer {
	public final WebView webView;
	public final AuthWebViewClient listener;
	
	public LaunchTimer(final WebView webView, final AuthWebViewClient listener, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.webView = webView;
		this.listener = listener;
	}
	
	@Override
	public void onTick(final long ms) {
		// игнорируется — таймер просто ждёт
	}
	
	@Override
	public void onFinish() {
		final WebView wv = this.webView;
		final String url;
		// A missing web view still reports the timeout, only with a null URL.
		if (wv != null) {
			url = wv.getUrl();
		} else {
			url = null;
		}
		
		this.listener.handleHttpError("launchTimer timeout", -8, url);
	}
}
