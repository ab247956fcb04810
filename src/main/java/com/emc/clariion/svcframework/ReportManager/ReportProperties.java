/*
 * Names the property keys and fixed values used in report configuration. Its constructor fills in
 * a typical set: the template directory, an optional stylesheet with its "reportStyle" template,
 * an optional root path and root node, and apply-templates as the invocation mode.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.ObjectBroker.FrmkProperties;

public class ReportProperties extends FrmkProperties {
    
    public static final String EXTRATEMPLATES = "ExtraTemplates";
    public static final String DEFAULT = "Default";
    public static final String ORDER = "Order";
    public static final String PATH = "Path";
    public static final String REPORTNAME = "ReportName";
    public static final String REPORTTITLE = "ReportTitle";
    public static final String SECTIONXSL = "section.xsl";
    public static final String SORT = "Sort";
    public static final String STYLEXSL = "style.xsl";
    public static final String STYLETEMPLATE = "StyleTemplate";
    /**
     * TEMPLATES and TEMPLATESDIR share the string "templates", so both name the same property.
     */
    public static final String TEMPLATES = "templates";
    public static final String RESOURCEDIR = "resourceDir";
    public static final String TOPTEMPLATE = "TopTemplate";
    public static final String ROOTNODE = "RootNode";
    public static final String ROOTPATH = "RootPath";
    public static final String XMLNAMESPACE = "XMLNamespace";
    public static final String ALLOWXMLINCLUDES = "AllowXMLIncludes";
    /**
     * Key whose value is APPLYTEMPLATE or CALLTEMPLATE below.
     */
    public static final String INVOKETEMPLATE = "INVOKETEMPLATE";
    
    public static final String APPLYTEMPLATE = "APPLY";
    public static final String CALLTEMPLATE = "CALL";
    
    public static final String TEMPLATESDIR = "templates";
    
    public ReportProperties() {

    }
    /**
     * The template directory is always set; each other argument is set only when it is not null.
     * Giving a style path also sets StyleTemplate to "reportStyle", the template name that
     * ReportManager's merged page calls in its head. The invocation mode defaults to APPLY, which
     * callers such as SimpleReport overwrite.
     */
    public ReportProperties(String inTemplateDir, String xslStylePath, String rootPath, String rootNode) {
        setProperty(ReportProperties.TEMPLATES, inTemplateDir);
        if (xslStylePath != null) {
            setProperty(ReportProperties.STYLEXSL, xslStylePath);
            setProperty(ReportProperties.STYLETEMPLATE, "reportStyle");
        }
        if (rootPath != null) {
            setProperty(ReportProperties.ROOTPATH, rootPath);
        }
        if (rootNode != null) {
            setProperty(ReportProperties.ROOTNODE, rootNode);
        } 
        setProperty(ReportProperties.INVOKETEMPLATE, ReportProperties.APPLYTEMPLATE);
    }
}
