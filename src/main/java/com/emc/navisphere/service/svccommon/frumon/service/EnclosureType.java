/*
 * Describes one enclosure type: its type name alone decides equals and hashCode, toString returns
 * the display name, and the target versions sit in a per-SP array sized by the constructor's SP
 * count.
 */
package com.emc.navisphere.service.svccommon.frumon.service;

/**
 * This is a simple bean class.
 */
public class EnclosureType {
	private String _typeName;
	
	// the name shown in UI
	private String _displayName;

	// the target version of this enclosure type, per SP
	private String[] _targetVersions = null;

	public EnclosureType(int spAmount) {
		// SP indices outside 0..spAmount-1 throw. Unset targets stay null, which makes
		// Enclosure.isLCCUpdated return false.
		_targetVersions = new String[spAmount];
	}
	
	public String getTargetVersion(int spIndex) {
		
		return _targetVersions[spIndex];
	}

	public void setTargetVersion(int spIndex, String targetVersion) {
		_targetVersions[spIndex] = targetVersion;
	}
	
	public String getTypeName() {
		return _typeName;
	}

	public void setTypeName(String typeName) {
		this._typeName = typeName;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_typeName == null) ? 0 : _typeName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final EnclosureType other = (EnclosureType) obj;
		if (_typeName == null) {
			if (other._typeName != null)
				return false;
		} else if (!_typeName.equals(other._typeName))
			return false;
		return true;
	}

	public String getDisplayName() {
		return _displayName;
	}

	public void setDisplayName(String displayName) {
		this._displayName = displayName;
	}
	
	@Override
	public String toString(){
		return _displayName;
	}
}
