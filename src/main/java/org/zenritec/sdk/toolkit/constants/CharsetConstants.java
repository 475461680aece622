package org.zenritec.sdk.toolkit.constants;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charsets used by the library (the maker's SDK constants, which no registry serves).
 */
public interface CharsetConstants {

    /**
     * Same object as StandardCharsets.UTF_8. Its name() is "UTF-8", the form URLEncoder.encode
     * takes.
     */
    Charset UTF_8 = StandardCharsets.UTF_8;
}
