/*
 * Sends GET, PUT, POST and M-POST requests over pooled connections and returns the parsed
 * response. Every public send method leads into sendRequest. That method parses the URI, picks
 * HTTP/1.0 or 1.1 for the host, copies the caller's headers and extension groups, and adds an
 * Authorization header built from per-host security settings. It then writes the headers and body
 * and reads the reply. On failure the connection is discarded, the pool for that host and port is
 * purged, and the request is repeated only if the body can be rewound.
 */
package com.emc.navisphere.commapi.http.client;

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

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;

/**
 * This class represents the http client that is responsible for sending and
 * retrieving http requests and response respectively.
 * 
 */
public class JNfxHTTPClient {

    public final static int DEFAULT_READ_TIMEOUT = 60;

    public final static int DEFAULT_RETRY_COUNT = 1;

    /**
     * Hosts listed here get HTTP/1.0 requests and all others get HTTP/1.1. The lookup uses the
     * lowercased host, so only lowercase entries can match.
     */
    public final static ArrayList _basicServers = new ArrayList(5);

    /**
     * Nothing changes this after construction, so basic-scope credentials are always
     * Base64-encoded.
     */
    private boolean encodeCredentials = true;

    /**
     * One pool is shared by every client instance. Connections are borrowed in sendRequest and
     * handed back through releaseConnection.
     */
    private static JNfxHTTPConnectionPool connectionPool = JNfxHTTPConnectionPool
            .getInstance();

    /**
     * Socket read timeout in milliseconds, converted from the seconds given to the constructor;
     * for example 60 becomes 60000.
     */
    private int readTimeout;

    /**
     * Counts body bytes written by the current request. It keeps growing across failed attempts
     * and is cleared only after a response has been read.
     */
    private long bytesSent;
    
	private JNfxCommunicationInfo communicationInfo = null;

    /**
     * Holds the connection borrowed for the latest attempt; releaseConnection sets it to null when
     * it hands the connection back.
     */
    JNfxHTTPConnection connection;

    // initialize the internal network builder for this class
    JNfxNetworkBuilder networkBuilder = JNfxNetworkBuilder.getInstance();

    /**
     * Overwritten from the builder's connMaxRetries at the start of every sendRequest, and shared
     * by all instances. It counts total attempts, not extra ones: a value of 1 allows a single
     * attempt, and 3 allows up to three.
     */
    public static int _maxRetries = 1;

    public JNfxHTTPClient(int readTimeout) {
        this.readTimeout = readTimeout * 1000;
    }
    
    public JNfxHTTPClient(int readTimeout, JNfxCommunicationInfo jNfxCommInfo) {        
        this.readTimeout = readTimeout * 1000;
        this.communicationInfo = jNfxCommInfo;
    }

    /**
     * getBytes uses the platform default charset. The resulting ByteArrayInputStream supports
     * mark, so the request can be retried.
     */
    public JNfxHTTPResponse sendGet(String uri, String content,
            JNfxHTTPHeaderGroup headerGroup) throws Exception
    {

        return (sendGet(uri, new ByteArrayInputStream(content.getBytes()),
                headerGroup));
    }

	/**
	 * Sends to the secure URL of the active CIMOM in the object's cluster, with methodResp as the
	 * body.
	 */
	public JNfxHTTPResponse NaviSendGet(INaviObject object,
			String methodResp, JNfxHTTPHeaderGroup headerGroup) throws Exception {
		return sendGet(object.getInstanceName().getCimomCluster().
                getActiveCimom().getSecureURLasString(), new ByteArrayInputStream(methodResp.getBytes()), headerGroup);
	}

    public JNfxHTTPResponse sendGet(String uri, InputStream content,
            JNfxHTTPHeaderGroup headerGroup) throws Exception
    {

        // GET keeps the connection alive, does not ask the pool for reuse, and allows retries when
        // the body is markable.
        return (sendRequest(JNfxHTTPRequest.HttpMethod.HTTP_GET, uri, content, headerGroup,
                null, true, false, true));
    }

    public JNfxHTTPResponse sendPut(String uri, String content, File respFile,
            JNfxHTTPHeaderGroup headerGroup) throws Exception
    {
        // A FileInputStream cannot be rewound, so each attempt opens a fresh stream and the
        // finally block closes it whatever the outcome. An IOException or JNfxHTTPException on the
        // first try leads to one more attempt, and a second such failure is rethrown, so at most
        // two attempts run. Any other exception propagates at once.
        int retryCount = 0;
        int MAX_RETRIES = 1;
        do
        {
            FileInputStream i = new FileInputStream(respFile);
            try
            {
                return (sendPut(uri, i, headerGroup));

            }
            catch (IOException ioEx)
            {
                if (retryCount >= MAX_RETRIES)
                {
                    throw ioEx;
                }
            }
            catch (JNfxHTTPException httpEx)
            {
                if (retryCount >= MAX_RETRIES)
                {
                    throw httpEx;
                }
            }
            finally
            {
                if (i != null)
                {
                    i.close();
                    i = null;
                }
            }
            retryCount++;
            continue;
        }
        while (true);

    }

    public JNfxHTTPResponse sendPut(String uri, InputStream content,
            JNfxHTTPHeaderGroup headerGroup) throws Exception
    {
        return (sendRequest(JNfxHTTPRequest.HttpMethod.HTTP_PUT, uri, content, headerGroup,
                null, true, false, true));
    }

    public JNfxHTTPResponse sendPost(String uri, String content,
            JNfxHTTPHeaderGroup headerGroup, boolean closeCxn, boolean reuseCxn)
            throws Exception
    {
        return (sendPost(uri, new ByteArrayInputStream(content.getBytes()),
                headerGroup, closeCxn, reuseCxn));
    }

    public JNfxHTTPResponse sendPost(String uri, InputStream content,
            JNfxHTTPHeaderGroup headerGroup, boolean closeCxn, boolean reuseCxn)
            throws Exception
    {
        // closeCxn becomes the pool's keep-alive flag and reuseCxn its reuse flag.
        return (sendRequest(JNfxHTTPRequest.HttpMethod.HTTP_POST, uri, content,
                headerGroup, null, closeCxn, reuseCxn, true));
    }

    public JNfxHTTPResponse sendMPost(String uri, String content,
            JNfxHTTPHeaderGroup headerGroup, JNfxHTTPExtHeaderGroup[] extGrps)
            throws Exception
    {
        return (sendMPost(uri, new ByteArrayInputStream(content.getBytes()),
                headerGroup, extGrps));
    }

    public JNfxHTTPResponse sendMPost(String uri, InputStream content,
            JNfxHTTPHeaderGroup headerGroup, JNfxHTTPExtHeaderGroup[] extGrps)
            throws Exception
    {
        // M-POST passes false for retryOnAuthFailure, so a body is never resent; only a request
        // without a body can be retried.
        return (sendRequest(JNfxHTTPRequest.HttpMethod.HTTP_MPOST, uri, content,
                headerGroup, extGrps, true, false, false));
    }

    private JNfxHTTPResponse sendRequest(JNfxHTTPRequest.HttpMethod method,
            String uri, InputStream content, JNfxHTTPHeaderGroup headerGroup,
            JNfxHTTPExtHeaderGroup[] extGrps, boolean keepAlive, boolean reuse,
            boolean retryOnAuthFailure) throws Exception
    {
        JNfxHTTPRequest request;

        int count = 0;

        URL url = null;

        try
        {

            url = new URL(uri);

        }
        catch (MalformedURLException mfe)
        {

            JNfxLog.ERROR("HTTPClient: invalid url: " + mfe.getMessage(),
                    this.getClass().getName());

            throw mfe;
        }

        url.getProtocol();

        String host = CIMAPI.decodeIPv6Host(url.getHost());

        String path = url.getFile();

        if (path.length() == 0)
        {
            path = "/";
        }

        int servPort = url.getPort();

        if ( -1 == servPort)
        {
            // Without an explicit port, the scheme default applies: 80 for http and 443 for https.
            // A scheme with no default still yields -1 and is rejected below.
            servPort = url.getDefaultPort();
        }

        if (servPort == -1)
        {

            JNfxLog.ERROR("HTTPClient: invalid port: ",
                    this.getClass().getName());

            throw new IllegalArgumentException("URL must have port: "
                    + url.toString());
        }

        JNfxHTTPOperation.HttpVersion m_jvm = null;

        if (_basicServers.contains(host.toLowerCase()))
            m_jvm = JNfxHTTPOperation.HttpVersion.HTTP_1_0;
        else
            m_jvm = JNfxHTTPOperation.HttpVersion.HTTP_1_1;

        // Create the http request
        request = new JNfxHTTPRequest(method, path, m_jvm);

        String headerNames[];

        // Caller headers are copied first, so an Authorization header supplied by the caller stops
        // the generated one from being added below.
        if (headerGroup != null)
        {
            headerNames = headerGroup.getHeaderNames();
            for (int hNames = 0; hNames < headerNames.length; hNames++)
            {
                request.setHeaderField(headerNames[hNames], headerGroup
                        .getHeaderField(headerNames[hNames]), false);
            }
        }

        JNfxHTTPExtHeaderGroup extGrp;
        if (extGrps != null)
        {
            for (int extnNames = 0; extnNames < extGrps.length; extnNames++)
            {
                // Each extension group is recreated on the request with the same URI, strength and
                // scope, and then its headers are copied into it.
                extGrp = request.createExtHeaderGroup(extGrps[extnNames]
                        .getURI(), extGrps[extnNames].getStrength(),
                        extGrps[extnNames].getScope(), -1);

                headerNames = extGrps[extnNames].getHeaderNames();

                for (int hNames = 0; hNames < headerNames.length; hNames++)
                {
                    extGrp.setHeaderField(headerNames[hNames],
                            extGrps[extnNames]
                                    .getHeaderField(headerNames[hNames]),
                            false);
                }

            }

        }

        if (request.getHeaderField("Authorization") == null)
        {
            request.setAuthorization(getAuthorization(url, servPort));
        }

        // the request may only be retried if the content can be reread
        boolean retriable = false;

        // A retry needs a body that can be rewound. A null body is always retriable, while a
        // non-null body must support mark and the caller must allow retries. For example, the
        // ByteArrayInputStream from sendPost qualifies, but the FileInputStream from sendPut does
        // not.
        if (null != content)
        {
            if (content.markSupported() && retryOnAuthFailure)
            {
                retriable = true;

            }

        }
        else
        {
            retriable = true;
        }

        if (null != networkBuilder)
        {
            _maxRetries = networkBuilder.getConnMaxRetries();
        }

        JNfxHTTPOStream httpOStream;
        Exception excepToThrow = null;

        do
        {
            // count is incremented before each attempt, so the loop condition compares the
            // attempts already made with _maxRetries.
            count++;

            try
            {

                // retrieve the connection from the connection pool
                this.connection = connectionPool.getConnection(host,
                        servPort, false, keepAlive, reuse, this.communicationInfo);

            }
            catch (Exception connEx)
            {
                // A pool failure jumps straight to the loop condition and skips the cleanup below.
                // The exception is kept and thrown if no attempt remains.
                JNfxLog
                        .DEBUG(
                                "HTTPClient: Exception getting connection from pool: ",
                                this.getClass().getName());

                // Assign the class wide connection exception
                excepToThrow = connEx;

                // continue
                continue;
            }

            try
            {
                // Set the socket to time out of idle for particular socket connection
                connection.getSocket().setSoTimeout(readTimeout);

                // get the output stream from the connection
                httpOStream = connection.getOutputStream();
            }
            catch (Exception streamEx)
            {
                // A failure here is not retried: the connection is closed back to the pool and the
                // exception leaves the loop.
                releaseConnection(true);
                throw streamEx;
            }

            if (httpOStream == null)
            {
                String errorMessage = "HTTPClient: No Output Stream: ";

                JNfxLog.ERROR(errorMessage, this.getClass().getName());

                releaseConnection(true);
                throw new IOException(errorMessage);
            }

            // Under HTTP/1.1, a PUT with a body is sent chunked and every other request uses full
            // encoding; a Host header is also added when none was supplied. HTTP/1.0 always uses
            // full encoding.
            if (request.getProtocol() == JNfxHTTPOperation.HttpVersion.HTTP_1_1)
            {

                if (method == JNfxHTTPRequest.HttpMethod.HTTP_PUT)
                {
                    // If there is no content to be sent use full encoding,
                    // otherwise send the content chunked
                    if (null == content)
                    {
                        httpOStream
                                .setStreamType(JNfxHTTPStream.StreamType.FULL_ENCODING);
                    }
                    else
                    {
                        httpOStream.setStreamType(
                                JNfxHTTPStream.StreamType.CHUNKED_ENCODING);
                    }

                }
                else
                {
                    httpOStream.setStreamType(JNfxHTTPStream.StreamType.FULL_ENCODING);
                }

                // set the host header of this request
                if (request.getHost() == null)
                    request.setHost(host);
            }
            else
            {
                httpOStream.setStreamType(JNfxHTTPStream.StreamType.FULL_ENCODING);
            }

            try
            {

                // write the request to the given stream
                request.writeTo(httpOStream);

                // The headers are completed before the body is streamed in blocks of up to 4096
                // bytes.
                httpOStream.markEndOfHeaders();

                if (content != null)
                {
                    byte readData[] = new byte[4096];
                    int dataRead = 0;

                    while ( (dataRead = content.read(readData, 0, 4096)) != -1)
                    {
                        httpOStream.write(readData, 0, dataRead);
                        bytesSent = bytesSent + dataRead;
                    }
                }

                // flush the output stream
                httpOStream.reset();

                // Generate the response for the transaction initiated above.
                // The response generation has to stay in this try block so
                // that socket time outs and network errors are caught here.
                JNfxHTTPResponse response = new JNfxHTTPResponse(connection);

                content = null;
                // Clearing the counter after a successful reply means getBytesSent shows progress
                // only while a request is in flight or after a failure.
                _resetBytesSent();

                return (response);

            }
            catch (SocketTimeoutException time)
            {

                // A timeout stops any further attempts, even when the body could be rewound.
                retriable = false;
                excepToThrow = time;

                JNfxLog.ERROR("Communication error: " + time.getMessage()
                        + " Retry count: " + count,
                        "JNfxHTTPClient.JNfxHTTPResponse()");

            }
            catch (JNfxHTTPException io)
            {

                excepToThrow = io;

                // JNfxHTTPResponse.readFrom raises code 1 when the stream ended before any
                // response line, and that case is logged at debug level. Other codes, such as 3
                // for a malformed response line or 4 for a failure reading the rest of the
                // response, are logged as errors.
                if (io.getCode() == 1)
                {
                    JNfxLog.DEBUG("Communication error: " + io.getMessage()
                            + " Retry count: " + count,
                            "JNfxHTTPClient.JNfxHTTPResponse()");

                }
                else
                {
                    JNfxLog.ERROR("Communication error: " + io.getMessage()
                            + " Retry count: " + count,
                            "JNfxHTTPClient.JNfxHTTPResponse()");

                }

            }
            catch (Exception ex)
            {
                excepToThrow = ex;

                JNfxLog.ERROR("Communication error: " + ex.getMessage()
                        + " Retry count: " + count,
                        "JNfxHTTPClient.JNfxHTTPResponse()");

            }

            // Every failed attempt marks its connection for deletion and asks the pool to drop all
            // connections to the same host and port before any retry.
            connection.markForDeletion();
            // A body that cannot be rewound can never be resent, so it is closed now.
            if (content != null && !content.markSupported())
            {
                content.close();
            }
            JNfxLog
                    .DEBUG(
                            "Removing all connections from pool for "
                                    + host + ":"
                                    + Integer.toString(servPort),
                            "JNfxHTTPResponse::_communicate");
            connectionPool.removeConnectionsFromTable(host, servPort);

            if (content != null)
            {
                if (content.markSupported())
                {
                    try
                    {
                        // Rewinds to the mark. For a ByteArrayInputStream with no explicit mark
                        // that is the start, so the next attempt resends the whole body. If reset
                        // fails, the request is abandoned with an IOException.
                        content.reset();
                    }
                    catch (IOException ioMarkEx)
                    {

                        releaseConnection(true);
                        throw new IOException(
                                "Unable to reset input stream to reread the content");
                    }

                }
            }

            // release the connection in that the connection was
            // marked for deletion
            releaseConnection(true);

        }
        while (count < _maxRetries && retriable == true);

        // Reached once the attempts run out. The last recorded failure is rethrown, and the
        // generic IOException covers a loop exit where nothing was recorded.
        if (excepToThrow != null)
        {
            throw excepToThrow;
        }

        throw new IOException(
                "Unkown error occurred while attempting network communication.");

    }

    /**
     * Builds the Authorization value from per-host security settings, looked up by the decoded
     * host name. Scope 2 produces a cso scheme that carries the password as response plus the user
     * name. Any other scope produces a Digest scheme with the stored digest and user name. On
     * ports 80 and 2162 both values are blanked; for example, a non-2 scope then yields Digest
     * response="",username="".
     */
    private String getAuthorization(URL url, int port)
    {
        boolean isBasic = false;

        String authorization = new String();

        String servername = CIMAPI.decodeIPv6Host(url.getHost());

        int scope = NaviSecurityInfoUtil.getUserScopeByIP(servername);

        // scope 2 uses the basic credentials
        if (scope == 2)
            isBasic = true;

        if (isBasic)
        {
            String nameStr = NaviSecurityInfoUtil.getUsernameByIP(servername);
            String passStr = NaviSecurityInfoUtil.getPasswordByIP(servername);
            // On these two ports, both credentials are blanked before they are encoded.
            if (port == 80 || port == 2162)
            {
                nameStr = "";
                passStr = "";
            }

            if (true == encodeCredentials)
            {
                BASE64Encoder oEncoder = new BASE64Encoder();

                nameStr = oEncoder.encode(nameStr.getBytes());
                passStr = oEncoder.encode(passStr.getBytes());
            }

            StringBuffer str = new StringBuffer("cso ");
            str.append("response=\"");
            str.append(passStr);
            str.append("\",");
            str.append("username=\"");
            str.append(nameStr);
            str.append("\"");

            authorization = str.toString();
        }
        else
        {
            // Security Level Digest
            String digest = NaviSecurityInfoUtil
                    .getMsgDigestByIP(servername);

            String bootstrapUsername = NaviSecurityInfoUtil
                    .getUsernameByIP(servername);
            // Send empty username and digest
            // in case authorization entry is not present
            if (digest == null)
            {
                digest = "";
                bootstrapUsername = "";
            }
            if (port == 80 || port == 2162)
            {
            	JNfxLog.DEBUG("Unsecured access, setting username and digest as null", "JNfxHTTPClient::_communicate");
            	digest = "";
                bootstrapUsername = "";
            }
            // build the digest auth string
            StringBuffer str = new StringBuffer("Digest ");
            str.append("response=\"");
            str.append(digest);
            str.append("\",");
            str.append("username=\"");
            str.append(bootstrapUsername);
            str.append("\"");

            authorization = str.toString();
        }

        return authorization;

    }

    /** Returns the underlying connection */
    public JNfxHTTPConnection getConnection()
    {
        return (connection);
    }

    /**
     * Pass true to discard the connection. With false, the connection goes back to the pool only
     * if it reports that it may be released.
     */
    public void deInitialize(boolean connectionCloseFlag)
    {
        releaseConnection(connectionCloseFlag);
    }

    /**
     * Releases without forcing a close, following the same rule as deInitialize(false).
     */
    @Override
    public void finalize()
    {
        // release the connection
        releaseConnection(false);
    }

    /**
     * With close set, the connection is marked for deletion and always handed back to the pool.
     * Otherwise it is handed back only when getReleaseConnection is true, and this client keeps
     * holding it. The field is cleared only when the connection is handed back.
     */
    private void releaseConnection(boolean close)
    {

        boolean handleConnection = false;

        if (close == true && connection != null)
        {
            connection.markForDeletion();
            handleConnection = true;
        }
        else
        {
            if (connection != null && connection.getReleaseConnection())
            {
                handleConnection = true;
            }
        }

        // Release the connection to the pool
        if (handleConnection == true)
        {
            connectionPool.releaseConnection(connection);
            connection = null;
        }

    }

    private JNfxHTTPClient()
    {

    }

    public long getBytesSent()
    {

        return bytesSent;
    }

    public void _resetBytesSent()
    {

        bytesSent = 0;
    }
}
