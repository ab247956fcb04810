/*
 * Lays out the restore dialog's contents: a snapshot table panel in the center and a backup-name
 * panel along the bottom, both linked to the owning dialog. Its getters and
 * setDefaultSnapshotNameField just forward to those two subpanels, so the dialog reaches both of
 * them only through this class.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.interfaces.INaviObject;

import java.awt.BorderLayout;

public class VNXRestoreFromSourcePanel extends FxPanel {
	private VNXRestoreFromSourceDialog _dialog;
	private INaviObject _naviObject;
	private String _title;
	private VNXRestoreFromSourceTablePanel _restoreFromSourceTablePanel;
	private VNXRestoreFromSourceRestorePointPanel _restorePointPanel;

	public VNXRestoreFromSourcePanel( VNXRestoreFromSourceDialog dialog, INaviObject naviObject, String title) 
	{
		_dialog = dialog;
		_naviObject = naviObject;
		_title = title;
		
		setLayout(new BorderLayout());
		
		// Add table for selecting a source snapshot
		_restoreFromSourceTablePanel = new VNXRestoreFromSourceTablePanel( _dialog, _naviObject);
		
		// Panel for selecting a Backup snapshot name
		_restorePointPanel = new VNXRestoreFromSourceRestorePointPanel( _dialog, _title);
		
		// Add subpanels
		add( _restoreFromSourceTablePanel, BorderLayout.CENTER);
		add( _restorePointPanel, BorderLayout.SOUTH);
	}
	
	public String getBackupSnapOrSnapSetName() {
		return _restorePointPanel.getBackupSnapOrSnapSetName();
	}

	public void setDefaultSnapshotNameField() {
		_restorePointPanel.setDefaultSnapshotNameField();
	}

	public int getSelectedRowCount() 
	{
		return _restoreFromSourceTablePanel.getSelectedRowCount();
	}
	
	public String getSelectedSnapshotName() 
	{
		return _restoreFromSourceTablePanel.getSelectedSnapshotName();
	}
	
	public void unInitialize()
	{
		// Runs the superclass teardown first and then the table panel's.
		super.unInitialize();
		_restoreFromSourceTablePanel.unInitialize();
	}
}
