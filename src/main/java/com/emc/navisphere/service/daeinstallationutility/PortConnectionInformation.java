/*
 * Mutable holder for one port connection: its text, SP id, bus, whether it is SAS, and where the
 * port sits as one of the LOCATION_TYPE codes. From the SAS flag and location it decides whether
 * the port shows an expansion symbol.
 */
package com.emc.navisphere.service.daeinstallationutility;

/**
 * This class holds port connection information for DAE installation.
 */
public class PortConnectionInformation {
    public static final int LOCATION_TYPE_INFORMATION_UNAVAILABLE = 0;
    public static final int LOCATION_TYPE_ON_MEZZANINE = 1;
    public static final int LOCATION_TYPE_ON_IOMOCULE = 2;
    public static final int LOCATION_TYPE_ON_DAE = 3;
    public static final int LOCATION_TYPE_ON_SP = 4;
    
    private String _connectionStr = null;
    private long _spId = -1;
    private int _bus = -1;
    private boolean _isSas = false;
    /**
     * Stays -1 until set, a value distinct from LOCATION_TYPE_INFORMATION_UNAVAILABLE (0).
     */
    private int _locationType = -1;

    public String getConnectionStr() {
        return _connectionStr;
    }
    public void setConnectionStr(String connectionStr) {
        this._connectionStr = connectionStr;
    }
    public int getBus() {
        return _bus;
    }
    public void setBus(int bus) {
        this._bus = bus;
    }
    public long getSpId() {
        return _spId;
    }
    public void setSpId(long spId) {
        this._spId = spId;
    }
    
    public boolean isSas() {
        return _isSas;
    }
    public void setSas(boolean sas) {
        this._isSas = sas;
    }
    
    public int getLocationType() {
        return _locationType;
    }
    public void setLocationType(int locationType) {
        this._locationType = locationType;
    }

    /**
     * @return true if this is a SAS port that is not located on an I/O module, otherwise false.
     */
    public boolean hasExpansionSymbol() {
        // Any location other than LOCATION_TYPE_ON_IOMOCULE passes, including the unset -1 and 0.
        // So a SAS port with an unknown location returns true, while a non-SAS port always returns
        // false.
        return _isSas && (_locationType != LOCATION_TYPE_ON_IOMOCULE);
    }
}
