/*
 * Flags a host HBA path whose connected SP port is not logged in. Each ConnectedSPPort enter
 * records the port's login flag, passes the port to the HostHBAVisitor base, then triggers issue
 * processing.
 */
package com.emc.navisphere.cxml.ifx.issues;

import com.emc.navisphere.cxml.ifx.issues.util.HostHBAVisitor;
import com.emc.uem.schemas.common_clariion_san_schema.ConnectedSPPortType;

public class HostPathNotLoggedIn extends HostHBAVisitor {

	private boolean _isLoggedIn = false;

	@Override
	protected IssueParameters getIssueParameters() {
		IssueParameters ip = null;
		
		// A logged-in path leaves ip null; otherwise the issue carries host name, HBA port SP and
		// WWN.
		if (!_isLoggedIn) {
			ip = new IssueParameters(getHostName(), getID(), new String[] { getHostName(), Long.toString(getHBAPortSP()), getHBAWWN() });
		}
		return ip;
	}

	//
	// These contain the loggedIn flag
	//
	@Override
	public void enter(ConnectedSPPortType connectedSPPort) {

		// Set before processing so getIssueParameters reads this port's flag.
		_isLoggedIn = connectedSPPort.getLoggedIn().isValue();
		super.enter(connectedSPPort);
		processIssueWithSpFlag();
	}

	@Override
	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.ConnectedSPPortType connectedSPPort) {

		_isLoggedIn = connectedSPPort.getLoggedIn().isValue();
		super.enter(connectedSPPort);
		// Only this schema version uses the variant without the SP flag.
		processIssueWithoutSpFlag();
	}

	@Override
	public void enter(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.ConnectedSPPortType connectedSPPort) {

		_isLoggedIn = connectedSPPort.getLoggedIn().isValue();
		super.enter(connectedSPPort);
		processIssueWithSpFlag();
	}
}
