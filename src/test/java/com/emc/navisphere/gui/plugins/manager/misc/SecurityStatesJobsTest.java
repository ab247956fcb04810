package com.emc.navisphere.gui.plugins.manager.misc;

import static com.emc.navisphere.gui.plugins.manager.misc.SystemJobsStandInTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The security jobs offered only in states of the system that the shipped data has not: against the
 * stand-in array with standin/security.xml (a system whose security is not yet initialized, opened
 * without a login).
 */
public class SecurityStatesJobsTest {

    @BeforeClass
    public static void open() throws Exception {
        SystemJobsStandInTest.logIn("127.0.0.23", 0, "stubs/src/main/resources/standin/security.xml", false);
    }

    @Test
    public void initializeSecurityMakesTheGlobalAdministrator() throws Exception {
        task("Initialize Security", "SETTINGS", "SECURITY");
        Window dialog = waitFor(() -> window("Create Global Administrator"));
        waitFor(() -> button(dialog, "OK"));
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : components(dialog)) {
                if (c instanceof JPasswordField) {
                    ((JPasswordField) c).setText("secret123");
                } else if (c instanceof JTextField && ((JTextField) c).isEditable()) {
                    ((JTextField) c).setText("sysadmin");
                }
            }
        });
        click(button(dialog, "OK"));
        Window confirm = waitFor(() -> windowWith("Do you want to add the following user? sysadmin"));
        click(button(confirm, "Yes"));
        assertNotNull(waitFor(() -> text(window("Initialize Security"), "Security is initialized: the global administrator sysadmin can log in.")));
        click(buttonIn("Initialize Security", "OK"));
        // logged in as the new administrator: the page, opened again, offers Log Out and no longer the job
        navigate("SETTINGS", "NETWORK");
        navigate("SETTINGS", "SECURITY");
        assertNotNull(waitFor(() -> SystemStatesJobsTest.item("Log Out") && !SystemStatesJobsTest.item("Initialize Security")));
    }
}
