/*
 * Shows and edits the properties of a Fibre Channel port in a dialog that holds one FCPortPanel.
 * onInit takes the first selected object as the port, sizes the dialog and creates the panel.
 * onRequestData then fetches the array name and initializes the panel, and onReceivedData builds
 * the title, icon, final size and help link from what the panel loaded. Apply and OK each run in
 * three steps: a pre-task gets the panel's change confirmation, a task writes the speed through
 * the panel, and a finish step reports the result and refreshes the panel. The static isFC test
 * decides by CIMOM version and the port's PortType property.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.fcproperties;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.ImageIcon;

public class FCPortDialog extends JNfxDialog
{
    // Instance variables
    protected static final int PREFERRED_DIALOG_WIDTH = 450;
    protected static final int PREFERRED_DIALOG_HEIGHT = 270;
    private static final int OUT_OF_RANGE = -1;
    protected JNfxResourceManager _rscMgr = null;
    private boolean _applyTaskSuccess = false;
    protected FCPortPanel _fcPortPanel = null;
    private INaviObject _portObj = null;
    protected String _arrayName = null;
    private boolean _makeChange = false;

    // Default constructor
    public FCPortDialog() { super(); }

    /**
     * Returns true when the port's CIMOM is older than 6.9.0 or its PortType is 1. A null port,
     * any other type, or an exception while reading the property gives false.
     */
    public static boolean isFC(INaviObject portObj)
    {
        JNfxVersionManager vMgr = JNfxVersionManager.getInstance();

        if(portObj != null)
        {
            // A CIMOM older than 6.9.0 is treated as FC without checking the port type
            if(!vMgr.IsCimomAtLeastVersion(portObj, "6.9.0"))
                return true;
            else
            {
                int portType=OUT_OF_RANGE; 
                String propTrafAvail = "PortType";
                try
                {
                    // Uses the cached PortType when it is present, and otherwise refreshes only
                    // that one property from the object before reading it.
                    if (portObj.getPropertyByName(propTrafAvail) != null)
                       portType=(portObj.getPropertyByName(propTrafAvail).getValue()).getAsInt();
                    else
                    {
                        portObj.refreshProperties(new String[] {propTrafAvail});
                        portType=(portObj.getPropertyByName(propTrafAvail).getValue()).getAsInt();
                    }
                    
                    // Port type 1 is Fibre Channel
                    if(portType == 1)
                        return true;
                    else
                        return false;
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Failed to get PortType: " + e.toString(), "FCPortDialog::isFC()");
                    return false;
                }
                
            }

        }
        else
           return false;
    }


    /**
     * Delegates to the version manager's capability check for the port chosen in onInit. When no
     * object was selected, _portObj is null and the answer is false.
     */
    public boolean isFCPortSpeedSupported()
    {
        if (_portObj != null)
            return JNfxVersionManager.getInstance().doesCimomSupport(_portObj, 3);
        else
            return false;
    }

    private void jbInit() { this.onInit(); }

    public void onInit()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        int dialogHeight = PREFERRED_DIALOG_HEIGHT;

        // Only the first selected object becomes the port, and with an empty selection _portObj
        // stays null.
        if ((_naviObjects != null) && (_naviObjects.length > 0))
            _portObj = _naviObjects[OUT_OF_RANGE + 1];
        
        _rscMgr = new JNfxResourceManager("PortPropertiesRsc");
        // Ports on CIMOM 7.31.0 or later get 100 more pixels of height, so 270 becomes 370.
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_portObj, "7.31.0"))
           dialogHeight += 100;
        // onReceivedData later replaces this size with the same height plus the panel's extra
        // space.
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, dialogHeight));

        // Default, we do not save anything unless something changed in a dialog
        setModifiedFlag(false);              

        showButtons(15);

        // Create FC Port panel
        _fcPortPanel = new FCPortPanel(this, _portObj);

        // Add our panel to the dialog
        addPanel(_fcPortPanel);
    }

    public void onRequestData()
    {
        // Must run after onInit, which sets _portObj and creates the panel. The array name kept
        // here is the first argument of the title built in onReceivedData.
        _arrayName = IscsiHelper.getArrayName(_portObj);
        
        // Update the panel
        _fcPortPanel.init();                               
     }
    
    public void onReceivedData()
    {
        int portID, physicalID;

        // When the panel reports isFleet, the title has five arguments (array, SP, physical ID, SP
        // suffix, port); otherwise it has three. Both halve the panel's port ID with integer
        // division, so a panel ID of 5 shows as 2.
        if (_fcPortPanel.isFleet())
        {
            String dlgTitle = _rscMgr.getString("FCPORT_STR_FLEX_TITLE");
            MessageFormat mf = new MessageFormat(dlgTitle);
            String spName = _fcPortPanel.getSpName();
            String spSuffix = _fcPortPanel.getSpSuffix();
            portID = _fcPortPanel.getPortID() / 2;
            physicalID = _fcPortPanel.getPhysicalID();
            setTitle(mf.format(new Object[] {_arrayName,spName,new Integer(physicalID),spSuffix,new Integer(portID)}));
        }
        else
        {
            String dlgTitle = _rscMgr.getString("FCPORT_STR_TITLE");            
            MessageFormat mf = new MessageFormat(dlgTitle);            
            String spName = _fcPortPanel.getSpName();
            portID = _fcPortPanel.getPortID()/ 2;
            setTitle(mf.format(new Object[] {_arrayName,spName,new Integer(portID)}));
        }

        // The icon comes from the flex port object the panel found, together with the panel's
        // MirrorView flags. Without that object, or when no icon is returned, the title icon is
        // not set and the failure is logged.
        INaviObject flexPort = _fcPortPanel.getFlexPort();
        ImageIcon icon = null;
        
        if(flexPort !=null)
            icon = IscsiHelper.getPortIcon(flexPort, _fcPortPanel.isForMirrorView,
                _fcPortPanel.isMVEnablerInstalled);

        if(icon != null)
            setTitleIcon(icon);
        else
        {
            String errMsg = "Could not get port icon";
            JNfxLog.ERROR(errMsg, "FCPortDialog::onReceivedData()");                                
        }

        // Update the panel
        _fcPortPanel.updatePanel();
        
        // Adjust dialog height by the extra space the panel needs
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT
            + (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_portObj, "7.31.0") ? 100 : 0)
            + _fcPortPanel.getExtraVerticalSpace()));

        // Register the F1 help topic for this dialog
        String helpTopic = _rscMgr.getString("FCPORT_STR_HELP_TOPIC");
        // An empty help topic leaves F1 help unregistered and only logs an error.
        if(helpTopic.length() > 0)
            setF1HelpLink(helpTopic);
        else
        {
            String errMsg = "Could not initialize help";
            JNfxLog.ERROR(errMsg, "FCPortDialog::onInit()");                                
        }

        // Restores the normal cursor that onInit switched to the wait cursor, which ends the busy
        // state that covered the whole load sequence.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    public boolean onApplyPreTask()
    {
        // Set the cursor to hourglass
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Apply goes ahead only when the panel confirms the change. When it refuses, the wait
        // cursor set above is cleared here before false is returned.
        boolean done = _fcPortPanel.getChangeConfirmation();
        if(!done)
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return done;
    }
        
    public void onApplyTask()
    {
        // The write result is kept for onApplyTaskFinished. The panel is then reinitialized so
        // that the finish step's updatePanel shows the port's current values.
        _applyTaskSuccess = _fcPortPanel.setFibreSpeed();
        _fcPortPanel.reInit();
    }
    
    public boolean onApplyTaskFinished()
    {
        // Clear change event flag
        setChangeEventFlag(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        _fcPortPanel.displayLastMsg(_applyTaskSuccess);
        _fcPortPanel.updatePanel();
        return _applyTaskSuccess;
    }

    public boolean onOkPreTask()
    {
        // Set the cursor to hourglass
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Unlike Apply, OK always goes ahead. The panel's confirmation is stored so that onOkTask
        // writes the speed only when the change was confirmed.
        _makeChange = _fcPortPanel.getChangeConfirmation();
        return true;
    }
        
    public void onOkTask()
    {
        // Without a confirmed change nothing is written, and the step counts as a success.
        if(_makeChange)
            _applyTaskSuccess = _fcPortPanel.setFibreSpeed();
        else
            _applyTaskSuccess = true;
    }
    
    public boolean onOkTaskFinished()
    {
        setChangeEventFlag(false);
        // Display last message if anything
        _fcPortPanel.displayLastMsg(_applyTaskSuccess);

        // Only a failed write refreshes the panel; after a success the panel is left as it is.
        if(!_applyTaskSuccess)
            _fcPortPanel.updatePanel();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return _applyTaskSuccess;
    }

    @Override
    public void onCancel()
    {
        // The panel gets its close callback before the base class handles the cancel.
        _fcPortPanel.onClose();
        super.onCancel();
    }

    // Handle the dialog being closed
    @Override
    public boolean onClose()
    {
        _fcPortPanel.onClose();
        return true;
    }

    public void onEngineeringMode() 
    { 
        // Passes the dialog's inherited engineering-mode flag on to the panel.
        _fcPortPanel.setEngineeringMode(_engMode); 
    }

    //Handle help request
    public void onHelp()
    {
        JNfxHelp helpMgr = JNfxHelp.getInstance();
        // When no help manager instance exists, nothing is shown and an error is logged.
        if(helpMgr != null)
            helpMgr.showHelpForComponent(this);
        else
        {
            String errMsg = "No Help Manager";
            JNfxLog.ERROR(errMsg, "FCPortDialog::onHelp()");                                
        } 
    }

}
