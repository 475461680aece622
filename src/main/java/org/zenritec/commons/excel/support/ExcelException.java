/*
 * Unchecked, message-only exception that ReactiveExcelUtil throws for an upload without a filename
 * or an Excel suffix.
 */
package org.zenritec.commons.excel.support;

public class ExcelException extends RuntimeException {

    private static final long serialVersionUID = -245035890317560633L;

    public ExcelException(String message) {
        super(message);
    }
}
