/*
 * Builds ACUObject instances from candidate files by taking the first one that is either an ACU
 * zip or a UTF-8 text file containing one of two feature phrases. A zip is resolved by getACUFile
 * to the URL of a matching XML entry and built through the URL overload. A text file is wrapped
 * directly through the File overload. Every object is created with a null config.
 */
package cap.ObjectManagement;

import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.svcframework.ObjectBroker.IConstructObject;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Pattern;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class ACUObjectConstructor
	implements IConstructObject
{
	/**
	 * Debug channel for this class, used only to note when a file is recognised as an ACU zip.
	 */
	private Debuggable _debug = new Debuggable(ACUObjectConstructor.class, false);
	public boolean ConstructionAllowed()
	{
		return true;
	}

	public IGenericObject constructObject(File[] files)
	{
		return constructObject(files,null,null);
	}

	@Override
	public IGenericObject constructObject(URL url, File dest, File name)
	{
		if (url != null)
			return constructObject(url);
		return null;
	}
	
	/**
	 * Checks files in order and returns at the first decision: an ACU zip, a read failure (null)
	 * or a feature phrase. A text file without a phrase moves on to the next file, and an empty
	 * array gives null.
	 */
	public IGenericObject constructObject(File[] files, File dest,File name)
	{
	    URL url = null;
		for (int i = 0; i < files.length; i++)
		{
		    if (ZipProcess.isACUFile(files[i]))
		    {
		        url = getACUFile(files[i]);
		        _debug.debugMessage("File is ACU zip file");
                // A null URL from getACUFile makes the URL overload return null, and later files
                // are not tried.
                return constructObject(url, dest, name);
		    }
		    
		    StringBuffer buffer = new StringBuffer();
		    InputStream input = null;
		    try
		    {
		    	input = new FileInputStream(files[i]);
		        InputStreamReader isr = new InputStreamReader(input,"UTF8");
		        int ch;
		        // Reads one UTF-8 character at a time until read returns -1, so the whole file is
		        // held in memory before the search.
		        while ((ch = (isr.read())) > -1)
		        {
		        	buffer.append((char) ch);
		        }
		    }
		    catch (IOException e)
		    {
		    	System.err.println(e);
		    	return null;
		    }
		    finally
		    {
		    	if (input != null)
		    	{
		    		try { input.close(); } catch (IOException e) { System.err.println(e); }
		    	}
		    }
		    
		    // we have the entire file in a string - search for key indicator

		    String	filebuffer 	= buffer.toString();
		    String	[] features	= {"Configuration Capture and Duplication Feature",
		    						   "Automatic Configuration Capture and Upload Feature"};

		    for (int f = 0; f < features.length; f++)
		    {
		    	int     index 		= filebuffer.indexOf(features[f]);
		    	if (index != -1)
		    	{
		    		return constructObject(files[i]);
		    	}
		    }
		}
	    
		return null;
	}

	@Override
	public IGenericObject constructObject(File xmlFile)
	{
		return new ACUObject(null, xmlFile);
	}
	

	public IGenericObject constructObject(URL url)
	{
		return new ACUObject(null,url);
	}
	
	
    /**
     * getACUFile
     * return a URL pointing to an ACU file( embedded in a zip file)
     * @param file
     * @return
     */
    public URL getACUFile(File file)
    {
    	// Opens the zip, lists the entries matching ZipProcess.acuXmlFilePattern and builds a URL
    	// for the first one. Zip errors are logged and give null, and the finally block closes the
    	// zip on every path.
    	ArrayList<String> list = null;
    	ZipFile zip = null;
    	try
		{
    		zip                 = new ZipFile(file);
			Pattern p           = ZipProcess.acuXmlFilePattern;
    		list	            = ZipProcess.getFileListfromZip(zip,p);
    		URL     url         = utils.getFirstURL(file, list);
			return                url;
		}
		catch (ZipException e)
		{
			Logger.report(e);
		}
		catch (IOException e)
		{
			Logger.report(e);
		}
		finally
		{
			if (zip != null)
			{
				try { zip.close(); } catch (IOException e) { Logger.report(e); }
			}
		}

		return null;
	}


}
