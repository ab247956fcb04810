/*
 * Sends one SOAP request over HTTP and exposes the response body as a Reader. The constructor
 * precomputes a BASIC Authorization value. SendToServer builds the headers, gets the HTTP response
 * from a service class loaded by name, and maps its status to a SOAPError. The raw input stream
 * from that service is kept in _is between calls. The reader wrapping it is non-null only after a
 * send gets past the status checks, so callers must read it before the next send replaces it.
 */
package com.emc.navisphere.commapi.soapapi;

import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.commapi.http.client.JNfxCommunicationInfo;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.logging.JNfxLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;

public class SoapTransport {
		
	public SoapTransport( String server, String user, String digest, String authType, JNfxCommunicationInfo jnfxci ) {
		
		_server = server;
		_user = user;
		_authType = authType;

                // Only BASIC gets a header value: user and digest are joined with a colon and
                // Base64 encoded, so user "a" with digest "b" gives "BASIC YTpi". getBytes uses
                // the platform default charset, and for other types _digest stays null.
                if (_authType != null && _authType.equalsIgnoreCase("BASIC")) {	
					String theString = _user + ":" + digest;
					Base64 coder = new Base64();
		    		_digest = "BASIC " + coder.encodeToString(theString.getBytes());
	             }
	}

 	/**
 	 * Synchronized because each send overwrites the shared _is and _responseStream fields.
 	 */
 	public synchronized SOAPError SendToServer( String soapAction, StringBuffer request ) {
		SOAPError status = null;
		// Cleared first so that every early return leaves GetResponseReader returning null.
		_responseStream = null;
		
		//Add the proper authorization header for HTTP if necessary
		JNfxHTTPHeaderGroup headers = new JNfxHTTPHeaderGroup();
		if (_authType != null && _authType.equalsIgnoreCase("BASIC")) {
			headers.setHeaderField("Authorization", _digest, false);
		}
		
		//Add the SOAP Action if specified
		if ( soapAction != null && soapAction.length() > 0 ) {
			// The action is wrapped in double quotes, so urn:op becomes "urn:op"; the buffer is
			// sized for the two extra characters.
			StringBuffer _soapAction = new StringBuffer(soapAction.length()+2);
			_soapAction.append('\"');_soapAction.append(soapAction);_soapAction.append('\"');
			headers.setHeaderField( "SOAPAction", _soapAction.toString(), false);
		}
        headers.setHeaderField( "Content-Type", "text/xml; charset=utf-8", false);

        Object signature = null;
        Object pin = null;
		
		// Send the request to the server
		JNfxHTTPResponse response;
		try 
        {   
			response= _getJNfxHTTPResponse( _server, request.toString(), headers);
        }
        catch( Exception ex ) {
        	StringBuffer errorMessage = new StringBuffer("Error Contacting ");
        	errorMessage.append( _server);
        	errorMessage.append( ": "); 
        	errorMessage.append( ex.getMessage());
        	JNfxLog.WARNING( errorMessage.toString(), this.getClass().toString()  );

        	// Any failure to obtain the response, including a null input stream, becomes a
        	// SOAP_HTTP_EXCEPTION error carrying the exception message.
        	status = new SOAPError(SOAPConstants.SOAP_HTTP_EXCEPTION, ex.getMessage(), "", "");
        	return status;
        }
        
        //Made it to the server...
        if ( !response.getStatus().equals(SOAPConstants.SOAP_SUCCESS))
        {
        	// A non-success status with a WWW-Authenticate challenge is reported with the
        	// challenge text. The stream is closed because no body will be read.
        	if( response.getWWWAuthenticate() != null && response.getWWWAuthenticate().length() > 0)
        	{
            	StringBuffer errorMessage = new StringBuffer("Error Contacting ");
            	errorMessage.append( _server);
            	errorMessage.append( ": "); 
            	errorMessage.append( "Authentication required - "); 
            	errorMessage.append( response.getWWWAuthenticate());
               	JNfxLog.WARNING( errorMessage.toString(), this.getClass().toString()  );
               	status = new SOAPError(response.getStatus(), response.getReasonPhrase(),  _server, response.getWWWAuthenticate());
               	_closeInput();
               	return status;
        	}
        	status = new SOAPError( response.getStatus(), response.getReasonPhrase(), _server, "" );
        	
        	// A status equal to SOAP_HTTP_EXCEPTION is not returned here. It falls through, the
        	// body is still wrapped for reading, and the status is replaced by success below.
        	if (!response.getStatus().equals(SOAPConstants.SOAP_HTTP_EXCEPTION)) {
        		_closeInput();
        		return status;
        	}
        }
        
        JNfxHTTPIStream instream = new JNfxHTTPIStream(_is);
        // The body is decoded as utf-8, the charset the request declares.
        _responseStream = new BufferedReader(new InputStreamReader(instream, StandardCharsets.UTF_8));
			
		status = new SOAPError(SOAPConstants.SOAP_SUCCESS, SOAPConstants.SOAP_SUCCESS_PHRASE, "" , "");
		return status;
	}
	
	public Reader GetResponseReader() { return _responseStream; }
	
	/**
	 * Close errors are ignored; the status already built is what the caller gets.
	 */
	private void _closeInput() {
		try { _is.close(); } catch (IOException e) { }
	}
	
	//Data members
	Reader _responseStream = null;
	private String _server = null;
	private String _digest = null;
	private String _user = null;
	private String _authType = null;
	private InputStream _is = null;
	
	/**
	 * The class loaded by reflection must have a public no-argument constructor and implement
	 * ISoapTransportService.
	 */
	private static String SOAP_TRANSPORT_SERVICE = "com.emc.navisphere.service.svccommon.networkclient.SoapTransportService";
	
    private JNfxHTTPResponse _getJNfxHTTPResponse(String url, String data, JNfxHTTPHeaderGroup httpHeaderGroup) throws Exception 
    {
    	try
    	{    	
    		// A new service instance is created for every request. Failures to load, construct or
    		// cast it reach SendToServer as exceptions.
    		Class returnType = Class.forName( SOAP_TRANSPORT_SERVICE );
    		Constructor constructor = returnType.getConstructor( new Class[]{} );
    		ISoapTransportService sts = (ISoapTransportService)constructor.newInstance(new Object[]{} );	
    		JNfxHTTPResponse retVal = sts.getJNfxHTTPResponseObject( url, data, httpHeaderGroup);
    		// The stream comes from the same service instance after the request. It is stored in
    		// _is for SendToServer to wrap or close.
    		_is = sts.getInputStream();
            if( _is == null) {
            	JNfxLog.ERROR("InputStream is null", "SoapTransport._getJNfxHTTPResponse");
            	throw new Exception ("InputStream is nul");
            }
    		return retVal;    		
    	}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception: " + ex, "SoapTransport._getJNfxHTTPResponse");
			throw (ex );
		} 

    }	
}
