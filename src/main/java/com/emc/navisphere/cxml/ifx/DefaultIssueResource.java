package com.emc.navisphere.cxml.ifx;

import com.emc.navisphere.cxml.ICXMLObject;
import com.emc.navisphere.cxml.ICXMLParser;

/**
 * Implementation of the {@link IIssueResource} that lazy loads the {@link ICXMLObject} and makes it
 * available throughout lifetime of this object.
 */
public class DefaultIssueResource implements IIssueResource{
	private ICXMLParser _parser = null;
	private ICXMLObject _cxmlObject = null;
	
	public DefaultIssueResource(ICXMLParser parser){
		if(parser == null){
			throw new IllegalArgumentException("Parser instance can not be null");
		}
		_parser = parser;
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.cxml.ifx.IIssueResource#getCXMLObject()
	 */
	public ICXMLObject getCXMLObject() throws Exception {
		// Unmarshals on the first call and reuses the result afterwards. A null result is not
		// cached, so it is retried on the next call.
		if(_cxmlObject == null){
			// Will only cache through the life time of this object
			if(_parser != null){
				_cxmlObject = _parser.unmarshall();
			}
		}
		return _cxmlObject;
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.cxml.ifx.IIssueResource#getCXMLObjectAt(java.lang.String)
	 */
	public ICXMLObject getCXMLObjectAt(String path) throws Exception {
		// Not cached: each call unmarshals the given path again.
		ICXMLObject object = null;
		
		if(_parser != null){
			object = _parser.unmarshall(path);
		}
		
		return object;
	}
}
