package com.emc.navisphere.commapi.services.indicationManager;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * One received indication about an object; which of the associated and changed fields are filled
 * depends on the indication type.
 */
public class Indication {

	public static final int INDICATION_UNDEFINED = -1;
    public static final int INDICATION_CHANGE = 1;
	public static final int INDICATION_ADD = 2;
	public static final int INDICATION_REMOVE = 3;
	public static final int INDICATION_HEARTBEAT = 4;
	public static final int INDICATION_ENTER_RELATIONSHIP = 5;
	public static final int INDICATION_LEAVE_RELATIONSHIP = 6;
	public static final int INDICATION_CREATION = 7;
	public static final int INDICATION_DESTRUCTION = 8;

	/**
	 * Stays undefined when the no-argument constructor is used, since nothing else sets it.
	 */
	private int indicationType = INDICATION_UNDEFINED;
	private INaviInstanceName objectInstanceName = null;
	private INaviObject object = null;
	private String objectClassHierarchy = null;

	// For change indications
	private String[] changedProperties = null;
    // For add/remove indications
    private String associatedClassName = null;
	// Class hierarchy of the associated object, in string format
	private String associatedObjectClassHierarchy = null;
	private INaviObject associatedObject = null;
	private boolean associatedObjectCreated = false;
	private boolean associatedObjectDestroyed = false;

    public Indication() {
	}

	/**
	 * Include an indication that was received.
	 * 
	 * @param objectInstanceName
	 *            The object instance name this indication applies to.
     * @param indicationType
	 *            The type of indication (see Indication.INDICATION_*)
     * @param changedProperties
	 *            The changed properties (for change indications only)
     * @param associatedClassName
	 *            The associated class name (for add/remove indications only)
	 * @param associatedObject
	 *            The object added or removed (for add/remove indications only).
     */
    public Indication(INaviInstanceName objectInstanceName, 
    		          INaviObject object,
					  int indicationType,
					  String[] changedProperties, 
					  String associatedClassName,
					  INaviObject associatedObject,
					  boolean associatedObjectCreated,
					  boolean associatedObjectDestroyed) {
		this.objectInstanceName = objectInstanceName;
		this.object = object;
		this.indicationType = indicationType;
	    // The array reference is kept as passed, so later changes to it by the caller show through
	    // getChangedProperties.
	    this.changedProperties = changedProperties;
		this.associatedObject = associatedObject;
		this.associatedObjectCreated = associatedObjectCreated;
		this.associatedObjectDestroyed = associatedObjectDestroyed;
		
		// A null class name is left null; only a non-null name is copied.
		if (associatedClassName != null) {
			this.associatedClassName = new String(associatedClassName);
		}

		// Any exception from getClassHierarchy, including a null object, leaves the hierarchy null
		// instead of failing the constructor.
		try {
			objectClassHierarchy = object.getClassHierarchy();
		}
		catch (Exception e) {
			objectClassHierarchy = null;
		}

		// Same rule for the associated object, which is often null for change indications, so a
		// null hierarchy here is normal.
		try {
			associatedObjectClassHierarchy = associatedObject.getClassHierarchy();
		}
		catch (Exception e) {
			associatedObjectClassHierarchy = null;
		}
    }
    
	/**
	 * @return Returns the indication type.
	 */
	public int getIndicationType() {
		return this.indicationType;
	}

	/**
	 * @return Returns the objectInstanceName.
	 */
	public INaviInstanceName getObjectInstanceName() {
		return objectInstanceName;
	}

	/**
	 * @return Returns the object.
	 */
	public INaviObject getObject() {
		return object;
	}

	/**
	 * @return Returns the class hierarchy of the changed object.
	 */
	public String getObjectClassHierarchy() {
		return objectClassHierarchy;
	}

	/**
	 * @return Returns the class hierarchy of the added/removed object.
	 */
	public String getAssociatedObjectClassHierarchy() {
		return associatedObjectClassHierarchy;
	}

	/**
	 * @return Returns the changedProperties.
	 */
	public String[] getChangedProperties() {
		// Returns the stored array itself, not a copy, so callers can alter this indication
		// through it.
		return changedProperties;
	}
	
	/**
	 * @return Returns the changedProperties as a blank delimited string.
	 */
	public String getChangedPropertiesAsString() {
		// Each property is followed by one blank, so {"a", "b"} gives "a b " with a trailing
		// blank; an empty array gives "" and a null array gives null.
		if (changedProperties != null) {
			StringBuffer stringBuf = new StringBuffer("");
			for (int i = 0; i < changedProperties.length; i++) {
				stringBuf.append(changedProperties[i]);
				stringBuf.append(" ");
			}
			return stringBuf.toString();
		}
		else {
			return null;
		}
			
	}

	/**
	 * @return Returns the associated class name (add/remove indications only).
	 */
	public String getAssociatedClassName() {
		return associatedClassName;
	}

	/**
	 * @return Returns the added object (add/remove indications only).
	 */
	public INaviObject getAssociatedObject() {
		return associatedObject;
	}
	
	/**
	 * @return Returns true if the added/removed object was also created (add indications only)
	 */
	public boolean isAssociatedObjectCreated() {
		return associatedObjectCreated;
	}
	
	/**
	 * @return Returns true if the added/removed object was also destroyed (remove indications only)
	 */
	public boolean isAssociatedObjectDestroyed() {
		return associatedObjectDestroyed;
	}
	
	/**
	 * @return The indication type as a string
	 */
	public String getIndicationTypeAsString() {
		return getIndicationTypeAsString(indicationType);
	}
	
	/**
	 * @return The indication type as a string
	 */
	static public String getIndicationTypeAsString(int iType) {
		// Any value without a case here falls to the default text rather than throwing.
		switch (iType) {
		    case INDICATION_UNDEFINED:
		        return "INDICATION_UNDEFINED";
            case INDICATION_CHANGE:
				return "INDICATION_CHANGE";
			case INDICATION_CREATION:
				return "INDICATION_CREATION";
			case INDICATION_DESTRUCTION:
				return "INDICATION_DESTRUCTION";
			case INDICATION_ADD:
				return "INDICATION_ADD";
			case INDICATION_REMOVE:
				return "INDICATION_REMOVE";
			case INDICATION_HEARTBEAT:
				return "INDICATION_HEARTBEAT";
			case INDICATION_ENTER_RELATIONSHIP:
			    return "INDICATION_ENTER_RELATIONSHIP";
			case INDICATION_LEAVE_RELATIONSHIP:
			    return "INDICATION_LEAVE_RELATIONSHIP";
			default:
				return "UNKOWN INDICATION";
		}
	}		

	/**
	 * Delegates to decodeIndication, so printing an indication never throws from inside the try
	 * block there.
	 */
	@Override
	public String toString() {
		return decodeIndication(this);
	}

	/**
	 * Builds text step by step inside the try, so if a later part throws (for example a null
	 * instance name, or an add, remove or relationship indication with no associated object) the
	 * error is logged and the text built so far is still returned.
	 */
	public static String decodeIndication(Indication indication) {
		StringBuffer sbuf = new StringBuffer(""); 
		INaviObject associatedObj = indication.getAssociatedObject();
		try {
			sbuf.append("Indication: Type = ");
			sbuf.append(indication.getIndicationTypeAsString());
			sbuf.append(" Object = ");
			sbuf.append(indication.getObjectInstanceName().toString());

			// The type is a single value, so at most one of these blocks adds detail; other types
			// print only type and object.
			if (Indication.INDICATION_CHANGE == indication.getIndicationType()) {
			    sbuf.append(" Changed Properties = ");
                sbuf.append(indication.getChangedPropertiesAsString());
			}
            if (Indication.INDICATION_ADD == indication.getIndicationType()) {
                sbuf.append(" Added Object Classname = ");
                sbuf.append(indication.getAssociatedClassName());
				sbuf.append(" Added Object = ");
                sbuf.append(associatedObj.getInstanceName().toString());
			}
            if (Indication.INDICATION_REMOVE == indication.getIndicationType()) {
                sbuf.append(" Removed Object Classname = ");
                sbuf.append(indication.getAssociatedClassName());
				sbuf.append(" Removed Object = ");
                sbuf.append(associatedObj.getInstanceName().toString());
			}
            if (Indication.INDICATION_ENTER_RELATIONSHIP == indication.getIndicationType()) {
                sbuf.append(" Object Entering Relationship Classname = ");
                sbuf.append(indication.getAssociatedClassName());
				sbuf.append(" Object Entering Relationship = ");
                sbuf.append(associatedObj.getInstanceName().toString());
			}
            if (Indication.INDICATION_LEAVE_RELATIONSHIP == indication.getIndicationType()) {
                sbuf.append(" Object Leaving Relationship Classname = ");
                sbuf.append(indication.getAssociatedClassName());
				sbuf.append(" Object Leaving Relationship = ");
                sbuf.append(associatedObj.getInstanceName().toString());
			}

		} catch (Exception e) {
			JNfxLog.ERROR("Could not parse indication: " + e.getMessage(), "Indication");
		}
		return sbuf.toString();
	}
	
}
