package ru.telvolin.sso.usecases;

import java.util.List;

import ru.telvolin.sso.data.SSOAccount;

public interface AccountRequester {
	
	/**
	 * A raw List and an Object return leave scope and result types unchecked.
	 */
	public Object requestAccount(String login, String password, String deviceId, List scopes, SSOAccount callback);
}
