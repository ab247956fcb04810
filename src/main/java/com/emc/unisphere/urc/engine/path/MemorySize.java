/*
 * Holds a memory amount as a single byte count. The count is parsed from text such as "8", "512
 * MB" or "2gb", or built from a number and a unit, and it can be rendered back in any unit. A bare
 * number means gigabytes. Equality and hashing use only the byte count, so amounts written in
 * different units are equal when they are the same size. Output truncates toward zero, so sizes
 * under 1 GB print as 0 in the default format.
 */
package com.emc.unisphere.urc.engine.path;

import com.emc.unisphere.urc.engine.i18n.IURCRscBundle;
import com.emc.unisphere.urc.engine.i18n.URCRscBundleManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemorySize {
    
    private static final String MEMORY_UNIT_GB = "GB";
    private static final String MEMORY_UNIT_MB = "MB";
    private static final String MEMORY_UNIT_KB = "KB";
    private static final String MEMORY_UNIT_B = "B";
    private static final String MEMORY_UNIT_DEFAULT = "GB";
    
    public static enum MemoryUnit
    {
        B, KB, MB, GB;

        /**
         * Case is ignored; any text other than the four unit names, such as "TB", throws
         * IllegalArgumentException, and null throws NullPointerException.
         */
        public static MemoryUnit getMemoryUnit(String strUnit)
        {
            if (strUnit.equalsIgnoreCase(MEMORY_UNIT_B))
            {
                return B;   
            }

            if (strUnit.equalsIgnoreCase(MEMORY_UNIT_KB))
            {
                return KB;   
            }

            if (strUnit.equalsIgnoreCase(MEMORY_UNIT_MB))
            {
                return MB;   
            }
            
            if (strUnit.equalsIgnoreCase(MEMORY_UNIT_GB))
            {
                return GB;   
            }

            throw new IllegalArgumentException("Invalid memory unit format: " + strUnit);
        }
        
        @Override
        public String toString()
        {
            if (this.equals(B)) return MEMORY_UNIT_B;
            if (this.equals(KB)) return MEMORY_UNIT_KB;
            if (this.equals(MB)) return MEMORY_UNIT_MB;
            if (this.equals(GB)) return MEMORY_UNIT_GB;
            return "";
        }

        /**
         * Returns the byte multiplier for the unit: 1, 1024, 1048576 or 1073741824, all within int
         * range before widening to long.
         */
        public long convertToBytes() {
            if (this.equals(B)) return 1;
            if (this.equals(KB)) return 1024;
            if (this.equals(MB)) return 1024 * 1024;
            if (this.equals(GB)) return 1024 * 1024 * 1024;
            return 1024 * 1024 * 1024;
        }
    };
    
    public static final long B = 1;
    public static final long KB = B * 1024;
    public static final long MB = KB * 1024;
    public static final long GB = MB * 1024;

    public static final String MemorySizeStringFormat = "^\\s*(\\d+)\\s*$";
    /**
     * Digits then a run of letters, with whitespace allowed around and between them; the letters
     * are checked as a unit name only later.
     */
    public static final String MemorySizeStringFormatWithUnit = "^\\s*(\\d+)\\s*([a-zA-Z]+)\\s*$";

    /**
     * The only state of the object; every constructor reduces its input to bytes here.
     */
    private long _memorySizeInB;

    // by default, treat the size long value as GB
    public MemorySize(long size) {
        // Example: new MemorySize(4) stores 4 × 1073741824 = 4294967296 bytes.
        this._memorySizeInB = size * GB;
    }
    
    public MemorySize(String strMemSize) {
        
        boolean bMemStrWithUnit = false;
        String strNum = null;
        String strUnit = null;
        
        // The unit form is tried first; the anchored patterns make find cover the whole string, so
        // "12 MB extra" fails both forms.
        Pattern p = Pattern.compile(MemorySizeStringFormatWithUnit);
        Matcher m = p.matcher(strMemSize);
        if (m.find())
        {
            bMemStrWithUnit = true;
            strNum = m.group(1);
            strUnit = m.group(2);
        }
        
        if (!bMemStrWithUnit)
        {
            // no unit, get the number only. by default treat it as GB
            p = Pattern.compile(MemorySizeStringFormat);
            m = p.matcher(strMemSize);
            if (m.find())
            {
                bMemStrWithUnit = true;
                strNum = m.group(1);
                strUnit = MEMORY_UNIT_DEFAULT;
            }
        }
        
        if (!bMemStrWithUnit)
        {
            throw new IllegalArgumentException("Invalid memory string format: " + strMemSize);
        }
        
        long memSizeNum = 0;
        try
        {
            // The digits are parsed as an int, so a run beyond 2147483647, such as "3000000000",
            // becomes an IllegalArgumentException here.
            memSizeNum = Integer.parseInt(strNum);
        }
        catch (NumberFormatException numberFormatException)
        {
            throw new IllegalArgumentException("Invalid memory size: " + strNum);
        }
        
        MemoryUnit memorySizeUnit = MemoryUnit.getMemoryUnit(strUnit);
        
        // Example: "2 MB" gives 2 × 1048576 = 2097152 bytes.
        this._memorySizeInB = memSizeNum * memorySizeUnit.convertToBytes();
    }
    
    /**
     * Goes through the text constructor, so new MemorySize(1024, MemoryUnit.MB) parses "1024 MB"
     * to 1073741824 bytes and equals new MemorySize(1).
     */
    public MemorySize(long size, MemoryUnit memoryUnit) {
        // unify unit together: same value <=> same unit as the unit definition could be various. e.g., 1024 MB = 1GB
        this(Long.valueOf(size).toString() + " " + memoryUnit.toString());
    }
    
    public String toString() {
        // Whole gigabytes by integer division: 1536 MB prints "1" and 512 MB prints "0".
        return Long.valueOf(this._memorySizeInB / GB).toString();
    }
    
    public String toString(MemoryUnit memoryUnit) {
        if (memoryUnit == MemoryUnit.B)
        {
            return Long.valueOf(this._memorySizeInB).toString();
        }
        if (memoryUnit == MemoryUnit.KB)
        {
            return Long.valueOf(this._memorySizeInB / KB).toString();
        }
        if (memoryUnit == MemoryUnit.MB)
        {
            return Long.valueOf(this._memorySizeInB / MB).toString();
        }
        if (memoryUnit == MemoryUnit.GB)
        {
            return Long.valueOf(this._memorySizeInB / GB).toString();
        }
        
        return Long.valueOf(this._memorySizeInB).toString();
    }
    
    public String toStringWithUnit() {
        // Appends the unit name with no space, e.g. "4GB".
        return this.toString() + MemoryUnit.GB;
    }
    
    public String toStringWithUnit(MemoryUnit memoryUnit) {
        return this.toString(memoryUnit) + memoryUnit.toString();
    }

    public String getLocalizedString() {
        // Puts the bundle's URC_SIZE_UNIT_GB text directly after the whole-gigabyte count, with
        // nothing inserted between them.
        IURCRscBundle oResource = URCRscBundleManager
                .getBundle("com.emc.unisphere.urc.engine.resources.URCEngine");

        // the localized size is always given in GB
        return this.toString() + oResource.getString("URC_SIZE_UNIT_GB");
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit count into 32 bits by XORing its high and low halves, the same way
        // Long.hashCode does.
        result = prime * result + (int) (this._memorySizeInB ^ (this._memorySizeInB >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact classes, so a subclass instance never equals a MemorySize with the same
        // byte count.
        if (getClass() != obj.getClass())
            return false;
        MemorySize other = (MemorySize) obj;
        if (this._memorySizeInB != other._memorySizeInB)
            return false;
        return true;
    }
}
