/*
 * Reports one issue for each connected SP port whose Defined flag is false, carrying the host
 * name, the SP ID and the HBA WWN. The host name and WWN come from the base visitor's earlier
 * server and HBA port entries, and each port is checked right after it is entered.
 */
package com.emc.navisphere.cxml.ifx.issues;

import com.emc.navisphere.cxml.ifx.issues.util.HostHBAVisitor;
import com.emc.uem.schemas.common_clariion_san_schema.ConnectedSPPortType;

public class HostPathNotRegistered extends HostHBAVisitor {

	private boolean _isRegistered;

	@Override
	protected IssueParameters getIssueParameters() {
		if (!_isRegistered) {
			return new IssueParameters(getHostName(), getID(), 
					new String[] { getHostName(), Long.toString(getHBAPortSP()), getHBAWWN() });
		}
		return null;
	}

	@Override
	public void enter(ConnectedSPPortType type) {
		// The flag is set and super.enter stores the SP ID before the process call, so the issue
		// reflects this port's registration and SP.
		_isRegistered = type.getDefined().isValue();
		super.enter(type);
		processIssueWithSpFlag();
	}

	@Override
	public void enter(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.ConnectedSPPortType type) {
		_isRegistered = type.getDefined().isValue();
		super.enter(type);
		// This issue is deferred and filtered against the SP network names when the storage
		// processor list is exited.
		processIssueWithoutSpFlag();
	}

	@Override
	public void enter(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.ConnectedSPPortType type) {
		_isRegistered = type.getDefined().isValue();
		super.enter(type);
		processIssueWithSpFlag();
	}
}
