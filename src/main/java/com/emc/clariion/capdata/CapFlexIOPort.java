package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

/**
 * A class to represent a FlexIO Port.
 */
public class CapFlexIOPort {
	//
	// XML tags for attributes of a FlexIOPort, within the FlexIOPorts stanza:
	//
	public static final String XML_FLEXIO_PORTS    = "FlexIOPorts";

	public static final String XML_FLEXIO_PORT     = "FlexIOPort";
	public static final String XML_PHYSICAL_ID     = "PhysicalID";
	public static final String XML_LOGICAL_ID      = "LogicalID";
	public static final String XML_ROLE            = "Role";
	public static final String XML_USAGE           = "Usage";
	public static final String XML_TYPE            = "Type";
	public static final String XML_STATE           = "State";
	public static final String XML_SUBSTATE        = "SubState";
	public static final String XML_PERSISTED       = "Persisted";

	private int _physicalID = -1;
	private int _logicalID = -1;
	private String _role = "Unknown";
	private String _usage = "Unknown";
	private String _type = "Unknown";
	private String _state = "Unknown";
	private String _subState = "Unknown";
	private String _persisted = "Unknown";

	/**
	 * Set Physical ID.
	 *
	 * @param id Physical ID.
	 */
	public void setPhysicalID(int id) {
		_physicalID = id;
	}

	/**
	 * Get Physical ID.
	 *
	 * @return Physical ID.
	 */
	public int getPhysicalID() {
		return _physicalID;
	}

	/**
	 * Set Logical ID.
	 *
	 * @param id Logical ID.
	 */
	public void setLogicalID(int id) {
		_logicalID = id;
	}

	/**
	 * Get Logical ID.
	 *
	 * @return Logical ID.
	 */
	public int getLogicalID() {
		return _logicalID;
	}

	/**
	 * Set Role.
	 *
	 * @param role Role.
	 */
	public void setRole(String role) {
		_role = role;
	}

	/**
	 * Get Role.
	 *
	 * @return Role.
	 */
	public String getRole() {
		return _role;
	}

	/**
	 * Set Usage.
	 *
	 * @param usage Usage.
	 */
	public void setUsage(String usage) {
		_usage = usage;
	}

	/**
	 * Get Usage.
	 *
	 * @return Usage.
	 */
	public String getUsage() {
		return _usage;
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
	 * Set Persisted.
	 *
	 * @param persisted Persisted.
	 */
	public void setPersisted(String persisted) {
		_persisted = persisted;
	}

	/**
	 * Get Persisted.
	 *
	 * @return Persisted.
	 */
	public String getPersisted() {
		return _persisted;
	}

	/**
	 * Get the customized XmlField root for the FlexIOPorts stanza of a FlexIO module.
	 *
	 * @return FlexIOPorts stanza XmlField.
	 */
	public static XmlField getFlexIOPortsField() {
		XmlField flexIOPortField = new XmlField(CapFlexIOPort.XML_FLEXIO_PORT) {
			public Object allocate(Object parent) {
				return(new CapFlexIOPort());
			}
			public void store(Object parent, String value) {
			}
			public void endElement (Object parent, Object child) {
				CapFlexIOModule module = (CapFlexIOModule) parent;
				CapFlexIOPort port = (CapFlexIOPort) child;
				module.setPort(port);
			}
		};

		// FlexIOPort Attributes
		flexIOPortField.addSubField
		(new XmlField(CapFlexIOPort.XML_PHYSICAL_ID) {
			public Object allocate(Object parent) {
				return(null);
			}
			public void store(Object parent, String value) {
				((CapFlexIOPort) parent).setPhysicalID(Integer.parseInt(value));
			}
		});
		flexIOPortField.addSubField
		(new XmlField(CapFlexIOPort.XML_LOGICAL_ID) {
			public Object allocate(Object parent) {
				return(null);
			}
			public void store(Object parent, String value) {
				((CapFlexIOPort) parent).setLogicalID(Integer.parseInt(value));
			}
		});
		flexIOPortField.addSubField
		(new XmlField(CapFlexIOPort.XML_ROLE) {
			public Object allocate(Object parent) {
				return(null);
			}
			public void store(Object parent, String value) {
				((CapFlexIOPort) parent).setRole(value);
			}
		});
		flexIOPortField.addSubField
		(new XmlField(CapFlexIOPort.XML_USAGE) {
			public Object allocate(Object parent) {
				return(null);
			}
			public void store(Object parent, String value) {
				((CapFlexIOPort) parent).setUsage(value);
			}
		});
		flexIOPortField.addSubField
		(new XmlField(CapFlexIOPort.XML_TYPE) {
			public Object allocate(Object parent) {
				return(null);
			}
			public void store(Object parent, String value) {
				((CapFlexIOPort) parent).setType(value);
			}
		});
		flexIOPortField.addSubField
		(new XmlField(CapFlexIOPort.XML_STATE) {
			public Object allocate(Object parent) {
				return(null);
			}
			public void store(Object parent, String value) {
				((CapFlexIOPort) parent).setState(value);
			}
		});
		flexIOPortField.addSubField
		(new XmlField(CapFlexIOPort.XML_SUBSTATE) {
			public Object allocate(Object parent) {
				return(null);
			}
			public void store(Object parent, String value) {
				((CapFlexIOPort) parent).setSubState(value);
			}
		});
		flexIOPortField.addSubField
		(new XmlField(CapFlexIOPort.XML_PERSISTED) {
			public Object allocate(Object parent) {
				return(null);
			}
			public void store(Object parent, String value) {
				((CapFlexIOPort) parent).setPersisted(value);
			}
		});

		// FlexIOPorts field
		XmlField flexIOPortsField = new XmlField(CapFlexIOPort.XML_FLEXIO_PORTS) {
			public Object allocate(Object parent) {
				return(parent);
			}
			public void store(Object parent, String value) {
			}
		};
		flexIOPortsField.addSubField(flexIOPortField);

		return(flexIOPortsField);
	}

}
