/*
 * Acts as a two-second timeout for the HHE session. On finish it logs that switching to the mobile
 * network failed, if a logger is set, then stops the session and calls onFailure with null.
 */
package ru.telvolin.sso.usecases;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.sso.account.AccountGlobals;
import ru.telvolin.sso.logger.SSOLog;
import ru.telvolin.sso.logger.SSOLogCategory;
import ru.telvolin.sso.logger.SSOLogger;
import ru.telvolin.sso.network.tls.TLSProvider;

public final class MobileSwitchTimer extends CountDownTimer {
	@NotNull
	public final HheWifiUseCase session;
	@NotNull
	public final Function1 onFailure;
	
	public MobileSwitchTimer(@NotNull HheWifiUseCase session, @NotNull Function1 onFailure) {
		// The interval equals the total, so no useful ticks occur and only onFinish acts.
		super(2000L, 2000L);
		this.session = session;
		this.onFailure = onFailure;
	}
	
	@Override
	public void onTick(long ms) {
	}
	
	@Override
	public void onFinish() {
		TLSProvider provider = AccountGlobals.tlsProvider;
		SSOLogger logger = AccountGlobals.logger;
		if (logger != null) {
			logger.log(new SSOLog.Debug("[HHE] Can't switch to mobile network", SSOLogCategory.SYSTEM));
		}
		// The session is stopped before onFailure runs, so the callback sees it already stopped.
		this.session.stop();
		this.onFailure.invoke(null);
	}
}
