/*
 * Copies a child process stream on its own thread, either into the file given at construction or
 * into a ByteArrayOutputStream created when run starts. It can also collect the text into a
 * String. run polls available(), reads whatever is ready and sleeps 100 ms when nothing is, until
 * enabled is cleared and no bytes remain. myjoin is the shutdown path: it pauses briefly, clears
 * enabled, joins the thread and returns the collected String. Both streams are closed when run
 * ends.
 */
package com.emc.clariion.utility;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @description
 *     StreamSavers is a wrapper for an InputStream,
 *     This Code stores the data from the input stream an output stream
 *     The output stream defaults to a ByteArrayOutputStream if no output stream is defined.
 */

public class StreamSavers extends Thread
{
	private String name;
	private InputStream             is  = null;
	private OutputStream            os  = null;
	private ByteArrayOutputStream   bos = null;

	/**
	 * This field is static, so every constructor call resets the debug flag shared by all
	 * instances.
	 */
	private static Debuggable       debug = new Debuggable( StreamSavers.class.getName() , false );
	/**
	 * Volatile because myjoin clears it from another thread while run reads it on every loop pass.
	 */
	private volatile boolean        enabled = true; 
	private boolean 				paranoid = true;
	private boolean                 saveToString = false;
	/**
	 * Filled only while saveToString is set; it stays empty otherwise.
	 */
	private String                  output = "";

	public boolean isSaveToString()
	{
		return saveToString;
	}

	public StreamSavers(String _name ,InputStream _is, File _file, boolean _debug) throws IOException
	{
		try
		{
			name = _name;
			debug.setDebug(_debug);
			is = _is;
			if(_file != null)
				os = new FileOutputStream(_file);
			if(_debug)
			{
				synchronized(System.out)
				{
					System.out.println(getThreadGroup().getName()+"StreamSavers["+name+"]: created");
				}
			}
		}
		catch( IOException io )
		{
			synchronized(System.out)
			{
				System.out.println(getThreadGroup().getName() + "StreamSavers constructor failed");
			}
			throw new IOException("StreamSavers constructor " + _file.getPath() + " failed");
		}
	}
	public StreamSavers( String _name, InputStream _is, File _file, boolean _debug, boolean _saveToString) throws IOException
	{
		this( _name, _is, _file, _debug );
		saveToString = _saveToString;
	}
	public StreamSavers( String _name, InputStream _is, File _file ) throws IOException
	{
		this( _name, _is, _file, false );
	}

	public void setSaveToString( boolean _saveToString )
	{
		saveToString = _saveToString;
	}

	public final String myjoin() throws InterruptedException
	{
		if(debug.getDebug())
		{
			synchronized(System.out)
			{
				System.out.println(getThreadGroup().getName()+"StreamSavers["+name+"]: myjoin");
			}
		}
		try
		{
			// The short pause lets bytes the process has just written become available before the
			// loop is allowed to stop.
			sleep(100);
		}
		catch(InterruptedException e)
		{
			//  ignored, go on to join
		}
		enabled = false;		

		// Blocks until run has drained the stream and closed both streams. If saveToString was
		// set, output then holds every byte read.
		super.join();
		if(debug.getDebug())
		{
			synchronized(System.out)
			{
				System.out.println(getThreadGroup().getName()+"StreamSavers["+name+"]: myjoin done");
			}
		}

		return output;
	}
	public ByteArrayOutputStream getOutputStream()
	{
		return bos;
	}

	public void run()
	{
		if ( os == null )
		{
			bos = new ByteArrayOutputStream();
			os  = bos;
		}
		if(debug.getDebug())
		{
			synchronized(System.out)
			{
				System.out.println(getThreadGroup().getName()+"StreamSavers["+name+"]: run");
			}
		}
		try
		{
			// The assignment sits to the left of the ||, so noBytes is refreshed from available()
			// at the top of every pass, even while enabled.
			int noBytes = 0;
			// keep reading until disabled and no more data is available
			while(((noBytes = is.available()) > 0) || enabled)
			{
				if( noBytes > 0 )
				{
					byte []buffer = new byte[noBytes];
					// Math.max turns a -1 end-of-stream result into 0, so nothing is written or
					// appended for that pass.
					int n = Math.max(is.read(buffer,0,noBytes), 0);
					if(debug.getDebug())
					{
						synchronized(System.out)
						{
							System.out.println(getThreadGroup().getName()+"StreamSavers["+name+"]: "+new String(buffer, 0, n));
						}
					}
					if(os != null)
						os.write(buffer, 0, n);
					if(saveToString)
					{
						output += new String(buffer, 0, n);
					}
				}
				else
				{
					try
					{
						sleep(100);
					}
					catch(InterruptedException i)
					{
						synchronized(System.out)
						{
							System.out.println(getThreadGroup().getName() + "Streamsaver interuppted");
						}
					}
				}
			}
		}
		catch(java.io.IOException ioe)
		{
			ioe.printStackTrace();
		}
		finally
		{
			try
			{
				is.close();
			}
			catch(java.io.IOException ioe)
			{
			}
			if(os != null)
				try
				{
					os.close();
				}
				catch(java.io.IOException ioe)
				{
				}
		}
		if(debug.getDebug())
		{
			synchronized(System.out)
			{
				System.out.println(getThreadGroup().getName()+"StreamSavers["+name+"]: run done");
			}
		}
	}
}
