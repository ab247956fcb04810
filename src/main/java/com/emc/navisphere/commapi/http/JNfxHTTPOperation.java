/*
 * Base of an HTTP message: the version, the regular headers in one JNfxHTTPHeaderGroup, a list of
 * extension groups, and an optional connection that supplies the streams. readFrom parses header
 * lines up to an empty line, joining continuation lines, and sends each field through
 * _addHeaderField. Man/Opt declarations create extension groups, and a "<n>-name" field goes into
 * group n when that group already exists. Every other field goes to the regular headers. writeTo
 * emits the regular headers and then each group; the subclass writes the start line before these
 * and must consume it before calling readFrom here.
 */
package com.emc.navisphere.commapi.http;

import com.emc.navisphere.commapi.http.client.JNfxHTTPConnection;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPOStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

public abstract class JNfxHTTPOperation {

	/**
	 * Enum-like constants; toString and callers tell them apart by identity only.
	 */
	public static final class HttpVersion {
		public static final HttpVersion UNSUPPORTED_VERSION = new HttpVersion(1);
		public static final HttpVersion HTTP_1_0 = new HttpVersion(1);
		public static final HttpVersion HTTP_1_1 = new HttpVersion(2);

		private final int _val;
		private HttpVersion(int value) {
			_val = value;
		}

		/**
		 * UNSUPPORTED_VERSION gives an empty string.
		 */
		public String toString() {
			if( this == HTTP_1_0 ) {
				return IJNfxHTTPCodes.HTTP10;
			} else if( this == HTTP_1_1 ) {
				return IJNfxHTTPCodes.HTTP11;
			} else return "";
		}

		/**
		 * Exact match ignoring case: "http/1.1" gives HTTP_1_1, and any other text, such as
		 * "HTTP/2", gives UNSUPPORTED_VERSION.
		 */
		public static HttpVersion toHttpVersion(String version) {
			if( version.compareToIgnoreCase(IJNfxHTTPCodes.HTTP11) == 0 ) {
				return HTTP_1_1;
			} else if( version.compareToIgnoreCase(IJNfxHTTPCodes.HTTP10) == 0 ) {
				return HTTP_1_0;
			} else {
				return UNSUPPORTED_VERSION;
			}
		}
	}

	private JNfxHTTPHeaderGroup _regHeaders = new JNfxHTTPHeaderGroup();
	private ArrayList _extHeaderGroups = new ArrayList();
	/**
	 * setProtocol and _setProtocol set this field together with _protocolString; the HttpVersion
	 * constructor sets only this one, so getProtocolString stays null until one of them runs.
	 */
	private HttpVersion _protocol;
	private String _protocolString;
	private JNfxHTTPConnection _connection;
	/**
	 * Set once an extended header arrives before its group is declared, and never reset.
	 */
	private boolean _lostHeader = false;

	public JNfxHTTPOperation() {
	}

	public JNfxHTTPOperation(HttpVersion protocol) {
		_protocol = protocol;
	}

	public JNfxHTTPOperation(JNfxHTTPConnection connection) throws IOException {
		_connection = connection;
	}

	public void finalize() {
	}
	
	public HttpVersion getProtocol() {
		return _protocol;
	}

	public String getProtocolString() {
		return _protocolString;
	}

	/**
	 * protocol must not be null, because its toString is called at once.
	 */
	public void setProtocol(HttpVersion protocol) {
		_protocol = protocol;
		_protocolString = _protocol.toString();
	}

	/**
	 * Null when the object was built without a connection.
	 */
	public JNfxHTTPIStream getInputStream() {
		return (_connection != null) ? _connection.getInputStream() : null;
	}

	public JNfxHTTPOStream getOutputStream() {
		return (_connection != null) ? _connection.getOutputStream() : null;
	}

	public void releaseConnection() {
	}

	public JNfxHTTPExtHeaderGroup getExtHeaderGroup(int prefix) {
		for( JNfxHTTPExtHeaderGroup group : (ArrayList<JNfxHTTPExtHeaderGroup>)_extHeaderGroups ) {
			if( group.getPrefix() == prefix ) {
				return group;
			}
		}
		return null;
	}

	/**
	 * A prefix of -1 matches any prefix; the URI comparison is case-sensitive, and the earliest
	 * group created wins.
	 */
	public JNfxHTTPExtHeaderGroup getExtHeaderGroup(String uri, JNfxHTTPExtHeaderGroup.HeaderStrength strength, JNfxHTTPExtHeaderGroup.HeaderScope scope, int prefix) {
		boolean anyPrefix = prefix == -1;
		for( JNfxHTTPExtHeaderGroup group : (ArrayList<JNfxHTTPExtHeaderGroup>)_extHeaderGroups ) {
			if( group.getURI().compareTo(uri) == 0 && group.getStrength() == strength && group.getScope() == scope && (anyPrefix || group.getPrefix() == prefix) ) {
				return group;
			}
		}
		return null;
	}

	/**
	 * A null uri gives an empty array, while a null strength, scope or prefix matches anything.
	 */
	public JNfxHTTPExtHeaderGroup[] findExtHeaderGroups(String uri, JNfxHTTPExtHeaderGroup.HeaderStrength strength, JNfxHTTPExtHeaderGroup.HeaderScope scope, Integer prefix) {
		ArrayList tvec = new ArrayList();

		for( JNfxHTTPExtHeaderGroup group : (ArrayList<JNfxHTTPExtHeaderGroup>)_extHeaderGroups ) {
			if( uri != null && group.getURI().compareTo(uri) == 0 && (strength == null || group.getStrength() == strength) && (scope == null || group.getScope() == scope) && (prefix == null || group.getPrefix() == prefix.intValue()) ) {
				tvec.add(group);
			}
		}
		return (tvec.size() > 0) ? (JNfxHTTPExtHeaderGroup[])tvec.toArray(new JNfxHTTPExtHeaderGroup[0]) : new JNfxHTTPExtHeaderGroup[0];
	}

	/**
	 * Returns an existing group that matches all four values instead of adding a duplicate; an
	 * explicit prefix is used as given.
	 */
	public JNfxHTTPExtHeaderGroup createExtHeaderGroup(String uri, JNfxHTTPExtHeaderGroup.HeaderStrength strength, JNfxHTTPExtHeaderGroup.HeaderScope scope, int prefix) {
		JNfxHTTPExtHeaderGroup group = getExtHeaderGroup(uri, strength, scope, prefix);
		if( group != null ) return group;

		// pick the first free prefix starting at 10
		if( prefix == -1 ) {
			// Starts at 10 because _getExtendedHeaderPrefix treats numbers below 10 as no prefix.
			// Example: with groups 10 and 11 present, -1 becomes 12.
			prefix = 10;
			do {
				if( getExtHeaderGroup(prefix) == null ) break;
				prefix++;
			} while( true );
		}

		group = new JNfxHTTPExtHeaderGroup(uri, strength, scope, prefix);
		_extHeaderGroups.add(group);
		return group;
	}

	public void setHeaderField(String name, String value, boolean combine) {
		_regHeaders.setHeaderField(name, value, combine);
	}

	public String getHeaderField(String name) {
		return _regHeaders.getHeaderField(name);
	}

	public void removeHeaderField(String name) {
		_regHeaders.removeHeaderField(name);
	}

	/**
	 * Also drops every extension group; the other header methods touch only the regular headers.
	 */
	public void removeAllHeaders() {
		_regHeaders.removeAllHeaders();
		_extHeaderGroups.clear();
	}

	public String getAllow() {
		return _regHeaders.getHeaderField(IJNfxHTTPCodes.Allow);
	}

	public String getConnection() {
		return _regHeaders.getHeaderField(IJNfxHTTPCodes.Connection);
	}

	public String getDate() {
		return _regHeaders.getHeaderField(IJNfxHTTPCodes.Date);
	}

	public String getTransferEncoding() {
		return _regHeaders.getHeaderField(IJNfxHTTPCodes.TransferEncoding);
	}

	public String getContentEncoding() {
		return _regHeaders.getHeaderField(IJNfxHTTPCodes.ContentEncoding);
	}

	public String getContentLanguage() {
		return _regHeaders.getHeaderField(IJNfxHTTPCodes.ContentLanguage);
	}

	/**
	 * -1 when absent; a non-numeric value throws NumberFormatException.
	 */
	public long getContentLength64() {
		String num = _regHeaders.getHeaderField(IJNfxHTTPCodes.ContentLength);
		return (num != null) ? Long.parseLong(num) : -1;
	}

	/**
	 * As getContentLength64, but a value beyond the int range also throws NumberFormatException.
	 */
	public int getContentLength() {
		String num = _regHeaders.getHeaderField(IJNfxHTTPCodes.ContentLength);
		return (num != null) ? Integer.parseInt(num) : -1;
	}

	public String getContentType() {
		return _regHeaders.getHeaderField(IJNfxHTTPCodes.ContentType);
	}

	public String getLastModified() {
		return _regHeaders.getHeaderField(IJNfxHTTPCodes.LastModified);
	}

	public void setAllow(String value, boolean combine) {
		_regHeaders.setHeaderField(IJNfxHTTPCodes.Allow, value, combine);
	}

	public void setConnetion(String value, boolean combine) {
		_regHeaders.setHeaderField(IJNfxHTTPCodes.Connection, value, combine);
	}

	public void setDate(String value) {
		_regHeaders.setHeaderField(IJNfxHTTPCodes.Date, value, false);
	}

	public void setTransferEncoding(String value, boolean combine) {
		_regHeaders.setHeaderField(IJNfxHTTPCodes.TransferEncoding, value, combine);
	}

	public void setContentEncoding(String value, boolean combine) {
		_regHeaders.setHeaderField(IJNfxHTTPCodes.ContentEncoding, value, combine);
	}

	public void setContentLanguage(String value, boolean combine) {
		_regHeaders.setHeaderField(IJNfxHTTPCodes.ContentLanguage, value, combine);
	}

	public void setContentLength(int value) {
		_regHeaders.setHeaderField(IJNfxHTTPCodes.ContentLength, String.valueOf(value), false);
	}

	public void setContentType(String value) {
		_regHeaders.setHeaderField(IJNfxHTTPCodes.ContentType, value, false);
	}

	public void setLastModified(String value) {
		_regHeaders.setHeaderField(IJNfxHTTPCodes.LastModified, value, false);
	}

	/**
	 * Writes no blank line; the subclass ends the header block.
	 */
	public void writeTo(JNfxHTTPOStream stream) throws IOException {
		_regHeaders.writeTo(stream);
		for( int i = 0; i < _extHeaderGroups.size(); i++ ) {
			((JNfxHTTPExtHeaderGroup)_extHeaderGroups.get(i)).writeTo(stream);
		}
	}

	public void readFrom(JNfxHTTPIStream stream) throws IOException, JNfxHTTPException {
		// line always holds the next unread line, because reading a field's continuations already
		// fetches the line after them.
		String line = stream.readLine();
		do {
			if( line == null ) {
				throw new JNfxHTTPException("Premature end of stream, http message not complete.", JNfxHTTPException.JNFXHTTP_INVALID_MESSAGE);
			}

			// An empty line ends the headers and leaves the stream at the body.
			if( line.length() == 0 ) break;

			StringTokenizer pairTok = new StringTokenizer(line, ":");
			String name = pairTok.nextToken();

			if( name.length() > 0 ) {
				// Example "Host: a:80": the first nextToken stops at the colon, giving "Host", and
				// the second, with CR/LF delimiters, returns ": a:80", so the value becomes
				// "a:80". A line with no colon makes this call throw NoSuchElementException.
				String value = pairTok.nextToken("\r\n").substring(1).trim();
				line = stream.readLine();

				// continuation lines start with a space or tab
				while( line != null && (line.startsWith(" ") || line.startsWith("\t")) ) {
					value += (" " + line.trim());
					line = stream.readLine();
				}

				_addHeaderField(name, value);
			}
		} while( true );
	}

	protected void _setProtocol(String value) {
		_protocol = HttpVersion.toHttpVersion(value);
		_protocolString = value;
	}

	private void _addHeaderField(String name, String value) {
		// Field names are stored lowercased.
		String nameLC = name.toLowerCase();
		if( nameLC.compareTo(IJNfxHTTPCodes.Mandatory.toLowerCase()) == 0 || nameLC.compareTo((IJNfxHTTPCodes.Hop_By_Hop_Prefix+IJNfxHTTPCodes.Mandatory).toLowerCase()) == 0 || nameLC.compareTo(IJNfxHTTPCodes.Optional.toLowerCase()) == 0 || nameLC.compareTo((IJNfxHTTPCodes.Hop_By_Hop_Prefix+IJNfxHTTPCodes.Optional).toLowerCase()) == 0 ) {
			StringTokenizer valTok = new StringTokenizer(value);
			String tempString = valTok.nextToken(";").trim();
			if( tempString.length() < 3 ) {
			}

			// Drops the first and last characters, the quotes: for `"urn:a"; ns=12` the URI is
			// urn:a and the prefix is 12, the digits after the last '='.
			String uri = tempString.substring(1, tempString.length() - 1);
			tempString = valTok.nextToken(";").trim();

			int tempInt = tempString.lastIndexOf("=");
			int prefix = Integer.parseInt(tempString.substring(tempInt + 1, tempString.length()));

			// A name ending in "man" is mandatory, and a name starting with "c-" is hop-by-hop.
			createExtHeaderGroup(uri, nameLC.endsWith(IJNfxHTTPCodes.Mandatory.toLowerCase()) ? JNfxHTTPExtHeaderGroup.HeaderStrength.MANDATORY : JNfxHTTPExtHeaderGroup.HeaderStrength.OPTIONAL, nameLC.startsWith(IJNfxHTTPCodes.Hop_By_Hop_Prefix.toLowerCase()) ? JNfxHTTPExtHeaderGroup.HeaderScope.HOP_BY_HOP : JNfxHTTPExtHeaderGroup.HeaderScope.END_TO_END, prefix);
			
			if (_lostHeader){
				_checkRegularHeaders();
			}
			
		} else if( nameLC.compareToIgnoreCase(IJNfxHTTPCodes.ContentType.toLowerCase()) != 0 && nameLC.compareToIgnoreCase(IJNfxHTTPCodes.TransferEncoding.toLowerCase()) != 0 ) {
			int prefix = _getExtendedHeaderPrefix(nameLC);
			if( prefix != -1 ) {
				JNfxHTTPExtHeaderGroup group = getExtHeaderGroup(prefix);
				if( group != null ) {
					 // Example "12-foo: v" with group 12 present stores "foo" in that group,
					 // replacing nothing and combining nothing.
					 group.setHeaderField(nameLC.substring(nameLC.indexOf("-") + 1, nameLC.length()), value, false);
				} else {
					_lostHeader = true;
					// With no group yet, the field is kept under its full lowercased name as a
					// regular header.
					setHeaderField(nameLC, value, false);
				}
			} else {
				setHeaderField(nameLC, value, true);
			}
		}
		else{
			setHeaderField(nameLC, value, true);
		}
	}
	
	private void _checkRegularHeaders() {
	}

	/**
	 * Returns the number before the first '-' only when it has at least two characters and is
	 * above 9: "10-x" gives 10, while "9-x", "09-x" and "content-length" give -1.
	 */
	private int _getExtendedHeaderPrefix(String name) {
		int endPrefix = name.indexOf("-");
		if( endPrefix > 1 ) {
			String prefix = name.substring(0, endPrefix);
			try {
				int pnum = Integer.parseInt(prefix);
				return (pnum > 9) ? pnum : -1;
			} catch( NumberFormatException e ) {
				return -1;
			}
		}
		return -1;
	}
};
