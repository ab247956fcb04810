/*
 * Holds one from target of a query as a target key plus a display flag, mapped field by field to
 * the XML elements TargetKey and Display. The key is resolved to a target object through the
 * search manager singleton on each call. Equality and cloning use the values of both fields.
 */
package com.emc.navisphere.gui.jnfx.search;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class is a helper class for JNfxSearchManager 
 * whose sole purpose is XML persistence 
 *
 */

@XmlType()
@XmlAccessorType(XmlAccessType.FIELD)
public class JNfxFromWrapper implements Cloneable {
	
    @XmlElement(name = "TargetKey")
    private String _targetKey = "";
	@XmlElement(name = "Display") 
	private boolean _display = false;

    public JNfxFromWrapper() {
    }

    /**
     * Assigns before checking, but throws IllegalArgumentException on a null key, so a wrapper
     * built here always has one.
     */
    public JNfxFromWrapper(String targetKey, boolean display) {
        _targetKey = targetKey;
        _display = display;
        
        if (_targetKey == null) {
            throw new IllegalArgumentException("NULL Target Key");
        }
    }
    
    public String getTargetKey() {
        return _targetKey;
    }
    
    public void setTargetKey(String targetKey) {
        _targetKey = targetKey;
    }    
    
    /**
     * Looks the key up again on every call; no target object is kept in this wrapper.
     */
    public JNfxTargetObject getTargetObj() {
    	return JNfxSearchManager.getInstance().getTargetObject(_targetKey);
    }
    
    
    /**
     * @return the display
     */
    public boolean isDisplay() {
        return _display;
    }

    public boolean getDisplay() {
    	return isDisplay();
    }
    
    /**
     * @param display
     *            the display to set
     */
    public void setDisplay(boolean display) {
        _display = display;
    }

    /**
     * Equal only when both key and display flag match, so the same key with different flags counts
     * as two distinct wrappers.
     */
    public boolean equals(Object other) {
        boolean bEquals = false;
        JNfxFromWrapper o;
        if (other == null || !(other instanceof JNfxFromWrapper)) {
            return false;
        } else {
            try {
                o = (JNfxFromWrapper) other;
                bEquals = (o._targetKey.equals(_targetKey) && o._display == _display);
            } catch (ClassCastException ce) {
            }
        }
        return bEquals;
    }
    
    /**
     * A shallow copy suffices because both fields are an immutable String and a primitive.
     */
    public Object clone() {
    	JNfxFromWrapper clonedOne = null;
        try {
            clonedOne = (JNfxFromWrapper) super.clone();
        } catch (CloneNotSupportedException e) {
        	FxCoreLogManager.getInstance().getCoreLogger(getClass().getName())
        		.log(FxCoreLevel.ERROR, "clone error", e);
        }
        
        return clonedOne;
    }
}
