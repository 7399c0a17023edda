package ru.telvolin.sso.data.filters;

import java.util.List;

public interface AccountFilter {
	
	/**
	 * Raw List parameters and return mean element types are unchecked at compile time.
	 */
	public List filter(List accounts, FilterConfig config);
}
