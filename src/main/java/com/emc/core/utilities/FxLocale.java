package com.emc.core.utilities;

import com.emc.core.servicemgr.FxServiceFactory;

import java.util.Locale;

/**
 * The FxLocale is a proxy class for the Locale, which is a final class, implementers of a serviceprovider or
 * serviceconsumer would want/need access to the locale in certain circumstances, this class enables that. This
 * represents a specific geographical, political, or cultural region. An operation that requires a Locale to
 * perform its task is called Locale-sensitive and uses the Locale to tailor information for the user. For example,
 * displaying a number is a Locale-sensitive operation; the number should be formatted according to the customs
 * of the user's native country, region, or culture.
 * 
 * You create a Locale with one, two, or three arguments: A language code (required), a country code (optional)
 * and a variant (optional). A locale is the composition of a language code, such as "en" (English), with a country
 * code, such as "US" (United States).
 * 
 * It is also legal and valid to create a locale by passing only the language string. The language fields can be
 * used in serious ways to identify country but this is not what the underlying code and API is meant/coded to do.
 */
public class FxLocale {

    /**
     * Every accessor delegates to this, so a null passed to the Locale constructor fails on first
     * use.
     */
    private Locale _locale = null;

    /**
     * Creates a locale which wraps the functionality of the base Java Locale class.
     * 
     * @param loc - the internal Java Locale to wrap.
     */
    public FxLocale(Locale loc) {
        _locale = loc;
    }

    /**
     * Creates a Locale using just a language.
     * 
     * @param language - ISO-639 language code.
     */
    public FxLocale(String language) {
        // Uses the language alone, with empty country and variant.
        _locale = new Locale(language);
    }

    /**
     * Creates a locale using a language and country code.
     * 
     * @param language - ISO-639 language code.
     * @param country - ISO-3166 country code.
     */
    public FxLocale(String language, String country) {
        // Same as the three-argument form with an empty variant.
        _locale = new Locale(language, country, "");
    }

    /**
     * Creates a locale using a language, country, and variant code.
     * 
     * @param language - ISO-639 language code.
     * @param country - ISO-3166 country code.
     * @param variant - A vendor or browser-specific code.
     */
    public FxLocale(String language, String country, String variant) {
        _locale = new Locale(language, country, variant);
    }

    /**
     * Changes the default locale to a new locale. This is the locale that will be used by default when none is
     * explicitly specified. This may affect the behavior of methods invoked by the Java VM (such as date parsing
     * and collation methods). It is recommended that this method be invoked early in an application, before any
     * operation uses the default locale.
     * 
     * @param loc - The new default Locale.
     */
    public static void setDefault(FxLocale loc) {
        // Changes the default for the whole JVM and all its threads. A null argument fails here
        // with a NullPointerException.
        Locale.setDefault(loc._locale);
    }

    /**
     * Returns the default Locale.
     * 
     * @return Locale the default locale, never null.
     */
    public static FxLocale getDefault() {
        // Returns a new wrapper on every call, so compare results with equals, not ==.
        return new FxLocale(Locale.getDefault());
    }

    /**
     * Access the base Java locale that this class is wrapping.
     * 
     * @return the base Java locale that this is wrapping.
     */
    public Locale getBaseLocale() {
        return _locale;
    }

    /**
     * Returns the name of this locale's country, suitable for display to the user.
     * 
     * @return String the name of this locale's country, suitable for display to the user.
     */
    public String getDisplayCountry() {
        return _locale.getDisplayCountry();
    }

    /**
     * Returns the name of this locale's language, suitable for display to the user.
     * 
     * @return String the name of this locale's language, suitable for display to the user.
     */
    public String getDisplayLanguage() {
        return _locale.getDisplayLanguage();
    }

    /**
     * Returns the name of this locale, suitable for display to the user.
     * 
     * @return String the name of this locale.
     */
    public String getDisplayName() {
        // The name is localised into the current default locale at call time, so setDefault
        // changes what this returns.
        return _locale.getDisplayName(Locale.getDefault());
    }

    /**
     * Returns the variant code for this locale, suitable for display to the user.
     * 
     * @return String the name of the variant.
     */
    public final String getDisplayVariant() {
        return _locale.getDisplayVariant();
    }

    /**
     * Returns the country code.
     * 
     * @return String the country code.
     */
    public String getCountry() {
        return _locale.getCountry();
    }

    /**
     * Returns the language code of this locale.
     * 
     * @return String the language code.
     */
    public String getLanguage() {
        return _locale.getLanguage();
    }

    /**
     * Returns the variant code.
     * 
     * @return String the variant code for this locale.
     */
    public String getVariant() {
        return _locale.getVariant();
    }

    /**
     * Returns a string representation of the object.
     * 
     * @return String a string representation of the object.
     */
    public String toString() {
        FxServiceFactory.getInstance().getServiceClassLoader();
        // Unlike getDisplayName above, this uses the display-category default, which can differ
        // from Locale.getDefault().
        return _locale.getDisplayName();
    }

    /**
     * Returns the hash code for this object.
     * 
     * @return int the hash code for this object.
     */
    public int hashCode() {
        return (getLanguage().hashCode() * 31 + getCountry().hashCode()) * 31 + getVariant().hashCode();
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     * 
     * @param obj The other object to compare to.
     * @return boolean True if this object is the same as the obj argument; false otherwise.
     */
    public boolean equals(Object obj) {
        // Also false for null, since instanceof is false for null.
        if (!(obj instanceof FxLocale)) {
            return false;
        }
        FxLocale loc = (FxLocale) obj;
        // Equality uses only the language, country and variant codes, as does hashCode.
        return getLanguage().equals(loc.getLanguage()) && getCountry().equals(loc.getCountry())
                && getVariant().equals(loc.getVariant());
    }

    /**
     * Creates a copy of this locale.
     * 
     * @return Object the clone.
     */
    public Object clone() {
        // The copy wraps its own Locale clone rather than sharing the wrapped instance.
        Locale other = (Locale) _locale.clone();
        return new FxLocale(other);
    }
}
