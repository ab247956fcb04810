package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.manager.misc.SPActions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JButton;

/**
 * Wraps one navi object and its view-events button. Builders order by suffix letter, so a sorted
 * list runs from A to G with an unsuffixed one first.
 */
public class EventButtonBuilder implements Comparable<EventButtonBuilder> {

    /**
     * The object that is backing this button; passed to the event action.
     */
    private final INaviObject[] _naviObjects;

    /**
     * The device suffix: '' = empty string or a letter A-G.
     */
    private final String _deviceSuffix;

    /**
     * The button that is used to view events from the SP's event log.
     */
    private final JButton _button;

    /**
     * Create the button that can be used to execute a "view event logs" action.
     * 
     * @param naviObject The navi object to use for the event action
     * @param resourceManager The local resource manager
     */
    public EventButtonBuilder(INaviObject naviObject, JNfxResourceManager resourceManager) {
        _naviObjects = new INaviObject[] { naviObject };

        // stays 0 when the property can't be read
        int deviceSuffix = 0;

        // Any API failure leaves the code at 0, which maps to no letter, so the button is still
        // built.
        try {
            deviceSuffix = naviObject.getPropertyByName("DeviceSuffix").getValue().getAsInt();
        } catch (NaviAPIException e) {
            // ignored and set to 0
        }

        _deviceSuffix = getDeviceSuffixLetter(deviceSuffix);

        // The suffix fills the first argument of the resource pattern and may be empty.
        String programName = MessageFormat.format(resourceManager.getString("SP_EVENT_BUTTON_NAME"), _deviceSuffix);
        _button = new JButton(programName);

        // listen for the button to be pushed to run the action
        _button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A new action handler is created on each click and given the stored object array.
                SPActions actions = new SPActions();
                actions.actionPerformed("", "MGR_SP_VIEW_EVENTS", 0, null, false, _naviObjects);
            }
        });
    }

    /**
     * Get the button instance.
     * @return Never <code>null</code>.
     */
    public JButton getButton() {
        return _button;
    }

    /**
     * Get the <tt>String</tt> version of the DeviceSuffix, which is either a letter or an empty <tt>String</tt>.
     * 
     * @param deviceSuffix The device suffix to parse.
     * @return '' = empty string for unknown values, or a letter A-G
     */
    private static String getDeviceSuffixLetter(int deviceSuffix) {
        String letterSuffix = "";
        
        // Only these seven codes have a letter. Every other value, including the fallback 0,
        // yields an empty string.
        switch (deviceSuffix) {
            case 0x01: letterSuffix = "A"; break;
            case 0x02: letterSuffix = "B"; break;
            case 0x03: letterSuffix = "C"; break;
            case 0x80: letterSuffix = "D"; break;
            case 0x81: letterSuffix = "E"; break;
            case 0x82: letterSuffix = "F"; break;
            case 0x83: letterSuffix = "G"; break;
        }
        
        return letterSuffix;
    }

    /**
     * Sort button builders by {@link #_deviceSuffix}.
     */
    public int compareTo(EventButtonBuilder other) {
        // Plain string order: the empty suffix sorts before A, and two builders with the same
        // letter compare equal.
        return _deviceSuffix.compareTo(other._deviceSuffix);
    }
}
