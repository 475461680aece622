/*
 * Provides null-tolerant string checks.
 */
package org.zenritec.commons.util.lang;

/**
 * 字符串工具类
 */
public class Strings {

    private Strings() {
    }

    /**
     * 是否为null或长度为0
     */
    public static boolean isEmpty(CharSequence cs) {
        // A string of spaces has a length greater than 0, so it does not count as empty.
        return cs == null || cs.length() == 0;
    }

    /**
     * 是否以指定后缀结尾(忽略大小写)
     */
    public static boolean endsWithIgnoreCase(CharSequence str, CharSequence suffix) {
        // A null argument returns false rather than throwing, and so does a suffix longer than the
        // string.
        if (str == null || suffix == null || suffix.length() > str.length()) {
            return false;
        }
        // For "ROWS.XLSX" and ".xlsx", the offset is 9 - 5 = 4, and the case-insensitive region
        // match returns true. An empty suffix always matches.
        return str.toString().regionMatches(true, str.length() - suffix.length(), suffix.toString(), 0, suffix.length());
    }

    /**
     * 单个字符转为字符串
     */
    public static String singleChar(char c) {
        return String.valueOf(c);
    }
}
