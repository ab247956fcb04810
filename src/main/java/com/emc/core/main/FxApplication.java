package com.emc.core.main;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.threadservice.FxCoreThreadPool;
import com.emc.core.utilities.FxApplicationUtilities;
import com.emc.core.utilities.FxURLClassLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 *
 * This is the Framework extension of the Application class.  It is meant to be used as a stand alone Java application and manages some life cycle activities.
 * 
 */
public class FxApplication implements IFxApplicationRoot
{
	protected IFxServiceManager _mgr = null;

	private String[] _args = null;
	private Map<String, String> _properties = null;

	/**
	 * Application called without any arguments.  Initialize framework
	 */
	protected FxApplication()
	{
		// _properties is still null here, so only entries from applicationJars.xml are loaded.
		// They must be in place before initialize, which starts the service manager.
		this.updateApplicationProperties();
		this.initialize();
	}

	/**
	 * Application called with command line arguments.  Initialize framework
	 */
	protected FxApplication(String[] args)
	{
		_args = args;

		// Command-line properties come first. File entries added next replace any with the same
		// name.
		_properties = FxApplicationUtilities.parseArguments(_args);

		this.updateApplicationProperties();

		this.initialize();
	}

	/**
	 * Add the application properties listed in service_def/applicationJars.xml.
	 */
	private void updateApplicationProperties()
	{
		// The code base is the working directory, so the file is found relative to where the JVM
		// was started.
		FxURLClassLoader cl = new FxURLClassLoader(FxApplication.class.getClassLoader(), this.getCodeBase());

		InputStream stream = cl.getFileAsStream("service_def/applicationJars.xml");

		if (_properties == null)
			_properties = new Hashtable<String, String>();

		if (stream != null)
		{
			try
			{
				Element re = null;

				if (stream != null)
				{
					Document doc = null;

					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					// Do not resolve external entities
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					factory.setExpandEntityReferences(false);

					DocumentBuilder builder = factory.newDocumentBuilder();
					if (builder != null)
					{
						doc = builder.parse(stream);

						re = doc.getDocumentElement();

						stream.close();
					}

					if (re != null)
					{
						NodeList list = re.getElementsByTagName("service");
						if (list != null && list.getLength() != 0)
						{
							re = (Element) list.item(0);

							list = re.getElementsByTagName("applicationProperty");

							for (int i = 0; i < list.getLength(); i++)
							{
								NamedNodeMap attribs = list.item(i).getAttributes();
								if (attribs != null)
								{

									// A missing name or value attribute throws here. The catch
									// logs it, and later entries are skipped.
									this._properties.put(attribs.getNamedItem("name").getNodeValue(), attribs.getNamedItem("value").getNodeValue());
								}
							}
						}
					}

				}

			}
			catch (Exception e)
			{
				FxCoreLogManager.getCoreLogger(this).exception("Application Properties Error", e);
			}
			finally
			{
				try
				{
					stream.close();
				}
				catch (IOException e)
				{
					FxCoreLogManager.getCoreLogger(this).exception("Application Properties Error", e);
				}
			}
		}

	}

	/**
	 * Initialize the Framework
	 */
	protected synchronized void initialize()
	{
		try
		{
			// Runs on the calling thread, so the constructor returns only after configuration is
			// loaded or has failed.
			this.createServiceManager();
		}
		catch (Exception e)
		{
			FxCoreLogManager.getCoreLogger(this).exception("Application Startup Error", e);
		}
	}

	/**
	 * Create the service manager and load its configuration files.
	 */
	protected void createServiceManager()
	{
		/////////////////////////////////////////////////////////////////////////////////////////////
		//
		// Note: the service manager is created through the factory method, which keeps the
		// single framework instance of this context.
		//
		_mgr = FxServiceFactory.createInstance(this);
		_mgr.loadConfigurationFiles();

	}

	/* (non-Javadoc)
	 * @see com.emc.core.main.IFxApplicationRoot#restartFramework()
	 */
	@Override
	public void restartFramework() {

		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The factory reference is cleared before initialize so a fresh instance is
				// created. In a subclass, initialize is the overridden version.
				_mgr.shutDown();
				FxServiceFactory.clearReference();
				initialize();
			}
		};
		FxCoreThreadPool.runOutSideEDTNoPool(r);

	}

	/* (non-Javadoc)
	 * @see com.emc.core.main.IFxApplicationRoot#getCodeBase()
	 */
	@Override
	public URL getCodeBase()
	{
		URL url = null;

		try
		{
			// For example, user.dir "/opt/app" gives "file:/opt/app/". On failure null is
			// returned.
			url = new File(System.getProperty("user.dir")).toURI().toURL();
		}
		catch (Exception e)
		{
			FxCoreLogManager.getCoreLogger(this).exception("Application Code Base Error", e);
		}

		return url;
	}

	/**
	 * This static method is the main entry point into the application.
	 * @param args
	 */
	public static void main(String args[])
	{
		new FxApplication(args);
	}

	public String[] getArguments()
	{
		return _args;
	}

	/* (non-Javadoc)
	 * @see com.emc.core.main.IFxApplicationRoot#getProperties()
	 */
	@Override
	public Map<String, String> getProperties()
	{
		return _properties;
	}

	/* (non-Javadoc)
	 * @see com.emc.core.main.IFxApplicationRoot#applicationShutdown()
	 */
	public void applicationShutdown()
	{
		_mgr.shutDown();
		FxServiceFactory.clearReference();
		// Ends the JVM with status 0 once services are shut down.
		System.exit(0);
	}
}
