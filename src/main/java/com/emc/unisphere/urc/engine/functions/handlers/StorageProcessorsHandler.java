/*
 * Builds an array of storage processors from SAX callbacks, with each SP, module device, port and
 * back-end bus handled by a PropertyHandler given the matching PROP_OF_INTEREST list of property
 * names. Container hooks create arrays and hang the module, port and bus arrays on the SP opened
 * last. Category hooks create one object, append it to the array opened last for its kind and
 * return a PropertyHandler bound to it. Only containers and categories are passed to the
 * superclass, so this handler registers no references. Elements must nest in order:
 * StorageProcessors, then a StorageProcessor, then its child containers and their members.
 */
package com.emc.unisphere.urc.engine.functions.handlers;

import com.emc.unisphere.urc.engine.variable.valueObject.ArrayValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.xml.CXMLHandler;
import com.emc.unisphere.urc.engine.xml.PropertyHandler;

import org.xml.sax.Attributes;

/**
 * Only selected properties are mined for each container and category.
 *
 */
public class StorageProcessorsHandler extends CXMLHandler {

	private final static String ELEMENT_CONTAINER_STORAGE_PROCESSORS = "CLAR:StorageProcessors";
	private final static String ELEMENT_CONTAINER_MODULE_DEVICES = "CLAR:ModuleDevices";
	private final static String ELEMENT_CONTAINER_IODEVICES = "CLAR:IODevices";
	private final static String ELEMENT_CONTAINER_PORTS = "CLAR:Ports";
	private final static String ELEMENT_CONTAINER_BACKEND_BUSES = "CLAR:BackEndBuss";

	private final static String[] SUPPORTED_CONTAINERS = {
		ELEMENT_CONTAINER_STORAGE_PROCESSORS,
		ELEMENT_CONTAINER_IODEVICES,
		ELEMENT_CONTAINER_MODULE_DEVICES,
		ELEMENT_CONTAINER_PORTS,
		ELEMENT_CONTAINER_BACKEND_BUSES
	};

	/* Categories and references */
	private final static String ELEMENT_CATEGORY_SP = "CLAR:StorageProcessor";
	private final static String ELEMENT_CATEGORY_MODULE_DEVICE = "CLAR:ModuleDevice";
	private final static String ELEMENT_CATEGORY_PORT = "CLAR:Port";
	private final static String ELEMENT_CATEGORY_BACKEND_BUS = "CLAR:BackEndBus";

	private final static String[] SUPPORTED_CATEGORY = {
		ELEMENT_CATEGORY_SP,
		ELEMENT_CATEGORY_MODULE_DEVICE,
		ELEMENT_CATEGORY_PORT,
		ELEMENT_CATEGORY_BACKEND_BUS
	};

	/* Property of Interest in each Category */
	private final static String[] PROP_OF_INTEREST_IO_MODULE = {
		"CLAR:DeviceSuffix",
		"CLAR:BusID",
		"CLAR:SPID",
		"CLAR:SlotID",
		"CLAR:TransportType",
		"CLAR:State",
		"CLAR:SlotIDString",
		"CLAR:SLICType"
	};

	/**
	 * Each list holds the CLAR property names passed to the PropertyHandler of one category; the
	 * module list goes to ModuleDevice elements.
	 */
	private final static String[] PROP_OF_INTEREST_SP = {
		"CLAR:Name",
		"CLAR:ID",
		"CLAR:DeviceSuffix",
		"CLAR:IPAddress",
		"CLAR:SubnetMask",
		"CLAR:IPv6Address",
		"CLAR:IPv6Gateway"
	};

	private final static String[] PROP_OF_INTEREST_PORT = {
		"CLAR:WWN",
		"CLAR:ID",
		"CLAR:Type"
	};

	private final static String[] PROP_OF_INTEREST_BACKEND_BUS = {
		"CLAR:Bus",
		"CLAR:State"
	};

	/**
	 * Result root; it stays null until StorageProcessors opens.
	 */
	private ArrayValueObject _sps = null;
	/**
	 * SP opened last; the three child containers attach to it, so they must appear inside a
	 * StorageProcessor.
	 */
	private PlainValueObject _currentSp = null;

	private ArrayValueObject _modules = null;

	private ArrayValueObject _ports = null;

	private ArrayValueObject _backendBuses = null;

	/**
	 * Each field holds the handler most recently returned for its kind, and a new element of that
	 * kind replaces it.
	 */
	private PropertyHandler _spPropertyHandler = null;
	private PropertyHandler _modulePropertyHandler = null;
	private PropertyHandler _portPropertyHandler = null;
	private PropertyHandler _backendBusPropertyHandler = null;

	public StorageProcessorsHandler() {
		super(SUPPORTED_CONTAINERS, SUPPORTED_CATEGORY);
	}

	protected void doHandleSupportedContainers(String uri, String localName, String qName, Attributes attributes) {

		if(qName.equalsIgnoreCase(ELEMENT_CONTAINER_STORAGE_PROCESSORS)){
			this._handleSPs();
		} else if (qName.equalsIgnoreCase(ELEMENT_CONTAINER_MODULE_DEVICES)){
			this._handleMoudledDevices();
		} else if (qName.equalsIgnoreCase(ELEMENT_CONTAINER_PORTS)){
			this._handlePorts();
		} else if (qName.equalsIgnoreCase(ELEMENT_CONTAINER_BACKEND_BUSES)){
			this._handleBackendBuses();
		}
	}

	protected PropertyHandler doHandleSupportedCategory(String uri, String localName, String qName, Attributes attributes) {

		if (qName.equalsIgnoreCase(ELEMENT_CATEGORY_SP)) {
			return this._handleSingleSp();
		} else if (qName.equalsIgnoreCase(ELEMENT_CATEGORY_MODULE_DEVICE)) {
			return this._handleSingleModule();
		} else if (qName.equalsIgnoreCase(ELEMENT_CATEGORY_PORT)) {
			return this._handleSinglePort();
		} else if (qName.equalsIgnoreCase(ELEMENT_CATEGORY_BACKEND_BUS)) {
			return this._handleSingleBackendBus();
		}

		return null;

	}

	public ArrayValueObject getStorageProcessors() {
		return this._sps;
	}

	private void _handleSPs(){
		this._sps = new ArrayValueObject();
	}

	private void _handleMoudledDevices(){
		this._modules = new ArrayValueObject();
		// Each ModuleDevices element replaces _modules and hangs the new array on the SP current
		// at that moment, so the module devices that follow land under that SP.
		this._currentSp.addChild(stripNamespace(ELEMENT_CONTAINER_MODULE_DEVICES), this._modules);
	}

	private void _handlePorts() {
		this._ports = new ArrayValueObject();
		this._currentSp.addChild(stripNamespace(ELEMENT_CONTAINER_PORTS), this._ports);
	}

	private void _handleBackendBuses(){
		this._backendBuses = new ArrayValueObject();
		this._currentSp.addChild(stripNamespace(ELEMENT_CONTAINER_BACKEND_BUSES), this._backendBuses);
	}

	private PropertyHandler _handleSingleSp(){
		PlainValueObject sp = new PlainValueObject();
		// Precondition: StorageProcessors must already be open, because the SP is appended to
		// _sps.
		this._sps.add(sp);
		// From here on, this SP's ModuleDevices, Ports and BackEndBuss containers attach to it,
		// until the next StorageProcessor starts.
		this._currentSp = sp;
		this._spPropertyHandler = new PropertyHandler(sp, PROP_OF_INTEREST_SP);
		return this._spPropertyHandler;
	}

	private PropertyHandler _handleSingleModule(){
		PlainValueObject module = new PlainValueObject();
		this._modules.add(module);
		this._modulePropertyHandler = new PropertyHandler(module, PROP_OF_INTEREST_IO_MODULE);
		return this._modulePropertyHandler;
	}

	private PropertyHandler _handleSinglePort(){
		PlainValueObject port = new PlainValueObject();
		// Every Port category goes into the Ports list opened last, e.g. two ports under SP A and
		// one under SP B give arrays of two and one.
		this._ports.add(port);
		this._portPropertyHandler = new PropertyHandler(port, PROP_OF_INTEREST_PORT);
		return this._portPropertyHandler;
	}

	private PropertyHandler _handleSingleBackendBus(){
		PlainValueObject backendBus = new PlainValueObject();
		this._backendBuses.add(backendBus);
		this._backendBusPropertyHandler = new PropertyHandler(backendBus, PROP_OF_INTEREST_BACKEND_BUS);
		return this._backendBusPropertyHandler;
	}
}
