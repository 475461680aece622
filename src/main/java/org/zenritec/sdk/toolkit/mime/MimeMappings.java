package org.zenritec.sdk.toolkit.mime;

/**
 * File suffixes used by the library (the maker's SDK constants, which no registry serves).
 */
public interface MimeMappings {

    String XLS_FILE_SUFFIX = ".xls";

    /**
     * Includes the leading dot, so callers append it directly to a bare file name.
     */
    String XLSX_FILE_SUFFIX = ".xlsx";
}
