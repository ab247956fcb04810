/*
 * Holds a drive type from the type attribute and revision entries appended through addRevInfo and
 * returned as the internal list.
 */
package com.emc.navisphere.service.svcframework.ArrayModelDB;

import com.emc.core.xml.FxXMLLoader;

import java.util.ArrayList;

import org.w3c.dom.Node;

public class DriveModel {
    private static final String TYPE = "type";

    private Integer _type;
    private ArrayList<RevisionModel> _revisionInfo = new ArrayList<RevisionModel>();

    public DriveModel(Node node) {
        // An absent type defaults to an empty string, which makes Integer.parseInt throw
        // NumberFormatException.
        setType(Integer.parseInt(FxXMLLoader.getAttributeValueAsString(node, TYPE, "")));
    }

    public int getType() {
        return _type;
    }

    private void setType(Integer type) {
        _type = type;
    }
    
    public void addRevInfo(RevisionModel revInfo) {
        _revisionInfo.add(revInfo);
    }
    
    public ArrayList<RevisionModel> getRevInfo() {
        return _revisionInfo;
    }
}
