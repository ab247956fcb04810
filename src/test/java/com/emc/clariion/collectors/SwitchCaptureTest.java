package com.emc.clariion.collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cap.profiles.CapProfileActions;
import com.emc.clariion.config.CapProfile;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorEndEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import standin.fcswitch.SwitchStandIn;

/**
 * A capture profile with switches (CapProfileActions, as the cap window's Capture runs it) against the
 * switch stand-in: the switch's web page tells a Brocade switch, its report page is kept as text, and the
 * telnet session logs in and keeps both commands' output; an address where no switch answers is reported.
 */
public class SwitchCaptureTest {
    @Test
    public void switchPagesAndTelnetCommandsAreCaptured() throws Exception {
        new SwitchStandIn(null).start("127.0.0.22", 80, 23);
        File out = Files.createTempDirectory("switchcapture").toFile();
        CapProfile profile = new CapProfile();
        profile.setOutputPath(out.getPath());
        profile.setCollectSpc(false);
        profile.setCollectSwitches(true);
        profile.setSwitchIpAddresses(new Vector<>(java.util.Arrays.asList("127.0.0.22", "127.0.0.23")));
        CapProfileActions actions = new CapProfileActions(null);
        actions.setDisplayGUI(false);
        CountDownLatch done = new CountDownLatch(1);
        actions.addEventListener(event -> {
            if (event instanceof JobProcessorEndEvent) {
                done.countDown();
            }
        });
        actions.startActionOnProfile(profile);
        assertTrue(done.await(120, TimeUnit.SECONDS));

        String report = new String(Files.readAllBytes(new File(out, "SwitchBrocade_127.0.0.22.txt").toPath()));
        assertTrue(report.contains("switchName:     fcsw01") && !report.contains("<PRE>"));
        String telnet = new String(Files.readAllBytes(new File(out, "SwitchBrocade_127.0.0.22_telnet.txt").toPath()));
        assertTrue(telnet.contains("Fabric OS:  v6.2.0") && telnet.contains("Serial No: PAA1R2T"));
        assertEquals(2, actions.getFilesVector().size());
        assertEquals(java.util.Collections.singletonList("127.0.0.23"), actions.getBadSwitches());
    }
}
