/*
 * Turns an existing NaviDomainMember into an off-array management server entry. It names and
 * labels the member from its active cluster member's host and parent domain and marks it with
 * OFF_ARRAY_MGT_SERVER. It then fills subtype, display type, hardware type and revision properties
 * read from the legacy directory entry and from NaviDir_LocalSystemInfo over CIM. Finally it
 * copies the parent's logged-in state to the member and announces it with two ScopeService
 * messages. The resource bundle is a static field shared by every method here.
 */
package com.emc.navisphere.clariionservices.domainMgmt;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.navisphere.clariionservices.naviLegacyService.NaviLegacySystemService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.utilities.FxURLUtilities;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.URL;

import javax.swing.Icon;

public class NaviOffArrayManagementMember {
    private static FxResourceBundle _bundle = 
        FxResourceBundle.getBundle("com.emc.navisphere.clariionservices.domainMgmt.resources.offArrayMgtMember");

	public static void createNaviOffArrayManagementMember(NaviDomainMember member) {
		
		// A null member is ignored. Otherwise the member must have a parent domain and an active
		// cluster member, because both are used without null checks.
		if (member != null) {
			
			IFxDomainScope parentDomain = member.getParentDomain(); 
			String parentDomainText = parentDomain.getDisplayBuilder().getLocalizedText();
			
			String serverIP = _getIPAddress(member);
			// This first SCOPE_NAME can be replaced later by refreshMozzoDisplayProperty.
			String name = _bundle.getFormattedString("OFF_ARRAY_MEMBER_LABEL", new String[] {serverIP});
			member.putPropertyValue("SCOPE_NAME", name);
			
			
			//Set the display builder information.
			String toolTip = _bundle.getFormattedString("OFF_ARRAY_MEMBER_TOOLTIP", new String[] {parentDomainText, serverIP});
			Icon icon = CIMObject.getIcon("EV_Server");
			// The display builder keeps this first name; a later SCOPE_NAME change does not
			// rebuild it.
			member.setDisplayBuilder(new FxDefaultDisplayBuilder(name, icon, toolTip));
			
			member.putPropertyValue(ScopeProperty.OFF_ARRAY_MGT_SERVER, true);
			
			Object[] sectionNavigationStack = new Object[] {"MONITOR", "EVENT_NOTIFICATION"};
			member.putPropertyValue("SYSTEM_SECTION_NAVIGATION_STACK", sectionNavigationStack);
			
			// Set the URL
			member.putPropertyValue("SCOPE_URL", member.getActiveClusterMember().getURL());
			
			// Set the System type - store in SCOPE_SUBTYPE
			NaviLegacySystemService legacySystemSvc = 
				(NaviLegacySystemService)FxServiceFactory.getService("NaviLegacySystemService");
			
			// Without the legacy service, no subtype, display type, hardware type or revision is
			// set, but the login-state copy and the messages below still run.
			if(legacySystemSvc != null){
				INaviObject directoryEntry = legacySystemSvc.getNaviDirHWObject(member.getActiveClusterMember().getURL());
			        
				if(directoryEntry != null)
				{
					String systemType = directoryEntry.getPropertyValueByName("systemType");
					if(systemType != null && !systemType.isEmpty()){
						member.putPropertyValue("SCOPE_SUBTYPE", systemType);
					}
					
					try
					{
						INaviObject localSysInfo = null;

						CIMAPI api = CIMAPI.getInstance();
						INaviValue[] naviValues = api.enumerateInstances("NaviDir_LocalSystemInfo", null, member);
						// An empty or null result leaves localSysInfo null, so no
						// DISPLAY_SCOPE_TYPE is set at all.
						if ((naviValues != null) && (naviValues.length > 0)) {
							localSysInfo = naviValues[0].getAsObject();
						}
						
						if(localSysInfo != null)
						{
							String name2 = localSysInfo.getPropertyValueByName("systemName");
							
							// Systems whose name matches either Mozzo name get Mozzo display
							// handling; every other system is shown with the VNX display type.
							if(NaviOffArrayManagementMember.isMozzoName(name2))
							{
								refreshMozzoDisplayProperty(member, localSysInfo, name2);
							}
							else
							{
								FxResourceBundle mbundle = FxResourceBundle.getBundle("com.emc.navisphere.mergedScope.resources.mergedscope");
								String vnxDisplayText = mbundle.getString("MERGED_SCOPE_SYSTEM_TYPE_VNX");
								member.putPropertyValue("DISPLAY_SCOPE_TYPE", vnxDisplayText);
							}
						}
					}
					catch (NaviAPIException ex)
					{
						// Only NaviAPIException is caught here, and after it the hardware type and
						// revision are still read.
						FxCoreLogManager.getCoreLogger(NaviOffArrayManagementMember.class).exception(ex);
					}
										
					String hardwareType = directoryEntry.getPropertyValueByName("hwType");
					if(hardwareType != null && !hardwareType.isEmpty()){
						member.putPropertyValue("HardwareType", hardwareType);
					}
					
					// This makes a second, separate NaviDir_LocalSystemInfo query; a null result
					// leaves MergedSWRevision unset.
					String unifiedRevision = _getUnifiedRevision(member);
					
					if (unifiedRevision != null)
					{
						member.putPropertyValue("MergedSWRevision", unifiedRevision);
					}
				}
			}//end legacySystem != null

			/*
			 * Set the member as logged in, visible and selectable if the parent was logged in.
			 */
			boolean parentLoggedIn = NaviDomain.isScopeLoggedIn(parentDomain);
			// When the parent is not logged in, the member's login, hidden and selectable states
			// are left as they were.
			if(parentLoggedIn){
				member.setLoggedIn(true);
				member.setScopeHidden(false);
				member.setScopeSelectable(true);
			}
			
			IFxMessageService msgService = 
			    (IFxMessageService)FxServiceFactory.getService("MessageService");
			
			if(msgService != null){
				// Ids 8 and 16 are published in that order, and only when the message service is
				// available.
				msgService.publishMessage( new FxMessage("ScopeService", 8L, member));
				msgService.publishMessage( new FxMessage("ScopeService", 16L, member));
			}
		}
	}

    /**
	 * @param member
	 * @param localSysInfo
	 * @param name2
	 */
	private static void refreshMozzoDisplayProperty(NaviDomainMember member, INaviObject localSysInfo, String name2) {
		//verify that we need to update the model 
		Object smeDtParam = member.getPropertyValue("DISPLAY_SCOPE_TYPE");
		String mozzoDisplayText = _bundle.getString("MOZZO_TYPE");
		String mozzoViev35DisplayText = _bundle.getString("MOZZO_TYPE_V35");
		
		// The model and scope state are updated only while DISPLAY_SCOPE_TYPE holds neither Mozzo
		// text. Once one is stored, later calls only reset SCOPE_NAME.
		if(!(mozzoDisplayText.equals(smeDtParam)) && !(mozzoViev35DisplayText.equals(smeDtParam)))
		{
			//we need to update the model
			member.setScopeState(8L);
			String model = localSysInfo.getPropertyValueByName("modelNumber");
			member.putPropertyValue("SCOPE_MODEL",model);
            //Checking the MozzoName in the resource bundle.
            String mozzoNameFromProperties = _bundle.getString("MOZZO_NAME");
            // Case-insensitive. For example, a name matching only MOZZO_NAME_V35 passes
            // isMozzoName but fails here, so it gets the V35 display text.
            if (mozzoNameFromProperties.equalsIgnoreCase(name2))
            {
                member.putPropertyValue("DISPLAY_SCOPE_TYPE", mozzoDisplayText);
            }
            else
            {
                member.putPropertyValue("DISPLAY_SCOPE_TYPE", mozzoViev35DisplayText);		        
            }
			
		}
		member.putPropertyValue("SCOPE_NAME", name2);
	}
    
    public static boolean isMozzoName(String name)
    {
        String mozzoName = _bundle.getString("MOZZO_NAME");
        String mozzoNameV35 = _bundle.getString("MOZZO_NAME_V35");
        
        // Case-insensitive against both bundle names. A null name gives false, since
        // equalsIgnoreCase(null) is false.
        return mozzoName.equalsIgnoreCase(name) || mozzoNameV35.equalsIgnoreCase(name);  
              
    }

    private static String _getIPAddress(IFxClusterScope cluster){
		String ipAddress = null;
		if(cluster != null){
	        URL url = cluster.getActiveClusterMember().getURL();
	        if (url != null) {
	            ipAddress = FxURLUtilities.decodeIPv6Host(url);
	        }
		}
		// Null when the cluster is null or its active member's URL is null.
		return ipAddress;
    }
    
    private static String _getUnifiedRevision(IFxClusterScope cluster){
        String unifiedRevision = null;
        try 
        {
            INaviObject localSysInfo = null;

            CIMAPI api = CIMAPI.getInstance();
            INaviValue[] naviValues = api.enumerateInstances("NaviDir_LocalSystemInfo", null, cluster);
            if ((naviValues != null) && (naviValues.length > 0)) {
            	localSysInfo = naviValues[0].getAsObject();
            }
            
            if(localSysInfo != null)
            {
                unifiedRevision = localSysInfo.getPropertyValueByName("softwareversion");
            }
        }
        catch (NaviAPIException ex)
        {
            FxCoreLogManager.getCoreLogger(NaviOffArrayManagementMember.class).exception(ex);
        }
		// Null when no NaviDir_LocalSystemInfo instance is returned, the property is absent, or
		// the query throws NaviAPIException, which is logged.
		return unifiedRevision;
    }
    /**
     * Holds the property key written by createNaviOffArrayManagementMember. The constant is read
     * statically, so no instance is needed.
     */
    public class ScopeProperty
    {
        public static final String OFF_ARRAY_MGT_SERVER = "OFF_ARRAY_MGT_SERVER";
    }
}
