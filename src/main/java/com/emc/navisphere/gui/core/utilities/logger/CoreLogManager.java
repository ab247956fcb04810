/*
 * Keeps one shared manager that loads java.util.logging configuration text, stores that text for
 * the configuration editor, and gives each configured logger its own file handler. loadConfig
 * reads the same buffered stream three times: for the stored text, for the platform LogManager,
 * and for a Properties scan. It then relocates the log folders, optionally rotates old log files,
 * and creates the loggers the properties name. getCoreLogger caches wrappers by logger name. The
 * cache is emptied on every load so that loggers requested afterwards get handlers built from the
 * new settings.
 */
package com.emc.navisphere.gui.core.utilities.logger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.HashMap;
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

public class CoreLogManager {

    private static CoreLogManager _instance = null;

    /**
     * Text of the most recently read configuration. It is set before LogManager parses the stream,
     * so it holds the text even if parsing then fails. CoreConfigurationEditor reads it.
     */
    public static String _currentconfig;
    // Loggers by name, to reuse and clear
    protected HashMap _loggerMap = new HashMap();
    private LogManager logManager;
    protected String _strUserFileName = "corelogger.properties";
    /**
     * User home folder with a trailing separator; the log folders and the user properties file are
     * resolved against it.
     */
    protected final String DEFAULT_LOG_FILE_PATH = System.getProperty("user.home") + System.getProperty("file.separator");
    private final CoreLevel noneLevel = CoreLevel.NONE;
    protected final String seperator = System.getProperty("file.separator");
    protected final String logFileDir = DEFAULT_LOG_FILE_PATH + "emc" + seperator + "Navisphere" + seperator;
    /**
     * Handlers write into newlogs. backupLogFiles moves those files to oldlogs and uses baklogs as
     * a temporary holding folder. applyLogFileHome may point all three elsewhere.
     */
    protected String NEW_LOG_FILE_DIR = logFileDir + "newlogs" + seperator;
    protected String OLD_LOG_FILE_DIR = logFileDir + "oldlogs" + seperator;
    protected String BAK_LOG_FILE_DIR = logFileDir + "baklogs" + seperator;

    // LogLimitInBytes
    protected final int defaultLimit = 33000000;
    // LogCountLimit
    protected final int defaultCount = 1;
    // isLogAppend
    protected final boolean defaultAppend = false;

    // Create a singleton instance.
    private CoreLogManager() {
        logManager = LogManager.getLogManager();
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still get one shared instance.
     */
    public static synchronized CoreLogManager getInstance() {
        if (null == _instance) {
            _instance = new CoreLogManager();
        }
        return _instance;
    }

    /**
     * Returns the folder, creating it and any missing parents when needed. Returns null for a null
     * path or when mkdirs fails.
     */
    private File createDirectory(String dirPath) {
        if (null == dirPath)
            return null;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                System.err.println("Cannot create log directory" + dirPath);
                return null;
            }
        }
        return dir;
    }

    /**
     * Deletes only the direct children, then the folder, so a folder that still holds subfolders
     * stays. A path that is not a folder makes listFiles return null; the resulting exception is
     * reported, not thrown.
     */
    private void deleteDirectory(File dir) {
        if (null == dir)
            return;
        try {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
            dir.delete();
        } catch (Exception ex) {
            System.err.println(" ERROR!! Can't delete your temp log directory: " + dir.getAbsolutePath());
        }
    }

    /**
     * LogFileHome names a folder relative to the user home, so LogFileHome=mylogs gives
     * <home>/mylogs/newlogs/ and the matching oldlogs and baklogs. Without the property the
     * folders keep their current values, which may come from an earlier load. It must run after
     * LogManager has read the new settings.
     */
    private void applyLogFileHome() {
        String userDefinedLogHome = getConfigProperty("LogFileHome");
        if (userDefinedLogHome != null) {
            String home = DEFAULT_LOG_FILE_PATH + userDefinedLogHome + seperator;
            NEW_LOG_FILE_DIR = home + "newlogs" + seperator;
            OLD_LOG_FILE_DIR = home + "oldlogs" + seperator;
            BAK_LOG_FILE_DIR = home + "baklogs" + seperator;

        }
    }


    /**
     * Rotates one generation. If newlogs has any file, the files in oldlogs go to baklogs (deleted
     * where the move fails), the newlogs files move into oldlogs, and baklogs is then deleted with
     * its contents. For example, newlogs {a.log} and oldlogs {b.log} end as oldlogs {a.log} with
     * b.log gone. An empty newlogs leaves oldlogs untouched.
     */
    private void backupLogFiles() {
        File newLogDir = createDirectory(NEW_LOG_FILE_DIR);
        File oldLogDir = createDirectory(OLD_LOG_FILE_DIR);
        File bakLogDir = new File(BAK_LOG_FILE_DIR);


        // If either folder could not be made, the rotation stops before any file is moved.
        if (newLogDir == null || oldLogDir == null) {
            System.out.println(" ERROR!! Cannot back up files because cannot create these directories:"
                    + newLogDir + " and " + oldLogDir);
            return;
        }
        File[] newLogs = newLogDir.listFiles();
        File[] bakLogs = oldLogDir.listFiles();
        if (newLogDir.listFiles().length > 0) {
            if (bakLogs.length > 0) {
                if (!bakLogDir.exists())
                    bakLogDir.mkdirs();
                for (int i = 0; i < bakLogs.length; i++) {
                    File oldlog = bakLogs[i];
                    if (!oldlog.renameTo(new File(bakLogDir, oldlog.getName()))) {
                        oldlog.delete();
                    }
                }
            }
            for (int j = 0; j < newLogs.length; j++) {
                File oldlog = newLogs[j];
                oldlog.renameTo(new File(oldLogDir, oldlog.getName()));
            }
        }

        if (bakLogDir.exists())
            deleteDirectory(bakLogDir);
    }

    /**
     * Loads the users defined logger config file in the user home
     * directory.
     *
     * @param backup This decides whether or not to call backupLogfiles
     * @return false if couldn't load the specified file.
     */
    public boolean loadUserDefinedConfig(boolean backup) {
        return loadConfig(new File(DEFAULT_LOG_FILE_PATH + _strUserFileName), backup);
    }

    /**
     * Sets the user config file name that is expected at the user home
     * directory.
     *
     * @param name
     */
    public void setUserDefinedFileName(String name) {
        this._strUserFileName = name;
    }

    /**
     * Loads the user passed logger config file
     *
     * @param file
     * @return false if couldn't load the specified file.
     */
    public synchronized boolean loadConfig(File file, boolean backup) {

        boolean done = false;
        // A null or missing file returns false without any message.
        if (file != null && file.exists()) {
            FileInputStream isReader = null;
            try {
                isReader = new FileInputStream(file);
                done = loadConfig(new BufferedInputStream(isReader), backup);
            } catch (Exception ex) {
                System.err.println(" SEVERE ERROR! Couldnot load the file: " +
                        file.getAbsolutePath() + ex);
                done = false;
            } finally {
                if (isReader != null) {
                    try {
                        isReader.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        return done;

    }

    /**
     * Returns false for a null stream or any failure along the way. The steps must stay in this
     * order. applyLogFileHome reads settings LogManager has just parsed. The rotation empties
     * newlogs before handlers open files there. The handlers then use the relocated folders.
     */
    public synchronized boolean loadConfig(BufferedInputStream configStream, boolean backup) {
        boolean done = false;
        try {
            if (configStream != null) {
                // Cached wrappers are dropped so getCoreLogger attaches handlers from the new
                // settings instead of returning loggers whose handlers the reload removed.
                _loggerMap.clear();
                // mark and reset rewind the stream to its start before each of the three reads.
                configStream.mark(0);

                // keep the configuration text for the editor
                readCurrentConfig(configStream);
                configStream.reset();
                configStream.mark(0);
                // LogManager.readConfiguration first resets every logger in the JVM, closing its
                // handlers, then applies the new properties.
                logManager.readConfiguration(configStream);
                configStream.reset();
                applyLogFileHome();
                if (backup)
                    backupLogFiles();
                applyHandlerFormatters(configStream);
                done = true;
            }
        } catch (Exception ex) {
            System.err.println("SEVERE ERROR!! Couldnot read this input stream: " +
                    configStream.toString() + ex);
            done = false;
        }
        return done;
    }

    /**
     * Rebuilds the text line by line with \n endings, so CR LF input comes back with LF only. A
     * read error is ignored and keeps the lines read so far.
     */
    private static void readCurrentConfig(BufferedInputStream configStream) {
        BufferedReader br = new BufferedReader(new InputStreamReader(configStream));
        StringBuffer sb = new StringBuffer();
        String temp;
        try {
            while ((temp = br.readLine()) != null)
                sb.append(temp + "\n");
        }
        catch (Exception ex) {

        }

        _currentconfig = sb.toString();
    }

    /**
     * Returns null for a null name. The first request for a name creates its java.util.logging
     * logger, attaches any SpecificFileHandler configured for it and caches the wrapper. Later
     * requests return the cached wrapper until the next load.
     */
    public synchronized ICoreLogger getCoreLogger(String packageName) {
        ICoreLogger coreLogger = null;
        if (packageName != null) {
            coreLogger = (ICoreLogger) _loggerMap.get(packageName);
            if (coreLogger == null) {
                Logger javaLogger = Logger.getLogger(packageName);

                appendFileHandlers(javaLogger);

                coreLogger = new CoreLogger(javaLogger);
                _loggerMap.put(packageName, coreLogger);
            }
        }

        return coreLogger;
    }

    // Adds a file handler with the logger's configured specific formatter
    protected void appendFileHandlers(Logger logger) {
        try {
            String formatterStr = getConfigProperty(logger.getName() +
                    ".SpecificFileHandler.formatter");

            if (null != formatterStr) {
                Formatter formatter = (Formatter) Class.forName(formatterStr.trim()).newInstance();


                String limitStr = getConfigProperty(logger.getName() +
                        ".SpecificFileHandler.limit");
                String countStr = getConfigProperty(logger.getName() +
                        ".SpecificFileHandler.count");
                String appendStr = getConfigProperty(logger.getName() +
                        ".SpecificFileHandler.append");
                String pattern = getConfigProperty(logger.getName() +
                        ".SpecificFileHandler.pattern");

                int limit = defaultLimit;
                int count = defaultCount;
                boolean isappend = defaultAppend;
                if (null != limitStr) {
                    limit = Integer.parseInt(limitStr);
                }
                if (null != countStr) {
                    count = Integer.parseInt(countStr);
                }
                if (null != appendStr) {
                    // Any value other than true, in any letter case, turns appending off.
                    if (appendStr.equalsIgnoreCase("true"))
                        isappend = true;
                    else
                        isappend = false;
                }

                if (null == pattern) {
                    String ext = getExtension(formatter);
                    pattern = NEW_LOG_FILE_DIR + logger.getName() + ext;
                }
                FileHandler handler = new FileHandler(pattern, limit, count, isappend);
                handler.setFormatter(formatter);
                String handlerLvl = logManager.getProperty(logger.getName() +
                        ".SpecificFileHandler.level");

                // The level text goes through CoreLevel.parse, which trims it and maps unknown
                // names to ALL.
                if (handlerLvl != null)
                    handler.setLevel(CoreLevel.parse(handlerLvl));
                logger.addHandler(handler);
            }
        }
        catch (Exception ex) {
            java.util.logging.Logger.getAnonymousLogger().log(Level.SEVERE, "appendFileHandlers Error", ex);
        }
    }

    /**
     * This method will lookup property names that needs to be set
     * to HTML formatter.
     *
     * @param configStream
     */
    private void applyHandlerFormatters(BufferedInputStream configStream) {
        // Third read of the stream, as plain Properties, used only to list the keys; a load error
        // is only printed.
        Properties props = new Properties();
        try {
            props.load(configStream);
        } catch (IOException ex) {
            System.err.println("Exception loading the stream into Properties!");
        }

        for (Enumeration enumeration = props.propertyNames(); enumeration.hasMoreElements(); ) {
            String name = (String) enumeration.nextElement();
            // Creating the logger attaches its specific file handler
            if (name.contains(".SpecificFileHandler.formatter")) {
                // com.x.SpecificFileHandler.formatter yields com.x, and getCoreLogger then
                // attaches that logger's file handler.
                String packageName = name.substring(0, name.indexOf(".SpecificFileHandler.formatter"));
                getCoreLogger(packageName);
            }
            // Formats the default FileHandler and Console handlers to HTML
            else if ((name.equalsIgnoreCase("java.util.logging.FileHandler.formatter")
                    || name.equalsIgnoreCase("java.util.logging.ConsoleHandler.formatter"))
                    && getConfigProperty(name).contains("HTMLFormatter")) {
                // Only root handlers of the matching type change: the FileHandler key reformats
                // root FileHandlers, and the ConsoleHandler key reformats root ConsoleHandlers.
                Logger rootLogger = logManager.getLogger("");
                Handler handlers[] = rootLogger.getHandlers();
                for (int i = 0; i < handlers.length; i++) {
                    if (handlers[i] instanceof FileHandler && name.contains("FileHandler") ||
                            handlers[i] instanceof ConsoleHandler && name.contains("ConsoleHandler")) {
                        Handler fh = handlers[i];
                        rootLogger.removeHandler(fh);
                        fh.setFormatter(new HTMLFormatter());
                        rootLogger.addHandler(fh);
                    }
                }
            }
        }
    }

    /**
     * Returns the value trimmed, or null for a missing key, so callers test for presence with
     * null.
     */
    private String getConfigProperty(String propName) {
        String val = logManager.getProperty(propName);
        if (null != val) {
            return val.trim();
        } else {
            return logManager.getProperty(propName);
        }
    }

    public String getLogFileDir() {
        return NEW_LOG_FILE_DIR;
    }

    public String getOldLogFileDir() {
        return OLD_LOG_FILE_DIR;
    }

    /**
     * XMLFormatter and SimpleFormatter, including their subclasses, give .log; any other formatter
     * class gives .html.
     */
    protected String getExtension(Formatter formatter) {

        if ((formatter instanceof XMLFormatter) ||
                (formatter instanceof SimpleFormatter)) {
            return ".log";
        }

        return ".html";
    }
}
