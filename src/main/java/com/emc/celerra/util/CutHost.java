/*
 * Mutable per-host session state shared by the wizard code: primary and standby logins, wizard
 * data, a logger, from, to and locked version strings, tool paths, login flags and an optional
 * response simulator. Callers fill it through setters, then call login(), which opens an SSH
 * session only when no simulator is in use and the primary login has no CUS path. failover() swaps
 * the two logins, and isDualCS() reports whether both are present. Other classes read values from
 * it, for example CelerraRepositoryXMLHandler takes its logger at construction.
 */
package com.emc.celerra.util;

import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.gui.plugins.cut.common.CelerraWizardData;
import com.emc.celerra.simulator.XMLResponseSimulator;

import org.apache.log4j.Logger;

public class CutHost {
	
	private CelerraLogin		primaryLogin			= null;
	private CelerraLogin		standbyLogin 			= null;
	
	private String 				loginType				= null; 
	
	private CelerraWizardData	celWizardData			= null;
	private Logger 				logger 					= null;
	private String				fromVersion				= null;
	private String				toVersion				= null;
	
	private String				pathToUpgradeFolder 	= null;
	
	private String				pathToInstallMgr 		= null;
	
	/** the celerra version this is currently locked to
	 */
	private String				lockedVersion			= null;
	
    /** Host Login Scope e.g. local or ldap
	 */
	private String 				loginScope 				= "LOCAL";
	
    /** login has happened to an ldap host
	 */
	private boolean				ldapLogin				= false;
	
	/** is captive account used to login to host? 
	 */
	private boolean				isCaptive				= false;
	/**
	 * @return the isCaptive
	 */
	public boolean isCaptive() {
		return isCaptive;
	}

	/**
	 * @param isCaptive the isCaptive to set
	 */
	public void setCaptive(boolean isCaptive) {
		this.isCaptive = isCaptive;
	}



	/**
	 * Stays null unless set through setSimulator or by CutServiceUtils.checkForSimulator during
	 * login; while it is non-null, login() skips SSH.
	 */
	private XMLResponseSimulator simulator = null;
	
	
	public CelerraLogin getPrimaryLogin() {
		return primaryLogin;
	}

	public void setPrimaryLogin(CelerraLogin primaryLogin) {
		this.primaryLogin = primaryLogin;
	}

	public CelerraLogin getStandbyLogin() {
		return standbyLogin;
	}

	public void setStandbyLogin(CelerraLogin standbyLogin) {
		this.standbyLogin = standbyLogin;
	}

	
	public CelerraWizardData getCelWizardData() {
		return celWizardData;
	}

	public void setCelWizardData(CelerraWizardData celWizardData) {
		this.celWizardData = celWizardData;
	}

	
	public String getPathToUpgradeFolder() {
		return pathToUpgradeFolder;
	}

	public void setPathToUpgradeFolder(String pathToUpgradeFolder) {
		this.pathToUpgradeFolder = pathToUpgradeFolder;
	}


	public String getFromVersion() {
		return fromVersion;
	}

	
	public void setFromVersion(String fromVersion) {
		this.fromVersion = fromVersion;
	}

	
	public String getToVersion() {
		return toVersion;
	}

	
	public void setToVersion(String toVersion) {
		this.toVersion = toVersion;
	}

	
	public String getLoginType() {
		return loginType;
	}

	
	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	
	public String getPathToInstallMgr() {
		return pathToInstallMgr;
	}

	
	public void setPathToInstallMgr(String pathToInstallMgr) {
		this.pathToInstallMgr = pathToInstallMgr;
	}

	/**
	 * Null until setLogger is called; callers must set it before building helpers that log through
	 * it.
	 */
	public Logger getLogger() {
		return logger;
	}

	
	public void setLogger(Logger logger) {
		this.logger = logger;
	}

	public XMLResponseSimulator getSimulator() {
		return simulator;
	}

	public void setSimulator(XMLResponseSimulator simulator) {
		this.simulator = simulator;
	}


	
	public String getLockedVersion() {
		return lockedVersion;
	}


	
	public void setLockedVersion(String lockedVersion) {
		this.lockedVersion = lockedVersion;
	}


	public String getLoginScope() {
		return loginScope;
	}

	
	public void setLoginScope(String loginScope) {
		this.loginScope = loginScope;
	}

	
	public boolean isLdapLogin() {
		return ldapLogin;
	}
	
	public void setIsLdapLogin(boolean ldap) {
		this.ldapLogin = ldap;
	}

	/**
	 * getPrimaryLogin() must be non-null here or this throws NullPointerException. The simulator
	 * is checked again after checkForSimulator, so SSH runs only if that call left it null, and
	 * connect runs before execCusConnection.
	 */
	public void login() throws CelerraException {
		if ( getSimulator() == null && getPrimaryLogin().getPathToCUS() == null )
		{
			CutServiceUtils.checkForSimulator(this);
			if ( getSimulator() == null ) {
				// connect to the primary & execute command
				SSHConnection.connect(this);
				SSHConnection.execCusConnection(this);
			}
		}
	}

	/**
	 * Swapping twice restores the original order; with no standby login, the primary becomes null
	 * afterwards.
	 */
	public void failover() {
		CelerraLogin tmp = primaryLogin;
		primaryLogin = standbyLogin;
		standbyLogin = tmp;
	}
	
	/**
	 * True only when both logins are set.
	 */
	public boolean isDualCS() {
		return ((primaryLogin != null) && (standbyLogin != null));
	}
}
