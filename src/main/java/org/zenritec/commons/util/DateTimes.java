/*
 * Gives the current time as a Date.
 */
package org.zenritec.commons.util;

import java.util.Date;

/**
 * 日期时间工具类
 */
public class DateTimes {

    private DateTimes() {
    }

    /**
     * 当前时间
     */
    public static Date now() {
        return new Date();
    }
}
