/*
 * Dialog that asks the user how to resolve a template update conflict for a template on a host:
 * update, rename, delete or ignore. A check box applies the same choice to every remaining
 * conflict. The caller builds it from one host/template pair or from two parallel lists, then
 * onInit builds and shows the controls; appendTitle may be called before or after. onOk asks for
 * confirmation only when apply-to-all is checked, listing each remaining pair. Afterwards the
 * caller reads getChoice, isApplyAllSelected and getNewTemplateName.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class UpdateConflictTemplateDlg extends JNfxDialog {
	// The differet type of choices to resolve update conflict
	public static final int UPDATE  = 1;
	public static final int RENAME  = 2;
	public static final int DELETE  = 3;
	/**
	 * IGNORE is also what getChoice returns when no other button is selected, and it is the choice
	 * jbInit leaves selected.
	 */
	public static final int IGNORE  = 4;
	
	/**
	 * _rscMgr stays null until jbInit runs; appendTitle checks it to tell whether the dialog has
	 * been built yet.
	 */
	private JNfxResourceManager _rscMgr = null;
	private String 				_strProfileName = null;
	private String 				_strHostName = null;
	/**
	 * Holds text given to appendTitle before init; jbInit then puts the resource title in front of
	 * it, and later appendTitle calls add to that full title.
	 */
	private String 				_strTitle = null;
	/**
	 * Position in the two lists of the pair being shown. It starts at 0, so the list constructor
	 * shows the first pair, and the confirmation in onOk lists every pair from this position to
	 * the end.
	 */
	private int    				_nIndex		= 0;
	/**
	 * Parallel lists: index i of the host list matches index i of the template list. Both stay
	 * null with the two-string constructor, which skips the listing loop in onOk.
	 */
	private ArrayList 			_hosts = null;
	private ArrayList 			_templates = null;
	
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JTextArea jTextAreaError = new JTextArea();
    BorderLayout borderLayout2 = new BorderLayout();
    JRadioButton jRadioButtonDelete = new JRadioButton();
    JTextField jTextFieldTemplateName = new JTextField();
    JRadioButton jRadioButtonRename = new JRadioButton();
    JRadioButton jRadioButtonUpdate = new JRadioButton();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    GridLayout gridLayout2 = new GridLayout();
    GridLayout gridLayout1 = new GridLayout();
    JRadioButton jRadioButtonIgnore = new JRadioButton();
    JPanel jPanel4 = new JPanel();
    JLabel jLabelTemplateName = new JLabel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JCheckBox jCheckBoxApplyAll = new JCheckBox();
    Border border3;
    Border border6;

    /**
     * Single-conflict form: no lists are kept, so an apply-to-all confirmation names no individual
     * pairs.
     */
    public UpdateConflictTemplateDlg(String hostName, String profileName) {
        _strHostName = hostName;
        _strProfileName = profileName;
    }
    
    /**
     * Reads the pair at _nIndex, already 0 because field initializers run before this body; both
     * lists need at least one element or get throws IndexOutOfBoundsException. The list references
     * are kept, so onOk sees the caller's later changes.
     */
    public UpdateConflictTemplateDlg(ArrayList hosts, ArrayList templates) {
    	_strHostName = (String)hosts.get(_nIndex);
    	_strProfileName = (String)templates.get(_nIndex);
    	_hosts = hosts;
    	_templates = templates;
    }
    /**
     * Any exception from jbInit is only printed, which can leave the dialog partly built.
     */
    public void onInit() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
    	// Created here rather than in a constructor, so onReceivedData, onOk and appendTitle's
    	// title update depend on onInit having run first.
    	_rscMgr = new JNfxResourceManager("EventMonitorRsc");
        border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
        titledBorder1 = new TitledBorder(border1,_rscMgr.getString("LABEL_CONFLICT_QEUSTION_STR"));
        border2 = 
        	BorderFactory.createCompoundBorder(
        		new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140))
        		,_rscMgr.getString("HOW_TO_RESOLVE_CONFICT_STR")),BorderFactory.createEmptyBorder(5,5,5,5)); 

        border3 = BorderFactory.createEmptyBorder(5,10,15,10);
        border6 = BorderFactory.createEmptyBorder(5,10,15,10);
        
        // The pattern gets the template name as {0} and the host name as {1}.
        String tmp 			= _rscMgr.getString("UPDATE_DLG_TEMPLATE_STR");
        Object[] args 		= {_strProfileName, _strHostName};
        MessageFormat msgObj = new MessageFormat(tmp) ;
    	String       		str = msgObj.format(args);
        
        jPanel5.setLayout(borderLayout4);
        jPanel1.setLayout(borderLayout2);
        jTextAreaError.setText(str);
        // A throwaway JLabel supplies the default label font, and the background matches the
        // dialog, so the read-only text area reads like a wrapping label.
        JLabel lb = new JLabel();
	    jTextAreaError.setFont(lb.getFont());
		jTextAreaError.setEditable(false);
		jTextAreaError.setWrapStyleWord(true);
		jTextAreaError.setLineWrap(true);
		jTextAreaError.setBackground(this.getBackground());
        jRadioButtonDelete.setText(_rscMgr.getString("LABEL_DELETE_TEMPLATE_STR"));
        // Each mnemonic is the first character of its resource string, so those strings must not
        // be empty.
        jRadioButtonDelete.setMnemonic(_rscMgr.getString("MNEMONIC_D_STR").toCharArray()[0]);
        jRadioButtonDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jRadioButtonDelete_actionPerformed(e);
            }
        });
        jRadioButtonRename.setText(_rscMgr.getString("LABEL_RENAME_TEMPLATE_STR"));
        jRadioButtonRename.setMnemonic(_rscMgr.getString("MNEMONIC_R_STR").toCharArray()[0]);
        jRadioButtonRename.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jRadioButtonRename_actionPerformed(e);
            }
        });
        jRadioButtonUpdate.setText(_rscMgr.getString("LABEL_UPDATE_TEMPLATE_STR"));
        jRadioButtonUpdate.setMnemonic(_rscMgr.getString("MNEMONIC_U_STR").toCharArray()[0]);
        jRadioButtonUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jRadioButtonUpdate_actionPerformed(e);
            }
        });
        // Overridden below: Update is added to the group while selected, so it becomes the group's
        // choice, then selecting Ignore clears it and Ignore is what the user first sees.
        jRadioButtonUpdate.setSelected(true);
        gridLayout2.setColumns(2);
        // One column of five rows, filled in the order added below: Update, Rename, the name row,
        // Delete, Ignore.
        gridLayout1.setRows(5);
        gridLayout1.setColumns(1);
        jRadioButtonIgnore.setText(_rscMgr.getString("LABEL_IGNORE_TEMPLATE_STR"));
        jRadioButtonIgnore.setMnemonic(_rscMgr.getString("MNEMONIC_I_STR").toCharArray()[0]);
        jRadioButtonIgnore.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jRadioButtonIgnore_actionPerformed(e);
            }
        });
        jPanel4.setLayout(gridLayout2);
        jLabelTemplateName.setText(_rscMgr.getString("LABEL_TEMPLATE_NAME_STR"));
        jCheckBoxApplyAll.setMnemonic(_rscMgr.getString("MNEMONIC_A_STR").toCharArray()[0]);
        jCheckBoxApplyAll.setText(_rscMgr.getString("LABEL_APPLY_ALL_STR"));
        jPanel3.setLayout(gridLayout1);
        jPanel2.setBorder(border2);
        jPanel2.setLayout(borderLayout3);
        jPanel6.setBorder(border6);
        jPanel6.setLayout(borderLayout6);
        jPanel1.setBorder(border3);
        this.add(jPanel5);
        jPanel5.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jTextAreaError, BorderLayout.CENTER);
        jPanel5.add(jPanel2, BorderLayout.CENTER);
        jPanel5.add(jPanel6, BorderLayout.SOUTH);
        jPanel2.add(jPanel3, BorderLayout.CENTER);
        jPanel6.add(jCheckBoxApplyAll, BorderLayout.CENTER);
        jPanel3.add(jRadioButtonUpdate, null);
        jPanel3.add(jRadioButtonRename, null);
        jPanel3.add(jPanel4, null);
        jPanel4.add(jLabelTemplateName, null);
        jPanel4.add(jTextFieldTemplateName, null);
        jPanel3.add(jRadioButtonDelete, null);
        jPanel3.add(jRadioButtonIgnore, null);
        // The group makes the four choices exclusive; the apply-all box stays outside it.
        ButtonGroup grp = new ButtonGroup();
        grp.add(jRadioButtonUpdate);
        grp.add(jRadioButtonRename);
        grp.add(jRadioButtonDelete);
        grp.add(jRadioButtonIgnore);
        jRadioButtonIgnore.setSelected(true);
        // Disabled because Rename is not the initial choice; _enableNewTemplateName keeps these in
        // step from then on.
        jTextFieldTemplateName.setEnabled(false);
        jLabelTemplateName.setEnabled(false);
		this.showButtons(9);
		this.setVisible(true);
		// Puts the resource title in front of anything appendTitle stored earlier; a prior
		// appendTitle("x") left " x", so the result is the resource title followed by " x".
		_strTitle = _rscMgr.getString("TITLE_UPDATE_TEMPLATE_STR") + (_strTitle == null ? "" : _strTitle);
		this.setTitle(_strTitle);
        ImageIcon icon = _rscMgr.getIcon("DEFAULT_ICON_STR");
        if (icon != null)
	    	this.setTitleIcon(icon);        
    }

    public void onRequestData() {
    }


    
	public void onReceivedData() {
		// Initialize help
		String strHelpTag = _rscMgr.getString("UPDATE_PROPERTIES_STR_HELP");
		// Without a help tag in the resources the dialog still works; only the F1 link is left
		// unset.
		if (strHelpTag != null)
			this.setF1HelpLink(strHelpTag);
		else
			System.out.println("UpdateConflictTemplateDlg: Could not initialize help.");          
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
          System.out.println( "UpdateConflictTemplateDlg: Error in onHelp, no Help Manager" );
    }   
	/**
	 * Before init this only stores text, since jbInit sets the title; after init it shows the new
	 * title at once. Each call adds a space and then the text.
	 */
	public void appendTitle(String strAppend) {
		_strTitle = (_strTitle == null ? "" : _strTitle) + " " + strAppend;
		if (_rscMgr != null)
			this.setTitle(_strTitle);
	}
    public boolean onOk() {
    	// With apply-to-all unchecked no confirmation is asked and OK is accepted at once.
    	if (jCheckBoxApplyAll.isSelected()) {
    		String strChoice = "";
    		// Picks the lowercase label of the chosen action to fill {0} of the confirmation text,
    		// with Ignore as the fallback.
    		if (jRadioButtonDelete.isSelected()) {
    			strChoice = _rscMgr.getString("LABEL_SMALL_DELETE_TEMPLATE_STR");
    		} else if (jRadioButtonRename.isSelected()) {
    			strChoice = _rscMgr.getString("LABEL_SMALL_RENAME_TEMPLATE_STR");
    		} else if (jRadioButtonUpdate.isSelected()) {
    			strChoice = _rscMgr.getString("LABEL_SMALL_UPDATE_TEMPLATE_STR");
    		} else {
    			strChoice = _rscMgr.getString("LABEL_SMALL_IGNORE_TEMPLATE_STR");
    		}
    		String tmp 			= _rscMgr.getString("MSG_CONFIRM_APPLY_ALL_STR");
            MessageFormat msgObj = new MessageFormat(tmp) ;
        	String       		str = msgObj.format(new Object[]{strChoice});
        	String strTemplate = "";
        	String strHost = "";
        	String strNewLine = "";
        	// Appends one line per remaining conflict. For hosts [h1, h2], templates [t1, t2] and
        	// _nIndex 0, the message becomes the confirmation text, then the MSG_CONFIRM_ON text
        	// for t1/h1, then for t2/h2, each given "\n" as {2}. _templates must be at least as
        	// long as _hosts.
        	for (int i = _nIndex; _hosts != null && i < _hosts.size(); i++) {
        		strTemplate = (String)_templates.get(i);
        		strHost = (String)_hosts.get(i);
        		strNewLine = "\n";
        		tmp = _rscMgr.getString("MSG_CONFIRM_ON_STR");
        		Object[]	args = {strTemplate, strHost, strNewLine};
        		MessageFormat msgObj1 = new MessageFormat(tmp);
        		String strConfirm = msgObj1.format(args);
        		// The "{0}{1}" pattern just joins the text built so far with the new line.
        		msgObj = new MessageFormat("{0}{1}");
        		Object[] args1 = {str, strConfirm};
        		str = msgObj.format(args1);
        	}
            int nReply = JNfxMessageBox.showConfirmationMessage( str, _rscMgr.getString("TITLE_CONFIRM_APPLY_ALL_STR"));
            // Any reply other than 0x10 rejects OK: the cursor is set back to the default and
            // false is returned.
            if (nReply != 0x10)
            {
            	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            	return false;
            }
    	}
    		
        return true;
    }

    void jRadioButtonRename_actionPerformed(ActionEvent e) {
        _enableNewTemplateName();
    }
    void jRadioButtonUpdate_actionPerformed(ActionEvent e) {
        _enableNewTemplateName();
    }

    void jRadioButtonDelete_actionPerformed(ActionEvent e) {
        _enableNewTemplateName();
    }

    void jRadioButtonIgnore_actionPerformed(ActionEvent e) {
        _enableNewTemplateName();
    }

 
    /**
     * Called by all four buttons. Choosing Rename enables the name field and label, and unchecks
     * and disables apply-all. Any other choice disables the name field and label and re-enables
     * apply-all.
     */
    private void _enableNewTemplateName() {
        jTextFieldTemplateName.setEnabled(jRadioButtonRename.isSelected());
        jLabelTemplateName.setEnabled(jRadioButtonRename.isSelected());
        if (jRadioButtonRename.isSelected()) {
        	jCheckBoxApplyAll.setSelected(false);
        }
        jCheckBoxApplyAll.setEnabled(!jRadioButtonRename.isSelected());
    }
    public boolean isApplyAllSelected() {
    	return jCheckBoxApplyAll.isSelected();
    }
    /**
     * Maps the selected button to one of the constants; the buttons are grouped, so one branch
     * applies, with IGNORE as the fallback.
     */
    public int getChoice() {
    	int nRet = IGNORE;

    	if (jRadioButtonRename.isSelected()) {
    		nRet = RENAME;
    	} else if (jRadioButtonDelete.isSelected()) {
    		nRet = DELETE;
    	} else if (jRadioButtonUpdate.isSelected()) {
    		nRet = UPDATE;
    	} else {
    		nRet = IGNORE;
    	}
    	return nRet;
    }
    /**
     * Returns the text exactly as typed, possibly empty; the field is only editable while Rename
     * is chosen.
     */
    public String getNewTemplateName() {
    	return jTextFieldTemplateName.getText();
    }
}
