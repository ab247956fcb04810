package com.emc.unisphere.urc.engine;

import com.emc.unisphere.urc.engine.i18n.IURCRscBundle;
import com.emc.unisphere.urc.engine.i18n.URCRscBundleManager;

import java.text.MessageFormat;

/**
 * 
 * Thrown when the given system configuration is not supported by the URC Engine
 */
public class UnsupportedSysconfigException extends URCException {

	private String _titleTag;
	private String _messageTag;
	/**
	 * Loaded once for the class and shared by all instances.
	 */
	private static final IURCRscBundle _bundle = URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine");
	private Object[] _msgFormatParams;
	
	/**
	 * Create new UnsupportedSysconfigException using <code>UnsupportedSysconfigExceptionReason</code>
	 * @param reason	UnsupportedSysconfigExceptionReason
	 * @param msgParams	Parameters that used to format the string of error message
	 */
	public UnsupportedSysconfigException(UnsupportedSysconfigExceptionReason reason,
			Object... msgParams) {
		// The default message is a MessageFormat pattern. It is stored raw and formatted in
		// getMessage.
		super(reason.getDefaultMessage());
		_titleTag = reason.getTitleTag();
		_messageTag = reason.getMessageTag();
		// With no extra arguments, varargs passes an empty array, not null. The pattern is then
		// still formatted, and "{0}" is left as it is.
		_msgFormatParams = msgParams;
	}
	
	/**
	 * Create new UnsupportedSysconfigException, using <code>UnsupportedSysconfigExceptionReason</code>, 
	 * a <code>Throwable</code> as cause and <code>Object</code>s as parsing parameters
	 * @param reason		UnsupportedSysConfig Exception reason
	 * @param cause			Initial cause <code>Throwable</code>
	 * @param msgParams		Exception message parsing parameters
	 */
	public UnsupportedSysconfigException(UnsupportedSysconfigExceptionReason reason, 
			Throwable cause, Object... msgParams) {
		this(reason, msgParams);
		// The cause is attached afterwards because the delegated constructor takes none.
		super.initCause(cause);
	}
	
	/**
	 * Get exception title
	 * @return Exception title
	 */
	public String getTitle() {
		return (_titleTag == null? "" : _bundle.getString(_titleTag)); //$NON-NLS-1$
	}
	
	/**
	 * Get localized exception message
	 * @return Localized exception message
	 */
	public String getLocalizedMessage() {
		// Without a tag, this falls back to the formatted default message.
		if (_messageTag == null) {
			return getMessage();
		}
		
		if (_msgFormatParams != null) {
			MessageFormat mft = new MessageFormat(_bundle
					.getString(_messageTag));
			return mft.format(_msgFormatParams);
		} else {
			return _bundle.getString(_messageTag);
		}
	}
	
	/**
	 * Get exception message
	 * @return Exception message
	 */
	public String getMessage() {
		if (_msgFormatParams == null) {
			return super.getMessage();
		} else {
			// In MessageFormat, single quotes act as quoting, so a literal apostrophe in a pattern
			// must be written as two.
			MessageFormat mft = new MessageFormat(super.getMessage());
			return mft.format(_msgFormatParams);
		}
	}
	
	public String toString() {
		String clsName = getClass().getName();
		String message = getMessage();
		// Built from getMessage, not getLocalizedMessage, so it always shows the default-message
		// text.
		return (message != null) ? (clsName + ": " + message) : clsName;
	}
	
	/**
	 * <code>UnsupportedSysconfigExceptionReason</code> defines the reasons for an <code>UnsupportedSysconfigException</code>
	 *
	 */
	public static class UnsupportedSysconfigExceptionReason {

		/**
		 * A plain class with a public constructor, so reasons beyond the constant below can be
		 * created.
		 */
		private String _defaultMessage;
		private String _messageTag;
		private String _titleTag;
		
		/**
		 * UnsupportedSysconfigExceptionReason #1: Unsupported storage system revision
		 */
		public static final UnsupportedSysconfigExceptionReason SYSCONFIG_VERSION_NOTSUPPORTED =
			new UnsupportedSysconfigExceptionReason("System confiugration with block OE revision {0} is not supported",
				"SYSCONF_VERSION_NOT_SUPPORTED",
				"SYSCONF_VERSION_NOT_SUPPORTED_TITLE");
	
		public UnsupportedSysconfigExceptionReason(String defaultMessage,
				String messageTag, String titleTag) {
			_defaultMessage = defaultMessage;
			_messageTag = messageTag;
			_titleTag = titleTag;
		}
		
		public String getMessageTag() {
			return _messageTag;
		}
		
		public String getDefaultMessage() {
			return _defaultMessage;
		}
		
		public String getTitleTag() {
			return _titleTag;
		}
		
		public String toString() {
			return (_defaultMessage == null? "null" : _defaultMessage); //$NON-NLS-1$
		}
	}
}
