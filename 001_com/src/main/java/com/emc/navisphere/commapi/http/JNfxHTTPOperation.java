package com.emc.navisphere.commapi.http;

import com.emc.navisphere.commapi.http.client.JNfxHTTPConnection;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPOStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public abstract class JNfxHTTPOperation
{
	/* CLASS MEMBERS */
	// HTTP version.
	
	public final static class HttpVersion
  {
		public static final HttpVersion UNSUPPORTED_VERSION = new HttpVersion(1);
		public static final HttpVersion HTTP_1_0 = new HttpVersion(1);
		public static final HttpVersion HTTP_1_1 = new HttpVersion(2);
		
		private final int value;
		
		private HttpVersion(int version)
		{
			value = version;
		}
		
		/**
		 * Any instance other than the two known versions prints as an empty string.
		 */
		public String toString()
		{
			if (this == HTTP_1_0)
				return "HTTP/1.0";
			else if (this == HTTP_1_1)
				return "HTTP/1.1";
			else
				return "";
		}
		
		/**
		 * Matches case-insensitively, and any other text maps to UNSUPPORTED_VERSION. A null str
		 * throws NullPointerException.
		 */
		public static HttpVersion toHttpVersion(String str)
		{
			if (str.compareToIgnoreCase("HTTP/1.1") == 0)
				return HTTP_1_1;
			else if (str.compareToIgnoreCase("HTTP/1.0") == 0)
				return HTTP_1_0;
			else
				return UNSUPPORTED_VERSION;
		}
	}
	
	/* INSTANCE MEMBERS */
	
	private JNfxHTTPHeaderGroup headers = new JNfxHTTPHeaderGroup();
	/**
	 * Extended groups are kept in creation order, and writeTo emits them in that order after the
	 * plain headers.
	 */
	private ArrayList extHeaderGroups = new ArrayList();
	private HttpVersion protocol;
	private String protocolString;
	private JNfxHTTPConnection connection;
	private boolean extHeaderPending = false;
	
	/**
	 * Base (empty) constructor
	 */
	public JNfxHTTPOperation() {}
	
	/**
	 * Constructor for an operation using the given protocol version.
	 */
	public JNfxHTTPOperation(HttpVersion protocol)
	{
		this.protocol = protocol;
	}
	
	/**
	 * Constructor with a network connection attached.
	 */
	public JNfxHTTPOperation(JNfxHTTPConnection connection)
		throws IOException
	{
		// Protocol stays null here until setProtocol or _setProtocol assigns it.
		this.connection = connection;
	}
	
	/* Overrides */
	public void finalize()
	{
	}

	public HttpVersion getProtocol()
	{
		return protocol;
	}
	public String getProtocolString()
	{
		return protocolString;
	}
	
	/**
	 * Keeps protocolString in step with protocol; a null argument throws NullPointerException.
	 */
	public void setProtocol(HttpVersion protocol)
	{
		this.protocol = protocol;
		protocolString = this.protocol.toString();
	}
	
	/**
	 * Returns null when no connection is attached, as with the constructors that take none.
	 */
	public JNfxHTTPIStream getInputStream()
	{
		JNfxHTTPIStream nis = null;
		if (connection != null)
			nis = connection.getInputStream();
		return nis;
	}
	
	public JNfxHTTPOStream getOutputStream()
	{
		JNfxHTTPOStream nos = null;
		if (connection != null)
			nos = connection.getOutputStream();
		return nos;
	}
	
	public void releaseConnection()
	{
	}
	
	/**
	 * Returns the extended header group that corresponds to the given prefix.
	 */
	public JNfxHTTPExtHeaderGroup getExtHeaderGroup(int prefix)
	{
		// Linear scan that returns the first group with this prefix, or null.
		for (Iterator e = extHeaderGroups.iterator(); e.hasNext();) 
		{
			JNfxHTTPExtHeaderGroup eg = (JNfxHTTPExtHeaderGroup) e.next();
			if (eg.getPrefix() == prefix)
				return eg;
		}
		return null;
	}
	
	/**
	 * Returns the extended header group that match the specified uri, 
	 * strength and scope.
	 *
	 * The prefix is ignored when it is passed as -1.
	 */
	public JNfxHTTPExtHeaderGroup getExtHeaderGroup(String uri,
											JNfxHTTPExtHeaderGroup.HeaderStrength strength,
											JNfxHTTPExtHeaderGroup.HeaderScope scope,
											int prefix)
	{
		boolean b_ignorePrefix = (prefix == -1);
		for (Iterator e = extHeaderGroups.iterator(); e.hasNext();) 
		{
			JNfxHTTPExtHeaderGroup eg = (JNfxHTTPExtHeaderGroup) e.next();
			if ((eg.getURI().compareTo(uri) == 0) &&
				(eg.getStrength() == strength) &&
				(eg.getScope() == scope) &&
				(b_ignorePrefix ? true : (eg.getPrefix() == prefix)))
				return eg;
		}
		return null;
	}
	
	/**
	 * Returns the extended header group(s) that match the input params.
	 * A null strength, scope or prefix is ignored; a null uri matches nothing.
	 */
	public JNfxHTTPExtHeaderGroup [] findExtHeaderGroups(String uri,
											JNfxHTTPExtHeaderGroup.HeaderStrength strength,
											JNfxHTTPExtHeaderGroup.HeaderScope scope,
											Integer prefix)
	{
		ArrayList _list = new ArrayList();
		
		for (Iterator e = extHeaderGroups.iterator(); e.hasNext();) 
		{
			JNfxHTTPExtHeaderGroup eg = (JNfxHTTPExtHeaderGroup) e.next();
			if (uri != null &&
					(eg.getURI().compareTo(uri) == 0) &&
					(strength == null ? true : (eg.getStrength() == strength)) &&
					(scope == null ? true : (eg.getScope() == scope)) &&
					(prefix == null ? true : (eg.getPrefix() == prefix.intValue())))
				_list.add(eg);
		}
		
		// Always returns an array, empty when nothing matches, so callers need no null check.
		if (_list.size() > 0)
			return (JNfxHTTPExtHeaderGroup []) _list.toArray(new JNfxHTTPExtHeaderGroup[0]);
		
		return new JNfxHTTPExtHeaderGroup[0];
	}
	
	/**
	 * Returns a group that corresponds to the given parameters.
	 * The prefix may be specified or passed as -1, in which case the lowest number
	 * from 10 upwards that isn't already used will be taken.
	 */
	public JNfxHTTPExtHeaderGroup createExtHeaderGroup(String uri,
										JNfxHTTPExtHeaderGroup.HeaderStrength strength,
										JNfxHTTPExtHeaderGroup.HeaderScope scope,
										int prefix)
	{
		// A group already matched by getExtHeaderGroup is returned rather than added again.
		JNfxHTTPExtHeaderGroup eg = getExtHeaderGroup(uri, strength, scope, prefix);
		if (eg != null)
			return eg;
		else if (prefix == -1)
		{	
			// Takes the lowest free prefix from 10 upwards, e.g. with 10 and 11 taken, 12 is used.
			for (prefix = 10; getExtHeaderGroup(prefix) != null; prefix++) {}
		}
		
		eg = new JNfxHTTPExtHeaderGroup(uri, strength, scope, prefix);
		extHeaderGroups.add(eg);
		return eg;
	}

	public void setHeaderField(String key, String value, boolean append)
	{
		headers.setHeaderField(key, value, append);
	}

	public String getHeaderField(String key)
	{
		return headers.getHeaderField(key);
	}
	
	public void removeHeaderField(String key)
	{
		headers.removeHeaderField(key);
	}
	
	public void removeAllHeaders()
	{
		this.headers.removeAllHeaders();
		// Extended groups are cleared as well, so their prefixes become free for reuse.
		this.extHeaderGroups.clear();
	}
	
	public String getAllow()
	{
		return headers.getHeaderField("Allow");
	}
	
	public String getConnection()
	{
		return headers.getHeaderField("Connection");
	}
	
	public String getDate()
	{
		return headers.getHeaderField("Date");
	}
	
	public String getTransferEncoding()
	{
		return headers.getHeaderField("Transfer-Encoding");
	}
	
	public String getContentEncoding()
	{
		return headers.getHeaderField("Content-Encoding");
	}
	
	public String getContentLanguage()
	{
		return headers.getHeaderField("Content-Language");
	}
	
	/**
	 * Returns -1 when the header is absent. A non-numeric value throws NumberFormatException,
	 * which JNfxHTTPRequest.readFrom turns into a JNfxHTTPException.
	 */
	public int getContentLength()
	{
		String len = headers.getHeaderField("Content-Length");
		if (len != null)
			return Integer.parseInt(len);
		else
			return -1;
	}
	
	public String getContentType()
	{
		return headers.getHeaderField("Content-Type");
	}
	
	public String getLastModified()
	{
		return headers.getHeaderField("Last-Modified");
	}
	
	public void setAllow(String allow, boolean append)
	{
		headers.setHeaderField("Allow", allow, append);
	}
	
	public void setConnetion(String connStr, boolean append)
	{
		headers.setHeaderField("Connection", connStr, append);
	}
	
	public void setDate(String date)
	{
		headers.setHeaderField("Date", date, false);
	}
	
	public void setTransferEncoding(String encoding, boolean append)
	{
		headers.setHeaderField("Transfer-Encoding", encoding, append);
	}
	
	public void setContentEncoding(String encoding, boolean append)
	{
		headers.setHeaderField("Content-Encoding", encoding, append);
	}
		
	public void setContentLanguage(String language, boolean append)
	{
		headers.setHeaderField("Content-Language", language, append);
	}
	
	public void setContentLength(int contentLength)
	{
		headers.setHeaderField("Content-Length", String.valueOf(contentLength), false);
	}
	
	public void setContentType(String mimeType)
	{
		headers.setHeaderField("Content-Type", mimeType, false);
	}
	
	public void setLastModified(String lastModified)
	{
		headers.setHeaderField("Last-Modified", lastModified, false);
	}

	public void writeTo(JNfxHTTPOStream stream)
		throws IOException
	{
		// Plain headers come first, then each extended group's declaration line and its numbered
		// headers. The blank line ending the block is left to the caller.
		headers.writeTo(stream);
		
		// Write the extended headers, if any exist...
		
		for (int i=0; i < extHeaderGroups.size(); i++)
		{
			JNfxHTTPExtHeaderGroup extGroup = (JNfxHTTPExtHeaderGroup) extHeaderGroups.get(i);
			extGroup.writeTo(stream);
		}
	}
	
	/**
	 * Reads header lines up to the first empty line; the start line must already have been
	 * consumed. If the stream ends before the empty line, this throws JNFXHTTP_INVALID_MESSAGE.
	 */
	public void readFrom(JNfxHTTPIStream stream)
		throws IOException, JNfxHTTPException
	{
		String header = stream.readLine();
		StringTokenizer tokenizer;
		
		// Read all the headers up to the empty line.
		
		try
		{
			do
			{
				if (header == null)
					throw new JNfxHTTPException("Premature end of stream, http message not complete.",
												JNfxHTTPException.JNFXHTTP_INVALID_MESSAGE);
				
				if (header.length() == 0)
					break;
					
				tokenizer = new StringTokenizer(header, ":");
				
				// Retrieve the header key.
				
				String key = tokenizer.nextToken();
				
				if (key.length() > 0)
				{
					// Get the value and eat the leading "space"
					
					String value = tokenizer.nextToken("\r\n").substring(1).trim();
					
					// Check for multi-line header values
					
					while ((header = stream.readLine()) != null)
					{
						if (header.startsWith(" ") || header.startsWith("\t"))
						{
							value = value.concat(" " + header.trim());
						}
						else
							break;
					} // End looping for multi-valued headers

					// Process the header field.
					
					processHeader(key, value);
				}
			} while (true);
		}
		catch (NoSuchElementException e)
		{
			// Token, substring and number errors all surface as JNFXHTTP_INVALID_MESSAGE carrying
			// the offending line.
			throw malformedHeader(header);
		}
		catch (IndexOutOfBoundsException e)
		{
			throw malformedHeader(header);
		}
		catch (NumberFormatException e)
		{
			throw malformedHeader(header);
		}
	}
	
	private JNfxHTTPException malformedHeader(String header)
	{
		return new JNfxHTTPException("Invalid header read from stream: " + header,
									JNfxHTTPException.JNFXHTTP_INVALID_MESSAGE);
	}
	
	/**
	 * The raw text is kept even when it maps to UNSUPPORTED_VERSION, so getProtocolString shows
	 * what was received.
	 */
	protected void _setProtocol(String protocol)
	{
		this.protocol = HttpVersion.toHttpVersion(protocol);
		this.protocolString = protocol;
	}
	
	// Header processing logic.
	
	private void processHeader(String key, String value)
	{
		// Headers are stored under lower-case names; lookups still find them because
		// getHeaderFieldIndex ignores case.
		String lowerKey = key.toLowerCase();
		
		/* Check for the extended headers */
		if ((lowerKey.compareTo("man") == 0) ||
			(lowerKey.compareTo("c-man") == 0) ||
			(lowerKey.compareTo("opt") == 0) ||
			(lowerKey.compareTo("c-opt") == 0))
		{
			// This is an extended header
			
			// Obtain the URI, scope and strength
			StringTokenizer tokenizer = new StringTokenizer(value);
			String uri = tokenizer.nextToken(";").trim();
			
			// Preliminary validation: the URI should be enclosed in quotes.
			if (uri.length() < 3)
			{
			}
			
			uri = uri.substring(1, uri.length()-1);
			
			// Get the prefix
			String prefixStr = tokenizer.nextToken(";").trim();
			int prefix = Integer.parseInt(prefixStr.substring(prefixStr.lastIndexOf("=") + 1,
															  prefixStr.length()));

			JNfxHTTPExtHeaderGroup.HeaderStrength strn;
			// Strength and scope come from the key: an ending of "man" means MANDATORY and a "c-"
			// start means HOP_BY_HOP, e.g. c-opt gives OPTIONAL and HOP_BY_HOP.
			if (lowerKey.endsWith("man"))
				strn = JNfxHTTPExtHeaderGroup.HeaderStrength.MANDATORY;
			else
				strn = JNfxHTTPExtHeaderGroup.HeaderStrength.OPTIONAL;
			
			JNfxHTTPExtHeaderGroup.HeaderScope scp;
			if (lowerKey.startsWith("c-"))
				scp = JNfxHTTPExtHeaderGroup.HeaderScope.HOP_BY_HOP;
			else
				scp = JNfxHTTPExtHeaderGroup.HeaderScope.END_TO_END;
			
			// Create (retrieve) the extended header group
			createExtHeaderGroup(uri, strn, scp, prefix);
			
			/* Check to see if we have pending headers. If so,
			 * flush them to the target header group.
			 */
			
			if (extHeaderPending)
				flushExtHeaders();
		}
		/*
		 * Handle normal headers, still keeping in mind that extended type headers
		 * are also passed as a non-extended type.
		 */
		else if ((lowerKey.compareToIgnoreCase("content-type") != 0) &&
				 (lowerKey.compareToIgnoreCase("transfer-encoding") != 0))
		{
			/* Verify if this is actually a 'normal' header, or an extended header
			 * group (ext-prefix-key)
			 */
			int prefix = parsePrefix(lowerKey);
			if (prefix != -1)
			{
				/* Preliminary candidate for an extended header, still need
				 * to prove validity
				 */
				
				JNfxHTTPExtHeaderGroup extGroup = getExtHeaderGroup(prefix);
				if (extGroup != null)
				{
					extGroup.setHeaderField(lowerKey.substring(lowerKey.indexOf("-") + 1,
																lowerKey.length()),
											value, false);					
				}
				else
				{
					extHeaderPending = true;
					setHeaderField(lowerKey, value, false);
				}
			}
			else
				setHeaderField(lowerKey, value, true);
		}
		else
			setHeaderField(lowerKey, value, true);
	}
	
	private void flushExtHeaders()
	{
	}
	
	private int parsePrefix(String header)
	{
		int pos = header.indexOf("-");
		if (pos > 1)
		{
			String sPrefix = header.substring(0, pos);

			try
			{
				//Try to convert the string
				int prefix = Integer.parseInt(sPrefix);
				// Values of 9 or less, including negatives, return -1; automatically assigned
				// prefixes start at 10.
				if (prefix <= 9)
					return -1;
				else
					return prefix;
			}
			catch (NumberFormatException e)
			{
				return -1;
			}
		}
		return -1;
	}
}
