/*
 * Opens HTTPS connections: the constructor limits accepted URLs to https with the HTTPS default
 * port, and connect() dials through an NSSLSocketConnection.
 */
package org.zenritec.commons.web.client.lite;

import java.net.InetSocketAddress;

import org.zenritec.commons.constants.HttpConstants;

public class NHttpsConnection extends NHttpConnection {

    public NHttpsConnection(String targetUrl, String method, long timeout) {
        super(targetUrl, method, timeout);
        setAcceptedProtocol("https");
        setDefaultPort(HttpConstants.DEFAULT_HTTPS_PORT);
    }

    @Override
    public void connect() throws Exception {
        // Parsing first supplies the host and port; connected is set only after the socket connect
        // succeeds.
        parseRequestUrl();
        InetSocketAddress addr = new InetSocketAddress(getHost(), getPort());
        setConnection(new NSSLSocketConnection(addr));
        getConnection().connect(getTimeout());
        setHasReqHeaderSent(false);
        setHasRespHeaderGot(false);
        setConnected(true);
    }

}
