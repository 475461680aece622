package org.zenritec.commons.excel.util;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.read.builder.ExcelReaderBuilder;
import com.alibaba.excel.read.listener.ReadListener;
import com.alibaba.excel.util.DateUtils;
import com.alibaba.excel.write.handler.WriteHandler;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.buffer.DataBuffer;
import org.springframework.http.ContentDisposition;
import org.springframework.http.MediaType;
import org.springframework.http.codec.multipart.FilePart;
import org.springframework.http.server.reactive.ServerHttpResponse;
import org.zenritec.commons.excel.listener.DataListener;
import org.zenritec.commons.excel.listener.ImportListener;
import org.zenritec.commons.excel.support.ExcelException;
import org.zenritec.commons.excel.support.ExcelImporter;
import org.zenritec.commons.util.DataBuffers;
import org.zenritec.commons.util.Exceptions;
import org.zenritec.commons.util.lang.Strings;
import org.zenritec.commons.util.web.ReactiveRequests;
import org.zenritec.sdk.nio.http.common.HttpMediaType;
import org.zenritec.sdk.toolkit.constants.CharsetConstants;
import org.zenritec.sdk.toolkit.mime.MimeMappings;

import reactor.core.publisher.Mono;

/**
 * Excel工具类(.xls/.xlsx)
 *
 */
public class ReactiveExcelUtil extends ExcelUtil {

    /**
     * Logs under the ServletExcelUtil logger name, so the reactive errors are logged under that
     * category.
     */
    private static final Logger LOG = LoggerFactory.getLogger(ServletExcelUtil.class);

    private static final MediaType EXCEL_MEDIA_TYPE = MediaType.valueOf(HttpMediaType.APPLICATION_XLSX_UTF8);

    public ReactiveExcelUtil() {

    }

    /***************************** read *****************************/
    /**
     * 读取Excel(全部sheet, 从第二行开始)
     *
     * @param excel Excel文件
     * @param clazz 对象类型
     * @param <T> 泛型标记
     * @return List<T>集合
     */
    public static <T> List<T> read(FilePart excel, Class<T> clazz) {
        // Rows build up in the listener during doReadAll and are returned only after all sheets
        // are read.
        DataListener<T> dataListener = new DataListener<>();
        ExcelReaderBuilder builder = getReaderBuilder(excel, dataListener, clazz);
        // Null means the stream could not be opened; the error is already logged and not rethrown.
        if (builder == null) {
            return null;
        }
        // 读取全部sheet
        builder.doReadAll();
        return dataListener.getDataList();
    }

    /**
     * 读取Excel(指定sheet页, 从第二行开始)
     *
     * @param excel Excel文件
     * @param sheetNo sheet页号(sheet1, sheet2, sheet3 ...)
     * @param clazz 对象类型
     * @param <T> 泛型标记
     * @return List<T>集合
     */
    public static <T> List<T> read(FilePart excel, int sheetNo, Class<T> clazz) {
        // Uses 1 as headRowNumber, so one header row is skipped and reading starts at the second
        // row.
        return read(excel, sheetNo, 1, clazz);
    }

    /**
     * 读取Excel(指定sheet页, 指定标题行)
     *
     * @param excel Excel文件
     * @param sheetNo sheet页号(sheet1, sheet2, sheet3 ...)
     * @param headRowNumber 开始读取数据行的下标值
     * @param clazz 对象类型
     * @param <T> 泛型标记
     * @return List<T>集合
     */
    public static <T> List<T> read(FilePart excel, int sheetNo, int headRowNumber, Class<T> clazz) {
        DataListener<T> dataListener = new DataListener<>();
        ExcelReaderBuilder builder = getReaderBuilder(excel, dataListener, clazz);
        if (builder == null) {
            return null;
        }
        // 读取一个sheet
        builder.sheet(sheetNo).headRowNumber(headRowNumber).doRead();
        return dataListener.getDataList();
    }

    /**
     * 上传并导入数据
     *
     * @param excel Excel文件
     * @param importer 需要进行的操作
     * @param clazz 对象类型
     * @param <T> 泛型标记
     */
    public static <T> void save(FilePart excel, ExcelImporter<T> importer, Class<T> clazz) {
        ImportListener<T> importListener = new ImportListener<>(importer);
        ExcelReaderBuilder builder = getReaderBuilder(excel, importListener, clazz);
        // An unreadable stream makes the import silently do nothing; the caller gets no signal.
        if (builder != null) {
            // 读取全部sheet
            builder.doReadAll();
        }
    }

    /***************************** write *****************************/

    /**
     * 导出数据到Excel(sheet1)
     *
     * @param dataList 数据列表
     * @param clazz 对象类型
     * @param <T> 泛型标记
     * @throws Throwable 异常信息
     */
    public static <T> void export(List<T> dataList, Class<T> clazz) throws Throwable {
        // Unlike the interface default, the file name here uses new Date() rather than
        // DateTimes.now().
        export(ReactiveRequests.getCurrentHttpResponse(), DateUtils.format(new Date(), "yyyyMMddHHmmss"),
                "导出数据", dataList, clazz);
    }

    /**
     * 导出数据到Excel(sheet1)
     *
     * @param response ServerHttpResponse对象
     * @param dataList 数据列表
     * @param clazz 对象类型
     * @param <T> 泛型标记
     * @throws Throwable 异常信息
     */
    public static <T> void export(ServerHttpResponse response, List<T> dataList, Class<T> clazz) throws Throwable {
        export(response, DateUtils.format(new Date(), "yyyyMMddHHmmss"),
                "导出数据", dataList, clazz);
    }

    /**
     * 导出数据到Excel(sheet1)
     *
     * @param fileName 导出的文件名
     * @param sheetName sheet名字
     * @param dataList 数据列表
     * @param clazz 对象类型
     * @param <T> 泛型标记
     * @throws Throwable 异常信息
     */
    public static <T> void export(String fileName, String sheetName, List<T> dataList, Class<T> clazz) throws Throwable {
        export(ReactiveRequests.getCurrentHttpResponse(), fileName, sheetName, dataList, clazz);
    }

    /**
     * 导出数据到Excel(sheet1)
     *
     * @param response ServerHttpResponse对象
     * @param fileName 导出的文件名
     * @param sheetName sheet名字
     * @param dataList 数据列表
     * @param clazz 对象类型
     * @param <T> 泛型标记
     * @throws Throwable 异常信息
     */
    public static <T> void export(ServerHttpResponse response, String fileName, String sheetName, List<T> dataList, Class<T> clazz) throws Throwable {
        // Headers must be set before the body is written, because they cannot change once the
        // response is committed.
        response.getHeaders().setContentType(EXCEL_MEDIA_TYPE);
        // URL-encodes the name as UTF-8 so non-ASCII names survive in the header; URLEncoder turns
        // spaces into "+", not "%20".
        fileName = URLEncoder.encode(fileName, CharsetConstants.UTF_8.name());
        // The suffix is added after encoding, so a fileName that already ends in ".xlsx" gets a
        // second suffix.
        response.getHeaders().setContentDisposition(ContentDisposition.parse(String.format("attachment;filename=%s%s", fileName, MimeMappings.XLSX_FILE_SUFFIX)));
        // Writes into a buffer allocated from the response factory, then sends that buffer as the
        // response body.
        DataBuffer buffer = response.bufferFactory().allocateBuffer();
        EasyExcel.write(buffer.asOutputStream(), clazz).sheet(sheetName).doWrite(dataList);
        response.writeWith(Mono.just(buffer)).subscribe();
    }

    /**
     * 导出数据到Excel(sheet1)
     * <pre>
     *     注：处理器需要根据实际数据及需求合理使用，不然导致文件格式不正常
     * </pre>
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
        export(ReactiveRequests.getCurrentHttpResponse(), fileName, sheetName, dataList, writeHandler, clazz);
    }

    /**
     * 导出数据到Excel(sheet1)
     * <pre>
     *     注：处理器需要根据实际数据及需求合理使用，不然导致文件格式不正常
     * </pre>
     *
     * @param response ServerHttpResponse对象
     * @param fileName 导出的文件名
     * @param sheetName sheet名字
     * @param dataList 数据列表
     * @param writeHandler 写入处理器(用于: 列宽自适应, 颜色填充等)
     * @param clazz 对象类型
     * @param <T> 泛型标记
     * @throws IOException IO异常
     */
    public static <T> void export(ServerHttpResponse response, String fileName, String sheetName, List<T> dataList, WriteHandler writeHandler, Class<T> clazz) throws IOException {
        response.getHeaders().setContentType(EXCEL_MEDIA_TYPE);
        fileName = URLEncoder.encode(fileName, CharsetConstants.UTF_8.name());
        response.getHeaders().setContentDisposition(ContentDisposition.parse(String.format("attachment;filename=%s%s", fileName, MimeMappings.XLSX_FILE_SUFFIX)));
        // Same flow as the overload above plus the handler, which must be registered before
        // sheet() for it to apply.
        DataBuffer buffer = response.bufferFactory().allocateBuffer();
        EasyExcel.write(buffer.asOutputStream(), clazz)
            .registerWriteHandler(writeHandler).sheet(sheetName).doWrite(dataList);
        response.writeWith(Mono.just(buffer)).subscribe();
    }

    /***************************** other *****************************/

    /**
     * 设置构造者
     *
     * @param excel Excel文件
     * @param readListener 监听器,用于解析数据
     * @param clazz 对象类型
     * @return ExcelReaderBuilder
     */
    public static <T> ExcelReaderBuilder getReaderBuilder(FilePart excel, ReadListener<T> readListener, Class<T> clazz) {
        // Only the name is checked, not the content, so a renamed non-Excel file passes these
        // checks and fails later while parsing.
        String filename = excel.filename();
        // An empty or missing file name counts as no upload.
        if (Strings.isEmpty(filename)) {
            throw new ExcelException("请上传文件!");
        }
        // Accepts .xls or .xlsx in any letter case; anything else is rejected before the content
        // is read.
        if (!Strings.endsWithIgnoreCase(filename, MimeMappings.XLS_FILE_SUFFIX) &&
            !Strings.endsWithIgnoreCase(filename, MimeMappings.XLSX_FILE_SUFFIX)) {
            throw new ExcelException("请上传正确的excel文件!");
        }

        try {
            // Wraps the reactive content in a blocking InputStream, so reading blocks the calling
            // thread.
            InputStream inputStream = new BufferedInputStream(DataBuffers.toInputStream(excel.content()));
            return EasyExcel.read(inputStream, clazz, readListener);
        } catch (Exception e) {
            LOG.error("{}", Exceptions.stackTrace(e));
        }
        return null;
    }
}
