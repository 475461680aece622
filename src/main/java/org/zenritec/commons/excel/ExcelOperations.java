/*
 * Defines Excel export overloads that differ in whether a response object of type R is supplied,
 * whether file and sheet names are given, and whether a WriteHandler is registered.
 */
package org.zenritec.commons.excel;

import com.alibaba.excel.util.DateUtils;
import com.alibaba.excel.write.handler.WriteHandler;

import java.io.IOException;
import java.util.List;

import org.zenritec.commons.util.DateTimes;

/**
 * R is the HTTP response type the export is written to.
 */
public interface ExcelOperations<R> {

    <T> void export(List<T> dataList, Class<T> clazz) throws Throwable;

    /**
     * Builds the file name from the current time as a 14-digit yyyyMMddHHmmss string and uses the
     * fixed sheet name "导出数据", then delegates to the five-argument response overload.
     */
    default <T> void export(R response, List<T> dataList, Class<T> clazz) throws Throwable {
        export(response, DateUtils.format(DateTimes.now(), "yyyyMMddHHmmss"), "导出数据", dataList, clazz);
    }

    <T> void export(String fileName, String sheetName, List<T> dataList, Class<T> clazz) throws Throwable;

    <T> void export(R response, String fileName, String sheetName, List<T> dataList, Class<T> clazz) throws Throwable;

    <T> void export(String fileName, String sheetName, List<T> dataList, WriteHandler writeHandler, Class<T> clazz) throws IOException;

    <T> void export(R response, String fileName, String sheetName, List<T> dataList, WriteHandler writeHandler, Class<T> clazz) throws IOException;
}
