package com.emc.unisphere.urc.engine.i18n;

import com.emc.unisphere.urc.engine.logging.URCLoggerManager;

/*
 * Manager to handle any number of IURCRscBundle implementation classes
 * 
 */

public class URCRscBundleManager
{

	private static URCRscBundleManager _instance;

	private String _rscBundleClassName;
	private Class<?> _rscBundleClassObj;

	static
	{
		_instance = new URCRscBundleManager();
	}

	/*
	 * Constructor set default RscBundle class name
	 */
	private URCRscBundleManager()
	{
		_rscBundleClassName = DefaultURCRscBundle.class.getName();
		_rscBundleClassObj = null;
	}

	/*
	 * Get the instance of URCRscBundleManager
	 */
	public static URCRscBundleManager getInstance()
	{
		return _instance;
	}

	/**
	 * Returns the specified Resource Bundle associated with the given base
	 * name. The resource class name set by calling 'setRscBundleClass' method.
	 * By default the resource class name is
	 * com.emc.unisphere.urc.engine.i18n.DefaultURCRscBundle.
	 * 
	 * @param baseName
	 *            Resource bundle base name; must not be null
	 * 
	 * @return The resource bundle
	 */
	public static IURCRscBundle getBundle(String baseName)
	{
		// A new bundle object is built and initialized on every call; nothing is cached here.
		IURCRscBundle urcRscBundle = null;

		try
		{
			URCRscBundleManager _instance = getInstance();
			synchronized (_instance)
			{
				// The class is resolved once and reused, so a setRscBundleClass call after the
				// first getBundle has no effect.
				if (_instance._rscBundleClassObj == null)
					_instance._rscBundleClassObj = Class
							.forName(_instance._rscBundleClassName);
			}

			// Derived classes must have default constructor
			Object obj = _instance._rscBundleClassObj.newInstance();

			if (obj instanceof IURCRscBundle)
			{
				IURCRscBundle rscBundle = (IURCRscBundle) obj;

				rscBundle.initialize(baseName);
				urcRscBundle = rscBundle;
			}
		}
		catch (Exception e)
		{
			URCLoggerManager.getUrcLogger(URCRscBundleManager.class.getName())
					.exception(e);
		}

		// Use Default Resource Bundle on error
		if (urcRscBundle == null)
		{
			// Also taken when the configured class does not implement IURCRscBundle. If the base
			// name cannot be found, ResourceBundle throws MissingResourceException from here to
			// the caller.
			urcRscBundle = new DefaultURCRscBundle();

			urcRscBundle.initialize(baseName);
		}

		return urcRscBundle;
	}

	/**
	 * Set the Resource Bundle class; by default is
	 * com.emc.unisphere.urc.engine.i18n.DefaultURCRscBundle.
	 * 
	 * @param rscBundleClassName
	 *            Resource Bundle class name.
	 */
	public void setRscBundleClass(String rscBundleClassName)
	{
		_rscBundleClassName = rscBundleClassName;
	}
}
