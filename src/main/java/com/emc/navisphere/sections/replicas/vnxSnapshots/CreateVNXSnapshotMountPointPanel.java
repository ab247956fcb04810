/*
 * Collects the inputs for one snapshot mount point of a parent LUN: a name, an optional storage
 * group chosen from a table, and two option check boxes, with a progress bar at the bottom. The
 * owning dialog reads these through the getters, calls validateInput before it creates anything,
 * and calls resetControls after a successful apply. Check box changes mark the page dirty and
 * enable the dialog's Apply button. The dialog's OK handler reads that dirty flag to choose
 * between applying and closing.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.sections.provision.unifiedprovisioning.CreateLUNFSCommonPanel;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

public class CreateVNXSnapshotMountPointPanel extends CreateLUNFSCommonPanel {

	/**
	 * Panel for creating snapshot mount point
	 */
	private NameLabelWidget _nameLabelWidget = null;
	private StorageGroupTableWidget _storageGroupWidget = null;
	
	/**
	 * Each check box is wrapped in a leading-aligned flow panel so it sits at the left of the
	 * vertical options box.
	 */
	private FxPanel _allowAutoDeletePanel;
	private FxCheckBox _allowAutoDeleteCheckBox = null;
	
	private FxPanel _attachPanel;
	private FxCheckBox _allowAttachCheckBox = null;
	
	private JEV_MLU _parentLUN = null;
	
	private FxResourceBundle _bundle = null;
	private static String _bundleStr = "com.emc.navisphere.sections.replicas.resources.VNXSnapshot";
	
	private JEV_SPSubsystem _blockSubsystem = null;
	private CreateVNXSnapshotMountPointDialog _parentDlg = null;
	/**
	 * Set to true by CheckBoxListener and cleared by resetControls; while it stays false, the
	 * dialog's OK button closes without creating anything.
	 */
	private boolean _isPageDirty = false;

	public CreateVNXSnapshotMountPointPanel(JEV_SPSubsystem blockSubsystem,
			String strSingularTaskName, String strPluralTaskName, CreateVNXSnapshotMountPointDialog dlg) {
		
		super(blockSubsystem, strSingularTaskName, strPluralTaskName, dlg);
		_blockSubsystem = blockSubsystem;
		_bundle = FxResourceBundle.getBundle(_bundleStr);
		// The reference is read once, here, so the dialog must already hold its parent LUN; the
		// dialog assigns it in initialize before it builds this panel.
		_parentLUN = dlg.getParentLUN();
		_parentDlg = dlg;
	}
	
	/*
	 * Initialize panel
	 */
	@Override
	public void initialize() {
		
		// _setLayout adds every one of these components, so they must all be created before the
		// layout is built.
		_createNameLabelWidget();
		_createStorageGroupTableWidget();
		
		// allow auto delete check box
		_allowAutoDeleteCheckBox = new FxCheckBox(_bundle.getString("CREATE_VNXSNAPSHOT_MOUNT_POINT_ALLOW_AUTODELETE_LABEL"));
		// Auto-delete starts selected, which is also the value resetControls restores; the dialog
		// turns this into 1 for selected and 0 otherwise.
		_allowAutoDeleteCheckBox.setSelected(true);
		_allowAutoDeleteCheckBox.setToolTipText(_bundle.getString("CREATE_VNXSNAPSHOT_MOUNT_POINT_ALLOW_AUTODELETE_TOOTIP"));
		// The default is set before the listener is attached, so it does not mark a fresh page
		// dirty.
		_allowAutoDeleteCheckBox.addItemListener(new CheckBoxListener());
		_allowAutoDeletePanel = new FxPanel(new FlowLayout(FlowLayout.LEADING));
		_allowAutoDeletePanel.add(_allowAutoDeleteCheckBox);
		
		// allow advanced snapshot attach to lun
		_allowAttachCheckBox = new FxCheckBox(_bundle.getString("CREATE_VNXSNAPSHOT_MOUNT_POINT_ALLOW_ADVSNAP_ATTACH_LABEL"));
		_allowAttachCheckBox.setToolTipText(_bundle.getString("CREATE_VNXSNAPSHOT_MOUNT_POINT_ALLOW_ADVSNAP_ATTACH_TOOLTIP"));
		_allowAttachCheckBox.addItemListener(new CheckBoxListener());
		_attachPanel = new FxPanel(new FlowLayout(FlowLayout.LEADING));
		_attachPanel.add(_allowAttachCheckBox);
		
		super.initialize();
		_showPanel();
	}

	
	/*
	 * Initialize this panel
	 */
	protected void _setLayout() {
		// Stacks the name widget, the storage group table, the titled options box and the progress
		// bar from top to bottom, with 5-pixel struts between them.
		setLayout(new BorderLayout());
	       _mainPanel.setLayout(new BoxLayout(_mainPanel, BoxLayout.Y_AXIS));

	       Border emptyBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
	       _mainPanel.setBorder(emptyBorder);
		
	    _mainPanel.add(_nameLabelWidget);
	    _mainPanel.add(Box.createVerticalStrut(5));
		_mainPanel.add(_storageGroupWidget);
		_mainPanel.add(Box.createVerticalStrut(5));         

		_leftOptionsPanel.setLayout(new BoxLayout(
				_leftOptionsPanel, BoxLayout.Y_AXIS));
		_leftOptionsPanel.add(_allowAutoDeletePanel);
		_leftOptionsPanel.add(Box.createVerticalStrut(5));
		_leftOptionsPanel.add(_attachPanel);
       _leftOptionsPanel.add(Box.createVerticalStrut(5));  
		
		// option panel
		Border leftEmptyBorder = BorderFactory.createEmptyBorder(0, 0, 0, 50);
		// The 50-pixel right inset keeps the check boxes away from the right edge of the titled
		// options border.
		_leftOptionsPanel.setBorder(leftEmptyBorder);
		
		Border etchedBorder = BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140));
	    TitledBorder titledBorder = new TitledBorder(
	    		etchedBorder, _bundle.getString("CREATE_VNXSNAPSHOT_MOUNT_POINT_OPTIONS_PANEL_TITLE"));
	    
	    _optionsPanel.setBorder(titledBorder);
	    _optionsPanel.setLayout(new BorderLayout());
	    _optionsPanel.add(_leftOptionsPanel, BorderLayout.CENTER);
				
		_mainPanel.add(_optionsPanel);

		// Progress bar
		_mainPanel.add(_progressBar);
	}
	
	/*
	 * Create name panel for entering snapshot mount point name
	 */
	private void _createNameLabelWidget() {
		
		_nameLabelWidget = new NameLabelWidget(_parentLUN, this);
	}

	/*
	 * Create a widget for selecting storage group name to add the
	 * snapshot mount point to
	 */
	private void _createStorageGroupTableWidget() {
		
		_storageGroupWidget = new StorageGroupTableWidget(_blockSubsystem, this);
	}

	/*
	 * Get name from name panel
	 */
	public String getSnapshotLUNName() {
		
		return _nameLabelWidget.getNameText();
	}
	
	/*
	 * Get flag to set allow auto delete or not
	 */
	public boolean getAutoDeleteSnapshotsSelection() {
		
		return _allowAutoDeleteCheckBox.isSelected();
	}
	
	
	/*
	 * Get flag to set allow advanced snapshot attach to lun or not
	 */
	public boolean getAllowAdvsnapAttachSelection() {
		
		return _allowAttachCheckBox.isSelected();
	}
		
	/*
	 * Get storage group
	 * 
	 * @return JEV_VirtualArray
	 */
	public JEV_VirtualArray getStorageGroup() {
		
		return _storageGroupWidget.getStorageGroup();
	}

	/*
	 * Validate user inputs on the GUI panel
	 */
	public boolean validateInput() {

	   	// Only slot 0 is read: the name widget fills it with the message to show when the name is
	   	// rejected.
	   	final String[] aryMessage = new String[2];
	   	String strTitle;
	   
	   	try {
	   		strTitle = new String(_bundle.getString("CREATE_VNXSNAPSHOT_MOUNT_POINT_MESSAGE_TITLE"));
	           
	           // Validate name
	           if (!_nameLabelWidget.validate(aryMessage)) {
	               JNfxMessageBox.showErrorMessage(aryMessage[0], strTitle);
	               return false;
	           }
	           
	       } catch (Exception ex1) {
	           _logger.exception(ex1);
	       }
		
		return true;	
	}

	/*
	 * Reset all controls on the panel
	 */
	public void resetControls() {
		
		// Restores a fresh page: an empty name, no storage group selected, auto-delete on and
		// attach off.
		_nameLabelWidget.nameTextField.setText("");
		_storageGroupWidget.removeTableSelection();
		_allowAutoDeleteCheckBox.setSelected(true);
		_allowAttachCheckBox.setSelected(false);
		// This must come last, because the setSelected calls above fire CheckBoxListener when they
		// change a state, and that sets the flag back to true and enables Apply; the dialog
		// disables Apply again after calling this.
		setIsPageDirty(false);
	}

	
	/*
	 * Set page dirty flag
	 */
	public void setIsPageDirty(boolean bIsPageDirty) {
		
		_isPageDirty = bIsPageDirty;
	}
	
	/*
	 * Check whether page is dirty or not
	 */
	public boolean isPageDirty() {
		
		return _isPageDirty;
	}


	/*
	 * Listen on the state change of check box
	 */
	private class CheckBoxListener implements ItemListener {

		public void itemStateChanged(ItemEvent e) {
			
			// Any toggle counts, even one that returns a box to its starting value, so the page
			// stays dirty until it is reset.
			setIsPageDirty(true);
			enableApplyButton(true);
		}
	}

	/*
	 * Listen on the state change of tabbed panes
	 */
	public void stateChanged(ChangeEvent e) {
		
	}

	/*
	 * Enable apply button when page is dirty
	 */
	public void enableApplyButton(boolean bEnableButtons) {
		
		// The dialog owns the Apply button and finds it by index in its button panel, so the panel
		// forwards the request instead of touching the button itself.
		_parentDlg.enableApplyButton(bEnableButtons);
	}

}
