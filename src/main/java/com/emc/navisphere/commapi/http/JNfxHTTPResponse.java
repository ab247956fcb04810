package com.emc.navisphere.commapi.http;

import com.emc.navisphere.commapi.http.client.JNfxHTTPConnection;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPOStream;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPStream;

import java.io.IOException;
import java.util.StringTokenizer;

/**
 * A response is the status line followed by the header fields and body handling inherited from
 * JNfxHTTPOperation.
 */
public class JNfxHTTPResponse extends JNfxHTTPOperation
{
	private String _status;
	private String _reasonPhrase;

	public JNfxHTTPResponse()
	 {
	 }

	public JNfxHTTPResponse(HttpVersion httpVersion, String status, String reasonPhrase)
	 {
	 	super(httpVersion);
		_status = status;
		_reasonPhrase = reasonPhrase;
	 }

	public JNfxHTTPResponse(JNfxHTTPConnection connection)
	 throws IOException,JNfxHTTPException
	 {
	  super(connection);
	  // Parsing happens during construction, so a new instance already holds the status, the
	  // headers and the body stream type.
	  readFrom(getInputStream());
	 }

	public String getStatus()
	 {
	  return _status;
	 }

	public String getReasonPhrase()
	 {
	  return _reasonPhrase;
	 }

	public void setStatus(String status)
	 {
	  _status = status;
	 }

	public void setReasonPhrase(String reasonPhrase)
	 {
	  _reasonPhrase = reasonPhrase;
	 }

	public String getWWWAuthenticate()
	 {
	  return getHeaderField("WWW-Authenticate");
	 }

	public void setWWWAuthenticate(String WWWAuthenticate)
	 {
	  setHeaderField("WWW-Authenticate", WWWAuthenticate, false);
	 }

	@Override
	public void writeTo(JNfxHTTPOStream outputStream)
	 throws IOException
	 {
	  outputStream.write(super.getProtocol()+" "+_status+" "+_reasonPhrase+"\r\n");
	  super.writeTo(outputStream);

	  // Only NO_ENCODING streams get the empty line that ends the headers from here; other stream
	  // types get nothing extra.
	  if(outputStream.getStreamType() == JNfxHTTPStream.StreamType.NO_ENCODING)
	  	outputStream.write("\r\n");
	 }

	@Override
	public void readFrom(JNfxHTTPIStream inputStream)
	 throws IOException,JNfxHTTPException
	 {
	  String statusLine = inputStream.readLine();
	  if (statusLine == null)
	   {
	    // Code 1 marks end of stream; JNfxHTTPClient logs code 1 at DEBUG instead of ERROR.
	    throw new JNfxHTTPException("End of data stream reached. No response to read",1);
	   }
	  StringTokenizer st = new StringTokenizer(statusLine.trim()," ");
	  int i = st.countTokens();
	  // A reason phrase with spaces gives more than three tokens, e.g. "HTTP/1.1 404 Not Found"
	  // gives four. The reason phrase may be empty, so only fewer than two is rejected.
	  if (st.countTokens() < 2)
	   {
	    throw new JNfxHTTPException("Invalid response line read from stream: "+statusLine,3);
	   }
	  _setProtocol(st.nextToken());
	  _status = st.nextToken();
	  // Switching the delimiters to CR/LF takes the rest of the trimmed line as one token; its
	  // leading space is trimmed, so "404 Not Found" yields the reason "Not Found".
	  _reasonPhrase = st.hasMoreTokens() ? st.nextToken("\r\n").trim() : "";
	  try
	   {
	    super.readFrom(inputStream);
	   }
	  catch (JNfxHTTPException e)
	   {
	    // Header parse failures are all reported as code 4; the original code is dropped.
	    throw new JNfxHTTPException(e.getMessage(),4);
	   }
	  // Determine length of the data stream
	  String encoding = this.getTransferEncoding();
	  // Chunked encoding wins over Content-Length. A length of 0 or more means a fixed-length
	  // body, and a negative length selects NO_ENCODING.
	  if ( (null != encoding) && (encoding.compareToIgnoreCase("chunked") == 0) )
	   {
	    getInputStream().setStreamType(JNfxHTTPStream.StreamType.CHUNKED_ENCODING);
	   }
	  else
	   {
	    if(this.getContentLength64() >= 0)
	     {
	     	getInputStream().setStreamType64(JNfxHTTPStream.StreamType.FULL_ENCODING,this.getContentLength64());
	     }
	    else
	     {
          getInputStream().setStreamType(JNfxHTTPStream.StreamType.NO_ENCODING);
	     }
	   }
	 }
}
