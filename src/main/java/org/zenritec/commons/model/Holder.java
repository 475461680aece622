/*
 * Holds a single value. When it is not replaceable, set accepts a value only while nothing is
 * held.
 */
package org.zenritec.commons.model;

import java.io.Serializable;

/**
 * 可持有对象容器
 */
public class Holder<T> implements Serializable {

    private static final long serialVersionUID = -3119145127464914853L;

    /**
     * 已持有对象时是否允许替换
     */
    private final boolean replaceable;

    private T object;

    public Holder(boolean replaceable) {
        this.replaceable = replaceable;
    }

    public Holder(T object, boolean replaceable) {
        this.object = object;
        this.replaceable = replaceable;
    }

    /**
     * 设置持有的对象; 不允许替换时, 已持有对象则抛出{@link IllegalStateException}
     */
    public synchronized void set(T object) {
        // Holder(false) accepts set("a"), then throws on set("b"). A held null counts as empty, so
        // setting null leaves the holder open for a later value.
        if (!replaceable && this.object != null) {
            throw new IllegalStateException("只能初始化一次");
        }
        this.object = object;
    }

    public T get() {
        return object;
    }
}
