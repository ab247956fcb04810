/*
 * Models a domain of storage systems on top of FxDomainScope, holding the domain's member system
 * connections, a domain name and a domain type. The connection-based constructors turn on scope
 * login, and the five-argument one also stores credentials and the domain type. Members are read
 * and replaced as whole arrays that are copied to and from an internal list, so callers never
 * share the list itself. The scope feature, state, ID and credential getters defer to the
 * superclass.
 */
package com.emc.uniman;

import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.services.domainservice.FxDomainScope;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxCredential;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.Icon;

public class CelerraDomainScope extends
		FxDomainScope<IFxConnection> {

	private String domainName;
    public static final String CELERRA_ONLY_LIST = "CELERRA_ONLY_LIST";
	public static final String CLARIION_DOMAIN = "CLARIION_DOMAIN";
	
	private String domainType ;
	
	
	/**
	 * The argument must be an IFxDisplayBuilder or the cast throws ClassCastException; this form
	 * leaves scope login unset.
	 */
	public CelerraDomainScope(Object displayBuilder) throws Exception {
		super((IFxDisplayBuilder) displayBuilder);
	}
	
	public IFxClusterScope getDomainMaster() {
		return null;
	}

	/**
	 * Starts empty, so getMembersSystemConnections returns a zero-length array until a setter
	 * call.
	 */
	private ArrayList<IFxSystemConnection> _sysConnection = new ArrayList<IFxSystemConnection>();

	public CelerraDomainScope(IFxConnection connection,
			IFxDisplayBuilder displayBuilder) throws Exception {
		super(connection, displayBuilder);
		setScopeLoginSupported(true);
		
	}

	/**
	 * Only this constructor sets domainType; the other two leave it null.
	 */
	public CelerraDomainScope(IFxConnection connection,
			String displayString, Icon objIcon, IFxCredential securityInfo,String domainType)
			throws Exception {
		super(connection, displayString, objIcon);
		setUserCredentials(securityInfo);
		setScopeLoginSupported(true);
		this.domainType = domainType;
		
	}

	/**
	 * Copies the list into an array of exactly its size, so changing the returned array leaves the
	 * stored members untouched.
	 */
	public IFxSystemConnection[] getMembersSystemConnections() {
		IFxSystemConnection[] sysCon = new IFxSystemConnection[_sysConnection
				.size()];
		return _sysConnection.toArray(sysCon);
	}

	/**
	 * Wraps the array in a fresh ArrayList, so later writes to the caller's array do not change
	 * the members; a null array throws NullPointerException.
	 */
	public void setMembersSystemConnections(IFxSystemConnection[] connections) {
		_sysConnection = new ArrayList<IFxSystemConnection>(Arrays.asList(connections));
	}

	public boolean requestRemovalofScope() {
		return false;
	}

	@Override
	public long getScopeFeatureMask() {
		return super.getScopeFeatureMask();
	}

	@Override
	public long getScopeState() {
		return super.getScopeState();
	}

	@Override
	public String getScopeUniqueID() {
		return super.getScopeUniqueID();
	}

	@Override
	public IFxCredential getUserCredentials() {
		return super.getUserCredentials();
	}

	public boolean login(IFxCredential cred) {
		return false;
	}

	public boolean logout() {
		return false;
	}

	public int compareTo(Object o) {
		return 0;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
		
	}
	
	public String getDomainName() {
		
		return domainName;
	}
	public String getDomainType() {
		return domainType;
	}
}
