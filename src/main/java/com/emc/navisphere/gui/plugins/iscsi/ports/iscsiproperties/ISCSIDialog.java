/*
 * Shows and edits the properties of an iSCSI port in a dialog that holds one ISCSIPanel, with the
 * alias, speed and MTU sections chosen by flags given to the constructor. onInit takes the first
 * selected object as the port, sizes the dialog from those flags and creates the panel.
 * onRequestData loads the array name and initializes the panel, and when the subsystem supports
 * flex ports it also finds the associated flex port and its MirrorView state. onReceivedData turns
 * these into the title, icon and help link. Apply and OK write the network portal settings through
 * the panel only after it reports a change and passes its pre-update check, then report the
 * result.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.iscsiproperties;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JNaviConnection_NetworkPortal;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.ImageIcon;

public class ISCSIDialog extends JNfxDialog
{
    // Instance variables
    private ISCSIPanel _iSCSIPanel = null;
    private static final int PREFERRED_DIALOG_WIDTH = 480;
    private static final int PREFERRED_DIALOG_HEIGHT = 300;
    private static final int OUT_OF_RANGE = -1;
    
    private JNfxResourceManager _rscMgr = null;    
    private boolean _applyTaskSuccess = false;
    
    private INaviObject _portObj = null;
    private String _arrayName = null;
    
    private boolean _isIscsiAliasSupported = false;
    private boolean _isIscsiPortSpeedSupported = false;
    private boolean _isIscsiMTUSupported = false;

    //Flexport related stuff
    private INaviObject _flexPort = null;
    private boolean _isMVEnablerInstalled = false;
    private boolean _isForMirrorView = false;

    /**
     * The three flags stay fixed for the life of the dialog. They set the extra height in onInit
     * and are returned by the three is...Supported accessors.
     */
    public ISCSIDialog(boolean aliasSupport, boolean speedSupport, boolean mtuSupport){
        _isIscsiAliasSupported = aliasSupport;
        _isIscsiPortSpeedSupported = speedSupport;
        _isIscsiMTUSupported = mtuSupport;
    }

    /**
     * Returns true only when the CIMOM passes capability check 0 and the port's PortType is 2. A
     * null port, any other type, or an exception while reading the property (including a missing
     * one) gives false.
     */
    public static boolean isISCSI(INaviObject portObj)
    {
        if(portObj != null)
        {            
            // Without iSCSI support in the CIMOM this is not an iSCSI port
            if(!JNfxVersionManager.getInstance().doesCimomSupport(portObj, 0))
                return false;
            else
            {                                
                try
                {
                    // See  if Port is a iSCSI Port in the first place (port type 2).
                    if (portObj.getPropertyByName("PortType").getValue().
                        getAsInt() != 2)
                        return false;
                    else
                        return true;
                }
               
                catch(Exception e)
                {
                    JNfxLog.ERROR("Failed to get PortType: " + e.toString(), "ISCSIDialog::isISCSI()");
                    return false;            
                }     
            }
        }
        else
           return false;
    }

    public boolean isIscsiAliasSupported()
    {
        return _isIscsiAliasSupported;
    }

    public boolean isIscsiPortSpeedSupported()
    {
        return _isIscsiPortSpeedSupported;
    }

    public boolean isIscsiMTUSupported()
    {
        return _isIscsiMTUSupported;
    }

    private void jbInit() { this.onInit(); }

    public void onInit()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Worked height: with all three flags set it is 300 + 75 + 75 + 20 = 470; with none set it
        // stays 300.
        int dialogHeight = PREFERRED_DIALOG_HEIGHT;

        // Only the first selected object becomes the port, and with an empty selection _portObj
        // stays null.
        if ((_naviObjects != null) && (_naviObjects.length > 0))
            _portObj = _naviObjects[OUT_OF_RANGE + 1];

        // Extra height for the optional alias, speed and MTU sections
        if (isIscsiAliasSupported())
            dialogHeight += 75;

        if (isIscsiPortSpeedSupported())
            dialogHeight += 75;
        
        if (isIscsiMTUSupported())
            dialogHeight += 20;
                
        _rscMgr = new JNfxResourceManager("PortPropertiesRsc");
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, dialogHeight));

        // Default, we do not save anything unless something changed in a dialog
        setModifiedFlag(false);              

        showButtons(15);

        // Create ISCSI panel
        _iSCSIPanel = new ISCSIPanel(this);

        // Add our panel to the dialog
        addPanel(_iSCSIPanel);      
    }

    /**
     * When the CIMOM passes capability check 11, the answer comes from ISCSIv2Dialog. Otherwise a
     * port counts as configured when it has at least one associated network portal.
     */
    public static boolean isPortConfigured(INaviObject port)
    {
        
        if(port != null)
        {
            if(JNfxVersionManager.getInstance().doesCimomSupport(port, 11))
            {
                return ISCSIv2Dialog.isPortConfigured(port);
            } 
            
            // Otherwise the port is configured when it has a network portal
            JEV_SPPort ivSPport = new JEV_SPPort(port);
            // A null or empty portal array means the port is not configured, so false is returned.
            JNaviConnection_NetworkPortal[] np = ivSPport.NaviConnection_PortalHasPort(null);
            if( (np != null) && (np.length > 0) )
                return true;
            else
                return false;
        }
        else
        {
            JNfxLog.ERROR("Failed to get port", "ISCSIPanel::isPortConfigured()");
            return false;
        }
    }

    public void onRequestData()
    {
        // Must run after onInit, which sets _portObj and creates the panel that init uses.
        _arrayName = IscsiHelper.getArrayName(_portObj);

        // Update the panel
        _iSCSIPanel.init(_portObj);

        //For flexible port objects associated with physical port
        INaviObject subsystemObj = SubsystemInfo.getSubsystemObj(_portObj);
        // Flex port state is filled in only when the subsystem object is found and supports flex
        // ports. Otherwise _flexPort stays null and both MirrorView flags stay false, and
        // onReceivedData still passes them to the icon lookup.
        if(subsystemObj != null && IscsiHelper.isFlexPortSupported(subsystemObj))
        {
            _flexPort = IscsiHelper.getAssociatedFlexPortObject(_portObj);
            if(IscsiHelper.isPortForMirrorView(_flexPort))
            {
                _isForMirrorView = true;
                // The enabler flag is set only for a MirrorView port whose subsystem has at least
                // one mirror package.
                if(IscsiHelper.hasAtleastOneMirrorPackage(subsystemObj))
                    _isMVEnablerInstalled = true;
            }
        }
    }
    
    public void onReceivedData()
    {
        long portID, physicalID;

        // When the panel reports isFleet, the title has five arguments (array, SP, physical ID, SP
        // suffix, port); otherwise it has three. The port ID is halved with integer division, so a
        // panel ID of 3 shows as 1.
        if (_iSCSIPanel.isFleet())
        {
            String dlgTitle = _rscMgr.getString("ISCSI_STR_FLEX_TITLE");
            MessageFormat mf = new MessageFormat(dlgTitle);
            String spName = _iSCSIPanel.getSpName();
            String spSuffix = _iSCSIPanel.getSPSuffix();
            physicalID = _iSCSIPanel.getPhysicalID();
            portID = _iSCSIPanel.getPortID() / 2;
            setTitle(mf.format(new Object[] {_arrayName,spName,new Long(physicalID), spSuffix,new Long(portID)}));            
        }
        else
        {
            String dlgTitle = _rscMgr.getString("ISCSI_STR_TITLE");
            MessageFormat mf = new MessageFormat(dlgTitle);
            String spName = _iSCSIPanel.getSpName();
            portID = _iSCSIPanel.getPortID() / 2;
            setTitle(mf.format(new Object[] {_arrayName,spName,new Long(portID)}));
        }
        // Unlike the FC dialog, the icon lookup runs even when _flexPort is null. A null icon is
        // logged, and the title icon is left unset.
        ImageIcon icon = null;
        
        //Set the port icon
        icon = IscsiHelper.getPortIcon(_flexPort, _isForMirrorView, _isMVEnablerInstalled);

        if (icon != null)
          setTitleIcon(icon); 
        else {
            String errMsg = "Could not get port icon";
            JNfxLog.ERROR(errMsg, "ISCSIDialog::onReceivedData()");
        }

        // Update the panel
        _iSCSIPanel.updatePanel();
        _iSCSIPanel.setFocus();

        // Register the F1 help topic for this dialog
        String helpTopic = _rscMgr.getString("ISCSI_STR_HELP_TOPIC");
        // An empty help topic leaves F1 help unregistered and only logs an error.
        if(helpTopic.length() > 0)
            setF1HelpLink(helpTopic);
        else
        {
            String errMsg = "Could not initialize help";
            JNfxLog.ERROR(errMsg, "ISCSIDialog::onInit()");                                
        }
        // Ends the wait cursor that onInit started, after the title, panel and help link are set.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    
    public boolean onApplyPreTask()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Apply needs both a modified panel and a passing pre-update check. Because &&
        // short-circuits, the check is skipped when nothing was modified, and then the cursor is
        // reset and false is returned.
        boolean canApply = _iSCSIPanel.isModified() && _iSCSIPanel.preUpdateCheck();
        if(!canApply)
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        
        return canApply;
    }
    
    public void onApplyTask()
    {
        // The portal update result is kept for onApplyTaskFinished, which reports it and refreshes
        // the panel.
        _applyTaskSuccess = _iSCSIPanel.updateNetworkPortal();        
    }
    
    public boolean onApplyTaskFinished()
    {
        // Clear change event flag
        setChangeEventFlag(false);
        _iSCSIPanel.displayLastMsg(_applyTaskSuccess);
        _iSCSIPanel.updatePanel();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return _applyTaskSuccess;
    }
    
    public boolean onOkPreTask()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // An unmodified panel lets OK go ahead at once without the pre-update check, while a
        // modified one must pass the check. A failed check resets the cursor.
        if(!_iSCSIPanel.isModified())
          return true;
        else {
            boolean done = _iSCSIPanel.preUpdateCheck();
            if(!done)
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return done;
        }
    }
        
    public void onOkTask()
    {
        if(!_iSCSIPanel.isModified()) {
            onCancel();
        }
        _applyTaskSuccess = _iSCSIPanel.updateNetworkPortal();
    }
    
    public boolean onOkTaskFinished()
    {
        setChangeEventFlag(false);
        _iSCSIPanel.displayLastMsg(_applyTaskSuccess);
        // A failed write refreshes the panel, while a successful one closes the panel instead.
        if(!_applyTaskSuccess)
            _iSCSIPanel.updatePanel();
        else
            _iSCSIPanel.onClose();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return _applyTaskSuccess;
    }

    @Override
    public void onCancel()
    {
        // The panel gets its close callback before the base class handles the cancel.
        _iSCSIPanel.onClose();
        super.onCancel();
    }

    // Handle the dialog being closed
    @Override
    public boolean onClose() 
    { 
        _iSCSIPanel.onClose();
        return true;
    }

    public void onEngineeringMode() 
    {       
        // Passes the dialog's inherited engineering-mode flag on to the panel.
        _iSCSIPanel.setEngineeringMode(_engMode);      
    }

    //Handle help request
    public void onHelp()
    {
        JNfxHelp helpMgr = JNfxHelp.getInstance();
        // When no help manager instance exists, nothing is shown and an error is logged.
        if(null != helpMgr)
            helpMgr.showHelpForComponent(this);
        else
        {
            String errMsg = "No Help Manager";
            JNfxLog.ERROR(errMsg, "ISCSIDialog::onHelp()");                                
        } 
    }
}
