/*
 * Shows a properties dialog for one storage device, with a properties tab and, for enclosures or
 * batteries that qualify, an environment tab. The constructor builds the tabs and fills the
 * properties panel once. onRequestData fills it again and registers a network observer on five
 * state flags. Each notification through update repopulates the panel, until onOk or unInitialize
 * deregisters the observer. The help button asks the selected tab for its help topic.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxTabbedPane;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.guitoolkit.view.IFxView;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_BatteryDevice;
import com.emc.navisphere.gui.wrappers.JEV_BatteryDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_CabinetFactory;
import com.emc.services.helpservice.IFxHasHelpSupport;
import com.emc.services.helpservice.IFxHelpService;

import java.awt.BorderLayout;

public class DeviceProperties extends FxDialogView implements INaviObserver {
    public static final int PROPERTIES_DEVICE_ENCLOSURE = 900;
    public static final int PROPERTIES_DEVICE_BEPORT = 901;
    public static final int PROPERTIES_DEVICE_INVALID = 12;

    /**
     * The device shown; update replaces it with the object from each notification.
     */
    private INaviObject _device = null;
    /**
     * The observer registered in onRequestData; unInitialize uses a non-null value to know there
     * is something to deregister.
     */
    private CIMObserverProperty _obsStateChange = null;
    private DevicePropertiesPanel _propertiesPanel = null;
    private DevicePropertiesEnvironmentPanel _environmentPanel = null;
    private FxTabbedPane _mainPanel = null;
    private String _title = "";

    private JNfxResourceManager _rscMgr;
    private IFxCoreLogger _logger = null;


    public DeviceProperties(INaviObject device) {
        this(device, PROPERTIES_DEVICE_INVALID);
    }


    /**
     * Field initializers run before this body, so _logger is always null here and _deviceType is
     * set before jbInit and showDialogButtons read it.
     */
    public DeviceProperties(INaviObject device, int deviceType) {
        if (_logger == null) {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        }
        _rscMgr = new JNfxResourceManager("DeviceProperties");
        _device = device;
        _deviceType = deviceType;
        _mainPanel = new FxTabbedPane();
        // This mask is set again by showDialogButtons, so the final mask depends only on
        // deviceType.
        getButtonPanel().setButtonMask(9);
        jbInit(deviceType);
        showDialogButtons(_deviceType);
    }

    public void showDialogButtons(int deviceType) {
        // Only the enclosure type keeps mask 9; every other type, including the default
        // PROPERTIES_DEVICE_INVALID, gets mask 1.
        if (deviceType == this.PROPERTIES_DEVICE_ENCLOSURE)
            getButtonPanel().setButtonMask(9);
        else
            getButtonPanel().setButtonMask(1);

    }

    /**
     * Deregisters the observer that onRequestData registered, then returns true.
     */
    public boolean onOk() {
        _deregisterObserver();
        return true;
    }

    public void onRequestData() {
        // Fills the panel again after construction, then starts listening so later state changes
        // repopulate it through update.
        _propertiesPanel.populate(_device);
        _registerObserver();
    }

    private void jbInit(int deviceType) {
        _propertiesPanel = new DevicePropertiesPanel(this);
        _propertiesPanel.setDeviceType(deviceType);
        // Refreshes the device properties before the first populate, so the panel starts from
        // current values rather than cached ones.
        if (_device != null)
            _device.refreshProperties(null);
        _propertiesPanel.populate(_device);
        _mainPanel.addTab(_rscMgr.getString("DEVICEPROPERTIES_STR_PROP_TAB"), (IFxView) _propertiesPanel);

        // The enclosure environment tab needs both the enclosure type and a cabinet wrapper;
        // without a cabinet the dialog has only the properties tab.
        if ((deviceType == PROPERTIES_DEVICE_ENCLOSURE) && (JEV_CabinetFactory.Create(_device) != null)) {
            _environmentPanel = new DevicePropertiesEnvironmentPanel(_device);
            _mainPanel.addTab(_rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_TAB"), (IFxView) _environmentPanel);
        }
        int devType = 0;
        try {
            // If _device is null or not a CIMObject, the exception is logged and devType stays 0,
            // so no battery tab is added.
            devType = ((CIMObject) _device).getIntProperty("DeviceType");
        }
        catch (Exception ee) {
            _logger.exception(ee);
        }

        if (devType == 5) {  // 5 = Battery
            JEV_BatteryDevice battdevice = JEV_BatteryDeviceFactory.Create(_device);
            if (battdevice != null) {
                try {
                    // This is a battery; add the environment panel unless the input power status is 2
                    if (battdevice.EIInputPowerStatus() != 2) {
                        _environmentPanel = new DevicePropertiesEnvironmentPanel(_device);
                        _mainPanel.addTab(_rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_TAB"), (IFxView) _environmentPanel);
                    }
                }
                catch (Exception ee) {
                    _logger.exception(ee);
                }
            }
        }
        setContentPanel(_mainPanel);
    }

    /**
     * Ignores the error property and repopulates from the notified object, which also becomes the
     * device for later deregistration.
     */
    public void update(INaviObject object, INaviObject navicontrol, CIMObserverProperty errorProperty) {
        _device = object;
        _propertiesPanel.populate(object);
    }

    private void _registerObserver() {
        if (_device != null) {
            INaviProperty isFaulted = _device.getPropertyByName("IsFaulted");
            INaviProperty isTransitioning = _device.getPropertyByName("IsTransitioning");
            INaviProperty isEmpty = _device.getPropertyByName("IsEmpty");
            INaviProperty isNotReady = _device.getPropertyByName("IsNotReady");
            INaviProperty isTesting = _device.getPropertyByName("IsTesting");
            // Order matters to no code shown; the observer simply receives all five properties as
            // one set.
            INaviProperty[] properties = new INaviProperty[5];
            properties[0] = isFaulted;
            properties[1] = isTransitioning;
            properties[2] = isEmpty;
            properties[3] = isNotReady;
            properties[4] = isTesting;
            _obsStateChange = new CIMObserverProperty(1, properties, null, this);
            _device.registerNetworkObserver(_obsStateChange);
        }
    }

    @Override
    public void unInitialize() {
        // Deregisters only if onRequestData ran, then drops every panel reference so the dialog
        // can no longer be used.
        if (_obsStateChange != null) {
            _deregisterObserver();
            _obsStateChange = null;
        }
        setBorder(null);
        setContentPanel(null);
        _propertiesPanel = null;
        _environmentPanel = null;
        _mainPanel = null;
        _buttonPanel = null;
    }

    private void _deregisterObserver() {
        if (null != _device) {
            _device.deregisterNetworkObserver(_obsStateChange);
        }
    }

    /**
     * Sets title for the dialog.
     *
     * @param title value to set for title
     */
    public void setTitle(String title) {
        _title = title;
    }

    /**
     * Gets title for the dialog.
     *
     * @return title value of title
     */
    public String getTitle() {
        return _title;
    }

    public void onHelpButton() {
        String helpTopic = null;
        // The properties or environment panel provides the topic only if it implements
        // IFxHasHelpSupport; otherwise the topic stays null.
        if (_mainPanel.getSelectedComponent() instanceof IFxHasHelpSupport) {
            helpTopic = ((IFxHasHelpSupport) _mainPanel.getSelectedComponent()).getHelpTopic();
        } else {
            helpTopic = null;
        }

        // With no topic, an error is logged and no help is shown.
        if (helpTopic == null) {
            FxCoreLogManager.getCoreLogger(this).error("help topic isn't set.");
            return;
        }

        // If the help service cannot be found, nothing is shown and nothing is logged.
        IFxHelpService hHelpService = (IFxHelpService) FxServiceFactory.getService("HelpService");
        if (hHelpService != null) {
            hHelpService.showHelpForTopic(helpTopic);
        }
    }


    BorderLayout borderLayout1 = new BorderLayout();
    private int _deviceType = 0;
}
