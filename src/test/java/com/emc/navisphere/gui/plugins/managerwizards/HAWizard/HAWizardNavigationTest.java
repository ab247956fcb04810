/*
 * Opens the High Availability wizard with fresh HAWizardData and checks its navigation: Next goes
 * from welcome to selectStorageSystem, and Back returns to welcome. It then presses Cancel and
 * answers Yes on the confirmation. startServices must run first, because it creates the service
 * factory and registers the thread pool, message, mode and window services that the wizard relies
 * on. The helpers read wizard state and press buttons on the Swing event thread, while the test
 * thread polls with sleeps between checks.
 */
package com.emc.navisphere.gui.plugins.managerwizards.HAWizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.services.messageservice.FxMessageService;
import com.emc.core.services.threadservice.FxCoreThreadPool;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.ButtonNavigator;
import com.emc.services.modeservice.FxModeService;
import com.emc.services.windowservice.FxWindowService;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The High Availability wizard, opened from its script, pages forward and back with the navigator's
 * Next and Back buttons and closes with Cancel (confirmed with Yes). Needs a display, e.g. Xvfb.
 */
public class HAWizardNavigationTest {

    @BeforeClass
    public static void startServices() {
        // The factory is created only when none exists yet, for example when another test in the
        // same JVM has already made one.
        if (FxServiceFactory.getInstance() == null) {
            FxServiceFactory.createInstance(new IFxApplicationRoot() {
                public URL getCodeBase() {
                    try {
                        // The code base is the working directory. A malformed URL is rethrown
                        // unchecked because getCodeBase declares no exceptions.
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
        mgr.addService(new FxCoreThreadPool());
        mgr.addService(new FxMessageService("MessageService"));
        mgr.addService(new FxModeService());
        mgr.addService(new FxWindowService());
    }

    private static String currentStep(final HAWizard wizard) throws Exception {
        final String[] id = new String[1];
        // The step is read on the event thread, and the one-element array carries the value out of
        // the lambda.
        SwingUtilities.invokeAndWait(() -> id[0] = wizard.getCurrentStep().getID());
        return id[0];
    }

    // a step may load in the background and enable the buttons when done
    private static void click(final JButton button) throws Exception {
        // Polls up to 100 × 100 ms, or 10 seconds, for the button to become enabled before failing
        // with its text in the message.
        for (int i = 0; i < 100 && !button.isEnabled(); i++) {
            Thread.sleep(100);
        }
        assertTrue(button.getText() + " disabled", button.isEnabled());
        SwingUtilities.invokeAndWait(() -> button.doClick());
    }

    // the first option button, skipping the arrow buttons of scroll bars
    private static JButton firstButton(Container c) {
        for (Component child : c.getComponents()) {
            // Scroll bars are skipped because their arrow buttons are JButtons and would be found
            // before the dialog's own buttons.
            if (child instanceof JScrollBar) {
                continue;
            }
            if (child instanceof JButton) {
                return (JButton) child;
            }
            if (child instanceof Container) {
                JButton b = firstButton((Container) child);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    public void nextBackCancel() throws Exception {
        final HAWizard[] wizard = new HAWizard[1];
        SwingUtilities.invokeAndWait(() -> {
            wizard[0] = new HAWizard(new HAWizardData());
            try {
                wizard[0].showModelessWindow(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        Window window = SwingUtilities.getWindowAncestor(wizard[0]);
        assertNotNull("wizard not shown", window);
        assertEquals("welcome", currentStep(wizard[0]));

        ButtonNavigator nav = (ButtonNavigator) wizard[0].getWizardNavigator();
        // Back must be disabled on the first step.
        assertFalse(nav.getBackEnabled());

        click(nav.getNextButton());
        assertEquals("selectStorageSystem", currentStep(wizard[0]));

        click(nav.getBackButton());
        assertEquals("welcome", currentStep(wizard[0]));

        // Cancel asks for confirmation in a modal box; its first button is Yes
        SwingUtilities.invokeLater(() -> nav.getCancelButton().doClick());
        JButton yes = null;
        // Polls up to 50 × 200 ms, or 10 seconds, for a showing modal dialog other than the
        // wizard's window. A later match in the same pass replaces an earlier one.
        for (int i = 0; i < 50 && yes == null; i++) {
            Thread.sleep(200);
            for (Window w : Window.getWindows()) {
                if (w != window && w instanceof Dialog && ((Dialog) w).isModal() && w.isShowing()) {
                    yes = firstButton(w);
                }
            }
        }
        assertNotNull("no cancel confirmation", yes);
        final JButton yesButton = yes;
        SwingUtilities.invokeAndWait(() -> yesButton.doClick());
        // Waits up to 50 × 100 ms, or 5 seconds, for the wizard window to stop being displayable,
        // which is what disposing it does.
        for (int i = 0; i < 50 && window.isDisplayable(); i++) {
            Thread.sleep(100);
        }
        assertFalse("wizard still open", window.isDisplayable());
    }
}
