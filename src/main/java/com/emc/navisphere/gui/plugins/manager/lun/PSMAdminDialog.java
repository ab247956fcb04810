/*
 * Dialog for a storage system that collects the disk devices of every cabinet and hosts a
 * PSMAdminPanel used to bind a PSM LUN. onInit takes the subsystem from _naviObjects[0], sets the
 * title, gathers the disks, adds the panel and registers the dialog as a network observer of type
 * 3. onRequestData refreshes subsystem properties and passes them to the panel. onReceivedData
 * initializes the panel controls, marks data as received and sets the F1 help link. update closes
 * the dialog on a type 3 notification for its subsystem, and onClose removes the observer
 * registration.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Cursor;
import java.text.MessageFormat;
import java.util.Vector;

public class PSMAdminDialog extends JNfxDialog implements INaviObserver
{
    private INaviObject _objectSubsystem;
   /**
    * Disk devices gathered from all cabinets in onInit.
    */
   private INaviObject[] _disks = null;
    
    private PSMAdminPanel _psmAdminPanel;
    private JNfxResourceManager _rscMgr;
    private JNfxResourceManager _frameworkRscMgr;
    /**
     * Set by onReceivedData; until then onOk does not attempt a bind.
     */
    private boolean _receivedData = false;
    private String _title = "";
    private String _helpTopic = null;

    public PSMAdminDialog() throws Exception
    {
        _rscMgr = new JNfxResourceManager("BindLun");
        _frameworkRscMgr = new JNfxResourceManager("Framework");

        if (_rscMgr == null)
            return;
    }

    /**
     * Returns true without binding when there is no panel or no data yet; otherwise it returns the
     * panel's bind result.
     */
    public boolean onOk()
    {
        boolean ret = true;
        if (null != _psmAdminPanel && true == _receivedData)
        {
            ret = _psmAdminPanel.BindPSMLun();
        }
        return ret;
    }

    public void onCancel()
    {
        super.onCancel();
    }

    /**
     * Builds the same observer type with this dialog as onInit used to register, then always
     * returns true.
     */
    public boolean onClose()
    {
        // Deregister for all the callbacks
        CIMObserverProperty cimObserverProperty = new CIMObserverProperty(3, null, null, this);
        if (null != _objectSubsystem)
        {
            _objectSubsystem.deregisterNetworkObserver(cimObserverProperty);
        }
        return true;
    }

    public void onHelp()
    {
        JNfxHelp helpMgr = JNfxHelp.getInstance();
        if (null != helpMgr)
        {
            helpMgr.showHelpForComponent(this);
        }
        else
        {
            System.out.println("PSMAdminDialog: Error in onHelp, no Help Manager");
        }
    }

    private void jbInit() throws Exception
    {
        onInit();
    }

    public void onInit()
    {
        try
        {
            // The first element of the inherited _naviObjects is the subsystem; if it is null, no
            // panel is created and no observer is registered.
            if (null == _naviObjects[0])
            {
                return;
            }

            _objectSubsystem = _naviObjects[0];

            String strTitle =
                _rscMgr.getString("BIND_PSM_STR_TITLE");

            MessageFormat msgFormatter = new MessageFormat(strTitle);

            // The title pattern's first argument is filled with the subsystem's Name property.
            _title = msgFormatter.format(new Object[]
            {
                _objectSubsystem.getPropertyByName("Name").getValue().getAsString()
            });

            setTitle(_title);
            setTitleIcon(_rscMgr.getIcon("JNFX_ICON_ARRAY", _objectSubsystem));
            // Collect the disk devices of every cabinet
            INaviObject[] result = CIMAPI.NaviValuesToNaviObjects(_objectSubsystem.associators("EV_HasCabinet",
                    "",
                    null));
            if (null == result)
            {
                return;
            }
            Vector impDskList = new java.util.Vector();
            for (int i = 0; i < result.length; i++)
            {
                INaviObject[] devices = CIMAPI.NaviValuesToNaviObjects(result[i].associators("EV_HasDevice",
                        "EV_DiskDevice",
                        null));
                for (int j = 0; null != devices && j < devices.length; j++)
                {
                    impDskList.add(devices[j]);
                }
            }
            _disks = (INaviObject[]) impDskList.toArray(new INaviObject[(impDskList.size())]);
                    
            try
            {
                // If the panel cannot be built, an internal error is shown and init stops before
                // the panel is added or the observer is registered.
                _psmAdminPanel = new PSMAdminPanel(this);
            }
            catch (Exception e)
            {
                JNfxMessageBox.showInternalErrorMessage("PSMAdminDialog");
                return;
            }

            addPanel(_psmAdminPanel);
            _psmAdminPanel.setEngineeringMode(_engMode);
            setButtonLocation("South");
            showButtons(11);
            setModifiedFlag(true);
            // Registration happens only after the panel exists, so update can close the panel when
            // it closes the dialog.
            CIMObserverProperty cimObserverProperty = new CIMObserverProperty(3, null, null, this);
            if (null != _objectSubsystem)
            {
                _objectSubsystem.registerNetworkObserver(cimObserverProperty);
            }
        }
        catch (NaviAPIException e)
        {
            System.out.println("BindLUNDialog: Error occurred onInit");
        }
    }

    /**
     * Re-registers F1 help: the base topic outside engineering mode, or the topic plus the
     * engineering qualifier inside it. A null topic in engineering mode leaves no link set.
     */
    public void onEngineeringMode()
    {
        _psmAdminPanel.setEngineeringMode(_engMode);
        JNfxHelp helpMgr = JNfxHelp.getInstance();
        helpMgr.deregisterComponent(this);
        if (false == _engMode)
        {
            setF1HelpLink(_helpTopic);
        }
        else if (null != _helpTopic)
        {
            setF1HelpLink(_helpTopic + _frameworkRscMgr.getString("JNFX_STR_ENG_MODE_HELP_QUALIFIER"));
        }
    }

    /**
     * Refreshes four subsystem properties and then hands the subsystem and title to the panel; the
     * cursor is reset even when there is no subsystem.
     */
    public void onRequestData()
    {
        if (null != _objectSubsystem)
        {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            String[] propertyList =
            {
                "IsRAID3Supported",
                "AvailableRAID3Memory",
                "IsRaid3OnNTSupported",
                "SubsystemType"
            };
            _objectSubsystem.refreshProperties(propertyList);
            if (null != _psmAdminPanel)
            {
                _psmAdminPanel.setObject(_objectSubsystem, this, _title);
            }
            
        }
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR) );
    }

    /**
     * The help topic is loaded here; an empty topic is only printed, and no F1 link is set.
     */
    public void onReceivedData()
    {
        if (null != _psmAdminPanel)
        {
            _psmAdminPanel.InitializeControls();
        }
        _receivedData = true;
        _helpTopic = _rscMgr.getString("BIND_PSM_HELP_TOPIC");
        if (0 == _helpTopic.length())
        {
            System.out.println("PSMAdminDialog: onReceivedData: Could not initialize help");
        }
        else if (false == _engMode)
        {
            setF1HelpLink(_helpTopic);
        }
        else
        {
            setF1HelpLink(_helpTopic + _frameworkRscMgr.getString("JNFX_STR_ENG_MODE_HELP_QUALIFIER"));
        }
    }

    /**
     * Only a type 3 notification whose source equals this dialog's subsystem closes the panel and
     * then the window; all other notifications are ignored.
     */
    public void update(INaviObject objSource, INaviObject paramObject,CIMObserverProperty cimObserverProperty)
    {
        if (cimObserverProperty.getType() == 3
                && null != objSource)
        {
            if (true == _objectSubsystem.equals(objSource))
            {
                if(null != _psmAdminPanel)
                {
                    _psmAdminPanel.onClose();
                }
                closeWindow();
            }
        }
        return;
    }

    
}//class
