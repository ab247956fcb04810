/*
 * Collects power supplies from a SAX stream into an array of plain objects, each holding the Name
 * and Type text found inside one Powersupply element. startElement opens a new supply and records
 * the current tag, characters writes text for the two known tags, and endElement appends the
 * finished supply and clears the tag.
 */
package com.emc.unisphere.urc.engine.functions.handlers;

import com.emc.unisphere.urc.engine.variable.valueObject.ArrayValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.StringValueObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PowerSuppliesHandler extends DefaultHandler{

	private ArrayValueObject powerSupplies;
	private PlainValueObject supply;
	
	private String preTag;
	
	private StringBuilder textBuffer = new StringBuilder();
	
	private static final String TAG_POWERSUPPLY = "CLAR:Powersupply";
	private static final String TAG_POWERSUPPLY_NAME = "CLAR:Name";
	private static final String TAG_POWERSUPPLY_TYPE = "CLAR:Type";
	
	public void startDocument() throws SAXException {
		
		this.powerSupplies = new ArrayValueObject();
		
	}
	
	public void endDocument() throws SAXException {
		
	}
	
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	throws SAXException {
		
		if(TAG_POWERSUPPLY.equalsIgnoreCase(qName)){
			
			this.supply = new PlainValueObject();
			
		}
		
		this.preTag = qName;
		// Clearing the buffer here keeps text from the previous element out of this one.
		this.textBuffer.setLength(0);
		
	}
	
	public void endElement(String uri, String localName, String qName)
	throws SAXException {
		if(TAG_POWERSUPPLY.equalsIgnoreCase(qName)){
			
			this.powerSupplies.add(this.supply);
			
			this.supply = null;
			
		}
		
		// With the tag cleared, text after a child closes, such as whitespace before the next
		// sibling, is not recorded.
		this.preTag = null;
		
	}
	
	public void characters(char[] ch, int start, int length)
	throws SAXException {
		
		if(this.preTag != null && this.supply != null){
			
			// The parser may split one text node across several calls, and each call re-adds the
			// property with the buffer so far, e.g. "PS" and then "PS A", so the last call carries
			// the full text.
			this.textBuffer.append(ch, start, length);
			String value = this.textBuffer.toString();
			
			if(TAG_POWERSUPPLY_NAME.equalsIgnoreCase(this.preTag)){
				
				this.supply.addProperty("Name", new StringValueObject(value));
				
			}else if (TAG_POWERSUPPLY_TYPE.equalsIgnoreCase(this.preTag)){
				
				this.supply.addProperty("Type", new StringValueObject(value));
				
			}
			
		}
		
		
		
	}
	
	public ArrayValueObject getPowerSupplies(){
		
		return this.powerSupplies;
		
	}
	
}
