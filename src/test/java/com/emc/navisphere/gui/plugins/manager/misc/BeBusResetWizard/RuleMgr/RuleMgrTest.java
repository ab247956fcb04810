package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard.RuleMgr;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;

/** The rule manager of the back-end bus reset wizard while one rule is still running. */
public class RuleMgrTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aRunKeepsItsSubsystemAndStaysRunningAfterAStopUntilItsRuleEnds() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        IRule rule = (IRule) Proxy.newProxyInstance(IRule.class.getClassLoader(), new Class<?>[] { IRule.class }, (p, m, a) -> {
            if (m.getName().equals("runRule")) {
                started.countDown();
                release.await(10, TimeUnit.SECONDS);
                return IRule.PASSED;
            }
            return m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? Integer.valueOf(0) : null;
        });
        RuleMgr mgr = new RuleMgr(null);
        Field rules = RuleMgr.class.getDeclaredField("_rules");
        rules.setAccessible(true);
        ((Vector<IRule>) rules.get(mgr)).add(rule);
        JEV_SPSubsystem first = new JEV_SPSubsystem(null);
        try {
            mgr.runAllRules(first);
            assertTrue(started.await(5, TimeUnit.SECONDS));
            // a second run asked for while the first runs is ignored, its subsystem too
            mgr.runAllRules(new JEV_SPSubsystem(null));
            assertSame(first, mgr.getSubsystem());
            // the wizard closed: the rule still runs, so the run is not over
            mgr.stopAllRules();
            Thread.sleep(2500);
            assertTrue(mgr.getIsRunning());
        } finally {
            release.countDown();
        }
        long end = System.currentTimeMillis() + 5000;
        while (mgr.getIsRunning() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertFalse(mgr.getIsRunning());
    }
}
