package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.wrappers.JEV_HBAPortList;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.logging.JNfxLog;

public class NDUDelayUtility {
	/**
	 * Returns true if the array needs to delay before an NDU
	 */
	public static boolean requireNDUDelay(SwInstallWizardData wizardData)
	{
    boolean requireDelay = false;
		
    // Single-SP configurations and disruptive upgrades never delay. Otherwise a failure to read
    // host data means delay.
    if(wizardData.getSysX1LiteNonHa() || wizardData.getOneSPActive() || wizardData.isSysSingleSP())	
		{
		  // single SP array, don't need to delay.
      requireDelay = false;
		}
    else
    {
      if (wizardData.getDisruptive())
      {
        // no delay for a disruptive upgrade
        requireDelay = false;
      }
      else
      {
        // Built outside the try, so an exception from this line is not turned into a delay.
        JEV_Subsystem subSys = new JEV_Subsystem(wizardData.getSubsystems());
        try
        {
          JEV_VirtualArrayFeature evVAF = (JEV_VirtualArrayFeature) subSys.GetFeatureByID(2L);
          // A missing virtual array feature is treated as needing a delay.
          if (evVAF == null)
          {
            requireDelay = true;
            JNfxLog.ERROR("Cannot get EV_VirtualArrayFeature", "NDUDelayUtility.requireNDUDelay()");
          }
        
          else  
          {
            // Get the list of hosts attached to the array.
            JEV_HBAPortList[] evHBAPortList = evVAF.EV_HasAttachedHost(null);
            // No attached hosts means no delay.
            if (evHBAPortList == null || evHBAPortList.length == 0)
            {
              // There are no hosts attached to this array, don't need to delay.
              JNfxLog.DEBUG("There are no attached hosts", "NDUDelayUtility.requireNDUDelay()");
            }

            else  // There are attached hosts, need to check if delay required.
            {
              // Returns true at the first host that has no OS name, has an HP-UX-like OS name, or
              // has any logged-in target map entry. Hosts missing a name or IP, or lacking a
              // target map list, are skipped.
              for (int i = 0; i < evHBAPortList.length; i++)
              {
                // Hosts with no Host Name or no Host IP Address are skipped; with no OSName we make delay as true.
                String  hostName = evHBAPortList[i].HostName(), hostIPAddress = evHBAPortList[i].HostIPAddress();
                boolean enUx = false;
                String  osName = null;
                            
                if(hostName == null || hostIPAddress == null)
                    continue;
                else
                {
                    osName = evHBAPortList[i].OSName();
                    if(osName == null)
                        enUx = true;
                }
                if(enUx)
                    return enUx;           
                
                // HP-UX hosts always need a delay, e.g. "hp-ux", "lmicro-hp-ux".
                osName = osName.toLowerCase();
                // "ux" must occur after "hp": "hp-ux" matches with hp at 0 and ux at 3, while
                // "ux-hp" does not match.
                int ihp = osName.indexOf("hp");
                if ( (ihp > -1) && (osName.indexOf("ux", ihp) > -1) )
                {
                  return true;
                }
                
                // Only the IsLoggedIn property is requested for each entry.
                String propertyName[] = {"IsLoggedIn"};
                JEV_TargetMapEntry evTMEList[] = evHBAPortList[i].EV_HasTMEList(propertyName);
                if (evTMEList == null || evTMEList.length == 0)
                {
                  // We cannot get TMEList for the host, display msg.
                  JNfxLog.ERROR("Cannot get Target Map Entries for host " + hostName, "NDUDelayUtility.requireNDUDelay()");
                  continue;
                }
                else
                {
                  // If one of the initiators is logged in , we need to delay.
                  for (int j = 0; j < evTMEList.length; j++)
                  {
                    boolean isLoggedIn = evTMEList[j].IsLoggedIn();
                    if (isLoggedIn)
                    {
                      return true;
                    }
                  }
                }

              } // Loop over each host in the host list
              
            }
              
          }
          
        }
        catch (Exception ex)
        {
          // If we encountered an exception, ask for an NDU delay.
          JNfxLog.ERROR("Exception getting attached host properties: " + ex.toString(), "NDUDelayUtility.requireNDUDelay()");
          // Any exception after the subsystem is built asks for a delay.
          requireDelay = true;
        }
      }
    }
		return requireDelay;
	}
  
}
