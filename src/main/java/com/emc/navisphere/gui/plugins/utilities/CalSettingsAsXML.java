package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.commapi.cimapi.CIMtoXML;

import java.util.ArrayList;

/**
 * This class will generate an XML string given a set of parameter names and values.
 * It provides a consistent mechanism for building settings documents.
 */

class CalSettingsAsXML {
	String name;					// of this entry, top node
	ArrayList<String> params = new ArrayList<String>();
	ArrayList<String> values = new ArrayList<String>();
	
	CalSettingsAsXML(String name) {
		this.name = name;
	}
	
	/**
	 * Pairs with a null name or value are dropped, so params and values always stay the same
	 * length.
	 */
	public void append(String param, String value) {
		if( (param != null) && (value != null) ){
			params.add(param);
			values.add(value);
		}
	}
	
	// squeeze out the xml representation
	@Override
	public String toString() {
		// Element names are written as given; only values pass through xmlEncode. Example: name
		// "S" with the pair ("A", "1") gives <S><A>1</A></S>.
		StringBuffer sbuff = new StringBuffer(100);
		
		sbuff.append("<" + name + ">");
		
		for (int ix = 0; ix < params.size(); ix++) {
			String param 	= params.get(ix);
			String value 	= values.get(ix);
			
			if( (param != null) && (value != null) ){
				sbuff.append("<" + param + ">");
				sbuff.append(CIMtoXML.xmlEncode(value));
				sbuff.append("</" + param + ">");
			}			
		}
		
		sbuff.append("</" + name + ">");		//close top node
		return sbuff.toString();
	}
	
	/**
	 * Arguments are read as name, value pairs in order. Pairs with a null member are skipped.
	 */
	public static String create(String name, String ...nameValue) {
		CalSettingsAsXML calXMLSettings = new CalSettingsAsXML(name);
		
		// validate uneven and null here
		for (int ix = 0; ix < nameValue.length; ix += 2) {
			if (ix+1 >= nameValue.length) break;		// a trailing name without a value is ignored
			String param = nameValue[ix];
			String value = nameValue[ix+1];
			if ( (param != null) && (value != null) ) {
				calXMLSettings.append(nameValue[ix], nameValue[ix+1]);
			}
		}
		return calXMLSettings.toString();
	}
}
