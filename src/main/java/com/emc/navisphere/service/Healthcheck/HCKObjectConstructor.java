/*
 * Builds analysis objects from collected files. A file array goes to CapObject.factory, a single
 * XML file becomes an HCKObject, and URL input yields null. If construction fails, the error is
 * logged and null is returned. Zip errors also list the affected files and advise removing
 * password protection with spdecode.
 */
package com.emc.navisphere.service.Healthcheck;

import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.svcframework.ObjectBroker.IConstructObject;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.net.URL;
import java.util.zip.ZipException;

public class HCKObjectConstructor implements IConstructObject {
    public boolean ConstructionAllowed()
    {
        return true;
    }
    public IGenericObject constructObject(File [] files)
    {
        // Delegates with no cache or projects directory.
        return constructObject(files,null,null);
    }
    public IGenericObject constructObject(URL url, File cacheDir, File projectsDir)
    {
        return null;
    }
    public IGenericObject constructObject(File[] files, File cacheDir, File projectsDir)
    {
        IGenericObject object = null;
        try {
            // Only cacheDir is passed to the factory; projectsDir is not used here.
            object = CapObject.factory(files, null, cacheDir);
        } catch(Exception e)
        {
            if(e instanceof ZipException)
            {
                // A single file is named directly; several files are listed one per line under a
                // heading.
                if(files.length == 1)
                {
                    Logger.report("Unable to process " + files[0].getAbsoluteFile() );
                } else
                {
                    Logger.report("Unable to process these zip files");
                    for(int i=0;i<files.length;i++)
                    {
                        Logger.report("  " + files[i].getAbsoluteFile() );
                    }
                    
                }
                Logger.report(e);
                Logger.report( "Use spdecode to remove password protection from zip files");
            } else
                {
                    Logger.report(e);
                }      
        }
        // Null whenever the factory threw.
        return object;
    }
    public IGenericObject constructObject(File xmlFile)
    {
        return new HCKObject(null,xmlFile);
    }
}
