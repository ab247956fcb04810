/*
 * Models a JSON object with two separate maps: primitive properties by key, and nested objects or
 * arrays as children by key. addChild links each child back to this object as its parent, so the
 * tree can be walked in both directions. Only the properties appear in the string form.
 */
package com.emc.unisphere.urc.engine.variable.valueObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description PlainValueObject represents an object in json data file.
 */
public class PlainValueObject extends ValueObject implements IParentValueObject, IChildValueObject {
	protected Map<String, PrimitiveValueObject> _properties;

	private IParentValueObject _parent = null;

	private Map<String, IChildValueObject> _children = new HashMap<String, IChildValueObject>();

	public PlainValueObject(Map<String, PrimitiveValueObject> properties) {
		// The given map is used as is, so later addProperty calls write into the caller's map.
		_properties = properties;
	}

	public PlainValueObject() {
		_properties = new HashMap<String, PrimitiveValueObject>();
	}

	public PrimitiveValueObject getProperty(String key) {
		return _properties.get(key);
	}

	public void addProperty(String key, PrimitiveValueObject valueObj) {
		_properties.put(key, valueObj);
	}

	@Override
	public void setParent(IParentValueObject parentObj) {
		this._parent = parentObj;
	}

	@Override
	public void addChild(String key, IChildValueObject childObj) {
		// The parent link is set before the child is stored; adding under an existing key replaces
		// the earlier child in the map.
		childObj.setParent(this);
		_children.put(key, childObj);
	}

	@Override
	public List<IChildValueObject> getAllChildren() {
		// A fresh list is returned, so callers can change it without touching _children. Its order
		// follows the HashMap and is not fixed.
		List<IChildValueObject> children = new ArrayList<IChildValueObject>();
		children.addAll(_children.values());
		return children;
	}

	@Override
	public IParentValueObject getParent() {
		return _parent;
	}

	@Override
	public String getValueAsString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		// Children are not printed, and key order follows the map; properties a=1 and a null b
		// give something like "[a=1,b=null,]".
		for (String key : _properties.keySet()) {
			if (_properties.get(key) != null) {
				sb.append(key + "=" + _properties.get(key).getValueAsString() + ",");
			} else {
				sb.append(key + "=" + "null" + ",");
			}

		}
		sb.append("]");

		return sb.toString();
	}

	public IChildValueObject getChildByName(String childName) {
		return _children.get(childName);
	}

}
