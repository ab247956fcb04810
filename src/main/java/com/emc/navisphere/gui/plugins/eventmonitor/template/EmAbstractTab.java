/*
 * Base panel for the template editor tabs. It holds the shared state: the wizard data model, a
 * title, a help ID, a resource manager, and the selected flag and error text that subclasses set
 * when saving. Subclasses build their controls in jbInit and move data between controls and model
 * in updateDisplay and updateDataModel. getEditorComponent builds lazily, running jbInit only
 * while the initialized flag is false and then setting it. A subclass constructor that already ran
 * jbInit is therefore built again on the first getEditorComponent call unless setInitState(true)
 * was called.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.template;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;

import javax.swing.JPanel;

///////////////////////////////////////////////////////////
// Class EmAbstractTab.java
//
// This is the base abstract tab that drives the basic
// functionality of the template tab editor elements.
///////////////////////////////////////////////////////////
public abstract class EmAbstractTab
    extends JPanel {

    //Variable declarations
    private boolean _initialized = false;
    private JNfxResourceManager _resources = null;
    private String _title = null;
    // EMC Help specifics
    private String _strHelpID = null;

    /**
     * Set by subclasses in updateDataModel and read through isSelected and getErrorMsg. The error
     * text starts empty rather than null.
     */
    protected boolean _bSelected = false;
    protected String _strErrorMsg = "";
    protected JNfxWizardData _model = null;

    //
    // Abstract routines
    //
    abstract protected void jbInit();

    public abstract void updateDisplay();

    public abstract void updateDataModel();

    public abstract void clearControls();

    public abstract void useDefaultMessage();

    public abstract void setTabContainer(EmTemplateDlg parent);

    //
    // Primary methods
    //

    public boolean isInitialized() {
	return _initialized;
    }

    public void setInitState(boolean bState) {
	_initialized = bState;
    }

    public void setResources(JNfxResourceManager mgr) {
	_resources = mgr;
    }

    protected JNfxResourceManager getResources() {
	return _resources;
    }

    public void setDataModel(JNfxWizardData model) {
	_model = model;
    }

    public JNfxWizardData getDataModel() {
	return _model;
    }

    public void setTitle(String title) {
	_title = title;
    }

    public String getTitle() {
	return _title;
    }

    public void setHelpID(String strID) {
	_strHelpID = strID;
    }

    public String getHelpID() {
	return _strHelpID;
    }

    /**
     * Returns the tab itself; its only side effect is the one-time jbInit.
     */
    public JPanel getEditorComponent() {
	if (_initialized == false) {
	    jbInit();
	    _initialized = true;
	}
	return this;
    }

    /**
     * Returns only the fully qualified class name of the concrete tab; title and state are not
     * included.
     */
    public String toString() {
	StringBuffer buffer = new StringBuffer(getClass().getName());
	return buffer.toString();
    }

    //
    // EM specific routines
    //

    public void testResponse(String commandName) {}

    /**
     * Whether the response of this tab is selected.
     */
    public boolean isSelected() {
	return _bSelected;
    }

    /**
     * Get error string for
     * editor specific.
     */
    public String getErrorMsg() {
	return _strErrorMsg;
    }

}
