/*
 * Records one snapshot entry read from XML: its name, uid, target LUN, state and session name, all
 * kept as text. getSnapLunField describes a CapSnapShot element whose allocate creates a new
 * CapSnapLun, appends it to the Vector passed as parent and returns it, so each CapSnapShot
 * element adds one entry. Five leaf sub-fields copy their element text into the matching setters.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapSnapLun {

	/**
	 * Unlike the other fields, sessionName starts empty rather than "Unknown", so a snapshot
	 * without a SessionName element reads as an empty string.
	 */
	public CapSnapLun() {
		name = "Unknown";
		uid = "Unknown";
		targetLun = "Unknown";
		state = "Unknown";
		sessionName = "";

	}

	private String name;

	private String uid;

	private String targetLun;

	private String state;

	private String sessionName;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String value) {
		uid = value;
	}

	public String getTargeLun() {
		return targetLun;
	}

	public void setTargetLun(String value) {
		targetLun = value;
	}

	public String getState() {
		return state;
	}

	public void setState(String value) {
		state = value;
	}

	public String getSessionName() {
		return sessionName;
	}

	public void setSessionName(String value) {
		sessionName = value;
	}

	public static XmlField getSnapLunField() {
		XmlField snapShotField = new XmlField("CapSnapShot") {
			public Object allocate(Object parent) {
				// The parent must be a Vector of CapSnapLun; entries keep the order in which their
				// elements are allocated.
				CapSnapLun aSnapLun = new CapSnapLun();
				((Vector<CapSnapLun>) parent).add(aSnapLun);
				return aSnapLun;
			}

			// Text of the CapSnapShot element itself is discarded.
			public void store(Object parent, String value) {
			}
		};
		snapShotField.addSubField(new XmlField("Name") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapLun) parent).setName(value);

			}
		});

		snapShotField.addSubField(new XmlField("State") {
			public Object allocate(Object parent) {

				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapLun) parent).setState(value);

			}
		});
		snapShotField.addSubField(new XmlField("TargetLun") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapLun) parent).setTargetLun(value);

			}
		});

		snapShotField.addSubField(new XmlField("Uid") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapLun) parent).setUid(value);

			}
		});

		snapShotField.addSubField(new XmlField("SessionName") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapLun) parent).setSessionName(value);
			}
		});
		return snapShotField;
	}

}
