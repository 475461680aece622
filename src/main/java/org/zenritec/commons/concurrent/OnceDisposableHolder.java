/*
 * Specializes Holder by passing false as the flag argument of the Holder constructor, either alone
 * or together with an initial object.
 */
package org.zenritec.commons.concurrent;

import org.zenritec.commons.model.Holder;

/**
 * 一次性使用的可持有对象容器
 *
 */
public class OnceDisposableHolder<T> extends Holder<T> {

    private static final long serialVersionUID = 4492084791355433805L;

    public OnceDisposableHolder() {
        super(false);
    }

    public OnceDisposableHolder(T object) {
        super(object, false);
    }
}
