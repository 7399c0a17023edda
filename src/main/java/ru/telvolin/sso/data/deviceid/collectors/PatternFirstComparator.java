/*
 * Orders strings so that those fully matching the static PatternCollector.PATTERN come before
 * those that do not. Each argument maps to -1 on a match and 1 otherwise, so a match against a
 * non-match compares negative and two matches compare 0.
 */
package ru.telvolin.sso.data.deviceid.collectors;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.Regex;

/** Puts strings that match the collector's pattern before the others. */
public final class PatternFirstComparator implements Comparator {
	public final PatternCollector collector;
	
	public PatternFirstComparator(final PatternCollector collector) {
		this.collector = collector;
	}
	
	@Override
	public int compare(final Object first, final Object second) {
		Regex pattern = PatternCollector.PATTERN;
		return ComparisonsKt.compareValues(pattern.matches((String) first) ? -1 : 1, pattern.matches((String) second) ? -1 : 1);
	}
}
