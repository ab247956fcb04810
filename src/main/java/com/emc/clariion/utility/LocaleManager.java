/*
 * Holds one shared LocaleManager that reads the current locale from system preferences, falls back
 * to en_US, and lists the locales named by entries in the install languages directory. getInstance
 * creates it on first use, and the constructor runs init. init fills the available-locale table,
 * sets the default locale, then applies the saved preference. setLocale writes the language,
 * country and variant back to preferences, and unInitialize clears all state so the next
 * getInstance builds a fresh manager.
 */
package com.emc.clariion.utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.prefs.Preferences;

/** <p>Singleton class that keeps track of the user<br>
 * and default locales and the locales available<br>
 * in the languages directory.
 */

public class LocaleManager
{
	public static final String NAVI_NODE_NAME = "com/emc/navisphere/cap";
	public static final String LANGUAGES_DIR = "languages";
	public static final String DEFAULT_LOCALE_LANGUAGE = "en"; // this has to be an ISO 639 code.
	public static final String DEFAULT_LOCALE_COUNTRY = "US";
	/**
	 * A null variant makes _setDefaultLocale build the default from language and country only, and
	 * leaves _evalLocaleFromPrefs with a null fallback when no variant is saved.
	 */
	public static final String DEFAULT_LOCALE_VARIANT = null;
	
	//////Private Data//////
	private static final String LOCALE_LANGUAGE = "language";
	private static final String LOCALE_COUNTRY = "country";
	private static final String LOCALE_VARIANT = "variant";
	/**
	 * Entry names such as "fr_FR" are split on this separator into language, country and variant.
	 */
	private static final String LOCALE_SEPARATOR = "_";
	
	private Locale _locale = null;
	private Locale _defaultLocale = null;
	private Hashtable _availableLocalesTable = null;
	private Preferences _prefs = null;
	private static LocaleManager _instance = null;
	
	//////////
	
	private LocaleManager()
	{
		_instance = this;
		// Settings live under the system preference root, not the user root, so they are shared by
		// every user of the machine.
		_prefs = Preferences.systemRoot().node(NAVI_NODE_NAME);
		init();
	}
	
	/**
	 * Returns the same object on every call until unInitialize sets _instance back to null.
	 */
	public static LocaleManager getInstance()
	{
		if (null == _instance)
		{
			_instance = new LocaleManager();
		}
		return _instance;
	}
	
	/**
	 * The order matters: _setDefaultLocale must run before _evalLocaleFromPrefs, because the
	 * latter compares against the current locale and falls back to the default.
	 */
	public void init()
	{
		_availableLocalesTable = new Hashtable(2);
		_buildAvailableLocales();
		_setDefaultLocale();
		_evalLocaleFromPrefs();
	}
	
	public void unInitialize()
	{
		_locale = null;
		_defaultLocale = null;
		_availableLocalesTable = null;
		_prefs = null;
		_instance = null;
	}
	
	public Locale setLocale(String localeString)
	{
		if (localeString != null)
		{
			// A string with fewer than two parts, such as "de", parses to null, and
			// setLocale(null) then returns null and changes nothing.
			Locale locale = _parseLocaleString(localeString);
			return setLocale(locale);
		}
		return (Locale)null;
	}
	
	public Locale setLocale(Locale locale)
	{
		if (locale != null)
		{
			// If en_US is already current, setting en_US again returns the existing locale and
			// writes nothing to preferences.
			if( _locale != null && locale.toString().compareToIgnoreCase(_locale.toString()) == 0 )
			{
				return _locale; // don't reset the locale if its already set.
			}
			String localeLanguage = locale.getLanguage();
			String localeCountry = locale.getCountry();
			String localeVariant = locale.getVariant();
			
			_prefs.put(LOCALE_LANGUAGE, localeLanguage);
			_prefs.put(LOCALE_COUNTRY, localeCountry);
			// Locale.getVariant returns an empty string rather than null, so a variant entry is
			// written every time, and it is empty when there is no variant.
			if (localeVariant != null)
			{
				_prefs.put(LOCALE_VARIANT, localeVariant);
			}
			
			_locale = locale;
		}
		// This returns the argument itself, which is null when null was passed in.
		return locale;
	}
	
	public Locale getLocale()
	{
		return _locale;
	}
	
	public String getLocaleAsString()
	{
		if (_locale != null)
			return _locale.toString();
		return (String)null;
	}
	
	public Locale getDefaultLocale()
	{
		return _defaultLocale;
	}
	
	public String getDefaultLocaleAsString()
	{
		if (_defaultLocale != null)
			return _defaultLocale.toString();
		return (String)null;
	}
	
	public static String getDefaultLanguagePath()
	{
		File languagePath = DefaultPaths.find("CapInstall", LocaleManager.LANGUAGES_DIR);
		return languagePath.getAbsolutePath();
	}
	
	public String getLanguage()
	{
		if (_locale != null)
		{
			return _locale.getLanguage();
		}
		return (String)null;
	}
	
	public String getCountry()
	{
		if (_locale != null)
		{
			return _locale.getCountry();
		}
		return (String)null;
	}
	
	public String getVariant()
	{
		if (_locale != null)
		{
			return _locale.getVariant();
		}
		return (String)null;
	}
	
	public Locale[] getAvailableLocales()
	{
		Collection c = _availableLocalesTable.values();
		return (Locale[])c.toArray(new Locale[0]);
	}
	
	public String[] getAvailableLocalesAsStrings()
	{
		// This method returns null when no locales were found, whereas getAvailableLocales returns
		// an empty array in that case.
		if (_availableLocalesTable.size() > 0)
		{
			ArrayList l = new ArrayList(_availableLocalesTable.size());
			Enumeration locales = _availableLocalesTable.elements();
			while (locales.hasMoreElements())
			{
				l.add(((Locale)locales.nextElement()).toString());
			}
			return (String[]) l.toArray(new String[0]);
		}
		return (String[])null;
	}
	
	private void _evalLocaleFromPrefs()
	{
		Locale locale = null;
		// When nothing has been saved, these reads yield en, US and a null variant.
		String language = _prefs.get(LOCALE_LANGUAGE, LocaleManager.DEFAULT_LOCALE_LANGUAGE);
		String country = _prefs.get(LOCALE_COUNTRY, LocaleManager.DEFAULT_LOCALE_COUNTRY);
		String variant = _prefs.get(LOCALE_VARIANT, LocaleManager.DEFAULT_LOCALE_VARIANT);
		try
		{
			// An empty saved variant is treated as no variant.
			if (variant != null && variant.length() > 0)
			{
				locale = setLocale(new Locale(language, country, variant));
			}
			else
			{
				locale = setLocale(new Locale(language, country));
			}
		}
		catch (Exception e)
		{
			Logger.report("Unable to set our locale - using default");
		}
		// setLocale returns non-null for a non-null argument, so this fallback runs only after an
		// exception was caught.
		if (locale == null)
		{
			_locale = _defaultLocale;
		}
	}
	
	private void _setDefaultLocale()
	{
		if (LocaleManager.DEFAULT_LOCALE_VARIANT != null)
			_defaultLocale = new Locale(DEFAULT_LOCALE_LANGUAGE, DEFAULT_LOCALE_COUNTRY, DEFAULT_LOCALE_VARIANT);
		else
			_defaultLocale = new Locale(DEFAULT_LOCALE_LANGUAGE, DEFAULT_LOCALE_COUNTRY);
		// Made current without writing it to prefs, so the saved locale can still be read.
		_locale = _defaultLocale;
	}
	
	private void _buildAvailableLocales()
	{
		String[] filesInDir = null;
		File languagePath = DefaultPaths.find("CapInstall", LocaleManager.LANGUAGES_DIR);
		// File.list returns null when the path is not a readable directory, and then no locales
		// are added.
		filesInDir = languagePath.list();
		if (filesInDir != null)
		{
			for (int i = 0; i < filesInDir.length; i++)
			{
				// file name represents the locale
				try
				{
					Locale locale = _parseLocaleString(filesInDir[i]);
					// Entries are keyed by their toString form, so two entries that parse to the
					// same locale leave a single entry in the table.
					if (locale != null)
						_availableLocalesTable.put(locale.toString(), locale);
				}
				catch (Exception e)
				{
				}
			}
		}
	}
	
	private Locale _parseLocaleString(String localeString)
	{
		StringBuffer language = new StringBuffer();
		StringBuffer country = new StringBuffer();
		StringBuffer variant = new StringBuffer();
		
		// StringTokenizer skips empty tokens, so "en__US" still gives language en and country US.
		// Any token after the third is ignored.
		StringTokenizer tokenizer = new StringTokenizer(localeString, LocaleManager.LOCALE_SEPARATOR);
		if (tokenizer.hasMoreElements())
		{
			language.append(tokenizer.nextToken());
		}
		if (tokenizer.hasMoreElements())
		{
			country.append(tokenizer.nextToken());
		}
		if (tokenizer.hasMoreElements())
		{
			variant.append(tokenizer.nextToken());
		}
		Locale locale = null;
		// A locale is built only when both a language and a country are present; otherwise the
		// result is null.
		if (language.length() > 0 && country.length() > 0)
		{
			if (variant.length() != 0)
				locale = new Locale(language.toString(), country.toString(), variant.toString());
			else
				locale = new Locale(language.toString(), country.toString());
		}
		return locale;
	}
}
