/*
 * Declares migrate, which takes an account string and a callback typed for SSOAccount.
 */
package ru.telvolin.sso.usecases;

import ru.telvolin.sso.account.SSOCallback;

public interface AccountMigrator {
	public void migrate(String account, SSOCallback<ru.telvolin.sso.data.SSOAccount> callback);
}
