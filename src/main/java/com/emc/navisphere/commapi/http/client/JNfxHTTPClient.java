/*
 * Sends HTTP GET, PUT, POST and MPOST requests over pooled connections and returns the parsed
 * response. Each public send method turns its body into an InputStream and passes it to
 * _communicate. That method parses the URL, resolves the port, copies headers and adds an
 * Authorization header built from stored per-host credentials when none is given. It then loops:
 * it takes a connection from the pool, writes the request line, headers and body, and reads the
 * response from the same connection. On failure it discards the connection, purges the pooled
 * connections for that host and port, rewinds a markable body and tries again, up to _maxRetries
 * attempts. After a successful send the connection stays in _connection until deInitialize or
 * finalize releases it.
 */
package com.emc.navisphere.commapi.http.client;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.http.JNfxHTTPException;
import com.emc.navisphere.commapi.http.JNfxHTTPExtHeaderGroup;
import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.commapi.http.JNfxHTTPOperation;
import com.emc.navisphere.commapi.http.JNfxHTTPRequest;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.commapi.http.JNfxNetworkBuilder;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPOStream;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPStream;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.base64.BASE64Encoder;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.loginservice.IFxCredential;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

public class JNfxHTTPClient
 {
   public static final int DEFAULT_READ_TIMEOUT = 60;
   public static final int DEFAULT_RETRY_COUNT = 1;
   
   private boolean _bEncodingOn = true;
   /**
    * Held in milliseconds and set as the socket read timeout at the start of every attempt.
    */
   private int _readTimeout;
   /**
    * Counts body bytes written in the latest attempt only, excluding the request line and headers;
    * reset at the start of each attempt.
    */
   private long _bytesSent;
   /**
    * Passed to the pool on every getConnection call; null when the one-argument constructor is
    * used.
    */
   private JNfxCommunicationInfo _commInfo = null;
   
   /**
    * Connection of the latest attempt; it is left set after a successful send so the caller can
    * read the response body through getConnection.
    */
   JNfxHTTPConnection _connection;
   JNfxNetworkBuilder _networkBuilder = JNfxNetworkBuilder.getInstance();
   /**
    * Static, so all clients share one value, and each _communicate call overwrites it from the
    * network builder. It counts total attempts including the first: with 1 there is a single
    * attempt, with 3 there are up to three.
    */
   public static int _maxRetries = DEFAULT_RETRY_COUNT;
   
   public JNfxHTTPClient(int readTimeoutInSeconds)
   {
     super();
     // Seconds to milliseconds, e.g. 60 becomes 60000.
     _readTimeout = readTimeoutInSeconds*1000;
   }
   
   public JNfxHTTPClient(int readTimeoutInSeconds, JNfxCommunicationInfo ci)   {
	     _readTimeout = readTimeoutInSeconds*1000;
	     _commInfo = ci;
	 }
   
   public JNfxHTTPResponse sendGet(String url,String body,JNfxHTTPHeaderGroup headerGroup)
     throws Exception
   {
     // String.getBytes uses the platform default charset, and a null body throws
     // NullPointerException.
     return sendGet(url, new ByteArrayInputStream(body.getBytes()), headerGroup);
   }
   
   public JNfxHTTPResponse NaviSendGet(INaviObject naviObj,String body,JNfxHTTPHeaderGroup headerGroup)
     throws Exception
   {
     // The target is the secure URL of the active server in the object's cluster; the request is
     // then sent exactly as in sendGet.
     String url = naviObj.getInstanceName().getCimomCluster().getActiveCimom().getSecureURLasString();
     return sendGet(url, new ByteArrayInputStream(body.getBytes()), headerGroup);
   }

   public JNfxHTTPResponse sendGet(String url,InputStream inputStream,JNfxHTTPHeaderGroup headerGroup)
     throws Exception
   {
     return _communicate(JNfxHTTPRequest.HttpMethod.HTTP_GET,url,inputStream,headerGroup,null,true,false, true);
   }

   public JNfxHTTPResponse sendPut(String url,String body,File inputFile,JNfxHTTPHeaderGroup headerGroup)
     throws Exception
   {
     // Opens a fresh FileInputStream on each pass so a retry re-reads the file from its start.
     // FileInputStream does not support mark, so _communicate will not retry this body itself, and
     // this loop is the only retry: an IOException or JNfxHTTPException on pass 0 is swallowed and
     // the upload is repeated, while on pass 1 it is rethrown. Any other exception propagates at
     // once.
     for(int i = 0; ; i++)
     {
       InputStream inputStream = new FileInputStream(inputFile);
       try
        {
          return sendPut(url, inputStream, headerGroup);
        }
       catch (IOException ex)
        {
          if(i >= 1)
            throw ex;
        }
       catch (JNfxHTTPException ex2)
        {
          if(i >= 1)
            {
              throw ex2;
            }
        }
       finally
        {
          // Closes each pass's stream whether the send returned or threw.
          if(inputStream != null)
            {
              inputStream.close();
              inputStream = null;
            }
        }
     }
   }

   public JNfxHTTPResponse sendPut(String url,InputStream inputStream,JNfxHTTPHeaderGroup headerGroup)
     throws Exception
   {
     // A PUT with a non-null stream is sent with chunked encoding.
     return _communicate(JNfxHTTPRequest.HttpMethod.HTTP_PUT,url,inputStream,headerGroup,null,true,false, true);
   }

   public JNfxHTTPResponse sendPost(String url,String body,JNfxHTTPHeaderGroup headerGroup_In, boolean connectionPool, boolean reset)
     throws Exception
   {
     return sendPost(url, new ByteArrayInputStream(body.getBytes()), headerGroup_In, connectionPool, reset);
   }

   public JNfxHTTPResponse sendPost(String url,InputStream inputStream_In,JNfxHTTPHeaderGroup headerGroup_In,
                                    boolean connectionPool_In, boolean reset)
     throws Exception
   {
     // POST is the only variant that lets the caller choose pooling and reset.
     return _communicate(JNfxHTTPRequest.HttpMethod.HTTP_POST,url,inputStream_In,headerGroup_In,null,connectionPool_In,
                         reset, true);
   }

   public JNfxHTTPResponse sendMPost(String url,String body,JNfxHTTPHeaderGroup headerGroup, JNfxHTTPExtHeaderGroup [] extendedHeaderGroup)
     throws Exception
   {
     return sendMPost(url, new ByteArrayInputStream(body.getBytes()), headerGroup, extendedHeaderGroup);
   }
   
   public JNfxHTTPResponse sendMPost(String url,InputStream inputStream,JNfxHTTPHeaderGroup headerGroup, JNfxHTTPExtHeaderGroup [] extendedHeaderGroup)
     throws Exception
   {
       // Passing retryable false means a non-null body never enables retry for MPOST; only a null
       // stream does.
       return _communicate(JNfxHTTPRequest.HttpMethod.HTTP_MPOST,url,inputStream,headerGroup,extendedHeaderGroup,true,false, false);
   }

   private JNfxHTTPResponse _communicate(JNfxHTTPRequest.HttpMethod httpMethod,String url,
                                         InputStream inputStream,JNfxHTTPHeaderGroup headerGroup, 
                                         JNfxHTTPExtHeaderGroup [] extendedHeaderGroup,
                                         boolean connectionPool,boolean reset,boolean retryable)
     throws Exception
   {
     // retry decides whether the loop may repeat, and retries counts the attempts made so far.
     boolean retry = false;
     int retries = 0;
     JNfxHTTPResponse response = null;
     Exception exception = null;
     URL urlH = null;
     try
      {
        urlH = new URL(url);
      }
     catch (MalformedURLException ex)
      {
        JNfxLog.ERROR("HTTPClient: invalid url: " +ex.getMessage(),this.getClass().getName());
        throw ex;
      }
     String protocol = urlH.getProtocol();
     // The decoded host is used both as the pool key and as the default Host header.
     String hostname = CIMAPI.decodeIPv6Host(urlH.getHost());
     String host = hostname;
     String file = urlH.getFile();
     if(file.length() == 0){
       file = "/";
     }
     int port = urlH.getPort();
     // getPort is -1 when the URL names no port, in which case CIMAPI chooses one; if that is also
     // -1, the call fails before any connection is made.
     if(-1 == port) {
        port = CIMAPI.getInstance().getSSLPort(urlH);
     }
     if (-1 == port)
      {
        JNfxLog.ERROR("HTTPClient: invalid port: ",this.getClass().getName());
        throw new IllegalArgumentException("URL must have port: "+urlH.toString());
      }
     JNfxHTTPOperation.HttpVersion httpVersion = JNfxHTTPOperation.HttpVersion.HTTP_1_1;
     JNfxHTTPRequest request = new JNfxHTTPRequest(httpMethod,file,httpVersion);
     if(headerGroup != null)
      {
        String[] headerGroupNames = headerGroup.getHeaderNames();
        for(int j=0;j<headerGroupNames.length;j++)
         {
          request.setHeaderField(headerGroupNames[j], headerGroup.getHeaderField(headerGroupNames[j]), false);
         }
      }
     if(extendedHeaderGroup != null)
     {
      for(int j=0;j < extendedHeaderGroup.length;j++)
      {
    	 // Each extended group is recreated on the request with the same URI, strength and scope,
    	 // and its headers are copied in.
    	 JNfxHTTPExtHeaderGroup mExtHdrGrp = request.createExtHeaderGroup(extendedHeaderGroup[j].getURI(), 
        		 extendedHeaderGroup[j].getStrength(), extendedHeaderGroup[j].getScope(), -1);
    	 String headerNames[] = extendedHeaderGroup[j].getHeaderNames();
    	 for(int i = 0;i < headerNames.length;i++)
    	 {
    		 mExtHdrGrp.setHeaderField(headerNames[i], extendedHeaderGroup[j].getHeaderField(headerNames[i]), false);
    	 }
      }
    }
    /*
     * If the request has authorization info set use that otherwise look into database
     */
    String mAuthorization = request.getHeaderField("Authorization");
    // A caller-supplied Authorization header takes precedence; only when none is present are
    // stored credentials used.
    if(mAuthorization == null)
        request.setAuthorization(getAuthorization(urlH , port));
     // Retry is allowed only when the body can be resent: either there is no body, or the stream
     // supports mark/reset and the method is retryable. A ByteArrayInputStream supports mark and
     // its mark starts at the beginning, so string bodies for GET, PUT and POST can be replayed.
     if (inputStream == null || (inputStream.markSupported() && retryable))
      {
        retry = true;
      }
    if (null != _networkBuilder)
    {
        _maxRetries = _networkBuilder.getConnMaxRetries(); 
    }
    do
     {
       retries++;
       _resetBytesSent();
       exception = null;
       try
        {
          JNfxHTTPConnectionPool connectionPool1 = JNfxHTTPConnectionPool.getInstance();
          if(null != connectionPool1)
          {
             // A failure here is recorded, and continue jumps straight to the loop condition, so
             // it counts as an attempt and skips the cleanup below.
             _connection = connectionPool1.getConnection(hostname,port,false,connectionPool,reset, _commInfo);
          }
        }
       catch (Exception ex2)
        {
          // Note the error in the log file
          JNfxLog.DEBUG("HTTPClient: Exception getting connection from pool: ",this.getClass().getName());
          exception = ex2;
          continue;
        }
       // connection ok so set up the output stream
       JNfxHTTPOStream outStream = null;
       try
        {
          // A failure setting the timeout or getting the output stream releases the connection and
          // propagates without a retry.
          _connection.getSocket().setSoTimeout(_readTimeout);
          outStream = _connection.getOutputStream();
        }
       catch (Exception ex1)
        {
          releaseConnection(true);
          throw ex1;
        }
       if(outStream == null)
        {
          String errorString = "HTTPClient: No Output Stream: ";
          JNfxLog.ERROR(errorString, this.getClass().getName());
          releaseConnection(true);
          throw new IOException(errorString);
        }
       // A PUT with a body uses chunked encoding because its length is not known in advance; every
       // other case uses FULL_ENCODING. HTTP/1.1 needs a Host header, so the URL host fills it
       // when absent.
       if(request.getProtocol() == JNfxHTTPOperation.HttpVersion.HTTP_1_1)
        {
          if(httpMethod == JNfxHTTPRequest.HttpMethod.HTTP_PUT)
            {
              if(null == inputStream)
                {
                  outStream.setStreamType(JNfxHTTPStream.StreamType.FULL_ENCODING);
                }
              else
                {
                  outStream.setStreamType(JNfxHTTPStream.StreamType.CHUNKED_ENCODING);
                }
            }
          else
            {
              outStream.setStreamType(JNfxHTTPStream.StreamType.FULL_ENCODING);
            }
          if(request.getHost() == null)
            {
              request.setHost(host);
            }
        }
       else
        {
          outStream.setStreamType(JNfxHTTPStream.StreamType.FULL_ENCODING);
        }

       try
        {
          // The request line and headers are written first and the end of headers is marked, then
          // the body is copied in 4096-byte blocks while being counted.
          request.writeTo(outStream);
          outStream.markEndOfHeaders();
          if (inputStream != null)
           {
             byte[] buffer = new byte[0x1000];
             int amt = 0;
             while ((amt = inputStream.read(buffer,0,buffer.length)) != -1)
              {
            	outStream.write(buffer,0,amt);
            	_bytesSent += amt;
              }
          }
          outStream.reset();
          // The constructor reads the status line and headers from this same connection and sets
          // the input stream's framing, which leaves the body for the caller to read.
          response = new JNfxHTTPResponse(_connection);
          inputStream = null;
          return response;
        }
      catch (SocketTimeoutException ex3)
       {
         // A read timeout stops further attempts; the loop finishes its cleanup, ends, and the
         // exception is thrown.
         retry = false;
         exception = ex3;
         // Note the error in the logfile
         JNfxLog.ERROR("Communication error, SocketTimeoutException is thrown: " +
                       ex3.getMessage() +
                       " Retry count: " +
                       retries,
                       "JNfxHTTPClient.JNfxHTTPResponse()");
         JNfxLog.handleException(ex3,"JNfxHTTPClient._communicate");
         }
       catch (JNfxHTTPException ex)
        {
          exception = ex;
          int erroCode = ex.getCode();
          // Code 1 is what JNfxHTTPResponse.readFrom raises when the stream ends before any status
          // line, so it is logged only at debug level; other codes are logged as errors.
          if (erroCode == 1)
           {
            JNfxLog.DEBUG("Communication error: " +
                                     ex.getMessage() +
                                     " Retry count: " +
                                     retries,
                                     "JNfxHTTPClient.JNfxHTTPResponse()");
           }
          else
           {
            JNfxLog.ERROR("Communication error: " +
                                     ex.getMessage() +
                                     " Retry count: " +
                                     retries,
                                     "JNfxHTTPClient.JNfxHTTPResponse()");
           }
        }
       catch (Exception ex4)
        {
          exception = ex4;
          JNfxLog.ERROR("Communication error: " +
                        ex4.getMessage() +
                        " Retry count: " +
                        retries +generateStackTrack(ex4),
                        "JNfxHTTPClient.JNfxHTTPResponse()");
        }
       // Failure cleanup: the connection is marked for deletion, and a body that cannot be rewound
       // is closed. Every pooled connection to this host and port is dropped, so the next attempt
       // gets a new one. A markable body is rewound, and if the rewind fails, an IOException ends
       // the loop.
       _connection.markForDeletion();
      if(inputStream != null && !inputStream.markSupported())
         inputStream.close();
      JNfxLog.DEBUG("Removing all connections from pool for " + hostname + ":" + Integer.toString(port),"JNfxHTTPResponse::_communicate");
      JNfxHTTPConnectionPool connectionPool1 = JNfxHTTPConnectionPool.getInstance();
      if(null != connectionPool1)
      {
         connectionPool1.removeConnectionsFromTable(hostname,port);
      }
      if(inputStream != null)
       {
         if (inputStream.markSupported())
          {
            try
             {
              inputStream.reset();
             }
            catch (IOException ex5)
             {
               releaseConnection(true);
               throw new IOException("Unable to reset input stream to reread the content");
             }
          }
       }
       releaseConnection(true);
     }
    // For example, with _maxRetries 3 and retry true there are up to three attempts; a socket
    // timeout sets retry false and stops after the current attempt.
    while (retries < _maxRetries &&
           retry == true);
    // The last recorded failure is rethrown; the trailing IOException covers a loop that ended
    // without one.
    if (exception != null)
     {
       throw exception;
     }
   throw new IOException("Unkown error occurred while attempting network communication.");
  }//End of communicate method

  /**
   * Builds the Authorization value from credentials stored for the URL's host. For LDAP hosts it
   * uses the "cso" scheme with the password and username, Base64-encoded because _bEncodingOn is
   * true and this class never changes it. For other hosts it uses the "Digest" scheme with the
   * stored message digest and username, not encoded. For example, a non-LDAP host on port 80 gives
   * Digest response="",username="".
   */
  private String getAuthorization(URL url , int port)
  {
      String _authorization = new String();
      boolean ldap = false;
      String hostName = CIMAPI.decodeIPv6Host(url.getHost());
      IFxCredential.AuthenticationType naviType = NaviSecurityInfoUtil.getAuthenticationTypeByIP(hostName);
      if(naviType == IFxCredential.AuthenticationType.LDAP_AUTHENTICATION)
        ldap = true;
      if(ldap == true)
        {
          String encUID = NaviSecurityInfoUtil.getUsernameByIP(hostName) ;
          String encMD = NaviSecurityInfoUtil.getPasswordByIP(hostName) ;
          // Ports 80 and 2162 are treated as unsecured, so the credentials are blanked.
          if( (80 == port) || (2162 == port)) // If its unsecured port, don't start auth.
          {
              JNfxLog.DEBUG("Unsecured access, setting username and password as null","JNfxHTTPClient::_communicate");
              encUID = "";
              encMD = "";
          }
          if(true == _bEncodingOn){
            BASE64Encoder enc =  new BASE64Encoder();
            // getBytes uses the platform default charset.
            encUID = enc.encode(encUID.getBytes());
            encMD = enc.encode(encMD.getBytes());
          }
          StringBuffer authBuffer = new  StringBuffer("cso ");
          authBuffer.append("response=\"");
          authBuffer.append(encMD);
          authBuffer.append("\",");
          authBuffer.append("username=\"");
          authBuffer.append(encUID);
          authBuffer.append("\"");
          _authorization = authBuffer.toString();
        }
      else{
        String msgDigest = null;
        String userName = null;
        msgDigest = NaviSecurityInfoUtil.getMsgDigestByIP(hostName) ;
        userName = NaviSecurityInfoUtil.getUsernameByIP(hostName);
        // A missing digest means no stored credentials, so the username is blanked too, even when
        // one exists, and the header still has both fields.
        if(null == msgDigest)
        {
          msgDigest = "";
          userName = "";
        }
        if( (80 == port) || (2162 == port)) // If its unsecured port, don't start auth.
        {
            JNfxLog.DEBUG("Unsecured access, setting username and digest as null","JNfxHTTPClient::_communicate");
            msgDigest = "";
            userName = "";
        }
        StringBuffer authBuffer = new  StringBuffer("Digest ");
        authBuffer.append("response=\"");
        authBuffer.append(msgDigest);
        authBuffer.append("\",");
        authBuffer.append("username=\"");
        authBuffer.append(userName);
        authBuffer.append("\"");
        _authorization = authBuffer.toString();
       }
        return _authorization;
  }

   /**
    * After a successful send, this is the connection the response was read from, for reading its
    * body; it is null once released.
    */
   public JNfxHTTPConnection getConnection()
    {
      return _connection;
    }

   public void deInitialize(boolean forceClosure)
    {
       releaseConnection(forceClosure);
    }

   /**
    * Releases without forcing, so the connection goes back to the pool only if it already reports
    * getReleaseConnection as true.
    */
   @Override
   public void finalize()
    {
       releaseConnection(false);
    }

  /**
   * When forced, the connection is marked for deletion and always handed back. Otherwise it is
   * handed back only if it reports getReleaseConnection as true, and if not, it stays in
   * _connection. In either case nothing happens when _connection is null.
   */
  private void releaseConnection(boolean forceClosure)
   {
     boolean canDelete = false;
     if((forceClosure == true) && (_connection != null))
      {
        _connection.markForDeletion();
        canDelete = true;
      }
     else if((_connection != null)&& (_connection.getReleaseConnection() == true))
      {
        canDelete = true;
      }
     if (canDelete)
      {
        JNfxHTTPConnectionPool connectionPool1 = JNfxHTTPConnectionPool.getInstance();
        if(null != connectionPool1)
        {
           connectionPool1.releaseConnection(_connection);
        }
        _connection = null;
      }
   }
  
  /**
   * Private, so a client cannot be built without a read timeout.
   */
  private JNfxHTTPClient()
  {
   // This is to avoid using this method
  }

  /**
   * Body bytes of the latest attempt only; a retry restarts the count.
   */
  public long getBytesSent()
  {
      return _bytesSent;
  }
  public void _resetBytesSent()
  {
      _bytesSent = 0;
  }
  
 /**
  * Generates a stack trace instrumentation for the Exception object
  *
  * @param ex Exception
  * @return String
  */
 private String generateStackTrack(Exception ex)
 {
   //
   // get the thread id of the current thread
   //
   long threadID = Thread.currentThread().getId();

   //
   // Build the stack trace text
   //
   StringBuilder trace = new StringBuilder(" Thread-");

   trace.append(threadID).append(" Stack trace:\n");

   // Appends one indented line per frame of this exception only; frames of its causes are not
   // included.
   StackTraceElement[] stackTraceElements = ex.getStackTrace();
   for (StackTraceElement element : stackTraceElements) {
     trace.append("    ").append(element).append("\n");
   }

   return trace.toString();
 }
 }
