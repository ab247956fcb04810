package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.xml.FxXMLLoader;

import org.w3c.dom.Node;

/**
 * Captures FRUMON information for specific FRUs on a system.
 *
 */
public class FRUMONInfo {

	//Xml Info
	private static final String TYPE = "Type";
	private static final String MIN_MAJOR_REVISION = "MinMajorRev";
	private static final String MIN_MINOR_REVISION = "MinMinorRev";
	private String _frumonType;
    private int _frumonMinMajorRev;
    private int _frumonMinMinorRev;

	
    /**
     * Constructor for the object 
     */
    public FRUMONInfo(Node frumonNode){
    	_setFrumonType(FxXMLLoader.getAttributeValueAsString(frumonNode, TYPE, ""));
    	// Both revision attributes default to "", so a missing or non-integer value makes parseInt
    	// throw NumberFormatException. Both are therefore required, while Type defaults to "".
    	_setFrumonMajorRev(Integer.parseInt(FxXMLLoader.getAttributeValueAsString(frumonNode, MIN_MAJOR_REVISION, "")));
    	_setFrumonMinorRev(Integer.parseInt(FxXMLLoader.getAttributeValueAsString(frumonNode, MIN_MINOR_REVISION, "")));
    }
    
	/**
	 * @return the _frumonType
	 */
	public String getFrumonType() {
		return _frumonType;
	}

	/**
	 * @return the _frumonMajorRev
	 */
	public int getFrumonMajorRev() {
		// Returns the minimum major revision read from MinMajorRev.
		return _frumonMinMajorRev;
	}

	/**
	 * @return the _frumonMinorRev
	 */
	public int getFrumonMinorRev() {
		// Returns the minimum minor revision read from MinMinorRev.
		return _frumonMinMinorRev;
	}

	/**
	 * @param frumonType the _frumonType to set
	 */
	private void _setFrumonType(String frumonType) {
		_frumonType = frumonType;
	}

	/**
	 * @param frumonMajorRev the _frumonMajorRev to set
	 */
	private void _setFrumonMajorRev(int frumonMajorRev) {
		_frumonMinMajorRev = frumonMajorRev;
	}

	/**
	 * @param frumonMinorRev the _frumonMinorRev to set
	 */
	private void _setFrumonMinorRev(int frumonMinorRev) {
		_frumonMinMinorRev = frumonMinorRev;
	}


}
