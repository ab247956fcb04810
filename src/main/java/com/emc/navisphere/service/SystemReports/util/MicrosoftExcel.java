package com.emc.navisphere.service.SystemReports.util;

import com.emc.core.logging.FxCoreLogManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * This class accomplishes 2 things:
 * <ul>
 * <li>Rudimentary detection, through the Windows registry, of whether or not Excel is
 * installed on the system the program is running on. </li>
 * <li>The ability to open a file with the Excel executable found there.</li>
 * </ul>
 *  
 */
public class MicrosoftExcel 
{
    private static final String EXE_REG = "reg";
    private static final String EXE_REG_QUERY = "query";
    /**
     * With /ve, reg returns the key's default (unnamed) value.
     */
    private static final String EXE_REG_QUERY_NO_NAME = "/ve";
    private static final String REGISTRY_REG_SZ = "REG_SZ";

    /**
     * Group 1 holds the digits between "office" and "\excel.exe". For example,
     * "C:\Apps\Office16\EXCEL.EXE" gives "16".
     */
    public static final Pattern SEARCH_PATTERN = Pattern.compile(
        ".*office(\\d+)\\\\excel\\.exe$", Pattern.CASE_INSENSITIVE);
        
    public static final String EXCEL_VERSION_KEY = 
        "HKEY_LOCAL_MACHINE\\Software\\Classes\\Excel.Sheet\\CurVer";

    public static boolean USE_REGISTRY = true;

    /**
     * The cached path can be collected at any time, after which the next call searches the
     * registry again.
     */
    private static WeakReference<String> programReference = new WeakReference<String>(null);

	/**
     * It is possible that we don't have accessor rights to the key, or it just doesn't exist.
     * Either way, we won't be able to launch Excel.
     */
    private static String findExcelExePath()
    {
    	String path = null;
    	
    	try
    	{
    	    // Key for current version...
    	    String key = searchRegistry(EXCEL_VERSION_KEY);

    	    // ... of ProgID's key...
    	    key = "HKEY_LOCAL_MACHINE\\Software\\Classes\\" + key;
    	    
    	    // ... of path to exe!
    	    key += "\\protocol\\StdFileEditing\\server";
    	    
    	    path = searchRegistry(key);
    	}
    	catch (IOException ex)
    	{
    	    // Any failure is logged and leaves path null, so Excel is reported as not installed.
    	    FxCoreLogManager.getCoreLogger("MicrosoftExcel").exception(ex.getMessage(), ex);
    	}
    	catch (InterruptedException ex)
    	{
            FxCoreLogManager.getCoreLogger("MicrosoftExcel").exception(ex.getMessage(), ex);
    	}
    	
    	return path;
    }
     
    /** 
     * Returns the default value of <code>key</code>, or null if the query output holds no REG_SZ value.
     */
    private static String searchRegistry(String key) 
        throws IOException, InterruptedException
    {
    	final List<String> commands = new ArrayList<String>();

    	commands.add(EXE_REG);
    	commands.add(EXE_REG_QUERY);
    	commands.add(key);
    	commands.add(EXE_REG_QUERY_NO_NAME); 	
    	
    	final ProcessBuilder builder = new ProcessBuilder(commands);       					
    	
        Process process = builder.start();

        StreamReader reader = new StreamReader(process.getInputStream());

		reader.start();
        
        process.waitFor();
        
        // The join comes after waitFor, so getResult sees all of the output.
        reader.join();

		final String result = reader.getResult();
		
		String value = null;
    	
    	// The value is everything after the first REG_SZ, trimmed. For example, "(Default)
    	// REG_SZ    abc" gives "abc".
    	int index = result.indexOf(REGISTRY_REG_SZ);
    	
    	if (index != -1)
    	{
        	value = result.substring(index + REGISTRY_REG_SZ.length()).trim();
    	}
    	
        return value;
    }
    
    /** 
     * Looks up the Excel executable each time, without assuming an earlier result is still valid.
     */
    private static String findProgram() 
    {
    	return findExcelExePath();
    }
    
    public static String getExecutable()
    {
        String path = programReference.get();
        
        // A null result is not cached, so every later call searches again.
        if (path == null)
        {
            try
            {
                path = findProgram();
            }
            catch (Exception err)
            {
                // Unhandled exception in search above?
            }
            
            // Keep this here - on an exception, path will still be null, which is
            // a valid value to set, but not necessarily what we want "next time."
            if (path != null)
                programReference = new WeakReference<String>(path);
        }
        
        return path;
    }
    
    public static boolean isInstalled()
    {
        return getExecutable() != null;
    }

    public static void view(File file) throws IOException
    {
        String exe = getExecutable();

        // If no executable is found, the file is silently not opened. The launched process is not
        // waited for.
        if (exe != null)
            new ProcessBuilder("\"" + exe + "\"", "\"" + file.getAbsolutePath() + "\"").start();
    }

    /**
     * Drains a process output stream on its own thread, so that the process
     * does not block on a full pipe, and keeps what was read.
     */
    private static class StreamReader extends Thread
    {
		private InputStream input;
		private Writer output;
		
		/**
		 * Constructor
		 * 
		 * @param stream
		 */
		public StreamReader(InputStream stream) 
		{
		    super();
		    
			if (stream == null) 
				throw new IllegalArgumentException("Input stream can not be null");

			input = stream;
			
			output = new StringWriter();
		}

		@Override
        public void run() 
		{
			int status = -1;
		
			try 
			{
				// A read error ends the loop quietly, and output keeps whatever was read up to
				// that point.
				while ((status = input.read()) > -1) 
				{
					output.write(status);
				}
			} 
			catch (IOException e) 
			{
			    
			}
			
			try 
			{
				input.close();
			} 
			catch (IOException e) 
			{
			    FxCoreLogManager.getCoreLogger(this).exception(e);
			}
			
			try 
			{
				output.close();
			} 
			catch (IOException e) 
			{
			    FxCoreLogManager.getCoreLogger(this).exception(e);
			}
		}
		
		/**
		 * Complete only after the thread has finished, which is why the caller joins first.
		 */
		String getResult() 
		{
			return output.toString();
		}
	}
}
