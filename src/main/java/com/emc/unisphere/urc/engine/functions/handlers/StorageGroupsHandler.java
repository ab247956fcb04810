/*
 * Turns a storage-group listing into value objects: an array of storage groups, each built with a
 * PropertyHandler given the Name and WWN property names, and under each group an array of
 * connection paths whose ConnectedHBA and Port references become child objects. The container,
 * category and reference names are passed to the superclass, and the overridden hooks match qName
 * case-insensitively. The _current fields make the hooks depend on nesting order: StorageGroups,
 * then a StorageGroup, then its ConnectionPaths, then a ConnectionPath, then its references.
 */
package com.emc.unisphere.urc.engine.functions.handlers;

import com.emc.unisphere.urc.engine.variable.valueObject.ArrayValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.xml.CXMLHandler;
import com.emc.unisphere.urc.engine.xml.PropertyHandler;

import org.xml.sax.Attributes;

public class StorageGroupsHandler extends CXMLHandler {
	
	private final static String ELEMENT_CONTAINER_STORAGE_GROUPS = "CLAR:StorageGroups";
	private final static String ELEMENT_CONTAINER_CONNECTION_PATHS = "CLAR:ConnectionPaths";
	private final static String[] SUPPORTED_CONTAINERS = {
		ELEMENT_CONTAINER_STORAGE_GROUPS,
		ELEMENT_CONTAINER_CONNECTION_PATHS
	};
	
	private final static String ELEMENT_CATEGORY_SG = "CLAR:StorageGroup";
	private final static String ELEMENT_CATEGORY_CONNECTION_PATH = "CLAR:ConnectionPath";
	private final static String[] SUPPORTED_CATEGORIES = {
		ELEMENT_CATEGORY_SG,
		ELEMENT_CATEGORY_CONNECTION_PATH
	};
	
	private final static String ELEMENT_REFERENCE_CONNECTED_HBA = "CLAR:ConnectedHBA";
	private final static String ELEMENT_REFERENCE_PORT = "CLAR:Port";
	private final static String[] SUPPORTED_REFERENCES = {
		ELEMENT_REFERENCE_CONNECTED_HBA,
		ELEMENT_REFERENCE_PORT
	};
	
	private final static String[] STORAGE_GROUP_PROP = {
		"CLAR:Name",
		"CLAR:WWN"
	};
	/**
	 * Root of the result; it is null until the StorageGroups container opens, and getStorageGroups
	 * returns it unchanged.
	 */
	private ArrayValueObject _sgs;
	private PlainValueObject _currentSg;
	
	private ArrayValueObject _connectionPaths;
	private PlainValueObject _currentConnectionPath;
	
	public StorageGroupsHandler() {
		super(SUPPORTED_CONTAINERS, SUPPORTED_CATEGORIES, SUPPORTED_REFERENCES);
	}
	public ArrayValueObject getStorageGroups() {
		return this._sgs;
	}
	@Override
	protected PropertyHandler doHandleSupportedCategory(String uri,
			String localName, String qName, Attributes attributes) {
		if (qName.equalsIgnoreCase(ELEMENT_CATEGORY_SG)) {
			return this._createSgPropHandler();
		} else if (qName.equalsIgnoreCase(ELEMENT_CATEGORY_CONNECTION_PATH)) {
			return this._createConnectionPathPropHandler();
		}
		return null;
	}
	@Override
	protected void doHandleSupportedContainers(String uri, String localName,
			String qName, Attributes attributes) {
		if (qName.equalsIgnoreCase(ELEMENT_CONTAINER_STORAGE_GROUPS)) {
			this._sgs = new ArrayValueObject();
		} else if (qName.equalsIgnoreCase(ELEMENT_CONTAINER_CONNECTION_PATHS)) {
			this._connectionPaths = new ArrayValueObject();
			// Uses the group opened last, so ConnectionPaths must appear inside a StorageGroup; a
			// later container replaces _connectionPaths, so paths that follow it go to the newer
			// group.
			this._currentSg.addChild(stripNamespace(ELEMENT_CONTAINER_CONNECTION_PATHS), this._connectionPaths);
		}
	}
	@Override
	protected PropertyHandler doHandleSupportedReference(String uri,
			String localName, String qName, Attributes attributes) {
		if (qName.equalsIgnoreCase(ELEMENT_REFERENCE_CONNECTED_HBA)) {
			return this._createConnectedHBARefPropHandler();
		} else if (qName.equalsIgnoreCase(ELEMENT_REFERENCE_PORT)) {
			return this._createPortRefPropHandler();
		}
		return null;
	}
	
	private PropertyHandler _createConnectedHBARefPropHandler() {
		PlainValueObject propValObj = new PlainValueObject();
		PropertyHandler propHandler = new PropertyHandler(propValObj);
		// Each reference becomes a child of the path opened last, keyed by stripNamespace of the
		// reference name, so a path holding both an HBA and a Port gets two children.
		this._currentConnectionPath.addChild(stripNamespace(ELEMENT_REFERENCE_CONNECTED_HBA), propValObj);
		return propHandler;
	}
	
	private PropertyHandler _createPortRefPropHandler() {
		PlainValueObject propValObj = new PlainValueObject();
		PropertyHandler propHandler = new PropertyHandler(propValObj);
		this._currentConnectionPath.addChild(stripNamespace(ELEMENT_REFERENCE_PORT), propValObj);
		return propHandler;
	}
	
	private PropertyHandler _createSgPropHandler() {
		this._currentSg = new PlainValueObject();
		PropertyHandler propHandler = new PropertyHandler(this._currentSg, STORAGE_GROUP_PROP);
		// Precondition: the StorageGroups container must be open, because _sgs is null before it.
		this._sgs.add(this._currentSg);
		return propHandler;
	}
	
	private PropertyHandler _createConnectionPathPropHandler() {
		this._currentConnectionPath = new PlainValueObject();
		PropertyHandler propHandler = new PropertyHandler(this._currentConnectionPath);
		// Precondition: a ConnectionPaths container must already be open under the current group.
		this._connectionPaths.add(this._currentConnectionPath);
		return propHandler;
		
	
	}
}
