package com.emc.unisphere.urc.engine.variable.item;

import com.emc.navisphere.cxml.CXMLParserException;
import com.emc.navisphere.cxml.ICXMLObject;
import com.emc.navisphere.cxml.ICXMLParser;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.variable.CXMLContext;
import com.emc.unisphere.urc.engine.variable.IContext;
import com.emc.unisphere.urc.engine.variable.VariableParseException;

/**
 * Base class for the CXML input.
 *
 */
public abstract class CXMLItem extends ContextSensitiveItem {
	public String path;
	
	/**
	 * Stays null until setContext receives a CXMLContext. Any other context type leaves it null,
	 * and pathToObject then throws instead of parsing.
	 */
	private ICXMLParser _parser = null;
	IURCLogger _logger = URCLoggerManager.getUrcLogger(this.getClass().getName());
	
	/**
	 * Set the context from the {@link IContext} instance
	 * In CXML context, we get the ICXMLParser instance from the context.
	 */
	@Override
	public void setContext(IContext context) {
		super.setContext(context);
		if(context instanceof CXMLContext) {
			_parser = ((CXMLContext)context).getCurrentParser();
		}
	}
	
	/**
	 * Parse the input CXML to the Java object to make the value object parsing easier.
	 * @return The root Java object
	 * @throws VariableParseException
	 */
	protected Object pathToObject() throws VariableParseException {
		// The context must be set before parsing, or this check fails.
		if(_parser == null)
			throw new VariableParseException("Parser not initialized");
		ICXMLObject cxmlObject = null;
		try{
			cxmlObject = _parser.unmarshall(path);
		} catch (CXMLParserException e) {
			_logger.error("Failed to unmarshall " + e.getMessage());
			throw new VariableParseException("Failed to parse path " + path, e);
		}
		return cxmlObject.getObject();
	}
	
}
