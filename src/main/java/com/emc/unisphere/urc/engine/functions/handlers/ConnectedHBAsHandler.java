/*
 * Builds, from SAX callbacks, a tree of value objects for connected HBAs: one array with an object
 * per HBA, and under each HBA an array of server entries and an array of SP-port objects, each
 * port holding its own port child. The superclass constructor gets the container, category and
 * reference element names, and the three do-handle hooks below match the incoming qName against
 * them case-insensitively. The hooks share cursor fields (_currentHba, _currentSpPort and the open
 * arrays), so elements must nest in document order: the HBA list, then an HBA, then its
 * AttachedSystems or SPPorts, then servers or ports inside them.
 */
package com.emc.unisphere.urc.engine.functions.handlers;

import com.emc.unisphere.urc.engine.variable.valueObject.ArrayValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.xml.CXMLHandler;
import com.emc.unisphere.urc.engine.xml.PropertyHandler;

import org.xml.sax.Attributes;

public class ConnectedHBAsHandler extends CXMLHandler {

	private final static String ELEMENT_CONTAINER_CONNECTED_HBAS = "CLAR:ConnectedHBAs";
	private final static String ELEMENT_CONTAINER_ATTACHEDSYSTEMS = "CLAR:AttachedSystems";
	private final static String ELEMENT_CONTAINER_SPPORTS = "CLAR:SPPorts";
	private final static String[] SUPPORTED_CONTAINERS = {
		ELEMENT_CONTAINER_CONNECTED_HBAS,
		ELEMENT_CONTAINER_ATTACHEDSYSTEMS,
		ELEMENT_CONTAINER_SPPORTS
	};
	
	/* Categories and references */
	private final static String ELEMENT_CATEGORY_SPPORT = "CLAR:SPPort";
	private final static String ELEMENT_CATEGORY_CONNECTED_HBA = "CLAR:ConnectedHBA";
	private final static String ELEMENT_REFERENCE_SERVER = "CLAR:Server";
	private final static String ELEMENT_REFERENCE_PORT = "CLAR:Port";

	/**
	 * Result root; it stays null until the ConnectedHBAs container opens, so getConnectedHBAs
	 * returns null before that.
	 */
	private ArrayValueObject _connectedHbas = null;
	private PlainValueObject _currentHba = null;

	private ArrayValueObject	_attachedSystems = null;
	private ArrayValueObject 	_spPorts = null;
	/**
	 * SP port opened last; the Port reference hangs its child here, so a Port must follow the
	 * SPPort that owns it.
	 */
	private PlainValueObject _currentSpPort = null;
	
	public ConnectedHBAsHandler() {
		super(SUPPORTED_CONTAINERS, 
			  new String[] { ELEMENT_CATEGORY_SPPORT, ELEMENT_CATEGORY_CONNECTED_HBA }, 
			  new String[] { ELEMENT_REFERENCE_SERVER, ELEMENT_REFERENCE_PORT } );
		
	}
	
	public ArrayValueObject getConnectedHBAs() {
		return this._connectedHbas;
	}
	
	protected PropertyHandler doHandleSupportedCategory(String uri, String localName, String qName, Attributes attributes) { 
		if (qName.equalsIgnoreCase(ELEMENT_CATEGORY_CONNECTED_HBA)) {
			return this._createHbaPropHandler();
		} else if (qName.equalsIgnoreCase(ELEMENT_CATEGORY_SPPORT)) {
			return this._createSpPortPropHandler();
		}
		return null;
	}
	
	private PropertyHandler _createSpPortPropHandler() {
		this._currentSpPort = new PlainValueObject();
		// Precondition: an SPPorts container must already be open, because the new port is
		// appended to _spPorts.
		this._spPorts.add(_currentSpPort);
		return new PropertyHandler(this._currentSpPort, "CLAR:LoggedIn", "CLAR:Defined", "CLAR:DeviceName", "CLAR:InitiatorType");
	}

	protected void doHandleSupportedContainers(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equalsIgnoreCase(ELEMENT_CONTAINER_CONNECTED_HBAS)) {
			this._connectedHbas = new ArrayValueObject();
		} else if (qName.equalsIgnoreCase(ELEMENT_CONTAINER_ATTACHEDSYSTEMS)) {
			this._attachedSystems = new ArrayValueObject();
			// Attaches the new list to the HBA opened last, so a ConnectedHBA element must come
			// before this container.
			this._currentHba.addChild(stripNamespace(ELEMENT_CONTAINER_ATTACHEDSYSTEMS), this._attachedSystems);
		} else if (qName.equalsIgnoreCase(ELEMENT_CONTAINER_SPPORTS)) {
			this._spPorts = new ArrayValueObject();
			this._currentHba.addChild(stripNamespace(ELEMENT_CONTAINER_SPPORTS), this._spPorts);
		}
	}
	
	protected PropertyHandler doHandleSupportedReference(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equalsIgnoreCase(ELEMENT_REFERENCE_SERVER)) {
			return this._createServerHandler();
		} else if (qName.equalsIgnoreCase(ELEMENT_REFERENCE_PORT)){
			return this._createPortPropHandler();
		}
		return null;
	}
	
	private PropertyHandler _createServerHandler() { 
		PlainValueObject placeholder = new PlainValueObject();
		// Each Server reference adds one entry, so the array length equals the number of servers
		// in the current HBA's AttachedSystems.
		this._attachedSystems.add(placeholder);
		return new PropertyHandler(placeholder);  
		
	}
	
	private PropertyHandler _createHbaPropHandler() {
		this._currentHba = new PlainValueObject();
		this._connectedHbas.add(this._currentHba);
		return new PropertyHandler(this._currentHba);
	}
	
	private PropertyHandler _createPortPropHandler() {
		PlainValueObject placeholder = new PlainValueObject();
		this._currentSpPort.addChild(stripNamespace(ELEMENT_REFERENCE_PORT), placeholder); 
		return new PropertyHandler(placeholder); 
	}
}
