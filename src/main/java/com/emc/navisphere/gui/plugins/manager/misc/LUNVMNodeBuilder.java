/*
 * Builds the children of a host node in the tree as the virtual machines that use one particular
 * LUN. loadChildren acts only when the parent node is an EV_Server with poll type 1. It fetches
 * that server's VMs, reads the WWN of the LUN held by the grandparent tree node, and keeps each VM
 * that has a disk listing that WWN, using vmContainsWWN for the comparison. getManagedESXServers
 * is a separate static helper: it runs GetHypervisorsInHypervisorCenter on a virtual config object
 * and converts the returned serverList output parameter into an object array.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystem;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMLunUsage;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VirtualConfig;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.gui.wrappers.WrapperUtility;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

/**
 * LUN builder ONLY adds VMs to the tree that have mapped luns
 * in them.
 * 
 */
public class LUNVMNodeBuilder extends DefaultObserverBuilder
{
	
	public LUNVMNodeBuilder() {}

	/**
	 * Returns null when the parent is not an EV_Server or its poll type is not 1. When the LUN
	 * object cannot be obtained, it returns every VM unfiltered. When no VM matches, it returns an
	 * empty array. Any exception is logged and whatever list holds at that moment is returned.
	 */
	@Override
	public INaviObject[] loadChildren() 
	{
		INaviObject[] list = null;
		try
		{
			if (_parent.getInstanceName().classIsA("EV_Server"))
			{
                // we are only concerned with hosts
				INaviObject naviEVObject = getNaviObject(_parent.getInstanceName());

				// poll type 1: server discovered as host
				boolean isDiscoveredHost = JEV_ServerFactory.Create(naviEVObject).PollType() == 1L;

				// we just want LUNs on hosts
				if (isDiscoveredHost)
				{
					INaviObject monitorObject = naviEVObject;

					// poll for navi objects
					INaviObject[] allVMs = CIMAPI.NaviValuesToNaviObjects(monitorObject.associators("NaviSrv_EVServerHasVM", "NaviSrv_VMComputerSystem", new String[] {"VMName", "GuestServerName", "GuestServerOS", "GuestServerIPs"}));
					// without the selected lun all the vms are returned
					list = allVMs;
					// the WWN of the selected lun limits the vms
					// actually returned in the tree to vms using that lun
					ArrayList<INaviObject> filteredList = new ArrayList<INaviObject>();
					
					String wwn = null;
					
					// Expects the parent to be an ExtendedCLARiiONTreeNode whose own parent
					// carries an ExtendedUserObject wrapping the LUN's CIMInstanceName. Any other
					// tree shape throws a ClassCastException, which the catch logs, and the
					// unfiltered list is returned.
					CIMInstanceName lunModelpath= (CIMInstanceName)  ((ExtendedUserObject) ((ExtendedCLARiiONTreeNode) ((ExtendedCLARiiONTreeNode)_parent).getParent()).getUserObject()).getObject();

					INaviObject lunObject= ObjectPool.getInstance().getOrCreateObject(lunModelpath);

					if (lunObject!=null)  	
					{
		  				// This WWN is the left side of every comparison in vmContainsWWN, so it
		  				// must be non-null wherever a disk reports WWNs.
		  				wwn=  JEV_LUFactory.Create(lunObject).WWN();

						// Get WWNs from the vm.
						for (int index=0 ; index < allVMs.length; index++)
						{
							JNaviSrv_VMComputerSystem vm = JNaviSrv_VMComputerSystemFactory.Create(allVMs[index]);
							if  (vm != null)  { 
								// Several disk properties are requested, but only LunWWNs is read
								// by the filter.
								JNaviSrv_VMLunUsage[] disks = (vm).NaviSrv_VMHasLunUsage(new String[] { "LunWWNs",  "Name", "Type", "FilePath", "DiskTotalCapacity", "DiskCommittedSpace", "DiskMode", "LogicalDrives"});

								if (disks != null && disks.length > 0)

								{
									
									for ( int i =0 ; i < disks.length ; i ++)
									{
										// Stops at the first matching disk, so each VM is added at
										// most once and the filtered list keeps the order of
										// allVMs.
										if ( vmContainsWWN( wwn, disks[i])) {

											filteredList.add(vm.getNaviObject()); 
											break;
										}
									}
								}
							}
						}  // end loop over all the Vms

						// we got our filtered list.
						list = filteredList.toArray(new INaviObject [filteredList.size()]);
					}
				}

			}
		}
		catch (Exception e)
		{
  			FxCoreLogManager.getInstance();

			IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
			logger.log(FxCoreLevel.ERROR, "loadChildren Error", e);
		}

		return list;

	}
	
	/**
	 * Matching is exact and case-sensitive: compareTo(...) == 0 behaves like equals. For example,
	 * wwn "A" against {"a", "A"} is found at index 1. A null or empty WWN array gives false.
	 */
	public static boolean vmContainsWWN ( String wwn , JNaviSrv_VMLunUsage disk) throws Exception 
	{
		String [] allWWNs = disk.LunWWNs();
		boolean found = false;
		
		if (allWWNs != null && allWWNs.length > 0)
		{
			for (int i = 0 ; i < allWWNs.length ; i ++ )
			{
				if (wwn.compareTo(allWWNs[i]) == 0) 
				{
					found = true;
					break;
				}
			}
		}
		return found;
	}

	/**
	 * Sends three parameters: the server name, pollHypervisorCenter set to true, and an empty
	 * serverList array that fills the output slot. Output parameters come back through paramlist.
	 * Returns null if there are no outputs, if the first output is not an array named serverList,
	 * if that array is empty, or if conversion throws.
	 */
	public static INaviObject[] getManagedESXServers(JNaviSrv_VirtualConfig vConfig, String server)
	{
		INaviObject[] list = null;
        Param param = new Param("server", server);
        Param param1 = new Param("pollHypervisorCenter", true);
        Param param2 = new Param("serverList",new Value[0],"array");
        INaviActualParameter vals[] = {param, param1, param2};
        ParamArrayList paramlist = new ParamArrayList();
        INaviValue resultOfUpdate=vConfig.getNaviObject().executeMethod( "GetHypervisorsInHypervisorCenter",vals,paramlist);
        
        if (resultOfUpdate!=null)
        {
              try
               {
            	  // The return value is wrapped as a Navi_Error. Any exception from this is only
            	  // logged, and the output parameters are read afterwards regardless.
            	  JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(resultOfUpdate,"Navi_Error"),true);
               }
                   catch (Exception e)
                  {
                   
                    JNfxLog.ERROR("Exception generated in method GetHypervisorsInHypervisorCenterobtaining return result","GetHypervisorsInHypervisorCenter");
                  };
        }

        INaviActualParameter results[] = (INaviActualParameter[]) paramlist.toArray(new INaviActualParameter[paramlist.size()]);
        if (results!=null && results.length > 0 && results[0] != null)
        {
            // An unexpected first output leaves list null.
            if (results[0].getName().compareTo("serverList") != 0 ||
               (!results[0].getValue().getType().isArray()))
            {
                    
            }
            else
            {
               try
                  {
                   INaviValue[] ret_val = results[0].getValue().getAsArray();
                   if (ret_val!=null && ret_val.length > 0)
                   {
                	   // The result array has one slot per returned value, filled in the same
                	   // index order.
                	   list = new INaviObject[ret_val.length ];
                  
                   for (int index=0 ; index < ret_val.length; index++)
                   {
                	   list[index] = ret_val[index].getAsObject();
                   }

                   }

                  }
                  catch (Exception e)
                  {
                		FxCoreLogManager.getInstance();
           
                		// Failures are logged under the logger name "ESXNodeBuilder", not under
                		// this class's name.
                		IFxCoreLogger logger = FxCoreLogManager.getCoreLogger("ESXNodeBuilder");
                		logger.log(FxCoreLevel.ERROR, "_getManagedESXServers Error", e);
                };
               }
   
            } 
		return list;
	}

}
