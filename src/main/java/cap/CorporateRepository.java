/*
 * Routes uploads and downloads of CAP configurations to the corporate repository, which is SYR or
 * an FTP site named in CAP_Settings, and drives the monitoring buttons shown in the main window. A
 * single shared instance holds the main window, the currently loaded CapObject and the FTP monitor
 * thread. CapObserver listens for loaded and unloaded display objects, keeps capObject current and
 * checks SYR on a background thread. getMenu or configureDisplayForMonitoring must register the
 * window first, because popups, dialogs and display-pane calls all read mainWindow. Each upload
 * and download runs on a new thread after a default Authenticator is installed.
 */
package cap;

import cap.ftp.CAP_FTPSettings;
import cap.ftp.FTPMonitor;
import cap.ftp.FTPSiteInfo;
import cap.ftp.FTP_Upload_Download;
import cap.ftp.MonitoredFileList;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.WindowManager.BlinkingButton;
import com.emc.clariion.svcframework.WindowManager.GenericWindow;
import com.emc.clariion.svcframework.events.DisplayEvent;
import com.emc.clariion.svcframework.events.IDisplayObjectListener;
import com.emc.clariion.utility.Actions;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.UserAuthenticator;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.Authenticator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jni.LaunchInterface;

import cynoNia.SyrCapDownloadDialog;
import cynoNia.SyrFunctionsCollection;

/**
 * Capture the concept of corporate repository, which will be by default via
 * the SYR, or optionally via the FTP site that has been so designated.
 * Also responsible for initiating the monitoring of those file 
 * servers that have requested so. 
 */
public class CorporateRepository {

	/**
	 * Null while no FTP site needs monitoring; startMonitoringAsNeeded creates, reloads or stops
	 * it.
	 */
	private FTPMonitor monitorThread;
	/**
	 * Built once by adjustMenu. The four item fields are taken by position in the order the
	 * actions are added, so reordering those adds changes which field points at which item.
	 */
	private JMenu menu;
	private JMenuItem syrUpload;
	private JMenuItem syrDownload;
	private JMenuItem ftpUpload;
	private JMenuItem syrUploadCurrent;
	
	/**
	 * Created along with the instance, so its constructor registers the display-object listener
	 * with the Framework the first time this class is used.
	 */
	private CapObserver capUpdateObserver = new CapObserver();
	private CapMainReport mainWindow;
	/**
	 * Set and cleared by CapObserver events. It decides whether Upload Current Config is visible,
	 * and it is the object that performUpload sends.
	 */
	private CapObject capObject;
	/**
	 * Suppresses the unused warning on the private constructor, which only the static instance
	 * field calls.
	 */
	@SuppressWarnings("unused")
	
	private CorporateRepository()
	{}
	
	/**
	 * Delegates to the SYR observer, which opens the download dialog on its own thread.
	 */
	public void performDownload()
	{
		capUpdateObserver.performDownload();
	}
	
	public void performUpload()
	{
		capUpdateObserver.performUpload();
	}
	
	/**
	 * Register with the CAP main window
	 * @param ref
	 */
	private void registerWindow(GenericWindow ref)
	{
		// The cast assumes the registered window is a CapMainReport; any other GenericWindow
		// throws ClassCastException.
		mainWindow = (CapMainReport) ref;
	}
		
	/**
	 * Called at the change in configurations to start up monitoring as needed
	 */
	public void startMonitoringAsNeeded()
	{
		// There are three cases. If sites need monitoring and there is no thread, one is started.
		// If a thread exists, it is told to reload the changed configuration. If nothing needs
		// monitoring, the thread is stopped and dropped, so a later call starts a fresh one.
		if (findMonitorDirs())
		{
			if (monitorThread == null)
			{
				// Math.round(3) is simply 3, which is below Thread.NORM_PRIORITY of 5.
				int threadPriority = Math.round(3);
				monitorThread = new FTPMonitor();
				monitorThread.setPriority(threadPriority);
				monitorThread.start();
			}
			else
			{
				monitorThread.setReload();
			}
		}
		else if (monitorThread != null)
		{
			monitorThread.setStop();
			monitorThread = null;
		}
	}
	
	/**
	 * remove current monitors
	 */
	public void removeCurrentMonitors()
	{
		mainWindow.getDisplayPane().unloadControls();
	}
	
	/**
	 * Add the monitors to the display pane
	 */
	public void addCurrentMonitors()
	{
		ArrayList monitors = getMonitorUIs();
		// Existing controls are unloaded before loading, so repeated calls replace the buttons
		// rather than add to them. An empty list leaves the pane empty.
		removeCurrentMonitors();
		if (monitors.size() > 0)
		{
			mainWindow.getDisplayPane().loadControls(monitors);
		}
	}
	
	/**
	 * Configure the new window
	 * @param ref
	 */
	public void configureDisplayForMonitoring(GenericWindow ref)
	{
		registerWindow(ref);
		// Monitors are shown if either the FTP monitor display or SYR monitoring is on; with both
		// off, the pane is cleared.
		if (!CAP_Settings.getDisplayMonitors() && !CAP_Settings.getMonitorSYR())
		{
			removeCurrentMonitors();
		}
		else
		{
			Logger.report("Configuring the cap display window for monitoring");
			this.addCurrentMonitors();
		}
	}
	
	/**
	 * gets the UI monitoring panels
	 */
	public ArrayList getMonitorUIs()
	{
		try
		{
			// The shared SYR button comes first if enabled, then a new MonitorButton for each
			// monitored directory of each non-SYR site. For example, SYR plus two sites with two
			// and one directories gives four buttons.
			ArrayList list = new ArrayList();
			if (CAP_Settings.getMonitorSYR())
			{
				// add SYR monitor
				list.add(capUpdateObserver.getButton());
			}
			
			DefaultComboBoxModel sites = CAP_FTPSettings.getFTPDestNoSYRModel();
			for (int i =0; i < sites.getSize(); i++)
			{
				FTPSiteInfo site = (FTPSiteInfo) sites.getElementAt(i);
				ArrayList monitoredDirs = site.getMonitoredDirs();
				for (int j = 0; j < monitoredDirs.size(); j++)
				{
					MonitoredFileList name = (MonitoredFileList) monitoredDirs.get(j);
					list.add(new MonitorButton(site, name));
				}
			}
			return list;
		}
		catch(Exception e)
		{
			Logger.report(e);
			// On any failure the error is logged and null is returned instead of a list.
			return null;
		}
	}
	
	/**
	 * Will find those monitor dirs over the FTP sites that are to be monitored
	 * for files.  
	 * @return true if there are directories to monitor.
	 */
	public boolean findMonitorDirs()
	{
		DefaultComboBoxModel sites = CAP_FTPSettings.getFTPDestNoSYRModel();
		for (int i =0; i < sites.getSize(); i++)
		{
			FTPSiteInfo site = (FTPSiteInfo) sites.getElementAt(i);
			// Stops at the first site that needs monitoring; an empty site model gives false.
			if (site.needMonitor())
			{
				return true;
			}
			
		}
		return false;
	}
	
	public JMenu getMenu(CapMainReport ref)
	{
		registerWindow(ref);
		adjustMenu();
		return menu;
	}
	
	/**
	 * Initialize the menu if needed and adjust its items to the current settings
	 */
	public void adjustMenu()
	{
		if (menu == null)
		{
			menu = new JMenu("Corporate Repository");
			menu.setMnemonic(KeyEvent.VK_S);
			menu.add(Actions.find("Cap", "FTP Upload"));
			menu.add(Actions.find("Cap", "SYR Upload"));
			menu.add(Actions.find("Cap", "SYR Download"));
			menu.add(Actions.find("Cap", "Upload Current Config"));
			
			ftpUpload = menu.getItem(0);
			syrUpload = menu.getItem(1);
			syrDownload = menu.getItem(2);
			syrUploadCurrent = menu.getItem(3);
		}
		
		// With an alternate destination, both SYR items are hidden and the FTP item is relabelled
		// with the repository name, so a repository named X shows "X Upload".
		if (CAP_Settings.isAltSYRDestEnabled())
		{
			syrUpload.setVisible(false);
			syrDownload.setVisible(false);
			// set to other FTP
			String label = CAP_Settings.getCorpRepository()+" Upload";
			menu.getItem(0).setText(label); 
			ftpUpload.setVisible(true);
		}
		else
		{
			// set to normal, SYR FTP
			ftpUpload.setVisible(false);
			syrUpload.setVisible(true);
			syrDownload.setVisible(true);
		}
				
		// Current-config upload is offered only while a loaded CapObject has a Cap.
		syrUploadCurrent.setVisible(capObject != null && capObject.getCap() != null);
	}
	
	/**
	 * Initialize the authentication modules
	 */
	private void initAuthentication()
	{
		// Authenticator.setDefault is JVM-wide, so any network code that asks
		// java.net.Authenticator for credentials reaches this UserAuthenticator tied to the main
		// window.
		UserAuthenticator authenticator = new UserAuthenticator(mainWindow);
		Authenticator.setDefault(authenticator);
	}
	
	/**
	 * Button that does the overall management of the CAP Monitoring UI
	 */
	public class MonitorButton extends BlinkingButton
	{
		private FTPSiteInfo site;
		private MonitoredFileList fileList;
		/**
		 * Starts at construction time, so only list updates made after the button exists cause
		 * blinking.
		 */
		private Calendar lastAccessed = Calendar.getInstance();
		private JPopupMenu popup = null;
		public MonitorButton(FTPSiteInfo site, MonitoredFileList fileList)
		{
			super(fileList.getMonitoredDir());
			this.site = site;
			this.fileList = fileList;
			addActionListener(this);
		}
		
		@Override
		public boolean needsToBlink()
		{
			// Blinks while the file list reports an update newer than the last click.
			return lastAccessed.getTimeInMillis() < fileList.getLastUpdateTime().getTimeInMillis();
		}
		@Override
		public void actionPerformed(ActionEvent e)
		{
			// The click time is recorded first, so needsToBlink stays false until the list changes
			// again.
			lastAccessed = Calendar.getInstance();
			resetBlink();
			// The popup is built on the first click and reused afterwards.
			if (popup == null)
			{
				popup = new JPopupMenu();
				popup.add(new JMenuItem(new AbstractAction("browse")
				{
					public void actionPerformed(ActionEvent e)
					{
						// A missing download directory is created with mkdir, which makes only the
						// last path element, before the chooser opens on it.
						File file = new File(fileList.getDownloadDir());
						if (!file.exists())
						{
							file.mkdir();
						}
						mainWindow.showFileChooserDialog(fileList.getDownloadDir());
					}
				}));
				
				popup.add(new JMenuItem(new AbstractAction("Command Prompt")
				{
					public void actionPerformed(ActionEvent e)
					{
						Logger.report("create command prompt in "+fileList.getDownloadDir());
						File file = new File(fileList.getDownloadDir());
						if (!file.exists())
						{
							file.mkdir();
						}
						LaunchInterface.console(file.getAbsolutePath());
					}
				}));
				
				// Framework extensions registered for "Cap" add their items to this popup once,
				// when it is built.
				Framework.getInstance().getExtensions().addExtensions("Cap", popup); 
			}
			// The popup is shown at the display pane's cursor position, relative to this button.
			Point cur = mainWindow.getDisplayPane().getCursorPosition();
			popup.show(this, cur.x, cur.y);
		}
	}
	/*
	 * Observe the display object for new loads and check the SYR site
	 * for files of the loaded array.
	 */
	public class CapObserver implements IDisplayObjectListener
	{
		/**
		 * Set by the SYR lookup thread, cleared by a click, and read by the button's needsToBlink.
		 */
		private boolean blink = false;
		public CapObserver()
		{
			Framework.getInstance().getEventProcessing().addDisplayObjectListener(this);
		}
		
		/**
		 * One SYR button is shared by every getMonitorUIs list. A click stops blinking and opens
		 * the SYR download dialog.
		 */
		private BlinkingButton button = new BlinkingButton("SYR")
		{
			public boolean needsToBlink()
			{
				return blink;
			}
			public void actionPerformed(ActionEvent e)
			{
				blink = false;
				resetBlink();
				performDownload();
			}
		};
		
		public BlinkingButton getButton()
		{
			return button;
		}
		
		public void displayObjectUnloaded(DisplayEvent e)
		{
			// Only the field is cleared; the menu item's visibility is refreshed by the next
			// adjustMenu or load event.
			capObject = null;
		}
		
		@SuppressWarnings("unchecked")
		public void displayObjectLoaded(DisplayEvent e)
		{
			// Other kinds of display object leave capObject unchanged.
			if(e.getOjbect() instanceof CapObject)
			{
				capObject = (CapObject) e.getOjbect();
				capObject.getCap();
				syrUploadCurrent.setVisible((capObject != null && capObject.getCap() != null));
				if (capObject != null && capObject.getCap() != null)
				{ 
					final String arraySN = capObject.getCap().genName();
					// An array named "Default" is skipped, and so is every array when SYR
					// monitoring is off.
					if (!arraySN.equals("Default") && CAP_Settings.getMonitorSYR())
					{
						// look up the array's files in the SYR without blocking the caller
						Thread thread = new Thread()
						{
							public void run()
							{
								SyrFunctionsCollection syrAccess = new SyrFunctionsCollection();
								// this will enable blinking if needed
								Vector list = syrAccess.getList(arraySN);
								// Any file found in SYR for this array makes the button blink; a
								// null or empty list leaves blink as it was.
								if (list != null && list.size() > 0)
								{
									blink = true;
								}
							}
							
						};
						// The authenticator is installed before the thread starts, so the lookup
						// can use it.
						initAuthentication();
						thread.start();
					}
				}
			}
		}
		
		
		@SuppressWarnings("deprecation")
		public void performDownload()
		{
			// show the syr download dialog
			Thread thread = new Thread()
			{
				public void run()
				{
					// The dialog is given the recent-file list and the window's current display
					// object.
					SyrCapDownloadDialog dialog = new SyrCapDownloadDialog(mainWindow, CAP_Settings.getRecentFileListModel().toArray(), mainWindow.getDisplayObject());
					dialog.showDownloadDialog();
				}
			};
			initAuthentication();
			thread.start();
		}

		@SuppressWarnings("deprecation")
		public void performUpload()
		{
			// syrUploadCurrent config
			final CapObject current = capObject;
			Thread thread = new Thread()
			{
				public void run()
				{
					Logger.report("Upload current config");
					// get the file to upload
					File file = current.getXml();
					// create array
					File[] files = new File[1];
					files[0] = file;
					String dest = CAP_Settings.getCorpRepository();
					// The name "SYR", in any case, uploads under the Cap's generated name. Any
					// other name is looked up as an FTP site, and an unknown name uploads nothing.
					if (dest.equalsIgnoreCase("SYR"))
					{
						Cap cap = current.getCap();
						FTP_Upload_Download.uploadSYR(files, cap.genName());
					}
					else
					{
						FTPSiteInfo ftpSite = CAP_FTPSettings.getFTPSiteByName(dest);
						if (ftpSite != null)
						{
							// Credentials are checked first; the upload goes to the default
							// destination directory only if they are valid.
							if (ftpSite.isAuthenticationValid(null))
							{
								String destDir = CAP_Settings.getDefaultDestinationDir();
								FTP_Upload_Download.uploadFTP(files, ftpSite, destDir);
							}
							else
							{
								Logger.report("Authentication failed, can't upload.");
							}
						}
					}
				}
			};
			initAuthentication();
			thread.start();
			
		}
		
		
	}
	
	public CapMainReport getCapMainReport()
	{
		return mainWindow;
	}
	
	/**
	 * Built eagerly; building it registers the CapObserver listener.
	 */
	private static CorporateRepository instance = new CorporateRepository();
	public static CorporateRepository getInstance()
	{
		return instance;
	}
}
