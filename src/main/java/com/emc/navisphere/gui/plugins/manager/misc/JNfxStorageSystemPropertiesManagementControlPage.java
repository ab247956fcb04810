package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

// NOTE!
//
// 1. If the _modified member is false - in other words, the user has not
//    made any changes to this page - the updateControls function overwrites
//    all the UI controls appropriately.
// 2. Otherwise, if the _modified member is true, the user has touched the
//    page, and any change to the _subsystemObject should not trample the
//    user's change.
//
public class JNfxStorageSystemPropertiesManagementControlPage extends JPanel implements INaviObserver
{

    //
    // Member Variables
    //
    private JNfxStorageSystemPropertiesDialog _parentDialog = null; // the parent dialog
    private INaviObject _subsystemObject = null; // the subsystem object
    private INaviObject _virtualArrayFeature = null; // the feature object
    private CIMObserverProperty _observer = null; // the observer object

    /**
     * While true, updateControls returns at once, so server-side changes no longer overwrite the
     * user's edits. The checkbox handler and setModified set it.
     */
    private boolean _modified = false;
    /**
     * Holds the login state last read from the feature. _checkForChanges compares the checkbox
     * against it, and the host status text and the enable/disable buttons depend on it.
     */
    private boolean _managementLoginEnabled = false;
        

    // non-member vars
    private ListSelectionModel sm;              
    /**
     * Replaced on each status refresh. The selection listener and button handlers always read the
     * current model through this field.
     */
    private JNfxTableModel _statusModel;

    private boolean _bPanelInitialized = false;

    // RscMgr
    private JNfxResourceManager _rscMgr = null;


    // Constructor
    public JNfxStorageSystemPropertiesManagementControlPage(JNfxStorageSystemPropertiesDialog parentDialog)
    {
        // Get the core logger
        _getLogger();

        // Must be non-null, because it is read immediately below.
        _parentDialog = parentDialog;

        // Get the new subsystem object
        _subsystemObject = _parentDialog.getSubsystem();
        _virtualArrayFeature = _parentDialog.getVaFeatureObject();
    }

    // ----------------------
    // Logging
    // ---------------------
    private IFxCoreLogger _logger = null;
    /**
     * Created lazily. The constructor calls this first so the _logger field is set before jbInit
     * and the handlers use it directly.
     */
    private IFxCoreLogger _getLogger() 
    {
        
        if( null == _logger )
        {           
            FxCoreLogManager cmgr = FxCoreLogManager.getInstance();
            _logger = cmgr.getCoreLogger(getClass().getName());
        }
        
        return( _logger );
    }

    //
    // Form Initialization Code
    //

    // Control Decls
    JCheckBox managementControlCheckbox = new JCheckBox();
    JButton changePasswordButton = new JButton();
    JPanel jPanel1 = new JPanel();
    TitledBorder titledBorder1;
    JScrollPane jScrollPane1 = new JScrollPane();
    JNfxTable statusTable = new JNfxTable();
    JButton enableControlButton = new JButton();
    JButton disableControlButton = new JButton();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    GridLayout gridLayout2 = new GridLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    Border border1;

    // Form Initialization
    private void jbInit() throws Exception
    {
        // The resource manager is created here, not in the constructor, so string lookups only
        // work once populateControls has run.
        _rscMgr = new JNfxResourceManager("StorageSystemProperties");
        
        //
        // Local String Resources
        //
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("JNFX_STR_MGMT_CNTR_STATUS"));
        border1 = BorderFactory.createEmptyBorder(5,5,0,5);

        // management control checkbox
        managementControlCheckbox.setText(_rscMgr.getString("JNFX_STR_MGMT_CNTR"));
        managementControlCheckbox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                managementControlCheckbox_actionPerformed(e);
            }
        });
        this.setLayout(borderLayout2);

        // change password push button
        changePasswordButton.setText(_rscMgr.getString("JNFX_STR_CHANGE_PSWD"));
        changePasswordButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                changePasswordButton_actionPerformed(e);
            }
        });
        jPanel1.setBorder(titledBorder1);
        jPanel1.setLayout(borderLayout1);
        jScrollPane1.getViewport().setBackground(Color.white);
        jScrollPane1.setBorder(BorderFactory.createLoweredBevelBorder());

        statusTable.setGridColor(Color.white);
        statusTable.setShowHorizontalLines(false);
        statusTable.setShowVerticalLines(false);

        // enableControlButton
        enableControlButton.setEnabled(false);
        enableControlButton.setText(_rscMgr.getString("JNFX_STR_ENABLE_CTRL"));
        enableControlButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                enableControlButton_actionPerformed(e);
            }
        });

        // disableControlButton
        disableControlButton.setEnabled(false);
        disableControlButton.setText(_rscMgr.getString("JNFX_STR_DISABLE_CTRL"));
        disableControlButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                disableControlButton_actionPerformed(e);
            }
        });

        // jPanel2: contains the management checkbox
        jPanel2.setLayout(borderLayout3);
        borderLayout3.setHgap(5);
        borderLayout3.setVgap(5);

        // jPanel3: contains jPanel4 (the control buttons)
        jPanel3.setLayout(borderLayout4);

        borderLayout2.setHgap(5);
        borderLayout2.setVgap(5);

        jPanel4.setLayout(gridLayout2);
        this.setBorder(border1);
        gridLayout2.setHgap(5);
        gridLayout2.setVgap(5);
        borderLayout1.setVgap(5);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        jScrollPane1.getViewport().add(
        statusTable, null);
        jPanel4.add(enableControlButton, null);
        jPanel3.add(jPanel4, BorderLayout.EAST);
        jPanel4.add(disableControlButton, null);

        // Add the sub-panels to the main one
        this.add(jPanel2, BorderLayout.NORTH);
        jPanel2.add(managementControlCheckbox, BorderLayout.WEST);
        jPanel2.add(changePasswordButton, BorderLayout.EAST);
        this.add(jPanel1, BorderLayout.CENTER);

        // Add listeners for selections.
        statusTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        sm = statusTable.getSelectionModel();
        // The listener gets the same selection model that getSelectedIndices reads through the
        // outer sm.
        ListSelectionListener listSelectionListener = new StatusTableListener(sm);
        sm.addListSelectionListener(listSelectionListener);
        
        //
        // Initialize help system
        //

        // Get handle to the singleton instance
        JNfxHelp oHelp = JNfxHelp.getInstance();
    
        // Get the file name for content characteristics identification
        String helpFile = _rscMgr.getString("JNFX_STR_HELP_MANAGEMENT_CONTROL_TAB");
        // Help is registered only when the help singleton exists and a file name is configured.
        // Otherwise the problem is only logged.
        if( null != oHelp && helpFile.length() > 0 )
        {
        
            // Register this tab for context help
            oHelp.registerComponent(this, helpFile);
        }
        else
        {
            _logger.error("Subsystem Properties Cache Tab: Could not initialize help.");
        }
    }

    //
    // Interface Methods
    //

    // populateControls() - further initialize the UI
    void populateControls()
    {
        try
        {
            // A feature supplied by the parent dialog is kept. Otherwise it is looked up by ID,
            // and it may still be null, which later methods check.
            if( null == _virtualArrayFeature )
                _virtualArrayFeature = FeatureUtility.getFeatureByID(_subsystemObject, 2);
            
            // initilaize components
            jbInit();
        }
        catch (Exception e)
        {
            _logger.exception(e);
        }

        // Set after jbInit whether or not it threw. Any exception has already been logged.
        _bPanelInitialized = true;
    }

    // isInitialized() - return the initialization state of this dialog page
    public boolean isInitialized()
    {
        return _bPanelInitialized;
    }

    // onEngineeringMode - notification that we're in/out of EC mode
    public void onEngineeringMode()
    {
    }

    // setModified() - set the internal modified flag.
    public void setModified(boolean modified)
    {
         _modified = modified;
    }

    // updateControls() - update each control using the current state of the
    // passed in map object.
    public void updateControls()
    {
        if (_modified)
            return; // user has modified the page, so we cannot update the controls.

        // Order matters: this call refreshes _managementLoginEnabled, which the next two calls
        // read.
        _setManagementLoginCheckbox();
        _setChangePasswordButton();
        _setManagementControlStatus();             
    }

    // confirmChanges() - confirm that this page is OK with the changes made by
    // the user.
    public String[] confirmChanges()
    {
                   
        // Only describes the pending change. Nothing is sent to the array.
        String[] warnings = _checkForChanges(false);
        return warnings;
    }

    // applyChanges() - apply the changes made by the user.
    public String[] applyChanges()
    {
        // Runs the change now and returns any error messages for the dialog to show.
        String[] warnings = _checkForChanges(true);
        return warnings;
    }

    /**
     * Returns an empty array when the checkbox still matches the last state read. With
     * bApplyChanges false it returns one description of the pending change. With true it runs the
     * password dialog and remote call, and returns either the error text or nothing.
     */
    private String[] _checkForChanges(boolean bApplyChanges)
    {
        ArrayList<String> listChanges = new ArrayList<String>();
        
        
        boolean isEnableCheckedChanged = false; 
        boolean enableControlChecked = managementControlCheckbox.isSelected();
        if (enableControlChecked != _managementLoginEnabled)
        {
            isEnableCheckedChanged = true; 
        }

        // Now check for changed global settings
        if( true == isEnableCheckedChanged )
        {
            // Add the changed setting to the list.
            if( true == bApplyChanges )
            {               
                String sError = "";
                
                // Take appropriate action
                if (enableControlChecked)
                    sError = _enableMangementLogin();
                else
                {
                    sError = _disableManagementLogin();        
                }

                // An empty result means there is no error text. That covers success and a
                // cancelled dialog.
                if (sError.length() > 0)                   
                    // Save the error message                                          
                    listChanges.add(sError);                                                        
                else
                    // enable the change password button if the checkbox is still checked
                    changePasswordButton.setEnabled(managementControlCheckbox.isSelected());       
            }
            else
            {
                if (enableControlChecked)
                    listChanges.add(_rscMgr.getString("JNFX_STR_ENABLE_MANAGEMENT_LOGIN"));
                else
                    listChanges.add(_rscMgr.getString("JNFX_STR_DISABLE_MANAGEMENT_LOGIN"));                               
            }
        }       
        
        String[] astrAllChanges = new String[listChanges.size()];
        listChanges.toArray(astrAllChanges);
        return astrAllChanges;
    }

    private String _enableMangementLogin()
    {
        try
        {
            String error = "";
            
            // SetPasswordDialog is opened with 0 here. changePasswordButton_actionPerformed opens
            // it with 1 and also reads the current password.
            SetPasswordDialog dlg = new SetPasswordDialog(_subsystemObject, 0);
            dlg.showModalWindow(null);

            // Any return value other than 1 counts as a cancel. The checkbox is re-read from the
            // feature so it shows the stored state again.
            if (dlg.getReturnValue() != 1)
            {
                // reset the state of the checkbox
                _setManagementLoginCheckbox();
            }
            else
            {
                // get the new password
                String sValue = dlg.getNewPassword();

                // set up the actual param
                Param paramString = new Param("password", sValue);
                INaviActualParameter actParamString[] =
                        { paramString };

                // Pack up the CIM and execute the RPC function.
                INaviValue oValue = _virtualArrayFeature.executeMethod("EnableManagementLogin",
                                                                       actParamString,
                                                                       new ParamArrayList());
                // Get the error wrapper around the CIMValue
                ErrorWrapper oWrapper = new ErrorWrapper(oValue);
                if (!oWrapper.getSuccess())
                {
                    String sFormat = _rscMgr.getString("JNFX_STR_ERROR_FORMAT");
                    MessageFormat oMessageFormat = new MessageFormat(sFormat);
                    String sEnableMangement = _rscMgr.getString("JNFX_STR_ENABLE_MANAGEMENT_LOGIN_ERROR");
                    // Argument 0 is the operation description and argument 1 is the reason from
                    // the wrapper. Their placement comes from the format string.
                    error = oMessageFormat.format(new Object[]
                                                      { sEnableMangement, oWrapper.Why() });
                    // The checkbox reverts to the stored state, so the page never shows a setting
                    // that was not applied.
                    _setManagementLoginCheckbox();
                }
            }
            
            return error;
            
        } catch (Exception e)
        {
            _logger.exception(e);
            // Exceptions are logged and reported to the caller as error text.
            _setManagementLoginCheckbox();
            return new MessageFormat(_rscMgr.getString("JNFX_STR_ERROR_FORMAT")).format(new Object[]
                { _rscMgr.getString("JNFX_STR_ENABLE_MANAGEMENT_LOGIN_ERROR"), e.getMessage() });
        }
    }
    
    private String _disableManagementLogin()
    {
        try
        {
            String error = "";
            
            // Disabling only asks for the existing password, so this dialog is used instead of
            // SetPasswordDialog.
            EnableManagementLoginDialog dlg = new EnableManagementLoginDialog();
            dlg.showModalWindow(null);

            if (dlg.getReturnValue() != 1)
            {
                // reset the state of the checkbox
                _setManagementLoginCheckbox();
            }
            else
            {
                // get the password
                String sValue = dlg.getPassword();

                // set up the actual param
                Param paramString = new Param("password", sValue);
                INaviActualParameter actParamString[] =
                        { paramString };

                // Pack up the CIM and execute the RPC function.
                INaviValue oValue = _virtualArrayFeature.executeMethod("DisableManagementLogin",
                                                                       actParamString,
                                                                       new ParamArrayList());
                // Get the error wrapper around the CIMValue
                ErrorWrapper oWrapper = new ErrorWrapper(oValue);
                if (!oWrapper.getSuccess())
                {
                    String sFormat = _rscMgr.getString("JNFX_STR_ERROR_FORMAT");
                    MessageFormat oMessageFormat = new MessageFormat(sFormat);
                    String sDisableMangement = _rscMgr.getString("JNFX_STR_DISABLE_MANAGEMENT_LOGIN_ERROR");
                    error = oMessageFormat.format(new Object[]
                                                      {sDisableMangement, oWrapper.Why()});
                    _setManagementLoginCheckbox();
                }
            }
            
            return error;
        }
        catch (Exception e)
        {
            _logger.exception(e);
            _setManagementLoginCheckbox();
            return new MessageFormat(_rscMgr.getString("JNFX_STR_ERROR_FORMAT")).format(new Object[]
                { _rscMgr.getString("JNFX_STR_DISABLE_MANAGEMENT_LOGIN_ERROR"), e.getMessage() });
        }
    }    

    private void _setManagementLoginCheckbox()
    {
        try
        {
            // With no feature object, the checkbox and _managementLoginEnabled keep their previous
            // values.
            if (null != _virtualArrayFeature)
            {
                // This also resets the baseline that _checkForChanges compares against.
                _managementLoginEnabled = _virtualArrayFeature.getPropertyByName("IsManagementLoginEnabled").getValue().getAsBool();
                managementControlCheckbox.setSelected(_managementLoginEnabled);        
            }
        } catch (NaviAPIException ex)
        {
            _logger.error("Exception JNfxStorageSystemPropertiesManagementControlPage::setManagementLoginCheckbox");
        }
    }
    
    private void _setChangePasswordButton()
    {
        // Depends on _managementLoginEnabled having just been refreshed by
        // _setManagementLoginCheckbox.
        changePasswordButton.setEnabled(_managementLoginEnabled);
    }

    /**
     * Builds a new model on every call, so rows always reflect the latest association query. Each
     * row keeps its host object as item data, and the selection handlers read it back.
     */
    private void _setManagementControlStatus()
    {
        // create container for status table
        String[] statusHeader = new String[2];
        statusHeader[0] = _rscMgr.getString("JNFX_STR_HOST");
        statusHeader[1] = _rscMgr.getString("JNFX_STR_CONTROL");

        // create the model
        _statusModel = new JNfxTableModel();
        _statusModel.setHeader(statusHeader);

        try
        {            
            if (null != _virtualArrayFeature)
            {
                // get the associated objects (host objects)
                INaviObject[] hostObjects = CIMAPI.NaviValuesToNaviObjects(
                    _virtualArrayFeature.associators("EV_HasAttachedHost", "", new String[]{"HostName", "HostManagementStatus"}));

                // get the status of each of the host objects
                for (int i = 0; i < hostObjects.length; ++i)
                {
                    String[] statusRow = new String[2];

                    // first column is the host name
                    String hostName = hostObjects[i].getPropertyByName("HostName").getValue().getAsString();
                    statusRow[0] = hostName;

                    // get the status
                    int hostStatus = hostObjects[i].getPropertyByName("HostManagementStatus").getValue().getAsInt();
                    String sUnknown = _rscMgr.getString("JNFX_STR_NA");
                    String sTrusted = sUnknown;

                    // While management login is disabled, every host shows the N/A text whatever
                    // its status. Status codes other than 0, 1 and 2 also show N/A.
                    if (_managementLoginEnabled)
                    {
                        switch (hostStatus)
                        {
                        case 0:
                            sTrusted = _rscMgr.getString("JNFX_STR_ENABLED");
                            break;
                        case 1:
                            sTrusted = _rscMgr.getString("JNFX_STR_PARTIAL");
                            break;
                        case 2:
                            sTrusted = _rscMgr.getString("JNFX_STR_DISABLED");
                            break;
                        default:
                            break;
                        }
                    }

                    statusRow[1] = sTrusted;

                    // add the row to the model
                    _statusModel.addRow(statusRow, hostObjects[i]);
                }
            }
        } catch (NaviAPIException ex)
        {
            // If an exception occurs partway through, the rows added so far stay in the model.
            _logger.error("Exception JNfxStorageSystemPropertiesManagementControlPage::setMangementControlStatus");
        }

        // The model is installed even when the feature is absent or the query failed. The table
        // then shows only the headers.
        statusTable.setModel(_statusModel);
        statusTable.setTableSortable();
    }

    //
    // Callback Handlers
    //

    public class StatusTableListener implements ListSelectionListener
    {
        ListSelectionModel sm; // the selection model for the host status table

        public StatusTableListener(ListSelectionModel sm)
        {
            this.sm = sm;
        }

        /**
         * The enable button turns on if any selected host has a status other than 0. The disable
         * button turns on if any has a status other than 2. Both stay off when login is disabled
         * or nothing is selected. For example, selecting hosts with statuses 0 and 1 turns on both
         * buttons.
         */
        public void valueChanged(ListSelectionEvent e)
        {
            try
            {               
                int[] selectedCSO = getSelectedIndices(sm.getMinSelectionIndex(), sm.getMaxSelectionIndex());
                
                // enable/disable the button based on host status
                boolean enableControlEnabled = false;
                boolean disableControlEnabled = false;

                for (int i = 0; i < selectedCSO.length; ++i)
                {
                    // Rows are looked up through their item data, the host object stored by
                    // _setManagementControlStatus.
                    INaviObject oCSO = (INaviObject)_statusModel.getItemData(selectedCSO[i]);
                    int hostStatus = oCSO.getPropertyByName("HostManagementStatus").getValue().getAsInt();

                    if (_managementLoginEnabled && hostStatus != 0)
                        enableControlEnabled = true;
                    if (_managementLoginEnabled && hostStatus != 2)
                        disableControlEnabled = true;
                }

                enableControlButton.setEnabled(enableControlEnabled);
                disableControlButton.setEnabled(disableControlEnabled);
                
            } 
            catch (NaviAPIException ex)
            {
                _logger.error("Exception PackagesListListener::ValueChanged");
            }        
        }
    }
    
    void managementControlCheckbox_actionPerformed(ActionEvent e)
    {
        // Marks both the dialog and this page as modified. From then on, updateControls leaves the
        // controls alone until setModified(false) is called.
        _parentDialog.setModifiedFlag(true);
        this._modified = true;
    }
    
    void changePasswordButton_actionPerformed(ActionEvent e)
    {
        try
        {            
            SetPasswordDialog dlg = new SetPasswordDialog(_subsystemObject, 1);
            dlg.showModalWindow(null);
            
            // Any return value other than 1 is treated as a cancel, and nothing is sent.
            if (dlg.getReturnValue() == 1)
            {
                // get the passwords
                String sOldPassword = dlg.getCurrentPassword(); // old password
                String sNewPassword = dlg.getNewPassword(); // new password
    
                // set up the actual params
                Param paramOldPassword = new Param("oldPassword", sOldPassword);
                Param paramNewPassword = new Param("newPassword", sNewPassword);
                INaviActualParameter actParamString[] = { paramOldPassword, paramNewPassword };
    
                // Pack up the CIM and execute the RPC function.
                INaviValue oValue = _virtualArrayFeature.executeMethod("ChangeLoginPassword",
                                                                       actParamString,
                                                                       new ParamArrayList());
                // The raw result of the call is passed as is. JNfxMessageBox decides whether it is
                // an error to show.
                JNfxMessageBox.showErrorMessage(oValue, _rscMgr.getString("JNFX_STR_CHANGE_PASSWORD"));
            }
        } 
        catch (Exception ex) 
        { 
            _logger.exception(ex);
        }
    
    }

    /**
     * The arguments are the min and max selection indices. Only indices selected in the outer sm
     * are kept, in ascending order. Either bound being -1 means no selection and gives an empty
     * array. Example: begin 2, end 5 with rows 2 and 5 selected gives a 4-slot scan that returns
     * {2, 5}.
     */
    protected int[] getSelectedIndices(int begin, int end)
    {
        // Now get the selected indices.
        if( begin == -1 || end == -1 )
        {
            return( new int[]{} );
        }

        // Sized for the case where every index in the range is selected, then trimmed below.
        int selected[] = new int[( end - begin ) + 1];
        int selectCount = 0;
    
        for( int i = begin; i <= end; i++ )
        {
            if( sm.isSelectedIndex( i ) )
            {
                selected[selectCount++] = i;
            }
        }

        // Resize the list.
        int selectedCSO[] = new int[selectCount];
        System.arraycopy(selected, 0, selectedCSO, 0, selectCount);

        return( selectedCSO );
        
     }    
    
    void enableControlButton_actionPerformed(ActionEvent e)
    {
        try
        {
            // prompt for password
            EnableManagementLoginDialog dlg = new EnableManagementLoginDialog();
            dlg.showModalWindow(null);

            if (dlg.getReturnValue() == 1)
            {
                // get the password
                String sPassword = dlg.getPassword();

                // for storing the error string
                StringBuffer buffer = new StringBuffer("");

                // get the error message format from the properties and create a MessageFormat object from it
                String sMessageFormat = _rscMgr.getString("JNFX_STR_ENABLE_ERROR_FORMAT");
                MessageFormat oMessageFormat = new MessageFormat(sMessageFormat);

                // get the indices of the selected CSO objects
                int[] selectedCSO = getSelectedIndices(sm.getMinSelectionIndex(), sm.getMaxSelectionIndex());

                // used to keep track of any successes
                int nSucceeded = 0;

                // set wait cursor
                _parentDialog.setWaitCursor(true);

                // continue with each selected host
                for (int i = 0; i < selectedCSO.length; ++i)
                {
                    try
                    {
                        // get the next host object
                        INaviObject oCSO = (INaviObject) _statusModel.getItemData(selectedCSO[i]);
                        // Column 0 holds the host name, set in _setManagementControlStatus.
                        String sHostName = (String) _statusModel.getValueAt(selectedCSO[i], 0);

                        // make sure the host is not trusted at the moment
                        int hostStatus = oCSO.getPropertyByName("HostManagementStatus").getValue().getAsInt();
                        // Hosts already at status 0 are skipped. They count neither as a success
                        // nor as an error.
                        if (hostStatus != 0)
                        {    
                            // set up the actual param
                            Param paramString = new Param("password", sPassword);
                            INaviActualParameter actParamString[] = { paramString };
        
                            // Pack up the CIM and execute the RPC function
                            INaviValue oValue = oCSO.executeMethod("MakeHostTrusted",
                                                                   actParamString,
                                                                   null);

                            // Get the error wrapper around the CIMValue
                            ErrorWrapper oWrapper = new ErrorWrapper(oValue);
                            if (false == oWrapper.getSuccess())
                            {
                                // Get the error from the wrapper
                                String sError = oWrapper.Why();

                                // Send the error to the error function to format
                                // the error
                                String sBuffer = oMessageFormat.format(
                                    new Object[] {sHostName, sError });

                                // Append the error to the error message
                                buffer.append(sBuffer);
                            }
                            else
                                nSucceeded++;
                        }
                    }
                    catch(Exception ex)
                    {
                        // A failure on one host is logged and the loop moves on. That host adds no
                        // text to the error buffer.
                        _logger.exception(ex);
                    }
                }

                _parentDialog.setWaitCursor(false);
                // The subsystem is asked to update only when at least one host call succeeded.
                if (nSucceeded > 0)
                {
                    // update the sub-system object (host status may have changed)
                    INaviActualParameter actParamString2[] = {};
                    _subsystemObject.executeMethod("Update", actParamString2, null);
                }

                String sEnableMangementTitle = _rscMgr.getString("JNFX_STR_ENABLE_MANAGEMENT_CONTROL_TITLE");

                // display error or success message
                if (buffer.length() > 0)
                    JNfxMessageBox.showErrorMessage(buffer.toString(), sEnableMangementTitle);
                else
                    JNfxMessageBox.showMessage(_rscMgr.getString("JNFX_STR_SUCCESS"), sEnableMangementTitle);
            }
        } 
        catch (Exception ex)
        {
            _logger.error("Exception enableControlButton_actionPerformed");
        }
    }

    /**
     * failedCount must not exceed the size of either list, because entries are paired by index.
     * Each entry is added as "host: reason" after two CRLF pairs. For example, start "S" with host
     * "h1" and reason "r" gives "S\r\n\r\nh1: r".
     */
    void _displayErrorReport(int failedCount, String startString, String catToDisable, ArrayList failedHosts, ArrayList errors)
    {
        try
        {
            StringBuilder report = new StringBuilder(startString);
            String newLine = "\r\n";

            for (int i = 0; i < failedCount; i++)
            {
                // Get the next host that failed and error
                StringBuilder oneLine = new StringBuilder();
                INaviObject hostCimo = (INaviObject) failedHosts.get(i);
                INaviValue error = (INaviValue) errors.get(i);

                // Create the string to append
                oneLine.delete(0, oneLine.length());
                oneLine.append(hostCimo.getPropertyByName("HostName").getValue().getAsString());
                oneLine.append(": ");

                ErrorWrapper wrapper = new ErrorWrapper(error);
                String whyFail = wrapper.Why();
                oneLine.append(whyFail);

                // Adds the new lines to separate the lines for display in message
                // box
                report.append(newLine + newLine + oneLine.toString());
            }

            String sMgmtCntrlTitle = _rscMgr.getString("JNFX_STR_MANAGEMENT_LOGIN");
            JNfxMessageBox.showMessage(report.toString(), sMgmtCntrlTitle);

        } catch (NaviAPIException ex)
        {
            _logger.error("Exception _displayErrorReport");
        } 
        catch (Exception ex)
        {
            _logger.exception(ex);
        }

    }

    void disableControlButton_actionPerformed(ActionEvent e)
    {
        try
        {
            String sMgmtCntrlTitle = _rscMgr.getString("JNFX_STR_DISABLE_LOGIN");
            String sDisableString = _rscMgr.getString("JNFX_STR_BASIC_ACCESS");

            int nReturn = JNfxMessageBox.showConfirmationMessage(sMgmtCntrlTitle, sDisableString);
            // Only a return value of 16 goes ahead. Any other answer leaves the hosts untouched.
            if (nReturn == 16)
            {
                // for storing the error string
                StringBuffer buffer = new StringBuffer("");

                // get the error message format from the properties and create a MessageFormat object from it
                String sMessageFormat = _rscMgr.getString("JNFX_STR_DISABLE_ERROR_FORMAT");
                MessageFormat oMessageFormat = new MessageFormat(sMessageFormat);

                // get the indices of the selected CSO objects
                int[] selectedCSO = getSelectedIndices(sm.getMinSelectionIndex(), sm.getMaxSelectionIndex());

                // used to keep track of any successes
                int nSucceeded = 0;

                // set wait cursor
                _parentDialog.setWaitCursor(true);

                // continue with each selected host
                for (int i = 0; i < selectedCSO.length; ++i)
                {
                    try
                    {
                        // get the next host object
                        INaviObject oCSO = (INaviObject) _statusModel.getItemData(selectedCSO[i]);
                        String sHostName = (String) _statusModel.getValueAt(selectedCSO[i], 0);

                        // make sure the host is not already untrusted
                        int hostStatus = oCSO.getPropertyByName("HostManagementStatus").getValue().getAsInt();
                        // Hosts already at status 2 are skipped and are not counted.
                        if (hostStatus != 2)
                        {    
                            // Pack up the CIM and execute the RPC function
                            INaviValue oValue = oCSO.executeMethod("StopTrustingHost",
                                                                   new INaviActualParameter[0],
                                                                   null);

                            // Get the error wrapper around the CIMValue
                            ErrorWrapper oWrapper = new ErrorWrapper(oValue);
                            if (false == oWrapper.getSuccess())
                            {
                                // Get the error from the wrapper
                                String sError = oWrapper.Why();

                                // Send the error to the error function to format
                                // the error
                                String sBuffer = oMessageFormat.format(
                                    new Object[] {sHostName, sError });

                                // Append the error to the error message
                                buffer.append(sBuffer);
                            }
                            else
                                nSucceeded++;
                        }
                    }
                    catch(Exception ex)
                    {
                        _logger.exception(ex);
                    }
                }

                _parentDialog.setWaitCursor(false);

                // As with enabling, the subsystem is updated only when at least one host call
                // succeeded.
                if (nSucceeded > 0)
                {
                    // update the sub-system object (host status may have changed)
                    INaviActualParameter actParamString2[] = {};
                    _subsystemObject.executeMethod("Update", actParamString2, null);
                }

                String sDisableTitle = _rscMgr.getString("JNFX_STR_DISABLE_MANAGEMENT_CONTROL_TITLE");

                // display error or success message
                if (buffer.length() > 0)
                    JNfxMessageBox.showErrorMessage(buffer.toString(), sDisableTitle);
                else
                    JNfxMessageBox.showMessage(_rscMgr.getString("JNFX_STR_SUCCESS"), sDisableTitle);
            }
        } catch (Exception ex)
        {
            _logger.error("Exception disableControlButton_actionPerformed");
        }
    }

    /**
     * Every notification reruns updateControls, which does nothing once the page is modified.
     */
    public void update(INaviObject oSubsystemObj, INaviObject oWhatChanged, CIMObserverProperty oObserver)
    {
        updateControls();
    }

    public void registerObservers()
    {
        // register virtualArrayFeature observer
        if (null != _virtualArrayFeature)
        {
            // Kept in a field so deregisterObservers removes the same instance.
            _observer = new CIMObserverProperty(
                1,
                null,
                "",
                this);
            _virtualArrayFeature.registerNetworkObserver(_observer);
        }
    }

    /**
     * Pairs with registerObservers and uses the same feature-null check.
     */
    public void deregisterObservers()
    {
        // deregister existing observers
        if (null != _virtualArrayFeature)
        _virtualArrayFeature.deregisterNetworkObserver(_observer);
    }
}
