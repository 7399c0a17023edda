package ru.telvolin.sso.data.filters;

import java.util.List;

import ru.telvolin.sso.data.model.SSOApplicationInfo;

public interface AccountFilter {
	
	/**
	 * Keeps the apps of the list that pass this filter under the given config.
	 */
	public List<SSOApplicationInfo> filter(List<SSOApplicationInfo> accounts, FilterConfig config);
}
