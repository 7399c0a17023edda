/*
 * Holds a mutable retry count beside a fixed maximum, both set by the caller.
 */
package ru.telvolin.sso.data.local;

public final class RetryCounter {
	public int count;
	public final int maxCount;
	
	public RetryCounter(int count, int maxCount) {
		this.count = count;
		this.maxCount = maxCount;
	}
}
