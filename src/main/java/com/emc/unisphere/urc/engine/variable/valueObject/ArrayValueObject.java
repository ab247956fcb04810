/*
 * Holds an ordered list of value objects for a JSON array. A PlainValueObject that adopts it
 * through addChild becomes its parent via setParent.
 */
package com.emc.unisphere.urc.engine.variable.valueObject;

import java.util.ArrayList;
import java.util.List;

/**
 * @description The value object representing an array in json data file.
 */
public class ArrayValueObject extends ValueObject implements IChildValueObject {
	/**
	 * Starts empty, so an array built with no argument or with null can be added to at once.
	 */
	protected List<IValueObject> _value = new ArrayList<IValueObject>();

	private IParentValueObject _parent = null;

	public ArrayValueObject(List<IValueObject> value) {
		if (null != value) {
			// The caller's list is kept, not copied, so later add calls change that same list.
			_value = value;
		}
	}

	public ArrayValueObject() {
	}

	public List<IValueObject> getValue() {
		return _value;
	}

	public IValueObject getValueAt(int index) {
		return _value.get(index);
	}

	public void add(IValueObject valueObj) {
		_value.add(valueObj);
	}

	/**
	 * Returns null when the item is not a PlainValueObject; an index outside 0 to getLength()-1
	 * throws from List.get.
	 */
	public IValueObject getProperty(int index, String key) {
		IValueObject itemObj = getValueAt(index);
		if (itemObj instanceof PlainValueObject) {
			return ((PlainValueObject) itemObj).getProperty(key);
		}
		return null;
	}

	public int getLength() {
		return _value.size();
	}

	@Override
	public String getValueAsString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		for (IValueObject valueObj : _value) {
			// Every item is followed by a comma, so items 1 and 2 give "[1,2,]" and an empty array
			// gives "[]".
			sb.append(valueObj.getValueAsString() + ",");
		}
		sb.append("]");
		
		return sb.toString();
	}

	@Override
	public IParentValueObject getParent() {
		return _parent;
	}

	@Override
	public void setParent(IParentValueObject parentObj) {
		this._parent = parentObj;
	}

	public String toString() {
		return getValueAsString();
	}
}
