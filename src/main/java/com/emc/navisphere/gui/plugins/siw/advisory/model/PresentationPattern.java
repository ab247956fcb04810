/*
 * Keeps named lists of AdvisoryPattern next to one Mapping; addPattern stores the list reference
 * it is given, so a caller that later changes that list also changes what getPattern returns.
 */
package com.emc.navisphere.gui.plugins.siw.advisory.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * This class holds lists of advisory patterns by key, together with a mapping.
 *
 */
public class PresentationPattern {
    private Map<String, List<AdvisoryPattern>> patternMap;
    private Mapping mapping;

    public PresentationPattern() {
        this.patternMap = new HashMap<String, List<AdvisoryPattern>>();
        this.mapping = new Mapping();
    }

    public Mapping getMapping() {
        return this.mapping;
    }

    /**
     * Replaces the Mapping made in the constructor; null is accepted, and getMapping then returns
     * null.
     */
    public void setMapping(Mapping optionMap) {
        this.mapping = optionMap;
    }

    public void addPattern(String key, List<AdvisoryPattern> presentationList) {
        this.patternMap.put(key, presentationList);
    }

    public List<AdvisoryPattern> getPattern(String key) {
        // Without this check get would still return null for an absent key, and a key stored with
        // a null list also yields null.
        if (this.patternMap.containsKey(key)) {
            return this.patternMap.get(key);
        }

        return null;
    }
    
    /**
     * The set is the map's live key view, so keys added later by addPattern show up in it.
     */
    public Set<String> getKeySet(){
        return this.patternMap.keySet();
    }
}
