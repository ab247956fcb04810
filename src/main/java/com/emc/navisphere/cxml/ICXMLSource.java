package com.emc.navisphere.cxml;

import java.io.InputStream;

/**
 * Where a CXML document comes from (a plain file, or the XML inside an archive).
 */
public interface ICXMLSource
{
	/**
	 * @return a new stream over the CXML document; the caller closes it
	 * @throws CXMLParserException if the document can not be opened
	 */
	InputStream getInputStream() throws CXMLParserException;
}
