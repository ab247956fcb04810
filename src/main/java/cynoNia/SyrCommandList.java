package cynoNia;

import com.emc.clariion.utility.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.net.HttpURLConnection;
import java.util.Vector;

/**
 * Runs the "ListWithChecksum" operation and collects one SyrFile per listed line of the response.
 */
public class SyrCommandList extends SyrCommand 
{
	/**
	 * This is the list of files contained in the return
	 */
	private Vector files;
	
	
	public Vector getFiles() { return files; }
	

	/**
	 * The ensuing logic constructs the payload necessary for the SYR web
	 * operation "ListWithChecksum".
	 */
	public SyrCommandList(SyrProperties payload, SyrProperties control) 
	{
		super(payload,control);
		files = new Vector();
	}
	
	/**
	 * Gives me something I can hang the fields on - in this case, the 
	 * serial number for which we are going to scan and see which files
	 * exist on the SYR server.
	 */
	public static SyrProperties getPayloadProperties()
	{
		SyrProperties properties = new SyrProperties();
		properties.add(new SyrField("sn","unknown"));
		properties.setExpandEnabled( false );
		return properties;
		
	}
	
	/*
   The Control props are as follows ...
   service   the SYR file manager web service
   operation ListWithChecksum
   url       service + "/" + operation
   blocks 512
   bufferSize -1
	method HTTPPost
	status false
    *
   the Payload props are as follows...
   sn   the array serial number
	 *  
	 */
	/**
	 * The point where we pump the payload to the web service and scan
	 * the response, one line per file, for all the files that the SYR server
	 * marks as available files.
	 */
	public void run()
	{
		// Reset first so every early return leaves execute() reporting failure.
		getControl().setProperty("status",Boolean.toString(false));
		HttpURLConnection conn = null;
		BufferedInputStream rd = null;
		try
		{
			conn = openHttpUrlConnection(getControl().getPropertyString("url"));
			if ( conn == null ) 
			{
				return;
			}
			
			BufferedOutputStream wr = getConOutputStream( conn );
			if ( wr == null ) 
			{
				return;
			}
			
			byte[] buffer = null;
			if ( getControl().propertyEquals("method", "HTTPPost" ) )
			{
				buffer = httpPostBuffer();
			} 
			else if ( getControl().propertyEquals("method", "Soap" ) )
			{
				buffer = SoapBuffer();
			}
			
			wr.write( buffer );
			wr.flush();
			// The body must be fully written and closed before getConInputStream, which sends the
			// request and waits for the reply.
			wr.close();
			
			rd = getConInputStream( conn );
			
			if ( rd == null ) 
			{
				return;
			}
			
			// Lines end at LF only: a preceding CR stays in the text, and text after the final LF
			// is parsed as a last line.
			int nextInt,lfInt=10; // newline
			StringBuffer buf = new StringBuffer();
			while ( (nextInt = rd.read()) != -1 ) 
			{
				if ( nextInt == lfInt ) 
				{
					// Lines that do not describe a file yield null and are skipped.
					SyrFile syrFile = SyrFile.newInstance(buf.toString());
					if ( syrFile != null ) 
					{
						files.add( syrFile );
					}
					buf = new StringBuffer();
				}
				else 
				{
					// Each byte becomes one char, so multi-byte UTF-8 names arrive as several
					// characters.
					buf.append((char)nextInt);
				}
			}
			
			if ( buf.length() > 0 ) 
			{
				SyrFile syrFile = SyrFile.newInstance(buf.toString());
				if ( syrFile != null ) 
				{
					files.add( syrFile );
				}
			}
			
			rd.close();
			conn.disconnect();
			// Set only after the whole response has been read.
			getControl().setProperty("status",Boolean.toString(true));
		}
		catch( Exception ex ) 
		{
			Logger.report(ex);
		}
		finally
		{
			if ( rd != null ) 
			{
				try { rd.close(); } catch( Exception e ) { }
			}
			if ( conn != null ) 
			{
				conn.disconnect();
			}
		}
	}

	public static SyrProperties getControlProperties() 
	{
		return initControlProperties("ListWithChecksum");
	}
	
}
//End of File
