/*
 * Checks that both export templates send the expected file name and that the workbook they write
 * reads back to the same rows. ROWS holds n0 to n2 with ages 0 to 2. readBack parses the first
 * sheet and reduces the rows to "name:age" texts so the lists compare by value. The servlet test
 * binds a request to RequestContextHolder, which clearRequest resets after each test. The last
 * test runs through WebTestClient with the ReactiveRequests filter, so the export without a
 * response argument can find the current one.
 */
package org.zenritec.commons.excel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.write.style.column.LongestMatchColumnWidthStyleStrategy;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.core.io.buffer.DataBufferUtils;
import org.springframework.mock.http.server.reactive.MockServerHttpRequest;
import org.springframework.mock.http.server.reactive.MockServerHttpResponse;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.reactive.server.WebTestClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.zenritec.commons.util.web.ReactiveRequests;

class ExcelExportTest {

    private static final List<Row> ROWS = Row.rows("n", 3);

    private static List<String> readBack(byte[] workbook) {
        // With a null listener, doReadSync collects the rows and returns them. sheet() with no
        // arguments reads the first sheet.
        return Row.texts(EasyExcel.read(new ByteArrayInputStream(workbook), Row.class, null).sheet().doReadSync());
    }

    @AfterEach
    void clearRequest() {
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void servletExportWritesWorkbookToGivenAndCurrentResponse() throws Throwable {
        MockHttpServletResponse response = new MockHttpServletResponse();
        new ServletExcelTemplate().export(response, "数据 1", "sheet", ROWS, Row.class);
        // "数据 1" is URL-encoded as UTF-8, which turns the space into '+', and ".xlsx" is then
        // appended.
        assertEquals("attachment;fileName=%E6%95%B0%E6%8D%AE+1.xlsx", response.getHeader("Content-Disposition"));
        assertEquals(Row.texts(ROWS), readBack(response.getContentAsByteArray()));

        MockHttpServletResponse current = new MockHttpServletResponse();
        // The request is bound to this thread, so the overload without a response writes to
        // current.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest(), current));
        new ServletExcelTemplate().export(ROWS, Row.class);
        assertEquals(Row.texts(ROWS), readBack(current.getContentAsByteArray()));
    }

    @Test
    void reactiveExportSendsWorkbookWithFileName() throws Throwable {
        MockServerHttpResponse response = new MockServerHttpResponse();
        new ReactiveExcelTemplate().export(response, "rows", "sheet", ROWS, Row.class);
        assertSentRows(response);
        MockServerHttpResponse handled = new MockServerHttpResponse();
        // The second export adds a column-width handler, and the rows must still read back
        // unchanged.
        new ReactiveExcelTemplate().export(handled, "rows", "sheet", ROWS, new LongestMatchColumnWidthStyleStrategy(), Row.class);
        assertSentRows(handled);
    }

    private static void assertSentRows(MockServerHttpResponse response) {
        // The file name is "rows" plus the ".xlsx" suffix, parsed back out of the
        // Content-Disposition header.
        assertEquals("rows.xlsx", response.getHeaders().getContentDisposition().getFilename());
        // The body buffers are joined into one, and its readable bytes are copied out for reading
        // back.
        byte[] body = DataBufferUtils.join(response.getBody()).map(buffer -> {
            byte[] bytes = new byte[buffer.readableByteCount()];
            buffer.read(bytes);
            return bytes;
        }).block();
        assertEquals(Row.texts(ROWS), readBack(body));
    }

    @RestController
    static class ExportController {
        @GetMapping("/export")
        void export() throws Throwable {
            new ReactiveExcelTemplate().export(ROWS, Row.class);
        }
    }

    @Test
    void reactiveExportFindsCurrentResponseThroughFilter() {
        // The handler returns void, yet the response must be 200 with the xlsx content type and a
        // body written through the filter.
        byte[] body = WebTestClient.bindToController(new ExportController()).webFilter(new ReactiveRequests()).build()
            .get().uri("/export").exchange()
            .expectStatus().isOk()
            .expectHeader().contentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=UTF-8")
            .expectBody().returnResult().getResponseBody();
        assertEquals(Row.texts(ROWS), readBack(body));
    }
}
