/*
 * Covers two iSCSI helpers. getUserAccounts given no system must return an empty collection.
 * Portal creation is also run through a real ISCSIPanel: its connection feature is swapped for one
 * whose createPortal always succeeds, and its private members are reached by reflection.
 */
package com.emc.navisphere.gui.plugins.iscsi;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.emc.navisphere.gui.plugins.iscsi.ports.iscsiproperties.ISCSIDialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.iscsiproperties.ISCSIPanel;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;

public class IscsiHelperTest {

    @Test
    public void userAccountsOfUnresolvedSystemAreEmpty() {
        // Calling isEmpty also shows the result is not null.
        assertTrue(IscsiHelper.getUserAccounts(null).isEmpty());
    }

    @Test
    public void portalCreatedWithoutMtuListIsReportedCreated() throws Exception {
        // MTU supported, but the array listed no MTU sizes; the array creates the portal
        JNaviConnection_Feature feature = new JNaviConnection_Feature(null) {
            // Ignores every argument and returns an error object whose success() is true, so the
            // panel's own handling of the result is what gets tested.
            public JNavi_Error createPortal(long portID, long port, String ip, String mask, String gateway,
                    boolean auth, String alias, long speed, long mtu) {
                return new JNavi_Error(null, false) {
                    public boolean success() {
                        return true;
                    }
                };
            }
        };
        // A one-slot array, because the lambda passed to invokeAndWait cannot assign a local
        // variable.
        Object[] created = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                ISCSIPanel panel = new ISCSIPanel(new ISCSIDialog(false, false, true));
                // Replaces the panel's feature before any method that talks to the array is
                // called.
                field("_connectionFeature").set(panel, feature);
                ((JTextField) field("_tcpipPortText").get(panel)).setText("3260");
                // Filled first, so portal creation meets the empty MTU list rather than an unset
                // combo box.
                method("_populateMTUComboBox").invoke(panel);
                created[0] = method("_createNetworkPortal").invoke(panel);
            } catch (ReflectiveOperationException e) {
                // The Runnable cannot throw checked exceptions, so reflection failures are
                // rethrown unchecked and fail the test.
                throw new IllegalStateException(e);
            }
        });
        // Boolean.TRUE.equals is false for null or a non-Boolean result, so only a true return
        // passes.
        assertTrue(Boolean.TRUE.equals(created[0]));
    }

    private static Field field(String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at fields declared on ISCSIPanel itself, not inherited ones.
        // setAccessible lets private ones be read and set.
        Field f = ISCSIPanel.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static Method method(String name) throws ReflectiveOperationException {
        // Without parameter types, only a no-argument method of that name is found.
        Method m = ISCSIPanel.class.getDeclaredMethod(name);
        m.setAccessible(true);
        return m;
    }
}
