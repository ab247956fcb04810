/*
 * Orders any two objects by their toString text with the JIDE alphanumeric comparator, ignoring
 * case unless the boolean constructor is given true.
 */
package com.emc.navisphere.gui.common.utilities;

import com.jidesoft.comparator.AlphanumComparator;

import java.util.Comparator;

public class JNfxAlphaComparator implements Comparator {
    AlphanumComparator _jidecomparator = null;

    public JNfxAlphaComparator(){
        _jidecomparator = new AlphanumComparator(false);
    }
    
    
    public JNfxAlphaComparator(boolean isCaseSensitive){
       _jidecomparator = new AlphanumComparator(isCaseSensitive);
    }


    
    public int compare(Object arg0, Object arg1) {        
       // Both arguments must be non-null, because toString is called on each.
       return _jidecomparator.compare(arg0.toString(), arg1.toString());
    }

}
