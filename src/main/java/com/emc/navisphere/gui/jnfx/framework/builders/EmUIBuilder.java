/*
 * Lazily created singleton that holds the event monitor's error code range document and the parser
 * for the event code file. Every getter and build method calls init first, so the files are read
 * on first use; unInitialize drops the instance and the next getInstance creates a fresh one.
 */
package com.emc.navisphere.gui.jnfx.framework.builders;

import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;

import org.w3c.dom.Document;

public class EmUIBuilder
{
	private static EmUIBuilder	_instance			= null;
	private boolean				_initialized		= false;
	private Document			_docErrCodeRange	= null;
	private JNfxDOMParser 		_docErrCodeParser	= null;

	public static EmUIBuilder getInstance()

	{
		if (_instance == null)
		{
			JNfxLog.DEBUG("creating new instance", "EmUIBuilder");
			_instance = new EmUIBuilder();
		}
		return _instance;
	}

	public void init()
	{
		// The flag is set even when loading fails, because the exception is caught inside the
		// load; the fields then stay null and the getters return null without a retry.
		if (!_initialized)
		{
			_loadErrorCodefiles();
			_initialized = true;
		}
	}

	private void _loadErrorCodefiles()
	{
		try
		{
			_docErrCodeRange = new JNfxDOMParser("wizards/eventmonitor/ErrorCodeRanges.xml").getDocument();

			_docErrCodeParser = new JNfxDOMParser("wizards/eventmonitor/EventCodes.xml");

		}
		catch (Exception ex)
		{
			JNfxLog.ERROR(ex.getMessage(), "EmUIBuilder.init()");
		}

	}

	public void buildErrorCodeRange()
	{
		init();
	}

	public void buildErrorCode()
	{
		init();
	}

	public synchronized void unInitialize()
	{
		_docErrCodeRange = null;
		_docErrCodeParser = null;
		_instance = null;
	}

	public Document getErrCodeRangeXmldoc()
	{
		init();
		return _docErrCodeRange;
	}

	public JNfxDOMParser getErrorCodeXmlParser()
	{
		init();
		return _docErrCodeParser;
	}
}
