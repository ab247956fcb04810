/*
 * Holds one zone's name, protocol and member strings, and builds the XML field tree that fills
 * zones while a document is read. The Zone field's allocate creates a zone, appends it to the
 * Vector given as parent and returns it. Name and Protocol store text through setters. ZoneMembers
 * returns the zone's own members Vector, so each ZoneMember text is appended straight into it.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapSwitchZone {
	
	private String name;
	private String protocol;
	private Vector<String>  members; 
	
	/**
	 * members starts as an empty Vector so displayValues and the ZoneMembers field find a list
	 * even when the XML has no members.
	 */
	public CapSwitchZone() {
		this.name = "Unknown";
		this.protocol = "Unknown";
		this.members = new Vector<String>();
	}
	public void setName(String _name) {
		this.name = _name;
	}
	/**
	 * Stores the reference rather than a copy, so the caller and the zone share one Vector
	 * afterwards.
	 */
	public void setMembers(Vector<String> _members) {
		this.members = _members;
	}
	public void setProtocol(String _protocol) {
		this.protocol = _protocol;
	}

	public String getName() {
		return name;
	}

	public Vector<String> getMembers() {
		return members;
	}

	public String getProtocol() {
		return protocol;
	}

	public void displayValues() {
		Logger.report("    Zone:+++++++");
		Logger.report("Name:" + this.name);
		// Each member is logged on its own line after the name; protocol is not logged.
		int count = this.members.size();
		for(int i=0;i< count; i++){
			String member = this.members.get(i);
			Logger.report("   Member:" + member);
		}
	}
	


	public static XmlField getSwitchZoneXmlField() {
		XmlField switchZoneField = new XmlField("Zone") {
			@Override
			public Object allocate(Object parent) {
				// The parent must be a Vector of zones; the new zone is added before any of its
				// children are read.
				Vector list = (Vector<CapSwitchZone>) parent;
				CapSwitchZone switchZone = new CapSwitchZone();
				list.add(switchZone);
				return switchZone;
			}
			@Override
			public void store(Object parent, String data) {
			}
		};

		final XmlField nameField = new XmlField("Name") {
			@Override
			public Object allocate(Object parent) {
				return null;
			}
			@Override
			public void store(Object parent, String data) {
				((CapSwitchZone) parent).setName(data);
			}
		};
		switchZoneField.addSubField(nameField);

		final XmlField protocolField = new XmlField("Protocol") {
			@Override
			public Object allocate(Object parent) {
				return "";
			}
			@Override
			public void store(Object parent, String data) {
				((CapSwitchZone) parent).setProtocol(data);
			}
		};
		switchZoneField.addSubField(protocolField);

		XmlField zoneMemberField = new XmlField("ZoneMembers") {
			@Override
			public Object allocate(Object parent) {
				// Returning the live members Vector lets the ZoneMember sub-field add to this zone
				// directly; with two ZoneMember elements holding a and b, getMembers ends with a
				// and b after any earlier entries.
				return ((CapSwitchZone)parent).getMembers();
			}
			@Override
			public void store(Object parent, String data) {
			}
		};

		final XmlField zoneMemberTypeField = new XmlField("ZoneMember") {
			@Override
			public Object allocate(Object parent) {
				return null;
			}
			@Override
			public void store(Object parent, String data) {
				((Vector<String>)parent).add(data);
			}
		};
		zoneMemberField.addSubField(zoneMemberTypeField);

		switchZoneField.addSubField(zoneMemberField);

		return switchZoneField;

	}


}
