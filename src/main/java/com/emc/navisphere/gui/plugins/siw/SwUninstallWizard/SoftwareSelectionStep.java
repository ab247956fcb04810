/*
 * Shows the software packages that are installed and active, and lets the user move some of them
 * into a second table of packages to uninstall. The first updateDisplay builds the UI once. It
 * also starts a background check that decides whether an NDU delay is required. Each forward entry
 * reloads the installed list and clears both tables. Three buttons and two selection listeners
 * keep the Add, Remove, Info and Next controls in step with both tables. Next is enabled only once
 * the background check has finished and at least one package is selected. Leaving forward writes
 * the unique selected names into the wizard data, and getNext tells the state machine which step
 * must not be skipped.
 */
package com.emc.navisphere.gui.plugins.siw.SwUninstallWizard;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.NDUDelayUtility;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeature;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionListener;

public class SoftwareSelectionStep extends JNfxWizardStep {

    /**
     * Makes sure onInit and the background NDU check run only on the first call to updateDisplay.
     */
    private boolean _bInit = false;
	/**
	 * Must be set through setResources before the first updateDisplay, because onInit and the
	 * populate and add methods read strings and icons from it.
	 */
	private JNfxResourceManager _rscMgr = null;
	/**
	 * Set through setDataModel and cast to SwUninstallWizardData, so passing any other model type
	 * throws ClassCastException.
	 */
	private SwUninstallWizardData _data = null;
	private WizardNavigator _wizardNavigator = null;
	/**
	 * Holds the full unfiltered package array, including hidden and inactive packages, and is
	 * handed as is to PackageInfoDialog. It is null if the NDU feature could not be created.
	 */
	private JEV_NDUSoftwarePackage[] _valSoftwarePackages = null;

	GridBagLayout thisGridBagLayout = new GridBagLayout();

	BorderLayout CurrSwPanelBorderLayout = new BorderLayout();
	BorderLayout InstalledSwPanelBorderLayout = new BorderLayout();
	BorderLayout SummarySwPanelBorderLayout = new BorderLayout();
	BorderLayout InstructionPanelBorderLayout = new BorderLayout();
	BorderLayout SwToUninstallPanelBorderLayout = new BorderLayout();
	BorderLayout SelectedSwPanelBorderLayout = new BorderLayout();
	BorderLayout BottomPanelBorderLayout = new BorderLayout();
	GridLayout ArrowGroupGridLayout = new GridLayout(1,0,5,5);
	GridBagLayout ArrowGridBagLayout = new GridBagLayout();
	BorderLayout InfoButtonPanelBorderLayout = new BorderLayout();

	JPanel InstalledSwPanel = new JPanel();
	JPanel CurrSwPanel = new JPanel();
	JPanel SummarySwPanel = new JPanel();
	JPanel InstructionPanel = new JPanel();
	JPanel SwToUninstallPanel = new JPanel();
	JPanel SelectedSwPanel = new JPanel();
	JPanel BottomPanel = new JPanel();
	JPanel ArrowGroupPanel = new JPanel();
	JPanel ArrowPanel = new JPanel();
	JPanel InfoButtonPanel = new JPanel();

	JButton jAddButton = new JButton();
	JButton jRemoveButton = new JButton();
	JButton jInfoButton = new JButton();
	JTextArea jCurrSWText = new JTextArea();
	JTextArea jUninstallText = new JTextArea();
	JTextArea jNextText = new JTextArea();
	JTextArea jInstructionText = new JTextArea();
	JScrollPane jInstalledSwScrollPane = new JScrollPane();
	JNfxTable jInstalledSwTable = new JNfxTable(true);
	JNfxTableModel jInstalledSwTableModel = new JNfxTableModel();
    JLabel jInstructionLabel = new JLabel();
	JScrollPane jSelectedSwScrollPane = new JScrollPane();
	JNfxTable jSelectedSwTable = new JNfxTable(true);
	JNfxTableModel jSelectedSwTableModel = new JNfxTableModel();


	// When we first enter this step we don't know when data collection from the
	// system will be complete so explicitly setting this up with false in init
	private boolean _hasFinishedCollection = false;
	/**
	 * Starts as true, so a getNext call made before the background check finishes treats the delay
	 * as required and keeps the poll-rate step.
	 */
	private boolean _requiresNDUDelay = true;
	/**
	 * Shown from the start and hidden only when the background check finishes.
	 */
	private JLabel _jGatheringHostInfoHintLabel;

	private JLabel _clickNextLabel = null;
	/**
	 * Starts as true so the first display loads the tables. updateDataModel sets it to !bForward:
	 * leaving forward and coming back with Back keeps the user's selections, while re-entering
	 * after leaving backward reloads both tables.
	 */
	private boolean _forwardToThisStep = true;


    /**
     * The constructor does no work, because the components need the resource manager and data
     * model, which are supplied only after construction; the real build happens lazily in onInit.
     */
    public SoftwareSelectionStep() {
    }

    protected void jbInit() {
    }

	// ************************************************************************************************
	// *			Utility Methods
	// ************************************************************************************************

    public void onInit() {
    	// Any exception while building is logged and stops the build, so the components after the
    	// failing statement are never added to the step.
    	try {
    		this.setLayout(thisGridBagLayout);
    		InstalledSwPanel.setLayout(InstalledSwPanelBorderLayout);
    		CurrSwPanel.setLayout(CurrSwPanelBorderLayout);
    		SummarySwPanel.setLayout(SummarySwPanelBorderLayout);
    		InstructionPanel.setLayout(InstructionPanelBorderLayout);
    		SwToUninstallPanel.setLayout(SwToUninstallPanelBorderLayout);
    		SelectedSwPanel.setLayout(SelectedSwPanelBorderLayout);
    		BottomPanel.setLayout(BottomPanelBorderLayout);
    		ArrowGroupPanel.setLayout(ArrowGroupGridLayout);
    		ArrowPanel.setLayout(ArrowGridBagLayout);
    		InfoButtonPanel.setLayout(InfoButtonPanelBorderLayout);

    		InstructionPanel.setBorder(new EmptyBorder(1,0,0,0));
    		SwToUninstallPanelBorderLayout.setHgap(5);
    		ArrowPanel.setBorder(new EmptyBorder(10, 0, 0, 0));

    		InstalledSwPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(
    				Color.white, new Color(134, 134, 134)),
    				_rscMgr.getString("WIZARD_INSTALLED_SOFTWARE_STR")));
    		SwToUninstallPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(
    				Color.white, new Color(134, 134, 134)),
    				_rscMgr.getString("WIZARD_SOFTWARE_TO_UNINSTALL_STR")));

    		// The installed table gets a fixed preferred size and always shows a horizontal
    		// scrollbar, while the selected table scrolls only as needed.
    		jInstalledSwScrollPane.setPreferredSize(new Dimension(375, 150));
    		jInstalledSwScrollPane.getViewport().setBackground(Color.white);
    		jInstalledSwScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
    		jInstalledSwScrollPane.setVerticalScrollBarPolicy(
    		ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    		jInstalledSwScrollPane.setHorizontalScrollBarPolicy(
    		ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

    		// Both tables use the same three columns; updateDataModel and _onAddButton rely on
    		// column 0 holding the package name.
    		jInstalledSwTableModel.setHeader(new String[] {_rscMgr.getString("WIZARD_NAME_STR"),
    				_rscMgr.getString("WIZARD_NAME_REVISION"),
    				_rscMgr.getString("WIZARD_NAME_STATUS")});
    		jInstalledSwTable.getSelectionModel().addListSelectionListener(new InstalledSwList());
    		jInstalledSwTable.setModel(jInstalledSwTableModel);
    		jInstalledSwTable.setTableSortable();

    		jInstructionLabel.setFont(this.getFont());
    		jInstructionLabel.setText(_rscMgr.getString("WIZARD_SWSELECTION_STEP_INSTRUCTION"));
    		jInstructionLabel.setOpaque(false);
    		jInstructionLabel.setFont(this.getFont());

    		jSelectedSwScrollPane.getViewport().setBackground(Color.white);
    		jSelectedSwScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
    		jSelectedSwScrollPane.setVerticalScrollBarPolicy(
    		ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    		jSelectedSwScrollPane.setHorizontalScrollBarPolicy(
    		ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    		jSelectedSwTableModel.setHeader(new String[] {_rscMgr.getString("WIZARD_NAME_STR"),
    				_rscMgr.getString("WIZARD_NAME_REVISION"),
    				_rscMgr.getString("WIZARD_NAME_STATUS")});
    		jSelectedSwTable.getSelectionModel().addListSelectionListener(new SelectedSwList());
    		jSelectedSwTable.setModel(jSelectedSwTableModel);
    		jSelectedSwTable.setTableSortable();

    		ImageIcon upIcon = _rscMgr.getIcon("WIZARD_ARROW_UP_ICON");
    		ImageIcon downIcon = _rscMgr.getIcon("WIZARD_ARROW_DOWN_ICON");
    		// The add and remove buttons are replaced here, so the instances built at field
    		// initialisation are discarded. Listeners are attached afterwards, and
    		// SwSelectionButtonListener compares the event source with the current fields, which
    		// only works because these assignments come first.
    		jAddButton = new JButton(downIcon);
    		jAddButton.setMargin(new Insets(3, 3, 2, 3));
    		jAddButton.setToolTipText(_rscMgr.getString("WIZARD_ADD_TOOLTIP"));
    		// Add and Remove start disabled until a selection in their source table enables them.
    		jAddButton.setEnabled(false);
    		jRemoveButton = new JButton(upIcon);
    		jRemoveButton.setMargin(new Insets(3, 3, 2, 3));
    		jRemoveButton.setToolTipText(_rscMgr.getString("WIZARD_REMOVE_TOOLTIP"));
    		jRemoveButton.setEnabled(false);

    		this.jInfoButton.setToolTipText("");
    		this.jInfoButton.setFont(this.getFont());
    		this.jInfoButton.setHorizontalTextPosition(SwingConstants.CENTER);
    		this.jInfoButton.setText(_rscMgr.getString("WIZARD_INFO_BUTTON"));
    		// Info starts disabled; _updateInfoButtonState enables it only when exactly one
    		// installed row is selected.
    		this.jInfoButton.setEnabled(false);

    		// One listener class serves all three buttons and dispatches on the event source.
    		jAddButton.addActionListener(new SwSelectionButtonListener());
    		jRemoveButton.addActionListener(new SwSelectionButtonListener());
    		jInfoButton.addActionListener(new SwSelectionButtonListener());
    		_clickNextLabel = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"));
    		_clickNextLabel.setVisible(false);
    		// Requires setDataModel to have been called, since getDataModel returns _data; the
    		// navigator is later used to toggle Next.
    		_wizardNavigator = getDataModel().getWizardNavigator();

    		CurrSwPanelBorderLayout.setVgap(5);

    		InstructionPanel.add(jInstructionLabel, BorderLayout.WEST);
    		InfoButtonPanel.add(jInfoButton, BorderLayout.EAST);

    		InstalledSwPanel.add(jInstalledSwScrollPane, BorderLayout.CENTER);
    		InstalledSwPanel.add(InfoButtonPanel, BorderLayout.SOUTH);
    		jInstalledSwScrollPane.getViewport().add(jInstalledSwTable, null);

    		CurrSwPanel.add(InstructionPanel, BorderLayout.NORTH);
    		CurrSwPanel.add(InstalledSwPanel, BorderLayout.CENTER);

    		SummarySwPanel.add(ArrowPanel, BorderLayout.NORTH);
    		SummarySwPanel.add(SwToUninstallPanel, BorderLayout.CENTER);
    		GridBagConstraints constraints = new GridBagConstraints();
    		ArrowPanel.add(ArrowGroupPanel, constraints);
    		ArrowGroupPanel.add(jAddButton);
    		ArrowGroupPanel.add(jRemoveButton);

    		SwToUninstallPanel.add(SelectedSwPanel, BorderLayout.CENTER);
    		SelectedSwPanel.add(jSelectedSwScrollPane, BorderLayout.CENTER);
    		jSelectedSwScrollPane.getViewport().add(jSelectedSwTable, null);

    		// The bottom panel carries the gathering hint at the top and the click-Next prompt at
    		// the bottom; _updateNextButtonState toggles the prompt together with the Next button.
    		BottomPanel.add(_clickNextLabel, BorderLayout.SOUTH);
    		// Hint shown while host info is being collected
    		_jGatheringHostInfoHintLabel = new JLabel(_rscMgr
    				.getString("WIZARD_GATHERING_HOST_INFO_HINT"));
    		BottomPanel.add(_jGatheringHostInfoHintLabel, BorderLayout.NORTH);

    		// The constraints object is reused for each row. Rows 0 and 1 share extra space
    		// equally through weight 0.5 and get 150 pixels of internal padding. Row 2 gets no
    		// extra space and only 10 pixels of padding.
    		GridBagConstraints gridBagConstraints = new GridBagConstraints();
    		gridBagConstraints.fill = GridBagConstraints.BOTH;
    		gridBagConstraints.weightx = 0.5; gridBagConstraints.weighty = 0.5;
    		gridBagConstraints.gridx=0;
    		gridBagConstraints.gridy=0; gridBagConstraints.ipady=150;
    		this.add(CurrSwPanel, gridBagConstraints);
    		gridBagConstraints.gridy=1;
    		this.add(SummarySwPanel, gridBagConstraints);
    		gridBagConstraints.weightx = 0; gridBagConstraints.weighty = 0;
    		gridBagConstraints.gridy=2;gridBagConstraints.ipady=10;
    		this.add(BottomPanel, gridBagConstraints);
    	}catch(Exception e) {
    		JNfxLog.ERROR("Exception occurred: " + e, "SoftwareSelectionStep.jbInit()");
    	}
    }


	// ************************************************************************************************
	// *			JNfxWizardStep Methods
	// ************************************************************************************************
	public JNfxWizardData getDataModel() {
		return _data;
	}

	public void setDataModel(JNfxWizardData model) {
		_data = (SwUninstallWizardData)model;
	}

	public void setResources(JNfxResourceManager rscMgr) {
		_rscMgr = rscMgr;
	}



	/**
	 * Called each time the step is shown. The one-time build and background check come first, and
	 * the table reload only happens on forward entry.
	 */
	public void updateDisplay() {
		if (!_bInit)    {
			_bInit = true;
		    onInit();
		    // Find out in the background whether an NDU delay is required
			(new FxCoreSwingWorker() {
				@Override
				public Object doInBackground() {
					_requiresNDUDelay = NDUDelayUtility.requireNDUDelay(_data);
					return null;
				}

			   	@Override
			   	public void done() {
			   		_hasFinishedCollection = true;
			   		_jGatheringHostInfoHintLabel.setVisible(false);
			   		_updateNextButtonState();
			   	}
			}).execute();
		}

		// Clearing both tables before repopulating throws away earlier selections and prevents
		// duplicate installed rows on repeated forward entries.
		if (_forwardToThisStep) {
			jInstalledSwTableModel.removeAllRows();
			jSelectedSwTableModel.removeAllRows();

			// load swpackage list
			this._populateInstalledSoftware();
			_updateNextButtonState();
		}

	}

	/**
	 * Records the direction for the next updateDisplay and writes selections only when moving
	 * forward.
	 */
	public void updateDataModel(boolean bForward) {
		_forwardToThisStep = !bForward;
		if (!bForward)
			return;
		// update _pkgsToUninstall list

		List<String> pkgList = new ArrayList<String>();
		int i=0;
		// Collects names from column 0 and skips repeats. For example, rows for A 1.0, A 2.0 and B
		// produce the list [A, B].
		for (i=0; i<jSelectedSwTableModel.getRowCount(); i++)
		{
			Object[] row = jSelectedSwTableModel.getRow(i);
			String pkgName = (String)row[0];
			if (!pkgList.contains(pkgName))
				pkgList.add(pkgName);
		}
		this._data.setPkgsToUninstall(pkgList);
	}


	/**
	 * The disabled-step list is non-empty only when moving forward with a required delay; moving
	 * backward always passes an empty list to the state machine.
	 */
	@Override
	public String getNext(boolean isForward) {
		// If an NDU delay is required, the NDU delay step must not be skipped;
		// otherwise it can be skipped over
		ArrayList<String> disabledSteps = new ArrayList<String>();
		if(isForward && _requiresNDUDelay)
		{
			disabledSteps.add("DoNotSkipDMPPollRateQuery");
		}

		return (this._data.getStateMachine().getNext(isForward,disabledSteps));
    }

	/**
	 * Next needs both the finished background check and at least one selected row. For example,
	 * with collection done but 0 selected rows, Next is disabled and the prompt is hidden.
	 */
	private synchronized void _updateNextButtonState()
	{
		if ( _hasFinishedCollection && (jSelectedSwTableModel.getRowCount()>0) ) { //can at least uninstall one sw
			_wizardNavigator.setNextEnabled(true);
			_clickNextLabel.setVisible(true);
		}
		else
		{
			_wizardNavigator.setNextEnabled(false);
			_clickNextLabel.setVisible(false);
		}
	}//end _updateNextButtonState()

	/**
	 * If fetching packages returned null, Arrays.asList throws, and the catch logs it, leaving the
	 * installed table empty.
	 */
	private void _populateInstalledSoftware() {
		try {
			_valSoftwarePackages = _getAllInstalledSwPkgs();
            List<JEV_NDUSoftwarePackage> listSupportedSw = _filterHiddenPkgs(
            		Arrays.asList(_valSoftwarePackages) ) ;

			Iterator<JEV_NDUSoftwarePackage> it = listSupportedSw.iterator();
			while (it.hasNext()) {
				JEV_NDUSoftwarePackage jevndusp = it.next();
				String currName = jevndusp.Name();
				String currRevision = jevndusp.Revision();
				String currIsActive = ""; // Format "Active, Commit Required" OR "Active"

				// Only active packages are listed. The status is the active string, with the
				// commit-required string appended directly when that flag is set.
				if (jevndusp.IsActive()){
 					currIsActive = _rscMgr.getString("WIZARD_ACTIVE_STR");
					if(jevndusp.IsCommitRequired())
					{
						currIsActive += _rscMgr.getString("WIZARD_STR_COMMIT_REQUIRED");
					}
					Object[] row = new Object[] { currName, currRevision, currIsActive };
					// The package object itself is stored as the row's item data; the selection
					// logic later compares these objects by identity.
					jInstalledSwTableModel.addRow(row, jevndusp);
				}
			}


		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred: " + e.toString(),
							"SoftwareSelectionStep._populateInstalledSoftware()");
		}
	}

	//Get all packages installed on the system
	private JEV_NDUSoftwarePackage[] _getAllInstalledSwPkgs() {
		// Create the helper that we will use to gather our information
        JEV_NDUFeature feature = JEV_NDUFeatureFactory.Create(_data.getNduFeatureObj());

		// When the NDU feature cannot be created, the method logs and returns null, which the
		// caller's catch absorbs.
		if (feature == null){
			JNfxLog.ERROR("Unable to get NDU feature.",
							"SoftwareSelectionStep._getAllInstalledSwPkgs" );
			return null;
		}

		// Get all the packages installed on the system.
		JEV_NDUSoftwarePackage[] packages = feature.EV_HasSoftwarePackage(
				// Property names of the software packages we want
				new String[]{"Name",
							 "Revision",
							 "IsActive",
							 "IsCommitRequired",
							 "IsHidden"} );

		return packages;
	}

	/**
	 * Drops null entries and hidden packages and never returns null. If an exception occurs
	 * partway through, the packages kept so far are still returned.
	 */
	private List<JEV_NDUSoftwarePackage> _filterHiddenPkgs(List<JEV_NDUSoftwarePackage> list) {
		List<JEV_NDUSoftwarePackage> validSwPkgs = new ArrayList<JEV_NDUSoftwarePackage>();
		try {
			if (list!=null) {
				Iterator<JEV_NDUSoftwarePackage> it = list.iterator();
				while (it.hasNext()) {
					JEV_NDUSoftwarePackage swpkg = it.next();
					if (swpkg!=null && (!swpkg.IsHidden())) {
						validSwPkgs.add(swpkg);
					}
				}
			}
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred: " + e.toString(),
							"SoftwareSelectionStep._filterHiddenPkgs()");
		}
		return validSwPkgs;
	}

	/**
	 * The wait cursor is set first, so the early return on an empty selection must reset it
	 * itself.
	 */
	private void _onAddButton() {
        setWaitCursor(true);
		int[] selectedRows = jInstalledSwTable.getSelectedRows();
		if (selectedRows==null || selectedRows.length==0) {
			setWaitCursor(false);
			return;
		}
		StringBuffer err = new StringBuffer();
		// Rows whose package is already selected are not added again; each one's name is
		// collected, indented two spaces and followed by a newline. For example, selecting A
		// (already chosen) and B adds B and reports "  A" in one message.
		for (int i=0; i<selectedRows.length; i++) {
			int currRow = selectedRows[i];
			Object[] currObjField = jInstalledSwTableModel.getRow(currRow);
			String name = (String)currObjField[0]; //Name

			JEV_NDUSoftwarePackage jevndusp =
			(JEV_NDUSoftwarePackage) jInstalledSwTableModel.getItemData(currRow);
			if (_isPkgAlreadySelected(jevndusp))
			{
				err.append("  " + name + "\n");
			}
			else
			{
				jSelectedSwTableModel.addRow( currObjField , jevndusp);
			}
		}
		if (err.length()!=0)	{
			JNfxMessageBox.showErrorMessage(
					MessageFormat.format(_rscMgr.getString("WIZARD_SWSELECTION_ERROR_MSG"), new Object[] { err.toString() } ),
					"");

		}
		// Add is re-evaluated after adding, because the rows just moved are still selected in the
		// installed table and now count as already chosen, which usually disables Add.
		_updateAddButtonState();
		_updateNextButtonState();
        setWaitCursor(false);
	}

	/**
	 * Scans the selected table comparing by object identity, so two distinct package objects with
	 * equal names are both allowed.
	 */
	private boolean _isPkgAlreadySelected(JEV_NDUSoftwarePackage jevndusp) {
		boolean alreadySelected = false;
		int rowCount = jSelectedSwTableModel.getRowCount();
		for (int i=0; i<rowCount; i++) {
			Object swpkg = jSelectedSwTableModel.getItemData(i);
			if (jevndusp == swpkg)	{
				alreadySelected = true;
				break;
			}
		}
		return alreadySelected;
	}

	/**
	 * Removing rows affects only the selected table; the installed table is unchanged, so Add may
	 * become enabled again for those rows.
	 */
	private void _onRemoveButton()
	{
        setWaitCursor(true);
		int[] selectedRows = jSelectedSwTable.getSelectedRows();
		if (selectedRows!=null && selectedRows.length!=0){
			jSelectedSwTableModel.removeRows(selectedRows);
		}
		_updateNextButtonState();
		_updateAddButtonState();
        setWaitCursor(false);
	}

	/**
	 * The wait cursor is set only after the empty-selection check, and the reset after the catch
	 * runs whether or not an exception occurred.
	 */
	private void _onInfoButton()
	{
		try{
			int[] selectedRows = jInstalledSwTable.getSelectedRows();
			if (selectedRows==null || selectedRows.length==0)
				return;
            setWaitCursor(true);
			// Only the first selected row is shown
			int currRow = selectedRows[0];
			// Only the first selected row is used, which matches Info being enabled only when
			// exactly one installed row is selected.
			JEV_NDUSoftwarePackage swPackage = (JEV_NDUSoftwarePackage)jInstalledSwTableModel.getItemData(currRow);

			// The dialog receives the whole unfiltered package array along with the chosen package
			// and is shown modally with no parent.
			PackageInfoDialog dlg = new PackageInfoDialog(_valSoftwarePackages,swPackage);
			dlg.showModalWindow(null);

		}catch(Exception e){
			JNfxLog.ERROR("Exception occurred: " + e.toString(),
					"SoftwareSelectionStep._onInfoButton()");
		}
        setWaitCursor(false);
	}

	/**
	 * Add is enabled if any selected installed row is not yet in the selected table. For example,
	 * selecting A (chosen) and B (not chosen) enables it; selecting only A disables it.
	 */
	private void _updateAddButtonState() {
		int[] selectedRows = jInstalledSwTable.getSelectedRows();
		if (selectedRows==null || selectedRows.length==0) {
			jAddButton.setEnabled(false);
		}
		else
		{
			boolean bEnable = false;
			for (int i=0; i<selectedRows.length; i++) {
				int currRow = selectedRows[i];

				JEV_NDUSoftwarePackage swPackage = (JEV_NDUSoftwarePackage)jInstalledSwTableModel.getItemData(currRow);
				if (! _isPkgAlreadySelected(swPackage) ) {
					bEnable = true;
					break;
				}
			}
			jAddButton.setEnabled(bEnable);
		}
	}

	/**
	 * Info is enabled only for exactly one selected row. Selecting zero rows or two or more rows
	 * disables it.
	 */
	private void _updateInfoButtonState()
	{
		int[] selectedRows = jInstalledSwTable.getSelectedRows();
		if (selectedRows==null || selectedRows.length==0){
			jInfoButton.setEnabled(false);
		}
		else {
			boolean enableState;
			if (selectedRows.length == 1) {
				enableState = true;
			}
			else {
				enableState = false;
			}
			jInfoButton.setEnabled(enableState);
		}
	}

	// ************************************************************************************************
	// *				Inner Class
	// ************************************************************************************************
	private class SwSelectionButtonListener implements ActionListener {
	    public void actionPerformed(java.awt.event.ActionEvent e) {
	        Object buttonObject = e.getSource();
	        if (buttonObject == jAddButton) {
	        	_onAddButton();
	        }
	        else if (buttonObject == jRemoveButton)	{
	        	_onRemoveButton();
	        }
	        else if (buttonObject == jInfoButton) {
	        	_onInfoButton();
	        }
	    }
	}

	/**
	 * Keeps Add and Info in step with the installed table's selection.
	 */
	private class InstalledSwList implements ListSelectionListener {
		public void valueChanged(javax.swing.event.ListSelectionEvent e) {
			_updateAddButtonState();
			_updateInfoButtonState();
		}
	}

	/**
	 * Enables Remove whenever at least one row of the selected table is selected.
	 */
	private class SelectedSwList implements ListSelectionListener {
		public void valueChanged(javax.swing.event.ListSelectionEvent e) {
			int[] selectedRows = jSelectedSwTable.getSelectedRows();
			if (selectedRows==null || selectedRows.length==0)	{
				jRemoveButton.setEnabled(false);
			}
			else
			{
				jRemoveButton.setEnabled(true);
			}
		}
	}


}
