/*
 * Filters explorer objects by host type, with two options: all hosts and ESX servers. pass looks
 * only at top-level subsystems and servers. Under the ESX option a server passes when its poll
 * type is 1, and a subsystem passes when one of its server addresses belongs to such a server.
 * Under the other option servers pass and subsystems pass if they list any server address. Objects
 * of any other class always pass.
 */
package com.emc.navisphere.gui.jnfx.explorer.filter;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Node;

public class VSIFilter extends DefaultExplorerFilter
{
    public VSIFilter()
    {
        super();
    }

    protected TopLevelObjectManager _mgr = TopLevelObjectManager.getInstance();

    public boolean pass(Object object)
    {
        boolean returnVal = true;
        // Objects that are not top-level, or checks made with no option selected, pass unchanged.
        INaviInstanceName instanceName = getInstanceName(object);

        if (instanceName != null && _currentOption != null && TopLevelObjectManager.isTopLevelObject(instanceName))
        {
            if (instanceName.classIsA("EV_Subsystem"))
            {
                returnVal = false;
                JEV_Subsystem ev_subsystem = JEV_SubsystemFactory
                        .Create(ObjectPool.getInstance().getObject(instanceName));

                try
                {
                    String serverIps = ev_subsystem.ServerIPAddresses();

                    if (serverIps != null && serverIps.length() > 0)
                    {
                        if (_currentOption.getName().equals("HOST_TYPE_ESX_SERVER"))
                        {
                            String[] serverIpsArray = serverIps.split(",");

                            // Each call rebuilds a map from IPAddress to every server with poll
                            // type 1, then stops at the first subsystem server address found in
                            // it; addresses are compared exactly as split, without trimming.
                            INaviObject[] esxArray = _mgr.getAllTopLevelObjectInstances("EV_Server");
                            Hashtable h = new Hashtable();
                            JEV_Server ev_serv = null;

                            for (int ii = 0; ii < esxArray.length; ii++)
                            {
                                ev_serv = JEV_ServerFactory.Create(esxArray[ii]);
                                if (ev_serv.PollType() == 1)
                                    h.put(ev_serv.IPAddress(), ev_serv);
                            }

                            for (int index = 0; (index < serverIpsArray.length) && (!returnVal); index++)
                            {
                                if ((JEV_Server) h.get(serverIpsArray[index]) != null)
                                {
                                    returnVal = true;
                                }
                            }
                        }
                        else
                            returnVal = true;
                    }
                }
                catch (Exception e)
                {
                    // A failure while reading leaves the subsystem filtered out, and the failure
                    // is logged.
                    FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName())
                                    .log(FxCoreLevel.ERROR, "Option Error", e);
                }
            }

            if (instanceName.classIsA("EV_Server"))
            {
                returnVal = false;
                // Any option name other than the ESX one is treated as all hosts.
                if (_currentOption.getName().equals("HOST_TYPE_ESX_SERVER"))
                {
                    JEV_Server ev_serv = JEV_ServerFactory
                            .Create(ObjectPool.getInstance().getObject(instanceName));

                    try
                    {
                        if (ev_serv.PollType() == 1)
                            returnVal = true;
                    }
                    catch (Exception e)
                    {
                        FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName())
                                        .log(FxCoreLevel.ERROR, "Option Error", e);
                    }
                }
                // any other option lets every server pass
                else {
                	returnVal=true;
                }
            }
        }

        return returnVal;
    }

    @Override
    protected Collection<IFilterOption> loadOptions(Node node)
    {
        // The two option names, built with the resource manager, are the only options; pass
        // compares against the ESX name alone.
        Collection<IFilterOption> options = new Vector<IFilterOption>();

        options.add(new DefaultFilterOption("HOST_TYPE_ALL_HOSTS", _resourceMgr));
        options.add(new DefaultFilterOption("HOST_TYPE_ESX_SERVER", _resourceMgr));

        return options;
    }
}
