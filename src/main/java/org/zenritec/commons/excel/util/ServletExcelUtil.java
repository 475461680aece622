package org.zenritec.commons.excel.util;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.util.DateUtils;
import com.alibaba.excel.write.handler.WriteHandler;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.zenritec.commons.util.DateTimes;
import org.zenritec.sdk.nio.http.common.HttpMediaType;
import org.zenritec.sdk.toolkit.constants.CharsetConstants;
import org.zenritec.sdk.toolkit.mime.MimeMappings;

/**
 * Excel工具类(Servlet)
 *
 */
public class ServletExcelUtil extends ExcelUtil {

    /**
     * 导出数据到Excel(sheet1), 写入当前请求的response
     *
     * @param dataList 数据列表
     * @param clazz 对象类型
     * @param <T> 泛型标记
     * @throws Throwable 异常信息
     */
    public static <T> void export(List<T> dataList, Class<T> clazz) throws Throwable {
        // The file name is the current time to the second, so two exports in the same second get
        // the same name.
        export(getCurrentHttpResponse(), DateUtils.format(DateTimes.now(), "yyyyMMddHHmmss"), "导出数据", dataList, clazz);
    }

    /**
     * 导出数据到Excel(sheet1), 写入当前请求的response
     *
     * @param fileName 导出的文件名
     * @param sheetName sheet名字
     * @param dataList 数据列表
     * @param clazz 对象类型
     * @param <T> 泛型标记
     * @throws Throwable 异常信息
     */
    public static <T> void export(String fileName, String sheetName, List<T> dataList, Class<T> clazz) throws Throwable {
        export(getCurrentHttpResponse(), fileName, sheetName, dataList, clazz);
    }

    /**
     * 导出数据到Excel(sheet1)
     *
     * @param response HttpServletResponse对象
     * @param fileName 导出的文件名
     * @param sheetName sheet名字
     * @param dataList 数据列表
     * @param clazz 对象类型
     * @param <T> 泛型标记
     * @throws Throwable 异常信息
     */
    public static <T> void export(HttpServletResponse response, String fileName, String sheetName, List<T> dataList, Class<T> clazz) throws Throwable {
        // Headers go first, because a servlet response that has started writing its body no longer
        // takes headers.
        setHeaders(response, fileName);
        EasyExcel.write(response.getOutputStream(), clazz).sheet(sheetName).doWrite(dataList);
    }

    /**
     * 导出数据到Excel(sheet1), 写入当前请求的response
     *
     * @param fileName 导出的文件名
     * @param sheetName sheet名字
     * @param dataList 数据列表
     * @param writeHandler 写入处理器(用于: 列宽自适应, 颜色填充等)
     * @param clazz 对象类型
     * @param <T> 泛型标记
     * @throws IOException IO异常
     */
    public static <T> void export(String fileName, String sheetName, List<T> dataList, WriteHandler writeHandler, Class<T> clazz) throws IOException {
        export(getCurrentHttpResponse(), fileName, sheetName, dataList, writeHandler, clazz);
    }

    /**
     * 导出数据到Excel(sheet1)
     *
     * @param response HttpServletResponse对象
     * @param fileName 导出的文件名
     * @param sheetName sheet名字
     * @param dataList 数据列表
     * @param writeHandler 写入处理器(用于: 列宽自适应, 颜色填充等)
     * @param clazz 对象类型
     * @param <T> 泛型标记
     * @throws IOException IO异常
     */
    public static <T> void export(HttpServletResponse response, String fileName, String sheetName, List<T> dataList, WriteHandler writeHandler, Class<T> clazz) throws IOException {
        // Same order as above: headers before the first byte of the workbook.
        setHeaders(response, fileName);
        EasyExcel.write(response.getOutputStream(), clazz)
            .registerWriteHandler(writeHandler).sheet(sheetName).doWrite(dataList);
    }

    private static void setHeaders(HttpServletResponse response, String fileName) throws IOException {
        response.setContentType(HttpMediaType.APPLICATION_XLSX_UTF8);
        // URL encoding keeps non-ASCII names usable in the header. URLEncoder turns a space into
        // '+', so "数据 1" becomes %E6%95%B0%E6%8D%AE+1.
        fileName = URLEncoder.encode(fileName, CharsetConstants.UTF_8.name());
        // The .xlsx suffix is appended here, so callers pass the name without it.
        response.setHeader("Content-Disposition", String.format("attachment;fileName=%s%s", fileName, MimeMappings.XLSX_FILE_SUFFIX));
    }

    private static HttpServletResponse getCurrentHttpResponse() {
        // Works only on a thread bound to a servlet request. Elsewhere currentRequestAttributes
        // throws IllegalStateException.
        return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getResponse();
    }
}
