/*
 * Implements SsoComponent as one shared instance whose getters hand out what AccountGlobals holds.
 * Most of them read holder fields there through getValue. The identity token repository and the
 * logger are read as plain fields. Only createLoginFlow builds a new object, wrapping the auth
 * code fetcher's value.
 */
package ru.telvolin.sso.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.telvolin.sso.account.AccountGlobals;
import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.telvolin.sso.data.repository.AccountRepository;
import ru.telvolin.sso.logger.SSOLogger;
import ru.telvolin.sso.metrica.SSOEventPublisher;
import ru.telvolin.sso.network.AuthCodeSource;
import ru.telvolin.sso.network.tls.TLSProvider;
import ru.telvolin.sso.usecases.LoginFlow;
import ru.telvolin.sso.usecases.LocalAccountStore;
import ru.telvolin.sso.usecases.SeamlessLoginManager;
import ru.telvolin.sso.usecases.TokenValidationDeps;
import ru.telvolin.sso.usecases.seamless.IsSeamlessDisabledUseCase;

public final class ServiceLocator implements SsoComponent {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    
    @NotNull
    @Override
    public TokenValidationDeps getTokenValidationDeps() {
        TLSProvider provider = AccountGlobals.tlsProvider;
        // Returns whatever the AccountGlobals holder yields from getValue; this class adds no
        // caching of its own.
        return AccountGlobals.tokenValidationDeps.getValue();
    }
    
    @NotNull
    @Override
    public LocalAccountStore getLocalAccountStore() {
        TLSProvider provider = AccountGlobals.tlsProvider;
        return AccountGlobals.localAccountStore.getValue();
    }
    
    @NotNull
    @Override
    public IdentityTokenRepository getIdentityTokenRepository() {
        TLSProvider provider = AccountGlobals.tlsProvider;
        // Read as a plain field, not through a holder, unlike most getters here.
        return AccountGlobals.identityTokenRepository;
    }
    
    @NotNull
    @Override
    public AccountRepository getAccountRepository() {
        TLSProvider provider = AccountGlobals.tlsProvider;
        // The holder's value is cast, so a value of any other type throws ClassCastException.
        return (AccountRepository) AccountGlobals.accountRepository.getValue();
    }
    
    @Nullable
    @Override
    public SSOLogger getLogger() {
        TLSProvider provider = AccountGlobals.tlsProvider;
        // Returns null whenever AccountGlobals.logger is null, matching the Nullable contract.
        return AccountGlobals.logger;
    }
    
    @Nullable
    @Override
    public LoginFlow createLoginFlow() {
        // Builds a new SeamlessLoginManager on each call, with null as its second argument, so
        // callers get separate instances. It never returns null despite the Nullable contract.
        return new SeamlessLoginManager((AuthCodeSource) AccountGlobals.authCodeFetcher.getValue(), null);
    }
    
    @NotNull
    @Override
    public IsSeamlessDisabledUseCase getSeamlessHandler() {
        TLSProvider provider = AccountGlobals.tlsProvider;
        return AccountGlobals.seamlessHandler.getValue();
    }
    
    @NotNull
    @Override
    public SSOEventPublisher getEventPublisher() {
        TLSProvider provider = AccountGlobals.tlsProvider;
        // Cast like the account repository, so a value of another type throws ClassCastException.
        return (SSOEventPublisher) AccountGlobals.eventPublisher.getValue();
    }
}
