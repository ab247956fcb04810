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
import java.nio.charset.StandardCharsets;

import java.util.Base64;

/**
 * Sends one encoded request per call through a service loaded by class name and exposes the
 * response as a Reader.
 */
public class SoapTransport
{
    Reader _responseStream = null;
    private String _server = null;
    private String _digest = null;
    private String _user = null;
	private String _authType = null;
    private InputStream _is = null;
    /**
     * Loaded by reflection on every send, so this class must be on the runtime classpath,
     * implement ISoapTransportService and have a public no-argument constructor.
     */
    private static String SOAP_TRANSPORT_SERVICE = 
                                    "com.emc.navisphere.service.svccommon.networkclient.SoapTransportService";

    /**
     * Instantiates new SOAPTransport Object
     * @param server
     * @param user
     * @param password
     * @param authType
     * @param info
     */
    public SoapTransport(String server, String user, String password, String authType, 
    					 JNfxCommunicationInfo info)
    {
        _server = server;
        _user = user;
		_authType = authType;
        //
        // construct the digest if BASIC type specified
        if ( _authType != null && _authType.equalsIgnoreCase("BASIC") )
        {
            String credentials = _user + ":" + password;
            Base64.Encoder encoder = Base64.getEncoder();
            // getBytes uses the platform default charset, so non-ASCII credentials depend on it.
            _digest = "BASIC " + encoder.encodeToString(credentials.getBytes());
        }
    }
    
    /**
     * Sends encoded data over an HTTP connection
     * @param action
     * @param data
     * @return
     */
    public synchronized SOAPError SendToServer(String action, StringBuffer data)
    {
        // Cleared first, so every return path except the last leaves GetResponseReader returning
        // null.
        _responseStream = null;//reset
        //
        JNfxHTTPHeaderGroup headers = new JNfxHTTPHeaderGroup();
        if ( _authType != null && _authType.equalsIgnoreCase("BASIC") ) 
        {
            headers.setHeaderField("Authorization", _digest, false);
        }
        if((action!= null)&&(action.length()>0))
        {
            // The header value is the action wrapped in double quotes, hence two extra characters;
            // a null or empty action sends no SOAPAction header.
            StringBuffer soapAction = 
                new StringBuffer(action.length()+2);
            soapAction.append("\"");
            soapAction.append(action);
            soapAction.append("\"");
            headers.setHeaderField("SOAPAction", soapAction.toString(), false);
        }
        //
        headers.setHeaderField("Content-Type", "text/xml; charset=utf-8", false);
        //
        JNfxHTTPResponse response = null;
        try
        {
            response = _getJNfxHTTPResponse(_server, data.toString(), headers);
        }
        catch(Exception e)
        {
            // Any failure to send, including a null response stream, is logged and reported as
            // SOAP_HTTP_EXCEPTION with no reader.
            StringBuffer reason = new StringBuffer("Error Contacting ");
            reason.append(_server);
            reason.append(": ");
            reason.append(e.getMessage());
            JNfxLog.WARNING(reason.toString(), this.getClass().toString());
            return new SOAPError(SOAPConstants.SOAP_HTTP_EXCEPTION, e.getMessage(), "", "");
        }
        //
        // if not succes check for authentication request and return if there
        if ( !response.getStatus().equals(SOAPConstants.SOAP_SUCCESS))
        {
            SOAPError error = null;
            // A challenge from the server returns at once, with the WWW-Authenticate text as the
            // error details.
            if ( ((response.getWWWAuthenticate() != null)&&(response.getWWWAuthenticate().length()>0)) )
            {
                StringBuffer reason = new StringBuffer("Error Contacting ");
                reason.append(_server);
                reason.append(": ");
                reason.append("Authentication required - ");
                reason.append(response.getWWWAuthenticate());
                JNfxLog.WARNING(reason.toString(), this.getClass().toString());
                error = new SOAPError(response.getStatus(), response.getReasonPhrase(),
									  _server, response.getWWWAuthenticate());
                _closeInput();
                return error;
            }
    
            //no authentication request, set up the error object and continue depending on code returned
            error = new SOAPError(response.getStatus(), response.getReasonPhrase(),
								  _server, "");
            // Only a status equal to SOAP_HTTP_EXCEPTION falls through to open the body; any other
            // non-success status returns without a reader.
            if (!response.getStatus().equals(SOAPConstants.SOAP_HTTP_EXCEPTION))
            {
                _closeInput();
                return error;
            }
        }
        // set up the reader and return the the success object
        JNfxHTTPIStream is = new JNfxHTTPIStream(_is);
        // The reader decodes utf-8, the charset the request declares.
        _responseStream = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        return new SOAPError(SOAPConstants.SOAP_SUCCESS, SOAPConstants.SOAP_SUCCESS_PHRASE,"","");
    }
    
    public Reader GetResponseReader()
    {
        return _responseStream;
    }

    private void _closeInput()
    {
        try { _is.close(); } catch (IOException e) { }
    }

    /**
     * Loads the transport service by class name, uses it to send the
     * request and keeps the input stream of the response.
     * 
     * @param SOAPServer
     * @param SOAPData
     * @param headers
     * @return JNfxHTTPResponse    
     */
    private JNfxHTTPResponse _getJNfxHTTPResponse(String SOAPServer, String SOAPData, 
                                                  JNfxHTTPHeaderGroup headers) throws Exception
    {
        JNfxHTTPResponse JNfxHTTPResponseObject;
        try
        {
            // A new service instance is made for each request, and its input stream is read right
            // after that instance sends the request.
            ISoapTransportService SoapTransportService = 
                        (ISoapTransportService)Class.forName(SOAP_TRANSPORT_SERVICE).getConstructor((Class[])null).newInstance((Object[])null);

            // get the JNfx's version of the http response
            JNfxHTTPResponseObject = SoapTransportService.getJNfxHTTPResponseObject(SOAPServer, SOAPData, headers);
            // acquire the input stream
            _is = SoapTransportService.getInputStream();
            // A missing stream is turned into an exception, so SendToServer reports it as
            // SOAP_HTTP_EXCEPTION.
            if (_is == null)
            {
                JNfxLog.ERROR("InputStream is null", "SoapTransport._getJNfxHTTPResponse");
                throw (new Exception("InputStream is nul"));
            }
        }
        catch (Exception e)
        {
            // The caller logs the same failure again as a warning.
            JNfxLog.ERROR("Exception: " + e, "SoapTransport._getJNfxHTTPResponse");
            throw(e);
        }

        return JNfxHTTPResponseObject;
    }
}
