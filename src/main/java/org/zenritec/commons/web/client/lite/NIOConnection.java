/*
 * Defines a socket-like connection the lite HTTP client drives: connect, timed writes and reads,
 * close, and timeout-mode switching.
 */
package org.zenritec.commons.web.client.lite;

public interface NIOConnection {
    void connect(long timeout) throws Exception;

    void close() throws Exception;

    void write(long timeout, byte[] data, int offset, int length) throws Exception;

    int read(long timeout, byte[] buffer, int offset, int expectEof) throws Exception;

    void setTimeoutMode(boolean on);
}
