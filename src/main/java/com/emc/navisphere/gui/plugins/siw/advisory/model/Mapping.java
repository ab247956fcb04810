package com.emc.navisphere.gui.plugins.siw.advisory.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 
 * This class contains mapping of groups and its internal keys to a value. For
 * example: {Pep=RAID0} - lun:pep(lun type)=raid0 is represented as group is
 * lun, key is Pep and value is RAID0.
 * 
 */
public class Mapping {
    /**
     * Maps each group name to that group's own key-to-value map. A group's inner map exists only
     * once a value has been added to it.
     */
    private Map<String, Map<String, String>> theMap;

    /*
     * Load the constraint parser class so that its static initialization runs
     * before any mapping is used.
     */
    static {
        // A missing parser class is only printed, so Mapping still loads and works without it.
        try {
            Class.forName("com.emc.navisphere.gui.plugins.siw.advisory.constraint.ConstraintXMLParser");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public Mapping() {
        this.theMap = new HashMap<String, Map<String, String>>();
    }

    /**
     * Creates the group on first use. Adding an existing key to a group replaces its value.
     */
    public void add(String group, String key, String value) {
        if (!this.theMap.containsKey(group)) {
            Map<String, String> groupMap = new HashMap<String, String>();
            groupMap.put(key, value);
            this.theMap.put(group, groupMap);
        } else {
            Map<String, String> groupMap = this.theMap.get(group);
            groupMap.put(key, value);
        }
    }

    /**
     * Returns null when either the group or the key is absent, and also when null was stored as
     * the value.
     */
    public String getValue(String group, String key) {
        if (!this.theMap.containsKey(group)) {
            return null;
        }
        Map<String, String> groupMap = this.theMap.get(group);
        if (!groupMap.containsKey(key)) {
            return null;
        }
        return groupMap.get(key);
    }

    /**
     * 
     * @return the group names
     */
    public Set<String> getGroups() {
        // This is the map's live key view, so removing from it removes whole groups. Iteration
        // order is unspecified.
        return this.theMap.keySet();
    }

    /**
     * @param groupName
     * @return A set of the keys in a group
     */
    public Set<String> getGroupKeys(String groupName) {
        // The group must already have been added, since an unknown name has no inner map to read
        // keys from.
        return this.theMap.get(groupName).keySet();
    }
}
