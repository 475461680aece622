/*
 * Lists the HTTP methods plus ALL, and of maps a name to its constant by exact, case-sensitive
 * match.
 */
package org.zenritec.commons.web.model;

import org.springframework.lang.Nullable;

/**
 * HTTP的类型
 */
public enum SimpleHttpMethod {

    GET,
    HEAD,
    POST,
    PUT,
    PATCH,
    DELETE,
    OPTIONS,
    TRACE,
    ALL;

    @Nullable
    public static SimpleHttpMethod of(String method) {
        try {
            return valueOf(method);
        } catch (Exception exception) {
            // A name that matches no constant, such as "get", and a null name both end up here and
            // yield null.
            return null;
        }
    }

}
