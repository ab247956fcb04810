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

/**
 * Class to manage all the loggers- it loads the configuration file and maintain a hashmap of all loggers.
 */

public final class FxCoreLogManager {
  
	  private  static FxCoreLogManager _instance = null;
	  private  HashMap<String , IFxCoreLogger> _loggerMap = new HashMap<String , IFxCoreLogger>();
	  private  String _strUserFileName = "corelogger.properties";
	  private static final String seperator = System.getProperty("file.separator");
	  private LogManager _manager = null;
	  private static final FxCoreLevel dummy = FxCoreLevel.NONE;
	  // indicates where the new logs will be logged to
	  private static String NEW_LOG_FILE_DIR = getLogFileRootDirectory() + "newlogs" + seperator ;
	  // indicates where the back up of the old logs will be
	  private static String OLD_LOG_FILE_DIR = getLogFileRootDirectory() + "oldlogs" + seperator ;
	  // indicates where the old logs are moved to before getting deleted
	  private static String BAK_LOG_FILE_DIR = getLogFileRootDirectory() + "baklogs" + seperator ;
	  private String _currentconfig;
	  protected static IFxServiceManager _serviceManager = null;
	  // default logging configuration; {0} is replaced by the logging level, {1} by the output file
	  private static final String DEFAULT_CONFIG = "handlers=java.util.logging.ConsoleHandler, java.util.logging.FileHandler\n.level={0}\njava.util.logging.ConsoleHandler.level={0}\njava.util.logging.FileHandler.level={0}\njava.util.logging.FileHandler.pattern="
			  + "{1}\n"
			  + "java.util.logging.FileHandler.formatter=com.emc.navisphere.gui.core.utilities.logger.HTMLFormatter\n"
			  + "java.util.logging.ConsoleHandler.formatter=java.util.logging.SimpleFormatter";
	  
	  public static void setServiceManager(IFxServiceManager serviceManager)
	  {
		  _serviceManager = serviceManager;
	  }
	  private FxCoreLogManager() {
		  _manager = LogManager.getLogManager();
		 
	  }

	public void reloadCoreLoggerProperties()
	{
		try {
			
            // Order of precedence: corelogger.properties in the runtime persistence directory,
            // then the application's "defaultLoggingFile" property, then a configuration generated
            // from DEFAULT_CONFIG.
            if (loadUserDefinedConfig(true)) {
                getCoreLogger(this).logalways("Config Loaded from user.home");
            } else {
            // The service manager must already be set through setServiceManager when no user
            // config file exists.
            FxURLClassLoader classLoader = _serviceManager.getServiceClassLoader();
			InputStream ins = null;
            String loggerFileName = getRuntimeLoggerFileName();  
            FxCoreLevel defaultLevel = FxCoreLevel.WARNING;
            if(loggerFileName!=null)
                ins = classLoader.getFileAsStream(loggerFileName);
            else
            {
                String levelstr =FxRuntimePropertiesService.loadRuntimePropertyMap().getProperty(
                            "LOGGING_LEVEL",
                            defaultLevel.getName());
                FxCoreLevel logLevel = FxCoreLevel.parse(levelstr);
                // The LOGGING_LEVEL value ALL is lowered to WARNING, which is also the default
                // when the property is absent.
                if ( logLevel == FxCoreLevel.ALL )
                    logLevel = FxCoreLevel.WARNING;
                String strLogFile = getDefaultLogFile(logLevel, getDefaultOutputFileName());
                
                try {
					ins = new ByteArrayInputStream(strLogFile.getBytes("UTF-8"));
				} catch (UnsupportedEncodingException e) {
					FxCoreLogManager.getCoreLogger(this).exception(e);
				}
            }
            
           
            if (!loadConfig(ins, true)) {
                getCoreLogger(this).log( FxCoreLevel.SEVERE,
                    "Unable to load logger config file ");
            } else {
                    getCoreLogger(this).logalways("Default logging configuration");
            }
            
            ins.close();
            }
		} catch (Exception e) {
			e.printStackTrace();
			getCoreLogger(this).exception("Error loading the default logging configuration",
					e);
		}
	}
	
	/**
	 * return the default logging configuration for the logger, given 
	 * the level requested.
	 * @param level
	 * @return String - default logging configuration.
	 */
	public static String getDefaultLogFile(FxCoreLevel level, String strOutputFileName) {
		String strLogFile = "";
		if ( level == null || strOutputFileName == null )
		    return strLogFile;
		// Backslashes are turned into forward slashes before formatting. A null level or file name
		// yields an empty string.
		strOutputFileName = strOutputFileName.replace("\\" , "/");
		// Every {0} in DEFAULT_CONFIG becomes the level name, so the root logger, console handler
		// and file handler share one level.
		strLogFile = MessageFormat.format(DEFAULT_CONFIG, level.getName(), strOutputFileName );
		
		return strLogFile;
	}
	
	/**
	 * return the default logging configuration for the logger, given 
	 * the level requested.
	 * @param level
	 * @return String - default logging configuration.
	 */
	public static String getDefaultLogFile(FxCoreLevel level) {
		return getDefaultLogFile(level, getDefaultOutputFileName());
	}
	
	/**
	 * Creates only one instance of FxCoreLogManager.
	 * @return
	 */
	public synchronized  static  FxCoreLogManager getInstance() {
		if (null == _instance ) {
			// _instance is assigned before the reload because reloadCoreLoggerProperties calls
			// getCoreLogger, which calls getInstance again. The lock on the class is reentrant,
			// and the call returns this same instance instead of recursing.
			_instance = new FxCoreLogManager();
			_instance.reloadCoreLoggerProperties();
		}	
		
		return _instance;
	}
	 /**
	   * Get the home directory of navisphere to create log directory in it
	   * @return 
	   */
	  private static  String getLogFileRootDirectory() {
          return FxRuntimePropertiesService.getRuntimePersistenceDirectory();
	  }
     private static String getRuntimeLoggerFileName() {
	     String fileName=null;
          // Returns null when the application root has no properties or no "defaultLoggingFile"
          // entry.
          Map props = (Map)_serviceManager.getApplicationRoot().getProperties();
          if (props != null) {
              fileName = (String)props.get("defaultLoggingFile");
          }
          
         return fileName;
	  }
	
	  /**
	   * Return the default output log file- used by the
	   * defaultLoggingconfig file.
	   * @return String- default output log file.
	   */
	  public static String getDefaultOutputFileName() {
	      return NEW_LOG_FILE_DIR + "ApplicationLog.html";
	  }

	  /**
	   * Returns null when the path is null or the directory cannot be created.
	   */
	  private  File _createDir(String strDir) {
		  if (null == strDir)
			  return null;
		  File dir = new File (strDir);
	       if (! dir.exists()) {
	            if (! dir.mkdirs()) {
	              System.err.println("Cannot create log directory" + strDir);
	              return null;
	            }
	       }
	       return dir;
	  }
	  
	  /**
	   * Only the files directly inside the directory are deleted, and the directory is deleted
	   * only when it ends up empty.
	   */
	  private void _deleteDir(File dir) {
		  if (null == dir)
			  return;
		  try {
		  File[] files  = dir.listFiles();
		  for (int i = 0 ; i < files.length ; i++) {
			  files[i].delete();
		  }
		  dir.delete();
		  } catch (Exception e) {
			  System.err.println(" ERROR!! Can't delete your temp log directory: " + dir.getAbsolutePath());
		  }
	  }
	  
	  private void _createBackUp() {
		  // One generation is kept: files in oldlogs go to baklogs (or are deleted if the rename
		  // fails), files in newlogs move to oldlogs, and baklogs is then removed. Nothing moves
		  // when newlogs is empty.
		  File newDir	= _createDir(NEW_LOG_FILE_DIR);
		  File oldDir = _createDir(OLD_LOG_FILE_DIR);
		  File bakDir = new File(BAK_LOG_FILE_DIR);
		  File[] newFiles = null;
		  File[] oldFiles = null;
		  if (newDir != null) {
			  newFiles = newDir.listFiles();
		  }
		  if (oldDir != null)
			  oldFiles = oldDir.listFiles();
		    
		  if (newDir == null || oldDir == null ) {
			  System.out.println(" ERROR!! Cannot back up files because cannot create these directories:" +newDir+" and "+oldDir);
			  return;
		  }
		  if (newDir.listFiles().length > 0) {
			  int i = 0;
				
			  if (oldFiles.length > 0) {
				  if (!bakDir.exists()) {
					  bakDir.mkdirs();
				  }
				  for (i = 0; i < oldFiles.length; i++) {
					File file = oldFiles[i];
					if(!file.renameTo(new File(bakDir, file.getName()))) 
						file.delete();
				}
			  } 
			  
			  
				for (i = 0; i < newFiles.length; i++) {
					File file = newFiles[i];
					file.renameTo(new File(oldDir, file.getName()));
			  }
		  } 
		  if (bakDir.exists()) {
			  _deleteDir(bakDir);
		  }
		 
	  }
	  /**
	   * 
	   * @param createBackup
	   * @return true/false
	   */
	  public boolean loadUserDefinedConfig(boolean createBackup) {
		  return loadConfig(new File(getLogFileRootDirectory() + _strUserFileName), createBackup);
	  }
	  
	  public String getUserDefinedFileName() {
		 return _strUserFileName; 
	  }
	  /**
	   * 
	   * @param loggerConfigFile
	   * @param createBackup
	   * @return true/false
	   */
	  
	  public synchronized boolean loadConfig(File loggerConfigFile, boolean createBackup) {
		  boolean loaded = false;
		  // A missing or null file returns false without touching the current configuration.
		  if (null == loggerConfigFile || !loggerConfigFile.exists() )
			  return loaded;
		  FileInputStream ins = null;
		  try {
			  ins = new FileInputStream(loggerConfigFile);
			  loaded =  loadConfig(new BufferedInputStream(ins), createBackup);
		  } catch (Exception e) {
			  System.err.println(" SEVERE ERROR! Couldnot load the file: "+ loggerConfigFile.getAbsolutePath() + e);
			  loaded = false;
		  } finally {
			  if (ins != null) {
				  try {
					  ins.close();
				  } catch (IOException e) {
				  }
			  }
		  }
		 return loaded;
		
	  }
	  /**
	   * 
	   * @param ins - input stream. 
	   * @return - true if everything went fine. else false.
	   */
	  public synchronized boolean loadConfig(InputStream ins, boolean createBackup) {
		boolean loaded = false;
		try {
			if (null != ins) {
				// Cached wrappers are dropped so that later getCoreLogger calls build fresh
				// loggers and attach their specific file handlers under the new configuration.
				this._loggerMap.clear();
				// The stream is read three times (saved as text, applied to the LogManager, parsed
				// into Properties), so it must support mark/reset and each pass starts again from
				// the mark.
				ins.mark(Integer.MAX_VALUE);
				// save config before
				this._saveCurrentConfig(ins);
				ins.reset();
				ins.mark(Integer.MAX_VALUE);
				_manager.readConfiguration(ins);
				ins.reset();
				// The backup runs before _getAllSpecificHandlers, so the files in newlogs are
				// moved to oldlogs before the specific handlers open new files there.
				if (createBackup)
					_createBackUp();
				_getAllSpecificHandlers(ins);
				loaded = true;
			}
		} catch (Exception e) { 

			System.err.println("SEVERE ERROR!! Couldnot read this input stream: " + ins.toString() +e); 
			loaded = false;
		} 
		return loaded;
	  }
	  
      /**
       * Lines are rejoined with "\n", so line endings are normalized. A read error keeps whatever
       * was read before it.
       */
      private void _saveCurrentConfig( InputStream ins) {
          BufferedReader input = null;
		try {
			input = new BufferedReader(new InputStreamReader(ins, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			FxCoreLogManager.getCoreLogger(this).exception(e);
		}
			StringBuffer sb = new StringBuffer();
			try {
				  String line = null; //not declared within while loop
				  /*
				  * readLine is a bit quirky :
				  * it returns the content of a line MINUS the newline.
				  * it returns null only for the END of the stream.
				  * it returns an empty String if two newlines appear in a row.
				  */
				  while (( line = input.readLine()) != null){
					  sb.append(line + "\n");
				  }
			   }
			   catch (Exception ex){
			   }
			_currentconfig = sb.toString();
      }
      
      public String getCurrentConfiguration() {
    	  return _currentconfig;
      }
	/**
	 * Creates a non-anonymous logger and stores it in the HashMap<String>, Logger>. Takes the class
	 * name and creates a non-anonymous logger for this. 
	 * @param obj
	 * @return
	 */
	public synchronized  static IFxCoreLogger getCoreLogger(Object obj) {
		
		
		IFxCoreLogger bogey = null;
		 if (null != obj) {
			 // The key is the runtime class name, so subclasses get their own logger.
			 bogey = getCoreLogger(obj.getClass().getName());
		 }
		return bogey;
	}
	/**
	 * Creates a non-anonymous logger and stores it in the HashMap<String>, Logger>. Takes the 
	 * name of the class as argument.
	 * @param strClassName
	 * @return
	 */

	public synchronized  static IFxCoreLogger getCoreLogger(String strClassName) {
		// One wrapper is cached per name until the next loadConfig. A null name returns null.
		IFxCoreLogger bogey = null;
		if (null != strClassName) {
			FxCoreLogManager manager = FxCoreLogManager.getInstance();			
			bogey = manager._loggerMap.get(strClassName);
			if ( bogey == null) {
			 Logger logger = Logger.getLogger(strClassName);
			 manager.appendFileHandlers(logger);		
				 bogey = (IFxCoreLogger) new FxCoreLogger(logger);
				 manager._loggerMap.put(strClassName, bogey);

			 }
		}
		return bogey;
	}
	/**
	 * Takes the name of the logger specified and appends a File Handler to it,
	 * if one is specified
	 * @param logger
	 */
   protected void appendFileHandlers(Logger logger) {
		 FileHandler handler = null;
		 
  	   try {
  		   
  		   String formatter = ( String )_getProperty(logger.getName() +
  		   ".SpecificFileHandler.formatter");
  		   
  		   // Only loggers whose configuration names a SpecificFileHandler formatter get an extra
  		   // file handler.
  		   if ( null != formatter  ) {
  			   Formatter objformatter = (Formatter) Class.forName(formatter.trim()).newInstance();
  			   String limitStr = (String ) _getProperty(logger.getName() +
  			   		".SpecificFileHandler.limit");
  			   String countStr = (String ) _getProperty(logger.getName() +
				   ".SpecificFileHandler.count");
  			   
  			   String appendStr = (String ) _getProperty(logger.getName() +
				   ".SpecificFileHandler.append");
  			 String fileNamePattern = (String ) _getProperty(logger.getName() +
  					 ".SpecificFileHandler.pattern");
  			   
  			   // Defaults when the per-logger keys are absent: 33000000 bytes per file, one file,
  			   // no appending.
  			   int limit = 33000000;
  			   int count = 1;
  			   boolean append = false;
  			   if (null != limitStr)
  			   limit = Integer.parseInt(limitStr);
  			   if ( null != countStr )
  				   count = Integer.parseInt(countStr);
  			   if ( null != appendStr )
  				   if ( appendStr.equalsIgnoreCase("true"))
  				       append = true;
  				   else 
  					   append = false;
  			   // With no pattern, the file goes in newlogs, named after the logger, with ".log"
  			   // for XML or Simple formatters and ".html" otherwise.
  			   if ( null == fileNamePattern ) {
  				 String ext = getExtension(objformatter);
  				fileNamePattern = NEW_LOG_FILE_DIR + 
  				logger.getName() + ext;
  			}
  			   
  			   handler = new FileHandler(fileNamePattern, limit, count, append);
  			   handler.setFormatter(objformatter);
               
  			 // The level is read straight from LogManager, untrimmed, unlike the other per-logger
  			 // keys.
  			 String strLevel = 	LogManager.getLogManager().getProperty(logger.getName() +
  			 ".SpecificFileHandler.level");
  			 
  			 if (null != strLevel)
  				 handler.setLevel(FxCoreLevel.parse(strLevel));
  			   logger.addHandler(handler);
   		  }
  		   
  		 } catch(Exception ex){
  			 Logger.getAnonymousLogger()
  			 .log(Level.SEVERE, "appendFileHandlers Error", ex);
  			// only a handler that could not be set up is closed
  			if (  handler != null )
  				handler.close();
  		 }
	}
   /**
    * Creates a non-anonymous logger for every new filehandler it finds in the logger config file.
    * @param ins
    */
   private void _getAllSpecificHandlers(InputStream ins)
	{
		Properties props = new Properties();
		try {
			props.load(ins);
		} catch (IOException e1) {
			System.err.println("Exception loading the stream into Properties!");
		}
		Enumeration enumKeys = props.propertyNames();
		while (enumKeys.hasMoreElements()) {
			String nextElement = (String) enumKeys.nextElement();
			
			if(nextElement.contains(".SpecificFileHandler.formatter")){
				// The logger name is the key minus its suffix;
				// "com.a.B.SpecificFileHandler.formatter" yields the logger "com.a.B".
				getCoreLogger(nextElement.substring(0,nextElement.indexOf(".SpecificFileHandler.formatter")));
			}
			
			else if (nextElement.equalsIgnoreCase("java.util.logging.FileHandler.formatter") 
					|| nextElement.equalsIgnoreCase("java.util.logging.ConsoleHandler.formatter")){
				
					// The root logger's matching handler is removed, given an FxHTMLFormatter and
					// added back. FileHandler keys match only FileHandlers, and ConsoleHandler
					// keys match only ConsoleHandlers.
					if(_getProperty(nextElement).contains("HTMLFormatter")){										
						
						Logger logger = this._manager.getLogger("");
						Handler[] handlers = logger.getHandlers();
						for (int i =0; i < handlers.length; i++ ){
							if (((handlers[i] instanceof FileHandler) 
								&& nextElement.contains("FileHandler"))
								|| 
								((handlers[i] instanceof ConsoleHandler)
								&& nextElement.contains("ConsoleHandler")))
							{
								Handler handler = handlers[i];
								logger.removeHandler(handler);                  
								handler.setFormatter(new FxHTMLFormatter());
								logger.addHandler(handler);
								
							}
						}
					}
			}
		}
	}
   
   /**
    * Returns the trimmed value, or null when the key is absent.
    */
   private String _getProperty(String key) {
	   String value = _manager.getProperty(key);
	   if (null != value )
		   return value.trim();
	   else 
		   return _manager.getProperty(key);
   }

/**
 * @return the new log directory in navisphere for logs in HTML
 */
public String getLogFileDir() {
	return NEW_LOG_FILE_DIR;
}

protected String getExtension(Formatter fmtter) {
	if (fmtter instanceof XMLFormatter || fmtter instanceof SimpleFormatter)
		return ".log";
	else
		return ".html";
}
}
