/*
 * Finds hosts whose connections to the two storage processors lack redundancy and reports one
 * issue per SAN server. The base visitor first sets the host name on server entry, and then
 * _initialize resets the per-server state. HBA port entries add to the port counts, and connected
 * SP port entries record logged-in and registered flags and the WWN for each SP. On server exit,
 * getIssueParameters picks an ID suffix from those flags and counts. For the lab.clrcase schema
 * the issue is queued through processIssueWithoutSpFlag; the other two schemas commit it through
 * processIssueWithSpFlag.
 */
package com.emc.navisphere.cxml.ifx.issues;

import com.emc.navisphere.cxml.ifx.issues.util.HostHBAVisitor;
import com.emc.uem.schemas.common_clariion_san_schema.ConnectedSPPortType;
import com.emc.uem.schemas.common_clariion_san_schema.HBAPortType;
import com.emc.uem.schemas.common_clariion_san_schema.SANServerType;

import java.util.ArrayList;

public class HostPathNotRedundant extends HostHBAVisitor {

	/**
	 * the string that represents the value of WWN from iscsi bus
	 * */
	public static final String HBA_IQN = "iqn.";

	/**
	 * These four flags belong to the current server and only ever change from false to true while
	 * its ports are visited; SP A means SP ID 1.
	 */
	private boolean _loggedInSPA;
	private boolean _loggedInSPB;
	private boolean _registeredSPA;
	private boolean _registeredSPB;
	/**
	 * _hbaCount counts HBA ports entered for the server, and _hbaPortCount sums the SP port
	 * numbers they report.
	 */
	private int _hbaCount;
	private int _hbaPortCount;
	/**
	 * Holds the trimmed WWN of each connected SP port in visiting order; the redundancy check
	 * compares only the first two entries.
	 */
	private ArrayList<String> _hbaWWNs;

	/**
	 * Runs after each server's super.enter, so counts and flags from the previous server never
	 * carry over.
	 */
	private void _initialize() {
		_loggedInSPA = false;
		_loggedInSPB = false;
		_registeredSPA = false;
		_registeredSPB = false;
		_hbaCount = 0;
		_hbaPortCount = 0;
		_hbaWWNs = new ArrayList<String>();
	}

	private void _setLoggedAndRegistered(long spId, boolean loggedIn,
			boolean registered) {
		// Only SP ID 1 maps to SP A; any other ID, including 0, is counted as SP B. The flags are
		// OR'ed, so one logged-in or registered port is enough to set that SP's flag.
		if (spId == 1) {
			_loggedInSPA = _loggedInSPA || loggedIn;
			_registeredSPA = _registeredSPA || registered;
		} else {
			_loggedInSPB = _loggedInSPB || loggedIn;
			_registeredSPB = _registeredSPB || registered;
		}
	}

	@Override
	protected IssueParameters getIssueParameters() {
		IssueParameters parameters = null;
		// Cases are tested in order: no SP logged in, only A, only B, then both. When both are
		// logged in, an issue is raised only for a single HBA whose two ports share a WWN;
		// otherwise null means no issue.
		if (!_loggedInSPA && !_loggedInSPB) {
			parameters = new IssueParameters(getHostName(), getID()
					+ "$6B1F", new String[] {
					getHostName() });
		} else if (_loggedInSPA && !_loggedInSPB) {
			String spLabel = "A";
			// With only SP A logged in, suffix 6B20 is chosen only when A is registered and B is
			// not. For example, A and B both registered gives 6B21.
			if (!_registeredSPA || _registeredSPB) {
				parameters = new IssueParameters(getHostName(), getID()
						+ "$6B21", new String[] {
						getHostName(), spLabel });
			} else {
				parameters = new IssueParameters(getHostName(), getID()
						+ "$6B20", new String[] {
						getHostName(), spLabel });
			}
		} else if (!_loggedInSPA && _loggedInSPB) {
			String spLabel = "B";
			// This mirrors the SP A case: 6B20 is chosen only when B is registered and A is not.
			if (_registeredSPA || !_registeredSPB) {
				parameters = new IssueParameters(getHostName(), getID()
						+ "$6B21", new String[] {
						getHostName(), spLabel });
			} else {
				parameters = new IssueParameters(getHostName(), getID()
						+ "$6B20", new String[] {
						getHostName(), spLabel });
			}
		} else if (_hbaCount == 1
				&& _hbaPortCount == 2
				&& _hbaWWNs.get(0).equals(_hbaWWNs.get(1))) {
			// This branch is reached only when both SPs are logged in and the one HBA reports two
			// SP ports with equal recorded WWNs. getHBAWWN is the last HBA port's WWN, which here
			// is the only one, and an "iqn." prefix selects the iSCSI suffix.
			if (getHBAWWN().startsWith(HBA_IQN)) {
				parameters = new IssueParameters(getHostName(), getID()
						+ "$6B35", new String[] { getHostName(),});
			} else {
				parameters = new IssueParameters(getHostName(), getID()
						+ "$6B22",
						new String[] { getHostName() });
			}
		}
		return parameters;
	}

	@Override
	public void enter(SANServerType type) {
		super.enter(type);
		_initialize();
	}

	public void exit(SANServerType type) {

		// The issue is added at once unless the host is expandable, in which case
		// getIssueParameters is not called.
		processIssueWithSpFlag();
	}

	@Override
	public void enter(HBAPortType type) {
		super.enter(type);
		long value = type.getNumberOfSPPorts().getValue();
		// The compound assignment narrows the long to int. For example, one HBA port reporting 2
		// gives _hbaCount 1 and _hbaPortCount 2, the shape tested in getIssueParameters.
		_hbaPortCount += value;
		_hbaCount++;
	}

	@Override
	public void enter(ConnectedSPPortType type) {
		super.enter(type);
		_setLoggedAndRegistered(type.getSPID().getValue(), type.getLoggedIn()
				.isValue(), type.getDefined().isValue());
		// The value is trimmed so that surrounding whitespace cannot make two identical WWNs
		// compare unequal in the redundancy check.
		_hbaWWNs.add(type.getWWN().getValue().trim());
	}

	@Override
	public void enter(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.SANServerType type) {
		super.enter(type);
		_initialize();
	}

	public void exit(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.SANServerType type) {
		// For this schema the issue is only queued. It is added when the SP list is exited, and
		// only if the host name is not an SP network name.
		processIssueWithoutSpFlag();
	}

	@Override
	public void enter(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.HBAPortType type) {
		super.enter(type);
		long value = type.getNumberOfSPPorts().getValue();
		_hbaPortCount += value;
		_hbaCount++;
	}

	@Override
	public void enter(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.ConnectedSPPortType type) {
		super.enter(type);
		_setLoggedAndRegistered(type.getSPID().getValue(), type.getLoggedIn()
				.isValue(), type.getDefined().isValue());
		_hbaWWNs.add(type.getWWN().getValue().trim());
	}

	@Override
	public void enter(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.SANServerType type) {
		super.enter(type);
		_initialize();
	}

	public void exit(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.SANServerType type) {
		processIssueWithSpFlag();
	}

	@Override
	public void enter(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.HBAPortType type) {
		super.enter(type);
		long value = type.getNumberOfSPPorts().getValue();
		_hbaPortCount += value;
		_hbaCount++;
	}

	@Override
	public void enter(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.ConnectedSPPortType type) {
		super.enter(type);
		_setLoggedAndRegistered(type.getSPID().getValue(), type.getLoggedIn()
				.isValue(), type.getDefined().isValue());
		_hbaWWNs.add(type.getWWN().getValue().trim());
	}
}
