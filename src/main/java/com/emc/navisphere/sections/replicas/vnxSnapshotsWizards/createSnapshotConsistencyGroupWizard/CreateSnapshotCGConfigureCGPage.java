package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.createSnapshotConsistencyGroupWizard;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.IFxTableSelectionListener;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.wrappers.JEV_MLU;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Vector;

/**
 * Wizard step that collects the LUNs for the new consistency group. Proceeding with no LUNs is
 * allowed, but only after the user confirms a warning.
 */
public class CreateSnapshotCGConfigureCGPage extends JNfxWizardStep implements IFxTableSelectionListener
{
		
	private JNfxResourceManager _rscMgr = null; 
	private CreateSnapshotCGWizardHelper _wizardHelper = null;
	private CreateSnapshotCGWizardData _wizardData =  null;
	private WizardNavigator _nav = null;
	/**
	 * Stays null until the first table selection event, so never touching the table counts the
	 * same as an empty selection.
	 */
	private Vector<JEV_MLU> _selectedLUNs = null;
	
	// UI members
	private FxPanel _tablePanel = null;
	private FxPanel _instructionPanel = null;
	private BorderLayout _borderLayout = null;
	private BorderLayout _borderLayout1 = null;
	private BorderLayout _borderLayout2 = null;
	
	private FxTextArea _instructionText = null;
	protected LUNTableWidget _lunTableWidget = null;
	private boolean _shouldGoToNextPage = false;


	/**
	 * Method to create GUI widgets
	 */
	protected void jbInit()
	{
		_rscMgr = getResources();
		_wizardHelper = CreateSnapshotCGWizardHelper.getInstance();
		_wizardData =  (CreateSnapshotCGWizardData)getDataModel();
			
		// initialize UI elements
		_initializeComponents();		
		// set listeners
		_setListeners();
			
		if (_nav == null)
			_nav = _wizardData.getWizardNavigator();
		
		// Next is always enabled here, because an empty group is allowed. The only gate is the
		// confirmation in updateDataModel.
		_nav.setNextEnabled(true);
	}
	

	/**
	 * Method to initialize UI widgets
	 */
	private void _initializeInstructionPanel()
	{
		_instructionText = new FxTextArea();
		_wizardHelper.initializeWizardPageInstructionText(_instructionText, this);
		_borderLayout = new BorderLayout();
		_instructionPanel = new FxPanel(_borderLayout);
		_instructionPanel.add(_instructionText, BorderLayout.CENTER);
	}
	
	
	/**
	 * Method to initialize UI widgets
	 */
	private void _initializeComponents()
	{
		_initializeInstructionPanel();
		_borderLayout1 = new BorderLayout();
		_borderLayout2 = new BorderLayout();
		_createLunTableWidget();
		_tablePanel = new FxPanel(_borderLayout2);
		_tablePanel.add(_lunTableWidget, BorderLayout.CENTER);
		
		this.setLayout(_borderLayout1);
		this.add(_instructionPanel, BorderLayout.NORTH);		
		this.add(_tablePanel, BorderLayout.CENTER);
	}

	
	/**
	 * Method to add action and other listeners
	 */
	protected void _setListeners()
	{
		_lunTableWidget.addListSelectionListener(this);
	}

	
	/**
	 * Method to update display
	 */
	public void updateDisplay()
	{

	}

	
	/**
	 * Method to store the selected LUNs in the data model
	 * @param goingforward true when moving to the next page
	 */
	public void updateDataModel(boolean goingforward)
	{
		// Nothing is stored when going back.
		if (goingforward)
		{
			// Check if the user wants to create an empty CG
			_handleEmptyCGCreation();
			
			// If the empty-group warning is refused, forceStepBack(1) undoes the forward move and
			// memberLUNs is left unwritten.
			if (_shouldGoToNextPage)
				_wizardData.putWizardData("memberLUNs", _selectedLUNs);
			else
				getWizardPanel().forceStepBack(1);
		}
	}	
	
	
	/**
	 * Method to check if the user is trying to create an empty CG.
	 * In this case, warn the user and ask for confirmation.
	 * If the user chooses to continue further, we need to go to the next page.
	 */
	private void _handleEmptyCGCreation()
	{
		// so far, so good. assume it's a go.
		_shouldGoToNextPage = true;
		
		// The null check covers the case where no selection event has ever fired.
		boolean shouldWarnUser = (_selectedLUNs == null || _selectedLUNs.isEmpty());
		if (shouldWarnUser)
		{
			String title = _rscMgr.getString("CONFIGURE_CG_TITLE");
			String msg = _rscMgr.getString("CONFIGURE_CG_EMPTY_CG_CREATION_WARNING_MSG");
			// Only a response of 16 lets the wizard continue; any other response clears
			// _shouldGoToNextPage.
			int okResponse = JNfxMessageBox.showWarningMessage(msg, title);
			
			/*
			 *  if the user doesn't confirm, don't proceed to next page, and 
			 *  the user can continue adding objects to CG.
			 */
			
			if (okResponse != 16)
				_shouldGoToNextPage = false;
		}
	}	
	
	
	/**
	 * Method to create a table models and widgets
	 */
	protected void _createLunTableWidget()
	{
		_lunTableWidget = new LUNTableWidget();
	}	
	
	
	/**
	 *  Interface implementation methods
	 */
	public void performAction(IFxActionSource[] param)
	{	
	}
	public int getDisplayEffectMask(IFxActionSource[] param)
	{
		return 0;
	}
	public void tableSelectionChanged(FxTableRow[] rowsSelected, Component src)
	{
		// Re-reads the whole LUN list from the widget and ignores rowsSelected, so the stored list
		// always mirrors the widget.
		_selectedLUNs = _lunTableWidget.getLUN();
	}
	
	public void setTableControl(FxTableControl tableControl)
	{
	}
	
	public FxTableControl getTableControl()
	{
		return null;
	}	
	// End IFxTableSelectionListener methods
} // CreateSnapshotCGConfigureCGPage
