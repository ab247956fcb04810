/*
 * Builds a constellation domain member from a directory-entry object and keeps its properties as
 * plain strings. The INaviObject constructor fills the name, type, model, serial number and
 * version, then the storage-processor addresses from the parsed node list. The no-argument
 * constructor leaves every field null, so such objects get their values only through the setters.
 */
package com.emc.navisphere.clariionservices.domainMgmt;

import com.emc.navisphere.commapi.interfaces.INaviObject;

import java.util.ArrayList;

public class NaviConstellationDomainMember implements IConstellationDomainMember{

	/**
	 * Starts empty; the INaviObject constructor replaces it with the list parsed from the entry's
	 * nodeInfo property, and no other shown code reads it.
	 */
	ArrayList<domainNode> nodes = new ArrayList<domainNode>();
	protected String _celerraIP = null;
	protected String _spaIP = null;
	protected String _spbIP = null;
	protected String _systemType = null;
	protected String _type = null;
	protected String _serialNumber = null;
	protected String _version = null;
	protected String _model = null;
	protected String _name = null;
	
	public NaviConstellationDomainMember(){
		
	}
	
	public NaviConstellationDomainMember(INaviObject member){
		// Only objects whose CIM class name is exactly NaviDir_DirectoryEntry are read; any other
		// class leaves all fields null and the node list empty. A null member fails here with a
		// NullPointerException.
		if( 0 == member.getInstanceName().getClassName().compareTo("NaviDir_DirectoryEntry")){
			String value = member.getPropertyValueByName("systemName");
			// Null and empty property values are both skipped, so the field stays null rather than
			// becoming an empty string.
			if(null != value && !value.isEmpty()){
				_name = value;
			}
			value = member.getPropertyValueByName("systemType");
			if(null != value && !value.isEmpty()){
				_systemType = value;
			}
			value = member.getPropertyValueByName("modelNumber");
			if(null != value && !value.isEmpty()){
				_model = value;
			}
			value = member.getPropertyValueByName("serialNumber");
			if(null != value && !value.isEmpty()){
				_serialNumber = value;
			}
			value = member.getPropertyValueByName("softwareVersion");
			if(null != value && !value.isEmpty()){
				_version = value;
			}

			nodes = domainNode.getDomainNodes(member.getPropertyValueByName("nodeInfo"));
			// Each later node overwrites _spbIP, so with nodes whose ips are A, B and C the result
			// is SP A = A and SP B = C. If the first node's ip is null or empty, the next node is
			// tried for SP A.
			for(domainNode answer: nodes) {
				// The first node becomes SP A, any later node SP B.
				if(null == _spaIP || _spaIP.isEmpty() ) {
					_spaIP = answer.ip;
				} else {
					_spbIP = answer.ip;
				}
			}
		}
	}

	@Override
	public String getCelerraIP() {
		return _celerraIP;
	}

	@Override
	public String getModel() {
		return _model;
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public String getSerialNumber() {
		return _serialNumber;
	}

	@Override
	public String getSpaIP() {
		return _spaIP;
	}

	@Override
	public String getSpbIP() {
		return _spbIP;
	}

	@Override
	public String getSystemType() {
		return _systemType;
	}

	@Override
	public String getType() {
		return _type;
	}

	@Override
	public String getVersion() {
		return _version;
	}

	/**
	 * _celerraIP and _type are never filled from the directory entry; these setters are their only
	 * source.
	 */
	@Override
	public void setCelerraIP(String celerraIP) {
		this._celerraIP = celerraIP;
	}


	@Override
	public void setModel(String model) {
		this._model = model;
	}
	
	@Override
	public void setName(String name) {
		this._name = name;
	}

	@Override
	public void setSerialNumber(String serial) {
		this._serialNumber = serial;
	}
	
	@Override
	public void setSPA(String spA) {
		this._spaIP = spA;
	}
	
	@Override
	public void setSPB(String spB) {
		this._spbIP = spB;
	}

	@Override
	public void setSystemType(String sysType) {
		this._systemType = sysType;
	}
	
	@Override
	public void setType(String type) {
		this._type = type;
	}
	
	@Override
	public void setVersion(String version) {
		this._version = version;
	}

}
