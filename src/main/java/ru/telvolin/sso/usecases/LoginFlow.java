/*
 * Declares a login flow lifecycle: start plainly or with a request and callback, then destroy.
 */
package ru.telvolin.sso.usecases;

import ru.telvolin.sso.network.AuthCallback;
import ru.telvolin.sso.network.AuthRequest;

public interface LoginFlow {
	void start();

	void startWith(AuthRequest request, AuthCallback callback);

	void destroy();
}
