/*
 * Holds the property keys read by report options and pages, and builds a property set for a report
 * from its template directory, style sheet and root settings.
 */
package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.ObjectBroker.FrmkProperties;

public class ReportProperties extends FrmkProperties
{
    public static final String EXTRATEMPLATES = "ExtraTemplates";
    /**
     * ReportOption treats Default as set only when it is "yes". It parses Order as an integer,
     * falling back to Integer.MAX_VALUE.
     */
    public static final String DEFAULT = "Default";
    public static final String ORDER = "Order";
    public static final String PATH = "Path";
    public static final String REPORTNAME = "ReportName";
    public static final String REPORTTITLE = "ReportTitle";
    /**
     * These two file-style keys, together with EXTRATEMPLATES, are the properties ReportOption
     * reads to collect its style files.
     */
    public static final String SECTIONXSL = "section.xsl";
    public static final String SORT = "Sort";
    public static final String STYLEXSL = "style.xsl";
    public static final String STYLETEMPLATE = "StyleTemplate";
    public static final String TEMPLATES = "templates";
    public static final String RESOURCEDIR = "resourceDir";
    public static final String TOPTEMPLATE = "TopTemplate";
    public static final String ROOTNODE = "RootNode";
    public static final String ROOTPATH = "RootPath";
    public static final String XMLNAMESPACE = "XMLNamespace";
    public static final String ALLOWXMLINCLUDES = "AllowXMLIncludes";
    public static final String INVOKETEMPLATE = "INVOKETEMPLATE"; 
    public static final String APPLYTEMPLATE = "APPLY";    
    public static final String CALLTEMPLATE = "CALL";    


    public ReportProperties()
    {
        super();
    }

    public ReportProperties(String templatePath, String stylePath, String rootPath, String rootNode)
    {
        super();
        
        // Stored unconditionally, unlike the other three arguments, which are set only when
        // non-null.
        setProperty(TEMPLATES, templatePath);
        
        if (stylePath != null)
        {
            setProperty(STYLEXSL, stylePath);
            // "reportStyle" matches the template name that the combined page in ReportManager
            // calls in its head section.
            setProperty(STYLETEMPLATE, "reportStyle");
        }        
        
        if (rootPath != null)        	
        {
            setProperty(ROOTPATH, rootPath);            
        }
        
        if (rootNode != null)
        {
            setProperty(ROOTNODE, rootNode);
        }
        
        // by default let's APPLY the template -- unless it's overridden
        // with a property setting it CALL
        setProperty(INVOKETEMPLATE, APPLYTEMPLATE); 
    }
}
