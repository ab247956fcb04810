package com.emc.navisphere.gui.plugins.siw.advisory.model;

/**
 * One named property (Name/Value pair) of an advisory entry.
 */
public class AdvisoryElement {
    private String _name;

    private String _value;

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public String getValue() {
        return _value;
    }

    public void setValue(String value) {
        _value = value;
    }
}
