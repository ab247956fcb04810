package com.emc.navisphere.commapi.services.cimomManager;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.domainManager.DomainUtilities;
import com.emc.navisphere.commapi.util.NaviUserCredential;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The URL stays null until login or setURL runs. Every query method passes it on unchanged to
 * DomainUtilities, and most of those throw on a null URL.
 */
public class NaviSystem {

    private boolean _loggedIn = false;
    private String _ipAddress = null;
    private int _securePort = -1;
    private URL _url = null;
    private NaviUserCredential _credentials = null;

    public NaviSystem(String ipAddress, int securePort) {
	_ipAddress = ipAddress;
	_securePort = securePort;
    }

    /**
     * The URL is rebuilt from address and port on every call. The logged-in flag mirrors the
     * result of the latest login until logout clears it.
     */
    public boolean login(NaviUserCredential credential)
	    throws MalformedURLException, Exception {
	_credentials = credential;
	_url = DomainUtilities.generateURL(_ipAddress, _securePort);
	_loggedIn = DomainUtilities.login(_url, _credentials);
	return _loggedIn;
    }

    public void setURL() throws Exception {
	_url = DomainUtilities.generateURL(_ipAddress, _securePort);
    }

    public URL getURL() {
	return _url;
    }

    /**
     * Clears the credential and the logged-in flag. The URL keeps its value.
     */
    public void logout() {
	_credentials = null;
	_loggedIn = false;
    }

    /*
     * This method is use to check if a NaviSystem supports pulling data from
     * the Domain at the given URL. This will not pull information about the
     * system itself
     */
    public boolean pullSupported() {
	if (DomainUtilities.isPullSupported(_url))
	    return true;
	else
	    return false;
    }

    /*
     * This method is used to check if a NaviSystem supports LDAP
     */

    public boolean ldapSupported() {
	if (DomainUtilities.isLDAPSupported(_url))
	    return true;
	else
	    return false;
    }

    public boolean isLoggedIn() {
	return _loggedIn;
    }

    public boolean isSecurityInitialized() {
	return DomainUtilities.isSecurityInitialized(_url);
    }

    public boolean isMaster() throws Exception {
	return DomainUtilities.isMaster(_url);
    }

    public int getNumberOfNodesInDomain() throws Exception {
	return DomainUtilities.getNumberOfNodesInDomain(_url);
    }

    public INaviValue destroyDomain() throws Exception {
	return DomainUtilities.destroyDiretoryInformation(_url);
    }

    public INaviObject getSubsystem() throws Exception {
	return DomainUtilities.getSubsystem(_url);
    }
}
