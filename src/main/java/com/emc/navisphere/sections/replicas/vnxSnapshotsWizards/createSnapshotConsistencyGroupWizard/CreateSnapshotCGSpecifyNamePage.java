package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.createSnapshotConsistencyGroupWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Wizard step for the group's name (required) and description (optional). Next is enabled only
 * when the trimmed name is non-empty; length limits are checked when Next is pressed.
 */
public class CreateSnapshotCGSpecifyNamePage extends JNfxWizardStep
{	
	/**
	 * One column width shared by the name field and the description area, so the two line up.
	 */
	private static int NUMCOLUMNS = 65;
	
	private JNfxResourceManager _rscMgr = null;
	
	// UI panels
	private FxPanel _mainPanel = null;
	
	private FxTextArea _instructionText = null;
	private FxPanel _instructionPanel = null;

	private FxLabel _nameLbl = null;
	private FxTextField _nameTextField = null;
	private FxLabel _descriptionLbl = null;
	private FxTextArea _descriptionTextArea = null;
	private FxPanel _componentsPanel = null;
	private FxPanel _namePanel = null;
	private FxPanel _descriptionPanel = null;

	private BorderLayout _borderLayout = null;
	private BorderLayout _borderLayout1 = null;
	private BorderLayout _borderLayout2 = null;
	private BorderLayout _borderLayout3 = null;
	private BorderLayout _borderLayout4 = null;
	private BorderLayout _borderLayout5 = null;

	// end UI Panels
	private static final String EMPTY_LBL = "        ";

	private WizardNavigator _nav = null;
	
	// member variable for validation
	private boolean _isInvalidInput = false;
	private boolean _shouldEnableNext = false;
	
	private CreateSnapshotCGWizardHelper _wizardHelper = null;
	private CreateSnapshotCGWizardData _wizardData = null;
	private IFxCoreLogger _logger = null;
	
	/**
	 * Method to create layout and initialize UI widgets
	 */
	protected void jbInit()
	{
		_rscMgr = getResources();
		_logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
		_wizardHelper = CreateSnapshotCGWizardHelper.getInstance();
		_wizardData = (CreateSnapshotCGWizardData)getDataModel();
		// initialize UI elements
		_initializeComponents();
		_addHandlers();
	}

	
	/**
	 * Method to initialize UI elements
	 */
	private void _initializeInstructionPanel()
	{
		_instructionText = new FxTextArea();
		_wizardHelper.initializeWizardPageInstructionText(_instructionText, this);
		_borderLayout4 = new BorderLayout();
		_instructionPanel = new FxPanel(_borderLayout4);
		_instructionPanel.add(_instructionText, BorderLayout.CENTER);
	}
	private void _initializeComponents()
	{
		
		_initializeInstructionPanel();
		
		// The label is padded with EMPTY_LBL spaces to keep a gap before the name field.
		_nameLbl = new FxLabel(_rscMgr.getString("NAME_LBL").concat(EMPTY_LBL));
		_nameTextField = new FxTextField("", CreateSnapshotCGSpecifyNamePage.NUMCOLUMNS);
		_nameTextField.setToolTipText(_rscMgr.getString("NAME_TOOLTIP"));

		_descriptionLbl = new FxLabel(_rscMgr.getString("DESCRIPTION_LBL"));
		_descriptionTextArea = new FxTextArea();
		_descriptionTextArea.setEditable(true);
		// The preferred size fixes the description height at 75; text wraps at word boundaries.
		_descriptionTextArea.setPreferredSize(new Dimension(800, 75));
		_descriptionTextArea.setColumns(CreateSnapshotCGSpecifyNamePage.NUMCOLUMNS);
		_descriptionTextArea.setLineWrap(true);
		_descriptionTextArea.setWrapStyleWord(true);
		_descriptionTextArea.setOpaque(true);
		_descriptionTextArea.setToolTipText(_rscMgr.getString("DESCRIPTION_TOOLTIP"));
		
		_borderLayout = new BorderLayout(5, 5);
		_borderLayout1 = new BorderLayout();
		_borderLayout2 = new BorderLayout();
		_borderLayout3 = new BorderLayout();
		_borderLayout5 = new BorderLayout();
		_componentsPanel = new FxPanel(_borderLayout);
		_namePanel = new FxPanel(_borderLayout1);
		_descriptionPanel = new FxPanel(_borderLayout2);
		_mainPanel = new FxPanel(_borderLayout5);

		this.setLayout(_borderLayout3);
		
		_namePanel.add(_nameLbl, BorderLayout.WEST);
		_namePanel.add(_nameTextField, BorderLayout.CENTER);

		
		_descriptionPanel.add(_descriptionLbl, BorderLayout.WEST);
		_descriptionPanel.add(_descriptionTextArea, BorderLayout.CENTER);

		
		_componentsPanel.add(_namePanel, BorderLayout.NORTH);
		_componentsPanel.add(_descriptionPanel, BorderLayout.SOUTH);
		
		_mainPanel.add(_instructionPanel, BorderLayout.NORTH);
		_mainPanel.add(_componentsPanel, BorderLayout.CENTER);
		
		this.add(_mainPanel, BorderLayout.NORTH);
		
		// Add an empty FxLabel to cancel the resizing of this panel
		this.add(new FxLabel(" "), BorderLayout.CENTER);
	}

	
	/**
	 * Method to add handlers to field elems
	 */
	private void _addHandlers()
	{
		_nameTextField.getDocument().addDocumentListener(new TextActionListener());
		// This listener is registered, but TextActionListener only reacts to the name document, so
		// description edits never change the Next state.
		_descriptionTextArea.getDocument().addDocumentListener(new TextActionListener());	
	}

	
	/**
	 * Method to decide whether the next button should be enabled;
	 * a name is required
	 */
	private void _validateName()
	{
		
		// The name is trimmed, so a name made only of spaces keeps Next disabled.
		boolean hasName = _getName().length() > 0;
		// Name is required
		if (hasName)
			_shouldEnableNext = true;
		else
			_shouldEnableNext = false;
	}
	private void _validateNameAndEnableNext()
	{
		this._validateName();
		this._enableNextButton();
	}
	
	
	/**
	 * Method to check if the current name is valid, either to go
	 * to the next page or display any errors
	 */
	private void _handleErrorsOnNext()
	{
		String title = _rscMgr.getString("SPECIFY_NAME_TITLE");
		StringBuffer buffer = new StringBuffer();
		// After trimming, the name must be 1 to 64 characters and the description 0 to 256. When
		// both fail, the messages are joined with a blank line between them.
		String msg = _wizardHelper.validateString(_getName(), 1, 64, true, _rscMgr.getString("NAME_LBL"));
		String msg2 = _wizardHelper.validateString(_getDescription(), 0, 256, false, _rscMgr.getString("DESCRIPTION_LBL"));
		if (msg != null)
		{
			buffer.append(msg);
			buffer.append("\n");
			buffer.append("\n");
		}
		if (msg2 != null)
		{
			buffer.append(msg2);
		}
		
		// Despite its name, _isInvalidInput is true when both checks pass and false when there are
		// errors. getNext relies on this polarity.
		if (buffer.length() > 0)
		{
			_isInvalidInput = false; // So the state machine keeps the user on this page.
			JNfxMessageBox.showErrorMessage(buffer.toString(), title);
		}
		else
			_isInvalidInput = true;
		
		// Next is re-evaluated after validation, using the _shouldEnableNext value set by the last
		// name edit.
		this._enableNextButton();
	}
	
	// Overriding the Next button's validation logic
	public String getNext(boolean bIgnoreCond)
	{
		String nextState;
		try
		{
			this._handleErrorsOnNext();
			ArrayList<String> arrErrors = new ArrayList<String>(1);
			// Report validation errors to the state machine
			if (false == _isInvalidInput)
			{
				arrErrors.add("invalid");
			}
			// An empty error list lets the state machine advance; one entry blocks it.
			nextState = this.getDataModel().getStateMachine().getNext(bIgnoreCond, arrErrors);
			
			return nextState;
		}
		catch (NullPointerException e)
		{
			// Any NullPointerException during validation or state lookup is logged, and null is
			// returned as the next state.
			_logger.exception(e);
		}
		return null;
	}
	
	
	/**
	 * Method to enable or disable the "Next" button based on the
	 * value of _shouldEnableNext
	 */
	private void _enableNextButton()
	{
		// The navigator is fetched on first use, since this can run from a document event or
		// updateDisplay.
		if (_nav == null)
			_nav = _wizardData.getWizardNavigator();
        
        _nav.setNextEnabled(_shouldEnableNext);
	}


	/**
	 * Method to update display
	 */
	public void updateDisplay()
	{
		this._enableNextButton();
	}

	
	/**
	 * Method to get the name string
	 * @return name string
	 */
	private String _getName()
	{
		// Trimmed, so leading and trailing spaces are never validated or stored.
		return _nameTextField.getText().trim();
	}

	
	/**
	 * Method to get the description
	 * @return description string
	 */
	private String _getDescription()
	{
		return _descriptionTextArea.getText().trim();
	}

	
	/**
	 * Update data model with the UserInput
	 */
	public void updateDataModel(boolean goingforward)
	{
		// Runs in both directions, so typed values are also kept when going back.
		_wizardData.putWizardData("name", _getName());
		_wizardData.putWizardData("description", _getDescription());
	}


	// Inner class for listening to changes on the name and description text fields
	protected class TextActionListener implements DocumentListener
	{
		/**
		 * Attribute-only changes leave the text unchanged and are ignored.
		 */
		public void changedUpdate(DocumentEvent e)
		{
		}

		public void removeUpdate(DocumentEvent e)
		{
			// Only edits to the name document trigger revalidation.
			if (e.getDocument() == _nameTextField.getDocument())
				_validateNameAndEnableNext();
		}

		public void insertUpdate(DocumentEvent e)
		{
			if (e.getDocument() == _nameTextField.getDocument())
				_validateNameAndEnableNext();
		}
	}
} // End class definition
