/*
 * Turns message instances into English text by looking up a format string by the instance's global
 * id and filling its ${name,format} placeholders from the instance's parameters. Three static maps
 * hold a brief text, a longer explanation and a recommended action for each id. The static
 * initializer fills them once, during class initialization. The three public getter pairs differ
 * only in which map they pass to getDetailMessage, which finds each parameter's placeholder,
 * renders the value through getArgumentValue and String.format, and substitutes it with a
 * regular-expression replace. Callers obtain the single instance through getSingleton, and lookups
 * only read the shared static maps.
 */
package com.emc.nas.ccmd.common;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The message formatter for the English Language.
 */

public class WindowsCCMDMessageFormatter_en_US implements MessageFormatterInterface {

	/**
	 * Holds the one instance handed out by getSingleton; it is null until the first call creates
	 * it. Since the constructor is private and only getSingleton assigns this field, outside code
	 * cannot obtain a second instance.
	 */
	private static WindowsCCMDMessageFormatter_en_US mSingleton = null;

	/**
	 * Map from a message's global id to its format string.
	 */
	
	private static class LongMap {
		/**
		 * Raw HashMap from Long id to String text. Lookups succeed with any Long of equal value,
		 * because Long implements equals and hashCode by value; getDetailMessage relies on this
		 * when it wraps the id in a fresh Long object. Writes go through put and reads through
		 * getMap.
		 */
		private Map mMap;

		/**
		 * Each LongMap starts empty; the three static instances are filled by
		 * doMessages1Through100 during class initialization.
		 */
		public LongMap() {
			mMap = new HashMap();
		}

		/**
		 * Typed front for HashMap.put that accepts only Long keys and String values, which is what
		 * lets getDetailMessage cast each looked-up value to String. Putting an id that is already
		 * present replaces its text, since a HashMap keeps one entry per key.
		 */
		public void put(Long key, String value) {
			mMap.put(key, value);
		}

		/**
		 * Returns the live map rather than a copy, so anything a caller puts into or removes from
		 * it changes what later formatter calls return for every caller.
		 */
		public Map getMap() {
			return mMap;
		}
	  
	}
	// end - INNER CLASS ****

	private static LongMap briefDemoDataMap = new LongMap();	
	/**
	 * Long explanations keyed by the same ids as briefDemoDataMap and read by getLongMessage.
	 * Several ids map to an empty text or to N/A; those are returned as they are, because
	 * getDetailMessage falls back to the id text only when a key is absent.
	 */
	private static LongMap longDemoDataMap = new LongMap();	
	/**
	 * Recommended-action texts keyed by the same ids and read by getRecommendedActions; as with
	 * the other two maps, an id missing here yields the id fallback text from getDetailMessage,
	 * not an empty result.
	 */
	private static LongMap actionDemoDataMap = new LongMap();
	
	/**
	 * Runs once during class initialization, before getSingleton or any other static member can be
	 * used, so all three maps are filled before the first lookup. The JVM's class initialization
	 * rules make these writes visible to every thread that uses the class afterwards.
	 */
	static
	{
		doMessages1Through100();
	}

	/**
	 * Puts fixed English texts for each message id into the three maps, grouped by id as brief,
	 * then long, then action. The ids are long literals with an L suffix because each exceeds the
	 * range of int. Being public, the method can be called again; each put then replaces an entry
	 * with identical text, so the maps end up unchanged. A new message needs one put per map here,
	 * otherwise the getter for the map that lacks it returns the id fallback text.
	 */
	public static void doMessages1Through100() {

		 
		//
		// CCMD Messages
		//

		// briefDemoDataMap holds the brief text; long and action texts may be empty.

		briefDemoDataMap.put(new Long(147649331201L),
				"Cannot run on a Celerra Control Station less than version 5.6.");
		// An empty text is a stored value like any other: getLongMessage for this id returns an
		// empty result rather than the id fallback, because the key exists in the map.
		longDemoDataMap.put(new Long(147649331201L), "");
		actionDemoDataMap.put(new Long(147649331201L), "");

		briefDemoDataMap.put(new Long(147649331202L),
				"Can only be installed on a Control Station.");
		longDemoDataMap.put(new Long(147649331202L), "");
		actionDemoDataMap.put(new Long(147649331202L), "");

		briefDemoDataMap.put(new Long(147649331203L),
				"Install manager has not been sent.");
		longDemoDataMap.put(new Long(147649331203L), "");
		actionDemoDataMap.put(new Long(147649331203L), "");

		briefDemoDataMap.put(new Long(147649331204L),
				"Fatal Error Detected.  CUS terminating.");
		longDemoDataMap.put(new Long(147649331204L), "");
		actionDemoDataMap.put(new Long(147649331204L), "");

		briefDemoDataMap.put(
				new Long(147649331205L),
				"Cannot determine if this system is set up as a dual control station.");
		longDemoDataMap.put(new Long(147649331205L), "");
		actionDemoDataMap.put(new Long(147649331205L), "");

		briefDemoDataMap.put(
				new Long(147649331206L),
				"Dual control station configuration is not currently supported. Contact your support organization for other upgrade options.");
		longDemoDataMap.put(new Long(147649331206L), "");
		actionDemoDataMap.put(new Long(147649331206L), "");

		// Placeholder syntax is ${name,format}, where name must equal a parameter's getName() and
		// format is a java.util.Formatter pattern. With a parameter file_name whose String value
		// is im.tar, getDetailMessage extracts %s, getArgumentValue returns im.tar, and the brief
		// text becomes: The install manager file im.tar does not exist.
		briefDemoDataMap.put(new Long(147649331207L),
				"The install manager file ${file_name,%s} does not exist.");
		longDemoDataMap.put(new Long(147649331207L), "");
		actionDemoDataMap.put(new Long(147649331207L), "");

		briefDemoDataMap
				.put(new Long(147649331208L),
						"There is no corresponding presend_file request with id = ${id,%s}.");
		longDemoDataMap.put(new Long(147649331208L), "");
		actionDemoDataMap.put(new Long(147649331208L), "");

		briefDemoDataMap.put(new Long(147649331209L),
				"Sending of install manager failed.");
		longDemoDataMap.put(new Long(147649331209L), "");
		actionDemoDataMap.put(new Long(147649331209L), "");

		briefDemoDataMap.put(new Long(147649331210L),
				"Sending of package ${pkg_name,%s} failed.");
		longDemoDataMap.put(new Long(147649331210L), "");
		actionDemoDataMap.put(new Long(147649331210L), "");

		briefDemoDataMap
				.put(new Long(147649331211L),
						"The nas package ${pkg_name,%s} does not exist at the location specified.");
		longDemoDataMap.put(new Long(147649331211L), "");
		actionDemoDataMap.put(new Long(147649331211L), "");

		// Two placeholders with different names are filled by two separate parameters. If the
		// instance supplies only im_tar_file, that placeholder is replaced while ${error,%s} stays
		// in the output exactly as written.
		briefDemoDataMap.put(new Long(147649331212L),
				"Cannot untar install manager ${im_tar_file,%s}. Received error ${error,%s} .");
		longDemoDataMap.put(new Long(147649331212L), "");
		actionDemoDataMap.put(new Long(147649331212L), "");

		// The Java literal with a doubled backslash stores a backslash followed by n in the text,
		// not a line break. Nothing in this formatter converts it, and the regex replace treats
		// backslashes specially only in the replacement value, not in this stored text.
		briefDemoDataMap.put(new Long(147649331213L),
				"PUHC Error ${id,%s} :\\n ${description,%s}.");
		longDemoDataMap.put(new Long(147649331213L), "");
		actionDemoDataMap.put(new Long(147649331213L), "");

		briefDemoDataMap
				.put(new Long(147649331214L),
						"Expected end of input from HC but more information was sent : ${class,%s}");
		longDemoDataMap.put(new Long(147649331214L), "");
		actionDemoDataMap.put(new Long(147649331214L), "");

		// Placeholders are filled one parameter at a time, in the order the parameter list
		// iterates. With correct_msg set to A and invalid_msg set to B, the first pass yields
		// Expected A but received wrong message type ${invalid_msg,%s} from HC., and the second
		// pass replaces the remaining placeholder with B.
		briefDemoDataMap
				.put(new Long(147649331215L),
						"Expected ${correct_msg,%s} but received wrong message type ${invalid_msg,%s} from HC.");
		longDemoDataMap.put(new Long(147649331215L), "");
		actionDemoDataMap.put(new Long(147649331215L), "");

		briefDemoDataMap.put(new Long(147649331216L),
				"Install Manager error :\\n${error,%s}.");
		longDemoDataMap.put(new Long(147649331216L), "");
		actionDemoDataMap.put(new Long(147649331216L), "");

		briefDemoDataMap
				.put(new Long(147649331217L),
						"Expected ${correct_msg,%s} but received wrong message type ${invalid_msg,%s} from IM.");
		longDemoDataMap.put(new Long(147649331217L), "");
		actionDemoDataMap.put(new Long(147649331217L), "");

		briefDemoDataMap.put(new Long(147649331218L),
				"Install Manager lock is not held.");
		longDemoDataMap.put(new Long(147649331218L), "");
		actionDemoDataMap.put(new Long(147649331218L), "");

		briefDemoDataMap.put(new Long(147649331219L),
				"putfile location is not defined.");
		longDemoDataMap.put(new Long(147649331219L), "");
		actionDemoDataMap.put(new Long(147649331219L), "");

		// This placeholder is named langpack_dir while the next message uses lang_pack_dir; a
		// parameter fills only the placeholders whose name matches its getName() exactly, so each
		// message needs a parameter spelled the way its own text spells it.
		briefDemoDataMap.put(new Long(147649331220L),
				"Unable to create directory ${langpack_dir,%s} .");
		longDemoDataMap.put(new Long(147649331220L), "");
		actionDemoDataMap.put(new Long(147649331220L), "");

		briefDemoDataMap.put(new Long(147649331221L),
				"Language Pack directory ${lang_pack_dir,%s} not exists.");
		longDemoDataMap.put(new Long(147649331221L), "");
		actionDemoDataMap.put(new Long(147649331221L), "");

		briefDemoDataMap
				.put(new Long(147649331222L),
						"Language Packs are  not available in language pack directory .");
		longDemoDataMap.put(new Long(147649331222L), "");
		actionDemoDataMap.put(new Long(147649331222L), "");

		//
		// PrimaryInterface Errors
		//
	
		briefDemoDataMap
				.put(
						new Long(15569321986L),
						"Internal Error. Invalid message-id returned - ${message_id,%s}.");
		// N/A is stored as ordinary text and returned verbatim by getLongMessage; only a missing
		// key produces the id fallback.
		longDemoDataMap.put(new Long(15569321986L), "N/A");
		actionDemoDataMap
				.put(new Long(15569321986L),
						"Contact your support organization to trouble shoot this issue.");

		briefDemoDataMap
				.put(new Long(15569321987L),
						"Error returned from the system.");
		longDemoDataMap.put(new Long(15569321987L), "N/A");
		actionDemoDataMap
				.put(new Long(15569321987L),
						"Contact your support organization to trouble shoot this issue.");

		briefDemoDataMap.put(new Long(15569321988L),
				"The communication to the system has timed out.");
		longDemoDataMap.put(new Long(15569321988L),
				"The communication to the system has timed out.");
		actionDemoDataMap
				.put(new Long(15569321988L),
						"Logout and log back in. If the problem persists, contact your EMC Service Provider.");

		briefDemoDataMap.put(new Long(15569321989L),
				"Invalid response returned from the system.");
		longDemoDataMap
				.put(new Long(15569321989L),
						"Invalid response returned from the system. <br> 1. The network may be down.  <br> 2. The system may be down.  <br> 3. The system may have been rebooted. <br>");
		actionDemoDataMap
				.put(new Long(15569321989L),
						"Try logging out and closing USM, then login again and retry the wizard. If the problem persists, contact your Service Provider.");

		briefDemoDataMap.put(new Long(15569321990L),
				"Unable to connect to the system.");
		longDemoDataMap
				.put(new Long(15569321990L),
						"Unable to connect to the system. The connection may have timed out.");
		actionDemoDataMap
				.put(new Long(15569321990L),
						"Try logging out and closing USM, then login again and retry the wizard. If the problem persists, contact your Service Provider.");

		briefDemoDataMap.put(new Long(15569321991L),
				"Insufficient permission to run CLI command.");
		longDemoDataMap.put(new Long(15569321991L),
				"The user doesn't have CLI permission on Control Station.<br>");
		// The texts carry HTML markup (<br>, &nbsp;). The formatter passes it through unchanged.
		actionDemoDataMap
				.put(new Long(15569321991L),
						"Verify that the user has been granted permission to access the Control Station.<br> "
								+ "&nbsp;&nbsp;&nbsp;&nbsp;1)  Open Unisphere and log on as root with Scope as Local.<br> "
								+ "&nbsp;&nbsp;&nbsp;&nbsp;2)  Select the system in the drop-down system menu, navigate to Settings > User Management "
								+ "> Users tab, and then highlight the user.<br> &nbsp;&nbsp;&nbsp;&nbsp;Note: if the user logged into USM by means "
								+ "of a Global or LDAP account, ensure the correct mapped domain user is granted access.<br> "
								+ "&nbsp;&nbsp;&nbsp;&nbsp;3)  After highlighting the user account, select Properties, then locate the Client Access "
								+ "section near the bottom, check Control Station Access allowed box, and click Apply or OK.<br> "
								+ "&nbsp;&nbsp;&nbsp;&nbsp;4)  Log on to the Primay Control Station via SSH, and run the \"df -mP /\" command to check "
								+ "disk space usage. The '/' file system must have at least 5% free space.<br> "
								+ "&nbsp;&nbsp;&nbsp;&nbsp;5)  Return to USM, log out, and retry.<br> <br> If the problem persists, "
								+ "visit EMC Online Support to check other possibilities.  Search for Knowledgebase article 76562.");

		// Texts that read the same are stored separately under each id, so changing the wording
		// for one id, such as this internal-error text, leaves other ids with the same wording
		// untouched.
		briefDemoDataMap.put(new Long(15569321992L),
				"Internal error occurred.");
		longDemoDataMap.put(new Long(15569321992L),
				"Internal error occurred.");
		actionDemoDataMap.put(new Long(15569321992L),
				"If no Action is suggested in the message, contact your EMC Service Provider.");

		briefDemoDataMap.put(new Long(15569321993L),
				"The wizard is still initializing.");
		longDemoDataMap
				.put(new Long(15569321993L),
						"The wizard is initializing, and the properties of this system are still being retrieved.");
		actionDemoDataMap
				.put(new Long(15569321993L),
						"Retry the action. You may want to logout and log back in. If the problem persists, contact your EMC Service Provider.");

		briefDemoDataMap.put(new Long(15569321995L),
				"Primary login returned null for the id.");
		longDemoDataMap.put(new Long(15569321995L),
				"Primary login returned null for the id.");
		actionDemoDataMap.put(new Long(15569321995L),
				"If the problem persists, contact your EMC Service Provider.");

		briefDemoDataMap.put(new Long(15569322001L),
				"Unable to find the repository.");
		longDemoDataMap
				.put(new Long(15569322001L),
						"Unable to find the repository. A valid repository location should be defined for accessing logs, upgrade files etc.");
		actionDemoDataMap
				.put(new Long(15569322001L),
						"Check the USM repository location in the Preferences menu. Make sure that the repository is accessible.");

		// Same brief and long wording as id 15569321991 but a different action text; the two ids
		// are independent keys, so each must be edited on its own.
		briefDemoDataMap.put(new Long(15569322006L),
				"Insufficient permission to run CLI command.");
		longDemoDataMap.put(new Long(15569322006L),
						"The user doesn't have CLI permission on Control Station.<br>");
		actionDemoDataMap.put(new Long(15569322006L),
				"Verify that the user has been granted permission to access the Control Station.<br> "
						+ "&nbsp;&nbsp;&nbsp;&nbsp;1)  Open Unisphere and log on as Administrator.<br> "
						+ "&nbsp;&nbsp;&nbsp;&nbsp;2)  Select the system in the drop-down system menu, navigate to Settings > Security > User Management "
						+ "> User Customization for File, and then highlight the user.<br> &nbsp;&nbsp;&nbsp;&nbsp;3)  After highlighting the user account, "
						+ "select Properties, then locate the Client Access section near the bottom, check CLI Access allowed box, and click Apply or OK.<br> "
						+ "&nbsp;&nbsp;&nbsp;&nbsp;4)  Log on to the Primay Control Station via SSH, and run the \"df -mP /\" command to check disk space usage. "
						+ "The '/' file system must have at least 5% free space.<br> &nbsp;&nbsp;&nbsp;&nbsp;5)  Return to USM, log out, and retry.<br> <br> "
						+ "If the problem persists, visit EMC Online Support to check other possibilities.  Search for Knowledgebase article 76562.");

		//
		// WizardErrors
		//

		briefDemoDataMap.put(new Long(19864289281L),
				"The wizard, ${wizard_title,%s}, is already running on ${host,%s}.");
		// The long text takes an action parameter while the brief text takes wizard_title and
		// host. Each getter scans only its own map's text, so a parameter with no placeholder
		// there is skipped: find fails, group throws IllegalStateException and the catch leaves
		// the text unchanged.
		longDemoDataMap
				.put(new Long(19864289281L),
						"You attempted to run ${action,%s}. Only one wizard can be running at a time on a specific system.");
		actionDemoDataMap.put(new Long(19864289281L),
				"Wait a few minutes and try again. The wizard may be closing down.");

		briefDemoDataMap.put(new Long(19864289292L),
				"Error while add or Modify the xml.");
		longDemoDataMap.put(new Long(19864289292L),
				"Error while add or Modify the xml.");
		actionDemoDataMap.put(new Long(19864289292L),
				"If the problem persists, contact your EMC Service Provider.");

		briefDemoDataMap.put(new Long(19864289293L),
				"Error while reading the xml.");
		longDemoDataMap.put(new Long(19864289293L),
				"Error while reading the xml.");
		actionDemoDataMap.put(new Long(19864289293L),
				"If the problem persists, contact your EMC Service Provider.");

		briefDemoDataMap.put(new Long(19864289294L),
				"A Scope already exists for ip ${host,%s}.");
		longDemoDataMap.put(new Long(19864289294L),
				"You attempted to login to a system that has already been logged into.");
		// The action text here is the literal word None, so getRecommendedActions returns that
		// word rather than an empty result or the id fallback.
		actionDemoDataMap.put(new Long(19864289294L), "None");

		briefDemoDataMap.put(new Long(19864289295L),
				"Problem encountered while obtaining user role on host ${host,%s}.");
		// The host placeholder appears in both the brief and the long text for this id. The same
		// parameter fills both, because each getter call runs the whole substitution on its own
		// map's text.
		longDemoDataMap
				.put(new Long(19864289295L),
						"The user role information could not be obtained on host ${host,%s}; all update wizards will be disabled.");
		actionDemoDataMap.put(new Long(19864289295L),
				"Contact your EMC Service Provider");

		briefDemoDataMap.put(new Long(19864289296L),
				"The Celerra software version on host ${host,%s} is less than 5.6.");
		longDemoDataMap
				.put(new Long(19864289296L),
						"The Celerra ${host,%s} connected to is running a software version less than 5.6 and cannot be upgraded with Celerra Upgrade Tool.");
		actionDemoDataMap.put(new Long(19864289296L),
				"Upgrade the Celerra using the cli.");

		briefDemoDataMap.put(new Long(19864289298L),
				"The attempt to change nasadmin password failed.");
		longDemoDataMap
				.put(new Long(19864289298L),
						"The attempt to change the password of the domain user, nasadmin, failed.");
		actionDemoDataMap
				.put(new Long(19864289298L),
						"Use Unisphere user management to modify the user's password.");

		briefDemoDataMap.put(new Long(19864289299L),
				"The attempt to add the nasadmin global user failed.");
		longDemoDataMap
				.put(new Long(19864289299L),
						"The attempt to add the domain user, nasadmin, to the Clariion failed.");
		actionDemoDataMap.put(new Long(19864289299L),
				"Use Unisphere user management to add this user.");

		briefDemoDataMap.put(new Long(19864289300L),
				"The password field cannot be empty.");
		// Empty long text paired with a non-empty action text: getLongMessage returns an empty
		// result while getRecommendedActions still returns guidance.
		longDemoDataMap.put(new Long(19864289300L), "");
		actionDemoDataMap.put(new Long(19864289300L),
				"Enter desired password for nasadmin domain user.");

		briefDemoDataMap.put(new Long(19864289301L),
				"The password fields do not have the same value.");
		longDemoDataMap.put(new Long(19864289301L), "");
		actionDemoDataMap
				.put(new Long(19864289301L),
						"Enter the desired password for nasadmin domain user in both password fields.");

		// /////////
		// NST //
		// /////////

		briefDemoDataMap.put(new Long(15569387521L),
				"Internal error occurred during the download process.");
		longDemoDataMap.put(new Long(15569387521L),
				"Internal error occurred during the download process.");
		actionDemoDataMap
				.put(new Long(15569387521L),
						"Try the operation again. If the error persists then seek EMC support");

		briefDemoDataMap.put(new Long(15569387522L),
				"Dynamic catalog file not found on EMC Online Support.");
		longDemoDataMap.put(new Long(15569387522L),
				"Dynamic catalog file not found on EMC Online Support.");
		actionDemoDataMap
				.put(new Long(15569387522L),
						"Try the operation again. If the error persists then seek EMC support");

		briefDemoDataMap.put(new Long(15569387523L),
				"Static catalog file not found on EMC Online Support.");
		longDemoDataMap.put(new Long(15569387523L),
				"Static catalog file not found on EMC Online Support.");
		actionDemoDataMap
				.put(new Long(15569387523L),
						"Try the operation again. If the error persists then seek EMC support");

		briefDemoDataMap
				.put(new Long(15569387524L),
						"Error in getting upgrade software packages details");
		longDemoDataMap
				.put(new Long(15569387524L),
						"Error in getting upgrade software packages details");
		actionDemoDataMap
				.put(new Long(15569387524L),
						"Try the operation again. If the error persists then seek EMC support");

		briefDemoDataMap.put(new Long(15569387525L),
				"Catalog not available.");
		longDemoDataMap.put(new Long(15569387525L),
				"Catalog not available.");
		actionDemoDataMap
				.put(new Long(15569387525L),
						"Try the operation again. If the error persists then seek EMC support");

		briefDemoDataMap.put(new Long(15569387526L),
				"Invalid catalogs.");
		longDemoDataMap.put(new Long(15569387526L),
				"Invalid catalogs.");
		actionDemoDataMap
				.put(new Long(15569387526L),
						"Try the operation again. If the error persists then seek EMC support");

		briefDemoDataMap.put(new Long(15569387527L),
				"Error in getting system configuration details.");
		longDemoDataMap
				.put(new Long(15569387527L),
						"Error in getting system configuration details. The control station may not have the correct permissions.");
		// Adjacent literals joined with + form one string with no separator added, so each part
		// carries its own trailing space where one is wanted.
		actionDemoDataMap
				.put(new Long(15569387527L),
						"Verify that the permissions on the /var/tmp/.CUT directory are set to drwxrwxrwx.  Retry the action. "
								+ "If the problem persists, contact your EMC Service Provider.");

		briefDemoDataMap.put(new Long(15569387528L),
				"Unable to find the repository.");
		longDemoDataMap.put(new Long(15569387528L),
				"Unable to find the repository.");
		actionDemoDataMap
				.put(new Long(15569387528L),
						"Check the USM repository location in the Preferences menu. Make sure that the repository is accessible.");

		briefDemoDataMap
				.put(new Long(15569387531L),
						"Error in retrieving the Software Compatibility Matrix from EMC Online Support.");
		longDemoDataMap
				.put(new Long(15569387531L),
						"Error in retrieving the Software Compatibility Matrix from EMC Online Support.");
		actionDemoDataMap
				.put(new Long(15569387531L),
						"Please check your proxy settings. If the problem persists, contact your EMC Service Provider.");

		briefDemoDataMap.put(new Long(15569387532L),
				"Internal error occurred.");
		longDemoDataMap.put(new Long(15569387532L),
				"Internal error occurred.");
		actionDemoDataMap
				.put(new Long(15569387532L), "Contact your EMC Service Provider.");

		briefDemoDataMap.put(new Long(15569387533L),
				"Error in extracting the upgrade file.");
		longDemoDataMap.put(new Long(15569387533L),
				"Error in extracting the upgrade file.");
		actionDemoDataMap
				.put(new Long(15569387533L),
						"Please check the following: <br> 1. Enough space available on the disk for the repository operations.<br> 2. Repository folder has write permission. <br>");

		briefDemoDataMap.put(new Long(15569387534L),
				"Invalid upgrade package.");
		longDemoDataMap.put(new Long(15569387534L),
				"Invalid upgrade package.");
		actionDemoDataMap
				.put(new Long(15569387534L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap
				.put(new Long(15569387535L),
						"The selected upgrade version is in use by another system.");
		longDemoDataMap
				.put(new Long(15569387535L),
						"The selected upgrade version is in use by another system.");
		actionDemoDataMap.put(new Long(15569387535L),
				"Please retry later. seek EMC support.");

		briefDemoDataMap.put(new Long(15569387537L),
				"No route to the host.");
		longDemoDataMap.put(new Long(15569387537L),
				"No route to the host, connection timed out.");
		actionDemoDataMap
				.put(new Long(15569387537L),
						"Here are some possible reasons:<br> 1.Incomplete route configuration on the client.<br> "
								+ "2.The network cable is unplugged.<br> 3.An intermediate router is down. <br> 4.Intervening firewall.");

		briefDemoDataMap
				.put(new Long(19864354825L),
						"The repository location does not have write permissions.");
		longDemoDataMap
				.put(new Long(19864354825L),
						"The repository location does not have write permissions.");
		actionDemoDataMap
				.put(new Long(19864354825L),
						"Check the NST repository location in the Preferences menu. Make sure that the repository is accessible.");

		briefDemoDataMap
				.put(new Long(19864354826L),
						"The repository does not have enough space for downloading the selected files.");
		longDemoDataMap
				.put(new Long(19864354826L),
						"The repository does not have enough space for downloading the selected files.");
		actionDemoDataMap
				.put(new Long(19864354826L),
						"Check the NST repository location in the Preferences menu. Please check the available disk space.");

		//
		// NST Warnings for repository
		//
		briefDemoDataMap
				.put(new Long(28454289424L),
						"Out-dated upgrade files in the upgrade folder will be deleted.");
		longDemoDataMap
				.put(new Long(28454289424L),
						"Out-dated upgrade files are present in upgrade folder for the selected version. These files will be deleted as a part of upgrade folder validation.");
		actionDemoDataMap
				.put(new Long(28454289424L),
						"If you need to back up these files, please copy those before clicking OK.");
				
		//
		// localization-related
		//
		
		briefDemoDataMap.put(new Long(15569584129L),
				"Not enough space on Control Station.");
		// Worked example: with String parameters free_space set to 120M and required_space set to
		// 500M, the stored text reads ... has 120M of free space. <br> It is required that / has
		// at least 500M free space ... after both substitutions.
		longDemoDataMap
				.put(new Long(15569584129L),
						"The / partition on the primary Control Station has "
								+ "${free_space,%s} of free space. <br> It is required that / has at least ${required_space,%s} free "
								+ "space to install all selected language packages.");
		actionDemoDataMap
				.put(new Long(15569584129L),
						"Remove unnecessary files from the partition until this requirement is met. "
								+ "<br> To determine which files to remove:<br> 1. Run command \"shopt -s dotglob\" to ensure "
								+ "that files starting with \".\" are included in the search. "
								+ "<br> 2. Run command \"cd /\" to change into the / partition "
								+ "<br> 3. Run command \"du -sxk * | sort -n\" to list all directories and files under the "
								+ "current directory, sorted by size. " + "<br> 4. Look at the end of the list to see what "
								+ "is using up the most space. "
								+ "<br> 5. See if the directory is in the same partition by running command \"df <directory>\" "
								+ "<br> 6. If the directory is in the same partition then change into that directory "
								+ "with command \"cd <directory>\". Otherwise, check the upper one in the list with step 5. "
								+ "<br> 7. Start over with step 3 in that directory. "
								+ "<br> 8. Do this until you start finding large files in your listings, not just directories. "
								+ "<br> 9. Backup the file before removing it. If you are unsure whether or not to remove "
								+ "a file, escalate this issue through your service provider. "
								+ "<br> 10. Run the df command to verify that enough free space now exists. <br>");
				
		briefDemoDataMap
				.put(new Long(15569584130L),
						"Information about the standby Control Station is not available.");
		longDemoDataMap
				.put(new Long(15569584130L),
						"Unisphere Service Manager could not get the information (e.g. IP address) of standby Control Station. <br> The standby Control Station might be down.");
		actionDemoDataMap
				.put(new Long(15569584130L),
						"Check the status of the standby Control Station and its connectivity with primary Control Station. <br>"
								+ " Logout Unisphere Service Manager and re-login to retry the language package installation.");
				
		briefDemoDataMap.put(new Long(15569584131L),
				"Failed to transfer the file to the system.");
		longDemoDataMap
				.put(new Long(15569584131L),
						"Failed to transfer the language package to the Control Station. Possible reasons are: <br> "
								+ "1. Network connectivity is down. <br> 2. You do not have permission to write to the /var/tmp/.languagepack directory.");
		actionDemoDataMap
				.put(new Long(15569584131L),
						"Check the network connectivity between your work station and target Control Station. <br>"
								+ " If the connectivity is good, run the command \"ls -a /var/tmp\" to check the permissions on "
								+ "the ./languagepack directory. "
								+ "<br> If it does not show \"drwxrwxrwx\", then as root, change permissions using the command "
								+ "\"chmod 777 /var/tmp/.languagepack\".");
				
		briefDemoDataMap.put(new Long(15569584132L),
				"Failed to install the language package.");
		longDemoDataMap
				.put(new Long(15569584132L),
						"Failed to install the language package. The file might be corrupted.");
		actionDemoDataMap
				.put(new Long(15569584132L),
						"Check if the language package file details (name, byte count etc.) are the same as on the EMC Support site. <br>"
								+ " If not, download the language package again and restart the Install Software wizard.");
		
		briefDemoDataMap.put(new Long(15569584133L),
				"Failed to restart web server.");
		longDemoDataMap
				.put(new Long(15569584133L),
						"Failed to restart web server on Control Station. Its process might be down at the moment.");
		actionDemoDataMap
				.put(new Long(15569584133L),
						"Wait for 5 minutes and retry the task. Contact your service provider if the problem persists.");
				
		briefDemoDataMap
				.put(new Long(15569584134L),
						"The Control Station did not fail over to the standby Control Station successfully.");
		longDemoDataMap
				.put(new Long(15569584134L),
						"The Control Station did not fail over to the standby Control Station successfully. <br> "
								+ "The standby Control Station might be down at the moment.");
		actionDemoDataMap
				.put(new Long(15569584134L),
						"Wait for 5 minutes and retry the task. Contact your service provider if the problem persists.");
				
		
		briefDemoDataMap
				.put(new Long(15569584135L),
						"Failed to connect to the new primary Control Station after failover.");
		longDemoDataMap
				.put(new Long(15569584135L),
						"Failed to connect to the new primary Control Station 25 minutes after the failover was performed. "
								+ "<br> The standby Control Station may have failed to start the NAS service.");
		actionDemoDataMap
				.put(new Long(15569584135L),
						"Contact your service provider to resolve this issue. <br>"
								+ " Restart Unisphere Service Manager to try the language package installation again after the issue is resolved.");
			
		briefDemoDataMap.put(new Long(15569453057L),
				"Internal error occurred during the health check process.");
		longDemoDataMap.put(new Long(15569453057L),
				"Internal error occurred during the health check process.");
		actionDemoDataMap
				.put(new Long(15569453057L),
						"Try the operation again. If the error persists then seek EMC support");

		// /////////
		// Upgrade
		// /////////

		briefDemoDataMap.put(new Long(15569518593L),
				"Internal error occurred during the upgrade process.");
		longDemoDataMap.put(new Long(15569518593L),
				"Internal error occurred during the upgrade process.");
		actionDemoDataMap
				.put(new Long(15569518593L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap.put(new Long(15569518594L),
				"Unknown error occurred while trying to get upgrade tasks.");
		longDemoDataMap.put(new Long(15569518594L),
				"Unknown error occurred while trying to get upgrade tasks.");
		actionDemoDataMap
				.put(new Long(15569518594L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap
				.put(new Long(15569518595L),
						"Unknown error occurred while trying to start the upgrade process.");
		longDemoDataMap
				.put(new Long(15569518595L),
						"Unknown error occurred while trying to start the upgrade process.");
		actionDemoDataMap
				.put(new Long(15569518595L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap
				.put(new Long(15569518596L),
						"Unknown error occurred while trying to get task status");
		longDemoDataMap
				.put(new Long(15569518596L),
						"Unknown error occurred while trying to get task status");
		actionDemoDataMap
				.put(new Long(15569518596L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap
				.put(new Long(15569518598L),
						"Unknown error occurred while trying to get upgrade summary.");
		longDemoDataMap
				.put(new Long(15569518598L),
						"Unknown error occurred while trying to get upgrade summary.");
		actionDemoDataMap
				.put(new Long(15569518598L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap
				.put(new Long(15569518599L),
						"Unknown error occurred while trying to get blades to reboot.");
		longDemoDataMap
				.put(new Long(15569518599L),
						"Unknown error occurred while trying to get blades to reboot.");
		actionDemoDataMap
				.put(new Long(15569518599L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap
				.put(new Long(15569518600L),
						"Unknown error occurred while trying to reboot the blades.");
		longDemoDataMap
				.put(new Long(15569518600L),
						"Unknown error occurred while trying to reboot the blades.");
		actionDemoDataMap
				.put(new Long(15569518600L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap
				.put(new Long(15569518601L),
						"Unknown error occurred while trying to find blade reboot status.");
		longDemoDataMap
				.put(new Long(15569518601L),
						"Unknown error occurred while trying to find blade reboot status.");
		actionDemoDataMap
				.put(new Long(15569518601L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap
				.put(new Long(15569518602L),
						"Unknown error occurred while trying to notify the system that blades will be rebooted at a later time.");
		longDemoDataMap
				.put(new Long(15569518602L),
						"Unknown error occurred while trying to notify the system that blades will be rebooted at a later time.");
		actionDemoDataMap
				.put(new Long(15569518602L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap.put(new Long(15569518603L),
				"The upgrade is currently being paused. Try again in a few minutes.");
		longDemoDataMap.put(new Long(15569518603L),
				"The upgrade is currently being paused. Try again in a few minutes.");
		actionDemoDataMap
				.put(new Long(15569518603L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap.put(new Long(15569518604L),
				"This system is in the middle of an upgrade.");
		longDemoDataMap
				.put(new Long(15569518604L),
						"You cannot run the Health Check once an upgrade has been started. This is true even if the upgrade is paused.");
		actionDemoDataMap
				.put(new Long(15569518604L),
						"1. Click OK to close this Wizard. <br> 2. Start the Upgrade Wizard to finish your upgrade. "
								+ "<br> 3. Once the upgrade completes, you may run the Pre Upgrade Health Check Wizard.");

		briefDemoDataMap.put(new Long(15569518605L),
				"Control Station Reboot took longer than expected.");
		longDemoDataMap
				.put(new Long(15569518605L),
						"The Control Station has not come back online after a reboot in the expected time. "
								+ "The wizard will now close. This reboot is a normal part of an upgrade task. "
								+ "However it is taking longer than expected. <br> <br>");
		actionDemoDataMap
				.put(new Long(15569518605L),
						"1.Wait 5 minutes; logout and login using a local (non-global) account and resume the upgrade wizard. "
								+ "<br> 2. The upgrade will be paused. Click next to resume the upgrade. "
								+ "<br> 3. If the Control Station has not yet come back online, you will get an "
								+ "\"Unable to connect with the system\" error. Attach a console to the serial port on the "
								+ "Control Station. "
								+ "<br> 4. Reset the Control Station by pressing the power button and wait 5 minutes. "
								+ "<br> 5. Restart the upgrade wizard and resume the upgrade. "
								+ "<br> 6. If the upgrade fails in the same way, check for errors reported on the serial port console."
								+ "<br> 7. Copy down the errors and follow the instructions shown on the serial port console. "
								+ "<br> 8. Escalate this issue through your support organization if: "
								+ "<br> a. no errors are displayed on the serial port console "
								+ "<br> b. an error is displayed but it has no instructions for correcting the error "
								+ "<br> c. you are not comfortable implementing the instructions on your own. <br>");

		briefDemoDataMap.put(new Long(15569518606L),
				"File retrieval from the system failed.");
		longDemoDataMap.put(new Long(15569518606L),
				"File retrieval from the system failed.");
		actionDemoDataMap
				.put(new Long(15569518606L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap.put(new Long(15569518607L),
				"Failed to transfer the file to the system.");
		longDemoDataMap
				.put(new Long(15569518607L),
						"Failed to transfer the file to the system. <br> 1. The network may be down. <br> "
								+ "2. The system may be down. <br> 3. The file system on the system may not have sufficient space.");
		actionDemoDataMap
				.put(new Long(15569518607L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap.put(new Long(15569518608L),
				"Unable to transfer file from the system.");
		longDemoDataMap.put(new Long(15569518608L),
				"Unable to transfer file from the system.");
		actionDemoDataMap
				.put(new Long(15569518608L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap.put(new Long(15569518609L),
				"Unable to compute the upgrade time estimates.");
		longDemoDataMap.put(new Long(15569518609L),
				"Unable to compute the upgrade time estimates.");
		actionDemoDataMap
				.put(new Long(15569518609L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap
				.put(new Long(15569518612L),
						"The upgrade package selected does not match the version expected by the upgrade which is paused.");
		longDemoDataMap
				.put(new Long(15569518612L),
						"The upgrade package selected does not match the version expected by the upgrade which is paused.");
		actionDemoDataMap.put(new Long(15569518612L),
				"Select the upgrade folder with the appropriate version.");

		briefDemoDataMap.put(new Long(15569518613L),
				"Unable to find the repository.");
		longDemoDataMap.put(new Long(15569518613L),
				"Unable to find the repository.");
		actionDemoDataMap.put(new Long(15569518613L),
					"Check the USM repository location in the Tools menu.");

		briefDemoDataMap.put(new Long(15569518614L),
				"Unable to find the appropriate upgrade files.");
		longDemoDataMap
				.put(new Long(15569518614L),
						"Unable to find upgrade file of the appropriate type in the upgrade folder.");
		actionDemoDataMap
				.put(new Long(15569518614L),
						"Verify that the upgrade folder exists in the repository and contains .tar and .iso files with the same version number as the upgrade folder.");

		briefDemoDataMap.put(new Long(15569518615L),
					"Invalid file type selected.");
		longDemoDataMap.put(new Long(15569518615L),
						"Invalid file type selected.");
		actionDemoDataMap.put(new Long(15569518615L),
						"Verify that you select a valid file type.");

		briefDemoDataMap
				.put(new Long(15569518617L),
						"The selected upgrade version is in use by another system.");
		longDemoDataMap
				.put(new Long(15569518617L),
						"The selected upgrade version is in use by another system.");
		actionDemoDataMap.put(new Long(15569518617L),
				"Please retry later. If this fails, seek EMC support.");

		briefDemoDataMap.put(new Long(15569518618L),
				"Failed to send upgrade information to the system.");
		longDemoDataMap.put(new Long(15569518618L),
				"Failed to send upgrade information to the system.");
		actionDemoDataMap
				.put(new Long(15569518618L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap
				.put(new Long(15569518619L),
						"Dual control station configuration is not supported for VNX OE for File lower than 7.0.45.0. Contact your support organization for other upgrade options.");
		// An empty long text and an empty action text for this id, so only the brief getter
		// returns wording; the other two return empty results because the keys exist.
		longDemoDataMap.put(new Long(15569518619L),
				"");
		actionDemoDataMap
				.put(new Long(15569518619L),
						"");

		briefDemoDataMap.put(new Long(15569518620L),
				"Not enough space.");
		// need_space is filled the same way as other placeholders; with the String value 2G the
		// long text reads There is not enough space ( need 2G ) to install all selected language
		// packages.
		longDemoDataMap
				.put(new Long(15569518620L),
						"There is not enough space ( need ${need_space,%s} ) to install all selected language packages.");
		actionDemoDataMap.put(new Long(15569518620L),
				"Remove some unused files on Control Station and retry.");

		briefDemoDataMap.put(new Long(19864485893L),
				"Unknown error occurred while trying to pause the upgrade.");
		longDemoDataMap.put(new Long(19864485893L),
				"Unknown error occurred while trying to pause the upgrade.");
		actionDemoDataMap
				.put(new Long(19864485893L),
						"Try the operation again. If the error persists then seek EMC support.");

		briefDemoDataMap
				.put(new Long(19864485906L),
						"Unable to find the correct upgrade files in the selected location.");
		longDemoDataMap
				.put(new Long(19864485906L),
						"Unable to find the expected upgrade files in the selected location with the correct format.");
		actionDemoDataMap.put(new Long(19864485906L),
				"Select a folder named version.upg with valid software in it.");

		// Last entry put during class initialization; the maps hold nothing else unless a caller
		// adds entries through put or getMap.
		briefDemoDataMap.put(new Long(19864485907L),
				"The upgrade folder selected is invalid.");
		longDemoDataMap.put(new Long(19864485907L),
				"The upgrade folder selected is invalid.");
		actionDemoDataMap.put(new Long(19864485907L),
				"You must select an upgrade version 6.0 or greater.");
		
	}
	
	
	/**
	 * Default constructor.
	 */

	private WindowsCCMDMessageFormatter_en_US() {
		// empty
	}

	/**
	 * Gets the singleton instance of this formatter.
	 * 
	 * @return The formatter.
	 */

	public static synchronized MessageFormatterInterface getSingleton() {
		// The method is synchronized on the class, so two threads making the first call at the
		// same time cannot both see null and build two instances.
		if (mSingleton == null) {
			mSingleton = new WindowsCCMDMessageFormatter_en_US();
		}

		// Every call after the first returns the same object; the texts it serves live in the
		// static maps, not in the instance.
		return mSingleton;
	}
	
	/**
	 * Formats a message instance into a brief message.
	 * 
	 * @param inst The message for which we want to get the brief message.
	 * @return The brief message.
	 */

	public String getBriefMessage(MessageInstanceInterface inst) {
		// Passes the JVM default locale. The text chosen is the same whatever locale is given,
		// since getDetailMessage picks it by global id alone.
		return getBriefMessage(inst, Locale.getDefault());
	}

	/**
	 * Formats a message instance into a brief message.
	 * 
	 * @param inst The message for which we want to get the brief message.
	 * @param locale The locale to use.
	 * @return The brief message.
	 */

	@Override
	public String getBriefMessage(MessageInstanceInterface inst, Locale locale) {
		
		// Brief texts come from briefDemoDataMap; the id fallback and placeholder handling are
		// shared with the long and action getters through getDetailMessage.
		return getDetailMessage(briefDemoDataMap.getMap(), inst, locale);
		
	}
	
	/**
	 * Looks up the format string for the instance's global id in the given map and, if one is
	 * present, substitutes each parameter into a copy of it. The locale argument is received but
	 * not read: the text comes from the map, and String.format in getArgumentValue uses the JVM
	 * default format locale.
	 */
	private String getDetailMessage(Map map, MessageInstanceInterface inst,
			Locale locale) {
		// Wrapped as a Long so the HashMap lookup matches the Long keys by value.
		Long globalId = new Long(inst.getGlobalId());
		// The cast cannot fail for entries added through LongMap.put, which accepts only String
		// values; a null result means the id has no entry in this map.
		String formatString = (String) map.get(globalId);
		if (formatString != null) {
			// TODO Date, Long, and FileSize formatting should be handled in an
			// extensible and
			// localized manner.
			String retval = formatString;
			// retval starts as the stored format string and is rewritten once per parameter whose
			// placeholder is found and formatted successfully.
			MessageParameterList parms = inst.getAllParameters();
			Iterator iter = parms.iterator();
			while (iter.hasNext()) {
				MessageParameterInterface parm = (MessageParameterInterface) iter
						.next();
				// toString is called before the try, so a parameter whose value is null throws
				// here and the exception leaves this method instead of being caught below.
				String paramValue = parm.getValue().toString();
				// Matches the opening of this parameter's placeholder and captures its format up
				// to the closing brace: for the name id and the text ... ${id,%s} ..., group 1 is
				// %s. The name is placed into the regex unquoted, so it is read as regex syntax;
				// the names in the maps are letters and underscores, which match literally.
				Pattern pattern = Pattern.compile("\\$\\{" + parm.getName()
						+ ",([^\\}]+)");
				// The format is searched in the untouched format string rather than in retval, so
				// text inserted by earlier parameters does not change which format is found for
				// this one.
				Matcher matcher = pattern.matcher(formatString);
				// Only the first placeholder for this name is found. If none exists, find returns
				// false and group throws IllegalStateException, which the catch swallows. If one
				// name appears with two formats, such as ${n,%s} and ${n,%d}, only the occurrences
				// using the first-found format are replaced.
				matcher.find();
				try {
					String formatter = matcher.group(1);
					// A ClassCastException or a java.util.Formatter exception from
					// getArgumentValue is also caught, so a value that does not fit its type or
					// format leaves the placeholder in the text.
					paramValue = getArgumentValue(parm, formatter);
					// Escapes each $ in the format so it matches literally inside the regex built
					// next; for example %1$s becomes %1\$s, which matches the text %1$s.
					formatter = formatter.replaceAll("\\$", "\\\\\\$");
					// replaceAll replaces every occurrence of this exact placeholder in retval, so
					// a text using ${host,%s} twice gets both filled. paramValue is read as a
					// replacement string, where $ and backslash are special; getArgumentValue
					// quotes String values of basic type 8 for this step.
					retval = retval.replaceAll("\\$\\{" + parm.getName() + ","
							+ formatter + "\\}", paramValue);
				} catch (Exception e) {
					// no replacement needed
				}
			}
			// Placeholders with no matching parameter, or whose formatting failed, remain in their
			// ${name,format} form in the returned text.
			return retval;
		}
		// Just return the id.
		StringBuffer buf = new StringBuffer("CCMDMessage: ").append("ID=")
				.append(inst.getGlobalId());
		// For an id absent from this map the result is the fixed prefix plus the id, for example
		// CCMDMessage: ID=42 for global id 42; the parameters are not used.
		return buf.toString();
	}

	/**
	 * Renders one parameter value with the java.util.Formatter pattern taken from its placeholder.
	 * The basic type decides how the value is unwrapped first: 9 and 10 as a Long wrapped in a
	 * Date, 8 as a String escaped for the caller's regex replace, any other as the raw value.
	 * Being public and static, it needs no formatter instance.
	 */
	public static String getArgumentValue(MessageParameterInterface parm,
			String format) {
		Object parameter = null;
		if ((parm.getBasicType() == 9) || (parm.getBasicType() == 10)) {
			// Date(long) reads the Long as milliseconds since the epoch, so %s yields
			// Date.toString in the JVM default time zone, and date conversions such as %tF also
			// accept this argument. A value that is not a Long throws ClassCastException, which
			// getDetailMessage catches.
			parameter = new Date(((Long) parm.getValue()).longValue());
		} else {
			// For basic type 8 the value must be a String. Each $ and backslash is escaped so the
			// caller's replaceAll inserts them literally instead of reading a group reference.
			// For example, "a$b" becomes "a\$b" here and appears as "a$b" in the message.
			if (parm.getBasicType() == 8) {
				// A value that is not a String throws ClassCastException here, which
				// getDetailMessage catches, leaving the placeholder in place.
				parameter = Matcher.quoteReplacement((String) parm.getValue());
			} else {
				// Other types reach String.format unchanged, so a numeric value can use a
				// conversion such as %d as well as %s.
				parameter = parm.getValue();
			}
		}
		
		// String.format without a Locale argument uses the JVM default format locale. For example,
		// %s with the String im.tar returns im.tar, while %d with a Date throws
		// IllegalFormatConversionException, which getDetailMessage catches.
		return String.format(format, parameter);
	}

	/**
	 * Formats a message instance into a long message.
	 * 
	 * @param inst The message for which we want to get the long message.
	 * @return The long message.
	 */

	public String getLongMessage(MessageInstanceInterface inst) {
		// Passes the JVM default locale to the two-argument form, which selects the same text for
		// any locale.
		return getLongMessage(inst, Locale.getDefault());
	}

	/**
	 * Formats a message instance into a long message.
	 * 
	 * @param inst The message for which we want to get the long message.
	 * @param locale The locale to use.
	 * @return The long message.
	 */

	@Override
	public String getLongMessage(MessageInstanceInterface inst, Locale locale) {
		// Long texts come from longDemoDataMap; an empty or N/A entry is returned as stored, and
		// only an absent id gives the id fallback.
		return getDetailMessage(longDemoDataMap.getMap(), inst, locale);
	}

	/**
	 * Formats a message instance into a recommended action string.
	 * 
	 * @param inst
	 *            The message for which we want to get the recommended action.
	 * @return The action string.
	 */

	public String getRecommendedActions(MessageInstanceInterface inst) {
		// Passes the JVM default locale to the two-argument form, which selects the same text for
		// any locale.
		return getRecommendedActions(inst, Locale.getDefault());
	}

	/**
	 * Formats a message instance into a recommended action string.
	 * 
	 * @param inst
	 *            The message for which we want to get the recommended action.
	 * @param locale
	 *            The locale to use.
	 * @return The action string.
	 */

	@Override
	public String getRecommendedActions(MessageInstanceInterface inst,
			Locale locale) {
		// Action texts come from actionDemoDataMap and go through the same lookup, substitution
		// and id fallback as the brief and long texts.
		return getDetailMessage(actionDemoDataMap.getMap(), inst, locale);
	}
}
