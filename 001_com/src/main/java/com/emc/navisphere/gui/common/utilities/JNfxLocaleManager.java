/*
 * Keeps the application's current locale and look-and-feel id, and stores them in an XML cookie
 * file in the user's home directory. init must run first: it builds the table of available locales
 * from the names of entries in the languages directory, applies en_US and the system-default
 * look-and-feel, then checks the cookie. A cookie that fails to parse or lacks a Locale or
 * LookandFeel element is deleted and created again, carrying over any of its attributes that could
 * still be read. readSettingsFromCookie then loads the values and keeps the two DOM elements, so
 * later setters edit the cookie document in memory and writeToFile saves it.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.commapi.interfaces.INfxFile;
import com.emc.navisphere.logging.JNfxCookie;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;


/**
 *
 * @idiom  Singleton
 *
 */
public class JNfxLocaleManager
{
	public static final String DEFAULT_LOCALE_COOKIE_FILENAME = "NavisphereLocale.xml";
	public static final String DEFAULT_LOCALE_LANGUAGE = "en";
	public static final String DEFAULT_LOCALE_COUNTRY = "US";
	public static final String DEFAULT_LOCALE_VARIANT = null;

	public static final int LOOK_AND_FEEL_SYSTEM_DEFAULT = 0;
	public static final int LOOK_AND_FEEL_MOTIF = 1;
	public static final int LOOK_AND_FEEL_CROSSPLATFORM = 2;

	/**
	 * Assigned by the constructor and cleared by unInitialize, so the next getInstance after
	 * unInitialize builds a fresh, uninitialised object.
	 */
	private static JNfxLocaleManager instance = null;

	private JNfxCookie cookie = null;
	private String cookiePath = null;

	private Locale currentLocale = null;
	private Locale defaultLocale = null;
	private Hashtable availableLocales = null;

	/**
	 * The cookie's Locale element; while it is null, setLocale changes only currentLocale and not
	 * the document.
	 */
	private Node localeNode = null;

	private int lookAndFeelId = LOOK_AND_FEEL_SYSTEM_DEFAULT;
	private Node lookAndFeelNode = null;

	private JNfxDOMParser domParser = null;
	private Document cookieDocument = null;
	private File cookieFile = null;
	/**
	 * savedCountry, savedLanguage and savedLookAndFeelIdValue hold values rescued from an
	 * incomplete cookie; createCookieTopNode uses them in place of the defaults.
	 */
	private String savedCountry = null;
	private String savedLanguage = null;
	private String savedLookAndFeelIdValue = null;

	/**
	 * Every construction replaces the shared instance, and init is not called here.
	 */
	public JNfxLocaleManager()
	{
		instance = this;
	}


	public static JNfxLocaleManager getInstance()
	{
		if (null == instance)
			instance = new JNfxLocaleManager();
		return instance;
	}


	public void init()
	{
		availableLocales = new Hashtable(2);
		loadAvailableLocales();

		// Gives currentLocale a value before the cookie is read, so a missing or unreadable cookie
		// still leaves en_US in effect.
		setDefaultLocale();

		setDefaultLookAndFeel();

		// Get and set the global cookie filename.
		String cookiePathname;
		String homeDirectory = System.getProperty("user.home"); // $NON-NLS-1$
		String sep = System.getProperty("file.separator"); // $NON-NLS-1$
		// For example, a home of /home/u gives /home/u/NavisphereLocale.xml, and a home of
		// /home/u/ gives the same path rather than a doubled separator.
		if (homeDirectory.endsWith(sep))
			cookiePathname = homeDirectory + DEFAULT_LOCALE_COOKIE_FILENAME;
		else
			cookiePathname = homeDirectory + sep + DEFAULT_LOCALE_COOKIE_FILENAME;
		cookiePath = cookiePathname;
		cookie = new JNfxCookie(cookiePathname);

		// Test on the 2 element node; a missing cookie counts as a problem too
		boolean parsingProblem = true;

		if (cookie.exists())
		{
			// readCookieDocument returns null for an unreadable or unparsable file, which keeps
			// parsingProblem true.
			cookieDocument  = readCookieDocument();
			if (null != cookieDocument &&
				0!=cookieDocument.getElementsByTagName("Locale").getLength() &&
				0!=cookieDocument.getElementsByTagName("LookandFeel").getLength())
			{
				parsingProblem = false;
			}
		}
		if (!parsingProblem)
		{
			cookie.open();
		}
		else
		{
			cookieFile = new File(cookiePathname);
			try
			{
				// The elements are counted anywhere in the document, but the attributes are read
				// only from direct children of the document's first child, matched by name without
				// regard to case.
				if (cookieFile.exists() )
				{
				    Node defineNode = null;
					if (null != cookieDocument && 0!=cookieDocument.getElementsByTagName("Locale").getLength())
					{
					    defineNode = cookieDocument.getFirstChild();
						savedCountry = getChildElementAttribute(defineNode, "Locale","country");
						savedLanguage = getChildElementAttribute(defineNode, "Locale","language");
					}

					if (null != cookieDocument && 0!=cookieDocument.getElementsByTagName("LookandFeel").getLength())
					{
		                defineNode= cookieDocument.getFirstChild();
						savedLookAndFeelIdValue = getChildElementAttribute(defineNode,"LookandFeel","lookAndFeelId");
					}

					// The old file is removed before a new cookie is created at the same path.
					cookieFile.delete();
				}
			}
			catch(java.lang.Exception ex)
			{
			}

			// Create a cookie
			if (cookie.create())
			{
				createCookieTopNode();
				cookie.writeToFile();
			}
		}

		// Runs on both branches, so localeNode and lookAndFeelNode always come from the cookie
		// that is now in use.
		readSettingsFromCookie();
	}

	/**
	 * Returns the attribute of the first child whose name matches elementName without regard to
	 * case, or null if no child matches.
	 */
	private String getChildElementAttribute(Node defineNode,
											String elementName,
											String attributeName)
	{
		NodeList childList = defineNode.getChildNodes();
		for(int i=0; i< childList.getLength();i++)
		{
			Node childNode = (Node)childList.item(i);
			if (childNode.getNodeName().equalsIgnoreCase(elementName))
				return getAttributeValue(childNode, attributeName);
		}

		return null; // element not found
	}
	/**
	 * Nodes with no attribute map, such as text nodes, are logged and give null; a missing
	 * attribute on an element gives null without logging.
	 */
	private String getAttributeValue(Node node, String attributeName)
	{
		String value = null;
		NamedNodeMap nodeMap = node.getAttributes();
		if (nodeMap != null)
		{
			Node attrNode = nodeMap.getNamedItem(attributeName);
			if (attrNode != null)
				value = attrNode.getNodeValue();
		}
		else
			JNfxLog.ERROR("Could not find attribute '"+attributeName+"'",
						  "JNfxLocaleManager._handleElement()");

		return value;
	}

	public void writeToFile()
	{
		if (null!=cookie)
			cookie.writeToFile();
	}

	/**
	 * defaultLocale and availableLocales are left as they are.
	 */
	public void unInitialize()
	{
		currentLocale = null;
		localeNode = null;
		lookAndFeelNode = null;
		cookie = null;
		instance = null;
		lookAndFeelId = LOOK_AND_FEEL_SYSTEM_DEFAULT;
	}

	/**
	 * For example, "fr_FR" splits into fr, FR and an empty variant; "fr" alone leaves the country
	 * empty, so the call returns null.
	 */
	public Locale setLocale(String localeString)
	{
		if (null == localeString)
			return null;

		StringBuffer language = new StringBuffer();
		StringBuffer country  = new StringBuffer();
		StringBuffer variant  = new StringBuffer();
		splitLocaleName(localeString, language, country, variant);
		return setLocale(language.toString(), country.toString(), variant.toString());
	}


	public Locale setLocale(String language, String country, String variant)
	{
		Object dummy = null;
		// Both language and country are required; the variant is optional.
		if (null==language || 0 == language.length() ||
		    null==country  || 0 == country.length())
			return null;

		if (null!=variant && 0 != variant.length())
			dummy = new Locale(language, country, variant);
		else
			dummy = new Locale(language, country);
		return setLocale((Locale) dummy);
	}


	public Locale setLocale(Locale newLocale)
	{
		if (null==newLocale)
			return null;

		// Locales are compared by their toString form ignoring case; an equal locale returns the
		// current object without touching the document.
		if (null!=currentLocale && 0==newLocale.toString().compareToIgnoreCase(currentLocale.toString()))
			return currentLocale;

		// We have a real locale change
		if (null != localeNode)
		{
			((Element)localeNode).setAttribute("language", newLocale.getLanguage());
			((Element)localeNode).setAttribute("country",  newLocale.getCountry());
			// Locale.getVariant gives an empty string rather than null, so the variant attribute
			// is written even when empty; readSettingsFromCookie turns an empty variant back into
			// null.
			if (null != newLocale.getVariant())
				((Element)localeNode).setAttribute("variant",  newLocale.getVariant());
		}
		currentLocale = newLocale;
		return newLocale;
	}


	public void setLookAndFeelId(int id)
	{
		// Any int is stored; the value is not checked against the LOOK_AND_FEEL constants.
		if (null != lookAndFeelNode)
		{
			((Element)lookAndFeelNode).setAttribute("lookAndFeelId", String.valueOf(id));
		}
		lookAndFeelId = id;
	}

	public Locale getLocale()
	{
		return currentLocale;
	}

	public String getLocaleAsString()
	{
		if (null != currentLocale)
			return currentLocale.toString();
		else
			return null;
	}


	public Locale getDefaultLocale()
	{
		return defaultLocale;
	}

	public String getDefaultLocaleAsString()
	{
		if (null != defaultLocale)
			return defaultLocale.toString();
		else
			return null;
	}

	public int getLookAndFeelId()
	{
		return lookAndFeelId;
	}

	public int getDefaultLookAndFeelId()
	{
		return LOOK_AND_FEEL_SYSTEM_DEFAULT;
	}

	public String getLanguage()
	{
		if (null!=currentLocale)
			return currentLocale.getLanguage();
		else
			return null;
	}

	public String getCountry()
	{
		if (null!=currentLocale)
			return currentLocale.getCountry();
		else
			return null;
	}

	public String getVariant()
	{
		if (null!=currentLocale)
			return currentLocale.getVariant();
		else
			return null;
	}


	public Locale[] getAvailableLocales()
	{
		// Hashtable order is unspecified; with no locales this returns an empty array, whereas
		// getAvailableLocalesAsStrings returns null.
		return (Locale [])availableLocales.values().toArray(new Locale[0]);
	}

	public String[] getAvailableLocalesAsStrings()
	{
		if (0==availableLocales.size())
			return null;

		ArrayList localeNames = new ArrayList(availableLocales.size());
		Enumeration e = availableLocales.elements();
		while(e.hasMoreElements())
		{
			localeNames.add(((Locale)e.nextElement()).toString());
		}
		return (String [])localeNames.toArray(new String[0]);
	}


	private void readSettingsFromCookie()
	{
		if (null == cookie || !cookie.exists())
			return;

		Node cookieTopElement = cookie.getTopNode();

		// Locale
		localeNode = cookie.getFirstChildElementWithName(cookieTopElement, "Locale");
		if (null != localeNode)
		{
			String language = cookie.getAttributeValue(localeNode, "language");
			String country  = cookie.getAttributeValue(localeNode, "country");
			String variant  = cookie.getAttributeValue(localeNode, "variant");
			if (null!=variant  && 0 == variant.length())
				variant = null;
			// An incomplete Locale element falls back to en_US.
			if (null==setLocale(language,country,variant))
				currentLocale = getDefaultLocale();
			// A locale whose toString key, such as "fr_FR", is not among the available locales
			// also falls back to en_US; with an empty table every cookie locale does.
			if (null == availableLocales.get(currentLocale.toString()))
				currentLocale = getDefaultLocale();
		}

		// Look and Feel
		lookAndFeelNode = cookie.getFirstChildElementWithName(cookieTopElement, "LookandFeel");
		if (null != lookAndFeelNode)
			setLookAndFeelId(Integer.parseInt(cookie.getAttributeValue(lookAndFeelNode, "lookAndFeelId")));

	}

	private void setDefaultLocale()
	{
		// The variant constant is null, so the two-argument constructor is used.
		if (null != DEFAULT_LOCALE_VARIANT)
			defaultLocale = new Locale(DEFAULT_LOCALE_LANGUAGE, DEFAULT_LOCALE_COUNTRY, DEFAULT_LOCALE_VARIANT);
		else
			defaultLocale = new Locale(DEFAULT_LOCALE_LANGUAGE, DEFAULT_LOCALE_COUNTRY);
		// Set it now, in case cookie fails.
		setLocale(defaultLocale);
	}

	private void setDefaultLookAndFeel()
	{
		setLookAndFeelId(LOOK_AND_FEEL_SYSTEM_DEFAULT);
	}


	private void loadAvailableLocales()
	{
		// Setup Locale from 'languages' dir.
		INfxFile[] languageFiles = JNfxJarLoader.getDirListing(JNfxRunEnvironment.getLanguagesURLPath());
		INfxFile languageFile = null;
		// A null listing leaves the table empty, and every cookie locale then falls back to the
		// default.
		if (null != languageFiles)
		{
			for(int i=0; i<languageFiles.length; i++)
			{
				try {
					languageFile = (INfxFile)languageFiles[i];
					String fileName = languageFile.getFileName();
					StringBuffer language = new StringBuffer();
					StringBuffer country = new StringBuffer();
					StringBuffer variant = new StringBuffer();
					splitLocaleName(fileName, language, country, variant);

					// Names without both a language and a country part are skipped; for example
					// "de_DE" is stored under the key "de_DE".
					if (0 == language.length() || 0 == country.length())
						continue;

					Locale locale = null;
					if (0 == variant.length())
						locale = new Locale(language.toString(), country.toString());
					else
						locale = new Locale(language.toString(), country.toString(), variant.toString());

					availableLocales.put(locale.toString(), locale);
				}
				// Skip this specific language file. Problem with file name.
				catch(java.lang.Exception ex)
				{
				}
			}
		}
	}

	/**
	 * StringTokenizer drops empty tokens, so "en__X" yields language en and country X; tokens
	 * after the third are ignored.
	 */
	private void splitLocaleName(String languageTag, StringBuffer language, StringBuffer country, StringBuffer variant)
	{
		StringTokenizer tokenizer = new StringTokenizer(languageTag, "_"); // $NON-NLS-1$
		if (tokenizer.hasMoreElements())
			language.append(tokenizer.nextToken());
		if (tokenizer.hasMoreElements())
			country.append(tokenizer.nextToken());
		if (tokenizer.hasMoreElements())
			variant.append(tokenizer.nextToken());
	}


	/**
	 * Builds a Navisphere element holding a Locale element and a LookandFeel element, filled from
	 * the rescued values or the defaults; no variant attribute is written here.
	 */
	private void createCookieTopNode()
	{
		if (null == cookie)
			return;

		Document doc = cookie.getDocument();
		Element topNode = doc.createElement("Navisphere");

		localeNode = doc.createElement("Locale");
		if (null!=savedLanguage)
			((Element)localeNode).setAttribute("language", savedLanguage);
		else
			((Element)localeNode).setAttribute("language", JNfxLocaleManager.DEFAULT_LOCALE_LANGUAGE);

		if (null!=savedCountry)
			((Element)localeNode).setAttribute("country",  savedCountry);
		else
			((Element)localeNode).setAttribute("country",  JNfxLocaleManager.DEFAULT_LOCALE_COUNTRY);

		topNode.appendChild(localeNode);

		lookAndFeelNode = doc.createElement("LookandFeel");
		if (null!=savedLookAndFeelIdValue)
			((Element)lookAndFeelNode).setAttribute("lookAndFeelId", savedLookAndFeelIdValue);
		else
			((Element)lookAndFeelNode).setAttribute("lookAndFeelId", String.valueOf(LOOK_AND_FEEL_SYSTEM_DEFAULT));

		topNode.appendChild(lookAndFeelNode);
		cookie.setTopNode(topNode);
	}


	/**
	 * Any failure while opening or parsing the file returns null, after closing the stream if it
	 * is still open.
	 */
	private Document readCookieDocument()
	{
		FileInputStream inputStream = null;
		try
		{
			inputStream = new FileInputStream(cookiePath);

			domParser = new JNfxDOMParser(inputStream);

			inputStream.close();
			inputStream = null;

			return domParser.getDocument();
		}
		catch(java.lang.Exception ex)
		{
			if (null != inputStream)
			{
				try
				{
					inputStream.close();
				}
				catch(java.io.IOException closeEx)
				{
				}
			}
			return null;
		}

	}

}
