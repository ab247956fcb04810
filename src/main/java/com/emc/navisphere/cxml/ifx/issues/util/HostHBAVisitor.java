/*
 * Base visitor that tracks the current host name, HBA WWN and SP ID while a SAN bean tree is
 * walked, so that subclasses can build IssueParameters in getIssueParameters. Subclasses either
 * commit an issue at once with processIssueWithSpFlag, which skips expandable hosts, or queue it
 * with processIssueWithoutSpFlag. Queued issues are committed on exit of StorageProcessorsType,
 * leaving out any whose host name matches a storage processor network name collected by
 * enter(StorageProcessorType), and the walk then stops. The uem and dg server lists also stop the
 * walk on exit.
 */
package com.emc.navisphere.cxml.ifx.issues.util;

import com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorType;
import com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorsType;
import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.uem.schemas.common_clariion_san_schema.ConnectedSPPortType;
import com.emc.uem.schemas.common_clariion_san_schema.HBAPortType;
import com.emc.uem.schemas.common_clariion_san_schema.SANServerType;
import com.emc.uem.schemas.common_clariion_san_schema.SANServersType;

import java.util.ArrayList;
import java.util.List;

public abstract class HostHBAVisitor extends BeanVisitorDefinition {

	private String _hostName;
	private String _hbaWWN;
	private int _hbaPortSPID;
	/**
	 * Only the uem-schema server entry sets this flag; the other server entries leave it at its
	 * previous value, which starts as false.
	 */
	private boolean _isExpandable = false;
	// to hold out pending issue parameters
	private List<IssueParameters> _pendingIssuesParamers;
	// to hold the SP network names for SP issue filtering
	private List<String> _spNetworkNames;

	public HostHBAVisitor() {
		super();
		_pendingIssuesParamers = new ArrayList<IssueParameters>();
		_spNetworkNames = new ArrayList<String>();
	}

	protected String getHostName() {
		return _hostName;
	}

	protected void setHostName(String hostName) {
		// Host names are trimmed so they match the trimmed values used for comparison and
		// filtering.
		_hostName = hostName.trim();
	}

	protected String getHBAWWN() {
		return _hbaWWN;
	}

	protected void setHBAWWN(String wwn) {
		_hbaWWN = wwn.trim();
	}

	protected int getHBAPortSP() {
		return _hbaPortSPID;
	}

	protected void setHBAPortSP(int spid) {
		_hbaPortSPID = spid;
	}

	public void enter(SANServerType type) {
		setHostName(type.getHostName().getValue());
		_isExpandable = type.getIsExpandable().isValue();
	}

	public void enter(HBAPortType type) {
		setHBAWWN(type.getWWN().getValue());
	}

	public void enter(ConnectedSPPortType type) {
		// The SP ID is narrowed from long to int; getHBAPortSP later reports it as an issue
		// parameter.
		setHBAPortSP((int) type.getSPID().getValue());
	}

	public void exit(SANServersType type) {

		stop();
	}

	public void enter(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.SANServerType type) {
		setHostName(type.getHostName().getValue());
	}

	public void enter(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.HBAPortType type) {
		setHBAWWN(type.getWWN().getValue());
	}

	public void enter(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.ConnectedSPPortType type) {
		setHBAPortSP((int) type.getSPID().getValue());
	}

	public void enter(StorageProcessorType type) {
		// To save the SP network name
		String value = type.getNetworkName().getValue();
		_spNetworkNames.add(value);
	}

	public void exit(StorageProcessorsType type) {
		// Queued issues are committed before stop, so deferred issues are added before the walk
		// ends.
		_filterAndCommitIssue();
		stop();
	}

	public void enter(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.SANServerType type) {
		setHostName(type.getHostName().getValue());
	}

	public void enter(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.HBAPortType type) {
		setHBAWWN(type.getWWN().getValue());
	}

	public void enter(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.ConnectedSPPortType type) {
		setHBAPortSP((int) type.getSPID().getValue());
	}

	public void exit(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_san_schema.SANServersType type) {
		stop();
	}

	/**
	 * This is the immediate path. For an expandable host, getIssueParameters is never called, so
	 * no issue is built.
	 */
	protected void processIssueWithSpFlag() {
		if (_isBlockSp()) {
			return;
		}
		IssueParameters issueParameters = getIssueParameters();
		if (null != issueParameters) {
			super.addIssue(issueParameters.getId(), issueParameters
					.getParameters());
		}

	}

	/**
	 * This is the deferred path. It has no expandable check; filtering happens later against the
	 * SP network names.
	 */
	protected void processIssueWithoutSpFlag() {
		IssueParameters issueParameters = getIssueParameters();
		if (null != issueParameters) {
			_pendingIssuesParamers.add(issueParameters);
		}

	}

	// sub-class can return null in this method if the specific condition
	// is not met
	protected abstract IssueParameters getIssueParameters();

	private void _filterAndCommitIssue() {
		// A pending issue is kept only if its host name is not in the SP network name list, which
		// is an exact, case-sensitive match on the stored host name.
		if (!_pendingIssuesParamers.isEmpty()) {
			for (IssueParameters parameters : _pendingIssuesParamers) {
				// add the issue if its host name does not include in the SP
				// Network name list
				if (!_spNetworkNames.contains(parameters.getHostName())) {
					super.addIssue(parameters.getId(), parameters
							.getParameters());
				}
			}

			_pendingIssuesParamers.clear();
		}
		// The names are cleared even when nothing was pending, so the next SP list starts empty.
		_spNetworkNames.clear();
	}

	private boolean _isBlockSp() {
		// an expandable host is treated as a block SP
		return _isExpandable;
	}

	// wrapper to parameters of an issue
	protected static class IssueParameters {

		/**
		 * The host name is kept apart from the parameters because _filterAndCommitIssue matches it
		 * against the SP network names. The parameters array is stored as given, without a copy.
		 */
		private String _hostName;

		private String _id;

		private String[] _parameters;

		public IssueParameters(String hostName, String id, String[] parameters) {
			_hostName = hostName;
			_id = id;
			_parameters = parameters;
		}

		public String getId() {
			return _id;
		}

		public String[] getParameters() {
			return _parameters;
		}

		public String getHostName() {
			return _hostName;
		}

	}

}
