/*
 * Wraps one SoapTransport to make SOAP calls. Each call builds a fresh SoapEncoder to serialize
 * the request, sends it through the transport, and passes the response reader to a fresh
 * SoapDecoder. The decoded result and fault are kept in fields, which are cleared at the start of
 * every call. GetLastResult and GetLastError therefore reflect only the most recent call.
 */
package com.emc.navisphere.commapi.soapapi;

import com.emc.navisphere.commapi.http.client.JNfxCommunicationInfo;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.xml.NavXMLData;
import com.emc.navisphere.logging.JNfxLog;

public class SOAPApi {
	public SOAPApi( String server, String user, String digest, String authType ) {
		if (server == null)
			JNfxLog.DEBUG("Server URL was not provided","SOAPApi");
		// A null server is only logged, not rejected; the transport is built with it anyway.
		_transport = new SoapTransport( server, user, digest, authType, null ); 
	}
	public SOAPApi( String server, String user, String digest, String authType, JNfxCommunicationInfo jnfxci ) {
		if (server == null)
			JNfxLog.DEBUG("Server URL was not provided","SOAPApi");
		_transport = new SoapTransport( server, user, digest, authType, jnfxci ); 
	}

	/**
	 * Returns the transport's error when no response reader is available, and otherwise the
	 * decoder's fault. paramArrayList is handed to the decoder together with the method name.
	 */
	public SOAPError InvokeMethod( String method, INaviActualParameter[] params, String soapAction, String namespace, ParamArrayList paramArrayList ) {
		_lastResult = null;
		_lastError = null;
		if (method == null)
			JNfxLog.DEBUG("Server URL was not provided","SoapService.InvokeMethod");
		
		_encoder = new SoapEncoder();
		_decoder = new SoapDecoder();
		try {
			_encoder.encodeMethod( method, params, namespace );
	 		_lastError = _transport.SendToServer( soapAction, _encoder.getData() );
			if ( _transport.GetResponseReader() == null ) {
				// A send that reported success but left no reader becomes an unknown HTTP error,
				// so the caller never sees success without a response.
				if (_lastError.success()) {
					_lastError = new SOAPError(SOAPConstants.SOAP_UNKNOWN_HTTP_ERROR,
								   SOAPConstants.SOAP_UNKNOWN_HTTP_ERROR_DESC,
								   "", "");
                }
				return _lastError;
			}
			_decoder.decodeMethod( new org.xml.sax.InputSource(_transport.GetResponseReader()), 
				method, paramArrayList );
		}
		catch ( Exception ex ) {
			// Exceptions from encoding, sending or decoding are only logged. Execution falls
			// through, so the decoder's result and fault are still read in whatever state it
			// reached.
			StringBuffer logMsg =  new StringBuffer("Error occurred while parsing XML data: ");
			logMsg.append(ex.getMessage() );
			JNfxLog.WARNING(  logMsg.toString(), this.getClass().toString() );
		}
		
		_lastResult = _decoder.GetResult();
		_lastError = _decoder.GetFault();
		// The encoder and decoder are dropped so they do not outlive the call; the next call makes
		// new ones.
		_encoder = null;
		_decoder = null;
		return _lastError;
	}

	public SOAPError SendMessage( String messageName, String soapAction, String namespace ) {
		_lastResult = null;
		_lastError = null;
		_encoder = new SoapEncoder();
		_decoder = new SoapDecoder();
		
		_encoder.encodeMessage( messageName, namespace );
		try {
			_lastError = _transport.SendToServer( soapAction, _encoder.getData() );
			// Unlike InvokeMethod, a failed send is returned at once, before the reader check.
			if ( !_lastError.success() )
				return _lastError;

			if ( _transport.GetResponseReader() == null ) {
				_lastError = new SOAPError(SOAPConstants.SOAP_UNKNOWN_HTTP_ERROR,
				   SOAPConstants.SOAP_UNKNOWN_HTTP_ERROR_DESC,
				   "", "");
				return _lastError;
			}
			_decoder.decodeMessage( new org.xml.sax.InputSource(_transport.GetResponseReader()) );
		}
		catch( Exception ex ) {
			StringBuffer logMsg =  new StringBuffer("Error occurred while parsing XML data: ");
			logMsg.append(ex.getMessage() );
			JNfxLog.WARNING(  logMsg.toString(), this.getClass().toString() );
		}
		_lastResult = _decoder.GetResult();
		_lastError = _decoder.GetFault();
		_encoder = null;
		_decoder = null;
		return _lastError;
	}
	
	public NavXMLData GetLastResult() { return _lastResult; }

	public SOAPError GetLastError() { return _lastError; }
	
	//Data members
	private SoapEncoder _encoder = null;
	private SoapDecoder _decoder = null;
	private NavXMLData _lastResult = null;
	private SOAPError _lastError = null;
	private SoapTransport _transport = null;
}
