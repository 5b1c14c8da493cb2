/*
 * Exercises the static trace settings of T. raceSetup splits a key string on any of the given
 * separator characters, race(key, text) writes a line only for a key that is set, and raceToFile
 * sends those lines to a file until a null file ends it. T keeps all this in static state, so
 * reset runs after each test to end file output, clear the keys, and turn tracing and the thread
 * prefix off.
 */
package com.sap.platin.trace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TTest
{
    @TempDir
    File dir;

    @AfterEach
    public void reset()
    {
        // The cast picks the String overload; a bare null would be ambiguous with the File
        // overload used by the tests.
        T.raceToFile((String)null);
        T.raceSetup(null, ",");
        T.raceOn(false);
        T.raceWithThreadPrefix(false);
    }

    @Test
    public void setupSplitsKeysAndHandlesPrefixAndFilterKeys()
    {
        // Both ',' and ';' separate keys, and the blank after "CON," is dropped. "P_THREAD" turns
        // the thread prefix on without becoming a key, and "F_EVT#a#b" makes EVT a filter key.
        T.raceSetup("CON, SES;P_THREAD;F_EVT#a#b", ",;");
        assertTrue(T.race("CON") && T.race("SES") && T.race("TRC"));
        assertFalse(T.raceKeyIsSet("P_THREAD"));
        assertTrue(T.raceWithThreadPrefix());
        assertTrue(T.isFilterActiveForKey("EVT"));
        // The predicate gets the arguments that followed the '#' marks, here a and b.
        T.setFilter("EVT", args -> args.equals(Arrays.asList("a", "b")));
        assertTrue(T.isFilterAvailableForKey("EVT"));
    }

    @Test
    public void raceToFileWritesTracesUntilRemoved() throws Exception
    {
        File trace = new File(dir, "t.trc");
        T.raceSetup("K1", ",");
        // raceToFile returns the file it now writes to.
        assertEquals(trace, T.raceToFile(trace));
        T.race("K1", "first line");
        // K2 was not set up, so nothing is written.
        T.race("K2", "not traced");
        T.raceToFile((String)null);
        T.race("K1", "after removal");
        String text = new String(Files.readAllBytes(trace.toPath()));
        assertTrue(text.contains("K1: first line"), text);
        assertFalse(text.contains("not traced") || text.contains("after removal"), text);
    }

    @Test
    public void raceToAnotherFileEndsTheFirstRedirection() throws Exception
    {
        File first = new File(dir, "a.trc");
        File second = new File(dir, "b.trc");
        T.raceSetup("K1", ",");
        T.raceToFile(first);
        // Switching to a second file ends writing to the first one.
        assertEquals(second, T.raceToFile(second));
        T.race("K1", "second line");
        assertFalse(new String(Files.readAllBytes(first.toPath())).contains("second line"));
        assertTrue(new String(Files.readAllBytes(second.toPath())).contains("K1: second line"));
    }

    @Test
    public void errorStreamTakenWhileTracingStillWritesAfterTheTraceStops() throws Exception
    {
        PrintStream stderr = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setErr(new PrintStream(bytes, true));
        try
        {
            T.raceToFile(new File(dir, "e.trc"));
            // The stream is taken while the trace file is set; a line printed on it after the
            // trace stops must still reach the buffer installed as System.err.
            PrintStream err = System.err;
            T.raceToFile((String)null);
            err.println("after the trace");
            assertTrue(bytes.toString().contains("after the trace"), bytes.toString());
        }
        finally
        {
            System.setErr(stderr);
        }
    }
}
