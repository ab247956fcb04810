package com.emc.navisphere.cxml.ifx.util;

import com.emc.navisphere.cxml.ifx.DefaultIssue;
import com.emc.navisphere.cxml.ifx.IIssue;
import com.emc.navisphere.cxml.ifx.IIssueBuilder;
import com.emc.navisphere.cxml.ifx.IIssueDefinition;
import com.emc.navisphere.cxml.ifx.IIssueDefinitionBuilder;
import com.emc.navisphere.cxml.ifx.IssueBuilderException;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <p>
 * Builds issues and definitions using an external resource manager which provides localized versions of issue information. 
 * </p>
 */
public class LocalizedIssueBuilder implements IIssueBuilder, IIssueDefinitionBuilder
{
    /**
     * <p>
     * Character which separates each segment of an issue ID.
     * </p>
     */
    public static final String ISSUE_ID_SEPARATOR = "$";

    /**
     * <p>
     * Resource strings for an issue will always follow the short, long, and resolution items. These suffixes are appended to the issue's resource ID to look up its strings.
     * </p>
     */
    private static final String SHORT = "_SHORT";

    private static final String LONG = "_LONG";

    private static final String RESOLUTION = "_RESOLUTION";

    /**
     * Severity keys have the form "SEVERITY_" plus a level, e.g. "SEVERITY_WARN".
     */
    private static final String SEVERITY_HEADER = "SEVERITY_";

    private static final String SEVERITY_INFORMATIONAL = "INFO";

    private static final String SEVERITY_WARNING = "WARN";

    private static final String SEVERITY_CRITICAL = "CRIT";

    private static final String SEVERITY_UNKNOWN = "UNKNOWN";

    /**
     * <li>key = String ID for the class</li>
     * <li>value = IssueElement meta data</li>
     */
    private HashMap<String, IssueElement> _elements = new HashMap<String, IssueElement>();

    /**
     * Implementor of ILocalizedString
     */
    private ILocalizedString _localization = null;

    /**
     * <p>
     * Sets the _localization translator
     * </p>
     * @param rm is the ILocalizedString which can translate a key to a string.
     * @throws IllegalArgumentException if resource manager is null
     */
    public LocalizedIssueBuilder( ILocalizedString rm )
    {
        if (null == rm)
        {
            throw new IllegalArgumentException("Resource manager can not be null"); 
        }
        _localization = rm;
    }

    /**
     * {@inheritDoc}
     * @see com.emc.navisphere.cxml.ifx.IIssueDefinitionBuilder#add(java.io.InputStream)
     */
    public void add(InputStream is) throws IssueBuilderException
    {
        // A new parser per stream, so elements from earlier streams are not returned again.
        IssueXMLParser parser = new IssueXMLParser();
        Class<?> clazz = null;

        for (IssueElement element : parser.parse(is))
        {
            try
            {
                // The class is loaded only to check it implements IIssueDefinition. Its path is
                // the ID up to the first "$".
                clazz = Class.forName(element.getClassPath());
                if (IIssueDefinition.class.isAssignableFrom(clazz))
                {
                    // A later element with the same ID replaces the earlier one. If a later
                    // element fails, those already stored in this call stay registered.
                    _elements.put(element.getID(), element);
                }
                else
                {
                    throw new IssueBuilderException(element.getID() +
                            " is not an IIssueDefinition instance.");
                }
            }
            catch (ClassNotFoundException e)
            {
                throw new IssueBuilderException(e);
            }
        }
    }

    /**
     * {@inheritDoc}
     * @see com.emc.navisphere.cxml.ifx.IIssueDefinitionBuilder#buildIssueDefinitionList()
     */
    public List<IIssueDefinition> buildIssueDefinitionList() throws IssueBuilderException
    {

        List<IIssueDefinition> definitions = new ArrayList<IIssueDefinition>();
        // Several IDs can map to one class (e.g. "a.B$x" and "a.B$y"), but only one instance per
        // class is created. Order follows the map's iteration, not the file.
        ArrayList<Class<?>> classes = new ArrayList<Class<?>>();

        for (IssueElement element : _elements.values())
        {
            try
            {
                Class<?> clazz = Class.forName(element.getClassPath());
                if (!classes.contains(clazz))
                {
                    classes.add(clazz);
                    // Needs an accessible no-argument constructor. Otherwise the failure is
                    // wrapped in IssueBuilderException and the whole list is abandoned.
                    Object o = clazz.newInstance();
                    if (o instanceof IIssueDefinition)
                    {
                        IIssueDefinition definition = (IIssueDefinition) o;
                        definitions.add(definition);
                    }
                    else
                    {
                        throw new IssueBuilderException(o.getClass() + "is not an " +
                                "IIssueDefinition type.");
                    }
                }
            }
            catch (ClassNotFoundException e)
            {
                throw new IssueBuilderException(e);
            }
            catch (InstantiationException e)
            {
                throw new IssueBuilderException(e);
            }
            catch (IllegalAccessException e)
            {
                throw new IssueBuilderException(e);
            }
        }

        return definitions;
    }

    /**
     * 
     * {@inheritDoc}
     * @see com.emc.navisphere.cxml.ifx.IIssueBuilder#buildIssue(java.lang.String, java.lang.String[])
     */
    public IIssue buildIssue(String issueID, String[] arguments)
    {
        // An unknown ID is not an error. It yields an issue with empty severity and texts.
        IssueElement element = _elements.get(issueID);

        IIssue issue = null;

        if (null != element)
        {

            String resourceID = element.getResourceID();

            // Resource "DISK" looks up "DISK_SHORT", "DISK_LONG" and "DISK_RESOLUTION", each
            // formatted with the same arguments.
            issue = new DefaultIssue(issueID,
                    getSeverity(element),
                    getStringResource(resourceID + SHORT, arguments),
                    getStringResource(resourceID + LONG, arguments),
                    getStringResource(resourceID + RESOLUTION, arguments));
        }
        else
        {
            issue = new DefaultIssue(issueID, "", "", "", "");
        }
        return issue;
    }

    /**
     * <p>
     * Uses the resource manager and gets a formatted messagefor the given resource key and arguments.
     * </p>
     * @param key is the resource key
     * @param arguments are the formatting arguments.
     * @return the formatted resource string, or the key itself if no resource is found.
     */
    private String getStringResource(String key, String[] arguments)
    {

        String string = _localization.getString(key);

        // A missing resource shows the key itself, unformatted, e.g. "DISK_SHORT".
        if (string == null)
        {
            string = key;
        }
        else
        {
            // {0}, {1}, … are replaced by the arguments. A placeholder without an argument stays
            // as written, and single quotes in the text act as escapes.
            string = new MessageFormat(string).format(arguments);
        }

        return string;
    }

    /**
     * <p>
     * Gathers the severity from the issue element and builds a formatted severity string using resources from the resource manager.
     * </p>
     * @param element is the issue meta data
     * @return the human readable severity string
     */
    private String getSeverity(IssueElement element)
    {
        String severity = element.getSeverity();

        String key = SEVERITY_HEADER;

        try
        {
            // "1", "2" and "3" map to INFO, WARN and CRIT. Any other number, or text such as
            // "high", maps to UNKNOWN. The raw value is passed as {0}, so the message can show it.
            int seek = Integer.parseInt(severity);
            switch (seek)
            {
                case 1:
                    key += SEVERITY_INFORMATIONAL;
                    break;
                case 2:
                    key += SEVERITY_WARNING;
                    break;
                case 3:
                    key += SEVERITY_CRITICAL;
                    break;
                default:
                    key += SEVERITY_UNKNOWN;
            }
        }
        catch (NumberFormatException nfe)
        {
            key += SEVERITY_UNKNOWN;
        }

        return getStringResource(key, new String[]
        {
            severity
        });
    }

    /**
     * <p>
     * Meta data type to hold references to IIssueDefinition types and their localized resources.
     * </p>
     */
    private static class IssueElement
    {
        private String _id = null;

        private String _classPath = null;

        private String _resourceID = null;

        private String _severity = null;

        public IssueElement(String issueID, String resourceID, String severity)
        {
            this._id = issueID;
            setClassPath(issueID);
            _resourceID = resourceID;
            _severity = severity;
        }

        public String getID()
        {
            return _id;
        }

        protected void setClassPath(String issueID)
        {
            // "$" is escaped because unescaped it is the regex end anchor. Everything from the
            // first "$" is removed, e.g. "a.b.C$disk" becomes "a.b.C". An ID without "$" is used
            // whole.
            _classPath = issueID.replaceFirst("\\" + ISSUE_ID_SEPARATOR + ".*$", "");
        }

        public String getClassPath()
        {
            return _classPath;
        }

        public String getResourceID()
        {
            return _resourceID;
        }

        public String getSeverity()
        {
            return _severity;
        }
    }

    private static class IssueXMLParser extends DefaultHandler
    {

        private static final String XML_NODE_ISSUE = "issue";

        private static final String XML_ISSUE_ATTR_DEFINITION = "definition";

        private static final String XML_ISSUE_ATTR_RESOURCEID = "resource";

        private static final String XML_ISSUE_ATTR_SEVERITY = "severity";

        Collection<IssueElement> definitions;

        IssueElement currentIssueElement;

        public IssueXMLParser()
        {
        }

        public Iterable<IssueElement> parse(InputStream is) throws IssueBuilderException
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();

            SAXParser parser = null;
            // Any setup or parse failure, including a feature this parser does not support,
            // becomes IssueBuilderException. No element from this stream is then registered.
            try
            {
                // do not resolve external entities or DTDs
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                parser = factory.newSAXParser();
                parser.parse(is, this);
            }
            catch (Exception e)
            {
                throw new IssueBuilderException(e);
            }

            // reset ...

            Iterable<IssueElement> it = this.definitions;
            // The handler drops its reference so only the caller holds the parsed elements.
            this.definitions = null;
            return it;
        }

        /**
         * {@inheritDoc}
         * @see org.xml.sax.helpers.DefaultHandler#startDocument()
         */
        public void startDocument() throws SAXException
        {
            this.definitions = new ArrayList<IssueElement>();
        }

        /**
         * {@inheritDoc}
         * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
         */
        public void startElement(String namespaceURI, String localName, String qName,
                Attributes attrs) throws SAXException
        {
            // Matching uses the qualified name, so a prefixed element such as "x:issue" is not
            // recognised.
            if (XML_NODE_ISSUE.equals(qName))
            {
                String issueId = attrs.getValue(XML_ISSUE_ATTR_DEFINITION);
                String resourceId = attrs.getValue(XML_ISSUE_ATTR_RESOURCEID);
                String severity = attrs.getValue(XML_ISSUE_ATTR_SEVERITY);

                // All three attributes are required. One missing attribute aborts the whole
                // stream, not just this element.
                if (issueId == null || resourceId == null || severity == null)
                {
                    throw new SAXException("Issue node missing a definition, " +
                            "resource, or severity attribute.");
                }
                this.currentIssueElement = new IssueElement(issueId, resourceId, severity);
            }
        }

        /**
         * {@inheritDoc}
         * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
         */
        public void endElement(String namespaceURI, String localName, String qName)
                throws SAXException
        {

            if (XML_NODE_ISSUE.equals(qName))
            {
                // The element is recorded at its end tag, pairing it with the element created at
                // the matching start tag.
                this.definitions.add(this.currentIssueElement);
                this.currentIssueElement = null;
            }
        }
    }
}
