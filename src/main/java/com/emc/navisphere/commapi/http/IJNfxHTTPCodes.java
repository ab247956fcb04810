/*
 * Literal strings for building and parsing HTTP/1.x messages: version tokens, method names,
 * standard header names, the extension-declaration names (Man, Opt and the C- hop-by-hop prefix)
 * and the line terminator. JNfxHTTPExtHeaderGroup writes the extension names and JNfxHTTPOperation
 * matches them, ignoring case, when reading. Fields of an interface are implicitly public static
 * final.
 */
package com.emc.navisphere.commapi.http;

public interface IJNfxHTTPCodes {
	//	HTTP Protocol Strings
	static final String HTTP = "HTTP";
	static final String HTTP10 = "HTTP/1.0";
	static final String HTTP11 = "HTTP/1.1";

	//	Methods
	static final String Get = "GET";
	static final String Put = "PUT";
	static final String Post = "POST";
	static final String Delete = "DELETE";
	static final String MPost = "M-POST";

	//	General Header Field Names
	static final String Connection = "Connection";
	static final String Pragma = "Pragma";
	static final String TransferEncoding = "Transfer-Encoding";
	static final String Date = "Date";

	//	Entity and Request Header Field Names
	static final String Accept = "Accept";
	static final String AcceptCharset = "Accept-Charset";
	static final String AcceptEncoding = "Accept-Encoding";
	static final String AcceptLanguage = "Accept-Language";
	static final String Authorization = "Authorization";
	static final String Host = "Host";
	static final String IfModifiedSince = "If-Modified-Since";
	static final String IfUnmodifiedSince = "If-Unmodified-Since";

	//	Response Header Field Names
	static final String Age = "Age";
	static final String WWWAuthentication = "WWW-Authenticate";
	static final String Pubic = "Public";
	static final String Server = "Server";

	//	Entity Header Field Names
	static final String Allow = "Allow";
	static final String ContentEncoding = "Content-Encoding";
	static final String ContentLanguage = "Content-Language";
	static final String ContentLength = "Content-Length";
	static final String ContentType = "Content-Type";
	static final String Expires = "Expires";
	static final String LastModified = "Last-Modified";

	//	Extended Header Strings
	static final String Mandatory = "Man";
	static final String Optional = "Opt";
	static final String Hop_By_Hop_Prefix = "C-";

	/**
	 * Ends every header and start line written by the writeTo methods; a line holding only CRLF
	 * ends the header block.
	 */
	static final String CRLF = "\r\n";
};
