/*
 * Holds one enclosure-support entry of an array family: a minimum revision read from the element's
 * minRev attribute, and the enclosure type numbers that the parser appends afterwards from
 * enclosureTypeRef children.
 */
package com.emc.navisphere.service.svcframework.ArrayModelDB;

import com.emc.core.xml.FxXMLLoader;

import java.util.ArrayList;

import org.w3c.dom.Node;

public class EnclosureModel {
	private static final String MIN_REVISION = "minRev";
	
	private int _minRevision;
	private ArrayList<Integer> _supportEcnlosureTypes = new ArrayList<Integer>();
	
	public EnclosureModel(Node argEnclosureModelNode) {
		// Integer.parseInt throws NumberFormatException unless minRev is a decimal integer, so no
		// model exists without a revision.
		setMinRevision(Integer.parseInt(FxXMLLoader.getAttributeValueAsString(argEnclosureModelNode, EnclosureModel.MIN_REVISION, "")));
	}

	//getters and setters
	public int getMinRevision() {
		return(_minRevision);
	}
	private void setMinRevision(int argMinRevision) {
		_minRevision = argMinRevision;
	}

	public ArrayList<Integer> getEnclTypes() {
		// Returns the live list, so a caller's changes alter this entry.
		return(_supportEcnlosureTypes);
	}
	public void addSupportedEnclType(Integer argSupportedEncl) {
		_supportEcnlosureTypes.add(argSupportedEncl);
	}
	
}
