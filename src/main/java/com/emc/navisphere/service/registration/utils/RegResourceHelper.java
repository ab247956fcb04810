/*
 * Supplies localized option lists and label formats for a registration wizard, all drawn from one
 * shared resource manager. Class initialization fetches the manager first and then resolves every
 * option array once, so the arrays hold whatever text the manager returned at load time. The two
 * format methods instead look up their key and pattern on each call and merge them with
 * MessageFormat. Callers pick an entry from an array by index, so the order of each array is part
 * of its contract.
 */
package com.emc.navisphere.service.registration.utils;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.text.MessageFormat;

/**
 * Holds only static members, so callers use the class name and never need an instance.
 */
public class RegResourceHelper {

   /**
    * Must stay above the arrays: static initializers run in text order, and moving this below them
    * would leave it null while they are built, failing class initialization. It is not final, so
    * reassigning it later changes what the format methods return but not the arrays, which were
    * already filled.
    */
   static JNfxResourceManager _rscMgr = RegUtilityResource.getResources();
   /**
    * Indexes 0 to 49 follow the alphabetical order of the fifty state keys, from Alabama to
    * Wyoming; indexes 50 to 58 hold the district and the territories and associated states, so
    * adding an entry before the end shifts every later index a caller may rely on.
    */
   public static final String[] STATE_ITEMS = {
         _rscMgr.getString("WIZARD_US_STATE_ALABAMA"),
         _rscMgr.getString("WIZARD_US_STATE_ALASKA"),
         _rscMgr.getString("WIZARD_US_STATE_ARIZONA"),
         _rscMgr.getString("WIZARD_US_STATE_ARKANSAS"),
         _rscMgr.getString("WIZARD_US_STATE_CALIFORNIA"),
         _rscMgr.getString("WIZARD_US_STATE_COLORADO"),
         _rscMgr.getString("WIZARD_US_STATE_CONNECTICUT"),
         _rscMgr.getString("WIZARD_US_STATE_DELAWARE"),
         _rscMgr.getString("WIZARD_US_STATE_FLORIDA"),
         _rscMgr.getString("WIZARD_US_STATE_GEORGIA"),
         _rscMgr.getString("WIZARD_US_STATE_HAWAII"),
         _rscMgr.getString("WIZARD_US_STATE_IDAHO"),
         _rscMgr.getString("WIZARD_US_STATE_ILLINOIS"),
         _rscMgr.getString("WIZARD_US_STATE_INDIANA"),
         _rscMgr.getString("WIZARD_US_STATE_IOWA"),
         _rscMgr.getString("WIZARD_US_STATE_KANSAS"),
         _rscMgr.getString("WIZARD_US_STATE_KENTUCKY"),
         _rscMgr.getString("WIZARD_US_STATE_LOUISIANA"),
         _rscMgr.getString("WIZARD_US_STATE_MAINE"),
         _rscMgr.getString("WIZARD_US_STATE_MARYLAND"),
         _rscMgr.getString("WIZARD_US_STATE_MASSACHUSETTS"),
         _rscMgr.getString("WIZARD_US_STATE_MICHIGAN"),
         _rscMgr.getString("WIZARD_US_STATE_MINNESOTA"),
         _rscMgr.getString("WIZARD_US_STATE_MISSISSIPPI"),
         _rscMgr.getString("WIZARD_US_STATE_MISSOURI"),
         _rscMgr.getString("WIZARD_US_STATE_MONTANA"),
         _rscMgr.getString("WIZARD_US_STATE_NEBRASKA"),
         _rscMgr.getString("WIZARD_US_STATE_NEVADA"),
         _rscMgr.getString("WIZARD_US_STATE_NEW_HAMPSHIRE"),
         _rscMgr.getString("WIZARD_US_STATE_NEW_JERSEY"),
         _rscMgr.getString("WIZARD_US_STATE_NEW_MEXICO"),
         _rscMgr.getString("WIZARD_US_STATE_NEW_YORK"),
         _rscMgr.getString("WIZARD_US_STATE_NORTH_CAROLINA"),
         _rscMgr.getString("WIZARD_US_STATE_NORTH_DAKOTA"),
         _rscMgr.getString("WIZARD_US_STATE_OHIO"),
         _rscMgr.getString("WIZARD_US_STATE_OKLAHOMA"),
         _rscMgr.getString("WIZARD_US_STATE_OREGON"),
         _rscMgr.getString("WIZARD_US_STATE_PENNSYLVANIA"),
         _rscMgr.getString("WIZARD_US_STATE_RHODE_ISLAND"),
         _rscMgr.getString("WIZARD_US_STATE_SOUTH_CAROLINA"),
         _rscMgr.getString("WIZARD_US_STATE_SOUTH_DAKOTA"),
         _rscMgr.getString("WIZARD_US_STATE_TENNESSEE"),
         _rscMgr.getString("WIZARD_US_STATE_TEXAS"),
         _rscMgr.getString("WIZARD_US_STATE_UTAH"),
         _rscMgr.getString("WIZARD_US_STATE_VERMONT"),
         _rscMgr.getString("WIZARD_US_STATE_VIRGINIA"),
         _rscMgr.getString("WIZARD_US_STATE_WASHINGTON"),
         _rscMgr.getString("WIZARD_US_STATE_WEST_VIRGINIA"),
         _rscMgr.getString("WIZARD_US_STATE_WISCONSIN"),
         _rscMgr.getString("WIZARD_US_STATE_WYOMING"),
         _rscMgr.getString("WIZARD_US_STATE_AMERICAN_SAMOA"),
         _rscMgr.getString("WIZARD_US_STATE_DISTRICT_OF_COLUMBIA"),
         _rscMgr
               .getString("WIZARD_US_STATE_FEDERATED_STATES_OF_MICRONESIA"),
         _rscMgr.getString("WIZARD_US_STATE_GUAM"),
         _rscMgr.getString("WIZARD_US_STATE_MARSHALL_ISLANDS"),
         _rscMgr.getString("WIZARD_US_STATE_NORTHERN_MARIANA_ISLANDS"),
         _rscMgr.getString("WIZARD_US_STATE_PALAU"),
         _rscMgr.getString("WIZARD_US_STATE_PUERTO_RICO"),
         _rscMgr.getString("WIZARD_US_STATE_VIRGIN_ISLANDS") };
   /**
    * Index 0 is the United States key, placed ahead of the otherwise alphabetical key order, and
    * the catch-all other entry is always last at length minus one. A caller can test the first
    * entry for the US case and the last one for a free choice without searching by text.
    */
   public static final String[] COUNTRY_ITEMS = {
         _rscMgr.getString("WIZARD_COUNTRY_US"),
         _rscMgr.getString("WIZARD_COUNTRY_AFGHANISTAN"),
         _rscMgr.getString("WIZARD_COUNTRY_ALBANIA"),
         _rscMgr.getString("WIZARD_COUNTRY_ALGERIA"),
         _rscMgr.getString("WIZARD_COUNTRY_ARGENTINA"),
         _rscMgr.getString("WIZARD_COUNTRY_AUSTRALIA"),
         _rscMgr.getString("WIZARD_COUNTRY_AUSTRIA"),
         _rscMgr.getString("WIZARD_COUNTRY_BAHRAIN"),
         _rscMgr.getString("WIZARD_COUNTRY_BANGLADESH"),
         _rscMgr.getString("WIZARD_COUNTRY_BARBADOS"),
         _rscMgr.getString("WIZARD_COUNTRY_BELARUS"),
         _rscMgr.getString("WIZARD_COUNTRY_BELGIUM"),
         _rscMgr.getString("WIZARD_COUNTRY_BOLIVIA"),
         _rscMgr.getString("WIZARD_COUNTRY_BOSNIA_AND_HERZEGOVINA"),
         _rscMgr.getString("WIZARD_COUNTRY_BRAZIL"),
         _rscMgr.getString("WIZARD_COUNTRY_BRUNEI_DARUSSALAM"),
         _rscMgr.getString("WIZARD_COUNTRY_BULGARIA"),
         _rscMgr.getString("WIZARD_COUNTRY_CAMBODIA"),
         _rscMgr.getString("WIZARD_COUNTRY_CANADA"),
         _rscMgr.getString("WIZARD_COUNTRY_CHILE"),
         _rscMgr.getString("WIZARD_COUNTRY_CHINA"),
         _rscMgr.getString("WIZARD_COUNTRY_COLOMBIA"),
         _rscMgr.getString("WIZARD_COUNTRY_COSTA_RICA"),
         _rscMgr.getString("WIZARD_COUNTRY_CROATIA"),
         _rscMgr.getString("WIZARD_COUNTRY_CYPRUS"),
         _rscMgr.getString("WIZARD_COUNTRY_CZECH_REPUBLIC"),
         _rscMgr.getString("WIZARD_COUNTRY_DENMARK"),
         _rscMgr.getString("WIZARD_COUNTRY_DOMINICAN_REPUBLIC"),
         _rscMgr.getString("WIZARD_COUNTRY_ECUADOR"),
         _rscMgr.getString("WIZARD_COUNTRY_EGYPT"),
         _rscMgr.getString("WIZARD_COUNTRY_EL_SALVADOR"),
         _rscMgr.getString("WIZARD_COUNTRY_EQUATORIAL_GUINEA"),
         _rscMgr.getString("WIZARD_COUNTRY_ESTONIA"),
         _rscMgr.getString("WIZARD_COUNTRY_FAROE_ISLANDS"),
         _rscMgr.getString("WIZARD_COUNTRY_FINLAND"),
         _rscMgr.getString("WIZARD_COUNTRY_FRANCE"),
         _rscMgr.getString("WIZARD_COUNTRY_GERMANY"),
         _rscMgr.getString("WIZARD_COUNTRY_GREECE"),
         _rscMgr.getString("WIZARD_COUNTRY_GUAM"),
         _rscMgr.getString("WIZARD_COUNTRY_GUATEMALA"),
         _rscMgr.getString("WIZARD_COUNTRY_HONG_KONG"),
         _rscMgr.getString("WIZARD_COUNTRY_HUNGARY"),
         _rscMgr.getString("WIZARD_COUNTRY_ICELAND"),
         _rscMgr.getString("WIZARD_COUNTRY_INDIA"),
         _rscMgr.getString("WIZARD_COUNTRY_INDONESIA"),
         _rscMgr.getString("WIZARD_COUNTRY_IRAQ"),
         _rscMgr.getString("WIZARD_COUNTRY_IRELAND"),
         _rscMgr.getString("WIZARD_COUNTRY_ISRAEL"),
         _rscMgr.getString("WIZARD_COUNTRY_ITALY"),
         _rscMgr.getString("WIZARD_COUNTRY_JAMAICA"),
         _rscMgr.getString("WIZARD_COUNTRY_JAPAN"),
         _rscMgr.getString("WIZARD_COUNTRY_JORDAN"),
         _rscMgr.getString("WIZARD_COUNTRY_KAZAKHSTAN"),
         _rscMgr.getString("WIZARD_COUNTRY_KENYA"),
         _rscMgr.getString("WIZARD_COUNTRY_KOREA__REPUBLIC_OF"),
         _rscMgr.getString("WIZARD_COUNTRY_KUWAIT"),
         _rscMgr.getString("WIZARD_COUNTRY_LATVIA"),
         _rscMgr.getString("WIZARD_COUNTRY_LEBANON"),
         _rscMgr.getString("WIZARD_COUNTRY_LITHUANIA"),
         _rscMgr.getString("WIZARD_COUNTRY_LUXEMBOURG"),
         _rscMgr
               .getString("WIZARD_COUNTRY_MACEDONIA__THE_FORMER_YUGOSLAV_REPUBLIC_OF"),
         _rscMgr.getString("WIZARD_COUNTRY_MALAYSIA"),
         _rscMgr.getString("WIZARD_COUNTRY_MALTA"),
         _rscMgr.getString("WIZARD_COUNTRY_MEXICO"),
         _rscMgr.getString("WIZARD_COUNTRY_MOROCCO"),
         _rscMgr.getString("WIZARD_COUNTRY_NETHERLANDS"),
         _rscMgr.getString("WIZARD_COUNTRY_NETHERLANDS_ANTILLES"),
         _rscMgr.getString("WIZARD_COUNTRY_NEW_ZEALAND"),
         _rscMgr.getString("WIZARD_COUNTRY_NORWAY"),
         _rscMgr.getString("WIZARD_COUNTRY_OMAN"),
         _rscMgr.getString("WIZARD_COUNTRY_PAKISTAN"),
         _rscMgr.getString("WIZARD_COUNTRY_PALESTINIAN_TERRITORY_OCCUPIED"),
         _rscMgr.getString("WIZARD_COUNTRY_PANAMA"),
         _rscMgr.getString("WIZARD_COUNTRY_PERU"),
         _rscMgr.getString("WIZARD_COUNTRY_PHILIPPINES"),
         _rscMgr.getString("WIZARD_COUNTRY_POLAND"),
         _rscMgr.getString("WIZARD_COUNTRY_PORTUGAL"),
         _rscMgr.getString("WIZARD_COUNTRY_PUERTO_RICO"),
         _rscMgr.getString("WIZARD_COUNTRY_QATAR"),
         _rscMgr.getString("WIZARD_COUNTRY_ROMANIA"),
         _rscMgr.getString("WIZARD_COUNTRY_RUSSIAN_FEDERATION"),
         _rscMgr.getString("WIZARD_COUNTRY_SAUDI_ARABIA"),
         _rscMgr.getString("WIZARD_COUNTRY_SERBIA_AND_MONTENEGRO"),
         _rscMgr.getString("WIZARD_COUNTRY_SINGAPORE"),
         _rscMgr.getString("WIZARD_COUNTRY_SLOVAKIA"),
         _rscMgr.getString("WIZARD_COUNTRY_SLOVENIA"),
         _rscMgr.getString("WIZARD_COUNTRY_SOUTH_AFRICA"),
         _rscMgr.getString("WIZARD_COUNTRY_SPAIN"),
         _rscMgr.getString("WIZARD_COUNTRY_SRI_LANKA"),
         _rscMgr.getString("WIZARD_COUNTRY_SWEDEN"),
         _rscMgr.getString("WIZARD_COUNTRY_SWITZERLAND"),
         _rscMgr.getString("WIZARD_COUNTRY_TAIWAN"),
         _rscMgr.getString("WIZARD_COUNTRY_THAILAND"),
         _rscMgr.getString("WIZARD_COUNTRY_TRINIDAD_AND_TOBAGO"),
         _rscMgr.getString("WIZARD_COUNTRY_TUNISIA"),
         _rscMgr.getString("WIZARD_COUNTRY_TURKEY"),
         _rscMgr.getString("WIZARD_COUNTRY_UKRAINE"),
         _rscMgr.getString("WIZARD_COUNTRY_UNITED_ARAB_EMIRATES"),
         _rscMgr.getString("WIZARD_COUNTRY_UNITED_KINGDOM"),
         _rscMgr.getString("WIZARD_COUNTRY_URUGUAY"),
         _rscMgr.getString("WIZARD_COUNTRY_VENEZUELA"),
         _rscMgr.getString("WIZARD_COUNTRY_VIET_NAM"),
         _rscMgr.getString("WIZARD_COUNTRY_VIRGIN_ISLANDS__BRITISH"),
         _rscMgr.getString("WIZARD_COUNTRY_ZAMBIA"),
         _rscMgr.getString("WIZARD_COUNTRY_OTHER") };

   /**
    * Shares three keys with REMOTE_HOME_ITEMS, but only the ESRS2 entry sits at the same index (2)
    * in both; not applicable is 4 here and 3 there, and not configured is 5 here and 4 there. An
    * index from one list must never be read against the other, and the customer refused choice
    * exists only in this list.
    */
   public static final String[] CONNECT_HOME_ITEMS = {
         _rscMgr.getString("WIZARD_CI_DIAL_HOME"),
         _rscMgr.getString("WIZARD_CI_EMAIL_HOME"),
         _rscMgr.getString("WIZARD_CI_ESRS2"),
         _rscMgr.getString("WIZARD_CI_CUSTOMER_REFUSED"),
         _rscMgr.getString("WIZARD_CI_NOT_APPLICABLE"),
         _rscMgr.getString("WIZARD_CI_NOT_CONFIGURED") };

   /**
    * Has one fewer entry than CONNECT_HOME_ITEMS because it lacks the customer refused choice, so
    * its last index is 4 rather than 5.
    */
   public static final String[] REMOTE_HOME_ITEMS = {
         _rscMgr.getString("WIZARD_CI_WEBEX"),
         _rscMgr.getString("WIZARD_CI_MODEM"),
         _rscMgr.getString("WIZARD_CI_ESRS2"),
         _rscMgr.getString("WIZARD_CI_NOT_APPLICABLE"),
         _rscMgr.getString("WIZARD_CI_NOT_CONFIGURED") };

   /**
    * Three fixed choices, indexed 0 to 2 in the order shown.
    */
   public static final String[] POWERLINK_ITEMS = {
         _rscMgr.getString("WIZARD_CI_YES"),
         _rscMgr.getString("WIZARD_CI_ALREADY_HAVE_ONE"),
         _rscMgr.getString("WIZARD_CI_LATER") };

   /**
    * Builds the label for a required field by placing the localized text of key into the
    * MANDATORY_STRING pattern. For a pattern such as "{0} *" and a key whose text is Name, the
    * trace gives params {"Name"} and the result "Name *".
    */
   public static String getMandatoryFormatString( String key )
   {
      // Looks up the key on each call, so a key missing from the resources affects only this
      // call's output. The array has one element, so the pattern can use only {0}; MessageFormat
      // prints any higher placeholder, such as {1}, unchanged.
      Object[] params = { _rscMgr.getString(key) };
      // A new MessageFormat is made on each call, so no formatter state is shared between threads.
      // In the pattern a single quote starts quoted text, so an apostrophe meant to show must be
      // written twice; a pattern that is not valid makes this constructor throw
      // IllegalArgumentException.
      MessageFormat msgFormat = new MessageFormat(_rscMgr
            .getString("MANDATORY_STRING"));
      // The label is inserted as an argument, so quotes or braces inside the label text are
      // printed as they are and not parsed as pattern syntax.
      return msgFormat.format(params);
   }

   /**
    * Same steps as getMandatoryFormatString but with the OPTIONAL_STRING pattern, so both label
    * styles wrap the same field text and differ only in the surrounding words from the resources.
    */
   public static String getOptionalFormatString( String key )
   {
      // One argument again: only {0} in the optional pattern is filled, and the field text is
      // fetched fresh on every call.
      Object[] params = { _rscMgr.getString(key) };
      // Parsed on every call with the same quoting rules as the mandatory pattern, so a bad
      // resource value surfaces here as an exception and not at class load.
      MessageFormat msgFormat = new MessageFormat(_rscMgr
            .getString("OPTIONAL_STRING"));
      // Returns the merged text; with a pattern such as "{0} (optional)" and field text Phone, the
      // result is "Phone (optional)".
      return msgFormat.format(params);
   }
}
