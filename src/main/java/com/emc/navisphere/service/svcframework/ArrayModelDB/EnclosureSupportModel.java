/*
 * Holds one enclosure entry read from a single XML element's attributes: a numeric type plus an
 * image key and an instructions key. All three are set once in the constructor through private
 * setters, so the values cannot change afterwards.
 */
package com.emc.navisphere.service.svcframework.ArrayModelDB;

import com.emc.core.xml.FxXMLLoader;

import org.w3c.dom.Node;

public class EnclosureSupportModel {
	private static final String TYPE = "type";
	private static final String IMAGE_KEY = "image_key";
	private static final String INSTRUCTIONS_KEY = "instructions_key";
	
	private int _type;
	private String _imageKey;
	private String _instructionsKey;
	
	public EnclosureSupportModel(Node argEnclosureSupportModelNode) {
		// parseInt throws NumberFormatException when the type attribute is not a decimal integer,
		// so construction fails before either key is read.
		setType(Integer.parseInt(FxXMLLoader.getAttributeValueAsString(argEnclosureSupportModelNode, EnclosureSupportModel.TYPE, "")));
		setImageKey(FxXMLLoader.getAttributeValueAsString(argEnclosureSupportModelNode, EnclosureSupportModel.IMAGE_KEY, ""));
		setInstructionsKey(FxXMLLoader.getAttributeValueAsString(argEnclosureSupportModelNode, EnclosureSupportModel.INSTRUCTIONS_KEY, ""));

	}
	
	//getters and setters
	public int getType() {
		return(_type);
	}

	private void setType(int argType ) {
		_type = argType;
	}

	public String getImageKey() {
		return(_imageKey);
	}
	
	private void setImageKey(String argImageKey) {
		_imageKey = argImageKey;
	}

	public String getInstructionsKey() {
		return(_instructionsKey);
	}
	
	private void setInstructionsKey(String argInstructionsKey) {
		_instructionsKey = argInstructionsKey;
	}

}
