/*
 * Registry of ContextSensitiveItem objects keyed by description in a Hashtable, where re-adding a
 * key replaces its item; getAllItem returns the live map, not a copy.
 */
package com.emc.unisphere.urc.engine.variable;

import com.emc.unisphere.urc.engine.variable.item.ContextSensitiveItem;

import java.util.Hashtable;
import java.util.Map;

public class ItemList {
	private Map<String, ContextSensitiveItem> _citems = new Hashtable<String, ContextSensitiveItem>();
	public void addItem(String desc, ContextSensitiveItem item){
		_citems.put(desc, item);
	}
	
	public ContextSensitiveItem getItem(String descName){
		return _citems.get(descName);
	}
	
	public Map<String, ContextSensitiveItem> getAllItem(){
		return _citems;
	}
	
}
