/*
 * Holds one revision entry of a drive: a flareRev number read from the element's attribute at
 * construction, and the mixed types the parser appends from mixedType children.
 */
package com.emc.navisphere.service.svcframework.ArrayModelDB;

import com.emc.core.xml.FxXMLLoader;

import java.util.ArrayList;

import org.w3c.dom.Node;

public class RevisionModel {
	private static final String FLARE_REV = "flareRev";

	private Integer _flareRev;
	private ArrayList<Integer> _mixedTypes = new ArrayList<Integer>();
	
	public RevisionModel(Node argRevisionModelNode) {
		// new Integer throws NumberFormatException unless flareRev is a decimal integer, so every
		// built object has a non-null revision for intValue calls.
		setFlareRev(new Integer(FxXMLLoader.getAttributeValueAsString(argRevisionModelNode, RevisionModel.FLARE_REV, "")));
	}
	
	//getters and setters
	public Integer getFlareRev() {
		return(_flareRev);
	}
	private void setFlareRev(Integer argFlareRev) {
		_flareRev = argFlareRev;
	}
	
	public void addMixedType(Integer argMixedType) {
		_mixedTypes.add(argMixedType);
	}
	/**
	 * Returns the live list, so a caller's changes alter this revision.
	 */
	public ArrayList<Integer> getMixedTypes() {
		return(_mixedTypes);
	}
}
