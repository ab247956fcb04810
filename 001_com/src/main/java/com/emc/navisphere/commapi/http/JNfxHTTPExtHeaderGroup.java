package com.emc.navisphere.commapi.http;

import com.emc.navisphere.commapi.http.stream.JNfxHTTPOStream;

import java.io.IOException;
import java.util.Iterator;

/**
 * This class represents a group of extended headers. This is the way extended
 * headers are represented
 */

public class JNfxHTTPExtHeaderGroup extends JNfxHTTPHeaderGroup
{
	/**
	 * A fixed set of instances compared by identity; the private constructor stops callers from
	 * making others.
	 */
	public final static class HeaderStrength
  {
		public static final HeaderStrength MANDATORY = new HeaderStrength(0);
		public static final HeaderStrength OPTIONAL = new HeaderStrength(1);
		
		private HeaderStrength(int val)
		{
			value = val;
		}
		
		private final int value;
	}
	
	/**
	 * Compared by identity; writeTo adds the "C-" key prefix only for HOP_BY_HOP.
	 */
	public final static class HeaderScope
  {
		public static final HeaderScope END_TO_END = new HeaderScope(0);
		public static final HeaderScope HOP_BY_HOP = new HeaderScope(1);
		
		private HeaderScope(int val)
		{
			value = val;
		}
		
		private final int value;
	}
	
	/* The following attributes store the 'external view' of this object.
	 * They are never modified after construction.
	 */

	private String uri;
	private HeaderStrength strength;
	private HeaderScope scope;
	private int prefix;
	
	/**
	 * Constructor with no specified prefix (-1)
	 */
	
	public JNfxHTTPExtHeaderGroup(String uri,
									HeaderStrength strength,
									HeaderScope scope)
	{
		// The group keeps -1 as given, and writeTo prints whatever prefix is stored.
		this(uri, strength, scope, -1);
	}
	
	public JNfxHTTPExtHeaderGroup(String uri,
									HeaderStrength strength,
									HeaderScope scope,
									int prefix)
	{
		// No checks, as it is assumed that these params are good.
		
		this.uri = uri;
		this.strength = strength;
		this.scope = scope;
		this.prefix = prefix;
	}
	
	public String getURI()
	{
		return uri;
	}
	
	public HeaderStrength getStrength()
	{
		return strength;
	}
	
	public HeaderScope getScope()
	{
		return scope;
	}
	
	public int getPrefix()
	{
		return prefix;
	}
	
	/**
	 * Extracts the headers from the collection and writes them
	 */
	public void writeTo(JNfxHTTPOStream stream)
		throws IOException
	{
		// Write out the extended headers
		
		StringBuffer line = new StringBuffer(64);
		// Declaration line, e.g. uri "u", MANDATORY, HOP_BY_HOP and prefix 12 give: C-Man: "u";
		// ns=12
		line.append(scope == HeaderScope.END_TO_END ? "" : "C-");
		line.append(strength == HeaderStrength.MANDATORY ? "Man" : "Opt");
		line.append(": \"" + uri + "\"; ns=" + prefix + "\r\n");

		stream.write(line.toString());
		
		StringBuffer prefixStr = new StringBuffer(
										String.valueOf(prefix));
		prefixStr.append("-");

		// Each header is written as prefix, dash, name, e.g. Foo under prefix 12 gives "12-Foo:
		// value".
		for (Iterator e = _headers.iterator(); e.hasNext(); ) 
		{
			JNfxHTTPHeaderGroupVariable variable =
				(JNfxHTTPHeaderGroupVariable) e.next();
			
			line = new StringBuffer(prefixStr.toString());
			line.append(variable.Name);
			line.append(": ");
			line.append(variable.Value);
			line.append("\r\n");
			
			stream.write(line.toString());
		}
	}
}
