/*
 * Opens a URL or a local PDF file in an external viewer, picking the mechanism by platform. The
 * static initializer reads os.name, and mrj.version on Mac OS, into jvm once; loadClasses then
 * resolves by reflection the Apple classes, constructors, methods and constants that this runtime
 * needs, and any failure clears loadedWithoutErrors and records errorMessage. openURL checks that
 * flag, gets a platform handle from locateBrowser, and runs the matching branch: an AppleEvent, a
 * reflective or native Mac call, or an external process such as cmd.exe or netscape. openPdfFile
 * checks the file first and reads os.name again itself instead of using jvm.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.guitoolkit.utilities.FxBrowserLauncher;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;

/**
 * This class attempts to open a URL in the default web browser.
 */

public class JNfxBrowserLauncher
{

    /**
     * One of the platform constants below, set once by the static initializer; loadClasses,
     * locateBrowser and openURL all switch on it.
     */
    private static int jvm;
    /**
     * Cache for locateBrowser: once non-null it is returned at once, so the platform lookup runs
     * at most once after a success.
     */
    private static Object browser;
    /**
     * Cleared when the Mac version is unsupported or unparsable, or when loadClasses fails;
     * openURL then throws before doing anything else.
     */
    private static boolean loadedWithoutErrors = true;
    /**
     * The reflective handles from here down are filled only by the loadClasses case that matches
     * jvm; the others stay null and are read only by the same platform's branches.
     */
    private static Class mrjFileUtilsClass;
    private static Class mrjOSTypeClass;
    private static Class aeDescClass;
    private static Constructor aeTargetConstructor;
    private static Constructor appleEventConstructor;
    private static Constructor aeDescConstructor;
    private static Method findFolder;
    private static Method getFileCreator;
    private static Method getFileType;
    private static Method openURL;
    private static Method makeOSType;
    private static Method putParameter;
    private static Method sendNoReply;
    private static Object kSystemFolderType;
    private static Integer keyDirectObject;
    private static Integer kAutoGenerateReturnID;
    private static Integer kAnyTransactionID;
    private static Object linkage;
    private static final String JDirect_MacOSX="/System/Library/Frameworks/Carbon.framework/" 
    								  + "Frameworks/HIToolbox.framework/HIToolbox";

    /**
     * These codes are only compared with jvm, so only their distinctness matters.
     */
    private static final int MRJ_2_0 = 0;
    private static final int MRJ_2_1 = 1;
    private static final int MRJ_3_0 = 3;
    private static final int MRJ_3_1 = 4; // for Mac OSX
    private static final int WINDOWS_NT = 5;
    private static final int WINDOWS_9x = 6;
    private static final int OTHER = -1;

    private static final String WINDOWS = "Windows";
    private static final String WINDOWS9X = "9";
    private static final String CMD = "cmd.exe";


    private static final String OSNAME = "os.name";


    /**
     * Four-character Mac OS type and creator codes, turned into OS types by makeOSType or compared
     * with getFileType and getFileCreator results.
     */
    private static final String FINDER_TYPE = "FNDR";
    private static final String FINDER_CREATOR = "MACS";
    private static final String GURL_EVENT = "GURL";

    /**
     * Together with CMD these build the command line cmd.exe /c start iexplore "url".
     */
    private static final String FIRST_WINDOWS_PARAMETER = "/c";
    private static final String SECOND_WINDOWS_PARAMETER = "start";
    private static final String THIRD_WINDOWS_PARAMETER = "iexplore";
    private static final String NETSCAPE_REMOTE_PARAMETER = "-remote";

    private static final String NETSCAPE_OPEN_PARAMETER_START = "'openURL(";
    private static final String NETSCAPE_OPEN_PARAMETER_END = ")'";

    private static final String MOZILLA_BROWSER = "firefox";

    /**
     * Text of the last failure, added to the IOException messages that openURL throws.
     */
    private static String errorMessage;

    static
    {
        String osName = System.getProperty(OSNAME);
        if(osName.startsWith("Mac OS"))
        {
            // The first three characters are parsed as the version, so "2.2.5" gives "2.2", 2.2
            // and MRJ_2_1, while "3.1.2" gives 3.1 and MRJ_3_1.
            String mrjVersion = System.getProperty("mrj.version");
            String majorMrjVersion = mrjVersion.substring(0, 3);
            try
            {
                double version = Double.valueOf(majorMrjVersion).doubleValue();
                if(version == 2.0)
                {
                    jvm = MRJ_2_0;
                }
                else if(version >= 2.1 && version < 3.0)
                {
                    jvm = MRJ_2_1;
                }
                else if(version == 3.0)
                {
                    jvm = MRJ_3_0;
                }
                else if (version >= 3.1)
                {
                    jvm = MRJ_3_1;
                }
                else
                {
                    // Versions below 2.0, such as 1.5, fall here; loadClasses is then skipped and
                    // openURL reports this message.
                    loadedWithoutErrors = false;
                    errorMessage = "Unsupported MRJ version: " + version;
                }
            }
            catch(NumberFormatException nfe)
            {
                loadedWithoutErrors = false;
                errorMessage = "Invalid MRJ version: " + mrjVersion;
            }
        }
        else if(osName.startsWith(WINDOWS))
        {
            // Any Windows name containing a 9, such as "Windows 98", counts as the 9x family;
            // every other Windows name is treated as NT.
            if(osName.indexOf(WINDOWS9X) != -1)
            {
                jvm = WINDOWS_9x;
            }
            else
            {
                jvm = WINDOWS_NT;
            }
        }
        else
        {
            jvm = OTHER;
        }

        // Reflection is attempted only when detection succeeded, so an earlier errorMessage is not
        // overwritten.
        if(loadedWithoutErrors)	// only try to load classes if we're 'loadedWithoutErrors' so far
        {
            loadedWithoutErrors = loadClasses();
        }
    }

    private JNfxBrowserLauncher()
    {
    }

    /**
     * Resolves the reflective members used later by locateBrowser and openURL for the detected Mac
     * runtime; Windows and other platforms match no case and return true. Each catch records the
     * exception text and returns false, which the static initializer stores in
     * loadedWithoutErrors.
     */
    @SuppressWarnings("unchecked")
    private static boolean loadClasses()
    {
        switch(jvm)
        {
            case MRJ_2_0:
                try
                {
                    Class aeTargetClass = Class.forName("com.apple.MacOS.AETarget");
                    Class osUtilsClass = Class.forName("com.apple.MacOS.OSUtils");
                    Class appleEventClass = Class.forName("com.apple.MacOS.AppleEvent");
                    Class aeClass = Class.forName("com.apple.MacOS.ae");
                    aeDescClass = Class.forName("com.apple.MacOS.AEDesc");

                    aeTargetConstructor = aeTargetClass.getDeclaredConstructor(new Class[] {int.class});
                    Class[] aeParams = {int.class,int.class, aeTargetClass, int.class, int.class};
                    appleEventConstructor = appleEventClass.getDeclaredConstructor(aeParams);
                    Class[] aeDescParams = {String.class};
                    aeDescConstructor = aeDescClass.getDeclaredConstructor(aeDescParams);

                    makeOSType = osUtilsClass.getDeclaredMethod("makeOSType", new Class[] {String.class});
                    Class[] parms = {int.class, aeDescClass};
                    putParameter = appleEventClass.getDeclaredMethod("putParameter", parms);
                    sendNoReply = appleEventClass.getDeclaredMethod("sendNoReply", new Class[] {});

                    // These constants are static fields, so get(null) reads them without an
                    // instance.
                    keyDirectObject = (Integer)aeClass.getDeclaredField("keyDirectObject").get(null);
                    kAutoGenerateReturnID = (Integer)appleEventClass.getDeclaredField("kAutoGenerateReturnID").get(null);
                    kAnyTransactionID = (Integer)appleEventClass.getDeclaredField("kAnyTransactionID").get(null);
                }
                catch(ClassNotFoundException e)
                {
                    errorMessage = e.getMessage();
                    return false;
                }
                catch(NoSuchMethodException e)
                {
                    errorMessage = e.getMessage();
                    return false;
                }
                catch(NoSuchFieldException e)
                {
                    errorMessage = e.getMessage();
                    return false;
                }
                catch(IllegalAccessException e)
                {
                    errorMessage = e.getMessage();
                    return false;
                }
                break;

            case MRJ_2_1:
                try
                {
                    mrjFileUtilsClass = Class.forName("com.apple.mrj.MRJFileUtils");
                    mrjOSTypeClass = Class.forName("com.apple.mrj.MRJOSType");
                    kSystemFolderType = mrjFileUtilsClass.getDeclaredField("kSystemFolderType").get(null);
                    findFolder = mrjFileUtilsClass.getDeclaredMethod("findFolder",
                        new Class[] {mrjOSTypeClass});
                    getFileCreator = mrjFileUtilsClass.getDeclaredMethod("getFileCreator",
                        new Class[] {File.class});
                    getFileType = mrjFileUtilsClass.getDeclaredMethod("getFileType",
                        new Class[] {File.class});
                }
                catch(ClassNotFoundException e)
                {
                    errorMessage = e.getMessage();
                    return false;
                }
                catch(NoSuchFieldException e)
                {
                    errorMessage = e.getMessage();
                    return false;
                }
                catch(NoSuchMethodException e)
                {
                    errorMessage = e.getMessage();
                    return false;
                }
                catch(SecurityException e)
                {
                    errorMessage = e.getMessage();
                    return false;
                }
                catch(IllegalAccessException e)
                {
                    errorMessage = e.getMessage();
                    return false;
                }
                break;
            case MRJ_3_0:
                try
                {
                    Class linkerClass = Class.forName("com.apple.mrj.jdirect.Linker");
                    Constructor cnstr = linkerClass.getConstructor(new Class[] {Class.class});
                    // The Linker is built with this class as its argument; the native IC methods
                    // at the end of the class are only called in the MRJ_3_0 branch of openURL.
                    linkage = cnstr.newInstance(new Object[] {JNfxBrowserLauncher.class});
                }
                catch(ClassNotFoundException e)
                {
                    errorMessage = e.getMessage();
                    return false;
                }
                catch(NoSuchMethodException e)
                {
                    errorMessage = e.getMessage();
                    return false;
                }
                catch(InvocationTargetException e)
                {
                    errorMessage = e.getMessage();
                    return false;
                }
                catch(InstantiationException e)
                {
                    errorMessage = e.getMessage();
                    return false;
                }
                catch(IllegalAccessException e)
                {
                    errorMessage = e.getMessage();
                    return false;
                }
                break;
             case MRJ_3_1:
                try
                {
                    mrjFileUtilsClass = Class.forName("com.apple.mrj.MRJFileUtils");
                    openURL = mrjFileUtilsClass.getDeclaredMethod("openURL",
                        new Class[] {String.class});
                }
                catch(ClassNotFoundException e)
                {
                    errorMessage = e.getMessage();
                    return false;
                }
                catch(NoSuchMethodException e)
                {
                    errorMessage = e.getMessage();
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Returns the object each openURL branch works with: a prepared AppleEvent, the Finder path, a
     * shell name or a browser command. A null result makes openURL throw "Unable to locate
     * browser".
     */
    private static Object locateBrowser()
    {
        if(browser != null)
        {
            return browser;
        }

        switch(jvm)
        {
            // The AppleEvent is returned without being stored in browser, so each openURL call on
            // MRJ 2.0 builds a fresh one targeted at the Finder creator code.
            case MRJ_2_0:
                try
                {
                    Integer creator = (Integer) makeOSType.invoke(null,
                        new Object[] { FINDER_CREATOR });
                    Object target = aeTargetConstructor.newInstance(new Object[] { creator });
                    Integer gurlType = (Integer) makeOSType.invoke(null,
                        new Object[] { GURL_EVENT });
                    return appleEventConstructor.newInstance(new Object[] { gurlType,
                        gurlType, target, kAutoGenerateReturnID, kAnyTransactionID });
                }
                catch(IllegalAccessException ie)
                {
                    browser = null;
                    errorMessage = ie.getMessage();
                    return browser;
                }
                catch(InstantiationException ie)
                {
                    browser = null;
                    errorMessage = ie.getMessage();
                    return browser;
                }
                catch(InvocationTargetException ie)
                {
                    browser = null;
                    errorMessage = ie.getMessage();
                    return browser;
                }

            case MRJ_2_1:
                // Finds the System Folder, then scans it for the first file whose type is FNDR and
                // creator MACS; its path becomes the command openURL executes with the URL.
                File systemFolder = null;
                try
                {
                    systemFolder = (File) findFolder.invoke(null, new Object[] {
                        kSystemFolderType });
                }
                catch(IllegalArgumentException iae)
                {
                    browser = null;
                    errorMessage = iae.getMessage();
                    return browser;
                }
                catch(IllegalAccessException iae)
                {
                    browser = null;
                    errorMessage = iae.getMessage();
                    return browser;
                }
                catch(InvocationTargetException ite)
                {
                    browser = null;
                    errorMessage = ite.getTargetException().getClass() + ": " +
                        ite.getTargetException().getMessage();
                    return browser;
                }

                String[] systemList = systemFolder.list();
                for(int i = 0; i < systemList.length; i++)
                {
                    try
                    {
                        File f = new File(systemFolder,systemList[i]);
                        if(f.isFile() &&
                            FINDER_TYPE.equals(getFileType.invoke(null, new Object[] { f }).toString()) &&
                            FINDER_CREATOR.equals(getFileCreator.invoke(null, new Object[] { f }).toString()))
                        {
                            browser = f.toString();
                            return browser;
                        }
                    }
                    catch(IllegalArgumentException iae)
                    {
                        browser = null;
                        errorMessage = iae.getMessage();
                        return null;
                    }
                    catch(IllegalAccessException iae)
                    {
                        browser = null;
                        errorMessage = iae.getMessage();
                        return browser;
                    }
                    catch(InvocationTargetException ite)
                    {
                        browser = null;
                        errorMessage = ite.getTargetException().getClass() + ": " +
                            ite.getTargetException().getMessage();
                        return browser;
                    }
                }
                // No matching file was found, so openURL will report that no browser could be
                // located.
                browser = null;
                return browser;
            case MRJ_3_0:
            case MRJ_3_1:
                // No browser object is needed here: the MRJ 3.x branches of openURL never read it,
                // and a non-null value only lets the null check in openURL pass.
                browser = "";
                return browser;
            case WINDOWS_NT:
                browser = CMD;
                return browser;
            case WINDOWS_9x:
                browser = "command.com";
                return browser;
            default:
                browser = "netscape";
                return browser;
        }
    }

    /**
     * Opens url with the platform mechanism chosen at class load. It throws IOException when
     * loading failed, when no browser was located, or when a Mac or Windows launch step fails; the
     * netscape branch instead tries Firefox and shows a message box.
     */
    public static void openURL(String url) throws IOException
    {
        if(!loadedWithoutErrors)
        {
            throw new IOException("Exception in finding browser: " + errorMessage);
        }

        Object browser = locateBrowser();
        if(browser == null)
        {
            throw new IOException("Unable to locate browser: " + errorMessage);
        }

        switch(jvm)
        {
            case OTHER:
                try
                {
                    Process process = Runtime.getRuntime().exec(new String[] { (String) browser,
                        NETSCAPE_REMOTE_PARAMETER,
                        NETSCAPE_OPEN_PARAMETER_START + "file://\"" + url + '"' + NETSCAPE_OPEN_PARAMETER_END });
                    try
                    {
                        if(process.waitFor() != 0)
                        {
                            // no running instance accepted the remote command, start a new one
                            Runtime.getRuntime().exec(new String[] { (String) browser, "file://\"" + url + '"' });
                        }
                        else
                        {
                            // The remote command succeeded, yet getBrowser is still called, so
                            // Firefox is also asked to open the same file.
                            getBrowser(url);
                        }
                    }
                    catch(InterruptedException ie)
                    {
                        // This IOException is caught by the catch below, like any exec failure, so
                        // the netscape branch falls back to getBrowser instead of passing the
                        // error to the caller.
                        throw new IOException("InterruptedException while launching browser: " + ie.getMessage());
                    }
                }
                catch(Exception e)
                {
                    if( JNfxBrowserLauncher.getBrowser(url)==false )
                        JNfxMessageBox.showMessage("Could not invoke the default browser", "Error: open URL");
                }
                break;

            case MRJ_2_0:
                Object aeDesc = null;
                try
                {
                    // The URL is wrapped in an AEDesc, attached as the direct object of the
                    // prepared event, and sent without waiting for a reply.
                    aeDesc = aeDescConstructor.newInstance((new Object[] { url }));
                    Object[] desc = {keyDirectObject, aeDesc};
                    putParameter.invoke(browser, desc);
                    sendNoReply.invoke(browser, new Object[] {});
                }

                catch(InvocationTargetException ite)
                {
                    throw new IOException("InvocationTargetException while creating AEDesc: " + ite.getMessage());
                }
                catch(IllegalAccessException iae)
                {
                    throw new IOException("IllegalAccessException while building AppleEvent: " + iae.getMessage());
                }
                catch(InstantiationException e)
                {
                    throw new IOException("InstantiationException while creating AEDesc: " + e.getMessage());
                }
                finally
                {
                    browser = null;
                    aeDesc = null;
                }
                break;

            case MRJ_2_1:
                // Runs the Finder path found by locateBrowser with the URL as its argument.
                Runtime.getRuntime().exec(new String[] { (String) browser, url });
                break;

            case MRJ_3_0:
                // ICStart writes the Internet Config instance into refNum[0], which ICLaunchURL
                // then uses; a nonzero result at either step is thrown as IOException with that
                // code.
                int[] refNum = new int[1];

                int result = ICStart(refNum, 0);
                if (result == 0)
                {
                    int[] start={0};

                    // getBytes uses the platform default charset; start and length tell
                    // ICLaunchURL to use the whole byte array.
                    byte[] data = url.getBytes();
                    int[] length = {data.length};
                    result = ICLaunchURL(refNum[0], new byte[]{0}, data, data.length, start, length);
                    if (result == 0)
                    {
                        // ICStop is reached only after a successful launch; on a failed launch the
                        // IOException is thrown without calling it.
                        ICStop(refNum);
                    }
                    else
                    {
                        throw new IOException("Unable to launch URL: "+result);
                    }
                }
                else
                {
                    throw new IOException("Unable to create an Internet Config instance: " + result);
                }
                break;

            case MRJ_3_1:
                try
                {
                    openURL.invoke(null, new Object[] {url});
                }
                catch(InvocationTargetException ite)
                {
                    throw new IOException("InvocationTargetException while calling openURL: " + ite.getMessage());
                }
                catch(IllegalAccessException iae)
                {
                    throw new IOException("IllegalAccessException while calling openURL: " + iae.getMessage());
                }
                break;

            case WINDOWS_NT:
            case WINDOWS_9x:
            {
                // a quote inside the URL would end the quoted argument parsed by the command shell
                String quotedURL = '\"' + url.replace("\"", "%22") + '\"';
                String cmdline = THIRD_WINDOWS_PARAMETER;
                // Runs cmd.exe /c start iexplore "url", or command.com on 9x, so Internet Explorer
                // is started through the shell.
                Process process = Runtime.getRuntime().exec(new String[] { (String)browser, FIRST_WINDOWS_PARAMETER,
                                                            SECOND_WINDOWS_PARAMETER,
                                                            cmdline, quotedURL});
                try
                {
                   // Waits for the shell to exit; its exit value is read but not checked, so only
                   // an interrupt turns into an IOException.
                   process.waitFor();
                   process.exitValue();
                }
                catch(InterruptedException ie)
                {
                   throw new IOException("InterruptedException while launching browser: " + ie.getMessage());
                }
                break;
            }

            default:
                Runtime.getRuntime().exec(new String[] { (String) browser, url });
        }
    }


    private static boolean getBrowser( String url )
    {
      try
      {
        Process process;

        // Ask a running Firefox to open the file; if that fails, launch Firefox directly
        process = Runtime.getRuntime().exec(new String[] {MOZILLA_BROWSER,
                                                          NETSCAPE_REMOTE_PARAMETER,
                                                          NETSCAPE_OPEN_PARAMETER_START + "file://" + url + NETSCAPE_OPEN_PARAMETER_END});
        int exitCode = process.waitFor();
        if( exitCode!=0 )
        {
          process = Runtime.getRuntime().exec(new String[] {MOZILLA_BROWSER, "file://" + url});
          exitCode = process.waitFor();
        }
        return(true);
      }
      catch(Exception ex)
      {
        return(false);
      }
    }


    /**
     * Shows the named PDF in the system's default viewer after checking that it exists and is a
     * regular file. Every failure is shown in a message box, and on Windows and elsewhere launch
     * errors are also logged; nothing is thrown to the caller.
     */
    public static void openPdfFile( String sPdfFile )
    {
       // Retrieve message(s) from resource bundle
       JNfxResourceManager rm = new JNfxResourceManager("FrameworkUI");

       // A null name becomes the current directory, which is not a regular file, so the not-exist
       // message is shown with its full path.
       if( sPdfFile == null )
       {
          // If PDF file is not specified, default to the current directory
          sPdfFile = ".";
       }

       // Check if file exist?
       String sFullPath = "";
       try
       {
          File f = new File(sPdfFile);
          // The canonical path is taken before the existence check so that both the error messages
          // and the later launch use the absolute file path.
          sFullPath = f.getCanonicalPath();
          // After this message the method returns, and no open is attempted.
          if( (f.exists() == false) || (f.isFile() == false) )
          {
             String sErr = MessageFormat.format(rm.getString("OPEN_PDF_FILE_ERROR_MSG_NOT_EXIST"), sFullPath);
             JNfxMessageBox.showErrorMessage(rm.getString("OPEN_FILE_ERROR_MSG"), sErr);
             return;
          }
       }
       catch(SecurityException ex)
       {
          String sErr = MessageFormat.format(rm.getString("OPEN_PDF_FILE_ERROR_MSG_NOT_ALLOWED"), sFullPath);
          JNfxMessageBox.showErrorMessage(rm.getString("OPEN_FILE_ERROR_MSG"), sErr);
          return;
       }
       catch(IOException ex)
       {
          String sErr = MessageFormat.format(rm.getString("OPEN_PDF_FILE_ERROR_MSG_IO_EXCEPTION"), sFullPath);
          JNfxMessageBox.showErrorMessage(rm.getString("OPEN_FILE_ERROR_MSG"), sErr);
          return;
       }


       String osName = System.getProperty(OSNAME);
       String browser = null;
       int os = OTHER;
       if(osName.startsWith(WINDOWS))
       {
          // On 9x browser stays null and os is WINDOWS_9x, which has no case below, so 9x and
          // non-Windows systems both take the FxBrowserLauncher branch.
          if(osName.indexOf(WINDOWS9X) != -1)
             os = WINDOWS_9x;
          else
          {
             os = WINDOWS_NT;
             browser = CMD;
          }
       }

       switch( os )
       {
       case WINDOWS_NT:
       {
          try
          {
             // start takes its first quoted argument as a window title, so the "" argument keeps
             // the file URL from being read as the title; waitFor blocks until cmd.exe exits.
             Runtime.getRuntime().exec(new String[] {browser, "/c", "start", "\"\"", "file:///" + sFullPath}).waitFor();
          }
          catch( InterruptedException ex )
          {
             JNfxLog.ERROR("Exception: " + ex, "JNfxBrowserLauncher.openPdfFile()");
             JNfxMessageBox.showErrorMessage(rm.getString("OPEN_FILE_ERROR_MSG"), rm.getString("OPEN_PDF_FILE_ERROR_MSG"));
          }
          catch( IOException ex )
          {
             JNfxLog.ERROR("Exception: " + ex, "JNfxBrowserLauncher.openPdfFile()");
             JNfxMessageBox.showErrorMessage(rm.getString("OPEN_FILE_ERROR_MSG"), rm.getString("OPEN_PDF_FILE_ERROR_MSG"));
          }
          break;
       }

       default:
       {
          try
          {
             FxBrowserLauncher.openURL(sFullPath);
          }
          catch( IOException ex )
          {
             JNfxLog.ERROR("Exception: " + ex, "JNfxBrowserLauncher.openPdfFile()");
             JNfxMessageBox.showErrorMessage(rm.getString("OPEN_FILE_ERROR_MSG"), rm.getString("OPEN_PDF_FILE_ERROR_MSG"));
          }
          break;
       }
       }
    }


    /**
     * Native Internet Config calls used only by the MRJ_3_0 branch of openURL; each returns 0 on
     * success and a nonzero code otherwise, as that branch checks.
     */
    private static native int ICStart(int[] inst, int signature);
    private static native int ICStop(int[] inst);
    private static native int ICLaunchURL(int inst, byte[] hint, byte[] url,
        int urlLength, int[] start, int[] length);
}
