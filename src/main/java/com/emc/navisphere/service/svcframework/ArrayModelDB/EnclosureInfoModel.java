/*
 * Describes one enclosure type from XML attributes: a type number, a disk limit, an expansion flag
 * and three strings given as resource keys. The keys are resolved through one static resource
 * manager at construction, so the getters return looked-up text rather than the keys. Absent
 * numbers default to -1 and the flag to false, while a present non-numeric number makes
 * Integer.parseInt throw NumberFormatException. All setters are private, so values are fixed once
 * built.
 */
package com.emc.navisphere.service.svcframework.ArrayModelDB;

import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import org.w3c.dom.Node;

public class EnclosureInfoModel {
	/**
	 * Created once at class load and shared by every instance.
	 */
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("ServiceabilityUI");
	
    private static final String TYPE = "type";
    private static final String RESOURCE_KEY = "resource_key";
    private static final String MAX_DISKS = "maxDisks";
    private static final String EXPANSION = "expansion";
    private static final String IMAGE_KEY = "image_key";
    private static final String INSTRUCTIONS_KEY = "instructions_key";
    private int _type;
    private String _typeStr;
    private int _maxDisks;
    private boolean _isExpansion;
    private String _imageStr;
    private String _instructionsResourceKey;
    
    public EnclosureInfoModel(Node node) {
        setType(Integer.parseInt(FxXMLLoader.getAttributeValueAsString(node, TYPE, "-1")));
        setTypeString(FxXMLLoader.getAttributeValueAsString(node, RESOURCE_KEY, ""));
        setMaxDisks(Integer.parseInt(FxXMLLoader.getAttributeValueAsString(node, MAX_DISKS, "-1")));
        // Boolean.parseBoolean gives true only for "true" in any case; any other text gives false
        // without an error.
        setExpansion(Boolean.parseBoolean(FxXMLLoader.getAttributeValueAsString(node, EXPANSION, "false")));
        setImageString(FxXMLLoader.getAttributeValueAsString(node, IMAGE_KEY, ""));
        setInstructionsString(FxXMLLoader.getAttributeValueAsString(node, INSTRUCTIONS_KEY, ""));
        
    }
    
    private void setType(int type) {
        _type = type;
    }
    
    public int getType() {
        return _type;
    }    
    
    public String getTypeString() {
        return _typeStr;
    }

    /**
     * Stores the resolved text, not the key itself; getTypeString returns that text.
     */
    private void setTypeString(String resourceBundleKey) {
    	_typeStr = _rscMgr.getString(resourceBundleKey);
    }
    
    
    private void setMaxDisks(int maxDisks) {
        _maxDisks = maxDisks;
        
    }
    
    public int getMaxDisks() {
        return _maxDisks;
    }
    
    private void setExpansion(boolean exp) {
        _isExpansion = exp;
        
    }
    
    public boolean isExpansion() {
        return _isExpansion;
    }
    
    public String getImageString(){
    	return _imageStr;
    }

    private void setImageString(String imageStr) {
    	_imageStr = _rscMgr.getString(imageStr);
    }
    
    private void setInstructionsString(String instructionsStr) {
    	// Stores the text looked up for the given key, which getInstructionsString returns.
    	_instructionsResourceKey = _rscMgr.getString(instructionsStr);
 
    }
    
    public String getInstructionsString() {
    	return _instructionsResourceKey;
 
    }

      
}
