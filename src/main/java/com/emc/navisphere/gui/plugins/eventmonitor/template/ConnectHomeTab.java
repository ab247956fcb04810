/*
 * Builds a response tab around a connect-home panel and hands the tab's lifecycle calls to that
 * single panel. The constructor stores the wizard data before initializing, because jbInit casts
 * that model to EmTemplateData to choose the panel type. The display, save, clear, dirty-check and
 * test calls all go to the same panel instance. Before display and save calls, the panel's data
 * model is refreshed.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.template;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.plugins.eventmonitor.base.ConnectHomePanel;
import com.emc.navisphere.gui.plugins.eventmonitor.base.NewConnectHomePanel;

public class ConnectHomeTab
    extends ResponseBaseTab {

    ConnectHomePanel _panelConnectHome = null;

    public ConnectHomeTab(JNfxWizardData data) {
	try {
	    _model = data;
	    setHelpID("EMC_CONNECT_HOME_TAB_HELP");

	    // Be sure to call super.jbInit2() to initialize controls
	    // of super class
	    super.jbInit2();
	    // Runs after _model is set and after super.jbInit2, since jbInit reads the model to pick
	    // the panel type.
	    jbInit();
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    protected void jbInit() {
	EmTemplateData model = (EmTemplateData) _model;
	// The null guard means a later jbInit call, for example from getEditorComponent, reuses the
	// panel already built, so the panel type is fixed by the first call.
	if (_panelConnectHome == null) {

	    if ( model.profileContainsPre17()) {
		// allocate old ConnectHome panel, with its display disabled,
		// when the profile contains pre-17 systems
		_panelConnectHome = new ConnectHomePanel();
		_panelConnectHome.disableDisplay();

	    } else {
		_panelConnectHome = new NewConnectHomePanel();
	    }
	}

	createResponseTab(_panelConnectHome);
    }

    public void updateDisplay() {
	_panelConnectHome.setDataModel(getDataModel());
	_panelConnectHome.updateDisplay();
    }

    /**
     * Copies the panel's state into the model and records whether the response is selected. The
     * error text is taken from the panel only when it is selected; otherwise _strErrorMsg keeps
     * its previous value.
     */
    public void updateDataModel() {
	_panelConnectHome.setDataModel(getDataModel());
	_panelConnectHome.updateDataModel(false);

	_bSelected = _panelConnectHome.isSelected();
	if (_bSelected) {
	    _strErrorMsg = _panelConnectHome.getError();
	}
    }

    public void useDefaultMessage() {
    }

    public void clearControls() {
	_panelConnectHome.clearControls();
    }

    public boolean isPageDirty() {
	return _panelConnectHome.isPageDirty();
    }

    public void setParentToResponsePanel() {
	_panelConnectHome.setParent(super.getTabContainer());
    }

    /**
     * Overrides the empty base version so the panel runs the test for the given command name.
     */
    public void testResponse(String commandName) {
	_panelConnectHome.performResponseTest(commandName);
    }
}
