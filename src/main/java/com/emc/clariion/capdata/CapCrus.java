/*
 * Maps a "Crus" XML element, and each "Cru" element inside it, onto CapCrus records that hold
 * state, fan, power, SPS and LCC text. getCrusField builds the outer field. That field gives the
 * parser the Cap's crus collection instead of creating one, and it nests the Cru field from
 * getCruField and the resume field from CapCrusResume. The Cru field's allocate creates a fresh
 * CapCrus, and its leaf sub-fields push element text into the matching setters. Its endElement
 * then appends the finished record to the parent collection. Cast failures are logged through
 * Logger.report rather than thrown, except in the two Crus allocate methods.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.XmlField;

import java.util.Vector;

/**
 * Holds system information for Cap Crus. 
 */
public class CapCrus {
	
	/**
	 * Every field starts as "Unknown", so a record built from a Cru element that lacks some child
	 * elements still returns "Unknown" for those, never null.
	 */
	private String name = "Unknown";
	private String stateA = "Unknown";
	private String stateB = "Unknown";
	private String fanA = "Unknown";
	private String fanB = "Unknown";
	private String fanC = "Unknown";
	private String powerA = "Unknown";
	private String powerB = "Unknown";
	private String spsStateA = "Unknown";
	private String spsStateB = "Unknown";
	private String spsCablingStateA = "Unknown";
	private String spsCablingStateB = "Unknown";
	private String lccStateA = "Unknown";
	private String lccStateB = "Unknown";
	private String lccRevA = "Unknown";
	private String lccRevB = "Unknown";
	private String lccSerialA = "Unknown";
	private String lccSerialB = "Unknown";
	private String enclosureType = "Unknown";
		
	/**
	 * Getters hand back the stored text unchanged; nothing in this class parses or validates these
	 * values.
	 */
	public String getStateA() {
		return stateA;
	}
	public String getFanB() {
		return fanB;
	}
	public String getName() {
		return name;
	}
	public String getStateB() {
		return stateB;
	}
	public String getFanA() {
		return fanA;
	}
	
	public String getFanC() {
		return fanC;
	}
	
	public String getPowerA() {
		return powerA;
	}
	
	public String getPowerB() {
		return powerB;
	}
	
	public String getSpsStateA() {
		return spsStateA;
	}
	
	public String getSpsStateB() {
		return spsStateB;
	}
	
	public String getSpsCablingStateA() {
		return spsCablingStateA;
	}
	
	public String getSpsCablingStateB() {
		return spsCablingStateB;
	}
	
	public String getLccStateA() {
		return lccStateA;
	}
	
	public String getLccStateB() {
		return lccStateB;
	}
	
	public String getLccRevA() {
		return lccRevA;
	}
	
	public String getLccRevB() {
		return lccRevB;
	}
	
	public String getLccSerialA() {
		return lccSerialA;
	}
	
	public String getLccSerialB() {
		return lccSerialB;
	}
	
	public String getEnclosureType() {
		return enclosureType;
	}
	
	/**
	 * Every setter except setEnclosureType passes both the current value and the incoming text to
	 * CapFieldSetter.setField and stores whatever it returns. How a new value combines with
	 * "Unknown" or with an earlier value is decided there, not here.
	 */
	public void setStateA(String stateA) {
		this.stateA = CapFieldSetter.setField(this.stateA, stateA);
	}

	public void setFanB(String fanB) {
		this.fanB = CapFieldSetter.setField(this.fanB, fanB);
	}

	public void setName(String name) {
		this.name = CapFieldSetter.setField(this.name, name);
	}

	public void setStateB(String stateB) {
		this.stateB = CapFieldSetter.setField(this.stateB, stateB);
	}

	public void setFanA(String fanA) {
		this.fanA = CapFieldSetter.setField(this.fanA, fanA);
	}
	
	public void setFanC(String fanC) {
	    this.fanC = CapFieldSetter.setField(this.fanC, fanC);
	    }

	public void setPowerA(String powerA) {
		this.powerA = CapFieldSetter.setField(this.powerA, powerA);
	}
	
	public void setPowerB(String powerB) {
		this.powerB = CapFieldSetter.setField(this.powerB, powerB);
	}
	
	public void setSpsStateA(String spsStateA) {
		this.spsStateA = CapFieldSetter.setField(this.spsStateA, spsStateA);
	}
	
	public void setSpsStateB(String spsStateB) {
		this.spsStateB = CapFieldSetter.setField(this.spsStateB, spsStateB);
	}
	
	public void setSpsCablingStateA(String spsCablingStateA) {
		this.spsCablingStateA = CapFieldSetter.setField(this.spsCablingStateA, spsCablingStateA);
	}
	
	public void setSpsCablingStateB(String spsCablingStateB) {
		this.spsCablingStateB = CapFieldSetter.setField(this.spsCablingStateB, spsCablingStateB);
	}
	
	public void setLccStateA(String lccStateA) {
		this.lccStateA = CapFieldSetter.setField(this.lccStateA, lccStateA);
	}
	
	public void setLccStateB(String lccStateB) {
		this.lccStateB = CapFieldSetter.setField(this.lccStateB, lccStateB);
	}
	
	public void setLccRevA(String lccRevA) {
		this.lccRevA = CapFieldSetter.setField(this.lccRevA, lccRevA);
	}
	
	public void setLccRevB(String lccRevB) {
		this.lccRevB = CapFieldSetter.setField(this.lccRevB, lccRevB);
	}
	
	public void setLccSerialA(String lccSerialA) {
		this.lccSerialA = CapFieldSetter.setField(this.lccSerialA, lccSerialA);
	}
	
	public void setLccSerialB(String lccSerialB) {
		this.lccSerialB = CapFieldSetter.setField(this.lccSerialB, lccSerialB);
	}

	/**
	 * This setter assigns directly without CapFieldSetter, so any incoming value, null included,
	 * replaces the field, and a later EnclosureType element overwrites an earlier one.
	 */
	public void setEnclosureType(String enclosureType) {
		this.enclosureType = enclosureType;
	}

	/**
	 * Builds the parser description of one Cru element: the field creates the record, its nineteen
	 * leaf sub-fields fill it, and endElement files it with the parent. Each call returns a new,
	 * independent XmlField tree.
	 */
	public static XmlField getCruField() {
		XmlField cruField = new XmlField("Cru") {

            @Override
			public Object allocate(Object parent) {
				// A new CapCrus per Cru element keeps values from one element out of the next; the
				// store methods of the sub-fields below expect this object as their parent.
				return new CapCrus();
			}
            
            @Override
            public void store (Object parent, String value) 
            {
            	// This really shouldn't happen since Cru attribute never stores a value, but...
            }

            @Override
			public void endElement(Object parent, Object obj) {
            	// Add the finished Cru object to the parent's list.
                try {
                	// The generic cast is unchecked: at runtime only the fact that parent is a
                	// Vector is verified, not its element type. If parent is not a Vector or obj
                	// is not a CapCrus, the ClassCastException is logged, this record is dropped,
                	// and the method returns normally.
                	@SuppressWarnings("unchecked")
					Vector<CapCrus> crus = (Vector<CapCrus>) parent;
					CapCrus aCru = (CapCrus)obj;
					crus.add(aCru);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		};
		
		// Leaf sub-fields return null from allocate because they carry text only; store casts the
		// enclosing CapCrus and forwards the text to one setter. A parent of another type makes
		// the cast fail, which is logged, and the value is skipped.
		cruField.addSubField(new XmlField("Name") {
			public Object allocate(Object parent) {
				return null;
			}
			public void store (Object parent, String value) {
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setName(value);
				} catch (ClassCastException ex) {
					Logger.report(ex);
				}
			}
		});
		
		// Routed to setEnclosureType, the one setter that bypasses CapFieldSetter.
		cruField.addSubField(new XmlField("EnclosureType") {
            public Object allocate (Object parent)
            {
            	return null;
            }
            public void store (Object parent, String value)  {
                try {
                	CapCrus aCru = (CapCrus)parent;
                	aCru.setEnclosureType(value);
                } catch (ClassCastException ex) {
                	Logger.report(ex);
                }
            }
		});
		
		cruField.addSubField(new XmlField("FanA") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setFanA(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});
		
		cruField.addSubField(new XmlField("FanB") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setFanB(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});
		
		cruField.addSubField(new XmlField("FanC") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setFanC(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});
		
		cruField.addSubField(new XmlField("StateA") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setStateA(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});
		
		cruField.addSubField(new XmlField("StateB") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setStateB(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});
		
		cruField.addSubField(new XmlField("PowerA") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setPowerA(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});
		
		cruField.addSubField(new XmlField("PowerB") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setPowerB(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});
		
		// The element names SpsCablingA and SpsCablingB differ from the setters they feed,
		// setSpsCablingStateA and setSpsCablingStateB, so a rename on either side must keep this
		// pairing.
		cruField.addSubField(new XmlField("SpsCablingA") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setSpsCablingStateA(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});
		
		cruField.addSubField(new XmlField("SpsCablingB") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setSpsCablingStateB(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});
		
		cruField.addSubField(new XmlField("SpsStateA") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setSpsStateA(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});
		
		cruField.addSubField(new XmlField("SpsStateB") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setSpsStateB(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});
		
		cruField.addSubField(new XmlField("LccRevA") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setLccRevA(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});
		
		cruField.addSubField(new XmlField("LccRevB") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setLccRevB(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});
		
		cruField.addSubField(new XmlField("LccSerialA") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setLccSerialA(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});
		
		cruField.addSubField(new XmlField("LccSerialB") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setLccSerialB(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});
		
		cruField.addSubField(new XmlField("LccStateA") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setLccStateA(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});
		
		cruField.addSubField(new XmlField("LccStateB") {
			public Object allocate (Object parent)
			{
				return null;
			}
			public void store (Object parent, String value) {
				
				try {
					CapCrus aCru = (CapCrus)parent;
					aCru.setLccStateB(value);
				} catch (ClassCastException e) {
					Logger.report(e);
				}
			}
		});

		// getCrusField adds this tree as a sub-field of Crus; each call to this method builds a
		// fresh one.
		return cruField;
	}

	/**
	 * Builds the field for the Crus container element. Neither allocate method creates a
	 * collection: both return what cap.getCrus() yields, and the Cru and CrusResume fields are
	 * nested beneath it.
	 */
	public static XmlField getCrusField() {
		
		XmlField crusField = new XmlField("Crus") {
			
            public Object allocate(Object parent) {
            	
            	// The parent must be a Cap; any other object makes this cast throw
            	// ClassCastException, which, unlike in the store handlers, is not caught here.
            	Cap cap = (Cap)parent;
            	
                return cap.getCrus();
            }
            
            public void store (Object parent, String value) 
            {
            	// This really shouldn't happen since Crus attribute never stores a value, but...
            }
            // This overload works from the parent XmlField rather than its object, which lets a
            // Crus element resolve its Cap whether it sits directly under a Cap or under a CapSp.
            @Override
            public Object allocate(XmlField parentXmlField) 
            {
            	// When the parent object is a CapSp, the Cap is taken from
            	// the field one level further up.
        		Object parentObject = parentXmlField.getObject();
        		// For example, if Crus appears inside an element whose object is a CapSp, the
        		// object of the field one level above is used instead and must be the Cap; only
        		// that single level is climbed.
        		if (parentObject instanceof CapSp) {
        			parentObject = parentXmlField.getParentField().getObject();
        		}
        		// If the resolved object is not a Cap, this cast throws ClassCastException, which
        		// is not caught.
        		return ((Cap)parentObject).getCrus();
            }
		};
		
		// Cru records and the resume records from CapCrusResume are both registered as children of
		// the Crus element.
		crusField.addSubField(getCruField());
		crusField.addSubField(CapCrusResume.getCrusResumeField());		
		
		return crusField;
	}
}
