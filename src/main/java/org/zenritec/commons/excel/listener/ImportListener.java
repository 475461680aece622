/*
 * Buffers rows as the reader passes them in and hands them to the importer in batches of up to
 * 100. The end-of-reading callback saves whatever is left over. For example, 101 rows give one
 * save of 100 when the 100th row arrives, then one save of 1 at the end.
 */
package org.zenritec.commons.excel.listener;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.read.listener.ReadListener;

import java.util.List;

import org.zenritec.commons.excel.support.ExcelImporter;
import org.zenritec.commons.util.Colls;

/**
 * Excel导入监听器: 每读满一批交给{@link ExcelImporter}保存, sheet读完时保存剩余的行
 */
public class ImportListener<T> implements ReadListener<T> {

    /** 每批保存的行数 */
    private static final int BATCH_COUNT = 100;

    private final ExcelImporter<T> importer;

    private List<T> dataList = Colls.list();

    public ImportListener(ExcelImporter<T> importer) {
        this.importer = importer;
    }

    @Override
    public void invoke(T data, AnalysisContext context) {
        dataList.add(data);
        // The check is >= rather than ==, which keeps the batch size at 100 or below.
        if (dataList.size() >= BATCH_COUNT) {
            flush();
        }
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {
        // An empty remainder is skipped, so the importer never receives an empty list.
        if (!dataList.isEmpty()) {
            flush();
        }
    }

    private void flush() {
        importer.save(dataList);
        // A new list replaces the old one instead of clearing it, so the importer can keep the
        // list it was given. If save throws, this line is not reached and the rows stay buffered.
        dataList = Colls.list();
    }
}
