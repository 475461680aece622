/*
 * Adapts ReactiveExcelUtil to ExcelOperations for WebFlux ServerHttpResponse. Every override
 * forwards its arguments to the ReactiveExcelUtil overload with the same parameters. Overloads
 * without a response let the utility look up the current one through ReactiveRequests. The
 * interface's default three-argument export is inherited, so it reaches the five-argument override
 * below.
 */
package org.zenritec.commons.excel;

import com.alibaba.excel.write.handler.WriteHandler;

import java.io.IOException;
import java.util.List;

import org.springframework.http.server.reactive.ServerHttpResponse;
import org.zenritec.commons.excel.util.ReactiveExcelUtil;

public class ReactiveExcelTemplate implements ExcelOperations<ServerHttpResponse> {
    /**
     * Sets the xlsx content type and a URL-encoded attachment file name, writes the sheet into one
     * response buffer, and subscribes to the write.
     */
    @Override
    public <T> void export(ServerHttpResponse response, String fileName, String sheetName, List<T> dataList, Class<T> clazz) throws Throwable {
        ReactiveExcelUtil.export(response, fileName, sheetName, dataList, clazz);
    }

    @Override
    public <T> void export(ServerHttpResponse response, String fileName, String sheetName, List<T> dataList, WriteHandler writeHandler, Class<T> clazz) throws IOException {
        ReactiveExcelUtil.export(response, fileName, sheetName, dataList, writeHandler, clazz);
    }

    /**
     * The utility supplies a timestamp file name, the sheet name "导出数据" and the current response.
     */
    @Override
    public <T> void export(List<T> dataList, Class<T> clazz) throws Throwable {
        ReactiveExcelUtil.export(dataList, clazz);
    }

    @Override
    public <T> void export(String fileName, String sheetName, List<T> dataList, Class<T> clazz) throws Throwable {
        ReactiveExcelUtil.export(fileName, sheetName, dataList, clazz);
    }

    @Override
    public <T> void export(String fileName, String sheetName, List<T> dataList, WriteHandler writeHandler, Class<T> clazz) throws IOException {
        ReactiveExcelUtil.export(fileName, sheetName, dataList, writeHandler, clazz);
    }
}
