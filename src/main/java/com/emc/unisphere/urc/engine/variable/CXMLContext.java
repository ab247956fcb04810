package com.emc.unisphere.urc.engine.variable;

import com.emc.navisphere.cxml.CXMLParserException;
import com.emc.navisphere.cxml.CXMLParserFactory;
import com.emc.navisphere.cxml.ICXMLParser;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Variable context over a system configuration (CXML) file. CXML items read their values through
 * the parser of this context; the file is parsed once, on the first read.
 */
public class CXMLContext implements IContext {
	private final ICXMLParser _parser;
	private final Map<String, IValueObject> _values = new HashMap<String, IValueObject>();

	/**
	 * @param sysConf path of the system configuration xml file
	 * @throws VariableParseException if the file can not be opened
	 */
	public CXMLContext(String sysConf) throws VariableParseException {
		try {
			_parser = new CXMLParserFactory().getParser(sysConf);
		} catch (CXMLParserException e) {
			throw new VariableParseException("Failed to open system configuration " + sysConf, e);
		}
	}

	/**
	 * @return the parser of the configuration file
	 */
	public ICXMLParser getCurrentParser() {
		return _parser;
	}

	public ContextType getType() {
		return ContextType.CXML;
	}

	public IValueObject get(String name) {
		return _values.get(name);
	}

	public void put(String name, IValueObject value) {
		_values.put(name, value);
	}
}
