/*
 * Holds one zone member's alias and its list of WWN strings, with an XML field tree that fills
 * members while a document is read. The ZoneMember field's allocate creates a member, adds it to
 * the parent Vector and returns it. Alias stores through setAlias. Wwns hands back the member's
 * own wwnVector, so each Wwn text is appended to it in document order.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapSwitchZoneMember {

	private String alias;
	private Vector<String> wwnVector;
	
	public CapSwitchZoneMember() {
		this.alias = "Unknown";
		this.wwnVector = new Vector<String>();
	}
	
	public void setAlias(String _alias) {
		this.alias = _alias;
	}

	/**
	 * Keeps the given reference, so later appends by the Wwn field go into the caller's Vector.
	 */
	public void setWwnVector(Vector<String> _wwnVector) {
		this.wwnVector = _wwnVector;
	}

	public String getAlias() {
		return alias;
	}

	public Vector<String> getWwnVector() {
		return wwnVector;
	}

	public void displayValues() {
		Logger.report("     ZoneMember+++++");
		Logger.report("Alias:" + this.alias);
		// Each WWN is logged indented on its own line under the alias.
		int count = this.wwnVector.size();
		for(int i=0;i< count; i++){
			String wwn = this.wwnVector.get(i);
			Logger.report("   " + wwn);
		}
	}
	
	public static XmlField getSwitchZoneMemberField() {
		XmlField switchzoneMemberField = new XmlField("ZoneMember") {
			@Override
			public Object allocate(Object parent) {
				// The parent must be a Vector; the member is added as soon as its element opens.
				Vector list = (Vector<CapSwitchZoneMember>) parent;
				CapSwitchZoneMember switchZoneMember = new CapSwitchZoneMember();
				list.add(switchZoneMember);
				return switchZoneMember;
			}
			@Override
			public void store(Object parent, String data) {
			}
		};

		final XmlField aliasField = new XmlField("Alias") {
			@Override
			public Object allocate(Object parent) {
				return null;
			}
			@Override
			public void store(Object parent, String data) {
				((CapSwitchZoneMember) parent).setAlias(data);
			}
		};
		switchzoneMemberField.addSubField(aliasField);
	
		XmlField wwnsField = new XmlField("Wwns") {
			@Override
			public Object allocate(Object parent) {
				// Returns the live vector so the Wwn sub-field's adds land on this member; after
				// setWwnVector(null) the add there would throw NullPointerException.
				return ((CapSwitchZoneMember)parent).getWwnVector();
			}
			@Override
			public void store(Object parent, String data) {
			}
		};

		final XmlField wwnField = new XmlField("Wwn") {
			@Override
			public Object allocate(Object parent) {
				return null;
			}
			@Override
			public void store(Object parent, String data) {
				((Vector<String>)parent).add(data);
			}
		};
		wwnsField.addSubField(wwnField);

		switchzoneMemberField.addSubField(wwnsField);
		
		
		
		
		return switchzoneMemberField;

	}




}
