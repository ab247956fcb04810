/*
 * Checks that the progress step runs its report items exactly once, however often it is refreshed.
 * The step's editor is shown and refreshed three times on the event thread, with a data model
 * whose only progress item counts its runs. Services the step needs when no system is connected
 * are registered as proxies.
 */
package com.emc.navisphere.service.SystemReports.wizard;

import static org.junit.Assert.assertEquals;

import com.emc.core.servicemgr.BareServiceManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.service.SystemReports.util.progressItems.ProgressItemTask;
import com.emc.services.scopeservice.IFxScopeService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The System Reports wizard's progress step runs the report items once, however often the step is
 * shown or refreshed.
 */
public class ProgressStepTest {

    @Test
    public void itemsRunOnceWhenTheStepIsShownAgain() throws Exception {
        BareServiceManager.ensure();
        // Registers a scope service only when none exists. It is a proxy whose getName answers the
        // service's name and whose other methods return null.
        if (FxServiceFactory.getService("ScopeService") == null) {
            // no system is connected: the wizard reads a saved capture
            FxServiceFactory.getInstance().addService((IFxScopeService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IFxScopeService.class}, (p, m, a) -> m.getName().equals("getName") ? "ScopeService" : null));
        }
        final AtomicInteger runs = new AtomicInteger();
        // Overrides the item list with one task that counts each process call and reports success.
        final SystemReportsWizardData data = new SystemReportsWizardData(null) {
            protected Collection<ProgressItemTask> getProgressItemModels() {
                Collection<ProgressItemTask> list = new ArrayList<ProgressItemTask>();
                list.add(new ProgressItemTask("report") {
                    public boolean process() {
                        runs.incrementAndGet();
                        return true;
                    }
                });
                return list;
            }
        };
        // Every navigator method returning boolean answers false, and every other method returns
        // null.
        data.setWizardNavigator((WizardNavigator) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {WizardNavigator.class}, (p, m, a) -> m.getReturnType() == boolean.class ? false : null));
        final ProgressStep step = new ProgressStep();
        step.setDataModel(data);
        // All on the event thread: the editor component is built first, then three refreshes
        // follow, and these must not start the items again.
        SwingUtilities.invokeAndWait(() -> {
            step.getEditorComponent();
            step.updateDisplay();
            step.updateDisplay();
            step.updateDisplay();
        });
        // Waits up to ten seconds (100 polls of 100 ms) for the first run, then one more second so
        // that a second run would have time to show.
        for (int i = 0; i < 100 && runs.get() == 0; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(1000);
        // Tears the step down on the event thread before the count is checked.
        SwingUtilities.invokeAndWait(step::onDestroy);
        assertEquals(1, runs.get());
    }
}
