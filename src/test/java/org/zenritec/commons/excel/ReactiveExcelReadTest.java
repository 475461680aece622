/*
 * Builds a two-sheet workbook in memory, wraps it in a mocked FilePart, and checks that
 * ReactiveExcelUtil reads every sheet or one chosen sheet, saves every row, and rejects bad file
 * names. ALL is FIRST followed by SECOND, which is the order expected when every sheet is read.
 */
package org.zenritec.commons.excel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.buffer.DefaultDataBufferFactory;
import org.springframework.http.codec.multipart.FilePart;
import org.zenritec.commons.excel.support.ExcelException;
import org.zenritec.commons.excel.util.ReactiveExcelUtil;

import reactor.core.publisher.Flux;

class ReactiveExcelReadTest {

    /** More rows than ImportListener saves in one batch. */
    private static final List<Row> FIRST = Row.rows("a", 101);

    private static final List<Row> SECOND = Row.rows("b", 2);

    private static final List<Row> ALL = new ArrayList<>(FIRST);

    static {
        ALL.addAll(SECOND);
    }

    private static FilePart upload(String filename) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ExcelWriter writer = EasyExcel.write(out, Row.class).build();
        writer.write(FIRST, EasyExcel.writerSheet(0, "first").build());
        writer.write(SECOND, EasyExcel.writerSheet(1, "second").build());
        writer.finish();
        FilePart part = mock(FilePart.class);
        // The file name is stubbed per call, so tests can pass a blank or a non-Excel name.
        when(part.filename()).thenReturn(filename);
        // defer wraps the bytes afresh on each subscription, so every read of content gets its own
        // unread buffer.
        when(part.content()).thenReturn(Flux.defer(() -> Flux.just(DefaultDataBufferFactory.sharedInstance.wrap(out.toByteArray()))));
        return part;
    }

    @Test
    void readsAllSheetsOrOne() {
        assertEquals(Row.texts(ALL), Row.texts(ReactiveExcelUtil.read(upload("rows.xlsx"), Row.class)));
        // "ROWS.XLSX" checks that the suffix test ignores case. Sheet index 1 selects the second
        // sheet, which holds only the two "b" rows.
        assertEquals(Row.texts(SECOND), Row.texts(ReactiveExcelUtil.read(upload("ROWS.XLSX"), 1, Row.class)));
    }

    @Test
    void saveHandsEveryRowToImporter() {
        List<Row> saved = new ArrayList<>();
        // saved::addAll acts as the importer, and all 103 rows must arrive in sheet order however
        // they are batched.
        ReactiveExcelUtil.save(upload("rows.xlsx"), saved::addAll, Row.class);
        assertEquals(Row.texts(ALL), Row.texts(saved));
    }

    @Test
    void refusesMissingOrWrongFileName() {
        // An empty name and a ".txt" name each fail with a different exact message.
        assertEquals("请上传文件!", assertThrows(ExcelException.class,
            () -> ReactiveExcelUtil.read(upload(""), Row.class)).getMessage());
        assertEquals("请上传正确的excel文件!", assertThrows(ExcelException.class,
            () -> ReactiveExcelUtil.read(upload("rows.txt"), Row.class)).getMessage());
    }
}
