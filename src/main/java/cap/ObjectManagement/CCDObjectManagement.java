/*
 * Recognizes storage-array registration XML files and supplies a shared object constructor and
 * report manager for them. relatedObjects reads each file whole as UTF-8 and accepts the set only
 * if every file contains the registration wizard marker text; any read error rejects it.
 * getConstructor and getReportManager build their objects on first call, cache them in fields and
 * return the same instances afterwards.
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

public class CCDObjectManagement implements IObjectManagement
{
    // Standard configurations
    private final String _standardReport   = "RAID Groups";  
    /**
     * Walks from the process registration root down to the storage array element; _rootNode is its
     * final step.
     */
    private final String _rootXPath        = "ARRAY_REG:ProcessRegistration/" + 
        "ARRAY_REG:ActivityRegistrations/" + "ARRAY_REG:ActivityRegistration/" + 
        "ARRAY_REG:Targets/" + "ARRAY_REG:Target/" + 
        "ARRAY_REG:StorageArray";
    private final String _rootNode         = "ARRAY_REG:StorageArray";
    private final boolean _createViewAll   = false; 
    private final String _templateDir      = "CCDtemplates";

    private CCDObjectConstructor _constructor;
    private IReportManagerConstructor _reportManager;
    /**
     * Declares the SAN, CLAR and ARRAY_REG prefixes so the prefixed steps of _rootXPath can be
     * resolved.
     */
    private final String _namespace = 
        " xmlns:SAN=\"http://navisphere.us.dg.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_SAN_schema\" " +
        " xmlns:CLAR=\"http://navisphere.us.dg.com/docs/Schemas/CommonClariionSchema/01/Common_CLARiiON_schema\" " +
        "xmlns:ARRAY_REG=\"http://navisphere.us.dg.com/docs/Schemas/ArrayRegistrationSchema/01\" ";

    public String GetObjectClassName()
    {
        return CCDObject.class.getName();
    }

    public ArrayList getBrowserFilters()
    {
        // A new empty list on each call, so callers get no filters.
        ArrayList filters = new ArrayList();
        return filters;
    }

    /**
     * Case-insensitive and anchored to the whole input, so a name such as "array_CCD_1.xml"
     * matches.
     */
    public static final Pattern CCDFilePattern =
        Pattern.compile("\\A.*ccd_.*.xml\\Z", Pattern.CASE_INSENSITIVE);

    //pick out the ccd files

    public boolean relatedObject(File xmlFile)
    {
        // Wraps the file in a one-element array so a single check uses the same logic as a batch.
        File[] files = new File[1];
        files[0] = xmlFile;
        return relatedObjects(files);
    }

    public boolean relatedObjects(File[] files)
    {
        for(int i = 0; i < files.length; i++)
        {
            StringBuffer buffer = new StringBuffer();
            try (InputStream input = new FileInputStream(files[i]);
                 InputStreamReader isr = new InputStreamReader(input,"UTF8"))
            {
                int ch;
                // read returns -1 at end of stream; each decoded char is appended in turn.
                while((ch = isr.read()) > -1)
                    buffer.append((char)ch);
            }
            catch(IOException e)
            {
                System.err.println(e);
                // One unreadable file rejects the whole set instead of being skipped.
                return false;
            }

            String filebuffer = buffer.toString();

            //ensure that we contain the appropriate strings in the files

            int index = filebuffer.indexOf("Storage System Registration Wizard");
            // The marker may appear anywhere in the text; one file without it rejects all.
            if(index == -1)
                return false;
        }
        
        // Also reached for an empty array, which is therefore accepted.
        return true;
    }

    public IConstructObject getConstructor()
    {
        if (_constructor  == null)
        {
            _constructor = new CCDObjectConstructor();
        }
        
        return _constructor;
    } 
    
    public com.emc.clariion.svcframework.ReportManager.ReportManager getReportManager()
    {
        if (_reportManager == null)
        {
            // The stylesheet is loaded from the jar's template folder, and its parent URL becomes
            // the template base.
            URL    url = ZipProcess.getJarResource("resources/" + _templateDir + "/styleDefault.xsl");
            ReportProperties config = new ReportProperties( ZipProcess.getURLParent(url), url.toExternalForm(), 
                                            _rootXPath, _rootNode);
            config.setProperty("resourceDir", _templateDir);
            config.setProperty("XMLNamespace", _namespace);
            _reportManager = new JarManager(_createViewAll, config);
            
            // Set the default report
            ReportManager mgr = _reportManager.getReportManager();
            // Set only when the manager is first built, so later calls keep any changed default.
            mgr.setDefaultReportName(_standardReport);
        }

        return _reportManager.getReportManager();
    }
}
