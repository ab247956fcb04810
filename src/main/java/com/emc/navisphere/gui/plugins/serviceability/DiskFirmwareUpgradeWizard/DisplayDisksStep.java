/*
 * Shows the disks of the firmware upgrade in one disabled, sortable table, together with the part
 * number, firmware version, TLA and vendor held in the shared wizard data model. jbInit fetches
 * the data model, helper and resource manager, builds the layout and ends by calling _setupTables,
 * which creates the table model that updateDisplay clears and refills, so jbInit must run first.
 * First-pass disks are listed before the second-pass disks, if any. The Save As button builds a
 * summary text from resource patterns, stores it in the data model and writes it line by line to a
 * file the user picks, asking before overwriting.
 */
package com.emc.navisphere.gui.plugins.serviceability.DiskFirmwareUpgradeWizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * 
 * Wizard step that displays all of the disk drives that will be upgraded.
 * This step is informational only.
 * 
 */
public class DisplayDisksStep extends JNfxWizardStep
{
	private static final long serialVersionUID = 2887315040667647665L;

	/**
	 * Shared wizard data model, assigned in jbInit; every other method dereferences it, so none of
	 * them may run before jbInit.
	 */
	private DiskFirmwareUpgradeWizardData _data = null;
	private DiskFWHelper _helper = null;
	
	private JNfxResourceManager _rscMgr = null;
	
	JPanel northPanel = new JPanel();
	JPanel centerPanel = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JTextArea instructionText = new JTextArea();
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel textitemPanel = new JPanel();
	JPanel labelPanel = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JLabel driveVersionLabel = new JLabel();
	JLabel partNoLabel = new JLabel();
	JLabel driverVersionText = new JLabel();
	JLabel partNoText = new JLabel();
	JLabel labelSecondPass = new JLabel();

	GridLayout gridLayout1 = new GridLayout();
	GridLayout gridLayout2 = new GridLayout();
	Border border1;
	JPanel jPanel2 = new JPanel();
	GridLayout gridLayout3 = new GridLayout();
	Border border2;
	TitledBorder titledBorder2;
	Border border3;
	TitledBorder titledBorder3;
	JNfxTable tableFirstPass = new JNfxTable();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	/**
	 * Holds the rows of both passes, not only the first; created in _setupTables and cleared on
	 * every updateDisplay call.
	 */
	private JNfxTableModel _firstPassModel = null;
	JLabel tlaText = new JLabel();
	JLabel vendorLabel = new JLabel();
	GridLayout gridLayout5 = new GridLayout();
	JPanel jPanel4 = new JPanel();
	JLabel tlaLabel = new JLabel();
	JPanel labelPanel1 = new JPanel();
	GridLayout gridLayout4 = new GridLayout();
	JLabel vendorText = new JLabel();
	JPanel textitemPanel1 = new JPanel();
	BorderLayout borderLayout6 = new BorderLayout();
	JPanel jPanel5 = new JPanel();
	BorderLayout borderLayout7 = new BorderLayout();
	JButton saveAsButton = new JButton();
	
	/**
	 * Initialize the GUI layout and widgets in this step.
	 */
	protected void jbInit()
	{
		// The cast requires the wizard's data model to be a DiskFirmwareUpgradeWizardData, and it
		// must come before any resource lookup below because _rscMgr is read from it.
		_data = (DiskFirmwareUpgradeWizardData)getDataModel();
		_helper = _data.getHelper();
		_rscMgr = _data.getResources();
		
		border1 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
		border2 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
		titledBorder2 = new TitledBorder(border2,_rscMgr.getString(
			"WIZARD_DISPLAYDISKS_STEP_FIRST_PASS_DISKS"));
		border3 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
		titledBorder3 = new TitledBorder(border3,_rscMgr.getString(
			"WIZARD_DISPLAYDISKS_STEP_SECOND_PASS_DISKS"));

		// this container has borderlayout as the layout manager
		this.setLayout(borderLayout1);

		// Instructions
		instructionText.setText(_rscMgr.getString("WIZARD_DISPLAYDISKS_STEP_INSTRUCTIONS"));
		_helper.setTextAreaAsStep(this,instructionText,true);
		northPanel.setLayout(borderLayout2);
		jPanel1.setLayout(borderLayout3);
		driveVersionLabel.setText(_rscMgr.getString("WIZARD_DISPLAYDISKS_STEP_VERSION_NO"));
		partNoLabel.setText(_rscMgr.getString("WIZARD_DISPLAYDISKS_STEP_PART_NO"));
		labelSecondPass.setText(_rscMgr.getString("WIZARD_DISPLAYDISKS_STEP_NO_SECOND_PASS"));
		labelPanel.setLayout(gridLayout1);
		gridLayout1.setColumns(1);
		// A GridLayout with zero rows and one column adds a row per component, so the labels stack
		// vertically however many are added.
		gridLayout1.setRows(0);
		textitemPanel.setLayout(gridLayout2);
		gridLayout2.setColumns(1);
		gridLayout2.setRows(0);
		borderLayout3.setHgap(10);
		centerPanel.setBorder(null);
		centerPanel.setDebugGraphicsOptions(0);
		centerPanel.setMaximumSize(new Dimension(32767, 32767));
		centerPanel.setLayout(gridLayout3);
		gridLayout3.setRows(1);
		jPanel2.setBorder(titledBorder2);
		jPanel2.setLayout(borderLayout4);
		borderLayout1.setVgap(5);
		vendorLabel.setText(_rscMgr.getString("WIZARD_DISPLAYDISKS_STEP_VENDOR"));
		gridLayout5.setColumns(1);
		gridLayout5.setRows(0);
		jPanel4.setLayout(borderLayout6);
		tlaLabel.setText(_rscMgr.getString("WIZARD_DISPLAYDISKS_STEP_TLA"));
		labelPanel1.setLayout(gridLayout4);
		textitemPanel1.setLayout(gridLayout5);
		borderLayout6.setHgap(5);
		gridLayout4.setColumns(1);
		gridLayout4.setRows(0);
		borderLayout2.setHgap(20);
		jPanel5.setLayout(borderLayout7);
		borderLayout7.setHgap(10);
		
		//adding the "Save as" button
		JPanel	bottomPanel = new JPanel();
		bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.LINE_AXIS));
		FileSelectionButtonListener bListener = new FileSelectionButtonListener();
		saveAsButton.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_SAVE_AS"));
		saveAsButton.addActionListener(bListener);
		bottomPanel.add(Box.createHorizontalGlue());
		bottomPanel.add(saveAsButton);

		add(centerPanel, BorderLayout.CENTER);
		add(northPanel, BorderLayout.NORTH);
		add(centerPanel, BorderLayout.CENTER);
		add(bottomPanel, BorderLayout.SOUTH);
		// The north area puts the instructions on top, the vendor and TLA pair on the west and the
		// part number and version pair in the center.
		northPanel.add(instructionText, BorderLayout.NORTH);
		northPanel.add(jPanel1, BorderLayout.WEST);
		northPanel.add(jPanel4, BorderLayout.CENTER);
		// Labels and values sit in two parallel single-column grids, so rows pair up only by add
		// order: part number then version here, matching partNoLabel then driveVersionLabel in
		// labelPanel1.
		textitemPanel1.add(partNoText, null);
		jPanel5.add(labelPanel1, BorderLayout.WEST);
		jPanel5.add(textitemPanel1, BorderLayout.CENTER);
		labelPanel1.add(partNoLabel, null);
		jPanel1.add(labelPanel, BorderLayout.WEST);
		jPanel1.add(textitemPanel, BorderLayout.CENTER);
		labelPanel1.add(driveVersionLabel, null);	
		// Vendor then TLA, matching the order of vendorText and tlaText in textitemPanel.
		labelPanel.add(vendorLabel, null);
		labelPanel.add(tlaLabel, null);
		textitemPanel1.add(driverVersionText, null);
		jPanel4.add(jPanel5, BorderLayout.WEST);	
		textitemPanel.add(vendorText, null);
		textitemPanel.add(tlaText, null);
		centerPanel.add(jPanel2, null);	
		tableFirstPass.setBackground(Color.LIGHT_GRAY);
		jPanel2.add(tableFirstPass.getComp(), BorderLayout.CENTER);	
		// The table is disabled because the step only shows information and takes no selection.
		tableFirstPass.setEnabled(false);	
		
		// Must stay last: it creates _firstPassModel, which updateDisplay needs.
		_setupTables();
	}
	
	/**
	 * Required by JNfxWizardStep; this step has nothing to store.
	 */
	public void updateDataModel(boolean success)
	{
	}
	
	/**
	 * Display the disks to upgrade and the firmware details from the data model
	 */
	public void updateDisplay()
	{
		// Clearing first keeps repeated visits to this step from listing the same disks twice.
		_firstPassModel.removeAllRows();
		
		partNoText.setText(_data.getProductID());
		driverVersionText.setText(_data.getFirmwareVersion());
		tlaText.setText(_data.getTLA());
		vendorText.setText(_data.getVendorID());
		
		// The first-pass list is dereferenced without a null check, so it must be set before this
		// step is shown; only the second-pass list may be null.
		for (int i = 0; i < _data.getFirstPassDisks().size(); i++) 
		{
			JEV_DiskDevice disk = 
				_data.getFirstPassDisks().get(i);
			try 
			{
				// A disk whose details cannot be read shows one error box, is logged and left out
				// of the table, and the loop goes on with the next disk.
				_addDiskToTable(_firstPassModel,disk);
			}
			catch (Exception e) 
			{
				JNfxMessageBox.showErrorMessage(
					_rscMgr.getString("WIZARD_DISPLAYDISKS_STEP_ERROR_GETTING_DISK_INFO"),
						_rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
				JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
					"DisplayDisksStep.updateDisplay()");
			}
		}
		
		// A null second-pass list means a single pass; otherwise its disks are appended to the
		// same table after the first-pass disks.
		if (_data.getSecondPassDisks() != null)
		{
			for (int i = 0; i < _data.getSecondPassDisks().size(); i++) 
			{
				JEV_DiskDevice disk = 
					_data.getSecondPassDisks().get(i);
				try 
				{
					_addDiskToTable(_firstPassModel,disk);
				}
				catch (Exception e) 
				{
					JNfxMessageBox.showErrorMessage(
						_rscMgr.getString("WIZARD_DISPLAYDISKS_STEP_ERROR_GETTING_DISK_INFO"),
						_rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
					JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
						"DisplayDisksStep.updateDisplay()");
				}
			}
		}
		
		tableFirstPass.autoAdjustColumns();
		
		String strInstructions = 
			_rscMgr.getString("WIZARD_DISPLAYDISKS_STEP_INSTRUCTIONS");
		// The instructions resource is used as a MessageFormat pattern with the firmware version
		// as argument {0}, replacing the raw pattern set in jbInit; a single quote in that text
		// must be doubled, as MessageFormat requires.
		MessageFormat fmt = new MessageFormat(strInstructions);
		Object[] args = {_data.getFirmwareVersion()};
		instructionText.setText(fmt.format(args));
		
	}

	//utility method to put a formatted disk object into the
	//displayed table
	private void _addDiskToTable(JNfxTableModel model, JEV_DiskDevice disk) 
			throws Exception 
	{
		// The five values must stay in the column order set in _setupTables: location, firmware
		// revision, vendor, capacity and drive type.
		Object values[] = new Object[5];
		values[0] = _helper.getLocalizedDiskLocation(disk);
		values[1] = disk.ProductRevision();
		values[2] = disk.Vendor();
		// Capacity is shown as the decimal text of the long, so a capacity of 1024 becomes "1024".
		values[3] = new Long(disk.Capacity()).toString();
		values[4] = _helper.getDriveTypeAsString(disk.getNaviObject());
		
		// The disk itself goes in as the row object, keeping each row tied to its device.
		model.addRow(values, disk);
	}
	
	private void _setupTables()
	{
		// Column order must match the values array built in _addDiskToTable.
		String strCols[] = new String[5];
		strCols[0] = _rscMgr.getString("WIZARD_DISPLAYDISKS_STEP_TABLE_DISK");
		strCols[1] = _rscMgr.getString("WIZARD_DISPLAYDISKS_STEP_TABLE_FIRMWARE_REV");
		strCols[2] = _rscMgr.getString("WIZARD_DISPLAYDISKS_STEP_TABLE_MANUFACTURER");
		strCols[3] = _rscMgr.getString("WIZARD_DISPLAYDISKS_STEP_TABLE_CAPACITY");
		strCols[4] = _rscMgr.getString("WIZARD_DISPLAYDISKS_STEP_TABLE_DRIVE_TYPE");
		
		_firstPassModel = new JNfxTableModel();
		_firstPassModel.setHeader(strCols);
		tableFirstPass.setModel(_firstPassModel);
		tableFirstPass.setTableSortable();
		tableFirstPass.setAutosizeColumns(true);
	}
	
	/**
	 * Forwards Save As clicks to _onSaveAsButton.
	 */
	private class FileSelectionButtonListener implements ActionListener 
	{
    	public void actionPerformed(ActionEvent e)
    	{
     		_onSaveAsButton();
    	}
  	}
  	
	/**
	 * Builds the summary text, stores it in the data model, then asks for a file and writes the
	 * text to it; a cancelled chooser or a refused overwrite ends without writing anything.
	 */
	private void _onSaveAsButton() 
	{
		String strResults = null;
		String summary1Pass = null;
		String summary2Pass = null;
		
		int passCount = 0;
 
  		// A non-null second-pass list selects the two-pass pattern with both disk lists as {0} and
  		// {1}; otherwise the one-pass pattern gets only the first list, and passCount records
  		// which case was taken.
  		if(_data.getSecondPassDisks() != null)
		{                	
  			summary1Pass = getDisksString(_data.getFirstPassDisks());
  			summary2Pass = getDisksString(_data.getSecondPassDisks());
  			String strDisplayTwoPasses = 
  				_rscMgr.getString("WIZARD_SUMMARY_STEP_TWO_PASSES");
            MessageFormat fmtTwoPasses = new MessageFormat(strDisplayTwoPasses);
          Object[] fmtArgs = {summary1Pass, summary2Pass};
            strDisplayTwoPasses = fmtTwoPasses.format(fmtArgs);
            strResults = strDisplayTwoPasses;
  			passCount = 2; 
		}
        else
        {
        	summary1Pass = getDisksString(_data.getFirstPassDisks());
        	String strDisplayOnePass = 
        		_rscMgr.getString("WIZARD_SUMMARY_STEP_ONE_PASS");
            MessageFormat fmtOnePass = new MessageFormat(strDisplayOnePass);
            Object[] fmtArgs = {summary1Pass};
            strDisplayOnePass = fmtOnePass.format(fmtArgs);
            strResults = strDisplayOnePass;
        	passCount = 1;    
        }
        
        //get the global summary text 
        String strSummary = _rscMgr.getString("WIZARD_SUMMARY_STEP_SUMMARY");
        MessageFormat fmtSum = new MessageFormat(strSummary);
        // Argument order fixed by the summary pattern: {0} pass count, {1} product ID, {2} TLA,
        // {3} vendor, {4} firmware version, {5} the per-pass disk text.
        Object summaryArgs[] = {new Integer(passCount), _data.getProductID(), 
        	_data.getTLA(), _data.getVendorID(), 
        	_data.getFirmwareVersion(), strResults};
        strSummary = fmtSum.format(summaryArgs);
		// The summary is stored before the file chooser opens, so it stays set in the data model
		// even if the user cancels.
		_data.setSummaryText(strSummary);  
		ArrayList fileName = new ArrayList();
		boolean update = false;
        // Index 0 of the list is read only when this call returns true.
        update = _helper.openSaveAsFileChooser(fileName, this);
        if(update == true)
        {    
        	File toFile  = null;
        	FileOutputStream outStream = null;
        	BufferedWriter outStreamWriter = null;   
          	toFile = (File)fileName.get(0);
            // A missing file after a true return is reported as a write error and ends the method.
            if(toFile == null)
			{
				JNfxMessageBox.showErrorMessage(
					_rscMgr.getString("WIZARD_SUMMARY_STEP_ERROR_WRITING_FILE"),
					_rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
	   			JNfxLog.ERROR("Canot get the specified to file path", 
	   		 		"DisplayDisksStep._onSaveAsButton()");			
				return;
			}
            if(toFile.exists())
			{
				// 16 is the "yes" answer of the confirmation box
				int opt;
				String toFileName = toFile.getName();
				String mf = _rscMgr.getString("WIZARD_SUMMARY_STEP_FILE_EXISTS");
				String msg = new MessageFormat(mf).format(
					new Object[] {toFileName });
						opt = JNfxMessageBox.showConfirmationMessage(msg,
					_rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
				// Any other answer clears toFile, so the existing file is left as it is and no
				// error is shown.
				if(opt != 16 )
					toFile = null;
			}
			if(toFile != null )
				{
					try
					{
						// Opening a FileOutputStream this way truncates an existing file, and the
						// OutputStreamWriter uses the platform default charset.
						outStream = new FileOutputStream(toFile);
						outStreamWriter = new BufferedWriter(
							new OutputStreamWriter(outStream));	
		                
		          		// With returnDelims set to true each "\n" comes back as its own token and
		          		// is written as the platform line separator, so "a\nb" is written as a,
		          		// separator, b, plus the final separator below.
		          		StringTokenizer token1 = new StringTokenizer(strSummary, "\n", true);
                  		while (token1.hasMoreElements()) 
						{
							String line = token1.nextToken();
							if(line.indexOf('\n') >= 0)
								outStreamWriter.newLine();
							else
    							outStreamWriter.write(line); 
		   				}
              			outStreamWriter.newLine();
              			outStreamWriter.flush();		
            		}
		            catch(Exception e)
		            {
		                JNfxMessageBox.showErrorMessage(
		                	_rscMgr.getString("WIZARD_SUMMARY_STEP_ERROR_WRITING_FILE"),
		                    _rscMgr.getString("DISK_FIRMWARE_UPGRADE_WIZARD_TITLE"));
		                JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
		                	"DisplayDisksStep._onSaveAsButton()");   
		            }
					finally
					{
						try
						{
							// Each stream is closed only if it was created, since the constructors
							// above may have thrown before either was assigned; a close failure is
							// only logged as a warning.
							if(outStreamWriter != null)
								outStreamWriter.close();
							if(outStream != null)
								outStream.close();
						}
						catch(Exception e)
						{
							JNfxLog.WARNING("Exception while closing file:" + e.getMessage(),
								"DisplayDisksStep._onSaveResultsButton()");      			
						}
					}
				}
        }
        	
	}
	
	/**
	 * Joins one resource-formatted entry per disk with no separator of its own, so an empty list
	 * gives an empty string.
	 */
	private String getDisksString(ArrayList<JEV_DiskDevice> disks)
	{
		String summary = "";
		for (int i = 0; i < disks.size(); i++) 
		{
			JEV_DiskDevice disk = disks.get(i);
			try
			{
				String strDisplayPerDisk = 
					_rscMgr.getString("WIZARD_SUMMARY_STEP_DISK_FORMAT");
				MessageFormat fmtPerDisk = new MessageFormat(strDisplayPerDisk);
					 
                Object summaryPerDiskArgs[] = {_helper.getLocalizedDiskLocation(disk), 
                	disk.ProductRevision(), 
                	disk.Vendor(), new Long(disk.Capacity()).toString(), 
                	_helper.getDriveTypeAsString(disk.getNaviObject())};
                    
                strDisplayPerDisk = fmtPerDisk.format(summaryPerDiskArgs);
				summary += strDisplayPerDisk;
			}
			catch(Exception e) 
			{
				JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
					"SummaryStep.getDisksString()");
						// On the first disk that fails, the entries built so far are dropped and
						// the error resource string is returned instead.
						return _rscMgr.getString("WIZARD_SUMMARY_STEP_ERROR_RETRIEVING_DISK_STRING");
			}
		}
		return summary;
	}
}
