package org.zenritec.sdk.nio.http.common;

/**
 * Media types used by the library (the maker's SDK constants, which no registry serves).
 */
public interface HttpMediaType {

    /**
     * .xlsx with charset UTF-8
     */
    String APPLICATION_XLSX_UTF8 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=UTF-8";
}
