/*
 * Gives a mutable character sequence typed append overloads that all return AppendingCharSequence.
 * Each primitive overload turns its value into text with the wrapper class's toString and passes
 * it to the abstract append(CharSequence). Implementers therefore supply only the two CharSequence
 * appends.
 */
package org.zenritec.commons.util.lang;

import java.util.Objects;

public interface AppendingCharSequence extends Appendable, Comparable<CharSequence>, CharSequence, ComparableCharSequence {
    @Override
    AppendingCharSequence append(CharSequence csq);

    @Override
    AppendingCharSequence append(CharSequence csq, int start, int end);

    default AppendingCharSequence append(int val) {
        return append(Integer.toString(val));
    }

    default AppendingCharSequence append(long val) {
        return append(Long.toString(val));
    }

    default AppendingCharSequence append(double val) {
        return append(Double.toString(val));
    }

    default AppendingCharSequence append(float val) {
        return append(Float.toString(val));
    }

    default AppendingCharSequence append(boolean val) {
        return append(Boolean.toString(val));
    }

    default AppendingCharSequence append(short val) {
        return append(Short.toString(val));
    }

    @Override
    default AppendingCharSequence append(char c) {
        // The char is routed through a one-character sequence, so append(CharSequence) stays the
        // single write path.
        return append(Strings.singleChar(c));
    }

    /**
     * CharSequence arguments are appended as they are; any other object, null included, goes
     * through Objects.toString, so null appends the text "null".
     */
    default AppendingCharSequence appendObject(Object o) {
        if (o instanceof CharSequence) {
            return append((CharSequence) o);
        }
        return append(Objects.toString(o));
    }

}
