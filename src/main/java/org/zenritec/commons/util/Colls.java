/*
 * Creates mutable collections so callers need not name the implementation types.
 */
package org.zenritec.commons.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 集合工具类
 */
public class Colls {

    private Colls() {
    }

    /**
     * 新建一个空的{@link ArrayList}
     */
    public static <T> List<T> list() {
        // Each call returns a new list. The listeners depend on this so that every batch starts
        // fresh and a list already handed off is never reused.
        return new ArrayList<>();
    }

    /**
     * 新建一个指定初始容量的{@link HashMap}
     *
     * @param initialCapacity 初始容量
     */
    public static <K, V> Map<K, V> map(int initialCapacity) {
        return new HashMap<>(initialCapacity);
    }
}
