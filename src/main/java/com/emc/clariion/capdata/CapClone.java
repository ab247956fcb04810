/*
 * Holds the twelve text attributes of one clone, each defaulting to "Unknown", and supplies the
 * XML field tree that fills them. Values arrive either through setValue, which maps a numeric
 * index to a setter, or through getCapCloneField. There the Clone field creates a CapClone,
 * appends it to the parent CapCloneGroup and hands it to twelve child fields, each copying one
 * element's text through the matching setter. Values are stored as given with no parsing, so
 * numbers such as the sync percentage stay strings.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;

public class CapClone {
	/**
	 * Every field keeps "Unknown" until set, so a clone whose XML omits an element reports that
	 * text rather than null.
	 */
	private String CloneID = "Unknown";
	private String CloneState = "Unknown";
	private String CloneCondition = "Unknown";
	private String AvailableForIO = "Unknown";
	private String CloneMediaFailure = "Unknown";
	private String IsDirty = "Unknown";
	private String PercentSynced = "Unknown";
	private String RecoveryPolicy = "Unknown";
	private String SyncRate = "Unknown";
	private String CloneLUNs = "Unknown";
	private String UseProtectedRestore = "Unknown";
	private String IsFractured = "Unknown";
	public String getCloneID()
	{
		return CloneID;
	}
	public String getCloneState()
	{
		return CloneState;
	}
	public String getCloneCondition()
	{
		return CloneCondition;
	}
	public String getAvailableForIO()
	{
		return AvailableForIO;
	}
	public String getCloneMediaFailure()
	{
		return CloneMediaFailure;
	}
	public String getIsDirty()
	{
		return IsDirty;
	}
	public String getPercentSynced()
	{
		return PercentSynced;
	}
	public String getRecoveryPolicy()
	{
		return RecoveryPolicy;
	}
	public String getSyncRate()
	{
		return SyncRate;
	}
	public String getCloneLUNs()
	{
		return CloneLUNs;
	}
	public String getUseProtectedRestore()
	{
		return UseProtectedRestore;
	}
	public String getIsFractured()
	{
		return IsFractured;
	}
	
	public void setCloneID(String value)
	{
		CloneID = value;
	}
	public void setCloneState(String value)
	{
		CloneState = value;
	}
	public void setCloneCondition(String value)
	{
		CloneCondition = value;
	}
	public void setAvailableForIO(String value)
	{
		AvailableForIO = value;
	}
	public void setCloneMediaFailure(String value)
	{
		CloneMediaFailure = value;
	}
	public void setIsDirty(String value)
	{
		IsDirty = value;
	}
	public void setPercentSynced(String value)
	{
		PercentSynced = value;
	}
	public void setRecoveryPolicy(String value)
	{
		RecoveryPolicy = value;
	}
	public void setSyncRate(String value)
	{
		SyncRate = value;
	}
	public void setCloneLUNs(String value)
	{
		CloneLUNs = value;
	}
	public void setUseProtectedRestore(String value)
	{
		UseProtectedRestore = value;
	}
	public void setIsFractured(String value)
	{
		IsFractured = value;
	}
	/**
	 * Indices 0 to 11 follow the declaration order of the fields, from CloneID to IsFractured; for
	 * example index 6 sets PercentSynced. Any other index, negatives included, changes nothing and
	 * writes two lines through Logger.report instead of throwing.
	 */
	public void setValue(int which_field,String value)
	{
		switch(which_field)
		{
			case 0:
				setCloneID(value);
				break;
			case 1:
				setCloneState(value);
				break;
			case 2:
				setCloneCondition(value);
				break;
			case 3:
				setAvailableForIO(value);
				break;
			case 4:
				setCloneMediaFailure(value);
				break;
			case 5:
				setIsDirty(value);
				break;
			case 6:
				setPercentSynced(value);
				break;
			case 7:
				setRecoveryPolicy(value);
				break;
			case 8:
				setSyncRate(value);
				break;
			case 9:
				setCloneLUNs(value);
				break;
			case 10:
				setUseProtectedRestore(value);
				break;
			case 11:
				setIsFractured(value);
				break;
			default:
				Logger.report("ErrorInfo:Index=" + which_field);
				Logger.report("DebugInfo:No such function in CapClone");
		}
	}
	
	/**
	 * A new tree is built on every call, so each caller gets its own field objects.
	 */
	public static XmlField getCapCloneField()
	{	
		// Adding the clone inside allocate rather than when its element ends means the group holds
		// it even if none of its child elements are read; clones are appended in the order
		// allocate is called.
		final XmlField capCloneField = new XmlField("Clone")
		{

			@Override
			public Object allocate(Object parent)
			{
				CapClone capClone = new CapClone();
				((CapCloneGroup)parent).addCapClone(capClone);
				return capClone;
			}

			// Text directly inside a Clone element is ignored; only the child fields carry values.
			@Override
			public void store(Object parent, String value)
			{
// Do Nothing
			}
		
		};
		
		// Each child field returns null from allocate and only copies its text; the cast assumes
		// the parent is the CapClone allocated by the Clone field.
		XmlField availableForIOField  = new XmlField("AvailableForIO")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapClone)parent).setAvailableForIO(value);
			}		
		};
		
		XmlField cloneConditionField  = new XmlField("CloneCondition")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapClone)parent).setCloneCondition(value);
			}		
		};
		
		XmlField cloneIDField  = new XmlField("CloneID")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapClone)parent).setCloneID(value);
			}		
		};
		
		XmlField cloneLUNsField  = new XmlField("CloneLUNs")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapClone)parent).setCloneLUNs(value);
			}		
		};
		
		XmlField cloneMediaFailureField  = new XmlField("CloneMediaFailure")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapClone)parent).setCloneMediaFailure(value);
			}		
		};
		
		XmlField cloneStateField  = new XmlField("CloneState")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapClone)parent).setCloneState(value);
			}		
		};
		
		XmlField isDirtyField  = new XmlField("IsDirty")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapClone)parent).setIsDirty(value);
			}		
		};
		
		XmlField isFracturedField  = new XmlField("IsFractured")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapClone)parent).setIsFractured(value);
			}		
		};

		XmlField percentSyncedField  = new XmlField("PercentSynced")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapClone)parent).setPercentSynced(value);
			}		
		};

		XmlField recoveryPolicyField  = new XmlField("RecoveryPolicy")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapClone)parent).setRecoveryPolicy(value);
			}		
		};

		XmlField syncRateField  = new XmlField("SyncRate")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapClone)parent).setSyncRate(value);
			}		
		};

		XmlField useProtectedRestoreField  = new XmlField("UseProtectedRestore")
		{
			@Override
			public Object allocate(Object parent)
			{
				return null;
			}

			@Override
			public void store(Object parent, String value)
			{
				((CapClone)parent).setUseProtectedRestore(value);
			}		
		};

		// Registration is alphabetical by element name and has no tie to the indices setValue
		// uses; each element name matches its setter exactly.
		capCloneField.addSubField(availableForIOField);
		capCloneField.addSubField(cloneConditionField);
		capCloneField.addSubField(cloneIDField);
		capCloneField.addSubField(cloneLUNsField);
		capCloneField.addSubField(cloneMediaFailureField);
		capCloneField.addSubField(cloneStateField);
		capCloneField.addSubField(isDirtyField);
		capCloneField.addSubField(isFracturedField);
		capCloneField.addSubField(percentSyncedField);
		capCloneField.addSubField(recoveryPolicyField);
		capCloneField.addSubField(syncRateField);
		capCloneField.addSubField(useProtectedRestoreField);
		
		return capCloneField;
	}
}
