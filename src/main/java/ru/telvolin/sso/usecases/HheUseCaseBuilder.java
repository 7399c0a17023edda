package ru.telvolin.sso.usecases;

import android.net.Network;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import ru.telvolin.sso.account.AccountGlobals;
import ru.telvolin.sso.data.api.HheTokenApiImpl;
import ru.telvolin.sso.data.api.IpTomsApiImpl;
import ru.telvolin.sso.data.api.RemoteConfigApiImpl;
import ru.telvolin.sso.network.tls.TLSProvider;

/**
 * Builds the HHE use case whose requests go over the given network.
 */
public final class HheUseCaseBuilder {

	/** The clients are bound to the network through its socket factory, with the SDK's TLS settings. */
	public UseCaseListener createUseCase(Network network) {
		OkHttpClient.Builder builder = new OkHttpClient.Builder()
			.connectTimeout(2000, TimeUnit.MILLISECONDS)
			.readTimeout(2000, TimeUnit.MILLISECONDS)
			.socketFactory(network.getSocketFactory());
		TLSProvider tls = AccountGlobals.tlsProvider;
		if (tls != null && tls.getSSLSocketFactory() != null && tls.getTrustManager() != null) {
			builder.sslSocketFactory(tls.getSSLSocketFactory(), tls.getTrustManager());
		}
		OkHttpClient client = builder.build();
		return new RemoteConfigRepository(
			new RemoteConfigApiImpl(client, new Gson()),
			new HheTokenApiImpl(client, "https://" + AccountGlobals.host + "/amserver/rest/hhe/token"),
			new UserApiHolder(new IpTomsApiImpl(client))
		);
	}
}
