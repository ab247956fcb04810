/*
 * Shows the SNMP response settings as a tab built the same way as the phone tab. An SnmpPanel sits
 * in the center above the shared button row, and display, save, clear, dirty checks and tests are
 * passed on to that panel with the tab's current data model.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.template;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.plugins.eventmonitor.base.SnmpPanel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class SnmpTab extends ResponseBaseTab
{

    SnmpPanel _panelSnmp = new SnmpPanel();

    private boolean _bKeyListenersAdded = false;

    public SnmpTab(JNfxWizardData model)
    {
        try
        {
            this._model = model;
            this.setHelpID("SNMP_TAB_HELP");
            super.jbInit();
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    protected void jbInit()
    {
        this.createResponseTab(_panelSnmp);
        // This tab hides the default message button rather than disabling it, and the Clear prompt
        // in ResponseButtonPanel also leaves out the default message note for SnmpTab.
        this.setVisibleDefaultMsgButton(false);
        this.setEnabledClearButton(false);
    }

    public void updateDisplay()
    {
        // Each display first marks the tab as not selected; only updateDataModel sets the flag
        // again, from the panel.
        _bSelected = false;
        _panelSnmp.setDataModel(this.getDataModel());
        _panelSnmp.updateDisplay();

        if (!_bKeyListenersAdded)
        {
            // Set before attaching, so the host and community fields get one listener each however
            // many times the tab is displayed.
            _bKeyListenersAdded = true;
            _panelSnmp.getJTextFieldHost().addKeyListener(new KeyAdapter()
            {
                public void keyPressed(KeyEvent e)
                {
                    SnmpTab.this.setEnabledClearButton(true);
                }
            });
            _panelSnmp.getJTextFieldCommunity().addKeyListener(new KeyAdapter()
            {
                public void keyPressed(KeyEvent e)
                {
                    SnmpTab.this.setEnabledClearButton(true);
                }
            });
        }
    }

    public void updateDataModel()
    {
        _panelSnmp.setDataModel(this.getDataModel());
        _panelSnmp.updateDataModel(false);

        _bSelected = _panelSnmp.isSelected();
        if(_bSelected)
            _strErrorMsg = _panelSnmp.getError();
    }

    public void useDefaultMessage()
    {
    }

    public boolean isPageDirty(){
        return _panelSnmp.isPageDirty();
    }

    public void clearControls()
    {
        _panelSnmp.clearControls();
        setEnabledClearButton(false);
    }

    public void setParentToResponsePanel()
    {
        _panelSnmp.setParent(super.getTabContainer());
    }

    public void testResponse(String host)
    {
       _panelSnmp.performResponseTest(host);
    }
}
