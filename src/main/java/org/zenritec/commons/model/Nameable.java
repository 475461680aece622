package org.zenritec.commons.model;

/**
 * Anything that can report a human-readable name, such as a task wrapped by NamedFutureTask.
 */
public interface Nameable {
    /**
     * The name of this object.
     *
     * @return the name
     */
    String getName();

}
