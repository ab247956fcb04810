package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/*.RP*****************************************************************************
 * CLASS NAME: SerialDlg.java
 *
 * DESCRIPTION:
 *  Prompts the user for a serial number
 *
 *****************************************************************************/
public class SerialDlg extends JNfxDialog 
{
	private JPanel panel1 = new JPanel();
	private JLabel label1 = new JLabel();
	/**
	 * 16 columns sets the field's preferred width, not a limit on the serial length.
	 */
	private JTextField textField1 = new JTextField(16);
	private Border border1 = BorderFactory.createEmptyBorder(20,20,20,20);
	private BorderLayout bl1 = new BorderLayout();
	/**
	 * Starts as "" so that getSerial returns an empty string, not null, when OK was never pressed.
	 */
	private String _serialStr = "";
	/**
	 * Set by onClose and onCancel, never by onOk. Callers should check getCanceled before using
	 * getSerial.
	 */
	private boolean _bCancel = false;
	private JNfxResourceManager _rscMgr = null;

	
	public void onInit()
	{
		try
		{
			jbInit();		
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	BorderLayout borderLayout1 = new BorderLayout();
	/*.MD*****************************************************************************
	 * METHOD NAME: jbInit
	 *
	 * DESCRIPTION:
	 * Initializes the dialog.  The dialog contains the following elements:
	 *   - a labeled text field for the serial number
	 *
	 *  PARAMETERS:
	 *   none
	 *
	 *  RETURN VALUE: 
	 *  none
	 *****************************************************************************/
	private void jbInit() throws Exception
	{
			//get the resource manager
		_rscMgr = new JNfxResourceManager("EventMonitorRsc");
		
			//set the title of the dialog
		setTitle(_rscMgr.getString("GET_SERIAL_DLG_TITLE"));
		
			//lay out the label and the text field
		setLayout(borderLayout1);
		panel1.setLayout(bl1);
		panel1.setBorder(border1);
		label1.setText(_rscMgr.getString("GET_SERIAL_LABEL_STR"));
		// Leaves 5 pixels between the label and the text field.
		bl1.setHgap(5);
		panel1.add(label1, BorderLayout.WEST); 
		panel1.add(textField1, BorderLayout.CENTER);
		add(panel1,BorderLayout.NORTH);
		
		// Same value SelectDlg passes when a help id is present. The help link itself is set in
		// onReceivedData.
		this.showButtons(11);
	}
	
	/*.MD*****************************************************************************
	 * METHOD NAME: onRequestData
	 *
	 * DESCRIPTION:
	 * No data has to be requested for this dialog.
	 *****************************************************************************/
	public void onRequestData()
	{
		
	}
	
	/*.MD*****************************************************************************
	 * METHOD NAME: onReceivedData
	 *
	 * DESCRIPTION:
	 * Initializes the F1 help link of the dialog.
	 * 
	 *	PARAMETERS:
	 *	none
	 *
	 *  RETURN VALUE: 
	 *  none
	 *****************************************************************************/
	public void onReceivedData()
	{
		// _rscMgr is created in jbInit, so onInit must have run before this.
		String helpFileStr = _rscMgr.getString("GET_SERIAL_HELP_STR");
		if(helpFileStr != null)
			setF1HelpLink(helpFileStr);
		else
			System.out.println("GetSerialNumberDlg: Could not initialize help.");
	}

	/*.MD*****************************************************************************
	 * METHOD NAME: onOk
	 *
	 * DESCRIPTION:
	 *  The user has pressed the OK button; stores the entered serial number
	 *  without surrounding whitespace.
	 *
	 *  PARAMETERS:
	 *   none
	 *
	 *  RETURN VALUE:
	 *  true
	 *****************************************************************************/
	public boolean onOk()
	{
		// Only surrounding whitespace is removed. An empty entry is still accepted because the
		// method always returns true.
		_serialStr = textField1.getText().trim();
		return true;
	}
	
    public boolean onClose()
    {
        this._bCancel = true;
        return true;
    }
	
    public void onCancel()
    {
        this._bCancel = true;
    }
	
    public String getSerial()
    {
        return _serialStr;
    }
	
    public boolean getCanceled()
    {
    	return _bCancel;
    }

  public void onHelp()
  {
    JNfxHelp helpManager = JNfxHelp.getInstance();
    if(null != helpManager)
    {
        helpManager.showHelpForComponent(this);
    }
    else
    {
      System.out.println("GetSerialNumberDlg: Error in onHelp, no Help Manager");
    }
  }
}
