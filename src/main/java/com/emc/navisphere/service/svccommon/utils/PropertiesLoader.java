package com.emc.navisphere.service.svccommon.utils;

import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Properties;

/**
 * Loader for the properties file welcome.properties
 * 
 */
public class PropertiesLoader {

    /**
     * A relative path, resolved against the JVM's working directory.
     */
    private static final String WELCOME_DISPLAY_PROPERTIES_FILE="welcome.properties";

    private String _displayWelcome;
    
    /**
     * Stays true unless a load reads a value other than "yes".
     */
    private boolean _displayWelcomeScreen = true;

    private static final PropertiesLoader INSTANCE = new PropertiesLoader();

    private PropertiesLoader()
    {
        // Intentionally blank
    }

    public static PropertiesLoader getInstance()
    {
        return INSTANCE;
    }

    /**
     * A missing file is created with "yes" and the flag keeps its current value.
     */
    public synchronized void load()
    {

        File welcomeFile = new File(WELCOME_DISPLAY_PROPERTIES_FILE);
        if (!welcomeFile.exists())
        {
            save(true);
            return;
        }

        //If the File exisits, we can get a lock and initialise properies from it.

        FileLock lock = null;
        RandomAccessFile rafout = null;
        FileInputStream ips = null;
        FileChannel fcout = null;
        // The file is opened "rw" because FileChannel.lock() takes an exclusive lock, which a
        // read-only channel refuses with NonWritableChannelException.
        try
        {
            //Open 'RandomAccessFile' for reading and writing
            rafout = new RandomAccessFile(welcomeFile, "rw");
            // Get the channel from the file
            fcout = rafout.getChannel();
            //  lock the file
            lock = fcout.lock();
            // The input stream shares the RandomAccessFile's descriptor and file position.
            Properties props = new Properties();
            // Create a 'FileInputStream' from the 'FileDescriptor' of the RandomAccessFile
            ips = new FileInputStream(rafout.getFD());
            // Load the properties from the file
            props.load(ips);
            // Set the internal variables with the values read from the properties file
            _displayWelcome = props.getProperty("display.welcome");
            // A missing key gives null and throws here, landing in the catch. Any value other than
            // "yes", in any case, turns the screen off.
            if (_displayWelcome.compareToIgnoreCase("yes") == 0)
            {
                _displayWelcomeScreen = true;
            }
            else
            {
                _displayWelcomeScreen = false;
            }
        }
        //If there is an Exception, we will set the default values
        catch (Exception e)
        {
            // setDefaults does nothing, so on failure the flag keeps its previous value.
            setDefaults();
            String msg = new String("Could not read welcome display parameter");
            JNfxLog.ERROR("Exception occurred: " + msg, "PropertiesLoader.load()");
        }
        finally
        {
            //release the lock
            if (lock != null)
                try
                {
                    // The lock is released before the channel is closed; closing the channel would
                    // also release it.
                    lock.release();
                }
                catch (IOException e)
                {
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(),"PropertiesLoader.load()");
                }
                 if(null != ips)
                try{
            ips.close();
                }catch (IOException e) {
                    JNfxLog.ERROR("Exception occurred trying to close: " + e.getMessage(),"PropertiesLoader.load()");
                }
                if(null != rafout)
                    try {
            rafout.close();
                    } catch (IOException e) {
                        JNfxLog.ERROR("Exception occurred trying to close randomAccessFile: " + e.getMessage(),"PropertiesLoader.load()");
                    }
                if(null != fcout)try {
            fcout.close();
                } catch (IOException e) {
                    JNfxLog.ERROR("Exception occurred trying to close fileChannel: " + e.getMessage(),"PropertiesLoader.load()");
                }
        }
    }

    /**
     * Only writes the file; the flag returned by displayWizard changes only on the next load.
     */
    public synchronized void save( boolean value )
    {
        File welcomeFile = new File(WELCOME_DISPLAY_PROPERTIES_FILE);

        FileLock lock = null;
        RandomAccessFile rafout = null;
        FileChannel fcout = null;
        FileOutputStream ops = null;
        FileInputStream ips = null;

        try
        {
            // Delete any existing file so it is created anew
            if (welcomeFile.exists())
            {
                // Once deleted, the reopened file is empty, so the following load reads nothing
                // and the stored file holds only display.welcome and the date comment that
                // Properties.store writes.
                welcomeFile.delete();
            }

            //Open 'RandomAccessFile' for reading and writing
            rafout = new RandomAccessFile(welcomeFile, "rw");
            // Get the channel from the file
            fcout = rafout.getChannel();
            //  lock the file
            lock = fcout.lock();

            Properties props = new Properties();
            // Create a 'FileOutputStream' from the 'FileDescriptor' of the RandomAccessFile
            ops = new FileOutputStream(rafout.getFD());
            // Also create a 'FileInputStream' from the 'FileDescriptor' of the RandomAccessFile
            ips = new FileInputStream(rafout.getFD());
            // Load the properties for writing
            props.load(ips);

            // Only the boolean is kept, stored as "yes" or "no"; load treats anything but "yes" as
            // false.
            if (value)
            {
                props.setProperty("display.welcome", "yes");
            }
            else
            {
                props.setProperty("display.welcome", "no");
            }

            // Store the properties
            props.store(ops, null);
        }
        catch (Exception e)
        {
            String msg = new String("Could not save Welcome String");
            JNfxLog.ERROR("Exception occurred: " + msg, "PropertiesLoader.save()");
        }
        finally
        {
            //release the lock
            if (null != lock)
                try
                {
                    lock.release();
                }
                catch (IOException e)
                {
                    JNfxLog.ERROR("Exception occurred: " + e.getMessage(),"PropertiesLoader.save()");
                }
                if(null != ops)
                    try
            {
                ops.close();
            }
            catch (IOException e)
            {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(),"PropertiesLoader.save()");
            }
                if(null != ips)
            try
                    {
                ips.close();
                    }
            catch (IOException e)
            {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(),"PropertiesLoader.save()");
            }
                if(null != rafout)
            try
            {
                rafout.close();
            }
            catch (IOException e)
            {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(),"PropertiesLoader.save()");
            }
                if(null != fcout)
            try
            {
                fcout.close();
            }
            catch (IOException e)
            {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(),"PropertiesLoader.save()");
            }
        }
    }

    private void setDefaults()
    {
        //do nothing...yet
    }
    
    /**
     * Returns the value from the last load, or true if load has not changed it.
     */
    public synchronized boolean displayWizard()
    {
        return _displayWelcomeScreen;
    }

}
