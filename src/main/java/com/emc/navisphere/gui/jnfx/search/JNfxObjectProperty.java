/*
 * Describes one queryable property (name, data type, unit, allowed values and display flag),
 * persisted to XML by field. It turns a two-part dotted name into a localized label and looks up
 * the operators allowed for its type through JNfxOperatorHelper. It validates a user-entered
 * value, throwing QueryValidationException with a localized message. Setters ignore null, so
 * defaults survive partial input.
 */
package com.emc.navisphere.gui.jnfx.search;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.core.utilities.Format.CoreDecimalFormat;
import com.emc.navisphere.gui.wrappers.JEV_BASE;

import java.text.MessageFormat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType()
@XmlAccessorType(XmlAccessType.FIELD)
public class JNfxObjectProperty implements Cloneable {
	/**
	 * The XML element names below form the persisted format; renaming them stops JAXB from reading
	 * previously saved properties.
	 */
	@XmlElement(name = "PropertyName", required = true)
	private String _propertyName = null;
	// MUST match one of the data types in JNfxOperatorHelper
	@XmlElement(name = "PropertyType", required = true)
	private String _propertyType = null;
	@XmlElement(name = "Unit", required = true)
	private CoreDecimalFormat.UNIT _unit = CoreDecimalFormat.UNIT.UNIT_NA;
	@XmlElement(name = "PossibleValue", required = false)
	private JNfxQueryValue[] _possibleValues = new JNfxQueryValue[0];
	@XmlElement(name = "Display", required = true)
	private boolean _display = false;
	/**
	 * Static, so every instance shares one Queries bundle lookup.
	 */
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("Queries");
	
	/**
	 * An inner, non-static class, so each exception instance is bound to the property object that
	 * created it.
	 */
	public class QueryValidationException extends Exception {
		public QueryValidationException(String message) {
			super(message);
		}
	}
	
	/**
	 * Leaves name and type null; they must be filled before getDisplayName, validateValue or
	 * equals, which dereference them.
	 */
	public JNfxObjectProperty() {}
	
	public JNfxObjectProperty(String propertyName, String propertyType,
			JNfxQueryValue[] possibleValues,
			CoreDecimalFormat.UNIT unit,
			boolean display) {
		setPropertyName(propertyName);
		setPropertyType(propertyType);
		setPossibleValues(possibleValues);
		setUnit(unit);
		setDisplay(display);
	}
	
	/**
	 * @return the propertyDisplayName for UI display
	 */
	public String getDisplayName() {
		// Only a name with exactly one dot is localized: "A.B" splits into A and B for JEV_BASE,
		// and when the unit is not UNIT_NA the label is wrapped by the CAPACITY_PROPERTY pattern.
		// A name with no dot or several dots is returned unchanged.
		String name = _propertyName;
		
		String[] propertyNameModifiers = _propertyName.split("\\.");
		if (propertyNameModifiers.length == 2) {
			name = JEV_BASE.getLocalizedPropertyName(propertyNameModifiers[0], propertyNameModifiers[1]);	
			if (_unit != CoreDecimalFormat.UNIT.UNIT_NA) {
				name = MessageFormat.format(_rscMgr.getString("CAPACITY_PROPERTY"), name);
			}
		}
		
		return name;
	}
	
	/**
	 * Returns null when the type has no entry in the helper's table.
	 */
	public JNfxQueryOperator[] getPossibleOperatorTypes() {
		return JNfxOperatorHelper.getInstance().getOperatorList(getPropertyType());
	}

	/**
	 * Checks the allowed-value list first, then, for a type of exactly "int", the number; a later
	 * check overwrites an earlier error. Example: with no allowed values, "-3" fails as
	 * NON_NUMERIC_PROPERTY_ERROR, and "abc" fails the same way when parseInt throws.
	 */
	public void validateValue(String value) throws QueryValidationException {
		String error = null;
		
		// Validate property values
		if (_possibleValues != null && _possibleValues.length > 0) {
			boolean foundMatch = false;
			for (int i = 0; i < _possibleValues.length; i++) {
				JNfxQueryValue possibleValue = _possibleValues[i];
				// Compares the backend value's string form with the raw input, case-sensitively
				// and without trimming.
				if (possibleValue != null && possibleValue.getBackendValue().toString().equals(value)) {
					foundMatch = true;
					break;
				}
			}
			if (!foundMatch) {
				error = "NO_MATCH_PROPERTY_ERROR";
			}
		}
		
		// Validate data type
		if (_propertyType.equals("int")) {
			try {
				// A null value reaches the catch below through NullPointerException and is
				// reported as non-numeric.
				if (value.isEmpty()) {
					error = "VALUE_FIELD_CANOT_BE_EMPTY";
				} else if (Integer.parseInt(value) < 0) {
					error = "NON_NUMERIC_PROPERTY_ERROR";
				}
			} catch (Exception e) {
				error = "NON_NUMERIC_PROPERTY_ERROR";
			}
		}
		
		if (error != null) {
			String errorMsg = null;
			// A blank or null value gets GENERIC_PROPERTY_ERROR with only the display name,
			// whichever check failed; otherwise the chosen key's pattern receives the value as {0}
			// and the name as {1}.
			if (value != null && value.trim().length() > 0) {
				errorMsg = MessageFormat.format(_rscMgr.getString(error), value, getDisplayName());
			} else {
				errorMsg = MessageFormat.format(_rscMgr.getString("GENERIC_PROPERTY_ERROR"), getDisplayName());
			}
			
			throw new QueryValidationException(errorMsg);
		}
	}
	
	/**
	 * Overwrites the display value of each stored entry in place and returns the same array, not a
	 * copy; entries must be non-null when the name has exactly one dot.
	 */
	public JNfxQueryValue[] getPossibleValuesForDisplay()
	{
		String[] propertyNameModifiers = _propertyName.split("\\.");
		if (propertyNameModifiers.length == 2 && 
				_possibleValues != null && _possibleValues.length > 0) 
		{		
			for (JNfxQueryValue value : _possibleValues) {
				value.setDisplayValue(JEV_BASE.getLocalizedPropertyValue(propertyNameModifiers[0], propertyNameModifiers[1], value.getBackendValue()));
			}
		}
		
		return _possibleValues;
	}
	
	@Override
	public String toString() {
		return getDisplayName();
	}

	/**
	 * Gives the copy its own array holding clones of each possible value; on failure the error is
	 * logged and the returned copy may be null.
	 */
	public Object clone() {
		JNfxObjectProperty clonedOne = null;
		try {
			clonedOne = (JNfxObjectProperty) super.clone();
			clonedOne._possibleValues = new JNfxQueryValue[_possibleValues.length];
			for (int i = 0; i < _possibleValues.length; i++) {
				clonedOne._possibleValues[i] = (JNfxQueryValue) _possibleValues[i].clone();
			}
		} catch (CloneNotSupportedException e) {
			FxCoreLogManager.getInstance().getCoreLogger(getClass().getName())
					.log(FxCoreLevel.ERROR, "clone error", e);
		}
		return clonedOne;
	}

	/**
	 * equals method
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		boolean bEquals = false;
		if (o == null || !(o instanceof JNfxObjectProperty)) {
			return false;
		} else {
			JNfxObjectProperty nfxType = (JNfxObjectProperty) o;
			bEquals = getPropertyName().equals(nfxType.getPropertyName()) 
				&& getPropertyType().equals(nfxType.getPropertyType());
		}
		return bEquals;
	}
	
	/**
	 * @param possibleValues
	 *            the possibleValues to set
	 */
	public void setPossibleValues(JNfxQueryValue[] possibleValues) {
		// Null is ignored here and in the other object setters, keeping the current value.
		if (possibleValues != null) {
			_possibleValues = possibleValues;
		}
	}
	/**
	 * @param name
	 *            the property name to set
	 */
	public void setPropertyName(String name) {
		if (name != null) {
			_propertyName = name;
		}
	}

	/**
	 * @return the propertyName
	 */
	public String getPropertyName() {
		return _propertyName;
	}
	/**
	 * @param type
	 *            the property type to set
	 */
	public void setPropertyType(String type) {
		if (type != null ) {
			_propertyType = type;
		}
	}
	
	/**
	 * @return the property type
	 */
	public String getPropertyType() {
		return _propertyType;
	}
	/**
	 * getPossibleValues
	 * 
	 * @return possibleValues
	 */
	public JNfxQueryValue[] getPossibleValues() {
		return _possibleValues;
	}
	/**
	 * @param unit
	 *            the unit to set
	 */
	public void setUnit(CoreDecimalFormat.UNIT unit) {
		if (unit != null) {
			_unit = unit;
		}
	}
	/**
	 * @return the unit
	 */
	public CoreDecimalFormat.UNIT getUnit() {
		return _unit;
	}
	/**
	 * @param display
	 *            the display to set
	 */
	public void setDisplay(boolean display) {
		_display = display;
	}

	/**
	 * @return display
	 */
	public boolean getDisplay() {
		return isDisplay();
	}

	/**
	 * @return display
	 */
	public boolean isDisplay() {
		return _display;
	}
}
