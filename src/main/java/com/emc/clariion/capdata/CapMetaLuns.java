/*
 * Holds array-wide metaLUN limits and counts plus the list of metaLUNs. These are filled either by
 * position through setValue or by the MetaLuns XML field, whose child fields write each property
 * and whose MetaLun sub-field appends each CapMetaLun to the list. isLunInMetalun reports whether
 * a LUN number belongs to any metaLUN, using a number-to-LUN map built from the list on first use.
 * An isModified flag records that summary values have been set.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;

import java.util.HashMap;
import java.util.Vector;

public class CapMetaLuns {
	
	private String isExpandable = "Unknown";
	/**
	 * Integer values stay at -1 until set. Their setters parse text and throw
	 * NumberFormatException on non-numeric input.
	 */
	private int numMetaLuns = -1;
	private int maxNumMetaLuns = -1;
	private String participatingLuns = "Unknown";
	private String availableLuns = "Unknown";
	private int maxCompPerML = -1;
	private int maxLunPerComp = -1;
	private boolean isModified = false;
	
	private Vector <CapMetaLun> metaLuns = new Vector<CapMetaLun>();
	/**
	 * Stays null until the first isLunInMetalun call builds it from metaLuns.
	 */
	private HashMap<Integer,CapMetalunLun> lunMap;
	
	public String getIsExpandable() {
		return isExpandable;
	}

	public void setIsExpandable(String isExpandable) {
		this.isExpandable = isExpandable;
	}

	public int getNumMetaLuns() {
		return numMetaLuns;
	}

	public void setNumMetaLuns(String numMetaLuns) {
		this.numMetaLuns = Integer.parseInt(numMetaLuns);
	}

	public int getMaxNumMetaLuns() {
		return maxNumMetaLuns;
	}

	public void setMaxNumMetaLuns(String maxNumMetaLuns) {
		this.maxNumMetaLuns = Integer.parseInt(maxNumMetaLuns);
	}

	public String getParticipatingLuns() {
		return participatingLuns;
	}

	public void setParticipatingLuns(String value) {
		participatingLuns = value;
	}

	public String getAvailableLuns() {
		return availableLuns;
	}

	public void setAvailableLuns(String availableLuns) {
		this.availableLuns = availableLuns;
	}
	
	public int getMaxCompPerML() {
		return maxCompPerML;
	}

	public void setMaxCompPerML(String maxCompPerML) {
		this.maxCompPerML = Integer.parseInt(maxCompPerML);
	}

	public int getMaxLunPerComp() {
		return maxLunPerComp;
	}

	public void setMaxLunPerComp(String maxLunPerComp) {
		this.maxLunPerComp = Integer.parseInt(maxLunPerComp);
	}

	/**
	 * Returns the live vector, which the MetaLun XML field appends to directly.
	 */
	public Vector <CapMetaLun> getMetaLuns() {
		return metaLuns;
	}

	public void addMetaLuns(CapMetaLun ml) {
		metaLuns.add(ml);
	}

	public boolean getIsModified() {
		return isModified;
	}
	
	public void setIsModified(boolean modified) {
		isModified = modified;
	}

	/**
	 * Example: if one metaLUN's components hold LUNs numbered 3 and 7, isLunInMetalun(7) is true
	 * and isLunInMetalun(5) is false. The map reflects metaLuns and their LUNs as they stood at
	 * the first call, so later additions are not seen.
	 */
	public boolean isLunInMetalun(int lunIndex) {
		// build the lunmap on the first call only
		if(lunMap == null) {
			lunMap = new HashMap<Integer,CapMetalunLun>();
			
			for (int i = 0; i < metaLuns.size(); i++) {
				CapMetaLun ml = metaLuns.get(i);
				ml.updateLunMap(lunMap, ml);
			}
		}
		// Boxes the index so the lookup matches the Integer keys stored by
		// CapMetalunLun.updateLunMap.
		return (lunMap.containsKey(new Integer(lunIndex)));
	}
	/**
	 * Sets one summary value by position 0 to 6; other non-negative positions are only logged.
	 * Example: setValue(1, "4") marks the object modified and stores numMetaLuns = 4, while
	 * setValue(9, "4") logs and leaves the flag as it was.
	 */
	public void setValue(int index, String value) {
		if (index >= 0) {
			// The flag is raised before the switch runs, so it stays true even if the setter then
			// throws on bad numeric text.
			if (index < 7 && isModified == false) {
				isModified = true;
			}
			switch (index) {
			case 0:
				setIsExpandable(value);
				break;
			case 1:
				setNumMetaLuns(value);
				break;
			case 2:
				setMaxNumMetaLuns(value);
				break;
			case 3:
				setParticipatingLuns(value);
				break;
			case 4:
				setAvailableLuns(value);
				break;
			case 5:
				setMaxCompPerML(value);
				break;
			case 6:
				setMaxLunPerComp(value);
				break;
			default:
				Logger.report("No such index exists in metaLUNs");
				break;
			}
		}
		else {
			Logger.report("Trying to set Unmatched value in metaLUNs");
		}
	}
	/**
	 * Builds the parser description for the MetaLuns element: seven leaf fields for the summary
	 * values, plus the nested MetaLun field for each metaLUN.
	 */
	public static XmlField getMetaLunsField() {
		XmlField metaLunsField = new XmlField("MetaLuns") {

			// Objects built from XML start with isModified true, since the setters called through
			// store do not touch the flag.
			public Object allocate(Object parent) {
				CapMetaLuns metaLuns = new CapMetaLuns();
				metaLuns.setIsModified(true);
				return metaLuns;
			}

			public void store(Object parent, String value) {
				// nothing to do
			}
			// Hands the finished object to the enclosing parent through setMetaLun. The parent
			// must be a Cap, or the cast throws.
			@Override
			public void endElement(Object parent, Object element) {
				((Cap) parent).setMetaLun((CapMetaLuns) element);
			}
		};
		
		metaLunsField.addSubField(new XmlField("IsExpandable") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLuns) parent).setIsExpandable(value);
			}

		});
		metaLunsField.addSubField(new XmlField("NumMetaLuns") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLuns) parent).setNumMetaLuns(value);
			}

		});
		metaLunsField.addSubField(new XmlField("MaxNumMetaLuns") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLuns) parent).setMaxNumMetaLuns(value);
			}

		});
		metaLunsField.addSubField(new XmlField("ParticipatingLuns") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLuns) parent).setParticipatingLuns(value);
			}

		});
		metaLunsField.addSubField(new XmlField("AvailableLuns") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLuns) parent).setAvailableLuns(value);
			}

		});
		metaLunsField.addSubField(new XmlField("MaxCompPerML") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLuns) parent).setMaxCompPerML(value);
			}

		});
		metaLunsField.addSubField(new XmlField("MaxLunPerComp") {

			public Object allocate(Object parent) {
				return null;
			}

			public void store(Object parent, String value) {
				((CapMetaLuns) parent).setMaxLunPerComp(value);
			}

		});
		
		// add the sub field for the metaluns
		metaLunsField.addSubField(CapMetaLun.getMetaLunField());
		return metaLunsField;
	}

	
}
