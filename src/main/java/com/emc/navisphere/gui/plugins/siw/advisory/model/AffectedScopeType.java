package com.emc.navisphere.gui.plugins.siw.advisory.model;

/**
 * Encapsulates advisory affected scope type. For extensibility, a separate class is used instead of enum type.
 *
 */
public class AffectedScopeType {

	// xml tags
	public static final String TAG_CLARIION = "CLARiiON";
	public static final String TAG_CELERRA = "Celerra";
	public static final String TAG_VNX_FILE = "VNX_File";
	public static final String TAG_VNX_BLOCK = "VNX_Block";


	public static final AffectedScopeType CLARIION   = new AffectedScopeType(TAG_CLARIION);
	public static final AffectedScopeType CELERRA    = new AffectedScopeType(TAG_CELERRA);
	public static final AffectedScopeType VNX_FILE   = new AffectedScopeType(TAG_VNX_FILE);
	public static final AffectedScopeType VNX_BLOCK  = new AffectedScopeType(TAG_VNX_BLOCK);
	


	private AffectedScopeType(String scopeType){
		_value = scopeType;
	}

	/*
	 * static method for creating AffectedScopeType object
	 */
	public static AffectedScopeType getAffectedScopeType(String scopeType){
		if (scopeType == null) {
			return null;
		}

		String tmp = scopeType.trim();
		if (tmp.equalsIgnoreCase(TAG_CLARIION)){
			return CLARIION;
		}else if (tmp.equalsIgnoreCase(TAG_CELERRA)){
			return CELERRA;
		}
		else if (tmp.equalsIgnoreCase(TAG_VNX_FILE)){
			return VNX_FILE;
		}
		else if (tmp.equalsIgnoreCase(TAG_VNX_BLOCK)){
			return VNX_BLOCK;
		}
		
		return new AffectedScopeType(scopeType);
	}
	
	public String getInternalValue(){
		return _value;
	}


	/*
	 * Override the toString() method to show the VNX types with a space instead of an underscore
	 */
	public String toString(){
		String value = _value;
		if (value.equalsIgnoreCase(TAG_VNX_FILE)){
			value = "VNX File";
		}
		else if (value.equalsIgnoreCase(TAG_VNX_BLOCK)){
			value = "VNX Block";
		}
		return value;
	}
	
	/*
	 * Override equals() so they can be compared.
	 */
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final AffectedScopeType other = (AffectedScopeType) obj;
		if ((this._value == null) ? (other._value != null) : !this._value.equalsIgnoreCase(other._value)) {
			return false;
		}
		return true;
	}
	
	private String _value;

}
