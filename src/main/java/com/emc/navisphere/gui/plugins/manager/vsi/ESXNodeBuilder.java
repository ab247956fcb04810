package com.emc.navisphere.gui.plugins.manager.vsi;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JNaviSrv_PollTarget;
import com.emc.navisphere.gui.wrappers.JNaviSrv_PollTargetFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VirtualConfig;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.gui.wrappers.WrapperUtility;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Title:        ESXNodeBuilder
 * Description:  Builder class to retrieve the ESX (aka EV_Server)
 * objects for the JNfxTreeModel.
 */
public class ESXNodeBuilder extends DefaultObserverBuilder
{

    public ESXNodeBuilder()
    {
        super();
    }

    /**
     * Model implementation of loadChildren().
     * Obtains the ESX servers managed by the PollTarget's associated
     * (managed) vCenter and returns them as an array of INaviObjects.
     *
     * @return An array of INaviObjects containing the managed ESX servers.
     */
    public INaviObject [] loadChildren()
    {
        // Initialize the return value.
        INaviObject [] _children = null;

        // Any failure below is logged and leaves the result null. This includes a poll target with
        // no associated VirtualConfig. Callers must treat null as "no children".
        try
        {
            // Only get the children if this is a PollTarget model
            if (_parent.getInstanceName().classIsA("NaviSrv_PollTarget"))
            {
                // Get the VC associated with this PollTarget.
                JNaviSrv_PollTarget poll = JNaviSrv_PollTargetFactory.Create(getNaviObject(_parent.getInstanceName()));
                // Only the first VirtualConfig associated with the poll target is used. An empty
                // array throws here and ends in the catch below.
                JNaviSrv_VirtualConfig vc =
                    poll.NaviSrv_VirtualConfigHasPollTarget(new String[] {"Vendor"}) [0];

                // Get the server hosting the vCenter.
                poll.refreshProperties(new String[] {"Server"});
                // The Server property is refreshed just before it is read, and the value is passed
                // on as the name of the server hosting the vCenter.
                String sName = poll.Server();
                _children = getManagedESXServers(vc, sName);
            }
        }

        // Handle any exception that occurs.
        catch (Exception x)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "loadChildren Error", x);
        }

        // Return the result.
        return(_children);
    }

    // Helper Functions
    /**
     * Obtains the managed ESX servers on a specified vCenter.
     * Uses the VC and server name as parameters to the
     * GetHypervisorsInHypervisorCenter method call.
     *
     * @param vc VC to be used for the method.
     * @param serverName Server hosting the VC identified by the first parameter.
     * @return An array of INaviObjects representing the ESX servers
     * managed by the specified vCenter.
     */
    public static INaviObject [] getManagedESXServers(JNaviSrv_VirtualConfig vc,
                                               String serverName)
    {
        // Initialize return value.
        INaviObject [] _children = null;
        // Initialize the return result.
        INaviActualParameter [] result = null;

        // Create the return container.
        ParamArrayList returnContainer = new ParamArrayList();
        // Set up the parameters.
        Param serverParam = new Param("server",serverName);
        // pollHypervisorCenter is always sent as true. serverList is sent as an empty array of
        // type "array", and the same name is looked for in the return container afterwards.
        Param pollHypervisorParam = new Param("pollHypervisorCenter",true);
        Value [] nullValues = new Value[0];
        Param nullParam = new Param("serverList", nullValues, "array");
        INaviActualParameter [] parameters = {serverParam, pollHypervisorParam, nullParam};

        // Execute the method to obtain the managed hosts.
        INaviValue retValue = vc.getNaviObject().executeMethod("GetHypervisorsInHypervisorCenter",
                                                               parameters,
                                                               returnContainer);

        // Check for errors.
        if (retValue != null)
        {
            // Attempt to extract the error.
            try
            {
                // A non-null return value is treated as a Navi_Error and wrapped. The result is
                // still read from the return container afterwards.
                INaviObject errorobj = WrapperUtility.CopyObjectFromValue(retValue, "Navi_Error");
                JNavi_ErrorFactory.Create(errorobj, true);
            }
            catch (Exception ex)
            {
                // A failure to read the error is only logged, and processing goes on to the return
                // container.
                JNfxLog.ERROR("Exception generated in method GetHypervisorsInHypervisorCenter" +
                              "obtaining return result",
                              "GetHypervisorsInHypervisorCenter");
                // Go on and hope for the best.
            }
        }

        // Convert to an array of INaviActualParameters.
        result = (INaviActualParameter[])returnContainer.toArray(new INaviActualParameter[returnContainer.size()]);
        // Check here if there is a "serverList" parameter.
        if (result != null && result.length > 0 &&
            result[0] != null &&
            result[0].getName().compareTo("serverList") == 0 &&
            result[0].getValue().getType().isArray())
        {
            // Only the first returned parameter is inspected, and only when it is named serverList
            // and holds an array. Any other shape leaves the result null.
            try
            {
                // Get the ESX servers.
                INaviValue [] ESXServers = result[0].getValue().getAsArray();
                // An empty server array also yields null rather than a zero-length array.
                if (ESXServers != null && ESXServers.length > 0)
                {
                    // Use all of the hosts returned by the method call.
                    INaviObject [] allChildren = new INaviObject[ESXServers.length];
                    // _children is assigned only after every element converts. An exception on any
                    // one element discards the whole list and returns null.
                    for (int i = 0; i < ESXServers.length; i++)
                        allChildren[i] = ESXServers[i].getAsObject();
                    _children = allChildren;
                }
            }

            // Handle any exception that occurs.
            catch (Exception x)
            {
                FxCoreLogManager.getInstance();
                // The logger name is a fixed string because this method is static and has no
                // instance to ask for its class.
                FxCoreLogManager.getCoreLogger("ESXNodeBuilder").log(FxCoreLevel.ERROR, "_getManagedESXServers Error", x);
            }
        }

        // Return the result.
        return _children;
    }
}                        // Class ESXNodeBuilder
