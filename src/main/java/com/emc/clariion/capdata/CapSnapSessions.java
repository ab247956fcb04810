/*
 * Holds one snapshot session read from XML, with its attributes kept as text and its target LUNs
 * as a list of strings. getSnapSessionField describes a SnapSession element whose allocate creates
 * a new CapSnapSessions, appends it to the Vector given as parent and returns it. Each leaf
 * sub-field then copies its element text into that object. TargetLuns is the one leaf that does
 * more than a single assignment: it splits comma-separated text into separate list entries.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapSnapSessions {
	private String name;
	private String time;
	private String simulation;
	private String state;
	private String persistent;
	private String cacheCapacity;
	private String triggerWrites;
	/**
	 * Starts empty rather than "Unknown". The TargetLuns store appends to it, and setTargetLuns
	 * replaces it wholesale.
	 */
	private Vector<String> targetLuns;
	private String sessionUsage;

	/**
	 * String attributes default to "Unknown", so absent elements never leave them null.
	 */
	public CapSnapSessions() {
		name = "Unknown";
		time = "Unknown";
		simulation = "Unknown";
		state = "Unknown";
		persistent = "Unknown";
		cacheCapacity = "Unknown";
		triggerWrites = "Unknown";
		targetLuns = new Vector<String>();
		sessionUsage = "Unknown";
	}

	// Getters and Setters --------------------------------------------------
	public String getName() {
		return name;
	}

	public String getTime() {
		return time;
	}

	public String getSimulation() {
		return simulation;
	}

	public String getState() {
		return state;
	}

	public String getPersistent() {
		return persistent;
	}

	public String getCacheCapacity() {
		return cacheCapacity;
	}

	public String getTriggerWrites() {
		return triggerWrites;
	}

	/**
	 * Returns the live list; the TargetLuns store appends through this getter, so a caller holding
	 * the list sees later additions.
	 */
	public Vector<String> getTargetLuns() {
		return targetLuns;
	}

	public String getSessionUsage() {
		return sessionUsage;
	}

	public void setName(String value) {
		name = value;
	}

	public void setTime(String value) {
		time = value;
	}

	public void setSimulation(String value) {
		simulation = value;
	}

	public void setState(String value) {
		state = value;
	}

	public void setPersistent(String value) {
		persistent = value;
	}

	public void setCacheCapacity(String value) {
		cacheCapacity = value;
	}

	public void setTriggerWrites(String value) {
		triggerWrites = value;
	}

	/**
	 * Replaces the list reference; later TargetLuns parsing appends to whatever vector was set
	 * here.
	 */
	public void setTargetLuns(Vector<String> luns) {
		targetLuns = luns;
	}

	public void setSessionUsage(String value) {
		sessionUsage = value;
	}

	public static XmlField getSnapSessionField() {
		XmlField snapSessionField = new XmlField("SnapSession") {
			public Object allocate(Object parent) {
				// Parent must be a Vector of CapSnapSessions; each SnapSession element adds a new
				// entry in allocation order.
				CapSnapSessions aSnapSession = new CapSnapSessions();
				((Vector<CapSnapSessions>) parent).add(aSnapSession);
				return aSnapSession;
			}

			// Text of the SnapSession element itself is discarded; only its sub-fields carry data.
			public void store(Object parent, String value) {
			}
		};

		snapSessionField.addSubField(new XmlField("CacheCapacity") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapSessions) parent).setCacheCapacity(value);
			}
		});

		snapSessionField.addSubField(new XmlField("Name") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapSessions) parent).setName(value);
			}
		});

		snapSessionField.addSubField(new XmlField("Persistent") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapSessions) parent).setPersistent(value);
			}
		});

		snapSessionField.addSubField(new XmlField("Simulation") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapSessions) parent).setSimulation(value);
			}
		});

		snapSessionField.addSubField(new XmlField("TargetLuns") {
			public Object allocate(Object parent) {
				return null;
			}

			// Appends rather than replaces, so several TargetLuns elements in one session
			// accumulate and duplicates are kept.
			public void store(Object parent, String value) {
				// Comma-separated text becomes one entry per piece, and nothing is trimmed. For
				// example, "5,9" adds "5" and "9", while "5, 9" adds "5" and " 9". "5,9," adds
				// only "5" and "9", because split drops trailing empty strings, but ",5" adds ""
				// and "5".
				if (value.indexOf(",") > -1) {
					String[] values = value.split("\\,");
					for (int i = 0; i < values.length; i++) {
						((CapSnapSessions) parent).getTargetLuns().add(
								values[i]);
					}
				} else if (value != null) {
					((CapSnapSessions) parent).getTargetLuns().add(value);
				}
			}
		});

		snapSessionField.addSubField(new XmlField("Time") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapSessions) parent).setTime(value);
			}
		});

		snapSessionField.addSubField(new XmlField("TriggerWrites") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapSessions) parent).setTriggerWrites(value);
			}
		});

		snapSessionField.addSubField(new XmlField("SessionUsage") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapSessions) parent).setSessionUsage(value);
			}
		});
		
		snapSessionField.addSubField(new XmlField("State") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapSessions) parent).setState(value);
			}
		});
		
		return snapSessionField;
	}
}
