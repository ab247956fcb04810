/*
 * Renders a report option's HTML by running an XSLT style sheet over a generic object's source,
 * and caches the result until clear() is called or the subclass's htmlValid() reports it stale.
 * Its properties decide how ReportManager and ReportPage combine options. The Default and Order
 * entries select and rank the option, and TopTemplate names the template called in the combined
 * page. The section, style and extra-template entries supply the style files it contributes.
 */
package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.ObjectBroker.Debuggable;
import com.emc.clariion.framework.ObjectBroker.FrmkProperties;
import com.emc.clariion.framework.ObjectBroker.IGenericObject;

import java.io.File;
import java.net.URL;
import java.util.HashMap;

import javax.xml.transform.Source;

public abstract class ReportOption
    implements IReportOption, IHtmlRenderer, IReportStyleConstruction
{
    /**
     * Shared by all instances; carries the debug messages logged while generating HTML.
     */
    private static Debuggable _debug = new Debuggable(ReportOption.class.getName(), false);

    private String _html;
    private String _name;
    private Source _styleSource;
    private FrmkProperties _properties;
    private XslResolver _styleResolver;

    /**
     * Filled lazily by getStyleURIs, mapping each style file name to its resolved URL string.
     */
    private HashMap _optionStyles;

    public ReportOption(String name, Source styleSource,
                        FrmkProperties properties, XslResolver stylResolver)
    {
        _name = name;
        _properties = properties;
        _styleSource = styleSource;
        _styleResolver = stylResolver;
    }

    public ReportOption(String name, Source styleSource, FrmkProperties properties)
    {
        this(name, styleSource, properties, null);
        // the resolver needs this option, so it is created once the fields are set
        _styleResolver = new XslResolver(this);
    }

    public String getName()
    {
        return _name;
    }

    public Source getStyleSource()
    {
        return _styleSource;
    }

    public FrmkProperties getProperties()
    {
        return _properties;
    }

    public XslResolver getStyleResolver()
    {
        return _styleResolver;
    }

    public String getText()
    {
        return getName();
    }

    public String toString()
    {
        return getName();
    }

    public void clear()
    {
        _html = null;
    }

    public String getHtml(IGenericObject object)
    {
        // Regenerates when nothing is cached or the subclass says the cached HTML is out of date;
        // the fallback "Nothing to display" text is cached just like real output.
        if (_html == null || !htmlValid())
        {
            String generated = generateHtml(object);
            if(generated != null)
                _debug.debugMessage("generated " + generated);
            else
                _debug.debugMessage("generateHtml returned null");
            _html = generated;
        }
        return _html;
    }

    /**
     * Generates the HTML for the specific renderer
     */
    public String generateHtml(IGenericObject cap)
    {
        return XSLParse(cap);
    }
    
    /**
     * Falls through to the fallback text when the object is null, the object has no source, this
     * option has no style sheet, or transform() returns false.
     */
    private String XSLParse(IGenericObject genObject)
    {
        // test that there is an xml source
        if (genObject != null)
        {
            Source source = genObject.getSource();
            if (source != null)
            {
                // test that there is a style sheet
                Source style = getStyleSource();
                if (style != null)
                {
                    XslTransformer transform =
                        new XslTransformer(source, style, getStyleResolver());

                    // check if transform was successful, or generated an error
                    if (transform.transform())
                        return transform.getResultBuffer();
                }
            }
        }
        // if anything took the wrong path, return this string
        String msg = "Nothing to display";
        _debug.debugMessage("Returning " + msg);
        return msg;
    }
    
    public boolean isDefault()
    {
        String value = getProperties().getProperty(ReportProperties.DEFAULT);
        // Only a Default value equal to "yes", in any case, counts; a missing property gives
        // false.
        return value != null && value.equalsIgnoreCase("yes");
    }
    
    public int order()
    {
        String value = getProperties().getProperty(ReportProperties.ORDER);
        try
        {
             // A missing or non-numeric Order, such as null or "abc", throws and lands on
             // Integer.MAX_VALUE, so unordered options sort after any numbered one.
             return Integer.parseInt(value);
        }
        catch (Exception e)
        {
        }
        return Integer.MAX_VALUE;
    }

    public String templateName()
    {
        return getProperties().getProperty(ReportProperties.TOPTEMPLATE);
    }

    public String[] getStyleURIs()
    {
        // Built once, so later property changes are not picked up. It holds at most three entries,
        // and two properties naming files with the same name collapse into one.
        if (_optionStyles == null)
        {
            _optionStyles = new HashMap(10);

            addStylePath(ReportProperties.SECTIONXSL);
            addStylePath(ReportProperties.STYLEXSL);
            addStylePath(ReportProperties.EXTRATEMPLATES);
        }

        return (String [])_optionStyles.values().toArray(new String[_optionStyles.size()]);
    }

    private void addStylePath(String propName)
    {           
        String path = _properties.getProperty(propName);
        if (path != null)
        {
            // The key is the last name of the property's path, so "xsl/style.xsl" gives
            // "style.xsl". The value comes from the resolver, which is given the property key
            // rather than the path.
            File file = new File(path);
            String name = file.getName();
            URL url = _styleResolver.resolveUrl(propName, "");
            String fileString = url.toExternalForm();
            _optionStyles.put(name, fileString);
        }
    }

    public String getStyleURI(String name)
    {
        return null;
    }

    public abstract boolean htmlValid();
}
