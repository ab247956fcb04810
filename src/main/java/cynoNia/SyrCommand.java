package cynoNia;

import com.emc.clariion.utility.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.Iterator;

import org.apache.commons.codec.net.URLCodec;

/**
 * This is the base class upon which to implement web calls into the SYR
 * server. What precisely we have implemented here, is the concept of web-based
 * command that itself maintains a 'payload' and control information. Payload is,
 * clearly, what is ultimately exchanged into the SYR. The control variable caries
 * all the necessary control information that is needed to make the SYR call itself.
 * 
 */
public class SyrCommand extends Thread {
	/**
	 * This is where we maintain data that will exchanged with the web server
	 */
	private SyrProperties payload;
	
	/**
	 * Here, we maintain all the information needed to control the execution of
	 * the command itself.
	 */
	private SyrProperties control; 
	
	/**
	 * This is where you construct the control component of this properties class.
	 * Many of the meta variables will remain the same for all instances of a
	 * given class while some, such as status will be initialized as part of
	 * construction...<BR>
	 * <ul>
	 * <li><b>service</b> the address of the SYR file manager web service</li>
	 * <li><b>operation</b> the SYR operation to execute</li>
	 * <li><b>url</b> the fully qualified locator. This is something that will 
	 * be constructed instance by instance and not a constant class wide.</li>
	 * <li><b>method</b> HTTPPost or Soap. We are using HTTPPost exclusively
	 * now</li>
	 * <li><b>status</b> true/false - has the command completed successfully</li>
	 * <li><b>bufferSize</b> a value larger than 0 causes the response to be
	 * written out in chunks of that size; -1 gulps the entire contents. The
	 * constructor derives it from <b>blocks</b>.</li>
	 * <li><b>recordCommunication</b> when set to a non-empty value, all
	 * communication with the web interface is recorded in the file named by
	 * communicationName().</li>
	 * </ul>
	 */
	public static SyrProperties initControlProperties( String operation ) {
		// Defaults for every command; the constructor derives "url" and "bufferSize" from these,
		// so they must be in place before construction.
		SyrProperties properties = new SyrProperties();
		// -Dsyr.service names another service address (a test or stand-in service).
		properties.add(new SyrField("service",System.getProperty("syr.service","http://repository.example/syrfilemgr/syrfilemgr.asmx")));
		properties.add(new SyrField("operation",operation));
		properties.add(new SyrField("url","unknown"));
		// The unit is 1024 bytes: 512 gives 524288-byte chunks.
		properties.add(new SyrField("blocks","512"));	// default to 1/2 MB content-lengths;
		// Stays -1 only when "blocks" is 0 or negative; otherwise the constructor overwrites it.
		properties.add(new SyrField("bufferSize","-1"));
		properties.add(new SyrField("method","HTTPPost"));
		properties.add(new SyrField("status","false")); // set if the SYR call was a success


		// a control parameter, not expanding to treat this properties class as 
		// a collection of "field tuples"
		properties.setExpandEnabled( false ); 
		return properties;
	}
	
	/**
	 * Simple constructor
	 * @param p the payload for the SYR Command
	 * @param c the control information for the SYR Command
	 */
	public SyrCommand(SyrProperties p,SyrProperties c) {
		super();
		setPayload( p );
		setControl( c );
		if ( getControl().propertyEquals("method","HTTPPost")) {
			// For example, service ".../syrfilemgr.asmx" and operation "ListWithChecksum" give
			// ".../syrfilemgr.asmx/ListWithChecksum".
			String url = getControl().getProperty("service") + "/" + getControl().getProperty("operation");
			getControl().setProperty("url", url);
		} else if ( getControl().propertyEquals("method", "Soap")) { 
			Logger.report("SYR does not support SOAP");
			getControl().setProperty("url",getControl().getProperty("service"));
		}
		
		// we are buffering based on chunks of 1k, controlled by parameter
		int blocks = Integer.parseInt(getControl().getPropertyString("blocks"));
		if ( blocks > 0 ) {
			getControl().setProperty("bufferSize", Integer.toString(blocks*1024));
		}
	}
	
	/**
	 * Accessor
	 */
	public void setPayload( SyrProperties p ) { payload = p; }
	/**
	 * Accessor
	 */
	public SyrProperties getPayload() { return payload; }
	
	/**
	 * Accessor
	 */
	public void setControl( SyrProperties p ) { control = p; }
	/**
	 * Accessor
	 */
	public SyrProperties getControl() { return control; }
	
	/**
	 * Executes the derived implementation's run() method on another thread and waits for it to complete.  Derived
	 * implementations simply want to implement the "run" method in their derivation...
	 * e.g.<BR>
	 * class MySyrCommand extends SyrCommand
	 * {
	 * ...
	 * public void run()
	 * {
	 * ....here is where you put the implementation logic of operating on the web service/server
	 * }
	 * }
	 * @return the value of the <b>status</b> parameter in the control properties. Note, it is really up to the
	 * implementation to set the status parameter in the control properties. This is essential to signal success/failure
	 * of the web communication
	 */
	public boolean execute() {
		// start() runs run() on a new thread while join() blocks the caller, so this is
		// synchronous; a Thread starts only once, so a second execute() throws
		// IllegalThreadStateException.
		start();
		try {
			join();
		}
		catch( InterruptedException ex ) {
			ex.printStackTrace();
			Thread.currentThread().interrupt();
			return false;
		}
		// Anything but "true", ignoring case, counts as failure, so run() must set "status" to
		// "true" on success.
		return Boolean.valueOf(getControl().getPropertyString("status")).booleanValue();
	}

	

	/**
	 * This just provides a blob of data that the communicator HttpURLConnection can output to the web server.
	 * 
	 * @return the blob of bytes holding the visible payload fields as URL-encoded name=value pairs
	 */
	public byte[] httpPostBuffer() {
		// Builds a form-encoded body from visible fields only; URLCodec turns a space into "+", so
		// name "a b" with value "x&y" becomes "a+b=x%26y".
		URLCodec urlCodec = new URLCodec();
		ByteArrayOutputStream baoStream = new ByteArrayOutputStream();
		for ( Iterator iterator = payload.iterator(); iterator.hasNext(); ) {
			SyrField field = (SyrField)iterator.next();
			if ( field.getVisible() ) {
				try {
					if ( baoStream.size() > 0 ) {
						baoStream.write(new String("&").getBytes("UTF-8"));
					}
					byte[] buffer = field.getName().getBytes("UTF-8");
					baoStream.write(urlCodec.encode(buffer));
					baoStream.write(new String("=").getBytes("UTF-8"));
					Object value = field.getValue();
					if ( value instanceof String ) {
						buffer = ((String)value).getBytes("UTF-8");
						baoStream.write( urlCodec.encode(buffer));
					} else {
						// Non-String values must be byte arrays; any other type throws
						// ClassCastException, which the IOException handler does not catch.
						buffer = (byte[])value;
						baoStream.write( urlCodec.encode(buffer));
					}
				}
				catch( IOException ex ) {
					Logger.report(ex);
					// Discards everything written so far; later fields are still appended.
					baoStream.reset();
				}
			}
		}
		return baoStream.toByteArray();
	}
	
	/**
	 * This basically just builds a string of the SOAP call to syr. 
	 * 
	 * @return the stringyfied SOAP communicator string.
	 */
	public byte[] SoapBuffer() {
		// Reached only when "method" is "Soap"; field values are URL-encoded before being placed
		// between the tags.
		StringBuffer buf = new StringBuffer();
		
		buf.append("SOAPAction: \"http://repository.example/syrwebservices/UploadFile\"");
		buf.append("");
		buf.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		buf.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
		buf.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");
		buf.append(" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		buf.append(" <soap:Body>");
		buf.append("    <UploadFile xmlns=\"http://repository.example/syrwebservices/\">");
		URLCodec urlCodec = new URLCodec();
		for( Iterator iterator = getPayload().iterator(); iterator.hasNext(); ) {
			SyrField field = (SyrField)iterator.next();
			if ( field.getVisible() ) {
				String name = field.getName();
				Object value = field.getValue();
				buf.append("      <" + name + ">");
				try {
					String encoded = null;
					if ( value instanceof String ) {
						encoded = urlCodec.encode( (String)value, "UTF-8");
					} else {
						encoded = new String(urlCodec.encode((byte[])value));
					}
					buf.append(encoded);
				}
				catch( UnsupportedEncodingException uee ) {
					Logger.report(uee);
				}
				buf.append("</" + field.getName() + ">");
			}
		}
		buf.append("</UploadFile>");
		buf.append("</soap:Body>");
		buf.append("</soap:Envelope>");
		return buf.toString().getBytes();
	}
	
	/**
	 * Ultimately, you may want to call UploadFile on a file in some other location
	 * than the location imposed by the name of the FileName payload parameter.  This
	 * copy function will copy the given inputFile onto the given full path name output file.
	 * 
	 * @param inputFile handle to source copy file
	 * @param outputFilePath full path name of target output file
	 */ 
	public void copyFile(File inputFile,String outputFilePath) {
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			// An existing output file is truncated and overwritten; errors are only logged, so the
			// caller cannot tell whether the copy completed.
			File outputFile = new File(outputFilePath);
			in = new FileInputStream(inputFile);
			out = new FileOutputStream(outputFile);
			int c;
			while ((c = in.read()) != -1) {
				out.write(c);
			}
			in.close();
			out.close();
		} 
		catch( FileNotFoundException ex ) {
			Logger.report(ex);
		}
		catch( IOException ex ) {
			Logger.report(ex);
		}
		finally {
			closeQuietly(in);
			closeQuietly(out);
		}
	}
	private static void closeQuietly(Closeable c) {
		if ( c != null ) {
			try {
				c.close();
			}
			catch( IOException ex ) {
				Logger.report(ex);
			}
		}
	}
	/**
	 * opens a POST connection to the web service.
	 * 
	 * @param urlString typically the "operation" will be the name of the entry point on the web
	 * service that invokes the SYR server functionality itself.
	 * @return the web server communicator, or null if the connection failed
	 */
	public HttpURLConnection openHttpUrlConnection(String urlString) {
		URL url = null;
		HttpURLConnection conn = null;
		try {
			url = new URL( urlString );
			conn = (HttpURLConnection)url.openConnection();
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setAllowUserInteraction(true);
			// Connecting here makes an unreachable host show up as a null return instead of
			// failing later on the streams.
			conn.connect();
		}
		catch( UnknownHostException uhe ) {
			conn = null;
		}
		catch( MalformedURLException ex ) {
			conn = null;
			Logger.report(ex);
		}
		catch( IOException ex ) {
			conn = null;
			Logger.report(ex);
		}
		return conn;
	}
	/**
	 * converts the communicator into something that allows us to stick in data
	 * that the server will use as its web internal control variables. It is not
	 * up to this method to "close" the stream
	 * 
	 * @param conn the web server link/communicator
	 * @return outputstream to write binary data to that the server will use as
	 * its primary payload (control variables/payload)
	 */
	public BufferedOutputStream getConOutputStream(HttpURLConnection conn ) {
		BufferedOutputStream wr = null;
		try {
			// The caller owns this stream and must close it; the request body must be complete
			// before the response is read.
			wr = new BufferedOutputStream(conn.getOutputStream());
		}
		catch( IOException ex ) {
			wr = null;
			Logger.report(ex);
		}
		return wr;
	}
	/**
	 * This method generates a buffered input stream from which to gather the web server response
	 * 
	 * @param conn the web communicator
	 * @return the newly constructed web response stream from which further steps in the process must piece together the
	 * response
	 */
	public BufferedInputStream getConInputStream(URLConnection conn ) {
		BufferedInputStream rd = null;
		try {
			// HttpURLConnection throws IOException here for an HTTP error status, so such a
			// response yields null rather than an error body.
			rd = new BufferedInputStream(conn.getInputStream());
			
		}
		catch( IOException ex ) {
			rd = null;
			Logger.report(ex);
		}
		return rd;
	}
	
	/**
	 * Takes the HTTP response from the communicator stream and channels it into the given fileOutputStream.
	 * Whether we buffer or gulp the entire contents is a function of the bufferSize in the control
	 * properties.
	 * 
	 * @param rd grabs the input stream from the web response
	 * @param output channels the response into this stream 
	 * @return flag to indicate if we successfully garnered/streamed the entire contents of the element
	 */
	public boolean saveFromConInputStream(BufferedInputStream rd,FileOutputStream output) {
		boolean status = false;
		try {
			ByteArrayOutputStream baoStream = new ByteArrayOutputStream();
			int nextInt = 0, bytesRead = 0;
			// -1 from the defaults, or blocks*1024 when "blocks" is positive.
			int maxChunkSize = Integer.parseInt(getControl().getPropertyString("bufferSize"));
			while ( (nextInt = rd.read()) != -1 ) {
				baoStream.write(nextInt);
				bytesRead++;
				// With bufferSize -1 this never matches, so the whole response is held in memory
				// and written once at the end.
				if ( bytesRead == maxChunkSize ) {
					output.write(baoStream.toByteArray());
					baoStream.reset();
				}
			}
			output.write(baoStream.toByteArray());
			baoStream.close();
			// Both streams are closed whether or not the transfer succeeds.
			output.close();
			rd.close();
			status = true;
		}
		catch( IOException ex )	{
			Logger.report(ex);
		}
		finally {
			closeQuietly(output);
			closeQuietly(rd);
		}
		return status;
	}
	
	/**
	 * Saves the web response into the file named by the "localFile" payload property.
	 * 
	 * @param rd - grabs the input stream from the web response
	 * @return the saved file, or null on failure
	 */
	public File saveFromConInputStream_(BufferedInputStream rd ) {
		try	{
			// Any existing file at that path is overwritten, and a failed transfer can leave a
			// partial file there.
			File localFile = new File(getPayload().getPropertyString("localFile"));
			
			FileOutputStream fos = new FileOutputStream(localFile);
			
			if (!saveFromConInputStream(rd, fos)) {
				return null;
			}
			return localFile;				
		}catch(Exception e){
			Logger.report(e);
			return null;
		}
	}
	
	/**
	 * Saves the web response into a temporary file that is deleted on exit.
	 * 
	 * @param rd - grabs the input stream from the web response
	 * @return the temporary file, or null on failure
	 */
	public File saveFromConInputStream(BufferedInputStream rd ) {
		try	{
			
			File tempFile = File.createTempFile("CapSyr", ".tmp");
			// Removed when the JVM exits normally; callers must copy the file if it has to outlive
			// the run.
			tempFile.deleteOnExit();
			FileOutputStream output = new FileOutputStream(tempFile);
			
			if (!saveFromConInputStream(rd, output)) {
				return null;
			}
			return tempFile;
		}catch(Exception e){
			Logger.report(e);
			return null;
		}
	}
	
	/**
	 * Names the file in which web requests are recorded.
	 * 
	 * @return the file "operation_FileName" into which we track communications
	 */
	public File communicationName() {
		// A relative path, so the record lands in the working directory, e.g.
		// "ListWithChecksum_report.xml".
		String name = getControl().getProperty("operation") + "_" + getPayload().getProperty("FileName");
		return new File(name);
	}
	
	/**
	 * Removes any earlier communication record, if recording is enabled.
	 */
	public void initSaveCommunication() { 
		// Meant to run before the first saveCommunication so the record starts empty instead of
		// appending to an earlier run.
		String record = getControl().getPropertyString("recordCommunication");
		if ( record != null && record.length() > 0 ) {
			File file = communicationName();
			if ( file.exists() )
				file.delete();
		}
	}
	
	/**
	 * This is where you can ask that the browser-server communication to be copied to another outstream.  This
	 * is really to facilitate studies of what precisely is going-on.
	 * 
	 * @param buffer the bundle you want written to the record
	 */
	public void saveCommunication( byte[] buffer) {
		String record = getControl().getPropertyString("recordCommunication");
		if ( record != null && record.length() > 0 ) {
			BufferedOutputStream out = null;
			try {
				File file = communicationName();
				// Reopened in append mode on every call, so each buffer follows the previous one,
				// separated by the platform line separator.
				out = new BufferedOutputStream(new FileOutputStream(file,true));	// append
				out.write(buffer);
				out.write(System.getProperty("line.separator").getBytes());
				out.close();
			}
			catch( Exception e ) {
				Logger.report(e);
			}
			finally {
				closeQuietly(out);
			}
		}
	}
	
	/**
	 * a utility tool that pieces together contents from tailored chunks of some other file/output
	 *
	 */
	protected class ByteArrayConvertResult {
		/**
		 * Offset is the file pointer where the chunk began; hasMore turns false once a read fails
		 * or returns no bytes.
		 */
		private long offset;
		private boolean success;
		private String string;
		private byte[] bytes;
		private boolean bMore;
		public long getOffset() { return offset;}
		public boolean isSuccess() { return success;}
		public byte[] getBytes() { return bytes;}
		public boolean hasMore() { return success && bytes.length > 0; }
		public void setSuccess(boolean b) { success = b; };
		public void setBytes(byte[] b ) { bytes = b;};
		public void setString( String s ) { string=s; };
		public String getString() { return string; }
		public ByteArrayConvertResult(long offset) { 
			success = true;
			string = null;
			bytes = new byte[0];
			bMore = false;
			this.offset = offset;}
	}
	/**
	 * Reads the next chunk of the given file, starting at its current file pointer. The chunk size
	 * is the "blocks" control property times 1024.
	 *
	 * @param is the file to read from
	 * @return the bytes read, their string form and the offset the chunk started at
	 */
	protected ByteArrayConvertResult getByteArrayChunk( RandomAccessFile is ) {
		ByteArrayOutputStream baoStream = new ByteArrayOutputStream();
		ByteArrayConvertResult byteArrayConvertResult = null;
		try {
			byteArrayConvertResult = new ByteArrayConvertResult(is.getFilePointer());
		}
		catch ( Exception e ) { Logger.report(e); }
		int nextInt = 0;
		int count = 0;
		int blocks = Integer.parseInt(getControl().getPropertyString("blocks"));
		// Same unit as the constructor: 512 blocks read 524288 bytes.
		int maxChunkSize = blocks * 1024;
		try {
			while ( (nextInt=is.read()) != -1 && count < maxChunkSize ) {
				baoStream.write(nextInt);
				count++;
			}
			if ( count == maxChunkSize && nextInt != -1 ) {
				is.seek(is.getFilePointer() - 1);
			}
		}
		catch( IOException ex ) {
			byteArrayConvertResult.setSuccess(false);
			Logger.report(ex);
		}
		byte[] bytes = baoStream.toByteArray();
		try {
			baoStream.close();
		}
		catch( IOException ex ) {
			Logger.report(ex);
		}
		// Decoded with the platform default charset, so multi-byte text can differ across
		// machines.
		byteArrayConvertResult.setString(baoStream.toString());
		byteArrayConvertResult.setBytes(bytes);
		return byteArrayConvertResult;
	}
	
	
}
//End of File
