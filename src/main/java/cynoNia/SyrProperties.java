/*
 * Keeps an ordered list of SyrField name/value pairs that commands read and write by name. Lookups
 * scan the list and take the first field whose name matches exactly; setProperty updates that
 * field or appends a new visible one. Turning expandEnabled off makes add throw, so a set filled
 * by a factory can afterwards only change values already in it.
 */
package cynoNia;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class SyrProperties extends ArrayList {
    
    private boolean expandEnabled = true;
    
    /**
     * constructor.
     */
    public SyrProperties() {
    }
    
    /**
     * set the value.
     */
    public void setExpandEnabled(boolean b) {
        
        expandEnabled = b;
    }
    
    /**
     * getExpandEnabled.
     */
    public boolean getExpandEnabled() {
        
        return expandEnabled;
    }
    
    /**
     * getSyrField.
     */
    public SyrField find(String name) {
        SyrField field = null;
        
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            field = (SyrField)iterator.next();
            // The comparison is case-sensitive; with duplicate names only the first is ever found.
            if (field.getName().equals(name)) {
                return field;
            }
        }
        
        // field could not be found:
        return null;
    } // end find()
    
    /**
     * propertyEqual.
     */
    public boolean propertyEquals(String name, String value) {
        
        SyrField field = find(name);
        if ((field != null) && (field.getValue() instanceof String)) {
            // The comparison ignores case and needs a non-null value argument; a missing or
            // non-String field gives false.
            return value.equalsIgnoreCase((String)field.getValue());
        }
        
        // could not determine a match
        return false;
    } // end propertyEquals()
    
    /**
     * getPropertyString.
     */
    public String getPropertyString(String name) {
        
        // Returns null for a missing name and throws ClassCastException when the stored value is
        // not a String.
        return (String)getProperty(name);
    }
    
    /**
     * getProperty.
     */
    public Object getProperty(String name) {
        
        SyrField field = find(name);
        
        if (field != null) {
            return field.getValue();
        } // fall through case:
        
        return null;
    } // end getProperty().
    
    /**
     * setProperty.
     */
    public SyrField setProperty(String name, Object value) {
        
        SyrField field = find(name);
        if (field != null) {
            field.setValue(value);
        } else {
            field = new SyrField(name, value);
            add(field);
        }
        return field;
        
    } // end setProperty()
    
    /**
     * setProperties.
     */
    public SyrField setProperties(String name, boolean b) {
        
        // Only changes the visibility of an existing field; an unknown name returns null and adds
        // nothing.
        SyrField field = find(name);
        if (field != null) {
            field.setVisible(b);
        }
        return field;
        
    } // end setProperties()
    
    /**
     * add.
     */
    public boolean add(Object o) {
        
        if (getExpandEnabled()) {
            return super.add(o);
        }
        
        // For a field sn with value x the message reads setProperty(sn,x) additions not allowed;
        // any other object reports unknown.
        String report = "unknown";
        if (o instanceof SyrField) {
            SyrField field = (SyrField)o;
            report = field.getName() + "," + field.getValue();
        }
        
        throw new NoSuchElementException("setProperty(" + report + ") additions not allowed");
        
    }
}
