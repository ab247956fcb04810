/*
 * Plugs the Cap health-check data type into the framework. It declares which files it accepts
 * through browser filters and file checks, supplies the object constructor, and supplies the
 * report manager. The constructor registers an analysis listener, so every CapObject the framework
 * analyzes also gets issue analysis through CapIssues. The constructor object and the report
 * manager are created lazily on first request and reused after that.
 */
package com.emc.navisphere.service.Healthcheck;

import com.emc.clariion.capdata.CapIssues;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.ObjectBroker.BrowserFilter;
import com.emc.clariion.svcframework.ObjectBroker.IConstructObject;
import com.emc.clariion.svcframework.ObjectBroker.IObjectManagement;
import com.emc.clariion.svcframework.ReportManager.IReportManagerConstructor;
import com.emc.clariion.svcframework.ReportManager.ReportManager;
import com.emc.clariion.svcframework.events.AnalysisEvent;
import com.emc.clariion.svcframework.events.IAnalysisListener;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;

public class HCKObjectManagement implements IObjectManagement {

    private static final String STANDARD_REPORT = "Issues";
    /**
     * Root XPath and node inside the stylesheet data, handed to HCKFileManager for every report
     * page's properties.
     */
    private static final String ROOT_PATH = "xsl:stylesheet/data:data/Cap";
    private static final String ROOT_NODE = "Cap";

    /**
     * Passed through to HCKFileManager's createViewAll argument.
     */
    private final boolean _createViewAll = false;
    private HCKObjectConstructor _constructor;
    private IReportManagerConstructor _fileManager;

    public HCKObjectManagement()
    {
        // Each HCKObjectManagement instance adds another listener, so it should be constructed
        // once per framework.
        Framework.getInstance().getEventProcessing().addAnalysisListener(new IAnalysisListener() {
            public void objectAnalysis(AnalysisEvent e) {
                if(e.getObject() instanceof CapObject)
                {
                    CapIssues.Analyze_Issues((CapObject) e.getObject());
                }
            }
        });
    }
    public String GetObjectClassName()
    {
        return CapObject.class.getName();
    }

    public ArrayList getBrowserFilters()
    {
        ArrayList filters = new ArrayList();
        // Both patterns go into one filter, so SPCollect zips and Cap XML reports appear under a
        // single "capfiles" choice.
        String [] capFilesPattern = { ZipProcess.spcPattern.pattern(), ZipProcess.capXmlFilePattern.pattern() };
        filters.add( new BrowserFilter( ZipProcess.getAllFilePattern.pattern(), "GetAll files (SP[AB]*Getall*.txt)", "getall" ));
        filters.add( new BrowserFilter( ZipProcess.naviAllFilePattern.pattern(), "NaviAll script output files(ReportClariion*.txt)", "naviall" ));
        filters.add( new BrowserFilter( capFilesPattern, "SPCollect Zips/Cap XML Reports (*.zip,*.xml)", "capfiles"));
        filters.add( new BrowserFilter( ZipProcess.switchPattern.pattern(), "Switch*.txt", "Switch Collect Files" ));
        return filters;
    }
    public boolean relatedObject(File xmlFile)
    {
        Matcher match = ZipProcess.capXmlFilePattern.matcher(xmlFile.getName());
        // find() accepts a match anywhere in the file name, not only a whole-name match.
        return match.find();
    }
    public boolean relatedObjects(File [] files)
    {        
        // Every file must be an SPCollect or a Cap XML file; one other file rejects the set, and
        // an empty array returns true.
        for(int i=0;i<files.length;i++)
        {            
            if(ZipProcess.isSpCollect(files[i]) == false && ZipProcess.isCapXmlFile(files[i]) == false)
            {
                return false;
            }
        }
        return true;
    }
    public IConstructObject getConstructor()
    {
        if(_constructor == null)
        {
            _constructor = new HCKObjectConstructor();
        }
        return _constructor;
    }
    public ReportManager getReportManager()
    {
        // The default report "Issues" is set only on the first call, when the file manager and its
        // report manager are created.
        if(_fileManager == null)
        {
            _fileManager = new HCKFileManager("HCKtemplates", ROOT_PATH, ROOT_NODE, _createViewAll);
            ReportManager mgr = _fileManager.getReportManager();
            mgr.setDefaultReportName(STANDARD_REPORT);
        }
        return _fileManager.getReportManager();
    }

}
