/*
 * Holds one array model's limits, parsed from XML attributes, and a list of enablers appended
 * later through addEnabler. Absent numeric attributes default to 0; a present non-numeric one
 * makes Integer.parseInt throw NumberFormatException. Index-based enabler accessors return "" or 0
 * for an out-of-range index instead of throwing, and getMaxEnclosure(String) looks an enabler up
 * by name through them. DefaultModel builds on the no-argument constructor and the protected
 * setters.
 */
package com.emc.navisphere.service.svcframework.ArrayModelDB;

import com.emc.core.xml.FxXMLLoader;

import java.util.ArrayList;

import org.w3c.dom.Node;

public class ArrayModel {

    private static final String NAME_TAG = "name";
    private static final String MAX_BUSES_TAG = "maxBuses";
    private static final String MAX_ENCL_PER_BUS_TAG = "maxEnclosuresPerBus";
    private static final String DFLT_MAX_ENCL_TAG = "dfltMaxEnclosures";
    private static final String MAX_DISKS = "maxDisks";
    
    private String _name = "";
    private int _maxBuses = 0;
    private int _maxEnclosuresPerBus = 0;
    private int _dfltMaxEnclosures = 0;
    private int _maxDisks = 0;
    private ArrayList<Enabler> _enablers = new ArrayList<Enabler>();

    /**
     * Leaves the name empty and every limit at 0, the starting point DefaultModel raises from.
     */
    public ArrayModel() {
    }

    /**
     * Enablers are not read here; the list stays empty until addEnabler is called.
     */
    public ArrayModel(Node node) {
        setName(FxXMLLoader.getAttributeValueAsString(node, NAME_TAG, ""));
        setMaxBuses(Integer.parseInt(FxXMLLoader.getAttributeValueAsString(node, MAX_BUSES_TAG, "0")));
        setMaxEnclosuresPerBus(Integer.parseInt(FxXMLLoader.getAttributeValueAsString(node, MAX_ENCL_PER_BUS_TAG, "0")));
        setDfltMaxEnclosures(Integer.parseInt(FxXMLLoader.getAttributeValueAsString(node, DFLT_MAX_ENCL_TAG, "0")));
        setMaxDisks(Integer.parseInt(FxXMLLoader.getAttributeValueAsString(node, MAX_DISKS, "0")));
    }

    public String getName() {
        return _name;
    }

    protected void setName(String name) {
        _name = name;
    }

    public int getMaxBuses() {
        return _maxBuses;
    }

    protected void setMaxBuses(int maxBuses) {
        _maxBuses = maxBuses;
    }

    public int getMaxEnclosuresPerBus() {
        return _maxEnclosuresPerBus;
    }

    protected void setMaxEnclosuresPerBus(int maxEnclosuresPerBus) {
        _maxEnclosuresPerBus = maxEnclosuresPerBus;
    }

    public int getMaxEnclosure() {
        return _dfltMaxEnclosures;
    }
    
    public int getMaxDisks() {
        return _maxDisks;
    }
    
    public void setMaxDisks(int maxDisks) {
        _maxDisks = maxDisks;
    }
    

    /**
     * Takes the enclosure count of the first enabler, in insertion order, whose name equals
     * pkgType ignoring case, else -1. For enablers "A" with 4 and "b" with 8, "B" gives 8 and "C"
     * gives -1.
     */
    public int getMaxEnclosure(String pkgType) {
        int numEnclsForPkgType = -1;
        for (int i = 0; i < _enablers.size(); i++) {
            if (getEnablerName(i).equalsIgnoreCase(pkgType)) {
                numEnclsForPkgType = getEnablerNumEncl(i);
                break;
            }
        }
        return numEnclsForPkgType;
    }

    protected void setDfltMaxEnclosures(int maxEnclosures) {
        _dfltMaxEnclosures = maxEnclosures;
    }

    public String getEnablerName(int index) {
        // An index outside 0 to size minus one yields an empty string rather than an exception.
        if ((index >= 0) && (index < _enablers.size())) {
            return _enablers.get(index).getName();
        } else {
            return "";
        }
    }

    public int getEnablerNumEncl(int index) {
        if ((index >= 0) && (index < _enablers.size())) {
            return _enablers.get(index).getEnclosures();
        } else {
            // 0 here for a bad index, unlike the -1 that getMaxEnclosure(String) returns for an
            // unknown name.
            return 0;
        }
    }


    public int getEnablerMaxBuses(int index) {
        if ((index >= 0) && (index < _enablers.size())) {
            return _enablers.get(index).getMaxBuses();
        } else {
            return 0;
        }
    }

    public int getEnablerMaxEnclosuresPerBus(int index) {
        if ((index >= 0) && (index < _enablers.size())) {
            return _enablers.get(index).getMaxEnclosuresPerBus();
        } else {
            return 0;
        }
    }

    /**
     * Returns the internal list, so changes made through it alter this model.
     */
    public ArrayList<Enabler> getEnablers() {
        return _enablers;
    }

    public void addEnabler(Enabler enabler) {
        _enablers.add(enabler);
    }

}
