/*
 * Describes a hardware model with model, identifier and description strings. Ordering, equality
 * and hashing all use only the model string, compared through JNfxStringUtils.smartStringCompare,
 * so two instances with the same model but different descriptions are equal.
 */
package com.emc.navisphere.gui.plugins.siw.download.DataManager;

import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;

public class HwModel implements Comparable, Cloneable
{
    String model;
    String identifier;
    String description;
    
    public HwModel(String model, String identifier, String description)
    {
        this.model = model;
        this.identifier = identifier;
        this.description = description;
    }
    
    /**
     * Leaves all three fields null until setValues is called; hashCode needs model to be set.
     */
    public HwModel()
    {
    }
    
    public void setValues(String model, String identifier, String description)
    {
        this.model = model;
        this.identifier = identifier;
        this.description = description;
    }
    
    public String getModel()
    {
        return model;
    }
    
    public String getIdentifier()
    {
        return identifier;
    }
    
    public String getDescription()
    {
        return description;
    }

    public String toString()
    {
        return model;
    }
    
    public int compareTo(Object o)
    {
        // Any object that is not an HwModel compares as -1, so equals returns false for it.
        if (!(o instanceof HwModel)) {
            return -1;
        }
        return JNfxStringUtils.smartStringCompare(model, ((HwModel)o).model);
    }

    public boolean equals(Object o) {
        return (((o != null) && (compareTo(o) == 0)));
    }
    
    public int hashCode() 
    {
        return model.hashCode();
    }
    
    public HwModel clone() throws CloneNotSupportedException
    {
        // Shallow copy that shares the same three String references.
        return (HwModel)super.clone();
    }
}
