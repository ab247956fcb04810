/*
 * A modal dialog that lets the user change which folders one LUN belongs to, handing the folder
 * work to a SelectFoldersPanel built from the same LUN, subsystem and "Folders" resource manager.
 * The dialog lifecycle drives it in order: onInit builds the panel, onRequestData refreshes the
 * LUN and registers observers, and onReceivedData sets the title and help and fills the controls.
 * On OK, the pre-task, task and finished hooks run the panel's operation, show its result,
 * deregister the observers and close. While open, three listeners watch the LUN's subsystem, the
 * LUN itself and subsystem removal, closing or retitling the dialog as events arrive.
 */
package com.emc.navisphere.gui.plugins.manager.Folder;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.text.MessageFormat;

/**
 * Acts as its own observer for LUN property events and as a top-level object listener for
 * subsystem removal, so both callbacks share the fields below.
 */
public class SelectFoldersDialog extends JNfxDialog  implements INaviObserver, INaviTopLevelObjectListener
{
    /**
     * The LUN being edited; its WWN identifies it in removal events and its Name feeds the title.
     */
    private JEV_LU _lun = null;
    /**
     * Owner of the LUN-removal observer, and the object compared against removed top-level
     * objects.
     */
    private JEV_SPSubsystem _subsys = null;
    private JNfxResourceManager _rscMgr = null;
    private SelectFoldersPanel _selectFolderPanel = null;

    /**
     * Both observers are kept in fields so the same instances can be passed to
     * deregisterNetworkObserver later.
     */
    private CIMObserverProperty _obsLUNRemoval = null;
    private CIMObserverProperty _obsLUNNameChange = null;

    private TopLevelObjectManager _topMgr = null;
    /**
     * Result of the panel operation set in onOkTask and read in onOkTaskFinished; false until OK
     * completes.
     */
    private boolean _operate = false;

    /**
     * A null lun or subsys is only logged here; the fields still take the given values, and later
     * methods call through them.
     */
    public SelectFoldersDialog(JEV_LU lun, JEV_SPSubsystem subsys)
    {
        _lun = lun;
        _subsys = subsys;
        if (lun != null)
        {
            _lun = lun;
            if (subsys != null)
            {
                _subsys= subsys;
            }
            else
            {
              JNfxLog.ERROR("subsystem object is null. ", "SelectFoldersDialog::SelectFoldersDialog()");
            }
        }
        else
        {
          JNfxLog.ERROR("LUN object is null. ", "SelectFoldersDialog::SelectFoldersDialog()");
        }
    }

    // Component initialization
    private void jbInit() throws Exception
    {
        // Both initialization paths share onInit.
        onInit();
    }

    //Creates the folder panel and sets up the dialog buttons.
    public void onInit() throws Exception
    {
        // Initialize instance variables/objects
        setWaitCursor(true);
        _topMgr = TopLevelObjectManager.getInstance();
        _rscMgr = new JNfxResourceManager("Folders");
        if (_rscMgr == null)
        {
            JNfxLog.ERROR("Unable to create resource manager", "SelectFoldersDialog::onInit()");
            this.dispose();
        }
        // The panel gets the same LUN, subsystem and resource manager, so its strings come from
        // the "Folders" bundle too.
        _selectFolderPanel = new SelectFoldersPanel(_lun,_subsys,_rscMgr);
        addPanel(_selectFolderPanel);
        setButtonLocation("South");
        showButtons(11);
        setWaitCursor(false);
    }

    public void onRequestData()
    {
        if (_lun != null)
        {
            // WWN and Name are refreshed first because update() compares the WWN and the title
            // shows the Name.
            String[] attr = new String[2] ;
            attr[0] = "WWN";
            attr[1] = "Name";
            _lun.refreshProperties(attr);
        }
         // The panel loads the LUN's folders before the observers are registered and before its
         // own data request.
         _selectFolderPanel.getFoldersForLun();
         _registerObservers();
         _selectFolderPanel.requestData();
    }

    public void onReceivedData()
    {
        try
        {
            // Any exception from reading the name is logged and leaves the title unchanged.
            setTitle(_getTitleString(_lun.Name()));
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred while obtaining LUN name: ","SelectFoldersDialog::onReceivedData()");
        }

        String dialogID = "";

        // An empty resource string leaves the F1 help link unset; the failure is only logged.
        String dlgID = _rscMgr.getString("Add_LUNs_to_Selected_Folders");
        if (dlgID.length() == 0 )
        {
            JNfxLog.ERROR("Select Folder Dialog: Could not initialize help","SelectFoldersDialog::onInit()");
        }
        else
        {
           setF1HelpLink( dlgID);
        }
        // The controls are filled only after the title and help are set.
        _selectFolderPanel.populateControls();
    }

    private void _registerObservers()
    {
        // Removal events use type 6 with an "EV_LU" class filter and are registered on the
        // subsystem; name changes use type 1 on the LUN itself. update() tests these same two
        // types.
        _obsLUNRemoval = new CIMObserverProperty(6,null,"EV_LU",this);
        _obsLUNNameChange = new CIMObserverProperty(1, null, null, this);
        //Listen for subsystem removal
        
        try
        {
            // Subsystem removal arrives through notifyObjectRemoved; a failure here is logged and
            // the LUN observers are still registered.
            if(_topMgr != null)
            {
              _topMgr.addTopLevelObjectListener("EV_Subsystem",this);
            }
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("SelectFoldersDialog observer registration failure.","SelectFoldersDialog::_registerObservers");
        }

        //Register object for lun removal operation
        INaviValue ret = _subsys.registerNetworkObserver(_obsLUNRemoval);
        try
        {
            // A false result and an exception are both only logged, so the dialog stays open
            // without that observer. The exception text is appended right after the message with
            // no separator.
            if(!ret.getAsBool())
            {
                JNfxLog.ERROR("Lun Removal Observer registration failure","SelectFoldersDialog::_registerObservers()");
            }
        }
        catch (Exception e)
        {
            StringBuffer msg = new StringBuffer("Lun Removal Observer registration failure");
            msg.append(e.getMessage());
            JNfxLog.ERROR(msg.toString(),"SelectFoldersDialog::_registerObservers()");
        }

        //Register object for lun name change operation
        INaviValue ret2 = _lun.registerNetworkObserver(_obsLUNNameChange);
        try
        {
            if(!ret2.getAsBool())
            {
                JNfxLog.ERROR("Lun Name Change Observer registration failure","SelectFoldersDialog::_registerObservers()");
            }
        }
        catch (Exception e)
        {
          StringBuffer msg = new StringBuffer("Lun Name Change Observer registration failure");
          msg.append(e.getMessage());
          JNfxLog.ERROR(msg.toString(),"SelectFoldersDialog::_registerObservers()");
        }
    }

    private void _deRegisterObservers()
    {
        // Deregistration mirrors _registerObservers step by step, and each failure is logged on
        // its own so the remaining steps still run.
        if(_topMgr != null)
        {
            try
            {
              _topMgr.removeTopLevelObjectListener("EV_Subsystem",this);
            }
            catch(Exception e)
            {
                JNfxLog.ERROR("SelectFoldersDialog observer deregistration failure.","SelectFoldersDialog::_deRegisterObservers");
            }
        }

        INaviValue ret = _subsys.deregisterNetworkObserver(_obsLUNRemoval);
        try
        {
            if(!ret.getAsBool())
            {
                JNfxLog.ERROR("LUN Removal Observer deregistration failure","SelectFoldersDialog::_deRegisterObservers()");
            }
        }
        catch (Exception e)
        {
            StringBuffer msg = new StringBuffer("Folder Removal Observer deregistration failure");
            msg.append(e.getMessage());
            JNfxLog.ERROR(msg.toString(),"SelectFoldersDialog::_deRegisterObservers()");
        }

        INaviValue ret2 = _lun.deregisterNetworkObserver(_obsLUNNameChange);
        try
        {
            if(!ret2.getAsBool())
            {
                JNfxLog.ERROR("LUN name change Observer deregistration failure","SelectFoldersDialog::_deRegisterObservers()");
            }
        }
        catch (Exception e)
        {
          StringBuffer msg = new StringBuffer("Folder name change Observer deregistration failure");
          msg.append(e.getMessage());
          JNfxLog.ERROR(msg.toString(),"SelectFoldersDialog::_deRegisterObservers()");
        }
    }

    /**
     * Formats the resource pattern with the subsystem name as argument 0 and LunName as argument
     * 1; for example, a pattern "{0} - {1}" with "SP1" and "LUN 5" gives "SP1 - LUN 5". Any
     * exception yields an empty string.
     */
    private String _getTitleString( String LunName)
    {
        String retStr="";
        try
        {
            String SP_Name = _subsys.Name();
            String temp = _rscMgr.getString("SELECT_FOLDERS_STR_DIALOG_TITLE");
            MessageFormat msgFmt = new MessageFormat(temp);
            Object[] o={SP_Name,LunName};
            retStr = msgFmt.format(o);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Caught Exception while obtaining title string", "SelectFoldersDialog::_getTitleString()");
        }
        return retStr;
    }

    private void _disableButtons()
    {
        // The wait cursor stays until _enableButtons restores the default one, which re-enables
        // the same button index 3.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        this.setEnabled(3,false);
    }

    private void _enableButtons()
    {
        this.setEnabled(3,true);
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    public boolean onOkPreTask()
    {
         // Returning true lets the OK task go ahead once the button is disabled.
         _disableButtons();
        return true;
    }

    public void onOkTask()
    {
        // The panel applies the pending folder additions and removals and reports whether it went
        // ahead.
        _operate = _selectFolderPanel.operateFoldersToBeAddedRemoved();
    }
    
    public boolean onOkTaskFinished()
    {
        // Only a true operation result re-enables the button and shows the result message. The
        // change event flag is cleared when the operation or the message returns false. Every path
        // then deregisters the observers and closes.
        if(_operate)
        {
            _enableButtons();
            if(_selectFolderPanel.displayResultMessage())
            {
            }
            else
            {
                this.setChangeEventFlag(false);
            }
        }
        else
        {
            this.setChangeEventFlag(false);
        }
        _deRegisterObservers();
        // onClose also clears the panel tables before the base close.
        this.onClose();
        return true;
    }

    public void onCancel()
    {
        // Cancel clears the tables and deregisters but does not call onClose itself.
        _selectFolderPanel.clearTables();
        _deRegisterObservers();
    }

    public boolean onClose()
    {
        _selectFolderPanel.clearTables();
        return super.onClose();
    }

    public void onHelp()
    {
        JNfxHelp jNfxHelp = JNfxHelp.getInstance();
        if (null != jNfxHelp)
        {
            jNfxHelp.showHelpForComponent(this);
        }
        else
        {
            JNfxLog.ERROR("SelectFoldersDialog: Error in onHelp, no Help Manager.::onHelp()","SelectFoldersDialog");
        }
    }

    /**
     * Handles the two observer types registered in _registerObservers; type 6 means LUN removal
     * and type 1 means a name change.
     */
    public void update(INaviObject objChangedTo,
                       INaviObject objChangedFrom,
                       CIMObserverProperty properties)
    {

        //LUN Removed
        if (properties.getType() == 6)
        {
            try
            {
                //See if this plugin's lun was deleted.
                if (objChangedFrom.classIsA("EV_LU") ||
                    objChangedFrom.classIsA("EV_LUN") ||
                    objChangedFrom.classIsA("EV_ConcreteLU") ||
                    objChangedFrom.classIsA("EV_SLU"))
                {
                    // The WWNs are compared ignoring case, so "ab12" and "AB12" match and close
                    // the dialog.
                    String ourWWN = _lun.WWN();
                    String curWWN = objChangedFrom.getPropertyValueByName("WWN");
                     if (curWWN.compareToIgnoreCase(ourWWN) == 0)
                     {
                      _deRegisterObservers();
                      this.closeWindow();
                     }
                     // Returns for any LU-class object, whether or not it is this dialog's LUN, so
                     // an unrelated LUN removal is ignored.
                     return;
                }
            }
            catch (Exception e)
            {
                // A missing WWN or an object that fails the class tests lands here and is only
                // logged.
                JNfxLog.ERROR("Exception caught in Update().  Unknown object type.  ","SelectFoldersDialog");
            }
        }

        //Lun name Change
        if (properties.getType() == 1)
        {
            try
            {
                //Update the title with the lun's new name.
                if (objChangedTo.classIsA("EV_LU") ||
                    objChangedTo.classIsA("EV_LUN") ||
                    objChangedTo.classIsA("EV_ConcreteLU") ||
                    objChangedTo.classIsA("EV_SLU"))
                {
                    // Only the name changes; the subsystem part of the title is read again from
                    // _subsys.
                    setTitle(_getTitleString(objChangedTo.getPropertyValueByName("Name")));
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception caught in Update().  Unknown object type.  ","SelectFoldersDialog");
            }
        }
        
    }

    //callback implementation
    public void notifyObjectAdded(INaviObject _obj, String _parentID, IFxDomainScope _scope)
    {

    }
    /**
     * Closes only when the removed object equals this dialog's subsystem; a null object or any
     * other object is ignored.
     */
    public void notifyObjectRemoved(INaviObject _obj, String _parentID, IFxDomainScope _scope)
    {

        if ( _obj != null )
        {
            // Observers are removed before closing so no further events reach a closed dialog.
            if( true == _subsys.equals(_obj) )
            {
                //deregister observers
                _deRegisterObservers();
                this.closeWindow();
                return;
            }
        }
        else
        {
            return;
        }

    }
}
