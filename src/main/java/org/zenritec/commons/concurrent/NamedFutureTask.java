/*
 * Wraps a callable or runnable in a FutureTask that also has a name, fixed at construction. The
 * name comes from the task's own getName() when it implements Nameable, otherwise from its runtime
 * class name.
 */
package org.zenritec.commons.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.zenritec.commons.model.Nameable;

public class NamedFutureTask<T> extends FutureTask<T> implements Nameable {
    private String name;

    /**
     * A null callable makes the super constructor throw NullPointerException, so the name lookup
     * never sees null.
     */
    public NamedFutureTask(Callable<T> callable) {
        super(callable);
        if (callable instanceof Nameable) {
            this.name = ((Nameable) callable).getName();
        } else {
            this.name = callable.getClass().getName();
        }
    }

    public NamedFutureTask(Runnable runnable, T result) {
        super(runnable, result);
        if (runnable instanceof Nameable) {
            this.name = ((Nameable) runnable).getName();
        } else {
            this.name = runnable.getClass().getName();
        }
    }

    @Override
    public String getName() {
        return name;
    }
}
