/*
 * Factory that builds an OutputStream from any number of Integer arguments.
 */
package org.zenritec.commons.io;

import java.io.OutputStream;

public interface MultiOutputStream {

    OutputStream buildOutputStream(Integer... args);
}
