/*
 * Serves as a base type for image helpers.
 */
package org.zenritec.commons.util;

/**
 * 图片工具类
 */
public abstract class ImageUtil {

    protected ImageUtil() {
    }
}
