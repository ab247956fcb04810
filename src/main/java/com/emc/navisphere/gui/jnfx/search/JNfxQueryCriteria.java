/*
 * Represents one where condition: a property key of the form object.property, an operator, a
 * value, a unit and a display flag. getCriteria renders it as query text and resolves the property
 * through the search manager on every call. setValue converts what the user entered into a backend
 * value, scaling capacities by unit. getValue fills in a display value lazily from the backend
 * value, so the key and unit must be set before either method is used.
 */
package com.emc.navisphere.gui.jnfx.search;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.core.utilities.Format.CoreDecimalFormat;
import com.emc.navisphere.gui.core.utilities.Format.CoreDecimalFormat.UNIT;
import com.emc.navisphere.gui.wrappers.JEV_BASE;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType() 
@XmlAccessorType(XmlAccessType.FIELD)
public class JNfxQueryCriteria implements INfxQueryCriteria {
	
	@XmlElement(name="Id")
	private String _id = "";
	
	@XmlElement(name="ObjParamKey")
	private String _objParamKey = "";
	
	@XmlElement(name="Operator")
	private JNfxQueryOperator _operator = new JNfxQueryOperator();
	
	@XmlElement(name="Value")
	private JNfxQueryValue _value = new JNfxQueryValue();
	
	@XmlElement(name="Unit")
	private UNIT _unit = UNIT.UNIT_NA;
	
	@XmlElement(name="Display")
	private boolean _display = false;
	
	/**
	 * The key and unit are set before the value because setValue reads both to choose the
	 * conversion.
	 */
	public JNfxQueryCriteria (String objParamKey, JNfxQueryOperator operator, Object value, String id, boolean display, UNIT unit) {
		setId(id);
		setObjParamKey(objParamKey);
		setOperator(operator);
		setDisplay(display);
		setUnit(unit);
		setValue(value);
	}
	
	public JNfxQueryCriteria() {
	}
	
	/**
	 * Renders the property name, the operator and the value, quoting the value only for string and
	 * stringarray properties. Example: a string property X.y with operator like and value abc
	 * gives X.y like 'abc', while an int property with operator > and value 5 gives X.y > 5.
	 */
	public String getCriteria() {
		StringBuilder criteria = new StringBuilder();
		criteria.append(getObjParam().getPropertyName());
		criteria.append(" "+getOperator().getBackendValue()+" ");

		if(getValue() != null ){
			if(getObjParam().getPropertyType().equalsIgnoreCase("string") ||
					getObjParam().getPropertyType().equalsIgnoreCase("stringarray")){
				criteria.append("'"+getValue().getBackendValue()+"'");
			} else { 
				criteria.append(getValue().getBackendValue());
			}
			
		}
		return criteria.toString();
	}
	
	/**
	 * Splits the key at its first dot, looks up the part before the dot as a target object, then
	 * asks that object for the full key. Returns null when the target object is unknown, and a key
	 * with no dot makes substring throw.
	 */
	public JNfxObjectProperty getObjParam() {
		JNfxObjectProperty selectProperty = null;
		int index = _objParamKey.indexOf(".");
		String targetObj = _objParamKey.substring(0, index);
		JNfxTargetObject obj = JNfxSearchManager.getInstance().getTargetObject(targetObj);
		if (obj != null) {
			selectProperty = obj.getProperty(_objParamKey);
		}
		return selectProperty;
	}
	
	/**
	 * @return the _operator
	 */
	public JNfxQueryOperator getOperator() {
		return _operator;
	}

	/**
	 * @param operator the _operator to set
	 */
	public void setOperator(JNfxQueryOperator operator) {
		if (operator != null) {
			this._operator = operator;
		}
	}
	
	/**
	 * @return the _display
	 */
	public boolean isDisplay() {
		return _display;
	}
	
    public boolean getDisplay() {
        return isDisplay();
    }

	/**
	 * @param display the _display to set
	 */
	public void setDisplay(boolean display) {
		this._display = display;
	}
	
	/**
	 * @return the _id
	 */
	public String getId() {
		return _id;
	}
	
	/**
	 * @param id the _id to set
	 */
	public void setId(String id) {
		if (id != null) {
			this._id = id;
		}
	}

	public String toString(){
		return getCriteria();
	}

	/**
	 * @param unit the _unit to set
	 */
	public void setUnit(UNIT unit) {
		if (unit != null) {
			this._unit = unit;
		}
	}

	/**
	 * @return the _unit
	 */
	public UNIT getUnit() {
		return _unit;
	}
	/**
	 * @return the _objParamKey
	 */
	public String getObjParamKey() {
		return _objParamKey;
	}

	/**
	 * @param objParamKey the _objParamKey to set
	 */
	public void setObjParamKey(String objParamKey) {
		if (objParamKey != null) {
			this._objParamKey = objParamKey;
		}
	}

	/**
	 * @return the _value
	 */
	public JNfxQueryValue getValue() {
		// Fills the display value only when it is blank, the criterion is shown and its property
		// resolves. With a unit, the backend value must parse as a long and is converted from the
		// property's unit, or to blocks for UNIT_BLOCK. Without a unit, a two-part property name
		// is localized. A null result is dropped by setDisplayValue, so the display stays blank
		// and is retried on the next call.
		if (_value.getDisplayValue().toString().trim().length() == 0 && isDisplay() == true && getObjParam() != null) {
			if (getUnit() != UNIT.UNIT_NA) {
				if (getUnit().equals(UNIT.UNIT_BLOCK) == true) {
					_value.setDisplayValue(CoreDecimalFormat.convertCapacityToBlocks(Long.parseLong(_value.getBackendValue().toString()), getObjParam().getUnit()));
				} else {
					_value.setDisplayValue((long)CoreDecimalFormat.convertCapacity(Long.parseLong(_value.getBackendValue().toString()), getObjParam().getUnit(), getUnit()));
				}
			} else {
				String retValue = null;
				String[] param = getObjParam().getPropertyName().split("\\.");
				if (param.length == 2) {
					retValue = JEV_BASE.getLocalizedPropertyValue(param[0], param[1], _value.getBackendValue());
				}
				_value.setDisplayValue(retValue);
			}
		}
		return _value;
	}

	/**
	 * @param value the _value to set
	 */
	public void setValue(JNfxQueryValue value) {
		if (value != null) {
			this._value = value;
		}
	}
	
	/**
	 * A JNfxQueryValue is stored as given, any other non-null object is converted into a new one,
	 * and null is ignored.
	 */
	public void setValue(Object value) {
		if (value != null) {
			if (value instanceof JNfxQueryValue) {
				this._value = (JNfxQueryValue)value;
			} else {
				this._value = new JNfxQueryValue();
				JNfxObjectProperty obj = getObjParam();
				// Capacity conversion happens only when both the criterion and the property have a
				// unit, and the input must parse as an int. Block properties convert the input
				// from the criterion's unit to blocks; other properties convert it from the
				// criterion's unit to the property's unit. The display keeps the raw input.
				if (getUnit() != UNIT.UNIT_NA && obj != null && obj.getUnit() != UNIT.UNIT_NA) {
					if (obj.getUnit().equals(UNIT.UNIT_BLOCK)) {
						this._value.setBackendValue(CoreDecimalFormat.convertCapacityToBlocks(Integer.parseInt(value.toString()), getUnit()));
						this._value.setDisplayValue(value);
					} else {
						this._value.setBackendValue((long)CoreDecimalFormat.convertCapacity(Integer.parseInt(value.toString()), getUnit(), obj.getUnit()));
						this._value.setDisplayValue(value);
					}
				} else {
					// Int properties store a parsed Integer so the value is rendered unquoted;
					// other types keep the value as given.
					if (obj != null && obj.getPropertyType().equalsIgnoreCase("int")) {
						this._value.setBackendValue(Integer.parseInt(value.toString()));
					} else {
						this._value.setBackendValue(value);
					}
					this._value.setDisplayValue(value);
				}
			}
		}
	}

	public boolean equals (Object o) {
		boolean equals = false;
		if (o != null) {
			if (o instanceof JNfxQueryCriteria) {
				JNfxQueryCriteria criteria = (JNfxQueryCriteria)o;
				// Comparing values calls getValue on both sides, which may fill in a blank display
				// value first.
				if (criteria.getId().equals(getId()) && criteria.getObjParamKey().equals(getObjParamKey()) &&
					criteria.getOperator().equals(getOperator()) && criteria.getValue().equals(getValue()) &&
					criteria.getUnit().equals(getUnit()) && criteria.isDisplay() == isDisplay()) {
					equals = true;
				}
			}
		}
		return equals;
	}

	/**
	 * Gives the copy its own value object, while the operator is still shared with the original.
	 */
	public Object clone() {
		JNfxQueryCriteria criteria = null;
		try {
			criteria = (JNfxQueryCriteria)super.clone();
			criteria._value = (JNfxQueryValue)_value.clone();
		} catch (CloneNotSupportedException e){
	        FxCoreLogManager.getInstance()
			 .getCoreLogger(this.getClass().getName())
			 .log(FxCoreLevel.ERROR, "clone error", e);
		}
		return criteria;
	}

}
