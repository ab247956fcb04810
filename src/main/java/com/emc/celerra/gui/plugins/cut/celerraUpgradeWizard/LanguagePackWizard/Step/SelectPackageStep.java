/*
 * Wizard step where the user builds a list of language package zip files in a table and removes
 * them. Before moving on, the host is checked for a usable standby CS and for enough free space.
 * The languagePackages list and the table model are kept in step, and each row carries its
 * LanguagePackage object as a trailing value that is not a displayed column. Table and selection
 * listeners refresh the Remove and Next buttons. Next is enabled only when the error pane shows no
 * error and the table has rows. getNext runs checkStandByCS and then checkSize, and
 * updateDataModel hands the list to the wizard data on forward navigation.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.Step;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.LanguagePackage;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.LanguagePackageWizardData;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.CelerraLogin;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.nas.ccmd.cut.status.install.MessageFactory;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.uniman.util.CelerraUnimanUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileNameExtensionFilter;

public class SelectPackageStep extends JNfxWizardStep {

	private IFxCoreLogger logger = LoggerFactory.getCoreLogger(this);

	/*
	 * Action listener for table content changed.
	 */
	private class TableContentChangedAction implements TableModelListener {
		/**
		 * Fires on each row add or remove, so Next follows the row count.
		 */
		public void tableChanged(TableModelEvent e) {
			try{
				updateNavigationButtonStatus();
			}catch(Exception ex){
				logger.exception(ex);
			}
		}
	}
	/*
	 * Action listener for table selection changed.
	 */
	private class SelectionChangedAction implements ListSelectionListener {
		public void valueChanged(final ListSelectionEvent e){
			try{
				// Keeps Remove enabled only while at least one row is selected.
				updateButtonStatus();
			}catch(Exception ex){
				logger.exception(ex);
			}
		}
	}
	
	/*
	 * Action listener for removing selected language package.
	 */
	private class RemoveFileAction implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				// Rows are removed only when the dialog returns 16. Any other result leaves the
				// table and the list unchanged.
				if (JNfxMessageBox
						.showConfirmationMessage(
								getString("SELECT_LANGUAGE_PACKAGE_REMOVE_CONFIRM"),
								"") == 16) {
					// All selected rows are collected before any removal, so deleting rows cannot
					// shift the indices still being read.
					List<FxTableRow> selectedRows = TableSelectionHelper
							.getSelectedRow(languagePackageTable);
					for (FxTableRow removedRow : selectedRows) {
						languagePackageTableModel.removeRow(removedRow);
						// The row's trailing value is the same instance that addFile put into the
						// list, so remove finds it.
						languagePackages.remove(convertRowToPackage(removedRow));
					}
				}
			} catch (Exception ex) {
				logger.exception(ex);
			}
		}
	}
	
	/*
	 * Action listener for retry button.
	 */
	private class ReCheckAction implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try{
				// If the standby CS is unavailable, the space query is skipped and the standby
				// message stays shown.
				if(!checkStandByCS()){
					return;
				}
				checkSize();
			}catch(Exception ex){
				logger.exception(ex);
			}
		}
	}
	
	/*
	 * Action listener for selecting the language packages.
	 */
	private class SelectFileAction implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				// The chooser opens at the repository location and accepts one .zip file at a
				// time.
				JFileChooser chooser = new JFileChooser(
						CelerraFileHandler.getVNXRepositoryLocation());
				chooser.setMultiSelectionEnabled(false);
				chooser.setFileFilter(new FileNameExtensionFilter(
						getString("LANG_PKG_DESCIRPTION"),
						new String[] { "zip" }));
				if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
					// generate may return null, and checkLanguagePackage reports that case as an
					// invalid file.
					LanguagePackage p = LanguagePackage.generate(chooser
							.getSelectedFile().getCanonicalPath());
					if(checkLanguagePackage(p)){
					  addFile(p);
					}
				}
			} catch (Exception ex) {
				logger.exception(ex);
			}
		}
	}


	
	/* 
	 * Sanity Check for the language package.
	 */
	private boolean checkLanguagePackage(LanguagePackage pack){
		
		if(pack==null){
			JNfxMessageBox.showErrorMessage(getString("SELECT_LANGUAGE_PACKAGE_INVALID_FILE"), "");
			return false;
		}
		
		// OEM packages skip the duplicate and version checks, so several OEM packages can be
		// added.
		if("OEM".equals(pack.getLanguage())){
			return true;
		}
		
		// Languages are compared ignoring case, so "fr" is rejected when "FR" is already listed.
		for(LanguagePackage existingPack:languagePackages){
			if(existingPack.getLanguage().equalsIgnoreCase(pack.getLanguage())){
				JNfxMessageBox.showErrorMessage(MessageFormat.format(getString("SELECT_LANGUAGE_PACKAGE_ALREADY_INSTALLED"),LanguagePackageUtil.getLocalDescription(pack.getLanguage())), "");
			    return false;
			}
		}
		
		LanguagePackageWizardData data = (LanguagePackageWizardData)getDataModel();
		// The package is rejected when compareVersion gives a positive result for its version
		// against the host's from-version.
		if(CelerraUnimanUtil.compareVersion(pack.getVersion(), data.getCutHost().getFromVersion())>0){
			String invalidVersionMsg=MessageFormat.format(getString("SELECT_LANGUAGE_PACKAGE_INVALID_FILE_VERSION"), pack.getVersion(),data.getCutHost().getFromVersion());
			JNfxMessageBox.showErrorMessage(invalidVersionMsg, "");
			return false;
		}
		
		return true;
	}
	
	/*
	 * List holds the selected language packages.
	 */
	private List<LanguagePackage> languagePackages = new ArrayList<LanguagePackage>();

	/*
	 * Convert the table row to LanguagePackage object.
	 */
	private LanguagePackage convertRowToPackage(FxTableRow row){
	    // The index equals the table's column count. With four headers that is index 4, the fifth
	    // row element set by convertPackageToRow, which holds the LanguagePackage.
	    return (LanguagePackage)row.getValueAt(languagePackageTable.getTable().getColumnCount());	
	}
	
	/*
	 * Convert the package to row data.
	 */
	private Object[] convertPackageToRow(LanguagePackage langPackage){
		
		if (langPackage != null) {
	     // Element order must match the four headers, followed by the package object that
	     // convertRowToPackage reads back.
	     final Object[] row={langPackage.getName(),LanguagePackageUtil.getLocalDescription(langPackage.getLanguage()),langPackage.getVersion(),LanguagePackageUtil.getSizeDescription(langPackage.getSize()),langPackage};
		 return row;
		}
		return null;
	}
	
	/*
	 * Add a package file given by its path to the table.
	 */
	protected boolean addFile(String new_pack_path) {

		// Adds by path without the duplicate and version checks that SelectFileAction applies. It
		// returns false when generate yields null.
		return addFile(LanguagePackage.generate(new_pack_path));
	}
	
	/*
	 * Add a LanguagePackage to table.
	 */
	private boolean addFile(LanguagePackage new_pack) {
		if (new_pack == null) {
			return false;
		}
		
		// The list and the table row are added together so removal can match them later.
		languagePackages.add(new_pack);
		languagePackageTableModel.addRow(convertPackageToRow(new_pack));
		return true;
	}
	
	/*
	 * Check whether the CS has enough space for the selected packages.
	 */
	private boolean checkSize(){
		try {
			// An empty list clears the error and passes without querying the host. Next stays
			// disabled anyway because the table has zero rows.
			if (languagePackages.size() <= 0) // empty list
			{
				errorPane.updateInformation(null);
				return true;
			}

			LanguagePackageWizardData data = (LanguagePackageWizardData) getDataModel();
			// Queries the host remotely. Any exception falls to the catch block, which shows a
			// null-response error with a retry button.
			long freeSpace = CelerraAPIHelper
					.checkLanguagePackSpace(data.getCutHost())
					.getSpaceAvailableInByte().longValue();
			long requiredSpace = LanguagePackageUtil
					.getPackageSizeSum(languagePackages);
			// Free space must be strictly greater than the total. With 1,048,576 free and
			// 1,048,576 required, this fails with "1MB" for both sizes.
			if (freeSpace > requiredSpace) {
				errorPane.updateInformation(null);
				return true;
			} else {
				errorPane.updateInformation(MessageFactory
						.makeErrorNot_enough_space(LanguagePackageUtil
								.getSizeDescription(freeSpace),
								LanguagePackageUtil
										.getSizeDescription(requiredSpace)));
				errorPane.showRetryButton();
				return false;
			}
		} catch (Exception ex) {
			errorPane
					.updateInformation(com.emc.nas.ccmd.cut.status.common.MessageFactory
							.makeErrorCusNullResponse());
			errorPane.showRetryButton();
			logger.exception(ex);
			return false;
		} finally {
			// Runs on every return and exception path, so Next always reflects the error state
			// just set.
			updateNavigationButtonStatus();
		}
	}
	
	/*
	 * Check Stand by CS for valid status.
	 * Update the error information panel.
	 */
	private boolean checkStandByCS(){
		LanguagePackageWizardData data = (LanguagePackageWizardData) getDataModel();
		CelerraLogin standbyLogin = data.getCutHost().getStandbyLogin();
		boolean standbyValid=true;
		// Clears any earlier error first, so a successful recheck removes stale messages.
		errorPane.updateInformation(null);
		
		// A null standby login is treated as valid. A null host, or a host equal to "Unavailable"
		// in any case, fails, and the retry button is hidden for this error.
		if(standbyLogin!=null && (standbyLogin.getHost()==null || standbyLogin.getHost().equalsIgnoreCase("Unavailable"))){
			standbyValid=false;
			errorPane.updateInformation(MessageFactory.makeErrorStandby_cs_unavailable());
			errorPane.hideRetryButton();
		}
		
		updateNavigationButtonStatus();  // update navigation button.
		return standbyValid;
	}
	
	
	// UI related codes.
	/*
	 * table control for language package.
	 */
	private FxTableControl languagePackageTable = null;
	private FxDefaultTableModel languagePackageTableModel = new FxDefaultTableModel();

	/*
	 * table operation buttons
	 */
	private FxButton removeButton = new FxButton();

	/*
	 * Failure information panel for CS check status information.
	 */
	private FailureInformationPanel errorPane = null;

	// failure information panel container.
	private JPanel errorContainer = null;

	/*
	 * Update the navigation button.
	 * Failure to check standby CS,or disk space will disable the next button.
	 * Or there is no language package.
	 */
	private void updateNavigationButtonStatus() {
		// Both conditions are needed: no pending error and at least one package row.
		if (!errorPane.hasError()
				&& languagePackageTableModel.getRowCount() > 0) {
			getDataModel().getWizardNavigator().setNextEnabled(true);
			getDataModel().getWizardNavigator().requestNextFocus();
		} else {
			getDataModel().getWizardNavigator().setNextEnabled(false);
		}
	}
	
	/*
	 * Update button status, enable it when selection is not empty
	 * and disable it otherwise.
	 */
	private  void updateButtonStatus(){
		   removeButton.setEnabled(!languagePackageTable.getTable().getSelectionModel().isSelectionEmpty());
	}
	
	/*
	 * Initialize the information panel.
	 */
	private void initErrorInformationPane() {

		errorContainer = new JPanel(new BorderLayout());
		// The panel's retry button runs ReCheckAction, which repeats both host checks.
		errorPane = new FailureInformationPanel(
				getString("RECHECK_BUTTON_TEXT"), new ReCheckAction());
		errorContainer.add(errorPane, BorderLayout.CENTER);
		// The width follows the step's current size, and the height is fixed at 200 pixels.
		errorContainer.setPreferredSize(new Dimension(
				getSize().width, 200));
	}

	/*
	 * Initialize the table control.
	 */
	private void initLanguagePackageTable() {
		String[] column = { getString("PACKAGE_COLUMN_NAME_FILE"),
				getString("PACKAGE_COLUMN_NAME_LANGUAGE"),
				getString("PACKAGE_COLUMN_NAME_VERSION"),
				getString("PACKAGE_COLUMN_NAME_SIZE") };
		// Only four headers are set, so the package object stored at index 4 of each row is not
		// displayed.
		languagePackageTableModel.setHeaders(column);
		languagePackageTableModel
				.addTableModelListener(new TableContentChangedAction());

		// Listeners and buttons are attached before initialize is called on the control.
		languagePackageTable = new FxTableControl(languagePackageTableModel);
		languagePackageTable.getTable().getSelectionModel().addListSelectionListener(new SelectionChangedAction());
		addTableOperationButtons(languagePackageTable);
		languagePackageTable.initialize();

		languagePackageTable.getFilterPanel().setVisible(false);
		languagePackageTable.getButtonPanel().setVisible(true);
		languagePackageTable.getSelectionPanel().getSelectedPanel().setVisible(
				false);
		languagePackageTable.setBorder(BorderFactory
				.createTitledBorder(getString("SELECTION_TABLE_TITLE")));
	}

	/*
	 * Add table operation button to table control.
	 */
	private void addTableOperationButtons(FxTableControl control) {
		FxButton btn_browse = new FxButton(
				getString("SELECT_LANGUAGE_PACKAGE_BROWSE_BUTTON"));
		btn_browse.addActionListener(new SelectFileAction());
		btn_browse.initialize();
		control.getButtonPanel().addButton(btn_browse);
		

		
		removeButton.setText(getString("SELECT_LANGUAGE_PACKAGE_REMOVE_BUTTON"));
		removeButton.addActionListener(new RemoveFileAction());
		removeButton.initialize();
		control.getButtonPanel().addButton(removeButton);
	}

	/*
	 * Get a string from the data model's resources.
	 */
	protected String getString(String keyName) {
		// Every label and message key resolves through the wizard data model's resources.
		return getDataModel().getResources().getString(keyName);
	}

	/*
	 * Lay out the step.
	 */
	protected void jbInit() throws Exception {
		// The title goes north, the package table in the center and the error panel south.
		setLayout(new BorderLayout());

		this.add(new JLabel(getString("SELECT_LANGUAGE_PACKAGE_STEP_TITLE")),
				BorderLayout.NORTH);
		initLanguagePackageTable();
		this.add(languagePackageTable, BorderLayout.CENTER);
		initErrorInformationPane();
		this.add(errorContainer, BorderLayout.SOUTH);

	}

	/*
	 * Update the display.
	 */
	public void updateDisplay()  {
		// Refreshes both buttons when the step is shown.
		updateButtonStatus();
		updateNavigationButtonStatus();
	}

	/*
	 * Prevent next navigation if there are issues of standby CS availability or available space.
	 */
	public String getNext(boolean setStep){
		 // If the standby check fails, the size check is not run, so its result cannot overwrite
		 // the standby message.
		 if(!checkStandByCS()){
			 return null;
		 }
		 
		 if(!checkSize()){
			 return null;
		 }
		 
		// Navigation proceeds only after both host checks pass.
		return super.getNext(setStep);
	}
	
	/*
	 * Update data model if next navigation is selected.
	 */
	public void updateDataModel(boolean directForward) {
		LanguagePackageWizardData data = (LanguagePackageWizardData) getDataModel();
		// The selected list goes to the wizard data only on forward navigation with a non-null
		// data model.
		if (data != null && directForward) {
			data.setLanguagePackageList(languagePackages);
		}
	}

}
