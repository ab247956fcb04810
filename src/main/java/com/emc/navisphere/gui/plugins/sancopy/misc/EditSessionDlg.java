/*
 * Edits the name and throttle of the session row currently selected in a SessionNameStep's table.
 * The constructor only stores the subsystem, the wizard data and the step. onInit then builds the
 * layout, fills the throttle choices and preloads the selected row's values. onReceivedData sets
 * the title and help link and clears the wait cursor that onInit set. onOk checks the trimmed name
 * for emptiness, length, characters and uniqueness on the subsystem, and only after every check
 * passes does it write both values back into the same table row.
 */
package com.emc.navisphere.gui.plugins.sancopy.misc;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.gui.plugins.sancopy.createsessionwizard.DmWizardData;
import com.emc.navisphere.gui.plugins.sancopy.createsessionwizard.SessionNameStep;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EditSessionDlg extends JNfxDialog
{

	JPanel jPanel1 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JTextField jTextFieldName = new JTextField();
	JPanel jPanel2 = new JPanel();
	JComboBox jComboBoxThrottle = new JComboBox();
	BorderLayout borderLayout2 = new BorderLayout();
	JLabel jLabel2 = new JLabel();
	BorderLayout borderLayout3 = new BorderLayout();
	public JNfxResourceManager _rscMgr;
	//Title
	String _strTitle = "";

    private JEV_Subsystem _wSubsystemObj = null;
    DmWizardData _data = null;
    SessionNameStep _sessionStepObj = null;
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	GridLayout gridLayout2 = new GridLayout();



	/**
	 * Only stores references; nothing is built here, so a null subsystem or step is accepted and
	 * each method checks for the cases it handles.
	 */
	public EditSessionDlg(JEV_Subsystem subsystem, DmWizardData data, SessionNameStep sessionStepObj)
		throws Exception
	{
		_wSubsystemObj = subsystem;
		_data = data;
		_sessionStepObj = sessionStepObj;	
	}
 


	/**
	 * Forwards to onInit, which catches and logs its own exceptions.
	 */
	void jbInit()
		throws Exception
	{
		onInit();
	}


	/**
		*Initialize the dialog. Initialize strings, tables of the dialog.
	*/
	public void onInit()
	{
		// The wait cursor stays until onReceivedData sets the default cursor again.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				
		try
		{
			// The labels, title pattern, help topic and error texts all come from this bundle, so
			// onReceivedData and onOk rely on onInit having set _rscMgr first.
			_rscMgr=new JNfxResourceManager("DataMover");

			this.setLayout(borderLayout3);
			// Both grids have two rows: jPanel2 on the left holds the two labels and jPanel4 in
			// the center holds the name field and the throttle panel, so each label lines up with
			// its control.
			gridLayout1.setColumns(1);
			gridLayout1.setRows(2);
			jPanel4.setLayout(gridLayout1);
			jPanel3.setLayout(borderLayout4);
			jPanel1.setLayout(borderLayout2);
			jLabel1.setText(_rscMgr.getString("DM_EDITSESSION_NAME"));
			jComboBoxThrottle.setOpaque(true);
			jComboBoxThrottle.addActionListener(new java.awt.event.ActionListener()
			{
					public void actionPerformed(ActionEvent e)
					{
						jComboBoxThrottle_actionPerformed(e);
				}
			});
			gridLayout2.setColumns(1);
			gridLayout2.setRows(2);
			jPanel2.setLayout(gridLayout2);
			borderLayout2.setHgap(5);
			borderLayout2.setVgap(5);
			jLabel2.setText(_rscMgr.getString("DM_EDITSESSION_THROTTLE"));
			this.add(jPanel1, BorderLayout.NORTH);
			jPanel2.add(jLabel1, null);
			jPanel2.add(jLabel2, null);
			jPanel4.add(jTextFieldName, null);
			jPanel4.add(jPanel3, null);
			jPanel1.add(jPanel2, BorderLayout.WEST);
			jPanel1.add(jPanel4,  BorderLayout.CENTER);
			// The combo box sits at WEST inside jPanel3 so it keeps its own width instead of
			// stretching across the grid cell.
			jPanel3.add(jComboBoxThrottle, BorderLayout.WEST);
			
            // throttle values 1 to 10
            for(int i=1; i<11; i++)
            {
                // Items are the strings "1" to "10", so the throttle value read from or written to
                // the table is a String, not an Integer.
                String intToString = Integer.toString(i);
                jComboBoxThrottle.addItem(intToString);
            }

            // The width is fixed at 50 pixels, and the height is taken from the combo box's
            // current size.
            jComboBoxThrottle.setPreferredSize(new Dimension(50,jComboBoxThrottle.getSize().height));
			
			if(_sessionStepObj!=null)
			{
				// Column 0 of the selected row holds the name and column 1 holds the throttle; if
				// the stored throttle is not one of "1" to "10", setSelectedItem leaves the
				// selection unchanged.
				String strOldSessionName = (String)_sessionStepObj._sessionNameTableModel.getValueAt(_sessionStepObj._currentSelectedSessionIndex, 0);
				jTextFieldName.setText(strOldSessionName);
				String strOldSessionThrottle=(String)_sessionStepObj._sessionNameTableModel.getValueAt(_sessionStepObj._currentSelectedSessionIndex, 1);
				jComboBoxThrottle.setSelectedItem(strOldSessionThrottle);
			}
			
			this.setButtonLocation(BorderLayout.SOUTH);
			this.showButtons(11);

		}
		catch(Exception e)
		{
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "EditSessionDlg._jbInit()");
		}	
	}

	
	/**
		*Initialize the dialog title, help, etc.
	*/
	public void onReceivedData()
	{
        String strSPName=null;
        // With no subsystem, the title is never set and _strTitle stays empty, so the error boxes
        // in onOk appear with a blank title.
        if(_wSubsystemObj!=null)
        {
            try 
            {
                strSPName = _wSubsystemObj.Name();
            } 
            catch (Exception e) 
            {
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "EditSessionDlg.onReceivedData()");
            }

            String strTitle=_rscMgr.getString("DM_EDITSESSION_STR_DIALOG_TITLE");			
            MessageFormat formatter = null;
            formatter = new MessageFormat( strTitle);
            // The subsystem name fills the pattern's first argument; if Name() threw, strSPName is
            // still null and MessageFormat prints it as "null".
            _strTitle = formatter.format(new Object[]{strSPName});
            this.setTitle(_strTitle);    
        }

        
		// A missing help topic only logs to stderr; the dialog still opens.
		String strHelpLink = _rscMgr.getString("DM_EDITSESSION_STR_HELP_TOPIC");
		if(strHelpLink!=null)
			this.setF1HelpLink(strHelpLink);
		else
			System.err.println("Data Mover - SelectDestinationLUNs Dialog: Could not initialize help.");

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}


	 
    
 	/**
		* Invoked when user clicks on ok button.
	*/
	public boolean onOk()
	{
        //No events are processed beyond this point.
        setChangeEventFlag(false);
        
		// Trimming makes a name of only spaces count as empty and drops leading and trailing
		// spaces before the length checks, so "  ab  " is checked and stored as "ab".
		String strNewSessionName = jTextFieldName.getText().trim();
		
		//Empty Check
		if(strNewSessionName.length()<=0)
		{			
			JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSION_PROPERTIES_ERR_SESSION_NAME_EMPTY"), _strTitle);
			return false;
		}

		//max length of NON-Incremental Session Name = 64 characters
		
		if(_data.getIsIncremental())
		{
			//max length of an Incremental Session Name
			if(strNewSessionName.length() > 56)
			{
				// Example: a 60-character name passes for a non-incremental session but fails
				// here.
				JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSION_PROPERTIES_ERR_EXCEED_NAME_LENGTH2"), _strTitle);
				return false;
			}
		}
		else
		{
			//max length of an Non-Incremental Session Name
			if(strNewSessionName.length() > 64)
			{
				JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSION_PROPERTIES_ERR_EXCEED_NAME_LENGTH"), _strTitle);
				return false;
			}
		}
		
		//invalid character check
		if(DataMoverHelper.hasInvalidCharacter(strNewSessionName))
		{
			// Checked only after the length checks, so an over-long name reports length first.
			JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSION_PROPERTIES_ERR_SESSION_NAME_INVALID_CHAR"), _strTitle);
			return false;
		}
		
		//Check for uniqueness of Session Names.
		if(!_isSessionNameUnique(strNewSessionName))
		{
			JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SESSION_ERR_NAME_NOT_UNIQUE"), _strTitle);
			return false;
		}
		
		//Add the values to the table
		_sessionStepObj._sessionNameTableModel.setValueAt(strNewSessionName, _sessionStepObj._currentSelectedSessionIndex, 0);
		_sessionStepObj._sessionNameTableModel.setValueAt(jComboBoxThrottle.getSelectedItem(), _sessionStepObj._currentSelectedSessionIndex, 1);
		
		return true;
	}
	
	/**
		*Function to check for the uniqueness of Session Names.
	*/
	private boolean _isSessionNameUnique(String strNewSessionName)
	{
		// Returns false as soon as either descriptor type 1 or type 2 has this name. With no
		// subsystem, or if GetSCFeature throws, no lookup is made and the name counts as unique.
		JNaviSC_SCFeature pNaviSCFeature = null;		
		if(_wSubsystemObj!=null)
		{
			try
			{
				pNaviSCFeature = _wSubsystemObj.GetSCFeature();
			}
			catch(Exception e)
			{
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "EditSessionDlg._isSessionNameUnique()");
			}			
		}
		if(pNaviSCFeature!=null)
		{
			// look the name up for descriptor types 1 and 2
			for(int i=1; i<3; i++)
			{
				JNaviSC_SCCopyDescriptor pNaviSCCopyDescriptor = null;
				try
				{
					// A lookup that throws is logged and treated as no match for that type, and
					// the loop goes on to the next type.
					pNaviSCCopyDescriptor = pNaviSCFeature.GetDescriptorByName(strNewSessionName, i);
				}
				catch(Exception e)
				{
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "EditSessionDlg._isSessionNameUnique()");
				}
				if(pNaviSCCopyDescriptor!=null)
				{
					return false;
				}	
			}		
		}
		return true;		
	}
	

	
	public void onHelp()
	{
		// If no help instance is returned, the problem is only reported on stderr.
		JNfxHelp pJNfxHelp = JNfxHelp.getInstance();
		if(pJNfxHelp!=null)
		{
			pJNfxHelp.showHelpForComponent(this);	
		}
		else
		{
			System.err.println("Data Mover - Edit Session: Unable to launch Help Manager.");
		}
	}	

	
	private void jComboBoxThrottle_actionPerformed(ActionEvent e)
	{
	}



}//end of class
