package com.emc.clariion.capdata;

/**
 * Utility Class for setting fields in CAP data.
 *
 */
public class CapFieldSetter {
    public static final String SEPARATOR = "+";
    public static final char ERRCHAR ='*';
    private static CapGenerate capGenerate = null;
    
    private static final boolean DEBUG = true;

    /**
     * Must be called with a valid capGenerate object for the SP id to be added to conflicting values.
     * @param newCapGenerate
     */
    public static void setCapGenerate (CapGenerate newCapGenerate) {
    	capGenerate = newCapGenerate;
    }

    public static CapGenerate getCapGenerate () {
    	return capGenerate;
    }

    /**
     * Update String field in objects
     * @param field : the current field in the object
     * @param value : value to compare with current value if not a match then try to update it
     */
    public static String setField(String field, String value) {
        if ( field == null || field.equals("Unknown") || field.equals("")) {
        	field = value;
        } else if ( !value.equals(field) ) {
        	char spId = ERRCHAR;
        	if (capGenerate != null) {
        		// if used outside of CapGenerate, may result as Error
        		CapSp capSp = capGenerate.getCurrentSp();
        		if (capSp != null) {
        			spId = capSp.getSpId();
        		} else {
        			System.err.println("CapSp is null in CapFieldSetter");
        		}
        	} else {
        		System.err.println("CapGenerate is null in CapFieldSetter");
        	}
        	
            field += SEPARATOR;

            if (spId != ERRCHAR) {
                field += spId +" ";
            }

            field += value;
        }
        return field;
    }
     

    /**
     * Update char field in objects
     * @param field: the current field in the object
     * @param value: value to compare with current value if not a match then try to update it
     */
    public static char setField(char field, char value) {
        if ( field == 'X' ) {
            field = value;
        } else if ( field != value ) {
            field = '*';
        }
        return field;
    }
    
    /**
     * Update int field in objects
     * @param field: the current field in the object
     * @param value: value to compare with current value; the larger one is kept
     */
    public static int setField(int field, int value) {
    	if ( field == -1 ) {
            field = value;
        } else if ( field != value ) {
        	if (value > field) {
        		field = value;
        	}
        }
    	return field;
    }

}
