/*
 * Builds the XML field tree that turns a Backend element into CapBackendBus records held in a
 * Vector indexed by bus id. The Backend field's allocate fetches the bus vector from a CapSp
 * parent, and each nested Bus field creates a fresh CapBackendBus. The Id, Speed and MaxSpeed
 * fields parse their text into that bus, and when the Bus element ends the record is placed in the
 * vector at its id. The casts assume this nesting, so each callback's parent must be the object
 * its enclosing field allocated.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapBackendBus {
	public static final String XML_BUSES     = "Backend";
	public static final String XML_BUS       = "Bus";
	public static final String XML_ID        = "Id";
	public static final String XML_SPEED     = "Speed";
	public static final String XML_MAX_SPEED = "MaxSpeed";
	/**
	 * Each value stays -1 until its matching element is parsed, so -1 marks a value no element
	 * supplied.
	 */
	private int id       = -1;
	private int speed    = -1;
	private int maxSpeed = -1;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getMaxSpeed() {
		return maxSpeed;
	}

	public void setMaxSpeed(int maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public static XmlField getBackendBusField()
	{
		XmlField backendBusesField = new XmlField(XML_BUSES)
		{
			public Object allocate( Object parent )
			{
				return ((CapSp)parent).getBackendBuses();
			}

			public void store( Object parent, String value ) { }
		};

		XmlField backendBusField = new XmlField(XML_BUS)
		{
			public Object allocate( Object parent )
			{
				return new CapBackendBus();
			}

			public void store( Object parent, String value ) { }
			
			public void endElement( Object parent, Object o )
			{
				Vector buses = (Vector)parent;
				CapBackendBus bus = (CapBackendBus)o;
				// Grow the bus vector so the bus can be stored at its id
				if (bus.getId() >= buses.size()) {
					// Padding 16 past the id leaves room for later ids; for example id 5 in an
					// empty vector gives size 21, with every slot but 5 null.
					buses.setSize(bus.getId() + 16);
				}

				// A later bus with the same id replaces the earlier one, and a bus with no Id
				// element keeps -1, so set throws ArrayIndexOutOfBoundsException.
				buses.set(bus.getId(), bus);
			}
		};

		XmlField idField = new XmlField(XML_ID)
		{
			@Override
			public Object allocate(Object parent) {
				return null;
			}

			// Integer.parseInt throws NumberFormatException on text that is not a plain decimal
			// integer, including text with surrounding spaces.
			@Override
			public void store(Object parent, String value) {
				((CapBackendBus)parent).setId(Integer.parseInt(value));
			}
		};
		
		backendBusField.addSubField(idField);
		
		XmlField speedField = new XmlField(XML_SPEED)
		{
			@Override
			public Object allocate(Object parent) {
				return null;
			}

			@Override
			public void store(Object parent, String value) {
				((CapBackendBus)parent).setSpeed(Integer.parseInt(value));
			}
		};
		
		backendBusField.addSubField(speedField);
		
		XmlField maxSpeedField = new XmlField(XML_MAX_SPEED)
		{
			@Override
			public Object allocate(Object parent) {
				return null;
			}

			@Override
			public void store(Object parent, String value) {
				((CapBackendBus)parent).setMaxSpeed(Integer.parseInt(value));
			}
		};
		
		backendBusField.addSubField(maxSpeedField);
		
		backendBusesField.addSubField( backendBusField );

		return backendBusesField;
	}
}
