/*
 * Shows the phone response settings as a tab. A PhonePanel sits in the center above the shared
 * button row, and this tab passes display, save, clear, dirty checks and response tests on to that
 * panel. Before each display and save it hands the panel the tab's current data model. The Clear
 * button starts disabled, turns on after a key press in any of six text fields, and turns off
 * again once the panel is cleared.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.template;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.plugins.eventmonitor.base.PhonePanel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class PhoneTab extends ResponseBaseTab
{
    PhonePanel _panelPhone = new PhonePanel();
    /**
     * Set on the first display so the six key listeners are attached once, however often the tab
     * is shown.
     */
    private boolean _bKeyListenersAdded = false;

    public PhoneTab(JNfxWizardData model) {
        try
        {
            this._model = model;
            this.setHelpID("EMC_PHONE_HOME_TAB_HELP");
            // The base layout runs first, so the button row is already in the south slot when the
            // local jbInit links it to this tab and configures its buttons.
            super.jbInit();
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    protected void jbInit() {
        this.createResponseTab(_panelPhone);
        this.setEnableDefaultMsgButton(false);
        this.setEnabledClearButton(false);
    }

    /**
     * called to show data in a selected tab
     */
    public void updateDisplay() {
        _panelPhone.setDataModel(this.getDataModel());
        _panelPhone.updateDisplay();

        if (_bKeyListenersAdded)
            return;
        _bKeyListenersAdded = true;

        _panelPhone.getJTextFieldTo().addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                PhoneTab.this.setEnabledClearButton(true);
            }
        });

        _panelPhone.getJTextFieldFrom().addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                PhoneTab.this.setEnabledClearButton(true);
            }
        });

        _panelPhone.getJTextFieldCC().addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                PhoneTab.this.setEnabledClearButton(true);
            }
        });

        _panelPhone.getJTextFieldSiteID().addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                PhoneTab.this.setEnabledClearButton(true);
            }
        });

        _panelPhone.getJTextFieldServer().addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                PhoneTab.this.setEnabledClearButton(true);
            }
        });
        _panelPhone.getJTextFieldSerial().addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                PhoneTab.this.setEnabledClearButton(true);
            }
        });
    }


    /**
     * called to save information to data model
     */
    public void updateDataModel() {
        _panelPhone.setDataModel(this.getDataModel());
        _panelPhone.updateDataModel(false);

        // The selected state and error are read from the panel after it has written to the model;
        // when the tab is not selected the previous error message is left as it was.
        _bSelected = _panelPhone.isSelected();
        if(_bSelected)
            _strErrorMsg = _panelPhone.getError();
    }

    public void useDefaultMessage()
    {
    }

    public void clearControls() {
        _panelPhone.clearControls();
        // With nothing left to clear, the button stays off until the next key press in one of the
        // fields.
        setEnabledClearButton(false);
    }

    public void setParentToResponsePanel()
    {
        // The container is null until setTabContainer has been called on this tab.
        _panelPhone.setParent(super.getTabContainer());
    }

    public boolean isPageDirty(){
        return _panelPhone.isPageDirty();
    }

    public void testResponse(String host)
    {
        _panelPhone.performResponseTest(host);
    }
}
