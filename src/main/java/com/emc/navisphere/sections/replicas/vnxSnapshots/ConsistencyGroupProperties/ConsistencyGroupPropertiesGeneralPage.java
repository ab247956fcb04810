/*
 * Shows a consistency group's name, description, operational state and auto-delete flag as one tab
 * of the properties dialog, tracks edits to them and writes them back to the storage object. The
 * constructor builds the controls in jbInit. loadData refreshes the navi object and caches its
 * values in fields, which updateView then copies into the controls, so loadData must run first.
 * Key releases and checkbox changes rerun isPageDirty, which compares the controls against the
 * cached values, builds a confirmation text and marks the parent dialog modified. applyChanges
 * sends all three properties through EMCSetProperties and reports the outcome in a message box.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxTabView;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_ConsistencyGroup;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_ConsistencyGroupFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFacade;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.gui.wrappers.WrapperUtility;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/**
 * This class displays general properties of consistency group, e.g name,
 * description and auto delete.
 * 
 */
public class ConsistencyGroupPropertiesGeneralPage extends FxView implements
		IFxTabView, ItemListener {
	// Dialog that uses this page.
	private ConsistencyGroupPropertiesDialog _parentDialog;

	// This is a navi object on which the consistency group dialog is opened.
	private INaviObject _naviObject;

	// Name and Description of consistency group.
	private String _name = new String("");
	/**
	 * Holds the last loaded values; isPageDirty compares the trimmed control text against these to
	 * detect edits.
	 */
	private String _description = new String("");

	// Text controls to show the name , description and auto delete of
	// consistency group being edited.
	private FxTextField _nameField = new FxTextField(20);
	private FxLabel _state = new FxLabel();
	/**
	 * Localized text of the group's first OperationalStatus entry, shown read-only in _state.
	 */
	private String _stateValue = "";

	private FxTextArea _descriptionArea = new FxTextArea(2, 20);

	/*
	 * checkbox for allow/not allow auto delete of consistency group.
	 */
	private FxCheckBox _checkBox;

	/**
	 * Follows the checkbox through itemStateChanged; both flags start true so nothing counts as
	 * changed before loadData runs.
	 */
	private boolean _allowAutoDeletion = true;
	/**
	 * The auto-delete value as last loaded, kept so a toggle and its undo can be told apart.
	 */
	private boolean _initialAllowAutoDeleteValue = _allowAutoDeletion;

	// Flag to determine whether page has been modified or not.
	private boolean _isPageDirty = false;

	/**
	 * Created only inside isPageDirty, so getConfirmationString needs isPageDirty to have run at
	 * least once.
	 */
	private StringBuffer _confirmBuffer;

	private FxResourceBundle _bundle;

	private IFxCoreLogger _logger = null;

    /**
     * Result codes: applyChanges returns success (0) or 1, and setCGProperties returns failure (2)
     * when reading the method result throws.
     */
    static final int success = 0;
    static final int errors = 1;
    static final int failure = 2;

	/*The constructor, create an instance*/
	public ConsistencyGroupPropertiesGeneralPage(
			ConsistencyGroupPropertiesDialog dialog, INaviObject naviObject) {
		// Any exception from the bundle lookup or from building the layout is logged instead of
		// thrown, so the page can be left partly built.
		try {
			_parentDialog = dialog;
			_naviObject = naviObject;

			_bundle = FxResourceBundle
					.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
			_logger = FxCoreLogManager.getCoreLogger(getClass().getName());

			jbInit();

		} catch (Exception ex) {
			_logger.error(ex.getMessage());
		}

	}

	/*GUI instantiation, create components and layout them*/
    protected void jbInit() throws Exception {
		FxPanel generalPanel = new FxPanel(new BorderLayout());

		TitledBorder titledBorder = new TitledBorder(BorderFactory
				.createEtchedBorder(Color.white,
						new Color(148, 145, 140)), _bundle
				.getString("CG_GENERAL_PROPERTIES"));
		generalPanel.setBorder(titledBorder);
		generalPanel.setBorder(titledBorder);

		// Both columns use the same 10-pixel vertical gap and NORTH/CENTER slots, so each caption
		// lines up with its control in the column beside it.
		FxPanel labelPanel = new FxPanel(new BorderLayout(0, 10));
		FxPanel fieldPanel = new FxPanel(new BorderLayout(0, 10));

		FxPanel namePanel = new FxPanel(new FlowLayout(FlowLayout.LEADING));
		FxPanel descriptionPanel = new FxPanel(new FlowLayout(FlowLayout.LEADING));
		FxPanel statePanelLabel = new FxPanel(new FlowLayout(FlowLayout.LEADING));

		namePanel
				.add(new FxLabel(_bundle.getString("CG_GENERAL_NAME")));

		descriptionPanel.add(new FxLabel(_bundle
				.getString("CG_GENERAL_DESCRIPTION")));
		statePanelLabel.add(new FxLabel(_bundle
				.getString("CG_GENERAL_STATE")));
		// The state value sits in the same row as its caption and stays empty until updateView
		// sets it.
		statePanelLabel.add(_state);
		_state.setText(_stateValue);


		labelPanel.add(namePanel, BorderLayout.NORTH);
		labelPanel.add(descriptionPanel, BorderLayout.CENTER);


		fieldPanel.add(_nameField, BorderLayout.NORTH);
		fieldPanel.add(_descriptionArea, BorderLayout.CENTER);

		// Each key release in either text control reruns the dirty check.
		_nameField.addKeyListener(new TextKeyListener());
		_descriptionArea.addKeyListener(new TextKeyListener());

		_descriptionArea.setLineWrap(true);
		_descriptionArea.setWrapStyleWord(true);

		FxPanel generalTextPanel = new FxPanel(new BorderLayout());
		generalTextPanel.add(labelPanel, BorderLayout.WEST);
		generalTextPanel.add(fieldPanel, BorderLayout.CENTER);

		generalPanel.add(generalTextPanel, BorderLayout.CENTER);
		generalPanel.add(statePanelLabel, BorderLayout.SOUTH);

		FxPanel advancedPanel = new FxPanel(new FlowLayout(FlowLayout.LEADING));
		advancedPanel.setBorder(new TitledBorder(BorderFactory
				.createEtchedBorder(Color.white, new Color(148, 145, 140)),
				_bundle.getString("CG_GENERAL_ADVANCED")));

		_checkBox = new FxCheckBox(_bundle
				.getString("CG_GENERAL_AUTO_DELETION"));
		advancedPanel.add(_checkBox);
		// The page itself handles checkbox toggles, updating _allowAutoDeletion before the dirty
		// check.
		_checkBox.addItemListener(this);
		_checkBox.setToolTipText(_bundle
				.getString("CG_GENERAL_AUTO_DELETION_TOOTIP"));

		FxPanel mainContainer = new FxPanel(new BorderLayout());
		mainContainer.add(generalPanel, BorderLayout.CENTER);
		mainContainer.add(advancedPanel, BorderLayout.SOUTH);

		setLayout(new BorderLayout());
		// Placed NORTH so the content keeps its preferred height instead of stretching with the
		// dialog.
		add(mainContainer, BorderLayout.NORTH);
	}
	
	/*Load consistency group status and properties*/
    protected Object loadData() {
		// With no navi object, nothing is loaded and the cached fields keep their defaults.
		if (_naviObject != null) {
			// Properties are refreshed before reading so the cached values reflect the current
			// state of the group.
			_naviObject.refreshProperties(null);
			JEMC_UEM_ConsistencyGroup cg = JEMC_UEM_ConsistencyGroupFactory
					.Create(_naviObject);
			if (cg != null) {
				try {

					// The reads run in order, so if a later one throws, the earlier fields are
					// already updated while the rest keep their old values; for example, a failing
					// Description() leaves _name new but _allowAutoDeletion old.
					_name = _naviObject.getPropertyByName("ElementName")
							.getValue().getAsString();
					_description = cg.Description();
					_allowAutoDeletion = cg.EMCAutoDelete();
					// Resetting the baseline means the dirty check compares against the freshly
					// loaded flag.
					_initialAllowAutoDeleteValue = _allowAutoDeletion;
					// Only element 0 of OperationalStatus is shown; an empty array throws here and
					// is logged by the catch below.
					_stateValue = CIMObject
                            .getLocalizedPropertyText(
									"EMC_UEM_ConsistencyGroupLeaf",
									"OperationalStatus",
									cg.OperationalStatus()[0]).toString();
				} catch (Exception e) {
					FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).exception(e);
				}
			}

		}
		// Returns null; updateView ignores its argument and reads the cached fields instead.
		return null;
	}
	
	/*Update consistency group status and properties*/
	protected void updateView(Object obj) {
		// Overwrites the controls with the cached values, discarding any unsaved edits.
		_nameField.setText(_name);
		_descriptionArea.setText(_description);
		_checkBox.setSelected(_allowAutoDeletion);
		_state.setText(_stateValue);
	}

	/*Do nothing*/
	public void apply() {

	}
	
	/*Do nothing*/
	public void cancel() {
	}

	/*Do nothing*/
	public void ok() {
	}

	/*Apply consistency group properties changes*/
    public int applyChanges() {
		return _setConsistencyGroupProperties();
	}
	
	/*Set consistency group properties*/
	private int _setConsistencyGroupProperties() {
        // Starts as 1 and becomes success only when setCGProperties returns exactly 0; any other
        // code, including failure, falls to the error branch.
        int errors = 1;
        // A one-element array serves as an out parameter so setCGProperties can hand back an error
        // object alongside its numeric code.
        JNavi_Error[] error = new JNavi_Error[1];
        if (this.setCGProperties(error) == 0)
        {
            JNfxMessageBox.showMessage(_bundle.getString("CG_GENERAL_SET_PROPERTIES_SUCCESS_MESSAGE"),
                    _bundle.getString("CG_PROPERTIES_TITLE"));
            errors = success;
        }
        else{
            // With a nonzero code but no error object, no message is shown and 1 is still
            // returned.
            if ((error != null) && (error.length > 0)  && error[0] != null) {
                try {
                    // A facade error displays itself with the generic modify-error text; any other
                    // error shows its why() text.
                    if (error[0] instanceof JNavi_ErrorFacade) {
                        ((JNavi_ErrorFacade)error[0]).showMessage(_bundle
                                .getString("MODIFYCG_DIALOG_CG_MODIFY_ERROR_MSG"),
                                _bundle.getString("CG_PROPERTIES_TITLE"));
                    } else {
                        JNfxMessageBox.showErrorMessage(error[0].why(), _bundle
                                .getString("CG_PROPERTIES_TITLE"));
                    }
                } catch (Exception e) {
                    _logger.exception(e, "ConsistencyGroupPropertiesGeneralPage", "_setConsistencyGroupProperties()");
                }
            }
        }

          return errors;
    }

    private long setCGProperties(JNavi_Error error[]){
        long errCode = success;
        // All three properties are sent on every call, whether changed or not, and the auto-delete
        // value is read straight from the checkbox.
        String cgName = _nameField.getText().trim();
        String cgDesc = _descriptionArea.getText().trim();

        INaviActualParameter aParameter_name = new Param("ElementName", cgName);
        INaviActualParameter aParameter_desc= new Param("Description", cgDesc);
        INaviActualParameter aParameter_auto = new Param("EMCAutoDelete", _checkBox.isSelected());
        INaviActualParameter pArray[] = new INaviActualParameter[3];
        pArray[0] = aParameter_name;
        pArray[1] = aParameter_desc;
        pArray[2] = aParameter_auto;

        // Receives the method's output parameters, scanned for an "error" entry after the return
        // value is decoded.
        ParamArrayList paramList = new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("EMCSetProperties", pArray, paramList);
		
        if(result != null)
        {
            try
            {   // test if value is an returnable object, or simple return type.
                // A result whose type name contains Navi_Error is converted to an error object,
                // and its error code becomes the return code.
                if (result.getType().getName().contains("Navi_Error")) {
                    error[0] = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"));
                    errCode = error[0].errorCode();
                } else { // the value may carry an error object
					INaviObject errorObject = null;
                    // Only a result whose class is exactly Value can carry an embedded error
                    // object.
                    if (result.getClass() == Value.class) {
						Value uemWrapperValue = ((Value) result);
						errorObject = uemWrapperValue.getErrorObject();
					}
                    if (errorObject != null) {
                        error[0] = JNavi_ErrorFactory.Create(errorObject);
                        errCode = ((Value) result).getErrorCode();
                    } else {
                        // Without an error object, the result's unsigned value is the code, and 0
                        // means success.
                        errCode = result.getAsUInt();
                    }
                }
			}
            catch(Exception e)
            {
                errCode = failure;
				_logger.exception(e);              
            }
        }

		// An "error" output parameter replaces any error object found above but never changes
		// errCode; if the result was 0, the caller takes the success path and this object is not
		// shown.
		INaviActualParameter[] paramOut = (INaviActualParameter[]) paramList
				.toArray(new INaviActualParameter[paramList.size()]);
		for(int i = 0; i < paramOut.length; i++)
        {
            if ((paramOut[i] != null) && (0 == paramOut[i].getName().compareTo("error")))
            {
                try
                {   // this is the case: number of error object is returned
                    // For an array value only element 0 is used; an empty array leaves error[0] as
                    // it was.
                    if (paramOut[i].getValue().getType().isArray())
                    {
                         INaviValue[] errArray = paramOut[i].getValue().getAsArray();
                         if( errArray != null && errArray.length > 0 ) {
				            error[0] = JNavi_ErrorFactory.Create(paramOut[i].getValue()
                                    .getAsArray()[0].getAsObject(), true);
                         }  
                    }
                    else {
                         error[0] = JNavi_ErrorFactory.Create(paramOut[i].getValue().getAsObject(), true);
                    }
                } catch (Exception e) {
                   _logger.exception(e);
                   // If conversion throws, error[0] is cleared, so the caller shows no error
                   // message.
                   error[0] = null;
                }
            }
        }
        return errCode;
    }

	/*Set parent dialog*/
    public void setTabbedDialog(FxTabbedDialogView parent) {
		// The parent must be a ConsistencyGroupPropertiesDialog or this cast throws
		// ClassCastException.
		this._parentDialog = (ConsistencyGroupPropertiesDialog) parent;

	}

	
	public void customButton(String buttonName) {
	}

	public void refresh() {
	}
	
	/* Sets the _isPageDirty flag */
	public void setIsPageDirty(boolean value) {
		_isPageDirty = value;
	}

	/* Returns the _isPageDirty flag */
	public boolean getIsPageDirty() {
		return _isPageDirty;
	}

	/* Reset the page */
	public void reset() {
		// Clears the flag and reloads the cached values but does not call updateView, so the
		// controls keep their current text until updateView runs.
		setIsPageDirty(false);
		loadData();
	}

	/*Check if current page is dirty*/
	private boolean isPageDirty() {

		boolean status = false;
		String NLString = System.getProperty("line.separator");

		// Text is trimmed before comparing; for example, "cg1 " against a loaded "cg1" is not a
		// change.
		String name = _nameField.getText().trim();
        String description = _descriptionArea.getText().trim();
        
		_confirmBuffer = new StringBuffer();

		// Each changed property adds one localized line, so changing name and description yields
		// two lines, each followed by the platform line separator.
		if (!name.equals(_name)) {
			status = true;
			_confirmBuffer.append(_bundle.getFormattedString(
					"CG_GENERAL_NAME_CONFIRM", name));
			_confirmBuffer.append(NLString);
		}

		if (!description.equals(_description)) {
			status = true;
			_confirmBuffer.append(_bundle.getFormattedString(
					"CG_GENERAL_DESCRIPTION_CONFIRM", description));
			_confirmBuffer.append(NLString);
		}

		if (_allowAutoDeletion != _initialAllowAutoDeleteValue) {
			status = true;
			if (_allowAutoDeletion)
				_confirmBuffer.append(_bundle
						.getString("CG_GENERAL_AUTO_DELETION_ALLOW_CONFIRM"));
			else
				_confirmBuffer
						.append(_bundle
								.getString("CG_GENERAL_AUTO_DELETION_NOT_ALLOW_CONFIRM"));
			_confirmBuffer.append(NLString);

		}

		// The dialog is only ever marked modified here, never cleared, so undoing an edit leaves
		// it marked.
		if (status) {
			_parentDialog.setModified(true);
		}

		return status;

	}

	
	public String getConfirmationString() {
		// Returns the lines built by the most recent dirty check.
		return _confirmBuffer.toString();
	}

	
	public void itemStateChanged(ItemEvent e) {
		// Keeps _allowAutoDeletion in step with the checkbox before the dirty check compares it
		// with the loaded value.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			_allowAutoDeletion = true;
		} else {
			_allowAutoDeletion = false;
		}

		setIsPageDirty(isPageDirty());
	}

	/**
	 * This class implements KeyListener, to check if name and description
	 * have been edited.
	 */
	private class TextKeyListener implements KeyListener {

		
		public void keyPressed(KeyEvent event) {

		}

		
		public void keyReleased(KeyEvent event) {
			// Uses key release so the control's text already includes the keystroke when it is
			// compared.
			setIsPageDirty(isPageDirty());
		}

		
		public void keyTyped(KeyEvent event) {

		}

	}
}
