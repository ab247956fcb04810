/*
 * Base event that holds an ordered list of related objects beside its source. Job events keep the
 * original or causing object at index 0, and NamedObject entries can be looked up by name.
 */
package com.emc.navisphere.commapi.stateManagement.events;

import com.emc.navisphere.commapi.stateManagement.NamedObject;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

public abstract class SVCEvent extends EventObject {
	/**
	 * getRelatedObjects returns this live list, so changes a caller makes to it show up in the
	 * event.
	 */
	private ArrayList relatedObjects = new ArrayList();
	protected SVCEvent(Object source) {
		super(source);
	}
	public void addRelatedObject(Object obj) {
		relatedObjects.add(obj);
	}
	public void addRelatedObjectList(List list) {
		relatedObjects.addAll(list);
	}
	public ArrayList getRelatedObjects() {
		return relatedObjects;
	}
	/**
	 * An out-of-range index, including any index on an empty list, gives null instead of throwing.
	 */
	public Object getRelatedObject(int idx) {
		if (idx >= 0 && idx < relatedObjects.size())
			return relatedObjects.get(idx);
		return null;
	}
	/**
	 * Scans in insertion order and returns the wrapped object of the first NamedObject whose name
	 * matches, or null when none does.
	 */
	public Object getNamedObject(String name) {

		for (int i = 0, len = relatedObjects.size(); i < len; ++i) {
			Object cand = relatedObjects.get(i);
			if (cand instanceof NamedObject) {
				NamedObject namo = (NamedObject) cand;
				if (namo.isNameEqual(name)) {
					return namo.getObject();
				}
			}
		}
		return null;
	}

	public String toString() {
		String clsName = this.getClass().getName();
		int lastDot = clsName.lastIndexOf('.');

		// Gives the short class name, such as "JobStartEvent"; lastIndexOf returns -1 when there
		// is no dot, so the whole name is kept.
		return clsName.substring(lastDot + 1, clsName.length());
	}
}
