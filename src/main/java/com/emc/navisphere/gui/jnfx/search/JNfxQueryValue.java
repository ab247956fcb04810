/*
 * Pairs the value sent in a query with the form shown to the user. Only the backend value is
 * written to XML. The display value is transient, so a loaded value starts with an empty display
 * value that JNfxQueryCriteria.getValue later fills. Both setters ignore null and keep the
 * previous value.
 */
package com.emc.navisphere.gui.jnfx.search;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlType() 
@XmlAccessorType(XmlAccessType.FIELD)
public class JNfxQueryValue implements Cloneable {
    
    @XmlElement(name="BackendValue")
    private Object backendValue = "";
    @XmlTransient
    private Object displayValue = "";
    
    public JNfxQueryValue(){
    };
    
    public JNfxQueryValue(Object backendValue) {
        this.backendValue = backendValue;
    }

    /**
     * @param backendValue
     * @param displayValue
     */
    public JNfxQueryValue(Object backendValue, Object displayValue) {
        super();
        this.backendValue = backendValue;
        this.displayValue = displayValue;
    }
    
    public String toString() {
        return getDisplayValue().toString();
    }
    
    /**
     * @return Returns the backendValue.
     */
    public Object getBackendValue() {
        return this.backendValue;
    }
    /**
     * @param backendValue The backendValue to set.
     */
    public void setBackendValue(Object backendValue) {
        if (backendValue != null) {
        	this.backendValue = backendValue;
        }
    }
    /**
     * @return Returns the displayValue.
     */
    public Object getDisplayValue() {
        return this.displayValue;
    }
    /**
     * @param displayValue The displayValue to set.
     */
    public void setDisplayValue(Object displayValue) {
        if (displayValue != null) {
        	this.displayValue = displayValue;            
        }
    }

	/**
	 * Equal only when both the backend value and the display value are equal by their own equals.
	 */
	public boolean equals (Object o) {
		boolean equals = false;
		if (o != null) {
			if (o instanceof JNfxQueryValue) {
				JNfxQueryValue value = (JNfxQueryValue)o;
				if (value.backendValue.equals(this.backendValue) && value.displayValue.equals(this.displayValue)) {
					equals = true;
				}
			}
		}
		return equals;
	}
	
	/**
	 * Shallow copy: the copy refers to the same backend and display objects. The class implements
	 * Cloneable, so super.clone succeeds here.
	 */
	public Object clone() {
		JNfxQueryValue value = null;
		try {
			value = (JNfxQueryValue)super.clone();
		} catch (CloneNotSupportedException e){
	        FxCoreLogManager.getInstance()
			 .getCoreLogger(this.getClass().getName())
			 .log(FxCoreLevel.ERROR, "clone error", e);
		}
		return value;
	}
}
