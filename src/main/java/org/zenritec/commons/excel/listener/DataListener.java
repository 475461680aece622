/*
 * Collects every row the Excel reader passes to invoke into one in-memory list. The caller reads
 * that list with getDataList once reading has finished.
 */
package org.zenritec.commons.excel.listener;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.read.listener.ReadListener;

import java.util.List;

import org.zenritec.commons.util.Colls;

/**
 * Excel读取监听器: 保留读到的每一行
 */
public class DataListener<T> implements ReadListener<T> {

    private final List<T> dataList = Colls.list();

    @Override
    public void invoke(T data, AnalysisContext context) {
        dataList.add(data);
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {
    }

    /**
     * This is the live list rather than a copy, so changes made by the caller show up here.
     */
    public List<T> getDataList() {
        return dataList;
    }
}
