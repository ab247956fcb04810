/*
 * Dialog that asks which template version to use, reporting 1 for the pre-6.2 button and 2 for the
 * 6.2 button. The constructor builds the controls at once and preselects 6.2. A caller may preset
 * the buttons with setOption, then reads isOk and getTemplateVersion once the dialog closes. The
 * value is copied from the buttons only in onOk, so getTemplateVersion returns 2 until OK is
 * pressed.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class VersionOptionDlg extends JNfxDialog {
    ButtonGroup optionGroup = new ButtonGroup();
    Border border1;
    private JNfxResourceManager _rscMgr = null;
    private int _nOption = 2;	// Default to 6.2
    /**
     * Set only by onOk, so it stays false when the dialog is closed any other way.
     */
    private boolean _bOk = false;
    JPanel jPanel3 = new JPanel();
    JPanel jPanel2 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JRadioButton jRadioButtonPre62 = new JRadioButton();
    JRadioButton jRadioButton62 = new JRadioButton();
    GridLayout gridLayout1 = new GridLayout();

    /**
     * Builds the controls at once, with no separate onInit step; an exception is only printed.
     */
    public VersionOptionDlg() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
    	_rscMgr = new JNfxResourceManager("EventMonitorRsc");
        border1 = BorderFactory.createEmptyBorder(10,10,10,10);
        jPanel2.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel1.setHorizontalTextPosition(SwingConstants.LEFT);
        jLabel1.setText(_rscMgr.getString("TEMPLATE_VERSION_OPTION_QUESTION_STR"));
        jPanel3.setLayout(borderLayout1);
        jPanel1.setLayout(gridLayout1);
        jPanel1.setBorder(border1);
        jRadioButtonPre62.setText(_rscMgr.getString("61_EARLIER_STR"));
        // Mnemonics are the first character of their resource strings.
        jRadioButtonPre62.setMnemonic((_rscMgr.getString("MNEMONIC_e")).toCharArray()[0]);
        jRadioButton62.setText(_rscMgr.getString("62_NEWER_STR"));
        jRadioButton62.setMnemonic((_rscMgr.getString("MNEMONIC_g")).toCharArray()[0]);
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(5);
        gridLayout1.setRows(2);
        gridLayout1.setVgap(5);
        this.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jPanel2, BorderLayout.NORTH);
        jPanel2.add(jLabel1, null);
        jPanel3.add(jPanel1,  BorderLayout.CENTER);
        jPanel1.add(jRadioButtonPre62, null);
        jPanel1.add(jRadioButton62, null);
        // Grouping makes the two buttons exclusive, so the else branch in onOk means pre-6.2.
        optionGroup.add(jRadioButtonPre62);
        optionGroup.add(jRadioButton62);
        jRadioButton62.setSelected(true);
        showButtons(11);
    }

    public void onRequestData() {
    }
    
	public void onReceivedData() {
		// Initialize help
		String strHelpTag = _rscMgr.getString("VERSION_OPTION_DLG_TITLE_STR");
		if (strHelpTag != null)
			this.setF1HelpLink(strHelpTag);
		else
			System.out.println("MonitorPropertiesDlg: Could not initialize help.");          
	} 
    
	/**
	 * Copies the selection, 2 for the 6.2 button and 1 otherwise, marks the dialog confirmed and
	 * always accepts.
	 */
	public boolean onOk() {
		if (jRadioButton62.isSelected()) {
			_nOption = 2;			
		} else {
			_nOption = 1;
		}
		_bOk = true;
		return true;
	}
	
	public boolean isOk() {
		return _bOk;
	}
	public int getTemplateVersion() {
		return _nOption;
	}
	/*
	 * onHelp()
	 *  F1 help
	 */
	 public void onHelp()
     {      
         JNfxHelp helpMgr = JNfxHelp.getInstance();
         if ( null != helpMgr )
           helpMgr.showHelpForComponent( this );
         else
           System.out.println( "VersionOptionDlg: Error in onHelp, no Help Manager" );
     }
	 /**
	  *  Set the option
	  * @param nOption
	  */
	 public void setOption(int nOption) {
		 if (nOption == 2) {
			 jRadioButton62.setSelected(true);
			 jRadioButtonPre62.setSelected(false);
		 } else {
			 jRadioButton62.setSelected(false);
			 jRadioButtonPre62.setSelected(true);			 
		 }
	 }
}
