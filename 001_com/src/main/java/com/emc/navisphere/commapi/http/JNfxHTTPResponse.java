package com.emc.navisphere.commapi.http;

import com.emc.navisphere.commapi.http.client.JNfxHTTPConnection;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPOStream;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPStream;

import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Represents a http response. The response operation consists of the status
 * message, followed by the header fields and the contents. The response
 * message is derived from the JNfxHTTPOperation class.
 * 
 */
public class JNfxHTTPResponse extends JNfxHTTPOperation
{

    private String status;
    private String reasonPhrase;

    public JNfxHTTPResponse()
    {
        super();
    }

    /**
     * Construct a response message. The construct just calls the operation
     * constructor to set the protocol version and assigns the status and reason
     * phrase.
     * 
     * @param protocol
     * @param status
     * @param reasonPhrase
     */
    public JNfxHTTPResponse(JNfxHTTPOperation.HttpVersion protocol,
            String status, String reasonPhrase)
    {
        // create the http response with the given protocol
        super(protocol);

        // now store the status and reason
        this.status = status;
        this.reasonPhrase = reasonPhrase;

    }

    public JNfxHTTPResponse(JNfxHTTPConnection connection)
            throws IOException, JNfxHTTPException
    {

        // create the http response immediately
        super(connection);

        // now get the input stream from the response
        JNfxHTTPIStream i = super.getInputStream();

        // and read the response from the given stream
        readFrom(i);

    }

    // ---------------------------------------------------
    // Response Specific Accessor Methods
    // ---------------------------------------------------
    public String getStatus()
    {
        return status;
    }

    public String getReasonPhrase()
    {
        return reasonPhrase;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setReasonPhrase(String reasonPhrase)
    {
        this.reasonPhrase = reasonPhrase;
    }

    /**
     * Return the WWW-Authenticate header field, if any.
     * 
     * @return String the WWW-Authenticate header field.
     */
    public String getWWWAuthenticate()
    {
        return getHeaderField("WWW-Authenticate");
    }

    public void setWWWAuthenticate(String wwwauthenticate)
    {
        setHeaderField("WWW-Authenticate", wwwauthenticate, false);
    }

    // ---------------------------------------------------
    // Response Specific IO Routines
    // ---------------------------------------------------

    /**
     * Writes the internal http response to the given output stream. The
     * response line is first written out followed by the headers.
     * 
     * @param o
     *            The output stream to which the response should be write to.
     * @exception java.io.IOException
     *                Thrown if the output stream failed to respond to the write
     *                requests.
     */
    @Override
    public void writeTo(JNfxHTTPOStream o) throws java.io.IOException
    {
        o.write(super.getProtocol() + " " + this.status + " "
                + this.reasonPhrase + "\r\n");

        // the base class does most of the work
        super.writeTo(o);

        // terminate the headers
        if (o.getStreamType() == JNfxHTTPStream.StreamType.NO_ENCODING)
        {
            o.write("\r\n");
        }
    }

    /**
     * Reads the internal http response from the given input stream. The
     * response line is first read followed by the headers, then the transfer
     * mode of the input stream is set.
     * 
     * @param i
     *            The input stream from which the response should be read.
     * @exception java.io.IOException
     *                Thrown if the input stream failed to respond to the read
     *                requests.
     */
    @Override
    public void readFrom(JNfxHTTPIStream i)
            throws java.io.IOException, JNfxHTTPException
    {

        // read the response
        String responseLine = null;

        // read the response line
        responseLine = i.readLine();

        if (responseLine == null)
        {
            // Connection is closed return the appropriate error code to the
            // caller
            throw new JNfxHTTPException(
                    "End of data stream reached. No response to read",
                    1);

        }

        // if the response is valid
        StringTokenizer rl = new StringTokenizer(responseLine.trim(), " ");

        if (rl.countTokens() >= 2)
        {

            // first set the protocol version from this line
            super._setProtocol(rl.nextToken());

            // now get the status token and reason phrase from this
            this.status = rl.nextToken();
            this.reasonPhrase = rl.hasMoreTokens()
                    ? rl.nextToken("\r\n").trim() : "";

            try
            {
                // now read the rest of the response
                super.readFrom(i);
            }
            catch (JNfxHTTPException httpException)
            {
                // modify the code and propogate it back
                throw new JNfxHTTPException(httpException.getMessage(),
                        4);
            }

            // Set the Transfer mode in to the input stream
            String transferEncoding = getTransferEncoding();
            if (transferEncoding != null &&
                    transferEncoding.compareToIgnoreCase("chunked") == 0)
            {
                // this is the transfer mode
                this.getInputStream().setStreamType(
                        JNfxHTTPStream.StreamType.CHUNKED_ENCODING);
            }
            else if (getContentLength() >= 0)
            {
                // if the content length is given, we use that as the means
                // of reading.
                this.getInputStream().setStreamType(
                        JNfxHTTPStream.StreamType.FULL_ENCODING,
                        getContentLength());
            }
            else
            {
                this.getInputStream().setStreamType(
                        JNfxHTTPStream.StreamType.NO_ENCODING);
            }

        }
        else
        {
            // create a exception message
            String errorString = "Invalid response line read from stream: "
                    + responseLine;

            // generate an exception with the code
            throw new JNfxHTTPException(errorString,
                    3);

        }

    }
}
