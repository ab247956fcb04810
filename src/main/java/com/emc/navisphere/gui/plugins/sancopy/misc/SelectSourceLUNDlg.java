/*
 * Shows a dialog for picking one source LUN for a SAN Copy session. The dialog embeds a
 * CLARiiONSourceLUNPanel, which lists the candidate LUNs. onInit refreshes the subsystem name,
 * sets the title and buttons, and creates the panel. onRequestData tells the panel whether the
 * subsystem is SAN Copy Lite, and onReceivedData fills its storage system combo and links help.
 * onOk copies the row selected in the panel's table into the caller's source table model,
 * reordering the columns and appending a no-preference connection entry.
 */
package com.emc.navisphere.gui.plugins.sancopy.misc;

import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.sancopy.ConnectionTypeData;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

public class SelectSourceLUNDlg extends JNfxDialog {
   
    public JNfxResourceManager _rscMgr = null;
    public JEV_Subsystem _wSubsystemObj = null;
    
    public String _strSubsystemName              =   "";

    public CLARiiONSourceLUNPanel _sourceLunPanel = null;

    private JEV_LU _wSelectedLunObject = null;
    
    /**
     * The source model belongs to the caller. onOk empties it and puts the chosen LUN in as its
     * only row.
     */
    private JNfxTableModel  _selectedSourceTableModel = null;
    public JNfxTableModel  selectedDestTableModel = null;
    
    /**
     * This value is handed to the panel constructor when onInit builds the panel.
     */
    private boolean _bIsSessionIncremental = false;
    
    public static final long NO_PREFconst = 4;
    
    /** 
     * Constructor
     */
    public SelectSourceLUNDlg(JEV_Subsystem subSystemObject, 
                                        JNfxTableModel sourceTableModel,
                                        JNfxTableModel destTableModel,
                                        boolean bIsSessionIncremental){
        // The constructor only stores references; the widgets are built in onInit.
        try{
            _wSubsystemObj = subSystemObject;
            _selectedSourceTableModel = sourceTableModel;
            selectedDestTableModel = destTableModel;
            _bIsSessionIncremental = bIsSessionIncremental;
            
        }catch (Exception e){
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SelectSourceLUNDlg.SelectSourceLUNDlg() constructor");
        }
    }

    /** 
     * Component initialization
     */
    void jbInit() throws Exception {
        onInit();
    }
    
    public void onInit()
    {
        try {
            
            //set mouse pointer to wait cursor
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            
            //load the resource manager
            _rscMgr = new JNfxResourceManager("DataMover");
            if(_rscMgr == null)
                return;
            
            this.setPreferredSize(new Dimension(450, 400));
            
            // With a null subsystem no panel is created, which is why later methods check
            // _sourceLunPanel for null.
            if (_wSubsystemObj != null) {
                // Update subsystem at beginning
                String[] updateSubsystem = { "Name" };
                // The Name property is refreshed first so that _setDialogHeader reads the current
                // value.
                _wSubsystemObj.refreshProperties(updateSubsystem);
                
                // set dialog header
                _setDialogHeader();
                
                // set up standard buttons
                _setButtons();
                
                //create the source lun panel
                _sourceLunPanel = new CLARiiONSourceLUNPanel(this, _wSubsystemObj, _bIsSessionIncremental);
                this.addPanel(_sourceLunPanel);
                
                // The panel must exist before observers are registered, so this runs after
                // addPanel.
                _registerObservers();
                
                this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SelectSourceLUNDlg.onInit()");
            // The cursor is reset here as well, so a failed build does not leave the wait cursor
            // showing.
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }
    
    /**
     * Sets the panel's SAN Copy Lite flag from the subsystem. This does nothing when no panel was
     * built.
     */
    public void onRequestData()
    {
        if (_sourceLunPanel != null)
            _sourceLunPanel._isSanCopyLite = DataMoverHelper.isSANCopLite(_wSubsystemObj); 
    }
    
    public void onReceivedData()
    {       
        // Passing true asks the panel to populate its storage system combo. The default cursor is
        // then restored after the wait cursor set in onInit.
        if (_sourceLunPanel != null)
            _sourceLunPanel._populateStorageSystemCombo(true);
        
        _registerHelp();                
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    } 
    
    private void _registerHelp()
    {
        // A topic key that resolves to an empty string skips the help link and prints a note
        // instead.
        String helpID = _rscMgr.getString("DM_SELECT_SOURCE_HELP_TOPIC");
        if (helpID.length() > 0)
        {
            setF1HelpLink(helpID);
        }
        else
        {
            System.out.println("SelectSourceLUNDlg._registerHelp: Could not initialize help");
        }
    }
    private void _registerObservers()
    {
       
    }
    private void _deregisterObservers()
    {
       
    }
        
    public boolean onOk() {
        boolean success;   
        
        // The row index is -1 when no panel exists or nothing is selected, and both cases lead to
        // the error branch.
        int selectedRow = (_sourceLunPanel != null) ? _sourceLunPanel._sourceLUNTable.getSelectedRow() : -1;
        if (selectedRow >= 0) {
            Object lunName;
            String systemName, sp, port, diskSize, lunRaidType, lunWWN;       
           
            _sourceLunPanel._sourceLUNTableModel.getRow(selectedRow);
           
            // The caller's table is cleared before adding, so choosing again replaces the previous
            // source instead of adding a second one.
            _selectedSourceTableModel.removeAllRows();
            
            // Panel columns 0 to 6 are read as name, system, SP, port, size, RAID type and WWN.
            lunName = _sourceLunPanel._sourceLUNTableModel.getValueAt(selectedRow, 0);
            systemName  = (String)_sourceLunPanel._sourceLUNTableModel.getValueAt(selectedRow, 1);               
            sp = (String)_sourceLunPanel._sourceLUNTableModel.getValueAt(selectedRow, 2);
            port = (String)_sourceLunPanel._sourceLUNTableModel.getValueAt(selectedRow, 3);
            diskSize = (String)_sourceLunPanel._sourceLUNTableModel.getValueAt(selectedRow, 4);  
            lunRaidType = (String)_sourceLunPanel._sourceLUNTableModel.getValueAt(selectedRow, 5);  
            lunWWN = (String)_sourceLunPanel._sourceLUNTableModel.getValueAt(selectedRow, 6);  
            
            // The no-preference label and its ConnectionTypeData supply the connection-type
            // columns for the new row.
            String NO_Pref = _rscMgr.getString("DM_SESSION_PROPERTIES_PORT_TYPE_NO_PREF");
            ConnectionTypeData ctdNo_Pref = new ConnectionTypeData(NO_PREFconst);             
            
            Object rowData = _sourceLunPanel._sourceLUNTableModel.getItemData(selectedRow);
            
            // The RAID type moves to the second position, and the two connection-type entries are
            // appended after the WWN. The panel's item data travels with the row.
            Object[] row = new Object[] {lunName, lunRaidType, systemName, sp, port, diskSize, lunWWN, 
                    NO_Pref, ctdNo_Pref};                
            _selectedSourceTableModel.addRow(row, rowData);
                               
            success = true;
            
        } else {  
            // The title uses the name cached by _setDialogHeader, which is an empty string if the
            // header was never set.
            String title = _strSubsystemName + " - "+ _rscMgr.getString("DM_SELECT_SOURCE_LUN_DIALOG_TITLE");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("DM_SELECT_SOURCE_LUN_ERR_NO_SOURCE_LUN"), title);
            success = false;
        }
                        
        return success;    
    }       
    
    @Override
    public void onCancel()
    {
    }
    
    @Override
    public boolean onClose()
    {     
       return true;
    }
    
    public void onHelp()
    {
        JNfxHelp jHelp = JNfxHelp.getInstance();
        if (jHelp != null)
            jHelp.showHelpForComponent(this);
        else
            System.err.println("Data Mover - SelectSourceLUNDlg: Unable to launch Help Manager.");
    }
    
    /**
     * The answer comes from the panel's storage system choice and is null when no panel was built.
     */
    public JEV_Subsystem getSelectedSourceSubsystem()
    {
        JEV_Subsystem returnSubsystem = null;
        
        if(_sourceLunPanel != null)
            returnSubsystem = _sourceLunPanel.getSelectedSourceSubsystem();
        
        return returnSubsystem;
    }
    
    public JEV_LU getSelectedLun()
    {
        return _wSelectedLunObject;
    }
    
    /**
     * If Name() throws, the error is logged and the previous value, initially empty, fills
     * argument 0 of the title.
     */
    private void _setDialogHeader() throws NaviAPIException
    {
        try 
        {
            _strSubsystemName = _wSubsystemObj.Name();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SelectSourceLUNDlg._setDialogHeader()");
        }
        
        String strTitle = _rscMgr.getString("DM_SELECT_SOURCE_LUN_DIALOG_TITLE");
        strTitle = (new MessageFormat(strTitle)).format(new Object[]{ _strSubsystemName });
        this.setTitle(strTitle );
        
        setTitleIcon(_rscMgr.getIcon("JNFX_ICON_DMF_16"));
    }
    
    private void _setButtons() {        
        int buttons = 11;
        
        this.showButtons(buttons);       
        StandardButtonListener standardButtonListener = new StandardButtonListener();
    }
    
    private class StandardButtonListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            Object src = ae.getSource();
            
        }            
    }
}
