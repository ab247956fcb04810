/*
 * Holds one notification about a managed object: its type code, the object and its instance name,
 * the names of changed properties, and an optional associated object with created and destroyed
 * flags. The full constructor stores these values and reads the class hierarchy string of both
 * objects up front. The getters return the stored values, and there are no setters. toString
 * delegates to decodeIndication, which builds a one-line description whose extra fields depend on
 * the type code.
 */
package com.emc.navisphere.commapi.services.indicationManager;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class Indication {
    /**
     * Type codes run from 1 to 8 and no constant uses 0. INDICATION_UNDEFINED (-1) matches the
     * default of _indicationType, so an instance built with the no-argument constructor reports
     * this type.
     */
    public static final int INDICATION_UNDEFINED = -1;
    public static final int INDICATION_CHANGE = 1;
    public static final int INDICATION_ADD = 2;
    public static final int INDICATION_REMOVE = 3;
    public static final int INDICATION_HEARTBEAT = 4;
    public static final int INDICATION_ENTER_RELATIONSHIP = 5;
    public static final int INDICATION_LEAVE_RELATIONSHIP = 6;
    public static final int INDICATION_CREATION = 7;
    public static final int INDICATION_DESTRUCTION = 8;
    private int _indicationType = -1;
    private INaviInstanceName _objectInstanceName = null;
    private INaviObject _object = null;
    private String _classHierarchy = null;
    private String[] _changedProperties = null;
    private String _associatedClassName = null;
    private String _associatedObjectClassHierarchy = null;
    private INaviObject _associatedObject = null;
    private boolean _associatedObjectCreated = false;
    private boolean _associatedObjectDestroyed = false;


    /**
     * Leaves every field at its default: type -1, null references and false flags. toString on
     * such an instance returns only "Indication: Type = INDICATION_UNDEFINED Object = ", because
     * the null instance name throws and decodeIndication catches and logs that exception.
     */
    public Indication() {

    }

    public Indication(INaviInstanceName objectInstanceName,
                      INaviObject object,
                      int indicationType,
                      String[] changedProperties,
                      String associatedClassName,
                      INaviObject associatedObject,
                      boolean associatedObjectCreated,
                      boolean associatedObjectDestroyed) {
        this._objectInstanceName = objectInstanceName;
        this._object = object;
        this._indicationType = indicationType;
        // The array is stored by reference, so getChangedProperties returns this same array and
        // changes made through either reference are seen by both.
        this._changedProperties = changedProperties;
        this._associatedObject = associatedObject;
        this._associatedObjectCreated = associatedObjectCreated;
        this._associatedObjectDestroyed = associatedObjectDestroyed;
        // A non-null class name is copied into a new String; a null name leaves the field null.
        if (null != associatedClassName) {
            this._associatedClassName = new String(associatedClassName);
        }
        // A null object, or any exception from getClassHierarchy, leaves the hierarchy null, so
        // construction never fails on this step.
        try {
            this._classHierarchy = object.getClassHierarchy();
        } catch (Exception e) {
            this._classHierarchy = null;
        }
        // The same guard applies to the associated object, so passing a null associated object
        // yields a null hierarchy and does not stop construction.
        try {
            this._associatedObjectClassHierarchy = this._associatedObject.getClassHierarchy();
        } catch (Exception e) {
            this._associatedObjectClassHierarchy = null;
        }
    }

    public int getIndicationType() {
        return this._indicationType;
    }

    public INaviInstanceName getObjectInstanceName() {
        return this._objectInstanceName;
    }

    public INaviObject getObject() {
        return this._object;
    }

    public String getObjectClassHierarchy() {
        return this._classHierarchy;
    }

    public String getAssociatedObjectClassHierarchy() {
        return this._associatedObjectClassHierarchy;
    }

    public String[] getChangedProperties() {
        return this._changedProperties;
    }

    /**
     * Joins the names with a trailing space after each one, for example {"Name","State"} gives
     * "Name State ". An empty array gives "" and a null array gives null.
     */
    public String getChangedPropertiesAsString() {
        if (null != this._changedProperties) {
            StringBuffer buff = new StringBuffer("");
            for (int x = 0; x < this._changedProperties.length; x++) {
                buff.append(this._changedProperties[x]);
                buff.append(" ");
            }
            return buff.toString();
        }
        return null;
    }

    public String getAssociatedClassName() {
        return this._associatedClassName;
    }

    public INaviObject getAssociatedObject() {
        return this._associatedObject;
    }

    public boolean isAssociatedObjectCreated() {
        return this._associatedObjectCreated;
    }

    public boolean isAssociatedObjectDestroyed() {
        return this._associatedObjectDestroyed;
    }

    public String getIndicationTypeAsString() {
        return getIndicationTypeAsString(this._indicationType);
    }

    /**
     * Maps a code to its constant name. Any code without a constant, such as 0 or 9, falls to the
     * default text "UNKOWN INDICATION".
     */
    public static String getIndicationTypeAsString(int indicationType) {
        switch (indicationType) {
        case INDICATION_UNDEFINED:
            return "INDICATION_UNDEFINED";
        case INDICATION_ADD:
            return "INDICATION_ADD";
        case INDICATION_ENTER_RELATIONSHIP:
            return "INDICATION_ENTER_RELATIONSHIP";
        case INDICATION_LEAVE_RELATIONSHIP:
            return "INDICATION_LEAVE_RELATIONSHIP";
        case INDICATION_CHANGE:
            return "INDICATION_CHANGE";
        case INDICATION_REMOVE:
            return "INDICATION_REMOVE";
        case INDICATION_DESTRUCTION:
            return "INDICATION_DESTRUCTION";
        case INDICATION_CREATION:
            return "INDICATION_CREATION";
        case INDICATION_HEARTBEAT:
            return "INDICATION_HEARTBEAT";
        default:
            return "UNKOWN INDICATION";
        }
    }


    public String toString() {
        return decodeIndication(this);
    }

    /**
     * Appends the type and the object's instance name. CHANGE adds the changed properties. ADD,
     * REMOVE, ENTER_RELATIONSHIP and LEAVE_RELATIONSHIP add the associated class name and the
     * associated object's instance name, and the other types add nothing more. Any exception stops
     * the appending and is logged, and the text built up to that point is still returned.
     */
    public static String decodeIndication(Indication ind) {
        StringBuffer strBuff = new StringBuffer("");
        // The associated object is read once here. For the four association types a null value
        // throws only after its class name has been appended, so the result then ends at "...
        // Object = ".
        INaviObject object = ind.getAssociatedObject();

        try {
            strBuff.append("Indication: Type = ");
            strBuff.append(ind.getIndicationTypeAsString());
            strBuff.append(" Object = ");

            strBuff.append(ind.getObjectInstanceName().toString());
            // These checks are separate ifs, but each compares against a different constant, so at
            // most one of them appends.
            if (Indication.INDICATION_CHANGE == ind.getIndicationType()) {
                strBuff.append(" Changed Properties = ");
                strBuff.append(ind.getChangedPropertiesAsString());
            }

            if (Indication.INDICATION_ADD == ind.getIndicationType()) {
                strBuff.append(" Added Object Classname = ");
                strBuff.append(ind.getAssociatedClassName());
                strBuff.append(" Added Object = ");
                strBuff.append(object.getInstanceName().toString());
            }
            if (Indication.INDICATION_REMOVE == ind.getIndicationType()) {
                strBuff.append(" Removed Object Classname = ");
                strBuff.append(ind.getAssociatedClassName());
                strBuff.append(" Removed Object = ");
                strBuff.append(object.getInstanceName().toString());
            }
            if (Indication.INDICATION_ENTER_RELATIONSHIP ==
                ind.getIndicationType()) {
                strBuff.append(" Object Entering Relationship Classname = ");
                strBuff.append(ind.getAssociatedClassName());
                strBuff.append(" Object Entering Relationship = ");
                strBuff.append(object.getInstanceName().toString());
            }
            if (Indication.INDICATION_LEAVE_RELATIONSHIP ==
                ind.getIndicationType()) {
                strBuff.append(" Object Leaving Relationship Classname = ");
                strBuff.append(ind.getAssociatedClassName());
                strBuff.append(" Object Leaving Relationship = ");
                strBuff.append(object.getInstanceName().toString());
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Could not parse indication: " + e.getMessage(),
                          "Indication");
        }
        return strBuff.toString();
    }


}
