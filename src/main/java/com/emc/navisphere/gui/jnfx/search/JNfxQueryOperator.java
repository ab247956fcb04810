/*
 * Maps an operator symbol to the text used in the query string and to a resource key used to show
 * it. createOperator recognizes =, like, > and <, ignoring case, and sets both values together.
 * setBackendValue routes through createOperator so the two stay paired, and toString looks the key
 * up in the SearchViews resources.
 */
package com.emc.navisphere.gui.jnfx.search;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType() 
@XmlAccessorType(XmlAccessType.FIELD)
public class JNfxQueryOperator  {
	
	@XmlElement(name="BackendValue")
    private String backendValue = "";
    private String displayValue = "";
    private static JNfxResourceManager rscMgr = new JNfxResourceManager("SearchViews");
    
    public JNfxQueryOperator() {
    }
    
    public JNfxQueryOperator(String symbol) {
        this.createOperator(symbol);
    }
    
    /**
     * An unrecognized symbol leaves both values unchanged, so a new operator keeps its empty
     * defaults.
     */
    private void createOperator(String symbol) {
        if (symbol.compareToIgnoreCase("=") == 0) {
            this.backendValue = "=";
            this.displayValue = "EQUALS_OPERATOR";
        } else if (symbol.compareToIgnoreCase("like") == 0) {
            this.backendValue = "like";
            this.displayValue = "LIKE_OPERATOR";
        } else if (symbol.compareToIgnoreCase(">") == 0) {
            this.backendValue = ">";
            this.displayValue = "GREATER_THAN_OPERATOR";
        } else if (symbol.compareToIgnoreCase("<") == 0) {
            this.backendValue = "<";
            this.displayValue = "LESS_THAN_OPERATOR";
        }
    }

    /**
     * @return the backendValue
     */
    public String getBackendValue() {
        return backendValue;
    }

    /**
     * @param backendValue the backendValue to set
     */
    public void setBackendValue(String backendValue) {
        // Null is ignored, and any other value takes effect only if it is one of the four known
        // symbols.
        if (backendValue != null) {
        	this.createOperator(backendValue);
        }
    }

    /**
     * @return the displayValue
     */
    public String getDisplayValue() {
        return displayValue;
    }

    /**
     * @param displayValue the displayValue to set
     */
    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public String toString() {
        return rscMgr.getString(this.getDisplayValue());
    }
    
    /**
     * Two operators match only when both the symbol and the display key match.
     */
    public boolean equals (Object o) {
    	boolean equals = false;
    	if (o != null) {
    		if (o instanceof JNfxQueryOperator) {
    			JNfxQueryOperator operator = (JNfxQueryOperator)o;
    			if (this.getDisplayValue().equals(operator.getDisplayValue()) && 
    				this.getBackendValue().equals(operator.getBackendValue())) {
    				equals = true;
    			}
    		}
    	}
    	return equals;
    }

}
