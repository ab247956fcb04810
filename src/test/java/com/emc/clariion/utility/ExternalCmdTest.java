package com.emc.clariion.utility;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** ExternalCmd: a command that outlives its timeout is ended, so its result never arrives later. */
public class ExternalCmdTest {
    @Test
    public void timedOutCommandDoesNotSetResultLater() throws Exception {
        ExternalCmd cmd = new ExternalCmd("/bin/sleep");
        cmd.setTimeout(300);
        assertEquals(-1, cmd.exec(Arrays.asList("2")));
        Thread.sleep(2500);
        assertEquals(-1, cmd.getError());
    }
}
