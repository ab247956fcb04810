/*
 * Recognises CCD XML files by the phrase Storage System Registration Wizard and wraps the first
 * match in a CCDObject with a null config. Each file is read whole as UTF-8 text and searched in
 * array order. URL sources are never accepted.
 */
package cap.ObjectManagement;

import com.emc.clariion.svcframework.ObjectBroker.IConstructObject;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

public class CCDObjectConstructor
	implements IConstructObject
{
	public boolean ConstructionAllowed()
	{
		return true;
	}
	public IGenericObject constructObject(File[] files)
	{
		// Delegates with no destination or name; the array overload does not use either.
		return constructObject(files,null,null);
	}

	@Override
	public IGenericObject constructObject(URL url, File dest, File name)
	{
		// URL input is not supported and always yields null.
		return null;
	}
	
	/**
	 * Returns at the first file that holds the phrase. A read failure returns null at once without
	 * trying later files, and an empty array or no match also gives null.
	 */
	public IGenericObject constructObject(File[] files, File dest,File name)
	{
		for (int i = 0; i < files.length; i++)
		{
		    StringBuffer buffer = new StringBuffer();
		    InputStream input = null;
		    try
		    {
		    	input = new FileInputStream(files[i]);
		        InputStreamReader isr = new InputStreamReader(input,"UTF8");
		        int ch;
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
		    		try
		    		{
		    			input.close();
		    		}
		    		catch (IOException e)
		    		{
		    			System.err.println(e);
		    		}
		    	}
		    }
		    
		    // we have the entire file in a string - if it's a CCD file we
		    // should find the following phrase: "Storage System Registration Wizard"

		    String filebuffer = buffer.toString();
		    int    index      = filebuffer.indexOf("Storage System Registration Wizard");
		    if (index != -1)
		    {
		        return constructObject(files[i]);
		    }
		}
		    
		return null;
	}

	@Override
	public IGenericObject constructObject(File xmlFile)
	{
		// The config is null; only the file is kept.
		return new CCDObject(null, xmlFile);
	}

}
