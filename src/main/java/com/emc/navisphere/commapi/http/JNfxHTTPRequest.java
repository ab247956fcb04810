/*
 * An HTTP request built for sending from a method, URI and version, or parsed at once from a
 * connection. Parsing reads the request line, then the headers through the base class, then sets
 * the input stream's body mode from Transfer-Encoding or Content-Length. writeTo emits the request
 * line and the headers, adding the closing blank line only for NO_ENCODING streams.
 */
package com.emc.navisphere.commapi.http;

import com.emc.navisphere.commapi.http.client.JNfxHTTPConnection;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPOStream;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPStream;

import java.io.IOException;
import java.util.StringTokenizer;

public class JNfxHTTPRequest extends JNfxHTTPOperation {

	/**
	 * Any token other than GET, PUT, POST or M-POST, DELETE included, maps to UNSUPPORTED_METHOD,
	 * whose text is "Unsupported Method".
	 */
	public static final class HttpMethod {
		public static final HttpMethod UNSUPPORTED_METHOD = new HttpMethod(1);
		public static final HttpMethod HTTP_GET = new HttpMethod(2);
		public static final HttpMethod HTTP_PUT = new HttpMethod(3);
		public static final HttpMethod HTTP_POST = new HttpMethod(4);
		public static final HttpMethod HTTP_MPOST = new HttpMethod(5);

		private final int _val;
		private HttpMethod(int value) {
			_val = value;
		}

		public String toString() {
			if( this == HTTP_GET ) {
				return IJNfxHTTPCodes.Get;
			} else if( this == HTTP_PUT ) {
				return IJNfxHTTPCodes.Put;
			} else if( this == HTTP_POST ) {
				return IJNfxHTTPCodes.Post;
			} else if( this == HTTP_MPOST ) {
				return IJNfxHTTPCodes.MPost;
			} else return "Unsupported Method";
		}

		public static HttpMethod toHttpMethod(String method) {
			if( method.compareToIgnoreCase(IJNfxHTTPCodes.Get) == 0 ) {
				return HTTP_GET;
			} else if( method.compareToIgnoreCase(IJNfxHTTPCodes.Put) == 0 ) {
				return HTTP_PUT;
			} else if( method.compareToIgnoreCase(IJNfxHTTPCodes.Post) == 0 ) {
				return HTTP_POST;
			} else if( method.compareToIgnoreCase(IJNfxHTTPCodes.MPost) == 0 ) {
				return HTTP_MPOST;
			} else {
				return UNSUPPORTED_METHOD;
			}
		}
	}

	private HttpMethod _method;
	private String _methodString;
	private String _uri;

	public JNfxHTTPRequest() {
	}

	/**
	 * method must not be null, since setMethod calls its toString; the protocol string stays null.
	 */
	public JNfxHTTPRequest(HttpMethod method, String uri, HttpVersion protocol) {
		super(protocol);
		setMethod(method);
		_uri = uri;
	}

	/**
	 * Reads the whole request head immediately, throwing JNfxHTTPException on an empty stream or a
	 * malformed request.
	 */
	public JNfxHTTPRequest(JNfxHTTPConnection connection) throws IOException, JNfxHTTPException {
		super(connection);
		readFrom(getInputStream());
	}

	public String getUri() {
		return _uri;
	}

	public HttpMethod getMethod() {
		return _method;
	}

	public String getMethodString() {
		return _methodString;
	}

	public void setUri(String uri) {
		_uri = uri;
	}

	public void setMethod(HttpMethod method) {
		_method = method;
		_methodString = _method.toString();
	}

	public String getAccept() {
		return getHeaderField(IJNfxHTTPCodes.Accept);
	}

	public String getAcceptCharset() {
		return getHeaderField(IJNfxHTTPCodes.AcceptCharset);
	}

	public String getAcceptEncoding() {
		return getHeaderField(IJNfxHTTPCodes.AcceptEncoding);
	}

	public String getAcceptLanguage() {
		return getHeaderField(IJNfxHTTPCodes.AcceptLanguage);
	}

	public String getAuthorization() {
		return getHeaderField(IJNfxHTTPCodes.Authorization);
	}

	public String getHost() {
		return getHeaderField(IJNfxHTTPCodes.Host);
	}

	public String getIfModifiedSince() {
		return getHeaderField(IJNfxHTTPCodes.IfModifiedSince);
	}

	public void setAccept(String value, boolean combine) {
		setHeaderField(IJNfxHTTPCodes.Accept, value, combine);
	}

	public void setAcceptCharset(String value, boolean combine) {
		setHeaderField(IJNfxHTTPCodes.AcceptCharset, value, combine);
	}

	public void setAcceptEncoding(String value, boolean combine) {
		setHeaderField(IJNfxHTTPCodes.AcceptEncoding, value, combine);
	}

	public void setAcceptLanguage(String value, boolean combine) {
		setHeaderField(IJNfxHTTPCodes.AcceptLanguage, value, combine);
	}

	public void setAuthorization(String value) {
		setHeaderField(IJNfxHTTPCodes.Authorization, value, false);
	}

	public void setHost(String value) {
		setHeaderField(IJNfxHTTPCodes.Host, value, false);
	}

	public void setIfModifiedSince(String value) {
		setHeaderField(IJNfxHTTPCodes.IfModifiedSince, value, false);
	}

	public void writeTo(JNfxHTTPOStream stream) throws IOException {
		// For example "GET /a HTTP/1.1"; the method text is the raw token when the request was
		// parsed.
		stream.write(_methodString + " " + _uri + " " + super.getProtocol() + IJNfxHTTPCodes.CRLF);
		super.writeTo(stream);
		// For other stream types no blank line is written here.
		if( stream.getStreamType() == JNfxHTTPStream.StreamType.NO_ENCODING ) {
			stream.write(IJNfxHTTPCodes.CRLF);
		}
	}

	public void readFrom(JNfxHTTPIStream stream) throws IOException, JNfxHTTPException {
		String requestLine = stream.readLine();
		if( requestLine == null ) throw new JNfxHTTPException("End of data stream reached. No request to read", JNfxHTTPException.JNFXHTTP_END_OF_DATA_STREAM);

		// StringTokenizer collapses repeated spaces; a URI containing a space gives four tokens
		// and is rejected.
		StringTokenizer parts = new StringTokenizer(requestLine.trim(), " ");
		if( parts.countTokens() != 3 ) throw new JNfxHTTPException("Invalid request line read from stream: " + requestLine, JNfxHTTPException.JNFXHTTP_INVALID_REQUEST_MESSAGE);

		_setMethod(parts.nextToken());
		_uri = parts.nextToken();
		_setProtocol(parts.nextToken());
		
		try {
			super.readFrom(stream);
		}catch(JNfxHTTPException e ) {
			throw new JNfxHTTPException(e.getMessage(), JNfxHTTPException.JNFXHTTP_INVALID_REQUEST_MESSAGE);
		}

		String encodingType = getTransferEncoding();
		// Chunked wins over Content-Length, but only when the value is exactly "chunked", ignoring
		// case. getInputStream comes from the connection, so this needs one even when a different
		// stream was passed in.
		if( encodingType != null && encodingType.compareToIgnoreCase("chunked") == 0 ) {
			getInputStream().setStreamType(JNfxHTTPStream.StreamType.CHUNKED_ENCODING);
		} else if( getContentLength() >= 0 ) {
			getInputStream().setStreamType(JNfxHTTPStream.StreamType.FULL_ENCODING, getContentLength());
		} else {
			getInputStream().setStreamType(JNfxHTTPStream.StreamType.NO_ENCODING);
		}
	}

	/**
	 * Keeps the raw token, so writeTo echoes an unsupported method as it was received.
	 */
	private void _setMethod(String method) {
		_method = HttpMethod.toHttpMethod(method);
		_methodString = method;
	}
};
