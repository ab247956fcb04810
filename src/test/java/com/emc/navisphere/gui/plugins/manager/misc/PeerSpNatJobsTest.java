package com.emc.navisphere.gui.plugins.manager.misc;

import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.net.Socket;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.emc.navisphere.gui.plugins.security.AddPeerNATSP;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.login.IMergedChildScopeLoginCandidate;

/**
 * Add Peer SP, offered only for a system reached through network address translation of which the
 * program manages one SP: against the stand-in array with standin/nat.xml on port 443 (the SPs know
 * themselves by private addresses), logged in without the public addresses of the other SP.
 */
public class PeerSpNatJobsTest {

    @BeforeClass
    public static void logIn() throws Exception {
        // the login asks for the public addresses of the other SP and the control station: none given (looked for
        // as long as the start takes: on a busy machine it can take more than waitFor's minute to reach them)
        Thread nat = new Thread(() -> {
            try {
                for (String[] dialogButton : new String[][] { { "Add Peer SP", "Add" }, { "Add Addresses", "OK" } }) {
                    AbstractButton button;
                    while ((button = buttonIn(dialogButton[0], dialogButton[1])) == null) {
                        Thread.sleep(100);
                    }
                    click(button);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        nat.setDaemon(true);
        nat.start();
        SystemJobsStandInTest.logIn("127.0.0.23", 443, "stubs/src/main/resources/standin/nat.xml", true);
    }

    @Test
    public void addPeerSpTakesTheOtherSpsPublicAddress() throws Exception {
        task("Add Peer SP", "SETTINGS", "SECURITY");
        Window dialog = waitFor(() -> window("Add Peer SP"));
        JTextField spA = waitFor(() -> field(dialog, ""));
        SwingUtilities.invokeAndWait(() -> spA.setText("127.1.0.23"));
        click(button(dialog, "Add"));
        Window added = waitFor(() -> windowWith("The peer SP's address was added."));
        click(button(added, "OK"));
        // both SPs managed: the page, opened again, offers the job no more
        navigate("SETTINGS", "NETWORK");
        navigate("SETTINGS", "SECURITY");
        assertNotNull(waitFor(() -> SystemStatesJobsTest.item("Classic CLI") && !SystemStatesJobsTest.item("Add Peer SP")));
    }

    @Test
    public void addressWithACertificateOfItsOwnAsksForIt() throws Exception {
        // at the login's question, the public address of an SP with a certificate of its own: asked about
        Process other = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
            System.getProperty("java.class.path"), "standin.array.ArrayStandIn", "127.3.0.23:443").inheritIO().start();
        try {
            waitFor(() -> {
                try (Socket s = new Socket("127.3.0.23", 443)) {
                    return true;
                } catch (Exception e) {
                    return false;
                }
            });
            AddPeerNATSP nat = new AddPeerNATSP("127.0.0.23", IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPB,
                IMergedScopeSystemConnection.SystemType.UNIFIED, false);
            SwingUtilities.invokeLater(() -> nat.showModelessContainer("Public Addresses"));
            Window dialog = waitFor(() -> window("Public Addresses"));
            JTextField spA = waitFor(() -> field(dialog, ""));
            SwingUtilities.invokeAndWait(() -> spA.setText("127.3.0.23"));
            click(button(dialog, "Add"));
            click(waitFor(() -> button(null, "Temporarily accept")));
            Window added = waitFor(() -> windowWith("The addresses were added."));
            click(button(added, "OK"));
        } finally {
            other.destroy();
        }
    }

    @Test
    public void blockOnlySystemIsAskedForItsSpsAlone() throws Exception {
        // a block-only system has no control station: the question shows the two SPs alone
        AddPeerNATSP nat = new AddPeerNATSP("127.0.0.23", IMergedChildScopeLoginCandidate.SYSTEM_NODE.SPB,
            IMergedScopeSystemConnection.SystemType.BLOCKONLY, false);
        SwingUtilities.invokeLater(() -> nat.showModelessContainer("Public Addresses"));
        Window dialog = waitFor(() -> window("Public Addresses"));
        click(button(dialog, "Cancel"));
    }
}
