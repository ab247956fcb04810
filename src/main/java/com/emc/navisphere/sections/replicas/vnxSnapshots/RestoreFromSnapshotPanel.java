/*
 * Builds the body of the restore dialog as a two-row grid. The top row is a label showing the
 * source name and last sync time of the selected snapshot or snapshot set. The bottom row is a
 * titled box holding a text field for the backup snapshot name, pre-filled with a timestamped
 * default. The dialog first calls checkSnapshotNameValidation and then getSnapshotName, and calls
 * setDefaultSnapshotNameField again after a successful Apply. Releasing a key in the field
 * re-enables a button in the dialog's button panel.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Snap;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_SnapLeafFactory;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_SnapSetLeaf;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_SnapSetLeafFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class RestoreFromSnapshotPanel extends FxPanel {
	
	/**
	 * Constructor
	 * @param dialog
	 * @param naviObject
	 * @param title
	 */
	public RestoreFromSnapshotPanel(RestoreFromSnapshotDialog dialog, INaviObject naviObject, String title)
	{
		_logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
		_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
		_dialog = dialog;
		_naviObject = naviObject;
		_title = title;
		try
		{
			// Any failure while building is logged rather than thrown, so the constructor returns
			// a panel that may be only partly built.
			_init();
		}
		catch (Exception e)
		{
			_logger.exception(e);
		}
	}
	
	/**
	 * Initialize variable and the panel
	 * @throws Exception
	 */
	private void _init() throws Exception
	{
		FxPanel basePanel;
		FxPanel backupPanel;
		FxPanel backupNameLabelPanel;
		FxPanel backupNameValuePanel;
		FxLabel backupLabel;
		FxLabel backupValueLabel;
		Border backupBorder;
		
		String restoreFromLabel =  _bundle.getString("RESTORE_VNXSNAPSHOT_DIALOG_RESTORE_FROM");
		basePanel = new FxPanel(new FlowLayout(FlowLayout.LEADING));
		backupLabel = new FxLabel(restoreFromLabel);

	
	// Properties to load from the snapshot
		String[] sourceproperties = {"ElementName",  "WhenSynced", "EMCCopyState"};
		
		// Empty defaults keep the label formattable when the object is null, of another class, or
		// fails to load.
		String sourceLUNName = "";
		String sourceLUNCopyTime = "";
		if (_naviObject != null)
		{
			try 
			{
				long copyTime;
				// Only EMC_UEM_SnapLeaf and EMC_UEM_SnapSetLeaf are read. Any other class leaves
				// the name empty and copyTime at 0.
				if (_naviObject.classIsA("EMC_UEM_SnapLeaf"))
				{
					JEMC_UEM_Snap snaphot;
					snaphot = JEMC_UEM_SnapLeafFactory.Create(_naviObject , true, sourceproperties);
					
					sourceLUNName = snaphot.ElementName();
					copyTime = snaphot.WhenSynced();
				}
				else if (_naviObject.classIsA("EMC_UEM_SnapSetLeaf"))
				{
					JEMC_UEM_SnapSetLeaf snaphot;
					snaphot = JEMC_UEM_SnapSetLeafFactory.Create(_naviObject , true, sourceproperties);
					
					sourceLUNName = snaphot.ElementName();
					copyTime = snaphot.WhenSynced();
				}
				else
				{
					copyTime = 0;
				}
				
				// A sync time of zero or less leaves the time text empty. A positive value is
				// turned into an ISO date-time string.
				if (copyTime > 0)
					sourceLUNCopyTime = JNfxTime.getISODateTimeString(copyTime, false, false);
			} 
			catch (Exception e)
			{
				FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).exception(e);
			}
		}
			
		// The name and time fill the two arguments of the "restore from" message pattern.
		Object snapshotElements[] = {sourceLUNName, sourceLUNCopyTime};
		String restoreFromLabelValue = _bundle.getFormattedString("RESTORE_VNXSNAPSHOT_DIALOG_RESTORE_FROM_VALUE", snapshotElements);
	
		backupValueLabel = new FxLabel(restoreFromLabelValue);
		basePanel.add(backupLabel);
		basePanel.add(backupValueLabel);
		
		// Backup snapshot name ---------------------------------------------------------
		backupPanel = new FxPanel();

		// Labels
		backupNameLabelPanel = new FxPanel(new FlowLayout(FlowLayout.TRAILING));
		backupNameLabelPanel.add(new FxLabel(_bundle.getString("RESTORE_VNXSNAPSHOT_DIALOG_BACKUP_SNAPSHOT_NAME")));
	  
		// Fields
		backupNameValuePanel = new FxPanel(new FlowLayout(FlowLayout.LEADING));
		// The field is created by its field initializer, which runs before this constructor body,
		// so it already exists here.
		backupNameValuePanel.add(_snapshotNameField);

		_snapshotNameField.addKeyListener(new NameKeyListener());
		_snapshotNameField.setToolTipText(_bundle.getString("RESTORE_VNXSNAPSHOT_DIALOG_NAME_FIELD_TOOLTIP"));
		// The default name is set while the panel is built, so the field is never empty when the
		// dialog first opens.
		setDefaultSnapshotNameField();
		
	     // finalize layout
		backupPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
	    
		String borderTitle = _bundle.getString("RESTORE_VNXSNAPSHOT_DIALOG_PANEL_TITLE");
		backupBorder = BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(Color.white,
						new Color(148, 145, 140)),
				borderTitle),
				BorderFactory.createEmptyBorder(0, 1, 1, 1));
		
		backupPanel.setBorder(backupBorder);
		
		backupPanel.add(backupNameLabelPanel);
		backupPanel.add(backupNameValuePanel);

		// One column of two rows with no gaps: the "restore from" row above the backup name box.
		this.setLayout(new GridLayout(2, 1, 0, 0));
	    
		this.add(basePanel);
		this.add(backupPanel);
	    
		this.setPreferredSize(new Dimension(PREFERRED_PANEL_WIDTH, PREFERRED_PANEL_HEIGHT));
	}
	
	//returns a string format with the current date and time
	public String getCurrentDateAndTime() {
		// "HH" is the 24-hour clock, so 13:05:00 and 01:05:00 format as "13:05:00" and
		// "01:05:00".
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Formats the moment of the call, so each call can yield a different default name.
		Date date = new Date();
		return dateFormat.format(date);
	}
	
	/**
	 * Returns the current epoch time in milliseconds as a decimal string; it needs no instance
	 * state.
	 */
	public static String getCurrentTime() {
		return Long.valueOf(System.currentTimeMillis()).toString();
	}
	
	public void setDefaultSnapshotNameField() 
	{
		// Set the snapshot name field
		String dateTime = getCurrentDateAndTime();
		// The timestamp fills the bundle pattern, and the result overwrites whatever the user had
		// typed.
		String backupText = _bundle.getFormattedString("RESTORE_VNXSNAPSHOT_DIALOG_BACKUP_SNAPSHOT", dateTime);
		_snapshotNameField.setText(backupText);
	}
	
	public boolean checkSnapshotNameValidation()
	{
		boolean isValid = true;
		int i = 0;
		String snapshotName = _snapshotNameField.getText(); 
		String errorMessage = "";
		
		// Only the length is checked. An empty name and a name over 256 characters each show an
		// error box and return false, so 256 characters pass and 257 fail, and a name of only
		// spaces passes.
		if( snapshotName.length() == INPUT_EMPTY)
		{
			JNfxMessageBox.showErrorMessage(_bundle.getString("RESTORE_VNXSNAPSHOT_DIALOG_MESSAGE_INPUT_EMPTY"),
					_title);
			isValid = false;
		}
		else if( snapshotName.length() > INPUT_MAX)
		{
			JNfxMessageBox.showErrorMessage(_bundle.getString("RESTORE_VNXSNAPSHOT_DIALOG_MESSAGE_INPUT_MAX"),
					_title);
			isValid = false;
		}
		
		return isValid;
	}
	
	public String getSnapshotName() 
	{
		// Returns the text as typed, with no trimming.
		return _snapshotNameField.getText();
	}

	
    private class NameKeyListener implements KeyListener {
    	
    	public void keyPressed(KeyEvent event){
		}

		public void keyReleased(KeyEvent event){
			// Re-enable the dialog button once the name has been edited
			_dialog.getButtonPanel().getButton(4).setEnabled(true);
		}

		public void keyTyped(KeyEvent event){
		}
    } // END NAME KEY LISTENER
    
	/**
	 * 25 is the column-width hint for the field's preferred size.
	 */
	private JTextField _snapshotNameField = new JTextField(25);

	private IFxCoreLogger _logger;
	private FxResourceBundle _bundle;
	private String _title;
	
	private static int PREFERRED_PANEL_WIDTH = 550;
	private static int PREFERRED_PANEL_HEIGHT = 150;
	private static int INPUT_EMPTY = 0;
	/**
	 * Inclusive upper bound on the name length used by checkSnapshotNameValidation.
	 */
	private static int INPUT_MAX = 256;
	
	private RestoreFromSnapshotDialog _dialog;
	private INaviObject _naviObject;
}
