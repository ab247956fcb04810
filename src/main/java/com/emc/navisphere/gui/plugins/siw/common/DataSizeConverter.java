package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.text.DecimalFormat;

/**
 * DataSizeConverter is responsible of converting a size in byte to the
 * appropriate data unit.
 */
public class DataSizeConverter {
    
	/**
	 * Data size units with their localized names.
	 */
    public static enum UNIT {
        /**
         * Names are resolved once, when the enum is first used; later resource changes are not
         * reflected.
         */
        UNIT_BYTE(_rscMgr.getString("DATA_SIZE_BYTES")),
        UNIT_KILOBYTE(_rscMgr.getString("DATA_SIZE_KB")),
        UNIT_MEGABYTE(_rscMgr.getString("DATA_SIZE_MB")),
        UNIT_GIGABYTE(_rscMgr.getString("DATA_SIZE_GB"));
        
        private String _unit;
        
        UNIT(String unit) {
            _unit = unit;
        }

        @Override
        public String toString() {
            return _unit;
        }
    };
    
    /**
     * Convert the given size, in byte, to a {@link TwoTuple}. The first parameter in
     * the TwoTuple is the suited size; the second parameter is the unit of the size. 
     * For example, for a input 2100, the output {@link TwoTuple} is (2.1, KB). 
     */
    public static TwoTuple<String, UNIT> convertToAppropriateUnit(long byteSize) {
        // Values below 1024, including negative ones, are shown as whole bytes, e.g. 1023 gives
        // "1023".
        if (byteSize < ONE_K) {
            return new TwoTuple<String, UNIT>(String.valueOf(byteSize), UNIT.UNIT_BYTE);
        }
        
        // The unit is chosen from the unrounded value. 1048575 bytes is 1023.999 KB, which stays
        // in KB and formats as "1024.0".
        double kbyteSize = byteSize / ONE_K;
        // One decimal with half-even rounding: 2100 bytes is 2.0508 KB and formats as "2.1".
        DecimalFormat df = new DecimalFormat("###.0"); //$NON-NLS-1$
        
        if (Double.compare(kbyteSize, ONE_K) < 0) {
            return new TwoTuple<String, UNIT>(df.format(kbyteSize), UNIT.UNIT_KILOBYTE);
        }
        
        
        double mbyteSize = kbyteSize / ONE_K; 
        if (Double.compare(mbyteSize, ONE_K) < 0) {
            return new TwoTuple<String, UNIT>(df.format(mbyteSize), UNIT.UNIT_MEGABYTE);
        }
        
        // GB is the largest unit, so very large sizes just show a large GB number.
        double gbyteSize = mbyteSize / ONE_K;
        String size = df.format(gbyteSize);
        return new TwoTuple<String, UNIT>(size, UNIT.UNIT_GIGABYTE);
    }
    
    /**
     * Convert the given size, in byte, to a default string presentation: the size
     * and the unit separated by a space.
     */
    public static String getDefaultSizePresentation(long dataInByte) {
        TwoTuple<String, UNIT> tt = DataSizeConverter.convertToAppropriateUnit(dataInByte);
        // With resource names resolved, 2100 gives "2.1" followed by a space and the KB name.
        return tt.first + " " + tt.second.toString(); //$NON-NLS-1$
    }
    
    private static final double ONE_K = 1024.0d;
    private static JNfxResourceManager _rscMgr = 
        new JNfxResourceManager("SIWCommon"); //$NON-NLS-1$
}
