package org.zenritec.commons.web;

import java.util.Map;

import org.springframework.lang.Nullable;
import org.zenritec.commons.util.Colls;

/**
 * Each constant has a unique id from 0 to 8; two constants sharing an id would leave only the
 * later one reachable through resolve(byte).
 */
public enum HttpRequestMethod {

    ALL((byte) 0, "*"),

    GET((byte) 1, "get"),

    HEAD((byte) 2, "head"),

    POST((byte) 3, "post"),

    PUT((byte) 4, "put"),

    PATCH((byte) 5, "patch"),

    DELETE((byte) 6, "delete"),

    OPTIONS((byte) 7, "options"),

    TRACE((byte) 8, "trace");

    /**
     * Keyed by the constant name (for example "GET"), not by the lowercase method field, so "get"
     * and "*" never resolve here.
     */
    private static final Map<String, HttpRequestMethod> NAME_MAPPINGS = Colls.map(9);

    private static final Map<Byte, HttpRequestMethod> ID_MAPPINGS = Colls.map(9);

    /* The mappings are filled here, since the maps do not exist yet while the constants are built. */
    static {
        for (HttpRequestMethod httpRequestMethod : values()) {
            httpRequestMethod.appendMapping(httpRequestMethod);
        }
    }

    private final byte id;

    private final String method;

    HttpRequestMethod(byte id, String method) {
        this.id = id;
        this.method = method;
    }

    /**
     * Return the ID of this HTTP request method.
     */
    public byte getId() {
        return id;
    }

    /**
     * Return the name of this HTTP request method.
     */
    public String getMethod() {
        return this.method;
    }

    /**
     * Called once per constant, with the constant itself, from the static block; the helpers
     * return this so the two puts can chain.
     */
    private HttpRequestMethod appendMapping(HttpRequestMethod httpRequestMethod) {
        return appendNameMapping(httpRequestMethod)
            .appendIdMapping(httpRequestMethod);
    }

    private HttpRequestMethod appendNameMapping(HttpRequestMethod httpRequestMethod) {
        NAME_MAPPINGS.put(httpRequestMethod.name(), httpRequestMethod);
        return this;
    }

    private HttpRequestMethod appendIdMapping(HttpRequestMethod httpRequestMethod) {
        ID_MAPPINGS.put(httpRequestMethod.getId(), httpRequestMethod);
        return this;
    }

    /**
     * Resolve the given method value to a {@code HttpRequestMethod}.
     *
     * @param method the method value as a String
     * @return the corresponding {@code HttpRequestMethod}, or {@code null} if not found
     */
    @Nullable
    public static HttpRequestMethod resolve(@Nullable String method) { return resolve(method, false); }

    /**
     * Resolve the given method value to a {@code HttpRequestMethod}.
     *
     * @param method the method value as a String
     * @return the corresponding {@code HttpRequestMethod}, or {@code null} if not found
     */
    @Nullable
    public static HttpRequestMethod resolve(@Nullable String method, boolean ignoreCase) {
        // Only when ignoreCase is true does "get" become "GET" and match; otherwise the lookup is
        // exact and "get" yields null.
        return (method != null ? NAME_MAPPINGS.get(ignoreCase ? method.toUpperCase() : method) : null);
    }

    /**
     * Resolve the given id value to a {@code HttpRequestMethod}.
     *
     * @param id the id value as a byte
     * @return the corresponding {@code HttpRequestMethod}, or {@code null} if not found
     */
    @Nullable
    public static HttpRequestMethod resolve(byte id) {
        // The byte is boxed to Byte for the lookup; any value outside 0 to 8 yields null.
        return ID_MAPPINGS.get(id);
    }

    /**
     * Determine whether this {@code HttpRequestMethod} matches the given method value.
     *
     * @param method the method to match against
     * @return {@code true} if it matches, {@code false} otherwise
     */
    public boolean matches(String method) {
        // Uses the case-sensitive lookup, so GET.matches("get") is false and GET.matches("GET") is
        // true.
        return (this == resolve(method));
    }
}
