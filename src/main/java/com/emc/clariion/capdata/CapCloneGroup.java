/*
 * Holds the ten text attributes of one clone group together with the clones that belong to it, and
 * supplies the XML field tree that fills both. The CloneGroup field's allocate creates a group and
 * registers it with the parent CapSnapClone. Ten child fields copy element text into the group,
 * and the nested Clone field from CapClone adds each clone to this group's vector. findCapClone
 * then locates a clone by its CloneID within that vector.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;

import java.util.Vector;

public class CapCloneGroup {
	private String Name = "Unknown";
	private String CloneGroupUid = "Unknown";
	private String InSync = "Unknown";
	private String Description = "Unknown";
	private String QuiesceThreshold = "Unknown";
	private String SourceMediaFailure = "Unknown";
	private String IsControllingSP = "Unknown";
	private String SourceLUNSize = "Unknown";
	private String CloneCount = "Unknown";
	private String Sources = "Unknown";
	
	/**
	 * Clones are appended by addCapClone, which the Clone field's allocate calls, so order follows
	 * the order they were added and duplicates are kept.
	 */
	private Vector<CapClone> CapClones = new Vector<CapClone>();
	
	public String getName()
	{
		return Name;
	}
	public String getCloneGroupUid()
	{
		return CloneGroupUid;
	}
	public String getInSync()
	{
		return InSync;
	}
	public String getDescription()
	{
		return Description;
	}
	public String getQuiesceThreshold()
	{
		return QuiesceThreshold;
	}
	public String getSourceMediaFailure()
	{
		return SourceMediaFailure;
	}
	public String getIsControllingSP()
	{
		return IsControllingSP;
	}
	public String getSourceLUNSize()
	{
		return SourceLUNSize;
	}
	public String getCloneCount()
	{
		return CloneCount;
	}
	public String getSources()
	{
		return Sources;
	}
	
	/**
	 * Returns the vector itself, so changes a caller makes alter this group's clone list.
	 */
	public Vector<CapClone> getCapClones()
	{
		return CapClones;
	}
	
	public void setName(String value)
	{
		Name = value;
	}
	public void setCloneGroupUid(String value)
	{
		CloneGroupUid = value;
	}
	public void setInSync(String value)
	{
		InSync = value;
	}
	public void setDescription(String value)
	{
		Description = value;
	}
	public void setQuiesceThreshold(String value)
	{
		QuiesceThreshold = value;
	}
	public void setSourceMediaFailure(String value)
	{
		SourceMediaFailure = value;
	}
	public void setIsControllingSP(String value)
	{
		IsControllingSP = value;
	}
	public void setSourceLUNSize(String value)
	{
		SourceLUNSize = value;
	}
	public void setCloneCount(String value)
	{
		CloneCount = value;
	}
	public void setSources(String value)
	{
		Sources = value;
	}
	public void addCapClone(CapClone c)
	{
		CapClones.add(c);
	}
	/**
	 * Indices 0 to 9 follow the declaration order of the fields, from Name to Sources; for example
	 * index 7 sets SourceLUNSize. Any other index leaves the group unchanged and logs two lines
	 * through Logger.report.
	 */
	public void setValue(int which_field,String value)
	{
		switch(which_field)
		{
			case 0:
				setName(value);
				break;
			case 1:
				setCloneGroupUid(value);
				break;
			case 2:
				setInSync(value);
				break;
			case 3:
				setDescription(value);
				break;
			case 4:
				setQuiesceThreshold(value);
				break;
			case 5:
				setSourceMediaFailure(value);
				break;
			case 6:
				setIsControllingSP(value);
				break;
			case 7:
				setSourceLUNSize(value);
				break;
			case 8:
				setCloneCount(value);
				break;
			case 9:
				setSources(value);
				break;
			default:
				Logger.report("ErrorInfo:Index=" + which_field);
				Logger.report("DebugInfo: No such function in CapCloneGroup");
		}
	}
	
	/**
	 * Linear scan comparing each clone's CloneID with cs by equals, returning the first matching
	 * index or -1; with clones "A", "B", "A", looking up "A" gives 0. A clone never given an ID
	 * still holds "Unknown" and matches that string.
	 */
	public int findCapClone(String cs)
	{
		int cloneSize = CapClones.size();		
		for(int i = 0 ; i < cloneSize ; i++)
		{
			CapClone tempCapClone = CapClones.get(i);
			if(tempCapClone.getCloneID().equals(cs))
			{
				return i;
			}
		}	
		return -1;
	}
	
	public static XmlField getCloneGroupField()
	{
		// Registering the group with the CapSnapClone in allocate, rather than when the element
		// ends, puts it in the parent's list in the order allocate is called.
		final XmlField cloneGroupField = new XmlField("CloneGroup")
		{
		
			@Override
			public Object allocate(Object parent)
			{
				CapCloneGroup c = new CapCloneGroup();
				((CapSnapClone)parent).addCapCloneGroup(c);
				return c;
			}
		
			// Text directly inside a CloneGroup element is ignored.
			@Override
			public void store(Object parent, String value)
			{
// Do Nothing
			}
		};
		
		// Each child field returns null from allocate and copies its text unchanged; the cast
		// assumes the parent is the group created by the CloneGroup field.
		XmlField cloneCount  = new XmlField("CloneCount")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapCloneGroup)parent).setCloneCount(value);
			}		
		};
		
		XmlField cloneGroupUid  = new XmlField("CloneGroupUid")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapCloneGroup)parent).setCloneGroupUid(value);
			}		
		};
		
		XmlField description  = new XmlField("Description")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapCloneGroup)parent).setDescription(value);
			}		
		};
		
		XmlField inSync  = new XmlField("InSync")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapCloneGroup)parent).setInSync(value);
			}		
		};
		XmlField isControllingSP  = new XmlField("IsControllingSP")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapCloneGroup)parent).setIsControllingSP(value);
			}		
		};
		XmlField name  = new XmlField("Name")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapCloneGroup)parent).setName(value);
			}		
		};
		XmlField quiesceThreshold  = new XmlField("QuiesceThreshold")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapCloneGroup)parent).setQuiesceThreshold(value);
			}		
		};
		// The element read here is spelled SourceLUNsSize, which differs from the SourceLUNSize
		// setter it feeds.
		XmlField sourceLUNSize  = new XmlField("SourceLUNsSize")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapCloneGroup)parent).setSourceLUNSize(value);
			}		
		};
		XmlField sourceMediaFailure  = new XmlField("SourceMediaFailure")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapCloneGroup)parent).setSourceMediaFailure(value);
			}		
		};
		XmlField sources  = new XmlField("Sources")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapCloneGroup)parent).setSources(value);
			}		
		};
		// CapClone builds a fresh Clone subtree, so Clone elements nested in a CloneGroup are
		// added to that group's vector.
		XmlField capCloneField=CapClone.getCapCloneField();
		
		cloneGroupField.addSubField(cloneCount);
		cloneGroupField.addSubField(cloneGroupUid);
		cloneGroupField.addSubField(description);
		cloneGroupField.addSubField(inSync);
		cloneGroupField.addSubField(isControllingSP);
		cloneGroupField.addSubField(name);
		cloneGroupField.addSubField(quiesceThreshold);
		cloneGroupField.addSubField(sourceLUNSize);
		cloneGroupField.addSubField(sourceMediaFailure);
		cloneGroupField.addSubField(sources);
		cloneGroupField.addSubField(capCloneField);
		
		return cloneGroupField;
	}
}
