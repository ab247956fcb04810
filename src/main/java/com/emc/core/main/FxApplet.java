/*
 * Hosts the framework inside an applet container. init reads properties from the document base
 * query and from service_def/applicationJars.xml. start then either builds the service manager on
 * a background thread or, when the factory already holds one, shows a localized error panel. A
 * pane given to setContentPane is held back while the application is hidden, so a gradient
 * background shows until setApplicationVisible(true) installs it. _mgrLock guards _mgr and
 * _fxStopped, which the builder thread and fxStop share, so a stop that arrives before the manager
 * exists still gets that manager shut down.
 */
package com.emc.core.main;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.threadservice.FxCoreThreadPool;
import com.emc.core.utilities.FxApplicationUtilities;
import com.emc.core.utilities.FxURLClassLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * This is the Framework extension of the Applet class.  It is meant to be used as a Java Applet and manages some lifecycle activities.
 */
@SuppressWarnings("serial")
public final class FxApplet extends JApplet implements IFxAppletRoot
{
	/**
	 * Set by the builder thread in createServiceManager under _mgrLock; stays null until that
	 * thread has created the manager.
	 */
	private IFxServiceManager _mgr = null;

	/**
	 * Query-string properties merged with the XML application properties; null until init loads
	 * them.
	 */
	private Map<String, String> _properties = null;

	/**
	 * True while the real content pane is showing; setContentPane installs a pane directly only in
	 * that state.
	 */
	private boolean _bAppVisible = false;
	/**
	 * Last pane passed to setContentPane, kept even while the gradient placeholder is shown.
	 */
	private Container _contentPane = null;

	/**
	 * <code>_strTitle</code>
	 */
	private static String _strTitle = null;

	/**
	 * Set once fxStop has run its shutdown; createServiceManager clears it so the builder thread
	 * can tell whether a stop came in while the manager was being created.
	 */
	private boolean _fxStopped = false;
	private final Object _mgrLock = new Object();

	public FxApplet()
	{
	}

	/* (non-Javadoc)
	 * @see java.applet.Applet#init()
	 */
	@Override
	public synchronized void init()
	{
		super.init();

		// Setup runs only when no manager exists in this JVM; otherwise properties are not loaded,
		// and start shows the error panel.
		if (FxServiceFactory.getInstance() == null)
		{
			// Prints the milliseconds between JVM start and applet init.
			RuntimeMXBean bean = ManagementFactory.getRuntimeMXBean();
			long srt = bean.getStartTime();
			long fxsrt = System.currentTimeMillis();
			System.out.println("Applet Started: " + (fxsrt - srt));

			/////////////////////////////////////////////////////////////////////////////////////////////
			//
			//  Read the properties from the query string of the document base, then add the
			//  application properties.
			//
			try
			{

				// The page URL's query string becomes the initial property map.
				URL codebase = this.getDocumentBase();

				if (codebase != null)
				{
					//	get the query string
					_properties = FxApplicationUtilities.parseQuery(codebase);
				}

				// Runs even when the document base is null, in which case an empty map is created
				// first; XML entries whose name matches a query key overwrite the query value.
				this.updateApplicationProperties();
			}
			catch (Exception e)
			{
				FxCoreLogManager.getCoreLogger(this).exception("Applet Startup Error", e);
			}

			// The warning is printed when the parameter is absent or is anything but exactly
			// "false", since equals is case-sensitive.
			String codebaseLookup = this.getParameter("codebase_lookup");
			if (codebaseLookup == null)
			{
				/////////////////////////////////////////////////////////////////
				//
				// Output a warning in the console unless codebase_lookup is set to "false".
				//
				System.out.println("Warning: codebase_lookup is not false and can cause unwanted network calls");
			}
			else if (codebaseLookup.equals("false") == false)
			{
				/////////////////////////////////////////////////////////////////
				//
				// Output a warning in the console unless codebase_lookup is set to "false".
				//
				System.out.println("Warning: codebase_lookup is not false and can cause unwanted network calls");
			}

		}

	}

	/* (non-Javadoc)
	 * @see javax.swing.JApplet#start()
	 */
	@Override
	public void start()
	{
		super.start();

		IFxServiceManager mgr = FxServiceFactory.getInstance();
		if (mgr == null)
		{
			// Hiding first installs the gradient panel, which stays up while the builder thread
			// works until setApplicationVisible(true) swaps in the stored pane.
			try
			{
				//
				//  Show the startup background and create the Framework
				//
				this.setApplicationVisible(false);
				this.createServiceManager();
			}
			catch (Exception e)
			{
				FxCoreLogManager.getCoreLogger(this).exception("Applet Startup Error", e);
			}
		}
		else
		{
			//
			//  The Framework already exists in this JVM.  Display a warning that something is wrong
			//
			FxURLClassLoader generalCL = mgr.getServiceClassLoader();
			// The bundle is looked up through the existing manager's class loader and base locale.
			ResourceBundle bun = ResourceBundle.getBundle("com.emc.core.resources.core", mgr.getLocale().getBaseLocale(), generalCL);

			// _strTitle is static, so the title set by any earlier applet in this JVM fills the
			// placeholder; with none set, it prints as null.
			String strMessage = MessageFormat.format(bun.getString("JVM_ERROR"), _strTitle);

			JTextArea txtArea = new JTextArea(strMessage);
			txtArea.setLineWrap(true);
			txtArea.setBorder(null);

			JPanel errorPanel = new JPanel(new BorderLayout());
			errorPanel.setBackground(Color.WHITE);
			errorPanel.add(txtArea, BorderLayout.NORTH);
			// With _bAppVisible false this only stores the panel; the next call installs it.
			this.setContentPane(errorPanel);
			this.setApplicationVisible(true);
		}
	}

	/**
	 * Shut down the Framework services once.
	 */
	public void fxStop()
	{
		FxCoreLogManager.getCoreLogger(this).debug("Initiate shutdown");

		// The shutdown runs as a privileged action, so it uses this code's own permissions
		// whatever code is calling.
		PrivilegedAction<Void> pa = new PrivilegedAction<Void>()
		{
			/* (non-Javadoc)
			 * @see java.security.PrivilegedAction#run()
			 */
			public Void run()
			{
				synchronized (_mgrLock)
				{
					// The check and set happen under the lock, so repeated calls do the work once
					// until createServiceManager clears the flag.
					if (_fxStopped == false)
					{
						FxCoreLogManager.getCoreLogger(this).debug("Shutdown services");
						_fxStopped = true;

						// _mgr is still null if the builder thread has not stored its manager yet;
						// that thread then sees _fxStopped and shuts its manager down itself.
						if (_mgr != null)
							_mgr.shutDown();

						// Clearing the factory lets a later init and start in this JVM build a
						// fresh framework.
						FxServiceFactory.clearReference();
					}
				}
				return null;
			}
		};

		AccessController.doPrivileged(pa);

		FxCoreLogManager.getCoreLogger(this).debug("Shutdown complete");
	}

	/* (non-Javadoc)
	 * @see javax.swing.JApplet#stop()
	 */
	@Override
	public void stop()
	{
		// The framework is shut down before the superclass stop runs.
		this.fxStop();

		super.stop();
	}

	/* (non-Javadoc)
	 * @see java.applet.Applet#getCodeBase()
	 */
	@Override
	public URL getCodeBase()
	{
		URL url = super.getCodeBase();

		if (url == null)
		{
			/////////////////////////////////////////////////////////////////////
			//
			//  The outside world may be asking us for configurations files, etc
			//  and they do not house themselves in our own jars.  When the
			//  codebase is not known, derive it from the location of the
			//  "framework/core.jar" file.
			//
			try
			{
				// Location of the jar holding this class, e.g. "file:/app/framework/core.jar"
				// gives "file:/app/"; if the marker is absent, indexOf returns -1, substring
				// throws, the exception is logged and null is returned.
				String strText = FxApplet.class.getProtectionDomain().getCodeSource().getLocation().toString();

				int i = strText.indexOf("framework/core.jar");
				url = new URL(strText.substring(0, i));
			}
			catch (Exception e)
			{
				FxCoreLogManager.getCoreLogger(this).exception(e);
			}
		}

		return url;
	}

	/* (non-Javadoc)
	 * @see com.emc.core.main.IFxApplicationRoot#getProperties()
	 */
	@Override
	public synchronized Map<String, String> getProperties()
	{
		// Synchronized like init, so a caller waits until init has finished loading the map.
		return _properties;
	}

	/**
	 * Create the service manager on a new thread and load its configuration files.
	 */
	private void createServiceManager()
	{
		Runnable run = new Runnable()
		{
			/* (non-Javadoc)
			 * @see java.lang.Runnable#run()
			 */
			public void run()
			{
				// The manager is created with this applet as its root, off the calling thread.
				IFxServiceManager mgr = FxServiceFactory.createInstance(FxApplet.this);
				boolean bStopped;
				// Storing _mgr and reading the flag in one locked step means a stop either sees
				// the manager or is seen here; if stopped, the new manager is shut down at once
				// and configuration loading is skipped.
				synchronized (_mgrLock)
				{
					_mgr = mgr;
					bStopped = _fxStopped;
				}
				if (bStopped)
				{
					mgr.shutDown();
					FxServiceFactory.clearReference();
					return;
				}
				mgr.loadConfigurationFiles();
			}
		};
		// Cleared before the thread starts so a stop from an earlier cycle does not cancel this
		// one.
		synchronized (_mgrLock)
		{
			_fxStopped = false;
		}
		Thread t = new Thread(run);
		t.start();
	}

	public void restartFramework() {

		// Runs outside the event thread: shuts down the current manager, clears the factory, then
		// starts a new builder thread.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				_fxStopped = false;
				_mgr.shutDown();
				FxServiceFactory.clearReference();
				createServiceManager();
			}
		};
		FxCoreThreadPool.runOutSideEDTNoPool(r);

	}

	/* (non-Javadoc)
	 * @see com.emc.core.main.IFxSwingRoot#getContainer()
	 */
	@Override
	public Container getContainer()
	{
		// The applet itself is the top-level container.
		return this;
	}

	/* (non-Javadoc)
	 * @see javax.swing.JApplet#setContentPane(java.awt.Container)
	 */
	@Override
	public void setContentPane(Container contentPane)
	{
		_contentPane = contentPane;

		// While hidden, the pane is only stored.
		if (_bAppVisible)
		{
			super.setContentPane(_contentPane);
			this.validate();
		}
	}

	/* (non-Javadoc)
	 * @see com.emc.core.main.IFxSwingRoot#setApplicationVisible(boolean)
	 */
	@Override
	public void setApplicationVisible(boolean bVisible)
	{
		// Any case other than visible with a stored pane installs a fresh gradient panel.
		if (bVisible && (_contentPane != null))
		{
			super.setContentPane(_contentPane);
			_contentPane.setVisible(true);
		}
		else
		{
			super.setContentPane(new JPanel()
			{
				/* (non-Javadoc)
				 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
				 */
					public void paintComponent(Graphics g)
					{
						Graphics2D g2d = (Graphics2D) g;

						int nW = this.getWidth();
						int nH = this.getHeight();

						int nGradientX = 0;
						int nGradientY = 0;

						//
						//  Default colors - Lighter: 0x55a0ea, Darker: 0x2f63ac
						//
						int nTopColor = 0x55a0ea;
						int nBottomColor = 0x2f63ac;

						// Both parameters are hex RGB strings and are used only when both are
						// present, e.g. "ffffff" parses to 0xffffff.
						String strTopColor = getParameter("START_BACKGROUND");
						String strBottomColor = getParameter("END_BACKGROUND");

						if ((strTopColor != null) && (strBottomColor != null))
						{
							nTopColor = Integer.parseInt(strTopColor, 16);
							nBottomColor = Integer.parseInt(strBottomColor, 16);
						}

						// Vertical gradient from the top edge down to the panel height.
						g2d.setPaint(new GradientPaint(nGradientX, nGradientY, new Color(nTopColor), nGradientX, nGradientY + nH, new Color(nBottomColor)));
						//
						//  Render the gradient
						//
						g2d.fillRect(nGradientX, nGradientY, nW, nH);
					}
				});
		}
		this.validate();

		// The flag takes bVisible even when no pane was stored and the gradient is what shows.
		_bAppVisible = bVisible;

	}

	public void applicationShutdown() {

		// A value of "true" in any case restarts the framework instead of closing the page.
		String temp = getParameter("FX_DO_NOT_CLOSE_BROWSER");
		if (temp != null && temp.equalsIgnoreCase("true")) {
			restartFramework();

		}
		else {

			try {
				JSObject js = null; // JDK 17 has no browser plug-in, so no window object
				if (js != null) {
					js.eval("close()");
					FxCoreLogManager.getCoreLogger(this).debug("Window.close called via javascript.");
				}
				else {
					restartFramework();
				}
			}
			catch (JSException j) {
				FxCoreLogManager.getCoreLogger(this).exception(j);
				restartFramework();
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.emc.core.main.IFxSwingRoot#setApplicationTitle(java.lang.String)
	 */
	@Override
	public void setApplicationTitle(String strText)
	{
		// Static, so the title is shared by every instance in this JVM and is read by start's
		// error message.
		_strTitle = strText;
	}

	/**
	 * Add the application properties listed in service_def/applicationJars.xml.
	 */
	private void updateApplicationProperties()
	{
		// Files are resolved relative to getCodeBase, which may be derived from the core.jar
		// location.
		FxURLClassLoader cl = new FxURLClassLoader(FxApplication.class.getClassLoader(), this.getCodeBase());

		InputStream stream = cl.getFileAsStream("service_def/applicationJars.xml");

		// Ensures a map exists when the document base gave no query string.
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
					// External general and parameter entities are turned off and entity references
					// are not expanded.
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
						// Only the first service element is read; each applicationProperty under
						// it adds its name and value attributes, and later duplicates overwrite
						// earlier ones.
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

									// A missing name or value attribute throws here; the outer
									// catch logs it, and entries already added stay in the map.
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
					// The stream may already be closed after parsing; any error from this second
					// close is ignored.
					stream.close();
				}
				catch (Exception e)
				{
				}
			}
		}

	}
}
