package com.emc.clariion.arrayComms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.config.SpCollectParams;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The commands the zero mark jobs run to read the array's LUNs and RAID groups, through the
 * command-line stand-in on a copy of its data with LUN 12 added to RAID group 0 and an empty RAID
 * group 2: RAID group 0 holds LUNs 0, 1 and 12, group 1 only LUN 2.
 */
public class ZeroMarkCommsStandInTest {
    /**
     * Filled once in the class setup and shared by every test.
     */
    private static SpCollectParams params;

    @BeforeClass
    public static void array() throws Exception {
        File dir = Files.createTempDirectory("zeromarkcomms").toFile();
        File data = new File(dir, "array.properties");
        // ISO-8859-1 maps each byte to one char, so the copied data keeps its bytes unchanged; the
        // leading newline puts the added entries on lines of their own even if the file lacks a
        // final newline.
        Files.write(data.toPath(), (new String(Files.readAllBytes(new File(
            "stubs/src/main/resources/standin/navicli/array.properties").toPath()), "ISO-8859-1")
            + "\nlun.12 = name=LUN 12, rg=0, capacity=1024, owner=B\nrg.2 = type=r5, disks=0_0_7 0_0_8\n")
            .getBytes("ISO-8859-1"));
        File cli = new File(dir, "navicli.exe");
        Files.write(cli.toPath(), ("#!/bin/sh\nNAVICLI_DATA=" + data + " NAVICLI_FILES=" + new File(dir, "store")
            + " exec " + new File("stubs/bin/navicli.exe").getAbsolutePath() + " \"$@\"\n").getBytes("ISO-8859-1"));
        // Without the execute bit, the commands could not launch the script.
        cli.setExecutable(true);
        params = CapProfile.Instance();
        params.setSpAIp("127.0.0.1");
        params.setSpBIp("127.0.0.2");
        params.setNavicliPath(cli.getPath());
        params.setCommsMode(SpCollectParams.SELECT_CLASSIC);
    }

    @Test
    public void lunListKeepsLunNumbersOfTwoDigits() throws Exception {
        ArrayCommsLunList luns = new ArrayCommsLunList(params, "127.0.0.1");
        // The command must succeed, and setPresentLunList must run before getPresentLunList is
        // read; comparing sets ignores order, so only a missing, extra or cut number like "12"
        // fails.
        assertTrue(luns.executeCommand());
        luns.setPresentLunList();
        assertEquals(new HashSet<Object>(Arrays.asList("0", "1", "2", "12")), new HashSet<Object>(luns.getPresentLunList()));
    }

    @Test
    public void raidGroupWithOneLunHasLunsAndEmptyGroupHasNone() throws Exception {
        // Group 1 holds LUN 2, while group 2 comes only from the added entry and has no LUNs.
        assertTrue(lunsPresent(1));
        assertFalse(lunsPresent(2));
    }

    private static boolean lunsPresent(int raidGroup) throws Exception {
        ArrayCommsGetRaidGroupType rg = new ArrayCommsGetRaidGroupType(params, "127.0.0.1", raidGroup);
        // Arguments are set before the run, and the run must succeed before areLunsPresent is
        // read.
        rg.setCommandAgrs();
        assertTrue(rg.runCommand());
        return rg.areLunsPresent();
    }
}
