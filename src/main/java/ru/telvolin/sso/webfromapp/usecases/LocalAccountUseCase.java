/*
 * Keeps one local account string in a public field that the getter and setter read and write
 * directly; hasAccount reports false whatever flag it receives.
 */
package ru.telvolin.sso.webfromapp.usecases;

import ru.telvolin.sso.usecases.LocalAccountStore;

public final class LocalAccountUseCase implements LocalAccountStore  {

    public String localAccount;

    public LocalAccountUseCase() {
        super();
    }

    @Override
    public final boolean hasAccount(boolean isCancelAvailable) {
        return false;
    }

    @Override
    public final String getLocalAccount() {
        return localAccount;
    }

    @Override
    public final void setLocalAccount(String localAccount) {
        this.localAccount = localAccount;
    }
}
