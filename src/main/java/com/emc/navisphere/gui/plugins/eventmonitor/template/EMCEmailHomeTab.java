/*
 * Response tab that wraps an e-mail home panel and hides the default-message, clear and test
 * buttons. It calls the base super.jbInit before storing the model, unlike ConnectHomeTab, which
 * uses jbInit2 after storing it. The display, save, clear and default-message methods are empty,
 * so the tab itself writes nothing to the template model.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.template;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.plugins.eventmonitor.base.EMCEmailHomePanel;

///////////////////////////////////////////////////////////
// Class EMCEmailHomeTab.java
//
// Response tab that hosts the e-mail home panel.
///////////////////////////////////////////////////////////
public class EMCEmailHomeTab
    extends ResponseBaseTab {
    private static final long serialVersionUID = -2397897724165069122L;

    /**
     * Created with the field, so it exists before the constructor body calls jbInit.
     */
    EMCEmailHomePanel _panelPhone = new EMCEmailHomePanel();

    //
    // Constructors/factories
    //
    public EMCEmailHomeTab(JNfxWizardData data) {
	try {
	    // Runs before _model is assigned.
	    super.jbInit();
	    _model = data;
	    setHelpID("EMC_PHONE_HOME_TAB_HELP");
	    jbInit();
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }

    //
    // Panel controls initialization routine
    //
    protected void jbInit() {

	// Hides the buttons whose actions this tab does not handle; its useDefaultMessage and
	// clearControls are empty.
	setVisibleDefaultMsgButton(false);
	setVisibleClearButton(false);
	setVisibleTestButton(false);

	createResponseTab(_panelPhone);
    }

    //
    // EmAbstractTab methods
    //

    public void updateDisplay() {
    }

    public void updateDataModel() {
    }

    public void clearControls() {
    }

    public void useDefaultMessage() {
    }

}
