package org.zenritec.commons.constants;

/**
 * Interface fields are implicitly public static final, so every member here is a compile-time
 * constant that callers inline at build time; changing a value requires recompiling the code that
 * uses it.
 */
public interface HttpConstants {

    /**
     * Sec-Fetch-Mode
     */
    public final String HEADER_SEC_FETCH_MODE = "Sec-Fetch-Mode";
    /**
     * Sec-Fetch-Site
     */
    public final String HEADER_SEC_FETCH_SITE = "Sec-Fetch-Site";
    /**
     * Sec-Fetch-User
     */
    public final String HEADER_SEC_FETCH_USER = "Sec-Fetch-User";

    /**
     * a flag in content type such as multipart/*
     */
    public final String CONTENT_TYPE_MULTI_FLAG = "multipart";

    // ----------------------------------------------------------------------------------------------------------------
    /**
     * HTTP Header <code>Access-Control-Allow-Headers</code> 名称
     */
    public final String HEADER_ACCESS_CONTROL_ALLOW_HEADERS_NAME = "Access-Control-Allow-Headers";

    /**
     * HTTP Header <code>Access-Control-Allow-Methods</code> 名称
     */
    public final String HEADER_ACCESS_CONTROL_ALLOW_METHODS_NAME = "Access-Control-Allow-Methods";

    /**
     * HTTP Header <code>Access-Control-Allow-Origin</code> 名称
     */
    public final String HEADER_ACCESS_CONTROL_ALLOW_ORIGIN_NAME = "Access-Control-Allow-Origin";

    /**
     * HTTP Header <code>Access-Control-Allow-Origin</code> 默认值
     */
    public final String DEFAULT_ACCESS_CONTROL_ALLOW_ORIGIN_VALUE = "*";

    /**
     * HTTP Header <code>Access-Control-Expose-Headers</code> 名称
     */
    public final String HEADER_ACCESS_CONTROL_EXPOSE_HEADERS_NAME = "Access-Control-Expose-Headers";

    /**
     * HTTP Header <code>Access-Control-Max-Age</code> 名称
     */
    public final String HEADER_ACCESS_CONTROL_MAX_AGE_NAME = "Access-Control-Max-Age";

    /**
     * HTTP Header <code>Access-Control-Max-Age</code> 默认值
     */
    public final String DEFAULT_ACCESS_CONTROL_MAX_AGE_VALUE = "1728000";

    /**
     * HTTP Header <code>Accept-Language</code> 名称
     */
    public final String HEADER_ACCEPT_LANGUGE = "Accept-Language";
    // ----------------------------------------------------------------------------------------------------------------

    /**
     * describe: REST DELETE 请求
     */
    public final String REQUEST_METHOD_DELETE = "DELETE";

    /**
     * describe: REST GET 请求
     */
    public final String REQUEST_METHOD_GET = "GET";

    /**
     * describe: REST HEAD 请求
     */
    public final String REQUEST_METHOD_HEAD = "HEAD";

    /**
     * describe: REST OPTIONS 请求
     */
    public final String REQUEST_METHOD_OPTIONS = "OPTIONS";

    /**
     * describe: REST PATCH 请求
     */
    public final String REQUEST_METHOD_PATCH = "PATCH";

    /**
     * describe: REST POST 请求
     */
    public final String REQUEST_METHOD_POST = "POST";

    /**
     * describe: REST PUT 请求
     */
    public final String REQUEST_METHOD_PUT = "PUT";

    /**
     * describe: REST TRACE 请求
     */
    public final String REQUEST_METHOD_TRACE = "TRACE";

    // ----------------------------------------------------------------------------------------------------------------

    /**
     * 默认 HTTP 端口号
     */
    public final int DEFAULT_HTTP_PORT = 80;

    /**
     * 默认 HTTPS 端口号
     */
    public final int DEFAULT_HTTPS_PORT = 443;

    /**
     * 默认 WS 端口号
     */
    public final int DEFAULT_WS_PORT = 80;

    /**
     * 默认 WSS 端口号
     */
    public final int DEFAULT_WSS_PORT = 443;
}
