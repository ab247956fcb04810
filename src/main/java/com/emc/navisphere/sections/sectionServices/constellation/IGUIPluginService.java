package com.emc.navisphere.sections.sectionServices.constellation;

import com.emc.core.servicemgr.IFxService;
import com.emc.navisphere.clariionservices.domainMgmt.IConstellationDomainMember;
import com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamCapacitySummaryDataValues;
import com.emc.navisphere.sections.sectionServices.constellation.CapacityInfo.ICulhamPoolCapacityDataValues;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.services.scopeservice.IFxScope;

import java.net.URL;
import java.util.HashMap;
import java.util.List;

/**
 * Interface for the GUI plugin service.
 * 
 * 
 */
public interface IGUIPluginService extends IFxService
{
    /**
     * This method returns a list of member domains by querying the server MC.
     * 
     * @param url URL of a server MC.
     * @return List of child domains.
     */
    List<IConstellationDomainMember> getDomainMembers(URL url);

    /**
     * This method logs in using credentials to a server MC.
     * 
     * @param credentials Credential to use for login.
     * @param url URL of the server MC.
     * @return <code>true</code> if successful, <code>false</code> otherwise.
     */
    boolean login(IFxPasswordCredential credentials, URL url);

    /**
     * Creates an IFxScope instance.
     * 
     * @param scope IFxDomainScope instance.
     * @param connection IFxSystemConnection containing the url.
     * @return IFxScope instance.
     */
    IFxScope createScope(IFxDomainScope scope, IFxSystemConnection connection);

    /**
     * Creates an IFxScope instance.
     * 
     * @param credentials Credentials
     * @param targetURL URL of the MC to create a scope for.
     * @return IFxScope instance.
     */
    IFxScope createScope(IFxCredential credentials, URL targetURL);

    /**
     * Obtains the system type for the addresses known to the given MC.
     * 
     * @param mcURL
     * @return HashMap indexed by URL string containing the system type of that URL.
     */
    HashMap<String, String> getCulhamSystemType(URL mcURL);

    /**
     * Returns a list of luns belonging to that raid group.
     * 
     * @param scope
     * @param rgID raid group id.
     * @return List of lun names as strings.
     */
    List<String> getVolumesForRaidGroup(IFxScope scope, String rgID);

    /**
     * Returns a String of comma delimited roles for the user or null if the current user has no roles assigned.
     * 
     * @param scope
     * @return String comma delimited list of roles for user.
     */
    String getUserRoles(IFxScope scope);

    /**
     * Returns the Capacity Information for the system.
     * 
     * @param scope
     * @return Returns the Capacity Information for the system.
     */
    ICulhamCapacitySummaryDataValues getCapacityInfo(IFxScope scope);

    /**
     * Returns the Capacity Information for the system.
     * 
     * @param scope
     * @return Returns the Capacity Information for the system.
     */
    ICulhamPoolCapacityDataValues getPoolCapacityInfo(IFxScope scope);

    /**
     * Returns the properties of the system for the given scope.
     */
    HashMap<String, String> getSystemProperties(IFxScope scope);

}
