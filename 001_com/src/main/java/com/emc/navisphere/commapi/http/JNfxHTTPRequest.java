package com.emc.navisphere.commapi.http;

import com.emc.navisphere.commapi.http.client.JNfxHTTPConnection;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPOStream;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPStream;

import java.io.IOException;
import java.util.StringTokenizer;

/**
 * A request message: the request line followed by the headers handled by JNfxHTTPOperation.
 */
public class JNfxHTTPRequest extends JNfxHTTPOperation
{
	/************** Class Members **************/
	
	public final static class HttpMethod
  {
		/**
		 * UNSUPPORTED_METHOD prints as "Unsupported Method"; readFrom keeps the raw text in
		 * methodString instead.
		 */
		public static final HttpMethod UNSUPPORTED_METHOD = new HttpMethod(1);
		public static final HttpMethod HTTP_GET = new HttpMethod(2);
		public static final HttpMethod HTTP_PUT = new HttpMethod(3);
		public static final HttpMethod HTTP_POST = new HttpMethod(4);
		public static final HttpMethod HTTP_MPOST = new HttpMethod(5);
		
		private final int value;
		
		private HttpMethod(int method)
		{
			value = method;
		}
		
		public String toString()
		{
			if (this == HTTP_GET)
				return "GET";
			else if (this == HTTP_PUT)
				return "PUT";
			else if (this == HTTP_POST)
				return "POST";
			else if (this == HTTP_MPOST)
				return "M-POST";
			else
				return "Unsupported Method";
		}
		
		/**
		 * Matches case-insensitively; a null str throws NullPointerException.
		 */
		public static HttpMethod toHttpMethod(String str)
		{
			if (str.compareToIgnoreCase("GET") == 0)
				return HTTP_GET;
			else if (str.compareToIgnoreCase("PUT") == 0)
				return HTTP_PUT;
			else if (str.compareToIgnoreCase("POST") == 0)
				return HTTP_POST;
			else if (str.compareToIgnoreCase("M-POST") == 0)
				return HTTP_MPOST;
			else
				return UNSUPPORTED_METHOD;
		}
	}
	
	/************** Instance Members **************/
	
	private HttpMethod method;
	private String methodString;
	private String uri;
	
	/************** Methods **************/
	
	// Constructors
	
	/**
	 * Constructs a dumb request message without any association with
	 * IO. This message should only be used to create data for
	 * an outgoing message to the server (HTTP Server).
	 */	
	public JNfxHTTPRequest()
	{
	}
	
	/**
	 * Constructs a request with the given method, URI and protocol version.
	 */
	public JNfxHTTPRequest(HttpMethod method,
							String uri,
							HttpVersion protocol)
	{
		// Only protocol is set, so getProtocolString stays null for requests built this way.
		super(protocol);
		// setMethod calls toString on the method, so a null method throws here.
		setMethod(method);
		
		this.uri = uri;
	}
	
	public JNfxHTTPRequest(JNfxHTTPConnection connection)
		throws java.io.IOException, JNfxHTTPException
	{
		// Attempt to read a new frame.
		super(connection);
		
		// The request line, headers and body stream type are all set up here, so construction
		// fails on an empty or malformed stream.
		readFrom(getInputStream());
	}
	
	public String getUri()
	{
		return uri;
	}
	
	public HttpMethod getMethod()
	{
		return method;
	}
	
	public String getMethodString()
	{
		return methodString;
	}
	
	public void setUri(String newUri)
	{
		uri = newUri;
	}
	
	public void setMethod(HttpMethod newMethod)
	{
		method = newMethod;
		methodString = method.toString();
	}
	
	public String getAccept()
	{
		return getHeaderField("Accept");
	}
	
	public String  getAcceptCharset()
	{
		return getHeaderField("Accept-Charset"); 	
	}
	
	public String  getAcceptEncoding()
	{
		return getHeaderField("Accept-Encoding"); 	
	}
	
	public String  getAcceptLanguage()
	{
		return getHeaderField("Accept-Language"); 	
	}
	
	public String  getAuthorization()
	{
		return getHeaderField("Authorization"); 	
	}
	
	public String  getHost()
	{
		return getHeaderField("Host"); 	
	}
	
	public String  getIfModifiedSince()
	{
		return getHeaderField("If-Modified-Since"); 	
	}
	
	public void setAccept(String accept, boolean append)
	{
		setHeaderField("Accept", accept, append);
	}

	public void setAcceptCharset(String acceptCharset, boolean append)
	{
		setHeaderField("Accept-Charset", acceptCharset, append);
	}
   
	public void setAcceptEncoding(String acceptEncoding, boolean append)
	{
		setHeaderField("Accept-Encoding", acceptEncoding, append);
	}

	public void setAcceptLanguage(String acceptLanguage, boolean append)
	{
		setHeaderField("Accept-Language", acceptLanguage, append);
	}

	public void setAuthorization(String authorization)
	{
		setHeaderField("Authorization", authorization, false);
	}

	public void setHost(String host)
	{
		setHeaderField("Host", host, false);
	}

	public void setIfModifiedSince(String ifModifiedSince)
	{
		setHeaderField("If-Modified-Since", ifModifiedSince, false);
	}
	
	public void writeTo(JNfxHTTPOStream stream) throws IOException
	{
		// Write the request line first.
		
		stream.write(methodString + " " + uri + " " + super.getProtocol() + "\r\n");
		
		// Write the headers
		super.writeTo(stream);
		
		// Add an empty line to signal end of request
		if (stream.getStreamType() == JNfxHTTPStream.StreamType.NO_ENCODING)
			stream.write("\r\n");
	}
	
	public void readFrom(JNfxHTTPIStream stream)
		throws java.io.IOException, JNfxHTTPException
	{
		// Read the request line.
		
		String request = stream.readLine();
		StringTokenizer tokenizer;
		
		if (request == null)
			throw new JNfxHTTPException("End of data stream reached. No request to read",
										JNfxHTTPException.JNFXHTTP_END_OF_DATA_STREAM);
		
		// Check the request line.
		
		tokenizer = new StringTokenizer(request.trim(), " ");
		// Exactly three tokens are required after trimming; runs of spaces count as one separator,
		// so "GET /x" or a URI containing a space fails.
		if (tokenizer.countTokens() != 3)
		{
			String msg = "Invalid request line read from stream: " + request;
			throw new JNfxHTTPException(msg,
										JNfxHTTPException.JNFXHTTP_INVALID_REQUEST_MESSAGE);
		}
		
		// Since we're pretty good with the format, start assigning the values.
		
		applyMethod(tokenizer.nextToken());
		uri = tokenizer.nextToken();
		// Unknown methods and versions are accepted: they map to the UNSUPPORTED values while the
		// raw text is kept.
		_setProtocol(tokenizer.nextToken());
		
		// Let the base class handle the rest, as it's the same for all the
		// headers.
		
		try
		{
			super.readFrom(stream);
		}
		catch (JNfxHTTPException e)
		{
			String msg = e.getMessage();
			// Header errors are re-coded as JNFXHTTP_INVALID_REQUEST_MESSAGE and keep their
			// message; the original exception is not attached.
			throw new JNfxHTTPException(msg,
										JNfxHTTPException.JNFXHTTP_INVALID_REQUEST_MESSAGE);
		}
		
		/* 
		 * Prepare the stream for reading the body: chunked, the number of
		 * bytes given by the content-length header, or without encoding.
		 */

		String encoding = getTransferEncoding();
		// Chunked wins over Content-Length when both are present. The whole value is compared, so
		// "gzip, chunked" does not count as chunked. The body setup uses the connection's stream
		// rather than the argument, so a connection is required.
		if ((encoding != null) && (encoding.compareToIgnoreCase("chunked") == 0))
				getInputStream().setStreamType(JNfxHTTPStream.StreamType.CHUNKED_ENCODING);
		else
		{
			int contentLength;
			try
			{
				contentLength = getContentLength();
			}
			catch (NumberFormatException e)
			{
				throw new JNfxHTTPException("Invalid Content-Length header: " + getHeaderField("Content-Length"),
											JNfxHTTPException.JNFXHTTP_INVALID_REQUEST_MESSAGE);
			}
			
			// Content-Length 0 still selects FULL_ENCODING with length 0; a missing header gives
			// -1 and NO_ENCODING.
			if (contentLength >= 0)
				getInputStream().setStreamType(JNfxHTTPStream.StreamType.FULL_ENCODING,
												contentLength);
			else
				getInputStream().setStreamType(JNfxHTTPStream.StreamType.NO_ENCODING);
		}
	}

	/************** Private Methods (Helpers) **************/
	
	private void applyMethod(String mtd)
	{
		method = HttpMethod.toHttpMethod(mtd);
		this.methodString = mtd;
	}
}
