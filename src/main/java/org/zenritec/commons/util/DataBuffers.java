/*
 * Gathers a reactive stream of data buffers into a single buffer and reads it as a blocking
 * InputStream.
 */
package org.zenritec.commons.util;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import org.springframework.core.io.buffer.DataBuffer;
import org.springframework.core.io.buffer.DataBufferUtils;

import reactor.core.publisher.Flux;

/**
 * DataBuffer工具类
 */
public class DataBuffers {

    private DataBuffers() {
    }

    /**
     * 合并全部内容为一个InputStream(关闭时释放缓冲区)
     * <pre>
     *     注：等待的是future而不是block(), 所以也可以在WebFlux的event-loop线程上调用
     * </pre>
     *
     * @param content 数据内容
     * @return InputStream
     */
    public static InputStream toInputStream(Flux<DataBuffer> content) throws InterruptedException, ExecutionException {
        // join concatenates every buffer into one. get() blocks the calling thread until the
        // content completes, and errors from the Flux arrive as ExecutionException.
        // asInputStream(true) releases the joined buffer when the stream is closed, so the caller
        // must close it.
        return DataBufferUtils.join(content).toFuture().get().asInputStream(true);
    }
}
