/*
 * Configures java.util.logging from a properties source and hands out cached IFxCoreLogger
 * wrappers, one per logger name, from a lazily created singleton. Its first getInstance call runs
 * reloadCoreLoggerProperties, which tries a user file in the runtime persistence directory, then a
 * file named by the application root, then a generated configuration. Each loadConfig(InputStream)
 * clears the wrapper cache, keeps the text, hands it to LogManager, optionally rotates the log
 * directories, and then creates the loggers that have their own SpecificFileHandler entries.
 * getCoreLogger attaches such a dedicated FileHandler when it wraps a logger.
 */
package com.emc.core.logging;

import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.runtimepropertiesservice.FxRuntimePropertiesService;
import com.emc.core.utilities.FxURLClassLoader;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.XMLFormatter;

public final class FxCoreLogManager {

	private static FxCoreLogManager _instance = null;
	private HashMap <String, IFxCoreLogger> _loggerMap = new HashMap<String, IFxCoreLogger>();
	private String _strUserFileName = "corelogger.properties";
	private static final String seperator = System.getProperty("file.separator");
	private LogManager _manager = LogManager.getLogManager();
	/**
	 * Referencing FxCoreLevel here makes that class, and its level constants, initialize when this
	 * class does.
	 */
	private final static FxCoreLevel dummy = FxCoreLevel.NONE;

	/**
	 * These paths are computed once, when the class is initialized, from the runtime persistence
	 * directory.
	 */
	private static String NEW_LOG_FILE_DIR 
									= getLogFileRootDirectory() + "newlogs" + seperator;
	private static String OLD_LOG_FILE_DIR 
									= getLogFileRootDirectory() + "oldlogs" + seperator;
	private static String BAK_LOG_FILE_DIR 
									= getLogFileRootDirectory() + "baklogs" + seperator;


	/**
	 * Text of the last stream passed to loadConfig, lines joined with "\n"; null until the first
	 * load.
	 */
	private String _currentconfig;
	protected static IFxServiceManager _serviceManager = null;
	
	public static void setServiceManager(IFxServiceManager serviceManager){
		_serviceManager = serviceManager;
	}
		
	private FxCoreLogManager(){
	}

	/**
	 * Any failure, including one from a fallback source, is printed and logged rather than thrown
	 * to the caller.
	 */
	public void reloadCoreLoggerProperties(){
		try{
			boolean loaded = loadUserDefinedConfig(true);

			if(!loaded)
			{ 
				boolean status;

				// Without a running framework (the command-line tools) the default configuration is used.
				FxURLClassLoader loader = (_serviceManager == null) ? null : _serviceManager.getServiceClassLoader();
				InputStream configStream = null;
				// Without a service manager, or when the application root names no
				// defaultLoggingFile, a configuration is generated from the LOGGING_LEVEL runtime
				// property.
				String defaultFileName = (_serviceManager == null) ? null : getRuntimeLoggerFileName();
				String configCode = null;
				if(null != defaultFileName)
				{
					configStream = loader.getFileAsStream(defaultFileName);
				}
				else
				{
					FxCoreLevel loglevel = 
						FxCoreLevel.parse(
							FxRuntimePropertiesService.loadRuntimePropertyMap()
							.getProperty("LOGGING_LEVEL", FxCoreLevel.WARNING.getName()));
					// An unrecognised LOGGING_LEVEL such as "verbose" parses to ALL and is raised
					// to WARNING here.
					if(loglevel == FxCoreLevel.ALL){
						loglevel = FxCoreLevel.WARNING;
					}
					configCode = FxCoreLogManager.getDefaultLogFile(loglevel, FxCoreLogManager.getDefaultOutputFileName());
					// Convert to ByteArrayInput stream
					try {
						configStream = new ByteArrayInputStream(configCode.getBytes("UTF-8"));
					} catch (UnsupportedEncodingException e) {
						getCoreLogger(this).exception(e);
					}
				}				
				status = loadConfig(configStream, true);
				if(!status)
				{
					getCoreLogger(this).log(
							FxCoreLevel.SEVERE, "Unable to load logger config file ");
				}
				else
				{
					getCoreLogger(this).logalways("Default logging configuration");
				}

				configStream.close();
			}
			else
			{
				getCoreLogger(this).logalways("Config Loaded from user.home");
			}						


		}
		catch( Exception ex ) {
			ex.printStackTrace();
			getCoreLogger(this).exception("Error loading the default logging configuration", ex);			
		}	
	}


	public static String getDefaultLogFile(FxCoreLevel defaultlevel){
		return getDefaultLogFile(defaultlevel, getDefaultOutputFileName());
	}

	public static String getDefaultLogFile(FxCoreLevel defaultlevel, String defaultOutputFileName){
		String configCode = "";
		if(defaultlevel != null 
				&& defaultOutputFileName != null )
		{
			// Properties treats a backslash as an escape, so a path such as
			// C:\logs\ApplicationLog.html would lose its separators unless turned into forward
			// slashes.
			defaultOutputFileName = defaultOutputFileName.replace("\\", "/");
				
			String format = "handlers=java.util.logging.ConsoleHandler, java.util.logging.FileHandler\n" +
			".level={0}\n" +
			"java.util.logging.ConsoleHandler.level={0}\n" +
			"java.util.logging.FileHandler.level={0}\n" +
			"java.util.logging.FileHandler.pattern={1}\n" +
			"java.util.logging.FileHandler.formatter=com.emc.navisphere.gui.core.utilities.logger.HTMLFormatter\n" +
			"java.util.logging.ConsoleHandler.formatter=java.util.logging.SimpleFormatter";
			// {0} becomes the level name for the root and both handlers, and {1} becomes the
			// FileHandler pattern; a null argument yields an empty configuration.
			configCode = MessageFormat.format(format, 
					defaultlevel.getName(), 
					defaultOutputFileName);
		}
		return configCode;
	}

	public static synchronized FxCoreLogManager getInstance(){		
		if (null == _instance)
		{
			// The instance is stored before the reload so that getCoreLogger calls made during the
			// reload reach this object instead of creating another.
			_instance = new FxCoreLogManager();
			_instance.reloadCoreLoggerProperties();
		}

		return _instance;
	}

	private static String getLogFileRootDirectory(){
		return FxRuntimePropertiesService.getRuntimePersistenceDirectory();
	}

	private static String getRuntimeLoggerFileName(){
		String defaultLoggingFile = null;
		@SuppressWarnings("unchecked")
		Map<String, String> props = _serviceManager.getApplicationRoot().getProperties();
		if(props != null)
		{
			defaultLoggingFile = 
				props.get("defaultLoggingFile");
		}
		return defaultLoggingFile;
	}


	public static String getDefaultOutputFileName(){
		return NEW_LOG_FILE_DIR + "ApplicationLog.html";
	}

	/**
	 * Checks if a directory is there if not creates it
	 */
	private File _createDir(String strDirName){

		if( null == strDirName)
		{
			return null;
		}
		File dirFile = new File(strDirName);

		// mkdirs also creates missing parent directories; callers treat a null result as
		// "directory unavailable".
		if( !dirFile.exists() && !dirFile.mkdirs()
		)
		{
			System.err.println("Cannot create log directory"+
					strDirName);
			return null;
		}
		return dirFile;
	}

	//deletes the files of the directory and then the directory itself
	private void _deleteDir(File dirFile){
		try
		{
			if(null == dirFile)
				return;

			// Only direct children are deleted; File.delete leaves a directory that still has
			// contents in place.
			File[] Files = dirFile.listFiles();
			for(int index=0; index < Files.length; index++)
			{
				Files[index].delete();
			}

			dirFile.delete();

		}
		catch(Exception ex)
		{
			System.err.println(
					" ERROR!! Can't delete your temp log directory: " +
					dirFile.getAbsolutePath());
		}
	}

	/**
	 * Keeps one generation of old logs: with newlogs {A} and oldlogs {B}, B goes to baklogs, A
	 * goes to oldlogs, and baklogs is then deleted, leaving oldlogs {A} and newlogs empty.
	 */
	private void _createBackUp(){

		File newLogDir = _createDir(NEW_LOG_FILE_DIR      	);
		File oldLogDir = _createDir( OLD_LOG_FILE_DIR    	);
		File baklogDir = new File(BAK_LOG_FILE_DIR    		);
		File[] newFiles = null;
		File[] oldFiles = null;

		if(null != newLogDir)
		{
			newFiles = newLogDir.listFiles();
		}

		if(null != oldLogDir)
		{
			oldFiles = oldLogDir.listFiles();
		}


		if(newLogDir != null 
				&& oldLogDir != null)
		{

			File logfile;

			// Nothing moves while newlogs is empty, so an earlier run's old logs survive a start
			// that wrote nothing.
			if(newLogDir.listFiles().length>0)
			{	
				if(oldFiles.length>0)
				{
					// moving logs from oldlogs	to baklogs
					if(!baklogDir.exists())
					{
						baklogDir.mkdirs();
					}


					for(int index=0; index < oldFiles.length; index++)
					{
						logfile    = oldFiles[index];

						// A file that cannot be moved is deleted, which keeps oldlogs empty for
						// the files coming from newlogs.
						if(!logfile.renameTo(new File(baklogDir, logfile.getName())))
						{
							logfile.delete();
						}
					}
				}

				//Moving the logs from newlogs to oldlogs
				for(int index=0; index < newFiles.length; index++)
				{

					logfile    = newFiles[index];
					logfile.renameTo(new File(oldLogDir, logfile.getName()));
				}

			}

			if(baklogDir.exists())
			{
				_deleteDir(baklogDir);
			}

		}
		else
		{
			System.out.println(" ERROR!! Cannot back up files because cannot create these directories:" +  
					newLogDir + " and " +
					oldLogDir);
		}
	}


	/**
	 * Reads <persistence directory>corelogger.properties; returns false when it is missing or
	 * cannot be read.
	 */
	public boolean loadUserDefinedConfig(boolean bCreateBackUpLog){

		boolean status = false;

		// trying to load user defined config
		status = 	loadConfig(
				new File(getLogFileRootDirectory() + 
						_strUserFileName),bCreateBackUpLog
		);

		return status;
	}

	public String getUserDefinedFileName(){
		return _strUserFileName;
	}

	public synchronized boolean loadConfig(File configFile, boolean bGenerateBackLog){

		boolean status = false;

		// A missing file returns false without an exception, which makes
		// reloadCoreLoggerProperties move to its fallback.
		if(null != configFile && configFile.exists()){

			try{
				FileInputStream f = new FileInputStream(configFile);
				try{
					status = 
						loadConfig(new BufferedInputStream(f),bGenerateBackLog);
				}
				finally{
					f.close();
				}
			}
			catch(Exception ex){
				System.err.println(" SEVERE ERROR! Couldnot load the file: " + 
						configFile.getAbsolutePath() +
						ex
				);			
				status = false;
			}			
		}
		return status;	
	}

	/**
	 * Uses mark/reset to read the same stream three times, so it needs a stream that supports
	 * marking; BufferedInputStream and ByteArrayInputStream both do.
	 */
	public synchronized boolean loadConfig(InputStream configStream, boolean bGenerateBackLog){
		boolean status = false;
		try
		{
			if(null != configStream)
			{	
				// LogManager.readConfiguration resets every logger and drops its handlers, so
				// cached wrappers are discarded and rebuilt with their specific file handlers on
				// the next lookup.
				synchronized (FxCoreLogManager.class) { _loggerMap.clear(); }

				configStream.mark(Integer.MAX_VALUE);
				_saveCurrentConfig(configStream);
				configStream.reset();


				configStream.mark(Integer.MAX_VALUE);
				_manager.readConfiguration(
						configStream);		
				configStream.reset();

				// Rotation happens after the new configuration is read and before any specific
				// file handler is opened in newlogs.
				if(bGenerateBackLog)
				{
					_createBackUp();
				}
				// After the reset, Properties reads the configuration again from its start.
				_getAllSpecificHandlers(configStream);
				status = true;
			}

		}
		catch(Exception ex)
		{
			System.err.println("SEVERE ERROR!! Couldnot read this input stream: " + 
					configStream.toString() + ex);			

			status = false;
		}
		return status;
	}

	private void _saveCurrentConfig(InputStream configStream){

		BufferedReader br = null;
		try {
			// The reader is never closed, because closing it would close the stream that
			// loadConfig still reads after this.
			br = new BufferedReader ( new InputStreamReader(configStream,"UTF-8"));
		} catch (UnsupportedEncodingException e) {

			getCoreLogger(this).exception(e);
		}
		String line = null;
		StringBuffer sb = new StringBuffer();
		try{
			while ( (line = br.readLine()) != null )
			{
				sb.append(line+"\n");
			}
		}
		catch(Exception e){

		}
		_currentconfig = sb.toString();
	}

	public String getCurrentConfiguration(){
		return _currentconfig;
	}

	/**
	 * The key is the runtime class name of the object; a null object yields null.
	 */
	public static synchronized IFxCoreLogger getCoreLogger (Object object){
		IFxCoreLogger logger = null;
		if(null != object)
		{
			logger = getCoreLogger(object.getClass().getName());
		}
		return logger;
	}

	/**
	 * On a cache miss the java.util.logging logger is wrapped and given its SpecificFileHandler,
	 * if one is configured; a null name yields null.
	 */
	public static synchronized IFxCoreLogger getCoreLogger (String name){
		IFxCoreLogger logger = null;

		if(null != name)
		{
			FxCoreLogManager mgr = getInstance();
			logger = mgr._loggerMap.get(name);

			if(logger == null)
			{		
				Logger javalogger = Logger.getLogger(name);
				mgr.appendFileHandlers(javalogger);
				logger = new FxCoreLogger(javalogger);
				mgr._loggerMap.put(name, logger);
			}
		}
		return logger;
	}


	/**
	 * Acts only when "<logger>.SpecificFileHandler.formatter" names a Formatter class; a failure
	 * in any step, such as a bad class name or a non-numeric limit, is logged to the anonymous
	 * logger, and the handler is closed if it was already built.
	 */
	protected void appendFileHandlers(Logger logger){
		FileHandler fileHandler = null;
		try
		{
			String propertyNameFormat = "SpecificFileHandler";
			String formatterProp = _getProperty(logger.getName() + "." + propertyNameFormat + ".formatter");
			if(null != formatterProp)
			{
				Formatter formatter = (Formatter) Class
				.forName(formatterProp.trim()).newInstance();
				String sizeLimitProp = _getProperty(logger.getName() + "." + propertyNameFormat + ".limit");
				String backupCountProp = _getProperty(logger.getName() + "." + propertyNameFormat + ".count");
				String appendProp = _getProperty(logger.getName() + "." + propertyNameFormat + ".append");
				String patternProp = _getProperty(logger.getName() + "." + propertyNameFormat + ".pattern");
				// Defaults: a size limit of 33,000,000 bytes, one file, and no appending.
				int sizeLimit = 33000000;
				int backupCount = 1;
				boolean append = false;
				if(null != sizeLimitProp){
					sizeLimit = Integer.parseInt(sizeLimitProp);
				}
				if(null != backupCountProp){
					backupCount = Integer.parseInt(backupCountProp);
				}
				if(null != appendProp){
					if (appendProp.equalsIgnoreCase("true"))
					{
						append = true;
					}
					else
					{
						append = false;
					}
				}
				// For example, logger "a.B" with an HTML formatter and no pattern writes to
				// <newlogs>/a.B.html.
				if(null == patternProp){
					String extensionProp = getExtension(formatter);
					patternProp = NEW_LOG_FILE_DIR + logger.getName() + extensionProp;
				}
				fileHandler= new FileHandler(patternProp,sizeLimit,backupCount,append);
				fileHandler.setFormatter(formatter);
				String lvlStr = LogManager.getLogManager().getProperty(logger.getName()+".SpecificFileHandler.level");
	        	
	        	if(lvlStr != null)
	        	{
	        		// An unrecognised level text parses to ALL, so this handler then accepts every
	        		// record.
	        		fileHandler.setLevel(FxCoreLevel.parse(lvlStr));
	        	}

				logger.addHandler(fileHandler);				
			}
		}
		catch(Exception e)
		{
			Logger.getAnonymousLogger().log(Level.SEVERE, "appendFileHandlers Error", e);
			// release the handler only when it could not be attached
			if(fileHandler != null)
			{
				fileHandler.close();
			}
		}
	}

	/**
	 * For each "<name>.SpecificFileHandler.formatter" key, the logger is created at once, so its
	 * file exists without waiting for a getCoreLogger call. When the root FileHandler or
	 * ConsoleHandler formatter names an HTMLFormatter, the root's matching handlers get an
	 * FxHTMLFormatter.
	 */
	private void _getAllSpecificHandlers(InputStream is){
		Properties prop = new Properties();
		try {
			prop.load(is);
		} catch (IOException e) {
			System.err.println("Exception loading the stream into Properties!");
		}
		Enumeration<?> propertyEnum = prop.propertyNames();
		String insPro = "";
		Logger logger = null;
		Handler[] handler = null;
		Handler file = null;
		while(propertyEnum.hasMoreElements())
		{
			insPro = (String) propertyEnum.nextElement();
			if(insPro.contains(".SpecificFileHandler.formatter"))
			{
				getCoreLogger(insPro.substring(0,insPro.indexOf(".SpecificFileHandler.formatter")));
			}
			else if((insPro.equalsIgnoreCase("java.util.logging.FileHandler.formatter") 
					|| insPro.equalsIgnoreCase("java.util.logging.ConsoleHandler.formatter"))
					&& _getProperty(insPro).contains("HTMLFormatter"))
			{
				logger = _manager.getLogger("");
				handler = logger.getHandlers();
				for(int i=0;i<handler.length;i++)
				{
					// && binds tighter than ||, so a FileHandler is matched only for the
					// FileHandler key and a ConsoleHandler only for the ConsoleHandler key.
					if((handler[i] instanceof FileHandler) && (insPro.contains("FileHandler")) 
						|| (handler[i] instanceof ConsoleHandler) && (insPro.contains("ConsoleHandler")))
					{
						file = handler[i];
						logger.removeHandler(file);
						file.setFormatter(new FxHTMLFormatter());
						logger.addHandler(file);
					}
				}					
			}	
		}
	}

	/**
	 * Trims the value so that trailing spaces in the properties text do not break class names or
	 * numbers.
	 */
	private String _getProperty(String propertyName){
		String prop = _manager.getProperty(propertyName);
		if(null != prop)
		{
			return prop.trim();
		}
		 return _manager.getProperty(propertyName);
	}
	public String getLogFileDir() {
		return NEW_LOG_FILE_DIR;
	}
	/**
	 * XMLFormatter and SimpleFormatter get ".log"; any other formatter is assumed to write HTML.
	 */
	protected String getExtension(Formatter formatter){
		String extensionProp;
		if ((formatter instanceof XMLFormatter) || (formatter instanceof SimpleFormatter))
		{
			extensionProp = ".log";
		}
		else
		{
			extensionProp = ".html";
		}
		return extensionProp;
	}
}
