/*
 * Implements OtpCodeListener by keeping a public, nullable one-argument callback, first set to the
 * given SmsScriptInjector and open to later replacement or clearing.
 */
package ru.telvolin.sso.sms;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.telvolin.sso.view.SmsScriptInjector;

public final class SmsCodeHandler implements OtpCodeListener {
	@Nullable
	public Function1 callback;
	
	public SmsCodeHandler(@NotNull SmsScriptInjector smsScriptInjector) {
		this.callback = smsScriptInjector;
	}
}
