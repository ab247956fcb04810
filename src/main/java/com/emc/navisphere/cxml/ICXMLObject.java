package com.emc.navisphere.cxml;

/**
 * An unmarshalled CXML document, or a part of one.
 */
public interface ICXMLObject
{
	/**
	 * @return the JAXB model object (for a whole document the root, e.g. a CLARiiONType)
	 */
	Object getObject();
}
