/*
 * Adapts ServletExcelUtil to ExcelOperations for servlet HttpServletResponse, forwarding each
 * override unchanged to the ServletExcelUtil overload with matching parameters.
 */
package org.zenritec.commons.excel;

import com.alibaba.excel.write.handler.WriteHandler;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.zenritec.commons.excel.util.ServletExcelUtil;

public class ServletExcelTemplate implements ExcelOperations<HttpServletResponse> {

    /**
     * The inherited default three-argument export of ExcelOperations ends up here after generating
     * a timestamp file name.
     */
    @Override
    public <T> void export(HttpServletResponse response, String fileName, String sheetName, List<T> dataList, Class<T> clazz) throws Throwable {
        ServletExcelUtil.export(response, fileName, sheetName, dataList, clazz);
    }

    @Override
    public <T> void export(HttpServletResponse response, String fileName, String sheetName, List<T> dataList, WriteHandler writeHandler, Class<T> clazz) throws IOException {
        ServletExcelUtil.export(response, fileName, sheetName, dataList, writeHandler, clazz);
    }

    /**
     * No response is passed, so ServletExcelUtil must obtain one itself.
     */
    @Override
    public <T> void export(List<T> dataList, Class<T> clazz) throws Throwable {
        ServletExcelUtil.export(dataList, clazz);
    }

    @Override
    public <T> void export(String fileName, String sheetName, List<T> dataList, Class<T> clazz) throws Throwable {
        ServletExcelUtil.export(fileName, sheetName, dataList, clazz);
    }

    @Override
    public <T> void export(String fileName, String sheetName, List<T> dataList, WriteHandler writeHandler, Class<T> clazz) throws IOException {
        ServletExcelUtil.export(fileName, sheetName, dataList, writeHandler, clazz);
    }
}
