/*
 * Supplies the localized text for the customer contact screens, all read from one resource bundle
 * that is loaded when the class initializes. The country and US state lists are looked up once,
 * during that same initialization, and kept in private arrays. Callers only ever receive copies of
 * those arrays. Single strings and the mandatory-field validation message are resolved through
 * getString, so every lookup goes through the same bundle.
 */
package com.emc.navisphere.gui.plugins.manager.customercontact;

import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;

/**
 * Helper class handling resources for product customer contact management
 * feature.
 */
public class CustomerContactResourceHelper {
    /**
     * This field must stay declared above the two arrays. Static fields initialize in textual
     * order, and the array initializers call getString, which reads BUNDLE. If BUNDLE were
     * declared after them it would still be null at that point, and class initialization would
     * fail with a NullPointerException.
     */
    private static final FxResourceBundle BUNDLE = FxResourceBundle
            .getBundle("com.emc.navisphere.gui.plugins.manager.customercontact.resources.CustomerContact");
    /**
     * Display labels for the country combo box, in the order shown. The US comes first, the
     * remaining keys follow in alphabetical order, and the OTHER entry closes the list. Each label
     * is looked up exactly once, when the class initializes. If any lookup throws, the class fails
     * to initialize, and every later use of this helper fails too.
     */
    private static final String[] COUNTRIES = new String[] { getString("COUNTRY_US"),
            getString("COUNTRY_AFGHANISTAN"), getString("COUNTRY_ALBANIA"),
            getString("COUNTRY_ALGERIA"), getString("COUNTRY_ARGENTINA"),
            getString("COUNTRY_AUSTRALIA"), getString("COUNTRY_AUSTRIA"),
            getString("COUNTRY_BAHRAIN"), getString("COUNTRY_BANGLADESH"),
            getString("COUNTRY_BARBADOS"), getString("COUNTRY_BELARUS"),
            getString("COUNTRY_BELGIUM"), getString("COUNTRY_BOLIVIA"),
            getString("COUNTRY_BOSNIA_AND_HERZEGOVINA"),
            getString("COUNTRY_BRAZIL"),
            getString("COUNTRY_BRUNEI_DARUSSALAM"),
            getString("COUNTRY_BULGARIA"), getString("COUNTRY_CAMBODIA"),
            getString("COUNTRY_CANADA"), getString("COUNTRY_CHILE"),
            getString("COUNTRY_CHINA"), getString("COUNTRY_COLOMBIA"),
            getString("COUNTRY_COSTA_RICA"), getString("COUNTRY_CROATIA"),
            getString("COUNTRY_CYPRUS"), getString("COUNTRY_CZECH_REPUBLIC"),
            getString("COUNTRY_DENMARK"),
            getString("COUNTRY_DOMINICAN_REPUBLIC"),
            getString("COUNTRY_ECUADOR"), getString("COUNTRY_EGYPT"),
            getString("COUNTRY_EL_SALVADOR"),
            getString("COUNTRY_EQUATORIAL_GUINEA"), getString("COUNTRY_ESTONIA"),
            getString("COUNTRY_FAROE_ISLANDS"), getString("COUNTRY_FINLAND"),
            getString("COUNTRY_FRANCE"), getString("COUNTRY_GERMANY"),
            getString("COUNTRY_GREECE"), getString("COUNTRY_GUAM"),
            getString("COUNTRY_GUATEMALA"), getString("COUNTRY_HONG_KONG"),
            getString("COUNTRY_HUNGARY"), getString("COUNTRY_ICELAND"),
            getString("COUNTRY_INDIA"), getString("COUNTRY_INDONESIA"),
            getString("COUNTRY_IRAQ"), getString("COUNTRY_IRELAND"),
            getString("COUNTRY_ISRAEL"), getString("COUNTRY_ITALY"),
            getString("COUNTRY_JAMAICA"), getString("COUNTRY_JAPAN"),
            getString("COUNTRY_JORDAN"), getString("COUNTRY_KAZAKHSTAN"),
            getString("COUNTRY_KENYA"),
            getString("COUNTRY_KOREA__REPUBLIC_OF"), getString("COUNTRY_KUWAIT"),
            getString("COUNTRY_LATVIA"), getString("COUNTRY_LEBANON"),
            getString("COUNTRY_LITHUANIA"), getString("COUNTRY_LUXEMBOURG"),
            getString("COUNTRY_MACEDONIA__THE_FORMER_YUGOSLAV_REPUBLIC_OF"),
            getString("COUNTRY_MALAYSIA"), getString("COUNTRY_MALTA"),
            getString("COUNTRY_MEXICO"), getString("COUNTRY_MOROCCO"),
            getString("COUNTRY_NETHERLANDS"),
            getString("COUNTRY_NETHERLANDS_ANTILLES"),
            getString("COUNTRY_NEW_ZEALAND"), getString("COUNTRY_NORWAY"),
            getString("COUNTRY_OMAN"), getString("COUNTRY_PAKISTAN"),
            getString("COUNTRY_PALESTINIAN_TERRITORY_OCCUPIED"),
            getString("COUNTRY_PANAMA"), getString("COUNTRY_PERU"),
            getString("COUNTRY_PHILIPPINES"), getString("COUNTRY_POLAND"),
            getString("COUNTRY_PORTUGAL"), getString("COUNTRY_PUERTO_RICO"),
            getString("COUNTRY_QATAR"), getString("COUNTRY_ROMANIA"),
            getString("COUNTRY_RUSSIAN_FEDERATION"),
            getString("COUNTRY_SAUDI_ARABIA"),
            getString("COUNTRY_SERBIA_AND_MONTENEGRO"),
            getString("COUNTRY_SINGAPORE"), getString("COUNTRY_SLOVAKIA"),
            getString("COUNTRY_SLOVENIA"), getString("COUNTRY_SOUTH_AFRICA"),
            getString("COUNTRY_SPAIN"), getString("COUNTRY_SRI_LANKA"),
            getString("COUNTRY_SWEDEN"), getString("COUNTRY_SWITZERLAND"),
            getString("COUNTRY_TAIWAN"), getString("COUNTRY_THAILAND"),
            getString("COUNTRY_TRINIDAD_AND_TOBAGO"),
            getString("COUNTRY_TUNISIA"), getString("COUNTRY_TURKEY"),
            getString("COUNTRY_UKRAINE"),
            getString("COUNTRY_UNITED_ARAB_EMIRATES"),
            getString("COUNTRY_UNITED_KINGDOM"), getString("COUNTRY_URUGUAY"),
            getString("COUNTRY_VENEZUELA"), getString("COUNTRY_VIET_NAM"),
            getString("COUNTRY_VIRGIN_ISLANDS__BRITISH"),
            getString("COUNTRY_ZAMBIA"), getString("COUNTRY_OTHER") };
    /**
     * Display labels for the US state combo box. The states are listed alphabetically by key,
     * followed by the District of Columbia and the territories, also alphabetically. Like the
     * country list, these labels are resolved once, during static initialization.
     */
    private static final String[] US_STATES = new String[] {
            getString("US_STATE_ALABAMA"), getString("US_STATE_ALASKA"),
            getString("US_STATE_ARIZONA"), getString("US_STATE_ARKANSAS"),
            getString("US_STATE_CALIFORNIA"), getString("US_STATE_COLORADO"),
            getString("US_STATE_CONNECTICUT"), getString("US_STATE_DELAWARE"),
            getString("US_STATE_FLORIDA"), getString("US_STATE_GEORGIA"),
            getString("US_STATE_HAWAII"), getString("US_STATE_IDAHO"),
            getString("US_STATE_ILLINOIS"), getString("US_STATE_INDIANA"),
            getString("US_STATE_IOWA"), getString("US_STATE_KANSAS"),
            getString("US_STATE_KENTUCKY"), getString("US_STATE_LOUISIANA"),
            getString("US_STATE_MAINE"), getString("US_STATE_MARYLAND"),
            getString("US_STATE_MASSACHUSETTS"), getString("US_STATE_MICHIGAN"),
            getString("US_STATE_MINNESOTA"), getString("US_STATE_MISSISSIPPI"),
            getString("US_STATE_MISSOURI"), getString("US_STATE_MONTANA"),
            getString("US_STATE_NEBRASKA"), getString("US_STATE_NEVADA"),
            getString("US_STATE_NEW_HAMPSHIRE"),
            getString("US_STATE_NEW_JERSEY"), getString("US_STATE_NEW_MEXICO"),
            getString("US_STATE_NEW_YORK"),
            getString("US_STATE_NORTH_CAROLINA"),
            getString("US_STATE_NORTH_DAKOTA"), getString("US_STATE_OHIO"),
            getString("US_STATE_OKLAHOMA"), getString("US_STATE_OREGON"),
            getString("US_STATE_PENNSYLVANIA"),
            getString("US_STATE_RHODE_ISLAND"),
            getString("US_STATE_SOUTH_CAROLINA"),
            getString("US_STATE_SOUTH_DAKOTA"),
            getString("US_STATE_TENNESSEE"), getString("US_STATE_TEXAS"),
            getString("US_STATE_UTAH"), getString("US_STATE_VERMONT"),
            getString("US_STATE_VIRGINIA"), getString("US_STATE_WASHINGTON"),
            getString("US_STATE_WEST_VIRGINIA"),
            getString("US_STATE_WISCONSIN"), getString("US_STATE_WYOMING"),
            getString("US_STATE_AMERICAN_SAMOA"),
            getString("US_STATE_DISTRICT_OF_COLUMBIA"),
            getString("US_STATE_FEDERATED_STATES_OF_MICRONESIA"),
            getString("US_STATE_GUAM"), getString("US_STATE_MARSHALL_ISLANDS"),
            getString("US_STATE_NORTHERN_MARIANA_ISLANDS"),
            getString("US_STATE_PALAU"), getString("US_STATE_PUERTO_RICO"),
            getString("US_STATE_VIRGIN_ISLANDS") };
    
    /**
     * The private constructor stops the class from being instantiated, since every member is
     * static.
     */
    private CustomerContactResourceHelper() {
    }
    
    /**
     * Gets list of countries to be shown in country combo box.
     * 
     * @return a list of countries.
     */
    public static String[] getCountries() {
        // Returns a clone so that a caller who sorts or overwrites entries cannot change the
        // shared list seen by other callers. A shallow copy is enough because String values are
        // immutable.
        return COUNTRIES.clone();
    }
    
    /**
     * Gets list of US states to be shown in US state combo box.
     * 
     * @return a list of US states.
     */
    public static String[] getUsStates() {
        // Cloned for the same reason as the country list: the static array itself is never handed
        // out.
        return US_STATES.clone();
    }
    
    /**
     * Gets resource string with given key.
     * 
     * @param key resource key
     * @return resource string
     */
    public static String getString(final String key) {
        // Every label in this class, including the array entries built during static
        // initialization, is resolved through this single call on BUNDLE.
        return BUNDLE.getString(key);
    }
    
    /**
     * Gets form validation message according to field name.
     * 
     * @param fieldName resource key of the field name
     * @return the MANDATORY_FORMAT message formatted with the field name
     */
    public static String getMandatoryFormattedString(final String fieldName) {
        // Both arguments are resource keys: the pattern comes from MANDATORY_FORMAT, and fieldName
        // is looked up before it is substituted as argument 0. For example, if the pattern were
        // "{0} is required." and the field key resolved to "Name", the result would be "Name is
        // required." Because MessageFormat treats single quotes in the pattern as quoting, a
        // literal apostrophe in the pattern must be doubled.
        return MessageFormat.format(getString("MANDATORY_FORMAT"), getString(fieldName));
    }
}
