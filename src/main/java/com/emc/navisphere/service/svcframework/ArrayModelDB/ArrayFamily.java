/*
 * Describes one array family read from an XML node, though only its name attribute is parsed,
 * defaulting to an empty string when absent. Supported array models, drive type numbers, mixed
 * drive models and enclosure models start empty and are appended through the add methods, which
 * keep insertion order and accept duplicates. Each getter returns the internal list itself, so
 * anything added later, or by a caller through a returned list, is seen by every holder such as
 * DefaultModel.
 */
package com.emc.navisphere.service.svcframework.ArrayModelDB;

import com.emc.core.xml.FxXMLLoader;

import java.util.ArrayList;

import org.w3c.dom.Node;

public class ArrayFamily {
    
    private static final String NAME = "name";
       
    private String _name;
    private ArrayList<ArrayModel> _supportedModels = new ArrayList<ArrayModel>();
    /**
     * Drive types as plain integers, unlike the DriveModel entries in the mixed list.
     */
    private ArrayList<Integer> _supportedDrives = new ArrayList<Integer>();
    private ArrayList<EnclosureModel> _supportedEnclsoures = new ArrayList<EnclosureModel>();
    private ArrayList<DriveModel> _supportedMixedDrives = new ArrayList<DriveModel>();

    public ArrayFamily(Node node) {
        setName(FxXMLLoader.getAttributeValueAsString(node, NAME, ""));
    }

    public String getName() {
        return _name;
    }

    private void setName(String name) {
        _name = name;
    }

    public void addSupportedModel(ArrayModel supportedModel) {
        _supportedModels.add(supportedModel);
    }

    public ArrayList<ArrayModel> getSupportedModels() {
        return _supportedModels;
    }
    
    public void addSupportedDrive(Integer driveType) {
        _supportedDrives.add(driveType);
    }
    
    public ArrayList<Integer> getSupportedDrives() {
        return _supportedDrives;
    }
    
    public void addSupportedMixedDrive(DriveModel drive) {
        _supportedMixedDrives.add(drive);
    }
    
    public ArrayList<DriveModel> getSupportedMixedDrives() {
        return _supportedMixedDrives;
    }
        
    public void addSupportedEnclosure(EnclosureModel supportedEnclosure) {
        _supportedEnclsoures.add(supportedEnclosure);
    }

    public ArrayList<EnclosureModel> getSupportedEnclosures() {
        return _supportedEnclsoures;
    }

}
