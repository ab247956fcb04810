/*
 * Shows the restore dialog's backup-name field, filled with a default built from the
 * RESTORE_VNXSNAPSHOT_DIALOG_BACKUP_SNAPSHOT pattern and the current time to the minute. Any key
 * release in the field re-enables the dialog's button at index 4. The dialog reads the trimmed
 * text through getBackupSnapOrSnapSetName, and setDefaultSnapshotNameField rebuilds the default,
 * discarding typed text.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

public class VNXRestoreFromSourceRestorePointPanel extends FxPanel			
{			
	private FxTextField _snapshotNameField;
	/**
	 * Must be non-null by the time the user types, since the key listener reaches its button
	 * panel.
	 */
	VNXRestoreFromSourceDialog _dialog;
	String _title;
	
	private FxResourceBundle _bundle = FxResourceBundle
											.getBundle(
													"com.emc.navisphere.sections.replicas.resources.VNXSnapshot"
													);
	
	public VNXRestoreFromSourceRestorePointPanel( VNXRestoreFromSourceDialog dialog, String title) 
	{
		super();   
		
		_dialog = dialog;
		_title = title;

		this.setLayout(new BorderLayout());

		// 35 sets only the visible column count and does not cap input; the 255-character limit is
		// checked by the dialog.
		_snapshotNameField = new FxTextField( 35); 

		String panelTitle = _bundle.getString("RESTORE_VNXSNAPSHOT_FROM_SOURCE_DIALOG_PANEL_TITLE");
		
		// An etched titled border on the outside, with 10 pixels of padding on the left, bottom
		// and right and none on top.
		setBorder
		(
				BorderFactory.createCompoundBorder
				(
						new TitledBorder( 
								BorderFactory.createEtchedBorder( Color.white, new Color( 148, 145, 140)),
								panelTitle
										),
						BorderFactory.createEmptyBorder( 0, 10, 10, 10)
						)
		);

		FxPanel snapshotNamePanel = new FxPanel(new FlowLayout(FlowLayout.LEADING));
		snapshotNamePanel.add(_snapshotNameField);

		_setCurrentDefaultSnapshotName();               
		_snapshotNameField.addKeyListener(new NameKeyListener()); 

		_snapshotNameField.setToolTipText(_bundle.getString("RESTORE_VNXSNAPSHOT_FROM_SOURCE_DIALOG_NAME_FIELD_TOOLTIP"));

		this.add
		(
				new FxLabel( _bundle.getString("RESTORE_VNXSNAPSHOT_FROM_SOURCE_DIALOG_BACKUP_NAME")), 
				BorderLayout.WEST
		);

		this.add(snapshotNamePanel, BorderLayout.CENTER);                
	}

	private class NameKeyListener implements KeyListener            
	{                
		public void keyTyped(KeyEvent arg0)  
		{}       
		
		public void keyReleased(KeyEvent arg0)  
		{
			// Fires for every key, including keys that change no text, such as the arrows, so the
			// button is enabled even when the name stays the same.
			_dialog.getButtonPanel().getButton(4).setEnabled(true);
		}
		
		public void keyPressed(KeyEvent arg0)  
		{}                
	} 

	private void _setCurrentDefaultSnapshotName()
	{
		String currDate = getCurrentDateAndTime();
		
		String initialSnapshotName = _bundle.getFormattedString("RESTORE_VNXSNAPSHOT_DIALOG_BACKUP_SNAPSHOT", currDate);

		_snapshotNameField.setText(initialSnapshotName);
	}

	/**
	 * "HH" gives the hour in 24-hour form. With minute precision, two defaults built within the
	 * same minute are equal.
	 */
	public String getCurrentDateAndTime()
	{
		Date currDate = new Date();
		// The pattern gives a 16-character string in the default time zone.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return formatter.format(currDate);
	}
	
	public String getBackupSnapOrSnapSetName() {
		// Because of the trim, leading and trailing spaces never reach the dialog's length checks.
		return _snapshotNameField.getText().trim();
	}

	public void setDefaultSnapshotNameField() {
		_setCurrentDefaultSnapshotName();
	}
}
