/*
 * Runs a jar-based Celerra configuration collector in-process for the one Celerra address held by
 * a CapProfile. The profile constructor stores the profile and immediately calls _runModule, which
 * validates the address and hands it to collectData. collectData makes sure a "Celerra" folder
 * exists under the profile's output path and builds a timestamped XML file name. It then passes
 * the address, credentials, output name and a "false" flag to the static main method of a class
 * loaded from the jar at the profile's Celerra CLI path. CelerraClassLoader puts that jar on the
 * system classpath through ClassPathHacker and also wraps it in its own URLClassLoader before
 * invoking main reflectively.
 */
package com.emc.clariion.collectors;

import cap.wizard.capture.OldCaptureWizardData;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.ILogger;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import java.util.jar.Attributes;

public class CapCelerraDataCollector2 extends JobAdapter {

//  Declarations section.
  
    private static Debuggable debug = new Debuggable(CapCelerraDataCollector2.class.getName(), false);

    // Constant identifying the command file to read...
    private static final String FILE_NAME_PREFIX = "Celerra_";
    /**
     * Bounds the loops in _runModule and collectData; at 1 each runs a single pass, and
     * getCelerraIp supplies the one address.
     */
    private static final int CELERRA_NUM = 1; 
    
    /**
     * Set to 1 by the profile constructor and to -1 if _runModule throws; the int that _runModule
     * returns is not stored here.
     */
    public int status; 
    
    protected Vector _outputFilelist = new Vector();
    /**
     * Gets addresses that utils.isValidAddress rejects, plus the profile's address for every pass
     * _runModule did not finish.
     */
    protected Vector _badCollectionIps = new Vector();
    protected String _destnDirPath;

    public String _currentIp  = "";
    protected String _name = "";
    private ICapDataCollector _dataCollector = null;

    public String _celerraPath = "";// the path to the ccc.jar 
    public String fileName;
	private CapProfile _profile;
	/**
	 * The profile every collection step reads from; only the one-argument constructor assigns it,
	 * while getProfile returns _profile.
	 */
	private CapProfile _capProfile;
	OldCaptureWizardData data;

     
     private ILogger _logger = null;
     /**
      * Cleared before each collectData call and read right after it returns.
      */
     private volatile boolean _skip = false;
     
//  Methods section.

     public String getCurrentIp ( )
     {
          return _currentIp;
     }
     public String getDestnDirPath ( )
     {
          return _destnDirPath;
     }
     public String getCelerraCliPath ( )
     {
          return _celerraPath;
     }
     public Vector getFilesVector ( )
     {
          return _outputFilelist;
     }	
     public CapProfile getProfile()
     {
          return _profile;
     }
     public boolean isSkipped ( )
     {
          return _skip;
     }

     /**
      * Collection runs synchronously inside construction, so the object is returned only after the
      * external collector's main has finished.
      */
     public  CapCelerraDataCollector2 ( CapProfile currentProfile )
     {
          setName ( "CapCelerraDataCollector" );
          status = 1;
          _capProfile = currentProfile;
          try{
        	_runModule();
          }
          catch(Exception e)
          {
        	  abort();
        	  status = -1;
          }
     }
     
     public CapCelerraDataCollector2()
     {
     
     }

     public String getTitle ( )
     {
          return "Collecting Celerra data...";
     }
     public boolean isValid ( )
     {
          // valid only when a NaviCLI path is configured
          String naviCliPath = getProfile().getNavicliPath();
          if ( (naviCliPath == null) || (naviCliPath.length() == 0) )
          {
               return false;
          }
          return true;
     }

     protected String _getCollectedFilesName ( )
     {
          return CapCelerraDataCollector2.COLLECTED_FILES;
     }

     protected String _getSkippedIpsName ( )
     {
          return CapCelerraDataCollector2.SKIPPED_IPS;
     }
     /**
      * Same naming pattern as the keys that CapProfileIpsDataCollector subclasses attach to their
      * completion event; here they are reachable through _getCollectedFilesName and
      * _getSkippedIpsName.
      */
     public static final String COLLECTED_FILES = "CapCelerraDataCollector.Files";
     public static final String SKIPPED_IPS = "CapCelerraDataCollector. Bad IP addresses";    
   
     // Builds the output file name for the given ip.
     public static final String getFileName ( String ip )
     {
    	 return FILE_NAME_PREFIX + ip + ".xml";
     }
     /**
      * Each pass re-reads the address from _capProfile; an exception anywhere in the loop calls
      * abort and makes the result -1, otherwise it is 1.
      */
     public int _runModule ( ) throws Exception
     {
          int idx = 0;
          
          int size = CELERRA_NUM;
          // This local and the _currentIp local below hide the fields of the same name, so the
          // status field and getCurrentIp keep their earlier values during the run.
          int status = 1;

        	  try
        	  {
        	  	for ( idx = 0; idx < size && ! isTerminated(); idx++ )
        	       {
        	            String _currentIp = _capProfile.getCelerraIp(); 
        	            
        	            if ( _currentIp != null )
        	            {
        	                 if ( ! utils.isValidAddress ( _currentIp ))
        	                 {
        	                      _badCollectionIps.add ( _currentIp );
        	                 }
        	                 else
        	                 {
        	                	 _skip = false;
        	                   	 
        	                     // The log line is written when collectData returns true or _skip
        	                     // became true; neither case adds the address to
        	                     // _badCollectionIps.
        	                     if (  this.collectData ( _currentIp ) || _skip )
        	                     {
        	                          if ( _logger != null )
        	                               _logger.log ( "skipping " + _currentIp );
        	                     }
        	                 }
        	           }   
        	       }
        	  }
        	  catch(Exception e)
        	  {
        		  abort();
        		  status = -1;
        	  }   
          


          // all targets have been processed, or we are terminated.
          for ( ; idx < size; idx++)
          {
               // Reached only for passes the first loop left unfinished, either through
               // isTerminated() or through an exception that stopped before idx++, so the failing
               // pass is counted here too.
               String _currentIp = _capProfile.getCelerraIp();
               if ( _currentIp != null )
                    _badCollectionIps.add ( _currentIp );
          }
          

          return status;
     }

     public void setName ( String name )
     {
          _name = name;
     }

     public void abort ( )
     {
     }

     /**
      * Collects the configuration data of one Celerra array into an XML file.
      * Returns false if the output folder could not be created or the
      * collection failed with an exception, otherwise true.
      * */
   
     public boolean collectData(String ip)
     { 
    	 final int NUMELEMENTS = 5;

			String params[] = new String[       
						    NUMELEMENTS
						];
		
		// check the destantion folder and if the folder isn't exists
		// try to create
		
		StringBuffer destnFileName = new StringBuffer();
		String destnDirName =  _capProfile.getOutputPath() + System.getProperty("file.separator") + "Celerra";		
		
		// Does the directory exist ?
		File dir1 = new File(destnDirName.toString().trim());
		// File.list returns null when the path is missing or is not a directory; only then is
		// mkdir tried, and mkdir creates just the last folder, so the profile's output path must
		// already exist.
		String[] children = dir1.list();
		
		if ( ( children == null ) && 
				(!new File(destnDirName).mkdir() )) //try to create
		{
			Logger.report ( "Creation of the " + destnDirName + " failed." );
			return false;
		}
		Date dNow = new Date( );
	    // The pattern yields a suffix of the form _yy_MM_dd_HH-mm-ss taken from the current time,
	    // which keeps each run's file name distinct down to the second.
	    SimpleDateFormat formatter = new SimpleDateFormat ("_yy_MM_dd_HH-mm-ss");
		
		destnFileName.append ( destnDirName );
		
        destnFileName.append ( "\\" ).append ("CCC_").append(ip).append(formatter.format(dNow)).append(".xml");		
     
        String celerraCliPath=   _capProfile.getCelerraCliPath();
       
        // The argument order (address, user name, password, output file, "false") is exactly what
        // the loaded main receives as its String[] args.
        params[0] = ip;
        params[1] = new String(_capProfile.getCelerraUsername());
        params[2] = new String(_capProfile.getCelerraPwd());
        params[3] = destnFileName.toString();
        params[4] = "false";
        
        boolean result = false;
        
     	// Exceptions from loading or running the class, including InvocationTargetException that
     	// wraps anything main throws, are reported and turn into a false return.
     	try
    	{
    		// collect celerra data only once
    		for ( int i = 0; i < CELERRA_NUM; i++ ) 
        	{
        		File jarFile = new File ( celerraCliPath );
        	
        		
        		Logger.report("Celerra Configuration Collector will collect Celerra Configuration Data." +
				   " \nPlease, " +
 					"wait - it can take up to 30 minutes.");
        			
        		Logger.report("Collecting Celerra configuration data..." );
        		
                // A new loader is built on every pass, which also appends the jar to the system
                // classpath again.
                CelerraClassLoader cl =new CelerraClassLoader(jarFile);
        		
                String name = null;
                
                name = "com.emc.celerra.cc.main.Main";
                // main runs on this thread, so collectData blocks until the external collector
                // returns.
                cl.invokeClass(name,params);            
              
                File f = new File(destnFileName.toString()); // file you wish to check
                // The existence check only chooses which message is logged; it does not change the
                // return value.
                if(f.exists())
                {
                	Logger.report("Celerra confuguration data was collected. Resultant file is " + destnFileName);
                }else{
                	Logger.report("Celerra confuguration data was not collected due to errors. For errors see ccc.log file");
                }
                
        	}    		
            
            
    	}
    	catch(Exception e)
    	{
    		Logger.report(e);
    		return false;
    	}
    	result = true;
    	return result;
     }
     
     
	/**
	 * Non-static inner class, so it needs an enclosing collector instance. Classes are loaded
	 * through the private URLClassLoader, whose parent is the system class loader; because the
	 * parent is consulted first, a class already on the system classpath is taken from there.
	 */
	public class CelerraClassLoader 
    {
          /*
           *  CelerraClassLoader loads dynamically jar library (which full path is set in CAP profile file)
           *   and runs appropriated java class. This class will contain the java code of the Celerra cli  
           * application.
           * */
    	  private   URL[]         urls = new URL[1]; // only one url (will be used as full path to ccc.jar) 
       
          private URLClassLoader loader;
          
          String LOGFILENAME = "CAP2_CCC_output.log";
         
          /**
          * @param jar The full path of ccc.jar
          * */
        
          public CelerraClassLoader ( File jar )
          {
        	  // A failure here is only reported, and construction goes on to build the private
        	  // loader.
        	  ClassPathHacker cph = new ClassPathHacker();
        	  
        	  try{
        	      cph.addFile(jar);        	      
        	  }catch(Exception e){
        		  Logger.report("CCC.jar was not added to the CAP classpath. CAP will not be able to collect Celerra data"); 
        		  
        	  }
        	  
        	  try{
        		  // creates urls array from parameter.
        		  urls[0] = jar.toURI().toURL();
        		          		  
                  loader = new URLClassLoader(urls);
                  
                  
        	  }catch(Exception e ){
        		  
        	  }
          }
          
          
        
          /**
          * @return 
          * Returns the "Main" class attribute.
           */
          public String getMainClassName() throws IOException 
          {
            // Reads the Main-Class entry of the manifest through a JarURLConnection on urls[0]; if
            // the attributes could not be read, the method returns null.
            JarURLConnection uc = null;
            Attributes attr = null;
            try {
              uc = (JarURLConnection)urls[0].openConnection();
              
            } 
            catch (IOException e) {
            	Logger.report("IOException");
            }
            try{
            	attr = uc.getMainAttributes();
            }
            catch (IOException e) {
            	Logger.report("IOException");
            }
            return attr != null ? attr.getValue(Attributes.Name.MAIN_CLASS) : null;
          }
        
          /*
           *   Invokes the public static main method of the named class
           *   from the jar with the given arguments.
           */
          
          public synchronized void invokeClass(String name, String[] args)
          throws ClassNotFoundException, NoSuchMethodException, 
                 InvocationTargetException 
                 {
                       // synchronized on this loader, so concurrent invocations through one
                       // instance run one at a time.
                       Class c = loader.loadClass(name);   
                           
                       // getMethod finds only public methods with exactly a String[] parameter;
                       // the check below also rejects one that is non-static or returns a value.
                       Method m = c.getMethod("main", args.getClass());                      
                       // Allows a public main to be called even when its declaring class is not
                       // public.
                       m.setAccessible(true);
                       int mods = m.getModifiers();
                       if (m.getReturnType() != void.class || !Modifier.isStatic(mods) ||
                               !Modifier.isPublic(mods)) {
                            throw new NoSuchMethodException("main");
                       }   
                       try {
                            // The String[] is wrapped in an Object[] so that it reaches main as
                            // its single argument instead of being spread out as separate
                            // arguments.
                            m.invoke(null, new Object[]{ args });
                            if (CapCelerraDataCollector2.debug.getDebug()) {
                            }
                       } catch (IllegalAccessException e) {
                       }
                              }
          
          
          
    }
    
    /**
     * Appends a URL to the system class loader by calling URLClassLoader's protected addURL
     * through reflection.
     */
    public class ClassPathHacker {

    	   /**
    	    * Signature used to look up addURL(URL).
    	    */
    	   private final Class[] parameters = new Class[]{URL.class};

    	  
    	   public void addFile(String s) throws IOException
    	   {
    	      File f = new File(s);
    	      addFile(f);
    	   }
    	   public void addFile(File f) throws IOException
    	   {
    	      addURL(f.toURI().toURL());   
    	   }

    	   public void addURL(URL u) throws IOException
    	   {
    	      // The cast is outside the try, so a system loader that is not a URLClassLoader
    	      // raises ClassCastException instead of IOException; the CelerraClassLoader
    	      // constructor catches both.
    	      URLClassLoader sysloader = (URLClassLoader)ClassLoader.getSystemClassLoader();
    	      Class sysclass = URLClassLoader.class;
    	      try
    	      {
    	         Method method = sysclass.getDeclaredMethod("addURL",parameters);
    	         method.setAccessible(true);
    	         method.invoke(sysloader,new Object[]{ u }); 
    	      }
    	      catch (Throwable t)
    	      {
    	         t.printStackTrace();
    	         // Any Throwable from the lookup or the call is printed and rethrown as
    	         // IOException.
    	         throw new IOException("Error, could not add URL to system classloader");
    	      }
    	      
    	       
    	   }
    	   
    	}
}
