/*
 * Signals a failed on-disk firmware upgrade operation, tagged with a Reason that carries a numeric
 * code, a resource key and a default English message. The JEV_ERROR constructor also captures the
 * error's why, who and where strings plus a firmware file name. getMessage reports these, printing
 * Unknown for missing parts. getLocalizedMessage looks the reason up in the DFUStatus resources
 * and substitutes why and the file name when a why is known. Equality and hashing depend only on
 * the reason.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;

import java.text.MessageFormat;

public class ODFUException extends Exception
{

	public enum Reason
	{
		/**
		 * Codes run from 0 to 17 with no repeats, which equals relies on when it compares codes
		 * instead of constants.
		 */
		UNKONOWN_OPERATION			    (0,"DFU_UNKONOWN_OPERATION", "Unknow operation failed."),
		START_ODFU_FAILED				(1, "DFU_ERROR_START_ODFU_FAILED", "Failed to  start ODFU."),
		CANCEL_ODFU_FAILED             	(2, "DFU_ERROR_CANCEL_ODFU_FAILED", "Failed to cancel ODFU."),
		GET_AVAILABLE_FIRMWARES_FAILED	(3, "DFU_ERROR_GET_AVAILABLE_FIRMWARES_FAILED", "Failed to get available firmware files."),
		GET_MAX_CONCURRENT_NUM_FAILED	(4, "DFU_ERROR_GET_MAX_CONCURRENT_NUM_FAILED", "Failed to get max concurrent upgrading disk num."),
		GET_OVERALL_STATUS_FAILED		(5, "DFU_ERROR_GET_OVERALL_STATUS_FAILED", "Failed to get ODFU overall status."),
		GET_DISK_STATUS_FAILED			(6, "DFU_ERROR_GET_DISK_STATUS_FAILED", "Failed to get disk status."),
		GET_SUBSYSTME_FAILED			(7, "DFU_ERROR_GET_SUBSYSTME_FAILED", "Cannot get subsystem. Failed to initialize ODFU service."),
		GET_NDUFEATURE_FAILED   		(8, "DFU_ERROR_GET_NDUFEATURE_FAILED", "Cannot get ndu feature object. Failed to initialize ODFU service."),
		GET_ALL_DISK_DEVICES_FAILED     (9, "DFU_ERROR_GET_ALL_DISK_DEVICES_FAILED", "Cannot get all disk devices. Failed to initialize ODFU service."),
		GET_SPA_SECURE_URL_FAILED		(10, "DFU_ERROR_GET_SPA_SECURE_URL_FAILED", "Cannot get the secure URL for SPA. Failed to initialize ODFU service."),
		GET_CURRENT_SCOPE_FAILED		(11, "DFU_ERROR_GET_CURRENT_SCOPE_FAILED", "Cannot get current scope. Failed to initialize ODFU service."),
		GET_ACTIVE_SP_URL_FAILED		(12, "DFU_ERROR_GET_ACTIVE_SP_SECURE_URL_FAILED", "Cannot get the active SP secure URL. Failed to initialize ODFU service."),
		GET_UPGRADE_SERVICE_FAILED      (13, "DFU_ERROR_GET_UPGRADE_SERVICE_FAILED", "Cannot get the upgrade service. Failed to initialize ODFU service."),
		UNSUPPORTED_OPERATION			(14, "DFU_ERROR_UNSUPPORTED_OPERATION", "This operation is not supported by current ODFU service."),
		DELETE_FIRMWARE_FILE_FAILED		(15, "DFU_ERROR_DELETE_FIRMWARE_FILE_OPERATION", "Cannot delete the firmware files"),
		GET_DISK_DRIVE_CATEGORY_FAILED		(16, "DFU_ERROR_GET_DISK_DRIVE_CATEGORY_OPERATION", "Cannot get the disk drive category"),
		START_TIRAL_ODFU_FAILED				(17, "DFU_ERROR_START_TIRAL_ODFU_FAILED", "Failed to  start ODFU.");
		
		private int 	        _code;
		private String 		_keyRsc;
		private String		_message;
		
		/**
		 * One resource manager for the DFUStatus bundle, shared by every constant and created when
		 * the enum is initialised.
		 */
		private static JNfxResourceManager _rscMgr = new JNfxResourceManager("DFUStatus");
		
		private Reason (int code, String keyRsc, String defaultMessage)
		{
			_code		= code;
			_keyRsc		= keyRsc;
			_message  	= defaultMessage;
		}
		
		public int getCode()
		{
			return _code;
		}
		
		public String getMessage()
		{
			return _message;
		}
		
		public String getLocalizedMessage()
		{
			String localMessage = _rscMgr.getString(_keyRsc);
			return localMessage;
		}
		
		/**
		 * Fills the {0}, {1} and later placeholders of the localized text with args in order; for
		 * example, args ("timeout", "fw.bin") replace {0} and {1}.
		 */
		public String getLocalizedMessage(Object ... args)
		{
			return MessageFormat.format(_rscMgr.getString(_keyRsc), args);
		}
	}
	
	private Reason _reason;
	private String _who;
	private String _where;
	private String _why;
	private String _fwfile;
	
	public ODFUException(Reason reason)
	{
		super();
		_reason = reason;
	}
	
	/**
	 * Create exception with detailed commApi JEV_Error parameter 
	 * @param reason
	 * @param fwFileName firmware file name
	 * @param error
	 */
	public ODFUException(Reason reason, String fwFileName, JEV_ERROR error) {
		super();
		_reason = reason; 
        // A null error leaves why, who and where null. An exception while reading them does the
        // same and is logged as a warning, and getMessage then prints Unknown for each.
        if(error != null) {
        	try {
        		_why = error.Why();
        		_who = error.Who();
        		_where = error.Where();
        	} catch(Exception ex) {
        		FxCoreLogManager.getCoreLogger(this).warning("Cannot get detailed reason from JEV_Error:" + ex.getMessage());
        	}
        } else {
        	FxCoreLogManager.getCoreLogger(this).info("Got null JEV_Error parameter");
        }
        
        // Null or empty names become "unknown", so this constructor always leaves _fwfile set.
        if(fwFileName != null && !fwFileName.isEmpty()) {
        	_fwfile = fwFileName;
        } else {
        	_fwfile = "unknown";
        }
	}
	
	public ODFUException(Reason reason, Throwable cause)
	{
		// Only the JEV_ERROR constructor sets the file and error details; this constructor and the
		// remaining two leave them null.
		super(cause);
		_reason = reason;
	}

	public ODFUException(Reason reason, String message)
	{
		super(message);
		_reason = reason;
	}
	
	@Override
	public String getMessage() {
		// The reason text and the first label are joined with no separator. GET_DISK_STATUS_FAILED
		// built with a null error and no file name gives "Failed to get disk status.firmware file:
		// unknown;why: Unknown;where: Unknown;who: Unknown;".
		final StringBuilder builder = new StringBuilder(_reason.getMessage());
		// With the other constructors _fwfile is null, and StringBuilder appends it as the text
		// null.
		builder.append("firmware file: ").append(_fwfile).append(";");
		if(_why != null && !_why.isEmpty()) {
			builder.append("why: ").append(_why).append(";");
		} else {
			builder.append("why: Unknown;");
		}
		
		if(_where != null && !_where.isEmpty()) {
			builder.append("where: ").append(_where).append(";");
		} else {
			builder.append("where: Unknown;");
		}
		
		if(_who != null && !_who.isEmpty()) {
			builder.append("who: ").append(_who).append(";");
		} else {
			builder.append("who: Unknown;");
		}
		
		return builder.toString();
	}	
	
	@Override
	public String getLocalizedMessage() {
		String message = null;
		// When a why is present, the resource pattern is formatted with why as {0} and the file
		// name as {1}. Otherwise the resource text is returned as stored, without formatting.
		if(_why != null && !_why.isEmpty()) {
			message =_reason.getLocalizedMessage(_why, _fwfile);
		} else {
			message = _reason.getLocalizedMessage();
		}
		return message;
	}
	
	public String getLocalizedMessage(String ... replacements) {
		// The cast passes the strings as the varargs array itself, so each replacement fills its
		// own placeholder instead of the whole array going into {0}.
		return _reason.getLocalizedMessage((Object[]) replacements);
	}
	
	/**
	 * @return the reason this exception was created with
	 */
	public Reason getCode() {
		return _reason;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Enum hashCode differs per constant. This stays consistent with equals because each code
		// belongs to exactly one constant.
		result = prime * result + ((_reason == null) ? 0 : _reason.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null) {
			return false;
		} else if (obj instanceof ODFUException) {
			ODFUException another = (ODFUException)obj;
			if(_reason == null) {
				if (another._reason != null) {
					return false;
				}
			} else {
				if (_reason.getCode() != another._reason.getCode()) {
					return false;
				}
			}
		} else {
			return false;
		}
		
		return true;
	}
}
