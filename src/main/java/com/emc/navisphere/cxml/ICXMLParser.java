package com.emc.navisphere.cxml;

/**
 * Unmarshals one CXML source into its JAXB model.
 */
public interface ICXMLParser
{
	/**
	 * @return the whole document
	 */
	ICXMLObject unmarshall() throws CXMLParserException;

	/**
	 * @param path property path below the root, segments separated by '/' or '.', each naming a
	 *        bean property (e.g. "Physical/StorageProcessors"); a leading segment naming the root
	 *        element itself is skipped
	 * @return the object at that path
	 */
	ICXMLObject unmarshall( String path ) throws CXMLParserException;
}
