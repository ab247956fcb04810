package com.emc.navisphere.gui.plugins.manager.misc;

import static com.emc.navisphere.gui.plugins.manager.misc.PortsHostsSecurityJobsTest.*;
import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.*;
import static org.junit.Assert.*;

import java.awt.Window;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Hosts > Connect Host against the stand-in array of SystemJobsStandInTest: the host's data paths
 * with their port types and its volumes, Register and Scan.
 */
public class ConnectHostJobsTest {

    @BeforeClass
    public static void logIn() throws Exception {
        SystemJobsStandInTest.logIn();
    }

    @Test
    public void connectHostListsPathsAndVolumesRegistersAndScans() throws Exception {
        task("Connect Host", "HOSTS", "HOSTLIST");
        Window connect = waitFor(() -> window("Connect Hosts"));
        typeTarget(connect, "10.1.1.11");
        click(waitFor(() -> button(connect, "Go")));
        JTable paths = waitFor(() -> table(connect, 2));
        row(paths, "/dev/sdc", "APM00000000001", "StandInArray", "B", "0", "Fibre Channel");
        JTable volumes = waitFor(() -> tableBesides(paths, 2));
        row(volumes, "datastore1", "vmhba1:C0:T0:L0", "APM00000000001", "StandInArray", "LUN 0");
        click(waitFor(() -> button(connect, "Register")));
        answer("The host was registered with the storage system.", "OK");
        click(waitFor(() -> button(connect, "Scan")));
        answer("The host was scanned and its information updated.", "OK");
        // the tables are listed again after the scan, the paths registered
        assertEquals("Yes", paths.getValueAt(row(paths, "/dev/sdc", "B"), 6));
        SwingUtilities.invokeAndWait(connect::dispose);
    }
}
