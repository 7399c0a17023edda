/*
 * Declares accessors for token validation dependencies, the local account store, identity tokens,
 * the account repository, a logger, login flows, the seamless check and an event publisher. The
 * annotations set the contract: the logger and createLoginFlow may be null, and the other
 * annotated getters are non-null.
 */
package ru.telvolin.sso.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.telvolin.sso.data.repository.AccountRepository;
import ru.telvolin.sso.logger.SSOLogger;
import ru.telvolin.sso.metrica.SSOEventPublisher;
import ru.telvolin.sso.usecases.LoginFlow;
import ru.telvolin.sso.usecases.LocalAccountStore;
import ru.telvolin.sso.usecases.TokenValidationDeps;
import ru.telvolin.sso.usecases.seamless.IsSeamlessDisabledUseCase;

public interface SsoComponent {
	@NotNull
	public TokenValidationDeps getTokenValidationDeps();
	
	/**
	 * Unannotated, so Kotlin callers see a platform type and its nullability goes unchecked.
	 */
	public LocalAccountStore getLocalAccountStore();
	
	@NotNull
	public IdentityTokenRepository getIdentityTokenRepository();
	
	@NotNull
	public AccountRepository getAccountRepository();
	
	@Nullable
	public SSOLogger getLogger();
	
	@Nullable
	public LoginFlow createLoginFlow();
	
	@NotNull
	public IsSeamlessDisabledUseCase getSeamlessHandler();
	
	@NotNull
	public SSOEventPublisher getEventPublisher();
}
