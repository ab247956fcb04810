/*
 * Base class for one way of rendering a report: it runs the XML from an IGenericObject through
 * this option's XSL source. The resulting HTML is cached until clear() is called or the subclass's
 * htmlValid() reports it stale. Its properties also decide how it joins a merged stylesheet: a
 * "Default" value of yes, a numeric "Order", a "TopTemplate" name, and up to three stylesheet URIs
 * resolved through its XslResolver.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.svcframework.ObjectBroker.FrmkProperties;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;

import java.io.File;
import java.net.URL;
import java.util.HashMap;

import javax.xml.transform.Source;

/**
 * This class transforms XML to HTML using an XSL style sheet
 * 
 */
public abstract class ReportOption implements IReportOption, IHtmlRenderer,
        IReportStyleConstruction
{
    private static Debuggable _debug = new Debuggable(ReportOption.class.getName(), false);
    private String _name;
    private Source _styleSource;
    /**
     * Cached HTML from the last generation; null means it is generated on the next getHtml call.
     */
    private String _html;
    private FrmkProperties _properties;
    private XslResolver _styleResolver;
    /**
     * Lazily filled map from a style file name to its resolved URL string.
     */
    private HashMap _optionStyles;
    
    public ReportOption(String name, Source styleSource, FrmkProperties properties, XslResolver styleResolver) {
        _name = name;
        _properties = properties;
        _styleSource = styleSource;
        _styleResolver = styleResolver;
    }
    
    /**
     * An explicit constructor call cannot pass this, so the resolver starts as null and is
     * replaced with one built around this option once the object exists.
     */
    public ReportOption(String name, Source styleSource, FrmkProperties properties){
        this(name, styleSource, properties, null);
        _styleResolver = new XslResolver(this);
    }
    
    public String getName() {
        return _name;
    }
    
    public Source getStyleSource() {
        return _styleSource; 
    }
    
    public FrmkProperties getProperties() {
        return _properties;
    }
    public XslResolver getStyleResolver() {
    	return _styleResolver;
    }
    public String getText() {
        return getName();
    }
    public String toString() {
        return getName();
    }
    
    public void clear() {
        _html = null;
    }
    
    /**
     * Regenerates when nothing is cached or htmlValid() is false. Through the default generateHtml
     * the XSLParse path never returns null, so after one call the cache holds either HTML or the
     * "Nothing to display" text until clear() or a failed validity check.
     */
    public String getHtml(IGenericObject go)
    {
        if (_html == null || !htmlValid()) {
            _html = generateHtml(go);
            if (_html != null)
            {
                _debug.debugMessage("generated " + _html);
            }
            else
            {
                _debug.debugMessage("generateHtml returned null");
            }
        }
        return _html;
    }

    public String generateHtml(IGenericObject go)
    {
        return XSLParse(go);
    }
    
    public abstract boolean htmlValid();
    
    /**
     * Every missing input (a null object, XML source or style source) and a failed transform all
     * end in the same "Nothing to display" text instead of null, so the caller always has
     * something to show.
     */
    private String XSLParse(IGenericObject go) {
        Source xmlSource;
        Source xslSource;
        XslTransformer transformer;
        if (go != null) {
            xmlSource = go.getSource();
            if (xmlSource != null) {
                xslSource = getStyleSource();
                if (xslSource != null) {
                    transformer = new XslTransformer(xmlSource, xslSource, getStyleResolver());
    
                    if (transformer.transform()) {
                        return transformer.getResultBuffer();
                    }
                }
            }
        }
        String msg = "Nothing to display"; 
        _debug.debugMessage("Returning " + msg);                      
        return msg;
    }
    /**
     * Only a "Default" value of yes, in any letter case, counts; a missing value or any other text
     * gives false.
     */
    public boolean isDefault() {
        String val = getProperties().getProperty(ReportProperties.DEFAULT);
        if (val != null && val.equalsIgnoreCase("yes")) {
            return true;
        }
        return false;
    }
    
    /**
     * A missing property makes parseInt(null) throw, which is caught like non-numeric text, so
     * unordered options sort after every numbered one.
     */
    public int order() {
        String order = getProperties().getProperty(ReportProperties.ORDER);
        try
        {
            return Integer.parseInt(order);
        }
        catch(Exception e) {
            // 2147483647
            return Integer.MAX_VALUE;
        }
    }

    public String templateName() {
        return getProperties().getProperty(ReportProperties.TOPTEMPLATE);
    }
    /**
     * Filled once from the section.xsl, style.xsl and ExtraTemplates properties; keys that are not
     * set are skipped. The values come back in HashMap order, which has no guaranteed sequence.
     */
    public String[] getStyleURIs()
    {
        if (_optionStyles == null) {
            _optionStyles = new HashMap(10);
            addStylePath("section.xsl");
            addStylePath("style.xsl");
            addStylePath("ExtraTemplates");
        }
        return (String[])_optionStyles.values().toArray(new String[_optionStyles.size()]);
    }
    /**
     * The map key is the file name of the property value, so "xsl/disk.xsl" gives "disk.xsl". The
     * stored value is the URL the resolver gives for the property key, written as an external-form
     * string. If two properties name files with the same file name, only the later one is kept.
     */
    private void addStylePath(String key) {
        String path = _properties.getProperty(key);
        if (path != null) {
            // keys are display names and values are URIs
            String name = new File(path).getName();
            URL url;
            url = _styleResolver.resolveUrl(key,"");                    
            String fullPathName = url.toExternalForm(); 
            _optionStyles.put(name, fullPathName);
        }
    }
    
    public String getStyleURI(String byName) {
        return null;
    }

}
