/*
 * Starts the program without a connection and checks its main window, selected scope, home section
 * and status bar.
 */
package com.emc.core.main;

import static org.junit.Assert.*;

import java.awt.Container;
import java.nio.file.Files;

import org.junit.Test;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.services.applayout.FxDefaultLayoutService;

/** The framework program reads its service_def files and opens its main window without a connection. */
public class FxSwingApplicationStartTest {
    @Test
    public void mainWindowShowsWithoutConnection() throws Exception {
        // A temporary home keeps the program's per-user files apart from the real user's.
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        FxSwingApplication.main(new String[] { "-PconnectionRequired=false" });
        Container frame = ((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer();
        FxDefaultLayoutService layout = (FxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
        // Polls up to 300 times, 100 ms apart (about 30 s), until all three conditions hold; the
        // asserts after the loop then name whichever one never did.
        for (int i = 0; i < 300 && !(frame.isShowing() && layout.getSelectedScope() != null
                && layout.getSectionPanel().findSectionByKey("NST_HOME_SECTION") != null); i++) {
            Thread.sleep(100);
        }
        assertTrue(frame.isShowing());
        assertEquals("NST_HIDDEN_SCOPE", layout.getSelectedScope().getScopeUniqueID());
        assertNotNull(layout.getSectionPanel().findSectionByKey("NST_HOME_SECTION"));
        assertNotNull(layout.getStatusBar());
    }
}
