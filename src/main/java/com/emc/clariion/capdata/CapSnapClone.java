/*
 * Holds the clone-related capability values read for a storage system, each kept as the raw text
 * of its XML element, together with a list of clone groups. getSnapCloneField builds the parsing
 * description for this data. Its SnapClone field's allocate takes the CapSnapClone already owned
 * by the Cap parent, flags it modified and returns it. Twelve leaf sub-fields then copy their
 * element text into the matching setters. Nested clone groups are described by the field
 * CapCloneGroup supplies and can be located afterwards by name with findCapCloneGroup.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapSnapClone {
	/**
	 * Every capability value is stored as text exactly as read; none is converted to a number or
	 * boolean here.
	 */
	private String canCreate;
	private String maxCloneGroupsUsingCPL;
	private String maxClonesPerGroup;
	private String maxLUNsPerSource;
	private String maxCloneMemory;
	private String cpl;
	private String cplSPA;
	private String cplSPB;
	private String minCplSize;
	private String driverVersion;
	private String availableLUNs;
	private String allowProtectedRestore;
	/**
	 * Clone groups in the order they were added; names are not checked for duplicates, so
	 * findCapCloneGroup returns the first match.
	 */
	private Vector<CapCloneGroup> capCloneGroups;
	/**
	 * Becomes true once the SnapClone element is allocated during parsing; only setIsModified
	 * changes it back.
	 */
	private boolean isModified;

	/**
	 * Every string starts as "Unknown", so a value whose element never appears reads as that text
	 * rather than null.
	 */
	public CapSnapClone() {
		canCreate = "Unknown";
		maxCloneGroupsUsingCPL = "Unknown";
		maxClonesPerGroup = "Unknown";
		maxLUNsPerSource = "Unknown";
		maxCloneMemory = "Unknown";
		cpl = "Unknown";
		cplSPA = "Unknown";
		cplSPB = "Unknown";
		minCplSize = "Unknown";
		driverVersion = "Unknown";
		availableLUNs = "Unknown";
		allowProtectedRestore = "Unknown";
		capCloneGroups = new Vector<CapCloneGroup>();
		isModified = false;
	}

	// Getters and Setters
	public String getCanCreate() {
		return canCreate;
	}

	public String getMaxCloneGroupsUsingCPL() {
		return maxCloneGroupsUsingCPL;
	}

	public String getMaxClonesPerGroup() {
		return maxClonesPerGroup;
	}

	public String getMaxLUNsPerSource() {
		return maxLUNsPerSource;
	}

	public String getMaxCloneMemory() {
		return maxCloneMemory;
	}

	public String getCpl() {
		return cpl;
	}

	public String getCplSPA() {
		return cplSPA;
	}

	public String getCplSPB() {
		return cplSPB;
	}

	public String getMinCplSize() {
		return minCplSize;
	}

	public String getDriverVersion() {
		return driverVersion;
	}

	public String getAvailableLUNs() {
		return availableLUNs;
	}

	public String getAllowProtectedRestore() {
		return allowProtectedRestore;
	}

	/**
	 * Returns the live vector, not a copy, so additions or removals by the caller change this
	 * object's groups.
	 */
	public Vector<CapCloneGroup> getCapCloneGroups() {
		return capCloneGroups;
	}

	public boolean getIsModified() {
		return isModified;
	}

	public void setCanCreate(String value) {
		canCreate = value;
	}

	public void setMaxCloneGroupsUsingCPL(String value) {
		maxCloneGroupsUsingCPL = value;
	}

	public void setMaxClonesPerGroup(String value) {
		maxClonesPerGroup = value;
	}

	public void setMaxLUNsPerSource(String value) {
		maxLUNsPerSource = value;
	}

	public void setMaxCloneMemory(String value) {
		maxCloneMemory = value;
	}

	public void setCpl(String value) {
		cpl = value;
	}

	public void setCplSPA(String value) {
		cplSPA = value;
	}

	public void setCplSPB(String value) {
		cplSPB = value;
	}

	public void setMinCplSize(String value) {
		minCplSize = value;
	}

	public void setDriverVersion(String value) {
		driverVersion = value;
	}

	public void setAvailableLUNs(String value) {
		availableLUNs = value;
	}

	public void setAllowProtectedRestore(String value) {
		allowProtectedRestore = value;
	}

	public void addCapCloneGroup(CapCloneGroup group) {
		capCloneGroups.add(group);
	}

	public void setIsModified(boolean modified) {
		isModified = modified;
	}

	/**
	 * Linear scan comparing each group's name with equals. Returns the index of the first match,
	 * or -1 when the list is empty or no name matches; for example, with groups named A, B, B, a
	 * search for B gives 1.
	 */
	public int findCapCloneGroup(String name) {
		int size = capCloneGroups.size();
		CapCloneGroup tempCapCloneGroup;

		for (int i = 0; i < size; i++) {
			tempCapCloneGroup = capCloneGroups.get(i);
			if (tempCapCloneGroup.getName().equals(name))
				return i;
		}
		return -1;
	}

	public static XmlField getSnapCloneField() {
		XmlField snapCloneField = new XmlField("SnapClone") {
			// Reuses the CapSnapClone held by the Cap parent instead of creating one, so the
			// parent must be a Cap. The object returned here is what the leaf store methods below
			// cast to CapSnapClone.
			public Object allocate(Object parent) {
				CapSnapClone snapClone = ((Cap) parent).getCapSnapClone();
				snapClone.setIsModified(true);
				return snapClone;
			}

			// The SnapClone element's own text is ignored; data arrives only through its
			// sub-fields.
			public void store(Object parent, String value) {
			}
		};

		snapCloneField.addSubField(new XmlField("AllowProtectedRestore") {
			// Leaf fields create no child object; they only copy text through store.
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapClone) parent).setAllowProtectedRestore(value);
			}
		});

		snapCloneField.addSubField(new XmlField("AvailableLuns") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapClone) parent).setAvailableLUNs(value);
			}
		});

		snapCloneField.addSubField(new XmlField("CanCreate") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapClone) parent).setCanCreate(value);
			}
		});

		snapCloneField.addSubField(new XmlField("Cpl") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapClone) parent).setCpl(value);
			}
		});

		snapCloneField.addSubField(new XmlField("CplSPA") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapClone) parent).setCplSPA(value);
			}
		});

		snapCloneField.addSubField(new XmlField("CplSPB") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapClone) parent).setCplSPB(value);
			}
		});

		snapCloneField.addSubField(new XmlField("DriverVersion") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapClone) parent).setDriverVersion(value);
			}
		});

		snapCloneField.addSubField(new XmlField("MaxCloneGroupsUsingCPL") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapClone) parent).setMaxCloneGroupsUsingCPL(value);
			}
		});

		snapCloneField.addSubField(new XmlField("MaxCloneMemory") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapClone) parent).setMaxCloneMemory(value);
			}
		});

		snapCloneField.addSubField(new XmlField("MaxClonesPerGroup") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapClone) parent).setMaxClonesPerGroup(value);
			}
		});

		snapCloneField.addSubField(new XmlField("MaxLUNsPerSource") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapClone) parent).setMaxLUNsPerSource(value);
			}
		});

		snapCloneField.addSubField(new XmlField("MinCplSize") {
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapSnapClone) parent).setMinCplSize(value);
			}
		});
		// Nested clone group elements are described by the field CapCloneGroup builds rather than
		// by a leaf defined here.
		snapCloneField.addSubField(CapCloneGroup.getCloneGroupField());

		// Each call builds a fresh field tree with new anonymous sub-field objects.
		return snapCloneField;
	}

}
