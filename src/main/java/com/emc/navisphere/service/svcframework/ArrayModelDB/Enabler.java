/*
 * Describes one enabler of an array model: a name and three limits read from XML attributes.
 * Absent numeric attributes default to -1, not the 0 ArrayModel uses, and a non-numeric value
 * makes Integer.parseInt throw NumberFormatException. ArrayModel reads these through its index
 * accessors and by name, and DefaultModel compares getEnclosures against its default enclosure
 * count; the public setters can overwrite any value afterwards.
 */
package com.emc.navisphere.service.svcframework.ArrayModelDB;

import com.emc.core.xml.FxXMLLoader;

import org.w3c.dom.Node;

public class Enabler {
    private static final String ENABLER_NAME_TAG = "name";
    private static final String ENABLER_MAX_BUSES_TAG = "enablerMaxBuses";
    private static final String ENABLER_MAX_ENCL_PER_BUS_TAG = "enablerMaxEnclosuresPerBus";
    private static final String ENABLER_NUM_ENCLOSURES_TAG = "numEnclosures";

    private String _name = "";
    private int _enablerMaxBuses = 0;
    private int _enablerMaxEnclosuresPerBus = 0;
    private int _numEnclosures = 0;

    public Enabler(Node node) {
        setName(FxXMLLoader.getAttributeValueAsString(node, ENABLER_NAME_TAG, ""));
        // -1 marks an absent limit, so callers comparing maxima see it lose against any
        // non-negative value.
        setMaxBuses(Integer.parseInt(FxXMLLoader.getAttributeValueAsString(node, ENABLER_MAX_BUSES_TAG, "-1")));
        setMaxEnclosuresPerBus(Integer.parseInt(FxXMLLoader.getAttributeValueAsString(node, ENABLER_MAX_ENCL_PER_BUS_TAG, "-1")));
        setEnclosures(Integer.parseInt(FxXMLLoader.getAttributeValueAsString(node, ENABLER_NUM_ENCLOSURES_TAG, "-1")));
    }

    public void setName(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }

    public int getMaxBuses() {
        return _enablerMaxBuses;
    }

    public void setMaxBuses(int maxBuses) {
        _enablerMaxBuses = maxBuses;
    }

    public int getMaxEnclosuresPerBus() {
        return _enablerMaxEnclosuresPerBus;
    }

    public void setMaxEnclosuresPerBus(int maxEnclBus) {
        _enablerMaxEnclosuresPerBus = maxEnclBus;
    }

    public int getEnclosures() {
        return _numEnclosures;
    }

    public void setEnclosures(int enclosures) {
        _numEnclosures = enclosures;
    }
}
