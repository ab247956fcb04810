/*
 * Drives the readiness wizard from the test thread: services are registered once per class, and
 * the wizard is built and shown on the event thread. Each step's controls are found by searching
 * the component tree and polling until they appear. The test picks the saved capture from the test
 * resources, chooses the offline option, goes to the option step, and picks the block-to-unified
 * path. It then reads the two rule rows and the summary label of the check step. Finally it clicks
 * Finish and checks that no extra report appears in the save folder.
 */
package com.emc.navisphere.service.urc.gui.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.services.messageservice.FxMessageService;
import com.emc.core.services.threadservice.FxCoreThreadPool;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.ButtonNavigator;
import com.emc.navisphere.service.SystemReports.util.filebrowse.BrowsePanel;
import com.emc.navisphere.service.urc.gui.utils.URCEngineService;
import com.emc.services.modeservice.FxModeService;
import com.emc.services.versionservice.FxVersionService;
import com.emc.services.windowservice.FxWindowService;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The readiness wizard on a saved capture: the welcome step takes the file, the option step lists
 * the capture's upgrade path, and the check step shows the rules' results. Needs a display.
 */
public class URCWizardOfflineTest {

    @BeforeClass
    public static void startServices() {
        // A service factory is created only if none exists; its application root gives the current
        // folder as code base, empty properties, and no-op restart and shutdown.
        if (FxServiceFactory.getInstance() == null) {
            FxServiceFactory.createInstance(new IFxApplicationRoot() {
                public URL getCodeBase() {
                    try {
                        return new File(".").toURI().toURL();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
                public void restartFramework() { }
                public Map<String, String> getProperties() { return new HashMap<String, String>(); }
                public void applicationShutdown() { }
            });
        }
        IFxServiceManager mgr = FxServiceFactory.getInstance();
        // These services are added each time this method runs, which is once for the class, before
        // any wizard is built.
        mgr.addService(new FxCoreThreadPool());
        mgr.addService(new FxMessageService("MessageService"));
        mgr.addService(new FxModeService());
        mgr.addService(new FxWindowService());
        mgr.addService(new FxVersionService());
        mgr.addService(new URCEngineService());
    }

    @Test
    public void savedCaptureChecked() throws Exception {
        // The capture is read from the class path and turned into a File, so the resource must be
        // a plain file; a URI inside a jar is not hierarchical and new File would throw.
        File capture = new File(getClass().getResource("/urc/capture_urc.xml").toURI());
        final URCWizard[] wizard = new URCWizard[1];
        // The wizard data is built with null and later supplies the save folder used by the final
        // check.
        URCWizardData data = new URCWizardData(null);
        SwingUtilities.invokeAndWait(() -> {
            wizard[0] = new URCWizard(data);
            try {
                wizard[0].showModelessWindow(null, null, false);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The navigator is cast to ButtonNavigator to reach its Next and Finish buttons.
        ButtonNavigator nav = (ButtonNavigator) wizard[0].getWizardNavigator();

        // Each control is polled for through _waitFor, because a step's components may not exist
        // yet when the previous action returns.
        BrowsePanel browse = _waitFor(() -> _find(wizard[0], BrowsePanel.class).stream().findFirst().orElse(null));
        JRadioButton offline = _waitFor(() -> _radio(wizard[0], "saved configuration"));
        // The file is set and the offline choice clicked in one event-thread task, before Next is
        // pressed.
        SwingUtilities.invokeAndWait(() -> {
            browse.setSelectedFile(capture);
            offline.doClick();
        });
        _click(nav.getNextButton());

        JRadioButton option = _waitFor(() -> _radio(wizard[0], "Block to unified"));
        SwingUtilities.invokeAndWait(option::doClick);
        _click(nav.getNextButton());

        // Only a showing table with exactly two rows counts, which skips hidden tables from other
        // steps and a table still being filled.
        JTable results = _waitFor(() -> _find(wizard[0], JTable.class).stream()
            .filter(t -> t.isShowing() && t.getRowCount() == 2).findFirst().orElse(null));
        Map<String, String> byRule = new HashMap<String, String>();
        for (int row = 0; row < 2; row++) {
            // Column 0 is the rule name and column 1 its result; keying by name makes the row
            // order irrelevant.
            byRule.put(String.valueOf(results.getValueAt(row, 0)), String.valueOf(results.getValueAt(row, 1)));
        }
        assertTrue(byRule.toString(), byRule.get("Vault drives").contains("Cannot be upgraded"));
        assertTrue(byRule.toString(), byRule.get("J-class drives").contains("No action needed"));
        // With one rule failing and one passing, the summary must read 1 of 2.
        assertNotNull(_waitFor(() -> _find(wizard[0], JLabel.class).stream()
            .filter(l -> "1 of 2 rules passed.".equals(l.getText())).findFirst().orElse(null)));
        // Finish closes the wizard without running the rules again: the folder keeps one report
        String[] reports = new File(data.getSaveToDirectory()).list();
        _click(nav.getFinishButton());
        // Waits 5 s, long enough for a report written after Finish to appear in the folder.
        Thread.sleep(5000);
        assertEquals(reports.length, new File(data.getSaveToDirectory()).list().length);
    }

    /**
     * Returns the first radio button whose text contains the fragment, or null, so that _waitFor
     * keeps polling.
     */
    private static JRadioButton _radio(Container c, String text) {
        return _find(c, JRadioButton.class).stream().filter(b -> b.getText().contains(text)).findFirst().orElse(null);
    }

    /**
     * Collects every component of the given type at any depth, each parent before its children;
     * the result may be empty but is never null.
     */
    private static <T> List<T> _find(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(_find((Container) child, type));
            }
        }
        return found;
    }

    private static void _click(JButton button) throws Exception {
        // Waits up to 150 × 100 ms, about 15 s, for the button to become enabled, then asserts
        // that it is; the click itself runs on the event thread.
        for (int i = 0; i < 150 && !button.isEnabled(); i++) {
            Thread.sleep(100);
        }
        assertTrue(button.getText() + " disabled", button.isEnabled());
        SwingUtilities.invokeAndWait(button::doClick);
    }

    /**
     * Evaluates the condition on the event thread up to 300 times, 100 ms apart, about 30 s; an
     * exception counts as not yet met, and the first non-null value is returned.
     */
    private static <T> T _waitFor(Callable<T> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            final Object[] value = new Object[1];
            SwingUtilities.invokeAndWait(() -> {
                try {
                    value[0] = condition.call();
                } catch (Exception e) {
                    value[0] = null;
                }
            });
            if (value[0] != null) {
                @SuppressWarnings("unchecked")
                T t = (T) value[0];
                return t;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("condition not met in 30 s");
    }
}
