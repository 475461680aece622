/*
 * Runtime wrapper for IO failures in this package. Every constructor forwards unchanged to the
 * same-named superclass in the exception package. The only added behaviour is causeInstanceOf,
 * which lets callers test which IO failure caused the exception.
 */
package org.zenritec.commons.io;

/**
 * IOException的运行时异常包装。
 */
public class IORuntimeException extends org.zenritec.commons.exception.IORuntimeException {

    public static final long serialVersionUID = -2344729382145389079L;

    public IORuntimeException() {
        super();
    }

    public IORuntimeException(String messageTemplate, Object... params) {
        super(messageTemplate, params);
    }

    public IORuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public IORuntimeException(String message) {
        super(message);
    }

    public IORuntimeException(Throwable throwable, String messageTemplate, Object... params) {
        super(throwable, messageTemplate, params);
    }

    public IORuntimeException(Throwable cause) {
        super(cause);
    }

    /**
     * 是否为指定类型的异常
     *
     * @param clazz 异常类
     * @return 是否为指定类型的异常
     */
    public boolean causeInstanceOf(Class<? extends Throwable> clazz) {
        // Only the direct cause is examined, not causes further down the chain.
        final Throwable cause = getCause();
        // Returns false when clazz is null, and also when there is no cause, because
        // isInstance(null) is false.
        return null != clazz && clazz.isInstance(cause);
    }
}
