/*
 * Checks core helpers only through their public results. It covers a future task that takes its
 * name from a Nameable callable or falls back to the runnable's class name, and holders that take
 * one value. It also covers a templated IO exception, lookups for protocol schemes and HTTP
 * methods, and the default append methods of AppendingCharSequence. Each test builds its inputs
 * inline; the static random holders are the only shared objects it touches.
 */
package org.zenritec.commons;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.zenritec.commons.concurrent.NamedFutureTask;
import org.zenritec.commons.concurrent.OnceDisposableHolder;
import org.zenritec.commons.io.IORuntimeException;
import org.zenritec.commons.model.Nameable;
import org.zenritec.commons.random.RandomHolders;
import org.zenritec.commons.util.ProtocolScheme;
import org.zenritec.commons.util.lang.AppendingCharSequence;
import org.zenritec.commons.web.HttpRequestMethod;
import org.zenritec.commons.web.model.SimpleHttpMethod;

class CoreJobsTest {

    /**
     * Job is both a Callable and a Nameable, so the task can take its name from getName.
     */
    static class Job implements Callable<String>, Nameable {
        @Override
        public String call() {
            return "done";
        }

        @Override
        public String getName() {
            return "job";
        }
    }

    @Test
    void namedFutureTaskTakesNameAndRuns() throws Exception {
        NamedFutureTask<String> named = new NamedFutureTask<>(new Job());
        named.run();
        assertEquals("job", named.getName());
        assertEquals("done", named.get());

        // An empty lambda has no name of its own, so the expected name is whatever class name the
        // runtime generates for it.
        Runnable work = () -> { };
        // For the (runnable, result) form, get() returns the given 7 after run.
        NamedFutureTask<Integer> unnamed = new NamedFutureTask<>(work, 7);
        unnamed.run();
        assertEquals(work.getClass().getName(), unnamed.getName());
        assertEquals(7, unnamed.get());
    }

    @Test
    void onceHolderRefusesSecondValue() {
        // The holder is created already holding "first", so even the first set must throw and the
        // value must stay unchanged.
        OnceDisposableHolder<String> holder = new OnceDisposableHolder<>("first");
        assertThrows(IllegalStateException.class, () -> holder.set("second"));
        assertEquals("first", holder.get());

        assertNotNull(RandomHolders.SECURE_RANDOM_HOLDER.get());
        Random random = RandomHolders.RANDOM_HOLDER.get();
        assertNotNull(random);
        // RANDOM_HOLDER is already filled, so replacing it throws. assertSame then confirms that
        // the original instance is still held.
        assertThrows(IllegalStateException.class, () -> RandomHolders.RANDOM_HOLDER.set(new Random()));
        assertSame(random, RandomHolders.RANDOM_HOLDER.get());
    }

    @Test
    void ioRuntimeExceptionFillsTemplateAndChecksCause() {
        // The two {} placeholders take 3 and "a.txt" in order. causeInstanceOf tests the cause's
        // type: an IOException cause is not a RuntimeException, and an exception without a cause
        // reports false.
        IORuntimeException exception = new IORuntimeException(new IOException("disk"), "read {} of {}", 3, "a.txt");
        assertEquals("read 3 of a.txt", exception.getMessage());
        assertTrue(exception.causeInstanceOf(IOException.class));
        assertFalse(exception.causeInstanceOf(RuntimeException.class));
        assertFalse(new IORuntimeException("no {}", "cause").causeInstanceOf(IOException.class));
    }

    @Test
    void protocolSchemeLookups() {
        // By default, lookups trim surrounding spaces but match case exactly; passing true ignores
        // case. Blank and null names give null rather than throwing. "rtsp" resolves to the
        // constant RSTP. values() is compared in exact order, so adding or reordering constants
        // fails this test.
        assertSame(ProtocolScheme.HTTP, ProtocolScheme.valueOf(" http "));
        assertNull(ProtocolScheme.valueOf("HTTP"));
        assertSame(ProtocolScheme.MYSQL, ProtocolScheme.valueOf("MySQL", true));
        assertSame(ProtocolScheme.RSTP, ProtocolScheme.valueOf("rtsp"));
        assertNull(ProtocolScheme.valueOf("  "));
        assertNull(ProtocolScheme.valueOf(null));
        assertArrayEquals(new ProtocolScheme[] {ProtocolScheme.HTTP, ProtocolScheme.HTTPS, ProtocolScheme.WS,
            ProtocolScheme.WSS, ProtocolScheme.MQTT, ProtocolScheme.MYSQL, ProtocolScheme.RSTP}, ProtocolScheme.values());
    }

    @Test
    void httpMethodLookups() {
        // resolve by name is case-sensitive unless true is passed. The byte code 8 resolves to
        // TRACE and 9 resolves to nothing. matches compares against the method's name, and
        // SimpleHttpMethod.of is also case-sensitive.
        assertSame(HttpRequestMethod.GET, HttpRequestMethod.resolve("GET"));
        assertNull(HttpRequestMethod.resolve("get"));
        assertSame(HttpRequestMethod.GET, HttpRequestMethod.resolve("get", true));
        assertSame(HttpRequestMethod.TRACE, HttpRequestMethod.resolve((byte) 8));
        assertNull(HttpRequestMethod.resolve((byte) 9));
        assertTrue(HttpRequestMethod.POST.matches("POST"));
        assertFalse(HttpRequestMethod.POST.matches("GET"));

        assertSame(SimpleHttpMethod.PATCH, SimpleHttpMethod.of("PATCH"));
        assertNull(SimpleHttpMethod.of("patch"));
    }

    /** What a caller hands in: only the abstract members, over a StringBuilder. */
    static class Text implements AppendingCharSequence {
        private final StringBuilder builder = new StringBuilder();

        @Override
        public Text append(CharSequence csq) {
            builder.append(csq);
            return this;
        }

        @Override
        public Text append(CharSequence csq, int start, int end) {
            builder.append(csq, start, end);
            return this;
        }

        @Override
        public int length() {
            return builder.length();
        }

        @Override
        public char charAt(int index) {
            return builder.charAt(index);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return builder.subSequence(start, end);
        }

        /**
         * Ordering is by string content, since Comparable<CharSequence> has to compare against any
         * sequence.
         */
        @Override
        public int compareTo(CharSequence other) {
            return builder.toString().compareTo(other.toString());
        }

        @Override
        public String toString() {
            return builder.toString();
        }
    }

    @Test
    void appendingDefaultsWriteText() {
        // The int, char, double and boolean appends and appendObject come from the interface's
        // defaults, not from Text. The expected text shows a null object written as "null" and a
        // StringBuilder written as its contents.
        AppendingCharSequence text = new Text().append(-42).append('|').append(2.5d).append(true)
            .appendObject(null).appendObject(new StringBuilder("!"));
        assertEquals("-42|2.5truenull!", text.toString());
    }
}
