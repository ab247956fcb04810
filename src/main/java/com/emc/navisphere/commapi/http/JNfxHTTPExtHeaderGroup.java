/*
 * A set of extension headers bound to a URI, a strength, a scope and a numeric prefix, reusing the
 * header list of JNfxHTTPHeaderGroup. JNfxHTTPOperation creates these groups and finds them by
 * prefix. On output the group writes one declaration line, then each of its headers with
 * "<prefix>-" in front of the name.
 */
package com.emc.navisphere.commapi.http;

import com.emc.navisphere.commapi.http.stream.JNfxHTTPOStream;

import java.io.IOException;
import java.util.ArrayList;

public class JNfxHTTPExtHeaderGroup extends JNfxHTTPHeaderGroup {

	/**
	 * Enum-like constants, compared by reference (==) here and in JNfxHTTPOperation's lookups.
	 */
	public static final class HeaderStrength {
		public static final HeaderStrength MANDATORY = new HeaderStrength(0);
		public static final HeaderStrength OPTIONAL = new HeaderStrength(1);

		private final int _val;
		private HeaderStrength(int value) {
			_val = value;
		}
	}

	public static final class HeaderScope {
		public static final HeaderScope END_TO_END = new HeaderScope(0);
		public static final HeaderScope HOP_BY_HOP = new HeaderScope(1);

		private final int _val;
		private HeaderScope(int value) {
			_val = value;
		}
	}

	private String _uri;
	private HeaderStrength _strength;
	private HeaderScope _scope;
	/**
	 * -1 when built by the three-argument constructor; JNfxHTTPOperation.createExtHeaderGroup
	 * swaps -1 for a free number before it constructs a group.
	 */
	private int _prefix;

	public JNfxHTTPExtHeaderGroup(String uri, HeaderStrength strength, HeaderScope scope) {
		this(uri, strength, scope, -1);
	}

	public JNfxHTTPExtHeaderGroup(String uri, HeaderStrength strength, HeaderScope scope, int prefix) {
		_uri = uri;
		_strength = strength;
		_scope = scope;
		_prefix = prefix;
	}

	public String getURI() {
		return _uri;
	}

	public HeaderStrength getStrength() {
		return _strength;
	}

	public HeaderScope getScope() {
		return _scope;
	}

	public int getPrefix() {
		return _prefix;
	}

	public void writeTo(JNfxHTTPOStream os) throws IOException {
		StringBuffer sb = new StringBuffer(64);
		// Example: a hop-by-hop mandatory group with URI urn:a and prefix 12 writes `C-Man:
		// "urn:a"; ns=12`, then a header foo=v as `12-foo: v`.
		sb.append(_scope == HeaderScope.END_TO_END ? "" : IJNfxHTTPCodes.Hop_By_Hop_Prefix);
		sb.append((_strength == HeaderStrength.MANDATORY) ? IJNfxHTTPCodes.Mandatory : IJNfxHTTPCodes.Optional);
		sb.append(": \"" + _uri + "\"; ns=" + _prefix + IJNfxHTTPCodes.CRLF);

		os.write(sb.toString());

		// The "12-" text is built once, then copied for each header line.
		sb = new StringBuffer(String.valueOf(_prefix));
		sb.append("-");

		for( Variable var : (ArrayList<Variable>)_headers ) {
			StringBuffer tsb = new StringBuffer(sb.toString());
			tsb.append(var.Name);
			tsb.append(": ");
			tsb.append(var.Value);
			tsb.append(IJNfxHTTPCodes.CRLF);
			os.write(tsb.toString());
		}
	}
};
