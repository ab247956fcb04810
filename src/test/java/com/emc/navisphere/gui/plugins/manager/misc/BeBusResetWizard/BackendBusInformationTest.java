/*
 * Checks which properties BackendBusInformation reads from a cabinet when it registers a change
 * observer on it. The cabinet is a dynamic proxy INaviObject that answers classIsA with true only
 * for EV_Cabinet and records every name passed to getPropertyByName. The private observer manager
 * field and the registration method are reached through reflection.
 */
package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;

/** The change observers the back-end bus information puts on the objects it reads. */
public class BackendBusInformationTest {

    @Test
    public void aCabinetIsObservedWithTheCabinetsProperties() throws Exception {
        List<String> asked = new ArrayList<String>();
        INaviObject cabinet = (INaviObject) Proxy.newProxyInstance(INaviObject.class.getClassLoader(),
            new Class<?>[] { INaviObject.class }, (p, m, a) -> {
                if (m.getName().equals("classIsA")) {
                    return "EV_Cabinet".equals(a[0]);
                }
                if (m.getName().equals("getPropertyByName")) {
                    asked.add((String) a[0]);
                }
                // Every other call, including getPropertyByName, returns null to the code under
                // test.
                return null;
            });
        BackendBusInformation info = new BackendBusInformation(null);
        Field manager = BackendBusInformation.class.getDeclaredField("_observerManager");
        manager.setAccessible(true);
        manager.set(info, new ObserverManager());
        Method register = BackendBusInformation.class.getDeclaredMethod("_registerChangeObserver", INaviObject.class);
        register.setAccessible(true);
        register.invoke(info, cabinet);
        // The list comparison also checks order and count, so a repeated or reordered property
        // request fails.
        assertEquals(Arrays.asList(BackendBusWizardHelper.CABINET_PROPERTIES), asked);
    }
}
