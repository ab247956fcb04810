/*
 * A checked exception that carries a reason, optional format parameters, an optional cause and a
 * recoverable flag. Each reason is a static constant pairing English default text with resource
 * tags for the message and the title. getMessage formats the default text, while
 * getLocalizedMessage and getTitle look the tags up in the SWInstallationWizard bundle.
 * isRecoverable lets a caller keep state for a retry, as the transfer stage does with temp files.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.text.MessageFormat;

public class FileProcessException extends Exception
{
	private static final long serialVersionUID = 887919926565412350L;
	private String _messageTag;
	private String _titleTag;
	private final static JNfxResourceManager _rscMgr = new JNfxResourceManager("SWInstallationWizard");
	/**
	 * When no parameters are passed, varargs supplies an empty array rather than null, so the
	 * formatting branches still run.
	 */
	private Object[] _msgFormatParams;
	/**
	 * Stays false unless a constructor that takes the flag receives true.
	 */
	private boolean _isRecoverable = false;
	
	/**
	 * Each instance pairs default text with a message tag and an optional title tag; a null title
	 * tag makes getTitle return an empty string.
	 */
	public static class FileProcessExceptionReason 
	{
		private String _defaultMessage;
		private String _messageTag;
		private String _titleTag;
		
		public static final FileProcessExceptionReason MULTIPLE_BUNDLE = new FileProcessExceptionReason("Selecting multiple bundles for installation is not permitted.", "WIZARD_FILESELECTION_MULTIPLE_BUNDLE", "WIZARD_FILESELECTION_MULTIPLE_BUNDLE_TITLE");
		public static final FileProcessExceptionReason UNABLE_TO_ACCESS_STORAGE = new FileProcessExceptionReason("Unable to access the storage system.", "WIZARD_UNABLE_TO_ACCESS_SYSTEM", null);
		public static final FileProcessExceptionReason NO_FILES_SELECTED = new FileProcessExceptionReason("No files were selected for installation.", "WIZARD_NO_FILES_SELECTED", null);
		public static final FileProcessExceptionReason SHORTCUT_NOT_SUPPORTED = new FileProcessExceptionReason("Windows shortcuts are not supported. Please select the files to install again.", "WIZARD_WINDOWS_SHORTCUT_NOT_SUPPORTED", null);
		public static final FileProcessExceptionReason UNABLE_TO_CREATE_TEMP_DIR = new FileProcessExceptionReason("Unable to create a temporary folder to unpack the bundle file.", "WIZARD_UNABLE_TO_CREATE_TEMP_DIR", null);
		public static final FileProcessExceptionReason UNPACK_FAILED = new FileProcessExceptionReason("Unable to extract the contents of the installation file(s).", "WIZARD_UNPACK_FAILED", null);
		public static final FileProcessExceptionReason UNABLE_TO_FIND_EXTRACTED_FILES = new FileProcessExceptionReason("Unable to transfer the files to the storage system. The files cached in the tmp directory are missing.", "WIZARD_UNABLE_TO_FIND_EXTRACTED_FILES", "WIZARD_TRANSFER_FILE_FAILED");
		public static final FileProcessExceptionReason FILE_NOT_FOUND = new FileProcessExceptionReason("The following file cannot be accessed:\n {0} \n\n Possible reasons are: \n 1. The file has been moved or deleted.\n 2. The file is in use.\n", "WIZARD_FILENOTFOUND_ERROR", "WIZARD_FILENOTFOUND_ERROR_TITLE");
		public static final FileProcessExceptionReason MULTIPLE_FILE_SELECTED = new FileProcessExceptionReason("You have already selected a bundle which requires a multi-part NDU. You cannot selected any more files. In order to select more files, remove all selected files and then click the browse button.", "WIZARD_FILESELECTION_MULTIPLE_FILE_DESCRIPTION", "WIZARD_FILESELECTION_MULTIPLE_FILE_TITLE");
		public static final FileProcessExceptionReason REQUIRES_REBOOT_INVALID = new FileProcessExceptionReason("This part requires a reboot. This is not valid for this installation.", "WIZARD_REQUIRES_REBOOT_INVALID", null);
		/**
		 * The default texts are parsed as MessageFormat patterns, so the doubled apostrophe prints
		 * as one apostrophe and {0} is filled from the parameters.
		 */
		public static final FileProcessExceptionReason NST_BUNDLE_VERSION_INCOMPATIBLE = new FileProcessExceptionReason("You are attempting to install a software that has a newer version than the Install Software wizard.\n\nTo fix, use the latest stand-alone Software Installation Wizard available on the FLARE OE Upgrade CD or from {0}''s Web site.", "WIZARD_RULES_VIOLATION_REASON", "WIZARD_RULES_VIOLATION_TITLE");
		public static final FileProcessExceptionReason CORRUPT_PACKAGE = new FileProcessExceptionReason("You are attempting to install a software package that might be corrupted.One of the possible reasons might be that the package is downloaded through an email as an attachment.\n\nTo fix, please download the software package from Powerlink.", "WIZARD_FILE_CORRUPT_BY_EMAIL", "WIZARD_FILE_CORRUPT_TITLE");
		public static final FileProcessExceptionReason FILE_TRANSFER_FAILED = new FileProcessExceptionReason("Failed to transfer the software package(s) to the storage system.", "WIZARD_FILE_TRANFER_ERROR_REASON", "WIZARD_FILE_TRANFER_ERROR_TITLE");
		
		public static final FileProcessExceptionReason INVALID_PACKAGE = new FileProcessExceptionReason("The system cannot recognize the package that you selected.  It may have been corrupted during the download or it may be an invalid selection. Check that you have selected an appropriate file. If necessary download package again from the software download site.", "WIZARD_FILE_CORRUPT_REASON", "WIZARD_FILE_CORRUPT_TITLE");
		
		
		public FileProcessExceptionReason(String defaultMessage, String messageTag, String titleTag)
		{
			this._defaultMessage = defaultMessage;
			this._messageTag = messageTag;
			this._titleTag = titleTag;
		}

		public String getMessageTag()
		{
			return _messageTag;
		}
		
		public String getDefaultMessage()
		{
			return _defaultMessage;
		}
		
		public String getTitleTag()
		{
			return _titleTag;
		}
		
		@Override
		public String toString()
		{
			return this._defaultMessage == null ? "null" : this._defaultMessage; 
		}
	}
	
	public FileProcessException(FileProcessExceptionReason reason, Object... params)
	{
		//Non-recoverable.
		this(reason, Boolean.valueOf(false), params);
	}
	
	public FileProcessException(FileProcessExceptionReason reason, Boolean isRecoverable, Object... params)
	{
		// The default text becomes the Throwable message, which getMessage later uses as a
		// MessageFormat pattern.
		super(reason.getDefaultMessage());
		this._messageTag = reason._messageTag;
		this._titleTag = reason._titleTag;
		this._isRecoverable = isRecoverable;
		this._msgFormatParams = params;
	}
	
	public FileProcessException(FileProcessExceptionReason reason, Throwable cause, Object... params)
	{
		//Non-recoverable
		this(reason, cause, false, params);
	}
	
	public FileProcessException(FileProcessExceptionReason reason, Throwable cause, boolean isRecoverable, Object... params)
	{
		this(reason, Boolean.valueOf(isRecoverable), params);
		// super(message) leaves the cause unset, so this call is the first time it is set.
		super.initCause(cause);
	}
	
	public String getTitle()
	{
		return this._titleTag == null ? "" : _rscMgr.getString(this._titleTag);
	}
	
	@Override
	public String getLocalizedMessage()
	{
		// With no message tag, this falls back to the formatted default text from getMessage.
		if(_messageTag==null)
		{
			return getMessage();
		}
		// For example, FILE_NOT_FOUND created with a file path puts that path into the {0} of the
		// bundle text.
		if(this._msgFormatParams!=null)
		{
			MessageFormat msgFormat;
			msgFormat = new MessageFormat( _rscMgr.getString(this._messageTag));
			return msgFormat.format(this._msgFormatParams);
		}
		else
		{
			return _rscMgr.getString(this._messageTag);
		}
	}
	
	
	@Override
	public String getMessage()
	{
		// This branch is taken only when null is passed explicitly; otherwise MessageFormat runs,
		// and any placeholder without a matching argument is printed as its literal text, such as
		// {0}.
		if(this._msgFormatParams==null)
		{
			return super.getMessage();
		}
		else
		{
			MessageFormat msgFormat = new MessageFormat(super.getMessage());
			return msgFormat.format(this._msgFormatParams);
		}
	}
	
	public boolean isRecoverable()
	{
		return _isRecoverable;
	}
	
	public String toString()
	{
		// Uses getMessage, not getLocalizedMessage, so the output shows the formatted English
		// default text.
		String s = getClass().getName();
		String message = getMessage();
		return (message != null) ? (s + ": " + message) : s;
	}
}
