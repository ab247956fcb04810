package com.emc.navisphere.gui.plugins.manager.vsi;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JNfxExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.wrappers.JEV_OperatingSystemSA;
import com.emc.navisphere.gui.wrappers.JEV_OperatingSystemSAFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Title:        ESXNodeDisplayBuilder
 * Description:  Display builder for ESX nodes in the JNfxTreeModel.
 */

public class ESXNodeDisplayBuilder extends DefaultNaviNodeDisplayBuilder
{
    // Protected/Private Variables
    /** Underlying NaviObject. */
    private INaviObject _naviObject = null;
    /** IPAddress = Field in the label.*/
    private String _ipAddr = "";
    /** OS Name = Field in the label. */
    private String _osName = "";
    /** Resource Manager to retrieve localized strings from the resource bundle.*/
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("ImportVirtualServerInfoWizard");

    public ESXNodeDisplayBuilder()
    {
        super();
    }    // Constructor

    // Public Methods
    /**
     * Displays the host name of the underlying server
     * and sets the IP address.
     *
     * @return String A string representing the node's label.
     */
    public String loadLabel()
    {
        // The superclass label stays in place when the object cannot be wrapped as an EV_Server or
        // an exception is thrown.
        String label = super.loadLabel();
        // This field is re-read on every call. OSRequest reads it when constructed, so its value
        // at that moment decides which instance the OS query targets.
        _naviObject = getNaviObject();

        try
        {
            if (_naviObject == null)
            {
                // Without a direct NaviObject, the user object must be a JNfxExtendedUserObject
                // wrapping one. Any other type throws a ClassCastException, which is logged below.
                _naviObject = (INaviObject)((JNfxExtendedUserObject)getObject()).getObject();
            }

            JEV_Server esx = JEV_ServerFactory.Create(_naviObject);
            if (esx != null)
            {
                // The IP address is stored as a side effect so getIPAddress reflects the last
                // label load. The label itself becomes the host name.
                _ipAddr = esx.IPAddress();
                label = esx.HostName();
            }
        }
        catch (Exception e)
        {
            FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "loadLabel Error", e);
        }                                // catch all

        return label;
    }    // loadLabel()

    /**
     * Get the IRequest objects for the jumbo request to be used in
     * refreshing this node's label (OS Name).
     *
     * @return An array of IRequest objects represeting the CIM calls to be made.
     */
    public IRequest [] getExtendedInfoRequestObjects()
    {
        IRequest [] usrRequests = super.getExtendedInfoRequestObjects();
        Collection requestList = new ArrayList();
        // The OS request is placed first in the returned array, ahead of all superclass requests.
        requestList.add(new OSRequest(getNaviObject(),
                                      "EV_HasOperatingSystem",
                                      "EV_OperatingSystemSA",
                                      new String[] {"OSName"}));

        // The superclass requests follow in their original order.
        Collections.addAll(requestList, usrRequests);
        IRequest [] allRequests = new IRequest[requestList.size()];
        requestList.toArray(allRequests);

        return allRequests;
    }    // getExtendedInfoRequestObjects()

    /**
     * Returns the ESX's IP address.
     *
     * @return The IP Address string, "" if none is available.
     */
    public String getIPAddress()
    {
        return _ipAddr;
    }

    /**
     * Sets this ESX's text representation of its IP address.
     *
     * @param    sIP    Text representation of the IP address (from the server).
     */
    public void setIPAddress(String sIP)
    {
        _ipAddr = sIP;
    }

    /**
     * Returns this ESX's operating system name.
     *
     * @return The OS name for the ESX, "" if none is available.
     */
    public String getOSName()
    {
        return _osName;
    }

    /**
     * Set the OS name as the "defined" flag.
     *
     * @param    isDefined    OS Name.
     */
    public void setIsDefinedString(String isDefined)
    {
        // The value is stored as the OS name that getOSName returns.
        _osName = isDefined;
    }

    /**
     * Class OSRequest
     * Retrieves the OperatingSystemSA associated with the current ESX.
     */
    public class OSRequest extends AssociatorRequest
    {
        // Constructor
        public OSRequest(INaviObject object, String sAssociationName,
                         String sResultClass, String [] sResultPropertyList)
        {
            // Invoke the superclass constructor.
            super(ESXNodeDisplayBuilder.this._naviObject.getInstanceName(), sAssociationName, sResultClass,
                  sResultPropertyList);
        }    // Constructor

        // Public Methods
        /**
         * Process the response.
         *
         * @param responses CIM response from the call.
         */
        public void postRequest(INaviValue [] responses)
        {
            // Invoke the superclass method.
            super.postRequest(responses);

            // Get the associated objects.
            INaviObject [] responseObjects = getResponseObjects();
            // A null response, an empty array or a null first element all show the localized
            // unknown-OS text. In that branch the label is not reloaded and listeners are not
            // notified.
            if (responseObjects == null || (responseObjects != null && responseObjects.length <= 0) ||
                (responseObjects != null && responseObjects[0] == null))
            {
                _osName = new String(_rscMgr.getString("TABLE_OS_UNKNOWN"));
            }
            else
            {
                // Only the first associated object is used, and any further objects are ignored.
                INaviObject os = responseObjects[0];
                // First Response - EV_OperatingSystemSA
                if (os != null)
                {
                    try
                    {
                        // An object of any other class leaves _osName unchanged, but the label
                        // refresh below still runs.
                        if (os.classIsA("EV_OperatingSystemSA"))
                        {
                            JEV_OperatingSystemSA osObject = JEV_OperatingSystemSAFactory.Create(os);
                            _osName = osObject.OSName();
                        }                    // class is a EV_OperatingSystemSA
                    }
                    catch (Exception e)
                    {
                        ESXNodeDisplayBuilder._logger.exception(e);
                    }
                }

                // Refresh the label and notify listeners of the node change.
                ESXNodeDisplayBuilder.this.loadLabel();
                // Listeners are notified after the label is reloaded, so they see the refreshed
                // host name and IP address.
                ESXNodeDisplayBuilder.this.informChangeListeners(1L);
            }    // if response was found

            // Fail safe code, just in case:
            // Set the response to null.
            _response = null;
        }    // postRequest()
    }    // class OSRequest
}    // class ESXNodeDisplayBuilder
