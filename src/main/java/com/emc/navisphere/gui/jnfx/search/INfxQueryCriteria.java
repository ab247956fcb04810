/*
 * Describes one search condition: an object property, an operator and a value, plus a unit and a
 * display flag, with a criteria string. The value can be set from a raw object or a
 * JNfxQueryValue, and criteria are cloneable through this interface.
 */
package com.emc.navisphere.gui.jnfx.search;

import com.emc.navisphere.gui.core.utilities.Format.CoreDecimalFormat;

public interface INfxQueryCriteria extends Cloneable {

    public String getCriteria();

    public void setValue(Object value);

    public void setValue(JNfxQueryValue value);

    public String getId();

    /**
     * @return the object property
     */
    public JNfxObjectProperty getObjParam();

    /**
     * @return the operator
     */
    public JNfxQueryOperator getOperator();

    /**
     * @return the value
     */
    public JNfxQueryValue getValue();
    
    public CoreDecimalFormat.UNIT getUnit();
    
    public boolean isDisplay();
    
    public Object clone() throws CloneNotSupportedException;
}
