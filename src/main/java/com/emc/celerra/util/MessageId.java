/*
 * Defines string ids that tag messages for serialisation and processing, as constants in an
 * interface so that implementing classes can use them unqualified. Each value is the key that a
 * stored or serialised message carries, so changing a value changes what that message is matched
 * against.
 */
package com.emc.celerra.util;

/**
 * Class MessageId - contains fixed ids required for message serialisation and processing
 * 
 */
public interface MessageId {

	// general errors
	public final static String INTERNAL_ERROR = "internal_error"; 
	public final static String ZERO = "zero";
	/**
	 * Unlike its neighbours, this value separates its last two words with a space rather than an
	 * underscore, so it must be matched exactly, space included.
	 */
	public final static String SSH_FILE_NOT_FOUND = "ssh_file not found";
	public final static String CANNOT_CREATE_CELERRAAPI = "cannot_create_celerraapi"; 
	public final static String ACTION_NULL = "action_null";
	public final static String RESPONSE_NULL = "response_null";
	public final static String HOST_NULL = "host_null";
	public final static String USERNAME_PASSWORD_NULL = "username_password_null";
	public final static String XML_NULL = "xml_null";
	public final static String PATHTOCUS_NULL = "pathtocus_null";
	public final static String EXITCOMMAND_NULL = "exitcommand_null";
	public final static String STDERR_NOT_NULL = "stderr_not_null";
	public final static String SSH_EXITSTATUS = "ssh_exitstatus";
	public final static String SSH_STDINOUTERR_NULL = "ssh_stdinouterr_null";
	public final static String SSH_AUTHENTICATION_FAILED = "ssh_authentication_failed";
	public final static String CUS_RUNNING_UPGRADE = "cus_running_upgrade";
	public final static String CUS_INVALID_VERSION = "cus_invalid_version";
	public final static String CUS_BOOTSTRAP_FAILED = "cus_bootstrap_failed";
	public final static String FILE_SIZES_DIFFER = "file_sizes_differ";
	public final static String CHECKSUMS_DIFFER = "checksums_differ";
	public final static String NESTEDWORK_NULL = "nestedwork_null"; 
	public final static String COMPUTE_INFAMILY = "compute_infamily";
	public final static String NOTLOGGEDINTOPRIMARY = "notloggedintoprimary";
	public final static String SSHSESSION_TERMINATED = "sshsession_terminated";
	public final static String STATUS_NULL = "status_null";
	public final static String INVALID_UPGRADE_PACKAGE = "invalid_upgrade_package";
	public final static String EXTRACTION_IO_ISSUES = "extraction_io_issues";
	public final static String UPGRADE_ESTIMATES_FAILURE = "upgrade_estimates_failure";
	public final static String FILE_TRANSFER_TO_FAILURE = "file_transfer_to_failure";
	
	/**
	 * These two form a pair: a field name, "id", and the fixed text shown for an internal CUS
	 * error, rather than a lowercase message key like the ids above.
	 */
	public final static String CUS_ID = "id";
	public final static String CUS_ID_TEXT = "Internal CUS error";

}
