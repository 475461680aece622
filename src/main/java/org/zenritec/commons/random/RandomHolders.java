/*
 * Exposes two shared static holders, one for a plain Random and one for a SecureRandom, and fills
 * each with a default instance as soon as the class is loaded.
 */
package org.zenritec.commons.random;

import java.security.SecureRandom;
import java.util.Random;

import org.zenritec.commons.concurrent.OnceDisposableHolder;

public class RandomHolders {

    /**
     * 只能初始化一次的{@link OnceDisposableHolder}
     */
    public static final OnceDisposableHolder<Random> RANDOM_HOLDER = new OnceDisposableHolder<>();

    /**
     * 只能初始化一次的{@link OnceDisposableHolder}
     */
    public static final OnceDisposableHolder<SecureRandom> SECURE_RANDOM_HOLDER = new OnceDisposableHolder<>();

    static {
        // 默认设置一遍
        RANDOM_HOLDER.set(new Random());
        SECURE_RANDOM_HOLDER.set(new SecureRandom());
    }

}
