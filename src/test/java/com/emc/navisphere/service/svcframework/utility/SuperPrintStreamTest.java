/*
 * Prints one line through a SuperPrintStream built over two byte buffers and checks that each
 * buffer holds that line exactly once.
 */
package com.emc.navisphere.service.svcframework.utility;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** SuperPrintStream: each printed line reaches the copy stream once. */
public class SuperPrintStreamTest {
    @Test
    public void printlnIsCopiedOnce() {
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        ByteArrayOutputStream main = new ByteArrayOutputStream();
        SuperPrintStream stream = new SuperPrintStream(copy, main, true);
        stream.println("started");
        stream.flush();
        // println ends lines with System.lineSeparator, so the expected text is built the same way
        // to hold on every platform.
        String nl = System.lineSeparator();
        assertEquals("started" + nl, copy.toString());
        assertEquals("started" + nl, main.toString());
    }
}
