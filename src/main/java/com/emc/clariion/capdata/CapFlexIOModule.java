package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

/**
 * A class to represent a FlexIO Module.
 */
public class CapFlexIOModule {
	//
	// XML tags for attributes of a FlexIOModule, within the FlexIOModule stanza:
	//
	public static final String XML_FLEXIO_MODULES    = "FlexIOModules";

	public static final String XML_FLEXIO_MODULE     = "FlexIOModule";
	public static final String XML_SLOT              = "Slot";
	public static final String XML_TYPE              = "Type";
	public static final String XML_STATE             = "State";
	public static final String XML_SUBSTATE          = "SubState";
	public static final String XML_POWERSTATE        = "PowerState";
	public static final String XML_IOCARRIER         = "IOCarrier";

	private int _slot = -1;
	private String _type = "Unknown";
	private String _state = "Unknown";
	private String _subState = "Unknown";
	private String _powerState = "Unknown";
	private String _ioCarrier = "Unknown";
	private Vector<CapFlexIOPort> _ports = new Vector<CapFlexIOPort>();

	/**
	 * Set Slot.
	 *
	 * @param slot Slot.
	 */
	public void setSlot(int slot) {
		_slot = slot;
	}

	/**
	 * Get Slot.
	 *
	 * @return Slot.
	 */
	public int getSlot() {
		return _slot;
	}

	/**
	 * Set Type.
	 *
	 * @param type Type.
	 */
	public void setType(String type) {
		_type = type;
	}

	/**
	 * Get Type.
	 *
	 * @return Type.
	 */
	public String getType() {
		return _type;
	}

	/**
	 * Set State.
	 *
	 * @param state State.
	 */
	public void setState(String state) {
		_state = state;
	}

	/**
	 * Get State.
	 *
	 * @return State.
	 */
	public String getState() {
		return _state;
	}

	/**
	 * Set SubState.
	 *
	 * @param subState SubState.
	 */
	public void setSubState(String subState) {
		_subState = subState;
	}

	/**
	 * Get SubState.
	 *
	 * @return SubState.
	 */
	public String getSubState() {
		return _subState;
	}

	/**
	 * Set PowerState.
	 *
	 * @param powerState PowerState.
	 */
	public void setPowerState(String powerState) {
		_powerState = powerState;
	}

	/**
	 * Get PowerState.
	 *
	 * @return PowerState.
	 */
	public String getPowerState() {
		return _powerState;
	}

	/**
	 * Set IOCarrier.
	 *
	 * @param ioCarrier IOCarrier.
	 */
	public void setIOCarrier(String ioCarrier) {
		_ioCarrier = ioCarrier;
	}

	/**
	 * Get IOCarrier.
	 *
	 * @return IOCarrier.
	 */
	public String getIOCarrier() {
		return _ioCarrier;
	}

	/**
	 * Set Ports.
	 *
	 * @param ports Ports.
	 */
	public void setPorts(Vector<CapFlexIOPort> ports) {
		_ports = ports;
	}

	/**
	 * Get Ports.
	 *
	 * @return Ports.
	 */
	public Vector<CapFlexIOPort> getPorts() {
		return _ports;
	}

	/**
	 * Set Port.  The Port's PhysicalID is used to determine where to save the Port.
	 *
	 * @param port Port.
	 *
	 * @return Port that's overridden, if applicable.
	 */
	public CapFlexIOPort setPort(CapFlexIOPort port) throws IllegalArgumentException {
		if (port.getPhysicalID() < 0)
			throw new IllegalArgumentException("CapFlexIOPort physical port is invalid.");

		if (port.getPhysicalID() >= _ports.size())
			_ports.setSize(port.getPhysicalID() + 16);

		return _ports.set(port.getPhysicalID(), port);
	}

	/**
	 * Get Port.
	 *
	 * @param index Index.
	 *
	 * @return Port.
	 */
	public CapFlexIOPort getPort(int index) throws ArrayIndexOutOfBoundsException {
		return _ports.get(index);
	}

	/**
	 * Get the customized XmlField root for the FlexIOModules stanza of an SP.
	 *
	 * @return FlexIOModules XmlField.
	 */
	public static XmlField getFlexIOModulesField() {
		XmlField flexIOModuleField = new XmlField(CapFlexIOModule.XML_FLEXIO_MODULE) {
			public Object allocate(Object parent) {
				return(new CapFlexIOModule());
			}
			public void store(Object parent, String value) {
			}
			public void endElement (Object parent, Object child) {
				CapSp sp = (CapSp) parent;
				CapFlexIOModule module = (CapFlexIOModule) child;
				sp.setFlexIOModule(module);
			}
		};

		// FlexIOModule Attributes
		flexIOModuleField.addSubField
		(new XmlField(CapFlexIOModule.XML_SLOT) {
			public Object allocate(Object parent) {
				return(null);
			}
			public void store(Object parent, String value) {
				((CapFlexIOModule) parent).setSlot(Integer.parseInt(value));
			}
		});
		flexIOModuleField.addSubField
		(new XmlField(CapFlexIOModule.XML_TYPE) {
			public Object allocate(Object parent) {
				return(null);
			}
			public void store(Object parent, String value) {
				((CapFlexIOModule) parent).setType(value);
			}
		});
		flexIOModuleField.addSubField
		(new XmlField(CapFlexIOModule.XML_STATE) {
			public Object allocate(Object parent) {
				return(null);
			}
			public void store(Object parent, String value) {
				((CapFlexIOModule) parent).setState(value);
			}
		});
		flexIOModuleField.addSubField
		(new XmlField(CapFlexIOModule.XML_SUBSTATE) {
			public Object allocate(Object parent) {
				return(null);
			}
			public void store(Object parent, String value) {
				((CapFlexIOModule) parent).setSubState(value);
			}
		});
		flexIOModuleField.addSubField
		(new XmlField(CapFlexIOModule.XML_POWERSTATE) {
			public Object allocate(Object parent) {
				return(null);
			}
			public void store(Object parent, String value) {
				((CapFlexIOModule) parent).setPowerState(value);
			}
		});
		flexIOModuleField.addSubField
		(new XmlField(CapFlexIOModule.XML_IOCARRIER) {
			public Object allocate(Object parent) {
				return(null);
			}
			public void store(Object parent, String value) {
				((CapFlexIOModule) parent).setIOCarrier(value);
			}
		});
		flexIOModuleField.addSubField
		(CapFlexIOPort.getFlexIOPortsField());

		// FlexIOModules field
		XmlField flexIOModulesField = new XmlField(CapFlexIOModule.XML_FLEXIO_MODULES) {
			public Object allocate(Object parent) {
				return(parent);
			}
			public void store(Object parent, String value) {
			}
		};
		flexIOModulesField.addSubField(flexIOModuleField);

		return(flexIOModulesField);
	}

}
