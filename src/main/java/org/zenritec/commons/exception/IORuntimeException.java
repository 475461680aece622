/*
 * Wraps IO failures in an unchecked exception. Some constructors fill each {} in a message
 * template with the parameters in order, for example "read {} of {}" with 3 and "a.txt" gives
 * "read 3 of a.txt".
 */
package org.zenritec.commons.exception;

import org.slf4j.helpers.MessageFormatter;

/**
 * IO运行时异常; 消息模板中的{}按顺序由参数填充
 */
public class IORuntimeException extends RuntimeException {

    private static final long serialVersionUID = 8247610319171014183L;

    public IORuntimeException() {
        super();
    }

    public IORuntimeException(String messageTemplate, Object... params) {
        // Java prefers non-varargs overloads, so a call with a String and a Throwable uses the
        // (message, cause) constructor rather than this template form.
        super(MessageFormatter.arrayFormat(messageTemplate, params).getMessage());
    }

    public IORuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public IORuntimeException(String message) {
        super(message);
    }

    public IORuntimeException(Throwable throwable, String messageTemplate, Object... params) {
        super(MessageFormatter.arrayFormat(messageTemplate, params).getMessage(), throwable);
    }

    public IORuntimeException(Throwable cause) {
        super(cause);
    }
}
