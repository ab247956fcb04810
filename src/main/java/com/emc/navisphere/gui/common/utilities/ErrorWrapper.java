package com.emc.navisphere.gui.common.utilities;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;

/**
 * Wraps the error value returned from the CIMOM, either as a CIMObject
 * or as the raw error text sent by the server.
 */
public class ErrorWrapper {
	protected CIMObject _cimObject = null;
	private int nExceptionCode = -1;	// Error code of NaviAPIException
	private String strExceptionMessage = "";
	private boolean bExceptionThrownOrObjectBad = false;
	private StringBuffer _sbCimomMessage = new StringBuffer("");
	private IFxCoreLogger _logger = null;
	
	public int getExceptionCode() {
		return nExceptionCode;
	}

	/**
	 * Error entries in the response are gathered first. Only when none are found is the value read
	 * as a CIMObject, and any failure there marks the wrapper bad so getSuccess returns false.
	 */
	public ErrorWrapper(INaviValue values) {
		// Created before _getCIMOMError, which logs through _logger when it catches a
		// NullPointerException.
		_getLogger();
		if( false == _getCIMOMError(values) ) {
			try {
				this._cimObject = (CIMObject) values.getAsObject();
			} catch (NaviAPIException e) {
				bExceptionThrownOrObjectBad = true; 
				nExceptionCode = e.getCode();
				strExceptionMessage = e.getMessage();
			} catch (Exception e) {
				bExceptionThrownOrObjectBad = true; 
				// Exceptions other than NaviAPIException leave the code at -1.
				strExceptionMessage = e.getMessage();
			}
		}
	}
	
	private IFxCoreLogger _getLogger() {
		if (_logger == null) {
			FxCoreLogManager.getInstance();
			_logger = FxCoreLogManager.getCoreLogger(getClass().getName());
		}
		return _logger;
	}

	/**
	 * Returns true when error text was collected or access was denied. On a NullPointerException
	 * the localized message is stored, the wrapper is marked bad and true is returned.
	 */
	private boolean _getCIMOMError(INaviValue values) {
		boolean bExceptionThrown = false;
		try {
			INaviValue [] rgValues = values.getAsArray();
			// Has a response, collect every entry of type "error"
			String strEOL = System.getProperty ("line.separator");
			for( int i=0; i < rgValues.length; ++i ) {
				// The type name is compared exactly, so only the lowercase name "error" matches.
				if( 0 == rgValues[i].getType().getName().compareTo("error") ) {
					_sbCimomMessage.append(rgValues[i].toString());
					// Each collected entry ends with the platform line separator, so the gathered
					// text also ends with one.
					_sbCimomMessage.append(strEOL);
					bExceptionThrown = true;
				}
			}
		} catch (NullPointerException e) {
			bExceptionThrownOrObjectBad = true;
			bExceptionThrown = true;
			strExceptionMessage = JNfxResourceManager.getInstance().getString("EW_STR_SP_DOWN_ERR");
			_logger.error("NullPointerException occurred: " + strExceptionMessage, 
			"ErrorWrapper", "_getCIMOMError()");
		} catch (NaviAPIException e) {
			if ( 2 == e.getCode() ) {
				// ACCESS_DENIED Exception.  Simply keep it.  Will resolve in getSuccess().  
				bExceptionThrownOrObjectBad = true;
				nExceptionCode = e.getCode();
				strExceptionMessage = e.getMessage();
				// Returning true skips the object read in the constructor, so code 2 and its
				// message stay as set here.
				bExceptionThrown = true;
			} else {
				// Did not have a response or not in a recognized format, so just show what was sent by the server.
				if( 0 == values.getType().getName().compareTo("error") ) {
					_sbCimomMessage.append(values.toString() );
					bExceptionThrown = true;
				}
			}
		}
		
		return bExceptionThrown;
	}
	
	/**
	 * This method returns the Success value for the object. It returns
	 * false if an exception was thrown, if there is no CIM object, or if
	 * the Success property cannot be read.
	 * @return boolean
	 */
	public boolean getSuccess() {
		// The exception flag is checked first, so a bad response never reports success, even if an
		// object was read.
		if (bExceptionThrownOrObjectBad) {
			return false;
		}  else if( null != _cimObject) { 
			try {
				return _cimObject.getBooleanProperty("Success");
			} catch (Exception e) {
				return false;
			}
		}
		return false;
	}

	/**
	 * This method returns the DebugValue for the object
	 * @return DebugValue for the object
	 */
	public int getDebugValue(int i) {
		if( null != _cimObject ) {
			String strAccessor = null;
			try {
				switch (i) {
					case (1) :
						strAccessor = "DebugValue1";
						break;
					case (2) :
						strAccessor = "DebugValue2";
						break;
					case (3) :
						strAccessor = "DebugValue3";
						break;
					// Index 4 returns -1 just like any index outside 1 to 3; only indexes 1 to 3
					// are read.
					case (4) :
						strAccessor = "DebugValue4";
						return -1;
					default:
						return -1;
				}
				try {
					return _cimObject.getIntProperty(strAccessor);  
				} catch (NaviAPIException e) {
					// HEX string so parse with base 16.
					String s = _cimObject.getStringProperty(strAccessor);
					// For example "1F" gives 31. A missing or non-hex value throws and is turned
					// into -1 below.
					return Integer.parseInt(s, 16);
					
				} 
			} catch (Exception e) {

				return -1;
			} 
		} else {
			return -1;
		}

	}

	/**
	 * This is used to get CIM Object from the cimon.
	 * @return CIM Object for the Error returned from the cimon.
	 */
	public CIMObject getCIMObject()
	{
		return _cimObject;
	}

	/**
	 * This is used to find whether the error object is EV_ERROR or not.
	 * @return true if error Object is EV_ERROR.
	 */
	public boolean isEV_ERRORObject()
	{
		try
		{
			if(null == _cimObject)
				return false;
			String className = _cimObject.getInstanceName().getClassName();
			// An EV_MultiError also counts as an EV_ERROR. Both names are matched without regard
			// to case.
			if((className.equalsIgnoreCase("EV_ERROR"))
					|| (className.equalsIgnoreCase("EV_MultiError")))
				return true;
			else
				return false;
		}
		catch(Exception e)
		{
			return false;
		}
	}

	/**
	 * This is used to find whether the error object is EV_MultiERROR or not.
	 * @return true if error Object is EV_MultiERROR.
	 */
	public boolean isEV_MultiERRORObject()
	{
		try
		{
			if(null == _cimObject)
				return false;
			String className = _cimObject.getInstanceName().getClassName();
			if(className.equalsIgnoreCase("EV_MultiError"))
				return true;
			else
				return false;
		}
		catch(Exception e)
		{
			return false;
		}
	}
	/**
	 * This method returns the Why Info for the object
	 */
	public String Why() {
		return _whyWhoWhenWhere("Why");
	}

	/**
	 * This method returns the When Info for the object
	 */
	public String When() {
		return _whyWhoWhenWhere("When");
	}

	/**
	 * This method returns the Where Info for the object
	 */
	public String Where() {
		return _whyWhoWhenWhere("Where");
	}

	/**
	 * This method returns the Who Info for the object
	 */
	public String Who() {
		return _whyWhoWhenWhere("Who");
	}
    
	/**
	 * This method returns the ErrorCode value for the object
	 */
	public String ErrorCode() {
		return _whyWhoWhenWhere("errorCode");
	}

	private String _whyWhoWhenWhere(String s) {
		String errorValue = null;
		String errorText = null;
		// Precedence: an exception message first, then the object's property, then the text
		// collected from the raw response.
		if( true == bExceptionThrownOrObjectBad ) {
			errorText = _getExceptionMessage(); 
		} else if( null != _cimObject) {
			errorValue = _cimObject.getPropertyValueByName(s);
			if (errorValue != null)
				errorText = new String(errorValue);
			else 
				errorText = JNfxResourceManager.getInstance().getString("EW_STR_UNKNOWN_ERR");
		} else {
			// If we did not get a CIM Object as the response,
			// get the manually parsed response for the operation
			errorText = _sbCimomMessage.toString();
		}	
		return errorText;
	}
	
	/**
	 * Code 2 always shows the localized access-denied text, whatever message the exception
	 * carried.
	 */
	private String _getExceptionMessage() {
		/*
		 * ACCESS_DENIED (code 2) is reported with the localized
		 * access-denied text instead of the exception message.
		 */
		if ( 2 == nExceptionCode ) {
			return (JNfxResourceManager.getInstance().getString("JNFX_STR_ACCESS_DENIED"));
		} else {
			if( null == strExceptionMessage || 0 == strExceptionMessage.length() ) {
				strExceptionMessage = JNfxResourceManager.getInstance().getString("EW_STR_NULL_OBJECT");
			}
			return (strExceptionMessage);
		}
	}

	public boolean getExceptionThrownOrObjectBad() {
		return bExceptionThrownOrObjectBad;
	}
}
