/*
 * Holds the state read for one storage-processor port and remembers which host registrations have
 * already been seen through it. getPortsField builds a tree of XmlField handlers. The "Ports"
 * handler hands back the owning CapSp's port vector. Each "Port" handler allocates a fresh
 * CapPort, and its leaf sub-fields copy element text into that port through the setters. When the
 * port's element ends, the finished object is placed in the vector at its own Id. Separately,
 * checkUnique wraps an HBA UID, SP letter and port number in a record, and keeps it in a per-port
 * list only if no equal record is already stored.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapPort
{
	/**
	 * Starts at -1 until an Id element is parsed; the Port end handler uses this value as the slot
	 * index in the ports vector, so it must be set before the element ends.
	 */
	private int id = -1;
	private String wwn = "Unknown";
	/**
	 * Filled from the Registered and LoggedIn elements with Integer.parseInt; stays 0 if the
	 * element is absent.
	 */
	private int registered = 0;
	private int loggedIn = 0;
	private String linkStatus = "Unknown";
	private String portStatus = "Unknown";
	private String switchPresent = "Unknown";
	private String switchUID = "Unknown";
	private String sourceID = "Unknown";
	private String alpa = "Unknown";
	private String speed = "Unknown";
	private String type = "Unknown";
	private String failoverMode = "Unknown";
	private String _ip = "Unknown";
	private String _subnetMask = "Unknown";
	private String _gateway = "Unknown";
	private String _ipv6 = "Unknown";
	private String _ipv6Gateway = "Unknown";
	
	/**
	 * Registrations already seen through this port, grown only by checkUnique; equals, not
	 * identity, decides what counts as a duplicate.
	 */
	private Vector<CapPortRegisteredUniqueRecord> uniqueRegisteredRecords = new Vector<CapPortRegisteredUniqueRecord>();
	
	public CapPort()
	{
		super();
	}
	
	public void SetId(int i)
	{
		this.id = i;
	}
	
	public int getId()
	{
		return this.id;
	}
	
	public void setWwn(String w)
	{
		this.wwn = w;
	}

	public String getWwn()
	{
		return this.wwn;
	}
	
	public void setRegistered(int i)
	{
		this.registered = i;
	}

	public int getRegistered()
	{
		return this.registered;
	}
	
	public void setLoggedIn(int i)
	{
		this.loggedIn = i;
	}

	public int getLoggedIn()
	{
		return this.loggedIn;
	}
	
	public void setLinkStatus(String s)
	{
		this.linkStatus = s;
	}

	public String getLinkStatus()
	{
		return this.linkStatus;
	}
	
	public void setPortStatus(String s)
	{
		this.portStatus = s;
	}

	public String getPortStatus()
	{
		return this.portStatus;
	}
	
	public void setSwitchPresent(String p)
	{
		this.switchPresent = p;
	}

	public String getSwitchPresent()
	{
		return this.switchPresent;
	}
	
	public void setSwitchUID(String id)
	{
		this.switchUID = id;
	}

	public String getSwitchUID()
	{
		return this.switchUID;
	}
	
	public void setSourceID(String s)
	{
		this.sourceID = s;
	}

	public String getSourceID()
	{
		return this.sourceID;
	}
	
	public void setAlpa(String a)
	{
		this.alpa = a;
	}

	public String getAlpa()
	{
		return this.alpa;
	}
	
	public void setSpeed(String s)
	{
		this.speed = s;
	}

	public String getSpeed()
	{
		return this.speed;
	}
	
	public void setType(String s)
	{
		this.type = s;
	}

	public String getType()
	{
		return this.type;
	}
	
	public void setFailoverMode(String s)
	{
		this.failoverMode = s;
	}

	public String getFailoverMode()
	{
		return this.failoverMode;
	}
	
	public void setIP(String ip)
	{
		// The literal "Not Available" is ignored, so a previously stored address (or the "Unknown"
		// default) survives it; the argument must be non-null because equals is called on it. The
		// subnet mask and gateway setters below follow the same rule.
		_ip = (ip.equals("Not Available")) ? _ip : ip;
	}
	
	public String getIP()
	{
		return _ip;
	}
	
	public void setSubnetMask(String mask){
		_subnetMask = (mask.equals("Not Available")) ? _subnetMask : mask;
	}
	
	public String getSubnetMask() {
		return _subnetMask; 
	}
	
	public void setGateway(String gateway)
	{
		_gateway = (gateway.equals("Not Available")) ? _gateway : gateway;
	}
	
	public String getGateway() {
		return _gateway;
	}
	
	/**
	 * Unlike the IPv4 setters, any value here overwrites the stored one, including "Not
	 * Available".
	 */
	public void setIPv6(String ipv6) {
		_ipv6 = ipv6;
	}
	
	public String getIPv6() {
		return _ipv6;
	}
	
	public void setIPv6Gateway(String gateway) {
		_ipv6Gateway = gateway;
	}

	public String getIPv6Gateway() {
		return _ipv6Gateway;
	}

	
	//****************** Generate report information *********************////
	
	private boolean addUniqueRegisteredRecord(CapPortRegisteredUniqueRecord aRecord)
	{
		// Linear scan using the record's equals, so the cost of each check grows with the number
		// of registrations already stored.
		int size = uniqueRegisteredRecords.size();
		for(int i = 0; i < size; i++){
			CapPortRegisteredUniqueRecord tempRecord = uniqueRegisteredRecords.get(i);
			if(tempRecord.equals(aRecord)){
				// this record already exists
				return false;
			}
		}
		// Add this new record
		uniqueRegisteredRecords.add(aRecord);
		
		return true;
	}
	
	/**
	 * check whether this registration is unique and remember it if so
	 * @param hbaUid
	 * @param spId
	 * @param portId
	 * @return true - it is a unique registration
	 */
	public boolean checkUnique(String hbaUid, char spId, int portId)
	{
		// The record class is an inner (non-static) class, so it is created against this port.
		// Storing it on success is what makes a repeat call return false. Example:
		// checkUnique("u1", 'A', 0) returns true, the same call again returns false, and
		// checkUnique("u1", 'B', 0) returns true.
		CapPortRegisteredUniqueRecord aRecord = new CapPortRegisteredUniqueRecord(hbaUid, spId, portId);
		return addUniqueRegisteredRecord(aRecord);
	}

	
	
	
	/**
	 * Each call builds a fresh handler tree; the root expects a CapSp as its parent object.
	 */
	public static XmlField getPortsField()
	{
		XmlField portsField = new XmlField("Ports")
		{
			public Object allocate(Object parent)
			{
				// Ports are written into the SP's existing vector rather than a new one, so after
				// parsing they are visible through the SP.
				return ((CapSp) parent).getPorts();
			}
			public void store(Object parent, String value)
			{
			}
		};
		
		XmlField portField = new XmlField("Port")
		{
			public Object allocate(Object parent)
			{
				// Each Port element gets a new object, which its sub-fields then fill through
				// store.
				return new CapPort();
			}
			public void store(Object parent, String value)
			{
			}
			public void endElement(Object parent, Object o)
			{
				Vector<CapPort> ports = (Vector<CapPort>) parent;
				CapPort port = (CapPort) o;
				// Growth is to Id plus 16 rather than Id plus 1, which leaves spare null slots so
				// nearby later Ids fit without another resize. Example: with an empty vector, Id 3
				// grows the size to 19 and the port lands at index 3; a following Id 4 goes
				// straight to set. Positions that are never filled stay null.
				if (port.getId() >= ports.size())
				{
					ports.setSize(port.getId() + 16);
				}
				ports.set(port.getId(), port);
	
			}
		};
		
		portField.addSubField(
				new XmlField("Id")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					// Integer.parseInt throws NumberFormatException on non-numeric text, and
					// nothing in this handler catches it.
					public void store(Object parent, String value)
					{
						((CapPort) parent).SetId(Integer.parseInt(value));
					}
				}
		);
	
		portField.addSubField(
				new XmlField("Wwn")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setWwn(value);
					}
				}
		);
	
		portField.addSubField(
				new XmlField("Registered")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setRegistered(Integer.parseInt(value));
					}
				}
		);
	
		portField.addSubField(
				new XmlField("LoggedIn")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setLoggedIn(Integer.parseInt(value));
					}
				}
		);
	
		portField.addSubField(
				new XmlField("LinkStatus")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setLinkStatus(value);
					}
				}
		);
	
		portField.addSubField(
				new XmlField("PortStatus")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setPortStatus(value);
					}
				}
		);
	
		portField.addSubField(
				new XmlField("SwitchPresent")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setSwitchPresent(value);
					}
				}
		);
	
	
		portField.addSubField(
				new XmlField("SwitchUid")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setSwitchUID(value);
					}
				}
		);
	
		portField.addSubField(
				new XmlField("SourceID")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setSourceID(value);
					}
				}
		);
	
		portField.addSubField(
				new XmlField("Alpa")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setAlpa(value);
					}
				}
		);
	
		portField.addSubField(
				new XmlField("Speed")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setSpeed(value);
					}
				}
		);
	
		portField.addSubField(
				new XmlField("Type")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setType(value);
					}
				}
		);
	
		portField.addSubField(
				new XmlField("Failovermode")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setFailoverMode(value);
					}
				}
		);
	
		// The IP, SubnetMask and Gateway values pass through setters that keep the prior value
		// when the text is "Not Available".
		portField.addSubField(
				new XmlField("IP")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setIP(value);
					}
				}
		);
	
		portField.addSubField(
				new XmlField("SubnetMask")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setSubnetMask(value);
					}
				}
		);
	
		portField.addSubField(
				new XmlField("Gateway")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setGateway(value);
					}
				}
		);
		
		portField.addSubField(
				new XmlField("IPv6")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setIPv6(value);
					}
				}
		);
	
		portField.addSubField(
				new XmlField("IPv6Gateway")
				{
					public Object allocate(Object parent)
					{
						return null;
					}
					public void store(Object parent, String value)
					{
						((CapPort) parent).setIPv6Gateway(value);
					}
				}
		);
		// The Port handler is attached under Ports only after all of its own sub-fields have been
		// added.
		portsField.addSubField(portField);
		
		return portsField;
	}

	/**
	 * Value key used by checkUnique; UID, SP letter and port number together identify one
	 * registration.
	 */
	public class CapPortRegisteredUniqueRecord
	{
		private String hbaUid = "Unknown";
		private char spId = 'X';
		private int portId = -1;
		
		
		public void setHbaUid(String hbaUid)
		{
			this.hbaUid = hbaUid;
		}

		public void setSpId(char spId)
		{
			this.spId = spId;
		}

		public void setPortId(int portId)
		{
			this.portId = portId;
		}

		public String getHbaUid()
		{
			return hbaUid;
		}

		public char getSpId()
		{
			return spId;
		}

		public int getPortId()
		{
			return portId;
		}

		/**
		 * CapPortRegisteredUniqueRecord Constructor
		 */
		public CapPortRegisteredUniqueRecord(String hbaUid, char spId, int portId)
		{
			this.hbaUid = hbaUid;
			this.spId = spId;
			this.portId = portId;
		}
		
		/**
		 * Two records are equal only when the UID text, the port number and the SP letter all
		 * match. The argument's UID must be non-null, since equals is called on it.
		 */
		public boolean equals(Object anObject)
		{
			if(!(anObject instanceof CapPortRegisteredUniqueRecord)){
				return false;
			}
			
			CapPortRegisteredUniqueRecord registeredRecord = (CapPortRegisteredUniqueRecord)anObject;
			
			if(!registeredRecord.getHbaUid().equals(this.getHbaUid())){
				return false;
			}

			if(registeredRecord.getPortId() != this.getPortId()){
				return false;
			}
			
			if(registeredRecord.getSpId() != this.getSpId()){
				return false;
			}
			
			return true;
		}
		
		/**
		 * Writes the UID, SP and port, each followed by "--", for example "u1--A--0--", including
		 * a trailing separator.
		 */
		public String toString(){
			String output = "";
			output += (this.getHbaUid() + "--");
			output += (this.getSpId() + "--");
			output += (this.getPortId() + "--");
			
			return output;
		}

	}
}
