/*
 * Persistence callback that ReactiveExcelUtil.save wraps in an ImportListener.
 */
package org.zenritec.commons.excel.support;

import java.util.List;

public interface ExcelImporter<T> {
    /** 数据持久化 */
    void save(List<T> dataList);
}
