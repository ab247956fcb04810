/*
 * Decides whether files hold ACU data, using the same tests as the constructor: an ACU zip, or one
 * of two feature phrases in UTF-8 text. It also hands out one lazily created ACUObjectConstructor
 * and a ReportManager that is built once from XSL templates packaged in the jar and reused on
 * later calls.
 */
package cap.ObjectManagement;

import com.emc.clariion.capdata.JarManager;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.svcframework.ObjectBroker.IConstructObject;
import com.emc.clariion.svcframework.ObjectBroker.IObjectManagement;
import com.emc.clariion.svcframework.ReportManager.IReportManagerConstructor;
import com.emc.clariion.svcframework.ReportManager.ReportManager;
import com.emc.clariion.svcframework.ReportManager.ReportProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class ACUObjectManagement 
	implements IObjectManagement
{
	
	/**
	 * Report selected as the default once the report manager is built.
	 */
	private final String _standardReport            = "RAID Groups";
	/**
	 * XPath and node name of the root element handed to ReportProperties, with the CLAR prefix
	 * bound by _namespace.
	 */
	private final String _rootXPath                 = "//CLAR:CLARiiON";
	private final String _rootNode                  = "CLAR:CLARiiON";
	private final boolean _createViewAll            = false;
	/**
	 * Folder under resources/ in the jar that holds styleDefault.xsl; it is also stored as the
	 * resourceDir property.
	 */
	private final String _templateDir               = "CCDtemplates";
	private ACUObjectConstructor _constructor		= null;
	private IReportManagerConstructor _reportManager= null;
	private final String _namespace                 =   " xmlns:SAN=\"http://navisphere.us.dg.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_SAN_schema\" "
													  + " xmlns:CLAR=\"http://navisphere.us.dg.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_schema\""
													  + " xmlns:ARRAY_REG=\"http://navisphere.us.dg.com/docs/Schemas/ArrayRegistrationSchema/01\" ";
	
	public String GetObjectClassName()
	{
		return ACUObject.class.getName();
	}
	/**
	 * Always returns a new empty list, so no browser file filters are offered.
	 */
	public ArrayList getBrowserFilters()
	{
		ArrayList filters = new ArrayList();
		return filters;
	}

	/**
	 * Case-insensitive whole-name match for names that contain ccd_ and end in xml, e.g.
	 * site_ccd_01.xml or CCD_A.XML.
	 */
	public static final Pattern CCDFilePattern   = Pattern.compile("\\A.*ccd_.*.xml\\Z",Pattern.CASE_INSENSITIVE);
	
	/**
	 * Wraps a single file in a one-element array so the same detection rules apply.
	 */
	public boolean relatedObject(File xmlFile)
	{
		File[] files = new File[1];
		files[0] = xmlFile;
		return relatedObjects(files);
	}
	
	// only the first file decides; an empty list counts as related
	public boolean relatedObjects(File[] files)
	{
		for (int i = 0; i < files.length; i++)
		{
		    // An ACU zip counts as related without its text being read.
		    if (ZipProcess.isACUFile(files[i]))
		    	return true;
		    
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
		    	// A file that cannot be read is treated as unrelated.
		    	return false;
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
		    
		    // we have the entire file in a string - search for key indicator

		    String	filebuffer 	= buffer.toString();
		    String	[] features	= {"Configuration Capture and Duplication Feature",
		    						   "Automatic Configuration Capture and Upload Feature"};

		    for (int f = 0; f < features.length; f++)
		    {
		    	int     index 		= filebuffer.indexOf(features[f]);
		    	if (index != -1)
		    		return true;
		    }
		    return false;
		}
		return true;
	}

	
	/**
	 * Created on first request; later calls return the same constructor.
	 */
	public IConstructObject getConstructor()
	{
		if (_constructor == null)
			_constructor = new ACUObjectConstructor();
		return _constructor;
	}

	/**
	 * Builds the manager once: it locates styleDefault.xsl in the jar, uses its parent as the
	 * template base, sets the namespaces and names the default report. Later calls reuse the same
	 * JarManager.
	 */
	public ReportManager getReportManager()
	{
		if (_reportManager == null)
		{
			URL url	= ZipProcess.getJarResource("resources/" +_templateDir + "/styleDefault.xsl");
			ReportProperties config = new ReportProperties(ZipProcess.getURLParent(url),url.toExternalForm(),_rootXPath,_rootNode);
			config.setProperty("resourceDir", _templateDir);
			config.setProperty("XMLNamespace",_namespace);
			
			_reportManager = new JarManager(false,config);
	
			ReportManager mgr = _reportManager.getReportManager();
			mgr.setDefaultReportName(_standardReport);
		}
			
		return _reportManager.getReportManager();
		
	}


}
