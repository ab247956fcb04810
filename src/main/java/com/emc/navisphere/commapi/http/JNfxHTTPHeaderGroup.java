/*
 * Ordered list of name/value header fields with case-insensitive lookup; each name keeps the case
 * it was given. Every lookup returns the first match, so a duplicate added without combining stays
 * a separate entry that get and remove never reach, though writeTo still emits it. writeTo writes
 * the fields in insertion order.
 */
package com.emc.navisphere.commapi.http;

import com.emc.navisphere.commapi.http.stream.JNfxHTTPOStream;

import java.io.IOException;
import java.util.ArrayList;

public class JNfxHTTPHeaderGroup {
	/**
	 * Raw list of Variable entries; the subclass reads it directly.
	 */
	protected final ArrayList _headers = new ArrayList();

	public void setHeaderField(String name, String value, boolean allowCombine) {
		int i = getHeaderFieldIndex(name);
		// Combining example: existing "Accept: a" plus setHeaderField("accept", "b", true)
		// replaces that entry in place with name "accept" and value "a, b".
		if( i == -1 || !allowCombine ) {
			_headers.add(new Variable(name, value));
		} else {
			Variable var = (Variable)_headers.get(i);
			StringBuffer sb = new StringBuffer(var.Value);
			sb.append(", ");
			sb.append(value);
			_headers.set(i, new Variable(name, sb.toString()));
		}
	}

	/**
	 * Removes only the first matching entry.
	 */
	public void removeHeaderField(String name) {
		int i = getHeaderFieldIndex(name);
		if( i != -1 ) {
			_headers.remove(i);
		}
	}

	public void removeAllHeaders() {
		_headers.clear();
	}

	public String getHeaderField(String name) {
		int i = getHeaderFieldIndex(name);
		return (i != -1) ? ((Variable)_headers.get(i)).Value : null;
	}

	public String[] getHeaderNames() {
		ArrayList tvec = new ArrayList( _headers.size() );
		for( int i = 0; i < _headers.size(); i++) {
			Variable var = (Variable)_headers.get(i);
			tvec.add(var.Name);
		}
		return (String[])tvec.toArray(new String[0]);
	}

	public int getHeaderFieldIndex(String name) {
		for( int i = 0; i < _headers.size(); i++ ) {
			Variable var = (Variable)_headers.get(i);
			// compareToIgnoreCase makes "HOST" match "Host"; the result is the index of the first
			// such entry, or -1.
			if( var.Name.compareToIgnoreCase(name) == 0 ) {
				return i;
			}
		}
		return -1;
	}

	public boolean containsHeader(String name) {
		return getHeaderFieldIndex(name) != -1;
	}

	/**
	 * Writes no blank line after the fields; JNfxHTTPRequest.writeTo adds the one that ends the
	 * headers.
	 */
	public void writeTo(JNfxHTTPOStream stream) throws IOException {
		for( Variable var : (ArrayList<Variable>)_headers ) {
			StringBuffer buf = new StringBuffer(var.Name);
			buf.append(": ");
			buf.append(var.Value);
			buf.append(IJNfxHTTPCodes.CRLF);
			stream.write(buf.toString());
			buf = null;
		}
	}

	/**
	 * Entries are replaced, not changed in place, when values are combined.
	 */
	class Variable {
		public String Name;
		public String Value;

		public Variable(String name, String value) {
			Name = name;
			Value = value;
		}
	}
};
