/*
 * Builds the environment tab for a device, showing input power values for a cabinet or a battery
 * and inlet air temperatures for a cabinet only. The constructor reads the device type and wraps
 * the device as a battery or a cabinet, then makes a model from that wrapper. The grid sizes are
 * read from the models once in _setUpPanels, and _addValuesToPanels uses them again on each
 * rebuild. The Refresh button re-reads the models and rebuilds the grids. If neither wrapper can
 * be made, the panel stays empty and its help topic is null.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.manager.environment.EIRInletAirTemperatureModel;
import com.emc.navisphere.gui.plugins.manager.environment.EIRInputPowerModel;
import com.emc.navisphere.gui.wrappers.JEV_BatteryDevice;
import com.emc.navisphere.gui.wrappers.JEV_BatteryDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_CabinetFactory;
import com.emc.services.helpservice.IFxHasHelpSupport;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

public class DevicePropertiesEnvironmentPanel extends FxPanel implements IFxHasHelpSupport {
    protected DeviceProperties _parentDialog = null;
    /**
     * Non-null only for devices that are not of type 5 and that the cabinet factory can wrap; it
     * is also what enables the air temperature model and panel.
     */
    private JEV_Cabinet _enclosure = null;
    private JEV_BatteryDevice _battery = null;
    protected JNfxResourceManager _rscMgr = null;
    private IFxCoreLogger _logger = null;
    private FxPanel _inputPowerPanel = null, _airTempPanel = null, _buttonPanel = null, _mainPanel = null;
    private FxButton _refreshButton = null;
    private EIRInputPowerModel _powerModel = null;
    private EIRInletAirTemperatureModel _airTempModel = null;
    /**
     * Grid sizes, read from the models once in _setUpPanels; every later rebuild, including each
     * refresh, uses them.
     */
    private int _powerRow = 0, _powerColumn = 0, _airTempRow = 0, _airTempColumn = 0;
    private String _helpTopic;

    /**
     * Creates a new instance of class <code>DevicePropertiesEnvironmentPanel</code>.
     */
    public DevicePropertiesEnvironmentPanel(INaviObject selectedItem) {
        // Must come first, because the catch block below and the final else branch log through
        // _logger.
        _getLogger();
        _rscMgr = new JNfxResourceManager("DeviceProperties");
        // let's try to create cab or battery
        int devType = 0;
        try {
            devType = ((CIMObject) selectedItem).getIntProperty("DeviceType");
        }
        catch (Exception ee) {
            _logger.debug("Unable to get device type and so cannot show the environment information");
        }
        // Device type 5 only tries the battery wrapper; any other value, including the 0 left
        // after a failed read, tries the cabinet wrapper.
        if (devType == 5) {  // Battery Device
            _battery = JEV_BatteryDeviceFactory.Create(selectedItem);
        } else {
            _enclosure = JEV_CabinetFactory.Create(selectedItem);
        }
        if (_enclosure != null) {
            _powerModel = new EIRInputPowerModel(_enclosure);
            _airTempModel = new EIRInletAirTemperatureModel(_enclosure);
            _setUpPanels();
            _helpTopic = _rscMgr.getString("DEVICEPROPERTIES_ENVIRONMENT_HELP_ID");
        }
        else if (_battery != null) {
            _powerModel = new EIRInputPowerModel(_battery);
            _setUpPanels();
            _helpTopic = _rscMgr.getString("DEVICEPROPERTIES_ENVIRONMENT_HELP_ID");
        }
        else {
            _logger.debug("Did not get a cabinet and so cannot show the environment information");
        }
    }

    private void _getLogger() {
        if (_logger == null) {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        }
    }

    /**
     * Handles the action performed by the user
     */
    private void _onRefreshButton() {
        // The air temperature model exists only for cabinets, so it is refreshed only when
        // _enclosure is set; the panels are then rebuilt from the new values.
        _powerModel.refreshValues();
        if (_enclosure != null)
            _airTempModel.refreshValues();
        _addValuesToPanels();
    }

    /**
     * Adds the values from the environmental power model to the Env Power panel
     */
    private void _addValuesToPanels() {
        _inputPowerPanel.removeAll();
        // One extra row holds the status label after the values. For 3 rows and 2 columns the grid
        // is 4 by 2, with six value labels in row order and the status label in the seventh cell.
        GridLayout ipLayout = new GridLayout(_powerRow + 1, _powerColumn);
        _inputPowerPanel.setLayout(ipLayout);
        ArrayList valuesList = _powerModel.getValues();
        String value = null;
        // Reads exactly rows times columns entries from the model's list and casts each to String;
        // a shorter list would throw here.
        for (int i = 0; i < _powerRow * _powerColumn; i++) {
            JLabel lbl = new JLabel((String) valuesList.get(i));
            _inputPowerPanel.add(lbl);
        }
        JLabel statusLabel = new JLabel(_powerModel.getStatus());
        _inputPowerPanel.add(statusLabel);
        TitledBorder ipTitle = new TitledBorder(_rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_INPUTPOWER_TITLE"));
        _inputPowerPanel.setBorder(ipTitle);
        _inputPowerPanel.revalidate();
        _inputPowerPanel.repaint();
        // For a battery the air temperature panel is never filled, but it is still placed in the
        // layout as an empty panel.
        if (_enclosure != null) {
            _airTempPanel.removeAll();
            GridLayout atLayout = new GridLayout(_airTempRow + 1, _airTempColumn);
            _airTempPanel.setLayout(atLayout);
            valuesList = _airTempModel.getValues();
            for (int i = 0; i < _airTempRow * _airTempColumn; i++) {
                JLabel lbl = new JLabel((String) valuesList.get(i));
                _airTempPanel.add(lbl);
            }
            statusLabel = new JLabel(_airTempModel.getStatus());
            _airTempPanel.add(statusLabel);
            TitledBorder atTitle = new TitledBorder(_rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_AIRTEMP_TITLE"));
            _airTempPanel.setBorder(atTitle);
            _airTempPanel.revalidate();
            _airTempPanel.repaint();
        }
    }

    /**
     * Sets up main panel and adds the panels to the panel for "Env Power"
     * which includes the panels for Input Power, Air Temperature, etc...
     */
    private void _setUpPanels() {
        _inputPowerPanel = new FxPanel();
        _airTempPanel = new FxPanel();
        _mainPanel = new FxPanel();
        _buttonPanel = new FxPanel();
        BorderLayout buttonLayout = new BorderLayout();
        _buttonPanel.setLayout(buttonLayout);
        _refreshButton = new FxButton();
        _refreshButton.setText(_rscMgr.getString("DEVICEPROPERTIES_STR_REFRESH_BUTTON"));
        _refreshButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Runs the refresh only for events whose source is the Refresh button.
                if (ae.getSource() == _refreshButton)
                    _onRefreshButton();
            }
        });
        // These counts must be read before _addValuesToPanels, which sizes its grids from them.
        _powerRow = _powerModel.getNumberOfRows();
        _powerColumn = _powerModel.getNumberOfColumns();
        if (_enclosure != null) {
            _airTempRow = _airTempModel.getNumberOfRows();
            _airTempColumn = _airTempModel.getNumberOfColumns();
        }
        BorderLayout mainBorder = new BorderLayout();
        BorderLayout panelLayout = new BorderLayout();
        _mainPanel.setLayout(panelLayout);
        setLayout(mainBorder);
        _addValuesToPanels();
        setBorder(new TitledBorder(_rscMgr.getString("DEVICEPROPERTIES_STR_ENVIRONMENT_MAIN_TITLE")));
        // Power values go at the top of the inner panel and air temperatures at the bottom; the
        // Refresh button sits on the west side below them.
        _mainPanel.add(_inputPowerPanel, BorderLayout.NORTH);
        _mainPanel.add(_airTempPanel, BorderLayout.SOUTH);
        _buttonPanel.add(_refreshButton, BorderLayout.SOUTH);
        add(_mainPanel, BorderLayout.NORTH);
        add(_buttonPanel, BorderLayout.WEST);
    }

    public String getHelpTopic() {
        return _helpTopic;
    }
}
