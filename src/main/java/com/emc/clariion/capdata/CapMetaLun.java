/*
 * Holds one metaLUN's properties, as strings or parsed ints, together with the components that
 * make it up, each of which lists its member LUNs. Values arrive in one of two ways: by numeric
 * position through setValue, or by element name through the XmlField tree that getMetaLunField
 * builds. In that tree the MetaLun field creates an instance and appends it to the parent
 * CapMetaLuns list, and each named child field writes one property. updateLunMap walks the
 * components down to their LUNs so a caller can index every member LUN by number. Unset fields
 * keep their "Unknown" or -1 defaults.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;

import java.util.HashMap;
import java.util.Vector;

public class CapMetaLun {

	/**
	 * String properties start as "Unknown", so a getter returns that text for any property the
	 * input never supplied.
	 */
	private String name = "Unknown";
	private String wwn = "Unknown";
	private String defaultOwner = "Unknown";
	private String autoAssign = "Unknown";
	private String expansionRate = "Unknown";
	private String isExpandable = "Unknown";
	private String currentState = "Unknown";
	private String currentOwner = "Unknown";
	private String totalCapacity = "Unknown";
	private String actualCapacity = "Unknown";
	private String autoTrespass = "Unknown";
	private String isRedundant = "Unknown";
	private String driveType = "Unknown";
	/**
	 * Integer properties start at -1 as the unset marker. Their setters parse text with
	 * Integer.parseInt, so a non-numeric value throws NumberFormatException and leaves the old
	 * value in place.
	 */
	private int number = -1;
	private int percentExpanded = -1;
	private int bindOffset = -1;
	private int sizeMultiplier = -1;
	private String readRequests = "Unknown";
	private String writeRequests = "Unknown";
	private String blocksRead = "Unknown";
	private String blocksWritten = "Unknown";
	/**
	 * Count of components, kept separately from the vector below. It matches the vector only when
	 * setNumComponents or incrementNumComponents is called in step with additions, as the
	 * Components field's endElement does by copying the vector size.
	 */
	private int numComponents = 0;
	/**
	 * Package-visible and returned directly by getComponents, so callers and the XML Components
	 * field all add to this same vector.
	 */
	Vector <CapMetaLunComponent> components = new Vector<CapMetaLunComponent>();
	
	public String getName() {
		return name;
	}
	public void setName(String value) {
		name = value;
	}
	public String getWwn() {
		return wwn;
	}
	public void setWwn(String value) {
		wwn = value;
	}
	public String getDefaultOwner() {
		return defaultOwner;
	}
	public void setDefaultOwner(String value) {
		defaultOwner = value;
	}
	public String getAutoAssign() {
		return autoAssign;
	}
	public void setAutoAssign(String value) {
		autoAssign = value;
	}
	public String getExpansionRate() {
		return expansionRate;
	}
	public void setExpansionRate(String value) {
		expansionRate = value;
	}
	public String getIsExpandable() {
		return isExpandable;
	}
	public void setIsExpandable(String value) {
		isExpandable = value;
	}
	public String getCurrentState() {
		return currentState;
	}
	public void setCurrentState(String value) {
		currentState = value;
	}
	public String getCurrentOwner() {
		return currentOwner;
	}
	public void setCurrentOwner(String value) {
		currentOwner = value;
	}
	public String getTotalCapacity() {
		return totalCapacity;
	}
	public void setTotalCapacity(String value) {
		totalCapacity = value;
	}
	public String getActualCapacity() {
		return actualCapacity;
	}
	public void setActualCapacity(String value) {
		actualCapacity = value;
	}
	public String getAutoTrespass() {
		return autoTrespass;
	}
	public void setAutoTrespass(String value) {
		autoTrespass = value;
	}
	public String getIsRedundant() {
		return isRedundant;
	}
	public void setIsRedundant(String value) {
		isRedundant = value;
	}
	public String getDriveType() {
		return driveType;
	}
	public void setDriveType(String value) {
		driveType = value;
	}
	public int getNumber() {
		return number;
	}
	/**
	 * Parses decimal text, e.g. "12" gives 12, while "abc" or "12 " throws NumberFormatException.
	 */
	public void setNumber(String value) {
		number = Integer.parseInt(value);
	}
	public int getPercentExpanded() {
		return percentExpanded;
	}
	public void setPercentExpanded(String value) {
		percentExpanded = Integer.parseInt(value);
	}
	public int getBindOffset() {
		return bindOffset;
	}
	public void setBindOffset(String value) {
		bindOffset = Integer.parseInt(value);
	}
	public int getSizeMultiplier() {
		return sizeMultiplier;
	}
	public void setSizeMultiplier(String value) {
		sizeMultiplier = Integer.parseInt(value);
	}
	public String getReadRequests() {
		return readRequests;
	}
	public void setReadRequests(String value) {
		readRequests = value;
	}
	public String getWriteRequests() {
		return writeRequests;
	}
	public void setWriteRequests(String value) {
		writeRequests = value;
	}
	public String getBlocksRead() {
		return blocksRead;
	}
	public void setBlocksRead(String value) {
		blocksRead = value;
	}
	public String getBlocksWritten() {
		return blocksWritten;
	}
	public void setBlocksWritten(String value) {
		blocksWritten = value;
	}
	public int getNumComponents() {
		return numComponents;
	}
	public void setNumComponents(int count) {
		numComponents = count;
	}
	/**
	 * Returns the live vector, not a copy, so additions through it change this metaLUN.
	 */
	public Vector <CapMetaLunComponent> getComponents() {
		return components;
	}
	public void addComponent(CapMetaLunComponent component) {
		components.add(component);
	}
	/**
	 * Adds one to the count without touching the component vector; pair it with addComponent to
	 * keep the two equal.
	 */
	public void incrementNumComponents() {
		numComponents++;
	}
	/**
	 * Passes ml to every component, which passes it and itself to each member LUN. Each LUN stores
	 * itself under its own number, so afterwards lunMap maps every member LUN number to its
	 * CapMetalunLun, and a number seen twice keeps the later LUN. CapMetaLuns passes the metaLUN
	 * itself as ml.
	 */
	public void updateLunMap(HashMap<Integer, CapMetalunLun> lunMap, CapMetaLun ml) {
		for (int i = 0; i < components.size(); i++) {
			CapMetaLunComponent comp = components.get(i);
			comp.updateLunMap(lunMap, ml);
		}
	}
	/**
	 * Sets one property by its position in the metaLUN data row: 0 to 16 are identity, state and
	 * capacity fields, 17 to 38 are accepted and dropped, 39 to 42 are the request and block
	 * counters, and anything else is logged. For example, setValue(10, "35") stores
	 * percentExpanded = 35, setValue(20, "x") changes nothing, and setValue(43, "x") reports
	 * "Unmatched index in metaLUN info". Positions 0, 6, 10 and 16 go through Integer.parseInt and
	 * can throw.
	 */
	public void setValue(int index, String value) {
		// A negative index gets its own log message instead of reaching the switch's default.
		if (index >= 0) {
			switch(index) {
			case 0:
				setNumber(value);
				break;
			case 1:
				setName(value);
				break;
			case 2:
				setWwn(value);
				break;
			case 3:
				setDefaultOwner(value);
				break;
			case 4:
				setAutoAssign(value);
				break;
			case 5:
				setExpansionRate(value);
				break;
			case 6:
				setBindOffset(value);
				break;
			case 7:
				setIsExpandable(value);
				break;
			case 8:
				setCurrentState(value);
				break;
			case 9:
				setCurrentOwner(value);
				break;
			case 10:
				setPercentExpanded(value);
				break;
			case 11:
				setTotalCapacity(value);
				break;
			case 12:
				setActualCapacity(value);
				break;
			case 13:
				setAutoTrespass(value);
				break;
			case 14:
				setIsRedundant(value);
				break;
			case 15:
				setDriveType(value);
				break;
			case 16:
				setSizeMultiplier(value);
				break;
			// known indices whose values are not kept
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
				break;
			// The counters resume at 39 after the ignored block, so these case numbers must stay
			// in step with the row layout.
			case 39:
				setReadRequests(value);
				break;
			case 40:
				setWriteRequests(value);
				break;
			case 41:
				setBlocksRead(value);
				break;
			case 42:
				setBlocksWritten(value);
				break;
			default:
				Logger.report("Unmatched index in metaLUN info");
				break;
			}
		}
		else {
			Logger.report("Trying to assign unmatched index in CapMetaLun");
		}
	}
	/**
	 * Builds the parser description for one MetaLun element. Each child element name maps to the
	 * setter of the same property, and a nested Components element holds MetalunLun entries. Each
	 * call returns a fresh tree of field objects.
	 */
	public static XmlField getMetaLunField() {
		XmlField metaLunField = new XmlField("MetaLun") {

			// Creates the metaLUN and appends it to the parent's list at once, so it is kept even
			// if no child elements follow. The parent must be a CapMetaLuns, or the cast throws
			// ClassCastException.
			public Object allocate(Object parent) {
				CapMetaLun ml = new CapMetaLun();
				((CapMetaLuns) parent).getMetaLuns().add(ml);
				return ml;
			}

			// The MetaLun element carries no text of its own; its data comes from the child
			// fields.
			public void store(Object parent, String value) {
				// nothing to do
			}

		};
		metaLunField.addSubField(new XmlField("Name") {

			// Leaf fields return null because they create no object. Their text goes straight into
			// the enclosing CapMetaLun, which store casts the parent to.
			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setName(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("Wwn") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setWwn(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("DefaultOwner") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setDefaultOwner(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("AutoAssign") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setAutoAssign(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("ExpansionRate") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setExpansionRate(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("IsExpandable") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setIsExpandable(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("CurrentState") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setCurrentState(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("CurrentOwner") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setCurrentOwner(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("ActualCapacity") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setActualCapacity(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("TotalCapacity") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setTotalCapacity(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("AutoTrespass") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setAutoTrespass(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("IsRedundant") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setIsRedundant(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("DriveType") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setDriveType(value);
			}

		});
		
		
		// Number, PercentExpanded, BindOffset and SizeMultiplier parse their text, so a
		// non-numeric element value throws from store.
		metaLunField.addSubField(new XmlField("Number") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setNumber(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("PercentExpanded") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setPercentExpanded(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("BindOffset") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setBindOffset(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("SizeMultiplier") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setSizeMultiplier(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("ReadRequests") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setReadRequests(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("WriteRequests") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setWriteRequests(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("BlocksRead") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setBlocksRead(value);
			}

		});
		
		metaLunField.addSubField(new XmlField("BlocksWritten") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLun) parent).setBlocksWritten(value);
			}

		});
		
		// Each Components element creates a new CapMetaLunComponent, appends it to the metaLUN's
		// vector and returns it as the parent for the MetalunLun entries inside it.
		XmlField componentsField = new XmlField("Components") {
			public Object allocate(Object parent) {
				CapMetaLunComponent comp = new CapMetaLunComponent();
				((CapMetaLun) parent).getComponents().add(comp);
				return comp;
			}
			@Override
			public void store(Object parent, String value) {
				// Nothing to do, right now this is a container
			}
			// Copies the vector size into numComponents, so once a metaLUN's second Components
			// element ends the count is 2.
			@Override
			public void endElement(Object parent, Object element) {
				CapMetaLun metalun = (CapMetaLun) parent;
				metalun.setNumComponents(metalun.getComponents().size());
			}
		};
		
		// MetalunLun entries hang under Components, so their allocate receives the
		// CapMetaLunComponent and adds the LUN to it.
		componentsField.addSubField(CapMetalunLun.getXmlField());
		metaLunField.addSubField(componentsField);
		
		return metaLunField;
	}
}
