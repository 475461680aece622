/*
 * Turns a throwable's printed stack trace into a String.
 */
package org.zenritec.commons.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常工具类
 */
public class Exceptions {

    private Exceptions() {
    }

    /**
     * 异常堆栈转为字符串
     */
    public static String stackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        // printStackTrace writes the full trace, including any "Caused by" chain, into the
        // in-memory writer.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
