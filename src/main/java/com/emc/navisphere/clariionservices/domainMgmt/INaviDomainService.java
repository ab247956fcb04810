package com.emc.navisphere.clariionservices.domainMgmt;

import com.emc.core.servicemgr.IFxService;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxCredential;

/**
 * NaviMergedChildScope casts the service registered under this name to NaviDomainService. Renaming
 * the service or registering a different implementation under it makes that cast fail.
 */
public interface INaviDomainService extends IFxService {

	/**
	 * The service name assigned to the Domain Service.
	 */
    public static final String NAVI_DOMAIN_SERVICE_NAME = "NaviDomainService";

    /**
     * Adds a member to the array domain.
     * @param member
     * @return true if the member was added
     */
    public boolean addDomainMember(IFxSystemConnection member);

    /**
     * Adds a member to the array domain.
     * @param member
     * @param login
     * @return true if the member was added
     */
    public boolean addDomainMember(IFxSystemConnection member, boolean login);

    public boolean removeDomainMember(IFxSystemConnection member);

    /**
     * Returns the digest for a user, password and scope.
     * @param user
     * @param password
     * @param scope
     */    
    public String generateDigest(String user, char[] password, IFxCredential.UserScope scope);
    
    /**
     * Creates the root domain for the given connection.
     * @param rootDomainConnection
     */
    public IFxDomainScope createNaviRootDomain(IFxConnection rootDomainConnection);
    
    /**
     * Creates a domain for the given member.
     * @param member
     */
    public IFxDomainScope createNaviDomain(IFxSystemConnection member);
    
}
