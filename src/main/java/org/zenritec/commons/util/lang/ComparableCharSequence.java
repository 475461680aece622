package org.zenritec.commons.util.lang;

/**
 * A CharSequence that can be compared with other character sequences.
 */
public interface ComparableCharSequence extends CharSequence, Comparable<CharSequence> {
}
