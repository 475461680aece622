package org.zenritec.commons.excel.util;

/**
 * Excel工具类的基类
 */
public abstract class ExcelUtil {
}
