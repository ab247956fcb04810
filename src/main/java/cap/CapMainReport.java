/*
 * Main window of the Cap application. It starts the object framework, builds the menus and toolbar
 * actions, and sends each action to a dialog, wizard or external command that loads, extends,
 * prints, converts or uploads the report data shown in the window. main registers the object
 * managers and loads settings, FTP sites and profiles. It then creates the window, either empty or
 * around an object built from command-line files. init calls createActions before building the
 * menus, because the menus are assembled from action names registered under APPL. The loaded
 * object lives in the window's display object; most actions reach it through GetCapObject, refuse
 * to run when CapDisplayObjectValid is false, and reset the named reports after they change the
 * data so the views are rebuilt.
 */
package cap;

import cap.ObjectManagement.ACUCapObjectManagement;
import cap.ObjectManagement.ACUObjectManagement;
import cap.ObjectManagement.CCDObjectManagement;
import cap.ObjectManagement.HAVTObjectManagement;
import cap.ObjectManagement.InitObject;
import cap.ObjectManagement.InitObjectManagement;
import cap.ObjectManagement.NASObjectManagement;
import cap.ftp.CAP_FTPSettings;
import cap.ftp.FTPSiteInfo;
import cap.ftp.FTP_Upload_Download;
import cap.profiles.CapProfileActions;
import cap.profiles.CapProfileManageDialog;
import cap.utility.BrowserControl;
import cap.wizard.ConversionReadinessCheck.ConversionReadinessCheckManager;
import cap.wizard.HardwareConversion.HardwareConversionWizard;
import cap.wizard.HostHaValidation.HostHaValidationWizard;
import cap.wizard.capture.OldCaptureWizard;
import cap.wizard.installProcess.InstallProcessWizard;
import cap.wizard.siteassessment.SiteAssessmentWizard;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.CapObjectInterface;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.config.Profiles;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.ObjectBroker.BrowserFilter;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.clariion.svcframework.WindowManager.DisplayObject;
import com.emc.clariion.svcframework.WindowManager.GenericWindow;
import com.emc.clariion.svcframework.WindowManager.SearchDialog;
import com.emc.clariion.svcframework.events.DisplayEvent;
import com.emc.clariion.svcframework.events.IDisplayObjectListener;
import com.emc.clariion.oldframework.LogAnalysis.SplatObject;
import com.emc.clariion.utility.Actions;
import com.emc.clariion.utility.DefaultPaths;
import com.emc.clariion.utility.ExternalCmd;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.ProcessJarFile;
import com.emc.clariion.utility.StatusPane;
import com.emc.clariion.utility1.printing.DocumentImageRenderer;
import com.emc.clariion.utility1.printing.DocumentViewRenderer;
import com.emc.clariion.utility1.printing.PageablePrintPreview;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.html.HTMLDocument;

import splat.Application1;

public class CapMainReport extends GenericWindow 
{
	/**
	 * Base major release from which the xls conversion in showFileSaveAsDialog is refused: a
	 * report whose base major is 28 or 30 is stopped, while one at 27 goes on to the converter.
	 */
	private static final int FLARE_BASE_MAJOR_28 = 28;
	/**
	 * Application key: every action is registered and looked up under it, every menu is built from
	 * it, and exit passes it to the window manager when quitting. It is also the prefix of the
	 * window title shown after a load.
	 */
	public static final String APPL = "Cap";
	/**
	 * Queue of files waiting for upload, read by the SYR Upload and FTP Upload actions; init
	 * builds it again from the same queued-files setting once the settings are in place.
	 */
	private CapUploadQueue uploadQueue = new CapUploadQueue(CAP_Settings.getQueuedFiles(), 512);
	private JMenuBar menuBar = new JMenuBar();
	/**
	 * Recently opened paths. It is created in init while the File menu is built, and the
	 * display-object listener adds each loaded XML path or URL path to it.
	 */
	private CapReopenList reopenList;
	/**
	 * Created on the first Find and kept afterwards, so Find Again can repeat the last search; it
	 * stays null until Find is used.
	 */
	private SearchDialog searchDialog;
	/**
	 * Shares the model of the window's own status pane (set in init); exit unregisters it from the
	 * Logger before the window quits.
	 */
	private StatusPane statusPane;

	/**
	 * Asks the framework's report manager to rebuild the named report, so it reflects data just
	 * added to the loaded object.
	 */
	private void resetReport(String name)
	{
		getReportManager().resetReport(name);
	}

	/**
	 * Brings the named report forward, normally right after it has been rebuilt.
	 */
	private void displayReport(String name)
	{
		getReportManager().displayReport(name);
	}

	// ------------------------------------------------------------------------

	public IGenericObject GetGenericObject()
	{
		// Whatever object the display object currently holds; this may be a CapObject or any other
		// framework object, such as the InitObject shown at startup.
		return getDisplayObject().getObject();
	}

	/**
	 * Narrows the shown object to a CapObject and returns null for any other kind, so every caller
	 * must check the result before use.
	 */
	public CapObject GetCapObject()
	{
		if (GetGenericObject() instanceof CapObject)
		{
			return (CapObject) GetGenericObject();
		}
		return null;
	}
	
	/**
	 * One step further than GetCapObject: the Cap data inside the shown CapObject, or null when no
	 * CapObject is shown.
	 */
	public Cap getCapObject()
	{
		if( GetCapObject() != null )
		{
			return GetCapObject().getCap();
		}
		return null;
	}

	/**
	 * Guard used by most actions: true only when a CapObject is shown and it actually holds Cap
	 * data.
	 */
	public boolean CapDisplayObjectValid()
	{
		return GetCapObject() != null && GetCapObject().getCap() != null;
	}

	// Entry points .....................................
	public static void main(String[] args)
	{
		try
		{
			// Uses the system look and feel; a failure here is only printed, and startup continues
			// with the default look.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			GenericWindow.setDefaultLookAndFeelDecorated(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Register the specialized Object Managers
		Framework.getInstance().getObjectBroker().registerObjectManager(new HAVTObjectManagement());
		Framework.getInstance().getObjectBroker().registerObjectManager(new CCDObjectManagement());
		Framework.getInstance().getObjectBroker().registerObjectManager(new NASObjectManagement());
		Framework.getInstance().getObjectBroker().registerObjectManager(new ACUObjectManagement());
		Framework.getInstance().getObjectBroker().registerObjectManager(new InitObjectManagement());
		Framework.getInstance().getObjectBroker().registerObjectManager(new ACUCapObjectManagement());

		// The managers are registered on the calling thread before the GUI work is queued, so they
		// are all in place when files are turned into objects on the event thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				try
				{
					CapObject obj = null;
					// Command-line mode: one or two paths build a CapObject. More than two only
					// prints a warning and leaves obj null, so the window still opens, but empty.
					if (args.length > 0)
					{
						if (args.length > 2)
						{
							System.out.println("Too many arguments.");
						}
						else
						{
							System.out.println("Loading Files from CMD Line...");
							File files[] = new File[args.length];
							try
							{
								for (int x = 0, size = args.length; x < size; x++)
								{
									System.err.println("Open File: " + args[x]);
									files[x] = new File(args[x]);
								}
							}
							catch (Exception e)
							{
								e.printStackTrace();
								System.exit(-1);
							}
							// process output directory
							File dest = new File(".");
							try
							{
								// Output goes to the working directory. A factory failure is
								// logged and obj stays null. Note that the files are converted
								// here, before the settings and profiles are loaded further down.
								obj = CapObject.factory(files, null, dest);
							}
							catch (Exception e)
							{
								Logger.report(e);
							}
						}
					}
					else if (args.length == 0)
					{
						// Location for the settings file.
						DefaultPaths.addInstallPath(ProcessJarFile.instance().getControlDirectory());
						// No arguments: load settings, FTP sites and profiles, then show an
						// InitObject. The return below skips the shared command-line tail, so the
						// window is created only once.
						CAP_Settings.getSettings();
						CAP_FTPSettings.loadSettings();
						Profiles.loadProfiles();
						InitObject iObject = new InitObject(null, null);

						CapMainReport mainWindow = new CapMainReport();

						// The InitObject is handed to the framework's report manager rather than
						// set on the window's display object as the command-line path does.
						Framework.getInstance().getReportManager().updateDisplayObject(iObject);

						CorporateRepository.getInstance().configureDisplayForMonitoring(mainWindow);
						return;
					}
					// Location for the settings file.
					DefaultPaths.addInstallPath(ProcessJarFile.instance().getControlDirectory());
					// Reached only with arguments. This is the same loading sequence as the
					// no-argument branch, but the window is built around obj, which may be null.
					CAP_Settings.getSettings();
					CAP_FTPSettings.loadSettings();
					Profiles.loadProfiles();

					CapMainReport mainWindow = new CapMainReport(obj);

					CorporateRepository.getInstance().configureDisplayForMonitoring(mainWindow);
				}
				catch (Exception e)
				{
					Logger.report(e);
				}
			}
		});
	}

	/**
	 * Constructor for the CapMainReport object
	 */
	public CapMainReport()
	{
		// Builds the frame for DisplayObject under APPL. Any failure while building it is logged,
		// leaving a partly built window rather than stopping startup.
		super(DisplayObject.class.getName(), APPL);
		try
		{
			init();
		}
		catch (Exception e)
		{
			Logger.report(e);
		}
	}

	/**
	 * Constructor for the CapMainReport object
	 * 
	 * @param obj the object to display, may be null
	 */
	public CapMainReport(CapObject obj)
	{
		// The full window is built and shown first; only then is obj loaded, and a null obj leaves
		// the window empty.
		this();
		if (obj != null)
		{
			getDisplayObject().set(obj);
		}
	}

	/**
	 * Builds the tool bar, menus and listeners and shows the window.
	 */
	private void init() throws Exception
	{
		// ------------------------------- SYR
		// upload-------------------------------
		uploadQueue = new CapUploadQueue(CAP_Settings.getQueuedFiles(), 512);

		// -----------------------------------------------------------------------------
		// Add base tools to the tool bar
		getReportManager().addToolsToToolBar(getToolbar());
		this.setSize(new Dimension(800, 600));
		// The title shows only the version until an object loads; displayObjectUnloaded puts this
		// title back.
		setTitle(CAP_AboutFrame.getCapVersion());
		// ------------------------------------------------------------------------------
		// Listen for object loaded
		Framework.getInstance().getEventProcessing().addDisplayObjectListener(new IDisplayObjectListener()
		{
			public void displayObjectLoaded(DisplayEvent e)
			{
				// Titles the window with the loaded source and records it for reopening. It uses
				// the XML file's absolute path when there is one, otherwise the URL's file part
				// without its first five characters. Objects with neither are ignored.
				IGenericObject object = e.getOjbect();
				if (object.getXml() != null)
				{
					String path = object.getXml().getAbsolutePath();
					CapMainReport.this.setTitle(APPL + ": " + path);

					Logger.report("Loading " + path);
					reopenList.add(path);
				}
				else if (object.getUrl() != null)
				{
					// Example: a file part of 'file:/d/cap.zip' becomes '/d/cap.zip', since
					// substring(5) drops exactly five characters.
					String path = object.getUrl().getFile().substring(5);
					CapMainReport.this.setTitle(APPL + ": " + path);

					Logger.report("Loading " + path);
					reopenList.add(path);
				}
			}

			public void displayObjectUnloaded(DisplayEvent e)
			{
				CapMainReport.this.setTitle(CAP_AboutFrame.getCapVersion());
			}
		});
		// ------------------------------------------------------------------------------
		
		Logger.saveErrToFile("CapErr.log");
		// The window's pane reports for the framework Logger; a pane of this Logger shares its list.
		statusPane = new StatusPane();
		statusPane.setModel(getStatusPane().getModel());
		

		// Closing through the window frame runs the same exit as the Exit menu item, so settings
		// and profiles are saved either way.
		WindowListener l = new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				exit();
			}

		};
		addWindowListener(l);
		// ------------------------------------------------------------------------------

		createActions();
		// Setup menus
		// ----------- File -------------------------
		try
		{
			// Extensions are searched in the install directory after the actions exist and before
			// the menus are built. A failure is logged and the standard menus are still built.
			Framework.getInstance().getExtensions().findExtensions(DefaultPaths.find("CapInstall"));
		}
		catch (Exception e)
		{
			Logger.report(e);
		}

		// The menus below are built from action names registered under APPL by createActions,
		// which ran just above; a name with no matching action would have nothing to attach.
		Object[] printNames = {"Preview", "Print"};

		// The Print submenu is nested into File through the fileNames array, which mixes action
		// names, separators and ready-made menus.
		JMenu printMenu = Actions.createMenu(APPL, "Print", printNames);
		printMenu.setMnemonic(KeyEvent.VK_P);

		Object[] fileNames = { "Open", "Save As",
				"Add Report", "Load FBI Data",
				"Load Host HA Report", Actions.SEPARATOR,
				printMenu, Actions.SEPARATOR};

		JMenu fileMenu = Actions.createMenu(APPL, "File", fileNames);
		// Built after the named File items and before the separator and Exit are added. It
		// receives the menu and the display object that reopened paths are loaded into.
		reopenList = new CapReopenList(fileMenu, 10, getDisplayObject());
		fileMenu.addSeparator();
		fileMenu.add(Actions.find(APPL, "Exit"));
		fileMenu.setMnemonic(KeyEvent.VK_F);

		menuBar.add(fileMenu);

		// ----------- Edit -------------------------

		Object[] editNames = {"Cut", "Copy", "Paste", Actions.SEPARATOR, "Find",
				"Find Again"};

		JMenu editMenu = Actions.createMenu(APPL, "Edit", editNames);
		editMenu.setMnemonic(KeyEvent.VK_E);

		menuBar.add(editMenu);

		// ---------------------------------------------
		JMenu viewMenu = getReportManager().getViewMenu();
		viewMenu.setMnemonic(KeyEvent.VK_V);		

		menuBar.add(viewMenu);

		// ----------- Tools -------------------------
		
		// "Service Workbench"
		String[] benchNames = { 	"Enhanced Install Procedure",
									"CLARiiON Configuration Review",
									"Monitor Storage Processor",
									"Conversion Readiness Check",
									"Hardware Conversion",
									"Host HA Validation"
							};
		
		// Each name here must match an action created in createActions; all six do.
		JMenu serviceWorkbench = Actions.createMenu(APPL, "Service Workbench", benchNames);
		serviceWorkbench.setMnemonic( 'W' );

		
		// "Launch"
		String [] launchNames = { 
				"SPLAT",
				"Storage System Log Assessment" };
		
		JMenu launchMenu = Actions.createMenu(APPL, "Launch", launchNames);
		launchMenu.setMnemonic( 'L' );
		
		
		// "Tools"
		Object[] toolsNames = { 
					"Capture", 
					"Download Dumps & SPCollect",
					Actions.SEPARATOR,
					serviceWorkbench,
					CorporateRepository.getInstance().getMenu(this),
					launchMenu,
					Actions.SEPARATOR,
					"Profiles", "Settings" };
		
		// Mixed list: plain names become menu items, while serviceWorkbench, the repository menu
		// and launchMenu are nested as submenus.
		JMenu toolMenu = Actions.createMenu(APPL, "Tools", toolsNames);
		toolMenu.setMnemonic(KeyEvent.VK_T);

		menuBar.add(toolMenu);

		// ----------- Help -------------------------
		String[] helpNames = { "Help", "About", "Port Usage", Actions.SEPARATOR, "Service Toolbox", "Powerlink/Service Partners" };
		JMenu helpMenu = Actions.createMenu(APPL, "Help", helpNames);
		helpMenu.setMnemonic(KeyEvent.VK_H);

		menuBar.add(helpMenu);
		// ---------------------------------------------
		// Associate the menubar with the frame
		setJMenuBar(menuBar);

		validate();
		// Restores the saved window bounds and split position after validate and before showing;
		// exit saves them back.
		CAP_Settings.getSettings().windowPlacement(this, getSplitPane());

		setVisible(true);
	}

	/**
	 * Method to handle a file dialog box
	 */
	public void showFileChooserDialog(String path)
	{
		// Create a file chooser
		final JFileChooser openBrowser = new JFileChooser();
		openBrowser.setDialogTitle("Open configuration data for viewing");
		openBrowser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		openBrowser.setMultiSelectionEnabled(true);
		// With a null path, as the Open action passes, the chooser starts in the last directory
		// saved in the settings.
		if (path == null)
		{
			openBrowser.setCurrentDirectory(new File(CAP_Settings.getLastDir()));
		}
		else
		{
			openBrowser.setCurrentDirectory(new File(path));
		}

		// filename filtering
		Iterator i = Framework.getInstance().getObjectBroker().getBrowserFilters().iterator();

		// One filter per object type the broker knows. Whichever filter the user leaves selected
		// decides below how the files become an object.
		while( i.hasNext())
		{
			openBrowser.addChoosableFileFilter( (FileFilter) i.next());
		}

		// Perform filedialog
		int result = openBrowser.showOpenDialog(this);

		// Decide what to do next
		if (result == JFileChooser.APPROVE_OPTION)
		{
			// The wait cursor covers validation and object construction. It is reset afterwards
			// even when validSelection rejects the files.
			getDisplayPane().setCursor( Cursor.WAIT_CURSOR );
			File[] files = openBrowser.getSelectedFiles();
			if (validSelection(files))
			{
				// The directory is remembered only for an accepted selection. It also becomes the
				// output directory passed to constructObject.
				CAP_Settings.setLastDir(openBrowser.getCurrentDirectory().getAbsolutePath());
				File dest = openBrowser.getCurrentDirectory().getAbsoluteFile();
				// send objects to be processed
				FileFilter fileFilter = openBrowser.getFileFilter();

				IGenericObject object = null;
				// A BrowserFilter builds the object itself. Any other filter, such as the
				// chooser's accept-all filter, falls back to the broker's standard filter.
				if (fileFilter instanceof BrowserFilter)
				{
					object = ((BrowserFilter) fileFilter).constructObject(files, null, dest);
				}
				else
				{
					object = Framework.getInstance().getObjectBroker().getStandardBrowserFilter().constructObject(files, null, dest);
				}
				if (object != null)
				{
					// Setting the display object is what shows the new report; a null result only
					// logs the unsupported-files message.
					getDisplayObject().set(object);
				}
				else
				{
					Logger.report("Unable to load selected file(s) into CAP: the files are not supported. Please check documentation to determine which files CAP supports.");
				}
			}
			getDisplayPane().setCursor( Cursor.DEFAULT_CURSOR );
		}
	}

	/**
	 * Rejects the whole selection at the first path that contains '#', logging that path and the
	 * rule. An empty array passes.
	 */
	private boolean validSelection(File[] files)
	{
		for (int i = 0; i < files.length; i++)
		{
			if (files[i].getAbsolutePath().indexOf('#') > -1)
			{
				Logger.report("Invalid path: " + files[i].getAbsolutePath());
				Logger.report("File paths can not include a '#'.");
				Logger.report("Please remove the '#' from the path.");
				return false;
			}
		}
		return true;
	}

	public void showFileSaveAsDialog()
	{
		if (!CapDisplayObjectValid())
		{
			Logger.report("Please open a CAP report first!");
			return;
		}

		CapObject capObj = GetCapObject();
		// Uses the XML file when the object has one. Otherwise the XML is copied out of the
		// object's URL into a file beside its source before converting.
		File xml = capObj.getXml();
		if (xml == null)
		{
			URL url = capObj.getUrl();
			String filename = url.getPath();
			// Keeps the name after the last URL-encoded backslash: a path ending in
			// 'run%5cdata%5cout.xml' yields 'out.xml'.
			filename = filename.substring(filename.lastIndexOf("%5c")+3); 
			// zip is the parent of the URL path, and dir is one level above it with any leading
			// 'file:' removed; the copy is written there under filename.
			File zip = new File(url.getPath()).getParentFile();
			String dir = zip.getParentFile().getPath();
			dir = dir.replaceFirst("^file:", "");
			xml = new File(dir, filename);
			// An existing file of that name is reused as it is, without copying again.
			if (!xml.exists())
			{
				InputStream is = null;
				OutputStream os = null;
				try
				{
					is = url.openStream();
					os = new FileOutputStream(xml);
					// Copies in 1024-byte chunks until read reports end of stream.
					byte[] buf = new byte[1024];
					int len = 0;
					while ((len = is.read(buf)) > 0)
					{
						os.write(buf, 0, len);
					}
				}
				catch (IOException e)
				{
					Logger.report(e);
					// After a failed copy xml is null, so the final else reports that the XML
					// source could not be found and no chooser opens.
					xml = null;
				}
				finally
				{
					// Each stream is closed in its own try, so a failure closing the output still
					// lets the input close, and each failure is logged.
					try
					{
						if (os != null)
						{
							os.close();
						}
					}
					catch (IOException e)
					{
						Logger.report(e);
					}
					try
					{
						if (is != null)
						{
							is.close();
						}
					}
					catch (IOException e)
					{
						Logger.report(e);
					}
				}
			}
		}

		if (xml != null)
		{
			String inputFilePath = xml.getAbsolutePath();

			final JFileChooser saveAsFileChooser = new JFileChooser();
			// Only the xls filter is offered; the accept-all filter is turned off.
			saveAsFileChooser.setAcceptAllFileFilterUsed(false);
			saveAsFileChooser.setMultiSelectionEnabled(false);
			saveAsFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			saveAsFileChooser.setCurrentDirectory(new File(inputFilePath));
			saveAsFileChooser.setDialogTitle("Save As..");
			FileFilter excelFilesFilter = new BrowserFilter("\\A.+.xls\\Z", "Excel File (*.xls)", "ExcelFiles");
			saveAsFileChooser.addChoosableFileFilter(excelFilesFilter);

			// Suggests the input name with its extension swapped: '/d/run/out.xml' becomes
			// '/d/run/out.xls'. Without a dot no name is suggested, and outputFilePath stays empty
			// until the user's choice replaces it.
			int lastDotIndex = inputFilePath.lastIndexOf('.');

			String outputFilePath = "";
			if (lastDotIndex != -1)
			{
				outputFilePath = inputFilePath.substring(0, lastDotIndex) + ".xls";
				saveAsFileChooser.setSelectedFile(new File(outputFilePath));
			}

			int result = saveAsFileChooser.showSaveDialog(this);
			if (result == JFileChooser.APPROVE_OPTION)
			{
				// Check the base FLARE revision: from FLARE_BASE_MAJOR_28 on,
				// the conversion is no longer supported.
				if (capObj != null)
				{
					// A report whose base major is 28 or higher is refused only after the user has
					// picked a file, with both a log entry and an error dialog.
					int rev = capObj.getCap().getBaseMajorVersion();
					if (rev >= FLARE_BASE_MAJOR_28)
					{
						String errorMsg = "Conversion to XLS is not supported for systems running release "
								+ FLARE_BASE_MAJOR_28 + " or greater. \n"
								+ "Please use ArrayConfigToXLS.js on the GS Tools Website or bundled part of the NST distribution.";

						Logger.report(errorMsg);
						JOptionPane.showMessageDialog(null, errorMsg, "Version not supported ", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}

				File outputFile = saveAsFileChooser.getSelectedFile();
				outputFilePath = outputFile.getAbsolutePath();
				// The filter test only decides whether the save is logged; the conversion runs
				// either way.
				if (excelFilesFilter.accept(outputFile))
				{
					Logger.report("Saving as Excel CCPF..." + outputFile.getAbsolutePath());
				}

				try
				{
					// Convert with the external Cap2Excel.exe, or with the Java replacement named by
					// -Dcap2excel.class, run on this JVM and class path.
					String standin = System.getProperty("cap2excel.class");
					ExternalCmd cap2ccpfCmd = new ExternalCmd(standin == null ? "cap2ccpf/Cap2Excel.exe"
							: new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath());
					cap2ccpfCmd.setTimeout(-1L);

					List<String> args = new ArrayList<String>();
					// For the Java route the arguments become '-cp', this JVM's class path and the
					// class name, followed by the input and output paths; the executable gets only
					// the two paths.
					if (standin != null)
					{
						args.add("-cp");
						args.add(System.getProperty("java.class.path"));
						args.add(standin);
					}

					args.add(inputFilePath);
					args.add(outputFilePath);

					// Exceptions from building or running the converter command are logged, not
					// shown in a dialog.
					cap2ccpfCmd.exec(args);
				}
				catch (Exception e)
				{
					Logger.report(e);
				}
			}

		}
		else
		{
			Logger.report("Save as failed, could not determine the XML source for this report.");
		}
	}

	public void showReportChooserDialog()
	{
		if (!CapDisplayObjectValid())
		{
			Logger.report("You must have a CAP report open before you can load an analysis report");
			return;
		}

		// Create a file chooser
		final JFileChooser openBrowser = new JFileChooser();
		openBrowser.setDialogTitle("Open Text or Html Analysis File");
		openBrowser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		openBrowser.setMultiSelectionEnabled(true);
		// Unlike Open, this chooser always starts in the saved last directory.
		openBrowser.setCurrentDirectory(new File(CAP_Settings.getLastDir()));

		FileFilter AnalysisFilesFilter = new BrowserFilter("\\A.+.txt\\Z", "*.txt", "Analysis Files");
		openBrowser.addChoosableFileFilter(AnalysisFilesFilter);

		int result = openBrowser.showOpenDialog(this);
		if (result == JFileChooser.APPROVE_OPTION)
		{
			getDisplayPane().setCursor( Cursor.WAIT_CURSOR );
			File[] files = openBrowser.getSelectedFiles();
			CAP_Settings.setLastDir(openBrowser.getCurrentDirectory().getAbsolutePath());
			// The selected text files are attached to the open CapObject, then the Analysis report
			// is rebuilt so they appear in it.
			CapObject.addReports(GetCapObject(), files);
			// Refresh the analysis report
			resetReport("Analysis");
			getDisplayPane().setCursor( Cursor.DEFAULT_CURSOR );
		}
	}

	public void showCaptureWizardDialog()
	{
		// Launch the wizard
		CapProfile currentProfile = Profiles.getProfile(GetGenericObject());
		// The wizard starts from the profile matching the shown object and may hand back an edited
		// profile when it finishes.
		OldCaptureWizard updateWizard = new OldCaptureWizard(this, currentProfile);
		int status =  updateWizard.showWizard();
		if (status == 0)
		{
			// If we were actually pressed the finish button, continue
			currentProfile = updateWizard.getProfile();
			// Check if we are updating an existing profile,
			if (CapDisplayObjectValid() && GetCapObject().getXml() != null)
			{
				// tell the action to update the xml
				currentProfile.setUpdateXml(true);
			}
			// Start the actions on the profile
			CapProfileActions profileActions = new CapProfileActions(this);
			// Registered before the actions start, so the end event reaches cleanupCapture
			// together with the produced files, carried under 'CapProfileActions.Files'.
			profileActions.addEventListener(new ISVCEventListener()
			{
				public void eventOccurred(SVCEvent event)
				{
					if (event instanceof JobProcessorEndEvent)
					{
						CapProfileActions pActions = (CapProfileActions) event.getSource();
						CapMainReport.this.cleanupCapture(pActions, (Vector) event.getNamedObject("CapProfileActions.Files"));
					}
				}
			});
			profileActions.startActionOnProfile(currentProfile);
		}
	}

	public void showMonitorWizardDialog()
	{
		// Launch the dialog
		CapProfile currentProfile = Profiles.getProfile(GetGenericObject());
		// Monitoring starts only when the dialog returns parameters with at least one non-blank SP
		// address; a null result or two empty addresses do nothing.
		ArrayMonitorDialog monitorDialog = new ArrayMonitorDialog(this, currentProfile);
		SpCollectParams arrayParams = monitorDialog.getSpParams();
		if (arrayParams != null && (arrayParams.getSpAIp().trim().length() > 0 || arrayParams.getSpBIp().trim().length() > 0))
		{
			new MonitorArrayState(this, arrayParams);
		}
	}

	public void overlayDisplayPane(Component component)
	{
		// set the size of the component
		component.setSize(getDisplayPane().getSize());
		// Sized like the display pane and placed at the split pane's screen position, which Swing
		// only reports while the window is showing.
		component.setLocation(getSplitPane().getLocationOnScreen());
	}

	public void showInstallProcessWizard()
	{
		// Launch the wizard
		CapProfile currentProfile = Profiles.getProfile(GetGenericObject());
		InstallProcessWizard wizard = new InstallProcessWizard(this, currentProfile);
		wizard.showWizard();
	}

	public void showHardwareConversionWizard()
	{
		// Launch the wizard
		HardwareConversionWizard wizard = new HardwareConversionWizard(this, Profiles.getProfile(GetGenericObject()));
		wizard.showWizard();
	}

	public void showHostHaValidationWizard()
	{
		// Launch the wizard
		HostHaValidationWizard wizard = new HostHaValidationWizard(this, Profiles.getProfile(GetGenericObject()));
		wizard.showWizard();
	}

	public void showSiteAssessmentWizard()
	{
		// Launch the wizard
		SiteAssessmentWizard wizard = new SiteAssessmentWizard(this, CapProfile.getDefaultProfile());
		// Unlike the other wizards, this one starts from the default profile, not the profile
		// matching the shown object.
		wizard.showWizard();
	}

	private void exit()
	{
		// Finished, updating stuff
		Logger.cleanUp();
		// Save the settings
		CAP_Settings.getSettings().saveWindowPlacement(this, getSplitPane());
		CAP_Settings.getSettings().saveSettings();
		CAP_FTPSettings.saveSettings();
		Profiles.saveProfiles();
		// The status pane is detached from the Logger after settings, FTP settings and profiles
		// are written and before the window manager quits the window under APPL.
		Logger.unRegisterStatusPane(statusPane);

		// Close the window
		Framework.getInstance().getWindowManager().quitWindow(APPL, this);
	}

	public void showDumpsDownlaodDialog()
	{
		String spaIp = "";
		String spbIp = "";
		
		// Without loaded Cap data both addresses stay empty strings, so the dialog opens with
		// blank SP fields.
		if( getCapObject() != null )
		{
			spaIp = getCapObject().getSpA().getIpAddr();
			spbIp = getCapObject().getSpB().getIpAddr();
		}
			
		DumpsDownloadOptionsDialog ddod 
			= new DumpsDownloadOptionsDialog(this, spaIp, spbIp);
		
		ddod.setVisible(true);
	}
	
	public void showSettingsDialog()
	{
		// Show the dialog
		new CAP_Settings_Dialog(this);
	}

	public void showStorageSystemLogAssessmentDialog()
	{
		new CapAssessmentDialog(this);
	}

	public void showProfilesDialog()
	{
		// Show the dialog
		CapProfileManageDialog profileDialog = new CapProfileManageDialog(this, "Profile Management");
		// Only a true result from open, with this profile as the starting point, leads to any
		// actions being run.
		CapProfile currentProfile = Profiles.getProfile(GetGenericObject());
		// Allow a profile to be selected
		if (profileDialog.open(currentProfile))
		{
			// Start the actions on the profile
			CapProfileActions profileActions = new CapProfileActions(this);
			profileActions.addEventListener(new ISVCEventListener()
			{
				public void eventOccurred(SVCEvent event)
				{
					if (event instanceof JobProcessorEndEvent)
					{
						CapProfileActions pActions = (CapProfileActions) event.getSource();
						CapMainReport.this.cleanupCapture(pActions, (Vector) event.getNamedObject("CapProfileActions.Files"));
					}
				}
			});
			// The profile chosen in the dialog, which may differ from the one passed in, is the
			// one the actions run on; the listener is attached before they start.
			currentProfile = profileDialog.getProfile();
			profileActions.startActionOnProfile(currentProfile);
		}
	}

	// FileList is a vector of File Objects
	private void cleanupCapture(CapProfileActions actions, Vector fileList)
	{
		// Does nothing for a null or empty list. fileList holds File objects and is extended below
		// with the XML.
		if (fileList != null && fileList.size() > 0)
		{
			IGenericObject capObject = null;
			try
			{
				File spFiles[] = new File[fileList.size()];
				fileList.toArray(spFiles);
				// Process files returned
				capObject = Framework.getInstance().getObjectBroker().constructObject(spFiles);
				// and load them
				if (capObject != null)
				{
					// Now update the display object
					getDisplayObject().set(capObject);
					// Now update the Capprofile
					CapProfile profile = actions.getProfile();
					if (capObject instanceof CapObjectInterface)
					{
						Cap cap = ((CapObjectInterface) capObject).getCap();
						if (cap != null)
						{
							// The capture profile is saved under the Cap's generated name, and the
							// new XML is appended so it is uploaded along with the collected
							// files.
							profile.saveAs(cap.genName());
							// and add the xml to the file list
							fileList.add(capObject.getXml());
						}
						// Here is where FTP happens
						if (CAP_Settings.isFtpEnableForward())
						{
							File[] filesToBeUploaded = new File[fileList.size()];
							fileList.toArray(filesToBeUploaded);
							boolean uploadSucceeded = false;
							
							// 'SYR' in any case uploads through uploadSYR, which needs Cap data
							// for the name. Any other value names an FTP site from the FTP
							// settings, and an unknown site or failed authentication leaves
							// uploadSucceeded false.
							String dest = CAP_Settings.getDefaultDestination();
							if (dest.equalsIgnoreCase("SYR"))
							{
								uploadSucceeded = cap != null && FTP_Upload_Download.uploadSYR(filesToBeUploaded, cap.genName());
							}
							else
							{
								FTPSiteInfo ftpSite = CAP_FTPSettings.getFTPSiteByName(dest);
								if (ftpSite != null)
								{
									if (ftpSite.isAuthenticationValid(this))
									{
										String destDir = CAP_Settings.getDefaultDestinationDir();
										uploadSucceeded = FTP_Upload_Download.uploadFTP(filesToBeUploaded, ftpSite, destDir);
									}
									else
									{
										Logger.report("Authentication failed, won't upload.");
									}
								}
							}
							
							// On failure every non-null file is listed. A null entry, such as a
							// missing XML, is skipped, and if nothing is left no dialog appears.
							// For example, two files give count 2 and two indented lines.
							if (!uploadSucceeded)
							{
								String msg = "";
								int count = 0;
								for (int i= 0; i< filesToBeUploaded.length;++i)
								{
									if (filesToBeUploaded[i] != null)
									{
										count ++;
										msg += "\n    " + filesToBeUploaded[i].getAbsoluteFile();
									}
								}
								if (count > 0)
								{
									msg = "The following files could not be uploaded\n" + msg;
									JOptionPane.showMessageDialog(this, msg, 
										"Errors occurred when uploading files", JOptionPane.INFORMATION_MESSAGE);
								}
							}
						}
					}
				}
			}
			catch (Exception e)
			{
				// Any failure while loading, saving the profile or uploading is logged, without a
				// dialog.
				Logger.report("\t> Unable to load Capture Wizard files.");
				Logger.report(e);
			}
		}
	}

	public void showAboutDialog()
	{
		CAP_AboutFrame dlg = new CAP_AboutFrame(this);
		//Place the dialog
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = this.getSize();
		Point loc = this.getLocation();
		// Centres the dialog on the frame: an 800x600 frame at (100,50) with a 400x300 preferred
		// size places it at (300,200).
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);
		dlg.pack();
		dlg.setVisible(true);
	}

	public void showPortUsageDialog()
	{
		CAP_PortUsage dlg = new CAP_PortUsage(this);
		dlg.setModal(true);
		dlg.pack();
		// Place the dialog over the display pane
		overlayDisplayPane(dlg);
		dlg.setVisible(true);
	}

	// ---------------------------------------------------------------
	// Start of menu/tool definitions
	// ---------------------------------------------------------------

	// must call createActions() in constructor
	private void createActions()
	{
		final CapMainReport window = this; // needed for inner classes
		//----------- File -------------------------
		Actions.create(APPL, "Open",
				"file-open", new Integer('o'),
				"control O",
				"Open SPCollect zip or xml File",
				"Open SPCollect zip or xml File",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						try
						{
							showFileChooserDialog(null);
						}
						catch (Exception ex)
						{
							Logger.report(ex);
						}
					}
				}
		);

		Actions.create(APPL, "Save As", "file-saveas",
				new Integer('s'), "control S",
				"Save to CCPF format", "Save to CCPF format",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						Actions.find(APPL, e.getActionCommand());
						try
						{
							// Validity is checked here and again inside showFileSaveAsDialog, so
							// both paths log a message when no report is open.
							if (CapDisplayObjectValid())
							{
								showFileSaveAsDialog();
							}
							else
							{
								Logger.report("You must have a CAP report open before you can \"Save As\"");
							}
						}
						catch (Exception ex)
						{
							Logger.report(ex);
						}
					}
				}
		);

		Actions.create(APPL, "Add Report",
				"add-report", new Integer('o'),
				"control alt O",
				"Add analysis to Cap report",
				"Add analysis to Cap report",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						if (CapDisplayObjectValid())
						{
							showReportChooserDialog();
						}
						else
						{
							Logger.report("You must have a CAP report open before you can \"Add Report\"");
						}
					}
				}
		);

		Actions.create(APPL, "Load FBI Data",
				"load-FBI", new Integer('f'),
				"alt O",
				"Add FBI results to Cap report",
				"Add FBI results to Cap report",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						if (CapDisplayObjectValid())
						{
							// Only files named RlsReport…txt are offered; the anonymous browser
							// subclass decides what happens to the chosen file.
							BrowserFilter fileFilter = new BrowserFilter("\\ARlsReport.*txt\\Z", "RlsReport*.txt", "FBI Report Files");
							GenericFileBrowser gfb = new GenericFileBrowser(window, fileFilter)
							{
								@Override
								public void loadFile(File file)
								{
									// FBI data affects several views, so Issues, Analysis and
									// ViewAll are all rebuilt after it is added.
									CapObject.addFbiData(CapMainReport.this.GetCapObject(), file);
									CapMainReport.this.resetReport("Issues");
									CapMainReport.this.resetReport("Analysis");
									CapMainReport.this.resetReport("ViewAll");
								}
							};
							gfb.browse();
						}
						else
						{
							Logger.report("You must have a CAP report open before you can \"Load FBI Data\"");
						}
					}
				}
		);

		Actions.create(APPL, "Load Host HA Report",
				"load-HostHA", new Integer('r'),
				"alt R",
				"Add Host HA Report to Cap report",
				"Add Host HA Report to Cap report",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						if (CapDisplayObjectValid())
						{
							BrowserFilter fileFilter = new BrowserFilter("\\AHAValidationReport.*.xml\\Z", "HAValidationReport*.xml", "Host HA Validation Files");
							GenericFileBrowser gfb = new GenericFileBrowser(window, fileFilter)
							{
								@Override
								public void loadFile(File file)
								{
									// addHostHaReports takes an array, so the single chosen file
									// is wrapped; then Host HA, ViewAll and Issues are rebuilt.
									File files[] = new File[1];
									files[0] = file;
									CapObject.addHostHaReports(CapMainReport.this.GetCapObject(), files);
									CapMainReport.this.resetReport("Host HA");
									CapMainReport.this.resetReport("ViewAll");
									CapMainReport.this.resetReport("Issues");
								}
							};
							gfb.browse();
						}
						else
						{
							Logger.report("You must have a CAP report open before you can \"Load Host HA Report\"");
						}
					}
				}
		);

		Actions.create(APPL, "Preview",
				"file-print-preview", new Integer(KeyEvent.VK_V),
				"control alt P",
				"Preview the current report",
				"Preview the current report",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						if (CapDisplayObjectValid())
						{
							printPreview();
						}
						else
						{
							Logger.report("You must have a CAP report open before you can print preview");
						}
					}
				}
		);

		Actions.create(APPL, "Print",
				"file-print", new Integer(KeyEvent.VK_P),
				"control P",
				"Print the current report",
				"Print the current report",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						if (CapDisplayObjectValid())
						{
							printReport();
						}
						else
						{
							Logger.report("You must have a CAP report open before you can print");
						}

					}
				}
		);

		Actions.create(APPL, "Exit",
				"file-exit", new Integer('e'),
				"alt X", "Exit Cap",
				"Exit Cap",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						exit();
					}
				}
		);
		// --------------------------------------- File Menu ----------
		// --------------------------------------- Edit Menu ----------
		Actions.create(APPL, "Cut",
				"edit-cut", new Integer('t'),
				"control X", "Cut text",
				"Cut selected text to a clipboard",
				new DefaultEditorKit.CutAction()
		);
		// Like Cut, Copy and Paste are stock Swing text actions that work on the text component
		// holding focus.
		Actions.create(APPL, "Copy",
				"edit-copy", new Integer('c'),
				"control C", "Copy text",
				"Copy selected text to the clipboard",
				new DefaultEditorKit.CopyAction()
		);

		Actions.create(APPL, "Paste",
				"edit-paste", new Integer('p'),
				"control V", "Paste text",
				"Paste text from clipboard",
				new DefaultEditorKit.PasteAction()
		);

		Actions.create(APPL, "Find",
				"search-find", new Integer('f'),
				"control F", "Find Text",
				"Find Text",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						if (searchDialog == null)
						{
							// getSearchDialog is called only once; the same dialog is reused
							// afterwards, so its last search stays available to Find Again.
							searchDialog = getSearchDialog(false);
						}
						searchDialog.setVisible(true);
					}
				}
		);

		Actions.create(APPL, "Find Again",
				"edit-find-again", new Integer('a'),
				"F3", "Find next match",
				"",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						// Nothing to repeat before the first search
						if (searchDialog != null)
						{
							searchDialog.find();
						}
					}
				}
		);
		// --------------------------------------- Edit Menu ----------

		// --------------------------------------- Tools Menu ---------
		Actions.create(APPL, "Capture", "file-wizard",
				new Integer(KeyEvent.VK_C), "alt C",
				"Data collection wizard",
				"Data collection wizard",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						showCaptureWizardDialog();
					}
				}
		);

		Actions.create(APPL, "Download Dumps & SPCollect", 
				"settings-dumps-download",
				new Integer(KeyEvent.VK_D), "alt D",
				"Download Dumps and SPCollect from array",
				"Download Dumps and SPCollect from array",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						showDumpsDownlaodDialog();
					}
				}
		);

		Actions.create(APPL, "Profiles", "settings-profiles",
				new Integer(KeyEvent.VK_P),
				"",
				"Manage profiles",
				"Manage profiles",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						showProfilesDialog();
					}
				}
		);

		Actions.create(APPL, "Enhanced Install Procedure",
				"settings-install-process", new Integer(KeyEvent.VK_I),
				"control I",
				"",
				"Enhanced Install Procedure Wizard",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						showInstallProcessWizard();
					}
				}
		);
		
		Actions.create(APPL, "Conversion Readiness Check",
				"conversion-check", new Integer(KeyEvent.VK_T),
				"control T",
				"",
				"Check the luns in private space expansion area for the conversion.",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						runConversionReadinessCheck();
					}
				}
		);

		Actions.create(APPL, "Hardware Conversion",
				"hardware-conversion", null, null, "",
				"Hardware Conversion Wizard",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						showHardwareConversionWizard();
					}
				}
		);

		Actions.create(APPL, "Host HA Validation",
				"host-ha-validation", null, null, "",
				"Host HA Validation Wizard",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						showHostHaValidationWizard();
					}
				}
		);

		Actions.create(APPL, "CLARiiON Configuration Review",
				"settings-siteassessment-process", new Integer(KeyEvent.VK_A),
				"control A",
				"",
				"CLARiiON Configuration Review Wizard",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						showSiteAssessmentWizard();
					}
				}
		);
		
		Actions.create(APPL, "Monitor Storage Processor",
				"monitor-array-wizard", new Integer(KeyEvent.VK_A),
				"alt M",
				"Monitor Array State",
				"Monitor Array State",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						showMonitorWizardDialog();
					}
				}
		);

		Actions.create(APPL, "SYR Upload",
				"settings-syr-upload", new Integer(KeyEvent.VK_U),
				"control U",
				"SYR database upload",
				"Upload to the SYR database",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						// The chooser opens only when at least one file is queued; otherwise the
						// empty queue is logged.
						if (uploadQueue.size() > 0)
						{
							CapListChooser listChooser = new CapListChooser(window, uploadQueue);
							listChooser.showChooseDialog();
						}
						else
						{
							Logger.report("No files queued for upload");
						}
					}
				}
		);

		/**********************************************/
		/***************ftp upload prompt**************/
		/**********************************************/
		Actions.create(APPL, "FTP Upload",
				"settings-ftp-upload", new Integer(KeyEvent.VK_U),
				"control U",
				"FTP database upload",
				"Upload to the FTP database",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						// Same behaviour as SYR Upload: both open the list chooser on the shared
						// upload queue.
						if (uploadQueue.size() > 0)
						{
							CapListChooser listChooser = new CapListChooser(window, uploadQueue);
							listChooser.showChooseDialog();
						}
						else
						{
							Logger.report("No files queued for upload");
						}
					}
				}
		);

		Actions.create(APPL, "SYR Download",
				"settings-syr-download", new Integer(KeyEvent.VK_D),
				"control D", "SYR database download",
				"Download from the SYR database",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						// Both repository actions hand the whole job to the repository singleton.
						CorporateRepository.getInstance().performDownload();
					}
				}
		);

		Actions.create(APPL, "Upload Current Config",
				"upload-current-config", new Integer('c'),
				"alt u", "Upload current config",
				"Upload current config",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						CorporateRepository.getInstance().performUpload();
					}
				}
		);

		Actions.create(APPL, "SPLAT",
				"start-splat", new Integer(KeyEvent.VK_S),
				"ctrl alt S",
				"",
				"Start SPLAT Analysis",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						CapObject capObject = CapMainReport.this.GetCapObject();
						if (capObject != null)
						{
							// Three cases: a log already attached is opened directly. Otherwise
							// the log file is looked up only when the object has zip sources and
							// that file exists. Failing both, the missing mergelogs are reported
							// with the XML path or, without XML, the URL.
							if (capObject.hasLog())
							{
								File files[] = new File[1];
								files[0] = capObject.getLogFile();
								
								SplatObject object = SplatObject.Factory(files);
								new Application1(object);
								return;
							}
							// No log attached, look for the mergelogs in the zip sources
							capObject.getCap();
							File capXmlFile = capObject.getXml();
							if( CapObject.hasCapZipSources( capObject ) )
							{
								// get the log file
								File mergelogs = capObject.getLogFile();
								if (mergelogs != null && mergelogs.exists())
								{
									File files[] = new File[1];
									files[0] = mergelogs;
									
									SplatObject object = SplatObject.Factory(files);
									new Application1(object);
									return;
								}
							}
							Logger.report("Can not find the mergelogs" + " associated with " + (capXmlFile != null ? capXmlFile.getAbsolutePath() : String.valueOf(capObject.getUrl())));
						}
						else
						{
							// With nothing loaded, the analysis application starts from a null
							// file array.
							File files[] = null;
							new Application1(SplatObject.Factory(files));
						}
					}
				}
		);

		Actions.create(APPL, "Storage System Log Assessment",
				"Start-Storage-Log-Assessment", new Integer('f'),
				"ctrl alt A",
				"",
				"Start Storage System Log Assessment",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						if (CapDisplayObjectValid())
						{
							// Needs both a valid report and an attached log; otherwise the XML
							// name, or the URL when there is no XML, is logged with the refusal.
							if (CapMainReport.this.GetCapObject().hasLog())
							{
								showStorageSystemLogAssessmentDialog();
							}
							else
							{
								Logger.report("SPCollects zip/mergelogs not available for this " 
										+ (CapMainReport.this.GetCapObject().getXml() != null ? CapMainReport.this.GetCapObject().getXml().getName() : String.valueOf(CapMainReport.this.GetCapObject().getUrl())));
								Logger.report("Can not execute the Storage System Log Assessment");
							}
						}
						else
						{
							Logger.report("You must have a CAP report open before you can analyze logs");
						}
					}
				}
		);
		
		Actions.create(APPL, "Settings",
				"settings-options", new Integer(KeyEvent.VK_S),
				"",
				"General CAP Settings",
				"Set the file path and navicli options",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						showSettingsDialog();
					}
				}
		);

		// --------------------------------------- Tools Menu ---------

		// --------------------------------------- Help Menu ----------
		Actions.create(APPL, "Help",
				"help-help", new Integer(KeyEvent.VK_H),
				"", "View Help",
				"View Help",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						showHelpDialog();
					}
				}
		);

		Actions.create(APPL, "About",
				"help-about", new Integer(KeyEvent.VK_A),
				"", "About Cap",
				"About Cap",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						showAboutDialog();
					}
				}
		);
		
		Actions.create(APPL, "Port Usage",
				"help-about", new Integer(KeyEvent.VK_P),
				"", "Learn about Port Usage",
				"Learn about Port Usage",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						showPortUsageDialog();
					}
				}
		);

		Actions.create(APPL, "Service Toolbox",
				"launch-Service-Toolbox", new Integer(KeyEvent.VK_S),
				"",
				"Browse to EMC Service Toolbox Web Server",
				"Browse to EMC Service Toolbox Web Server",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						BrowserControl.displayURL("https://tools.example/");
					}
				}
		);

		Actions.create(APPL, "Powerlink/Service Partners",
				"launch-Powerlink", new Integer(KeyEvent.VK_P),
				"",
				"Browse to EMC Services Parner Web Server",
				"Browse to EMC Services Parner Web Server",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						BrowserControl.displayURL("http://partners.example/");
					}
				}
		);


		Actions.create(APPL, "support",
				"launch-Support-Email", new Integer(KeyEvent.VK_A),
				"",
				"Send Email requesting support",
				"Send Email requesting support",
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent e)
					{
						BrowserControl.displayURL("http:<a mailto=cap-support@example.com>");
					}
				}
		);
			

	}// createActions

	// Help Frame.
	public void showHelpDialog()
	{
		// show the help document
		CapHelpDialog helpDialog = new CapHelpDialog(this);
		// The help text is read from the install directory found through DefaultPaths.
		helpDialog.display(DefaultPaths.find("CapInstall", "README_CAP.txt"));
	}

	//----------------------------------------
	/**
	 * Shows a print preview of the current report.
	 */
	private void printPreview()
	{
		// Preview the document using image rendering
		DocumentImageRenderer myDocumentRenderer = new DocumentImageRenderer(getDisplayPane().getEditorPane());

		// The preview renders the current editor pane as page images, the same way printReport
		// prints.
		new PageablePrintPreview(myDocumentRenderer, "Print Preview");


	}

	private void printReport()
	{
		// Access the HTMLDocument
		int usePrintMethod = 1;   //  Default .....

		// Printing using the document view renderer
		if (usePrintMethod == 0)
		{
			HTMLDocument htmlDocument = (HTMLDocument) getDisplayPane().getEditorPane().getDocument();
			DocumentViewRenderer documentRenderer = new DocumentViewRenderer();
			// Print
			documentRenderer.setScaleWidthToFit(true);
			documentRenderer.print(htmlDocument);
		}

		//----------------------------------------------------------
		// Another way to print .................

		// Use a simple printerDialog
		if (usePrintMethod == 1)
		{
			// Using Image type of printing gives more robust printing.

			// Pass the DocumentImageRenderer the editor pane...
			DocumentImageRenderer capPrinter = new DocumentImageRenderer(getDisplayPane().getEditorPane());
			//...and pass that to the printerJob.
			PrinterJob printerJob = PrinterJob.getPrinterJob();
			// The editor pane, rendered as images, is the job's Pageable. Printing starts only
			// when the user confirms the print dialog, and printer errors go to standard error,
			// not the Logger.
			printerJob.setPageable(capPrinter);
			boolean doPrint = printerJob.printDialog();
			if (doPrint)
			{
				try
				{
					printerJob.print();
				}
				catch (PrinterException exception)
				{
					System.err.println("Printing error: " + exception);
				}
			}
		}
	}
	
	public void runConversionReadinessCheck()
	{
		if (!CapDisplayObjectValid())
		{
			Logger.report("Run Conversion readiness check needs a CAP report loaded.");
		}
		else
		{
			Logger.report("Starting Conversion readiness check ......");
			
			ConversionReadinessCheckManager convReadyCheckObj 
				= new ConversionReadinessCheckManager(GetCapObject(), this);
			// The check adds its results to the loaded object, so Issues, Analysis and ViewAll are
			// rebuilt before Issues is shown.
			convReadyCheckObj.runConversionReadinessCheck();
			this.resetReport("Issues");
			this.resetReport("Analysis");
			this.resetReport("ViewAll");
			
			Logger.report("\"conversion readiness check report\" added to reports.");
			this.displayReport("Issues");
		}
	}
}// Cap
