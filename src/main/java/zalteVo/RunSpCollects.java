/*
 * Command-line entry point that turns options into array capture jobs, runs them, and writes a
 * session HTML index and master log. main loads settings and profiles, and parseOptions then
 * passes the arguments to the Options table built in createOptions. The option callbacks set
 * fields; -ip, -profile and -config add capture-and-parse jobs to a child processor of the top job
 * processor, while -forward adds a forwarding job directly to the top processor. When a job option
 * has run, parseOptions starts the top processor, blocks until it completes, and writes the
 * session files under the dated root directory. addCaptureAndProcessJob reads the path and timing
 * fields when it is called, so those values reach only the jobs added after their option has run.
 */
package zalteVo;

import cap.ObjectManagement.CapObjectManagement;
import cap.ftp.CAP_FTPSettings;
import cap.ftp.FTPSiteInfo;

import com.emc.clariion.arrayComms.ArrayAccessCheck;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.config.Profiles;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.utility.DefaultPaths;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.Option;
import com.emc.clariion.utility.OptionExecute;
import com.emc.clariion.utility.OptionSet;
import com.emc.clariion.utility.Options;
import com.emc.clariion.utility.ProcessJarFile;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.WaitForJobCompletion;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

import zalteVo.jobs.SpCollectCaptureNoWizard;
import zalteVo.jobs.SpCollectData;
import zalteVo.jobs.SpCollectForwarding;
import zalteVo.jobs.SpCollectForwardingData;
import zalteVo.jobs.SpCollectParse;

public class RunSpCollects {

	/**
	 * Process exit status used by exit().
	 */
	private static final int SPCOLLECTCLI_ERROR = 1;
	/**
	 * Multipliers applied to the seconds given on the command line; -checkInterval 30 is stored as
	 * 30 * 1000 = 30000.
	 */
	private static final long CHECK_INTERVAL_FACTOR = 1000;
	private static final long MAX_PROGRESS_WAIT_FACTOR = 1000;
	private static final long MAX_TOTAL_WAIT_FACTOR = 1000;
	
	private static final String SPCOLLECTCLI = "SpCollectCli";
	private static final String HTML_FILE_NAME = "session.html";
	private static final String MASTER_LOG_FILE_NAME = "sessionLog.txt";
	
	/**
	 * Set by -ip, -profile and -config; only then does parseOptions run the jobs and write the
	 * session files.
	 */
	private boolean _active = false;
	/**
	 * Set by -help; usage is printed after any jobs have finished.
	 */
	private boolean _needsHelp = false;
	/**
	 * Read once, when getCaptureAndProcessProcessor first builds the shared processor, so
	 * -sequential or -parallel parsed after the first job was added has no effect.
	 */
	private boolean _parallelCaptures = true;
	
	private Options _options = new Options( "-" );
	
	/**
	 * Creation time formatted as yyMMdd_HHmm, used both as the root directory name and inside the
	 * session file names.
	 */
	private String _dateName =  ( new SimpleDateFormat( "yyMMdd_HHmm" ) ).format( new GregorianCalendar().getTime() );
	
	private RunSpCollectLogs logs = null;
	
	/**
	 * Top-level processor; it holds the capture processor and any forwarding jobs, and it is the
	 * one parseOptions starts.
	 */
	private JobProcessor _sjp;
	/**
	 * Created lazily by getCaptureAndProcessProcessor and added to _sjp only once.
	 */
	private JobProcessor _captureAndProcess;
	private WaitForJobCompletion _waitForCompletion = new WaitForJobCompletion();
	
	/**
	 * The same object is handed to every SpCollectData and to the forwarding job, so all of them
	 * share the site and case number set by -forward.
	 */
	private SpCollectForwardingData _forwardingData = new SpCollectForwardingData();
	
	private File _root = null;

	private String _naviCliPath = null;
	private String _outputPath = null;
	
	/**
	 * A value of -1 means the option was not given, and overideSpCollectParams then leaves the
	 * profile's value in place.
	 */
	private long _checkInterval = -1;
	private long _maxNoProgressWait = -1;
	private long _maxTotalWait = -1;
	
	/**
	 * The master log is registered before any option runs, so errors raised during parsing can be
	 * recorded.
	 */
	public RunSpCollects() {
		logs = RunSpCollectLogs.getInstance(); 
		logs.setMasterLog( MASTER_LOG_FILE_NAME, "." );
		
		_sjp = new JobProcessor( "SpCollectCLI Job Processor" );
		
		createOptions();
	}
	
	/**
	 * Returns false for null params or when the array check fails. Otherwise it creates the dated
	 * root and a per-profile directory, points the params at it, and queues a capture-then-parse
	 * pair on the shared capture processor. Two profiles with the same name share one output
	 * directory.
	 */
	public boolean addCaptureAndProcessJob( SpCollectParams params ) {
		
		if( params == null )
			return false;
		
		SpCollectParams paramsClone = (SpCollectParams) params.clone(); 
		
		// The command-line values (-navicliPath first) serve the access check as well.
		overideSpCollectParams( paramsClone );
		
		if( !validateArraySettings( paramsClone ) ) {
			logs.addToMasterLog( "Can not capture " + paramsClone.getName() + " (" + params.getSpAIp() + " / " + paramsClone.getSpBIp() + "), validation failed.", true );
			return false;
		}
	
		// Reassigned for each job; parseOptions uses the last value to place the session files.
		_root = getProfileRootDir();
		
		String profileName = paramsClone.getName();

		File outputPath = new File( _root , profileName );
		outputPath.mkdirs();
		
		// Replaces any -outputPath value set by the override, so the access check saw the user's
		// path while the capture writes under root/profileName.
		paramsClone.setOutputPath( outputPath.getAbsolutePath() );
		
		SpCollectData spData = new SpCollectData( _forwardingData );
		spData.setSpCollectParams( paramsClone );
		
		// Capture and parse are added in that order to a processor of their own for each array,
		// and that processor is queued on the shared capture processor.
		JobProcessor seqJobProc = new JobProcessor( "Capture " + profileName );
		seqJobProc.add( new SpCollectCaptureNoWizard( spData ) );
		seqJobProc.add( new SpCollectParse( spData ) );
		
		getCaptureAndProcessProcessor().add( seqJobProc );
		
		return true;
	}
	
	/**
	 * Copies each command-line override onto the params; unset values (null paths, -1 timings)
	 * leave the params unchanged. Setting a total wait also turns the total timeout on.
	 */
	public void overideSpCollectParams( SpCollectParams control ) {
		
		// The given tool is a classic one; the profile's mode would otherwise pick the settings' tool.
		if( _naviCliPath != null ) {
			control.setNavicliPath( _naviCliPath );
			control.setCommsMode( SpCollectParams.SELECT_CLASSIC );
		}
		 
		 if( _outputPath != null )
			control.setOutputPath( _outputPath );
		
		if( _checkInterval > -1 )
			control.setCheckInterval( _checkInterval );
		
		if( _maxNoProgressWait > -1 )
			control.setMaxNoProgressWait( _maxNoProgressWait );
		
		if( _maxTotalWait > -1 ) {
			control.setTotalTimeOutWait( _maxTotalWait );
			control.setEnableTotalTimeoutWait( true );
		}
	}
	
	
	public boolean validateArraySettings( SpCollectParams settings ) {
		
		ArrayAccessCheck arrayAccess = new ArrayAccessCheck( settings );
		
		// On failure the reason goes to the console and to a "log.txt" Log keyed by the params'
		// output path, and addLogEvent also copies it into the master log.
		if( !arrayAccess.validate( null ) ) { 
			Logger.report( "\n" + arrayAccess.getErrorMsg() + "\n" );
			logs.addLogEvent( "log.txt", settings.getOutputPath(), "Failed to validate array settings,\n" + arrayAccess.getErrorMsg() );
			return false;
		}

		return true;
	}

	/**
	 * The root is <outputPath>/<dateName> when -outputPath was given, and <dateName> under the
	 * working directory otherwise; mkdirs leaves an existing directory as it is.
	 */
	protected File getProfileRootDir() {

	    File root = null;  
		
	    if( _outputPath != null ) {
	    	root = new File( _outputPath, _dateName );
	    }
	    else {
		    root = new File( _dateName );
	    }
	    root.mkdirs();
	    
	    return root;
	}
	
	/**
	 * Built on first use, so a -sequential or -parallel parsed earlier takes effect; the chosen
	 * mode is also noted in the master log.
	 */
	protected JobProcessor getCaptureAndProcessProcessor() {
		
		if( _captureAndProcess == null ) {
			
			if( _parallelCaptures ) {
				logs.addToMasterLog( "Using parallel captures", false );
				_captureAndProcess = new JobProcessor( "SpCollectCLI Parallel CaptureAndProcess", -1 );
			}
			else {
				logs.addToMasterLog( "Using sequential captures", false );
				_captureAndProcess = new JobProcessor( "SpCollectCLI Sequential CaptureAndProcess" );
			}
			
			_sjp.add( _captureAndProcess );
		}
		
		return _captureAndProcess;
	}	
	
	/**
	 * Exits with status 1 before any job starts, so no session files are written; the master log
	 * (its own file in the working directory) tells why.
	 */
	private void exit() {
		logs.addToMasterLog( "Could not continue with execution, errors encountered...", true );
		// Must run before System.exit, because until then the events exist only in memory.
		logs.generateLogFile( logs.getMasterLog() );
		System.exit( SPCOLLECTCLI_ERROR );
	}

	private void createOptions() {		
		
		// -sequential and -parallel set the same flag, so whichever is parsed last wins, as long
		// as it runs before the first job is queued.
		OptionExecute sequentialJobs = new OptionExecute( "sequential", 0, 1, 0, 0 ) {
			public void executeOption( Option option ) {
				_parallelCaptures = false; 
			}
		};
		
		OptionExecute parallelJobs = new OptionExecute( "parallel", 0, 1, 0, 0 ) {
			public void executeOption( Option option ) {
				_parallelCaptures = true; 
			}
		};
		
		OptionExecute navipahtOption = new OptionExecute( "navicliPath", 0, 1, 1, 1 ) {
			public void executeOption( Option option ) {
				_naviCliPath = (String)getValues().get( 0 );
			}
		};
		
		OptionExecute outputPathOption = new OptionExecute( "outputPath", 0, 1, 1, 1 ) {
			public void executeOption( Option option ) {
				_outputPath = (String)getValues().get( 0 );
			}
		};
		
		// A non-numeric value only prints a stack trace and leaves the field at -1; -maxTotalWait
		// 2400 stores 2400000.
		OptionExecute maxTotalWaitOption = new OptionExecute( "maxTotalWait", 0, 1, 1, 1 ) {
			public void executeOption( Option option ) {
				try {
					String s = (String) getValues().get( 0 );
					long maxTotalWait = Long.parseLong( s );
					_maxTotalWait = maxTotalWait * MAX_TOTAL_WAIT_FACTOR;
				} catch ( NumberFormatException e ) {
					e.printStackTrace();
				}
			}
		};
		
		OptionExecute maxNoProgressWaitOption = new OptionExecute( "maxNoProgressWait", 0, 1, 1, 1 ) {
			public void executeOption( Option option ) {
				try {
					String s = (String) getValues().get( 0 );
					long maxNoProgressWait = Long.parseLong( s );
					_maxNoProgressWait = maxNoProgressWait * MAX_PROGRESS_WAIT_FACTOR;
				} catch ( NumberFormatException e ) {
					e.printStackTrace();
				}
			}
		};

		OptionExecute checkIntervalOption = new OptionExecute( "checkInterval", 0, 1, 1, 1 ) {
			public void executeOption( Option option ) {
				try {
					Vector values = getValues();
					String s = (String) values.get( 0 );
					long checkInterval = Long.parseLong( s );
					_checkInterval = checkInterval * CHECK_INTERVAL_FACTOR;
				} catch ( NumberFormatException e ) {
					e.printStackTrace();
				}
			}
		};
		
		
		OptionExecute helpOption = new OptionExecute( "help", 0, 1, 0, 0 ) {
			public void executeOption( Option option ) {
				_needsHelp = true;
			}
		};
		
		// Writes a sample config.xml for the given argument; it does not set _active, so no jobs
		// run.
		OptionExecute helpConfigOption = new OptionExecute( "createConfig", 0, 1, 1, 1 ) {
			public void executeOption( Option option ) {
				Vector values = getValues();
				String s = (String) values.get( 0 );
				showConfigUsage( s );
			}
		};
		
		// Each entry of the parsed file becomes a job. The first invalid entry, or a file that
		// fails to parse, ends the process through exit().
		OptionExecute loadconfigfile = new OptionExecute( "config", 0, 1, 1, 1 ) {
			public void executeOption( Option option ) {
				_active = true;
				Vector values = getValues();
				String s = ( String ) 
				values.get(0);
				File XMLFile = new File( s );
				ReadProfile objReadProfile = new ReadProfile( XMLFile );
				if( objReadProfile.parse()) {
					Vector list = objReadProfile.getParams();
					Iterator itList = list.iterator();
					while( itList.hasNext() ) {
						SpCollectParams currentParam = ( SpCollectParams ) itList.next();
						if ( ! addCaptureAndProcessJob( currentParam ) ) {
							logs.addToMasterLog( " The entry with profile name " + currentParam.getName() + " and the ip address " + currentParam.getSpAIp() + " is invalid ", true );
							exit();
						}
						
					}
					
				}
				else {
					logs.addToMasterLog( objReadProfile.getErrorMessage(), true );
					exit();
				}
				
			}
		};
		

		// Looks up the named FTP site in the loaded settings and queues the forwarding job on the
		// top processor. Its position relative to the capture processor follows the order in which
		// the options are parsed.
		OptionExecute forwardOption = new OptionExecute( "forward", 0, 1, 2, 2 ) {
			public void executeOption( Option option ) {
				String site = (String) getValues().get( 0 );
				String caseNumber = (String) getValues().get( 1 );
				
				FTPSiteInfo forwardingSite = CAP_FTPSettings.getFTPSiteByName( site );
				// Reject absolute paths (leading separator or drive letter)
				if( !caseNumber.isEmpty() && ( caseNumber.charAt( 0 ) == '/' || caseNumber.charAt( 0 ) == '\\' ||
					( caseNumber.length() > 1 && caseNumber.charAt( 1 ) == ':' ) ) ) {
					Logger.report( "Invalid forwarding directory specified: " + caseNumber );
					Logger.report( "Directory can not be a fully qualified path." );
					// Exits directly, without writing the master log.
					System.exit( 1 );
				}
				
				_forwardingData.setSite( forwardingSite );
				_forwardingData.setCaseNumber( caseNumber );
				
				_sjp.add( new SpCollectForwarding( _forwardingData ) );
			}
		};
		

		// Accepts one or two addresses; a missing second address is passed on as null.
		OptionExecute ipOption = new OptionExecute( "ip", 0, 1, 1, 2 ) {
			public void executeOption( Option option ) {
				_active = true;
				Vector values = getValues();
				String ipAAddress = null;
				String ipBAddress = null;
				if( values != null && values.size() > 0 ) {
					ipAAddress = (String) values.get( 0 );
					if( values.size() > 1 ) {
						ipBAddress = (String) values.get( 1 );
					}
				}
				SpCollectParams params = ReadProfile.generateParamsFromIPs( ipAAddress, ipBAddress );
				if( !addCaptureAndProcessJob( params ) ) {
					logs.addToMasterLog( " The given ip addresses seem to be invalid ", true );
					exit();
				}
			}
		};

		// Looks up every profile name before queuing any job, so an unknown name exits before
		// anything is added.
		OptionExecute profileOption = new OptionExecute( "profile", 0, 1, 1, 10 ) {
			public void executeOption( Option option ) {
				_active = true;
				Vector values = getValues();
				Vector  list = new Vector();
				Iterator itValues = values.iterator();
				while ( itValues.hasNext() ) {
					String profileName = ( itValues.next() ).toString();
					CapProfile objProfile = ReadProfile.generateParamsFromProfile( profileName );
					if ( objProfile == null ) {
						logs.addToMasterLog( " The profile name " + profileName + " is invalid ", true );
						exit();
					}
					else
						list.add( objProfile );
				}
				
				Iterator itList = list.iterator();
				while( itList.hasNext() ) {
					SpCollectParams currentParam = ( SpCollectParams ) itList.next();
					if ( ! addCaptureAndProcessJob( currentParam ) ) {
						logs.addToMasterLog(" The given profile " + currentParam.getName() + " is an invalid entry  ", true);
						exit();
					}
				}
				
			}
		};
		

		// Lists every profile except the one named "Default", each with its SP A and SP B
		// addresses.
		OptionExecute profileList = new OptionExecute( "listProfiles", 0, 1, 0, 0 ) {
			public void executeOption( Option option ) {
				Vector profiles = Profiles.getProfiles();
				String profileNames = "Available profiles:";
				for( int x = 0; x < profiles.size(); x++ ) {
					CapProfile p = (CapProfile) profiles.get( x );
					if( p != null ) {
						if( !p.getName().equals( "Default" ) ) {
							profileNames += "\n\t" + p.getName() + "\t\t" + p.getSpAIp() + "\\" + p.getSpBIp();
						}
					}
				}
				Logger.report( profileNames );
			}
		};
		
		_options.addOption( parallelJobs );
		_options.addOption( sequentialJobs );
		 
		 _options.addOption( navipahtOption );
		 _options.addOption( outputPathOption );
		 
		 _options.addOption( maxTotalWaitOption );
		 _options.addOption( maxNoProgressWaitOption );
		 _options.addOption( checkIntervalOption );
		
		 _options.addOption( loadconfigfile );
		 _options.addOption( ipOption );
		 _options.addOption( profileOption );
		
		 _options.addOption( forwardOption );
		
		 _options.addOption( profileList );
		 _options.addOption( helpOption );
		 _options.addOption( helpConfigOption );
		
		OptionSet optSet1 = new OptionSet( 1 );
		
		optSet1.addOption( ipOption );
		optSet1.addOption( profileOption );
		optSet1.addOption( profileList );
		optSet1.addOption( loadconfigfile);
		optSet1.addOption( helpOption );
		optSet1.addOption( helpConfigOption );
	
		_options.addOptionSet( optSet1 );
	}
	
	/**
	 * Returns whether a job option ran, which main uses to decide whether to save settings. The
	 * completion listener is attached before start, so the completion cannot be missed.
	 */
	public boolean parseOptions( final String[] args ) {
		_options.parseOptions( args, null );
		
		if( _active ) {
			
			_sjp.addEventListener( _waitForCompletion );
			
			_sjp.start();
			
			try {
				_waitForCompletion.waitFor();
			} catch ( InterruptedException ex ) {
				Logger.report( ex );
			}

			// The names are SpCollectCli_<dateName>session.html and
			// SpCollectCli_<dateName>sessionLog.txt, with no separator before the suffix. If no
			// job was ever added, _root is null and File places both files in the working
			// directory.
			logs.generateHtml( new File( _root, SPCOLLECTCLI + "_" + _dateName + HTML_FILE_NAME ) );
			logs.generateMasterLog( new File( _root, SPCOLLECTCLI + "_" + _dateName + MASTER_LOG_FILE_NAME ) );
		}
		
		if( _needsHelp ) {
			showUsage();
		}
	
		return _active;
	}
	

	/**
	 * Settings, FTP sites and profiles are loaded before the options are parsed, because the
	 * option callbacks look up profiles and sites during parsing.
	 */
	public static void main( String[] args ) {
		
		DefaultPaths.addInstallPath( ProcessJarFile.instance().getControlDirectory() );
		
		CAP_Settings.getSettings();
		CAP_FTPSettings.loadSettings();
		Profiles.loadProfiles();
		
		Framework.getInstance().getObjectBroker().registerObjectManager(
												new CapObjectManagement()
												);
		
		RunSpCollects cli = new RunSpCollects();
		
		if (cli.parseOptions( args ) ) {
			CAP_Settings.getSettings().saveSettings();
			CAP_FTPSettings.saveSettings();
		}
	}
	
	public static void showUsage() {
		 Logger.report( "Usage:" );

		 String output = ""; 
		 String lineSeparator = System.getProperty( "line.separator" );
		 output += "java -jar runSpCollect.jar [-ip <ip1> [<ip2>]] " + lineSeparator;
		 output += " [-forward clariion_ftp directory]" + lineSeparator;
		 output += " [-navicliPath <navicli.exe path>]" + lineSeparator;
		 output += " [-outputPath <output directory>]" + lineSeparator;
		 output += " [-checkInterval <check Interval in seconds (> 20 seconds) >]" + lineSeparator;
		 output += " [-maxNoProgressWait <wait in seconds (> 600 seconds) >]" + lineSeparator;
		 output += " [-maxTotalWait <wait in seconds (> 1800 seconds) ]]" + lineSeparator;
		 output += " [-profile <profile name>...]" + lineSeparator;
		 output += " [-listProfiles]"+ lineSeparator;
		 output += " [-config file]" + lineSeparator;
		 output += " [-createConfig <ip> <profile>]";		
		 output += lineSeparator;
		
		 Logger.report( output );
	}
	
	/**
	 * Writes config.xml in the working directory. Any failure is recorded only in the master log,
	 * and the closing message is printed either way.
	 */
	private void showConfigUsage( String operationType ) {
		Logger.report( " Usage of the -config option :  " );
		
		try {
			BufferedWriter out = new BufferedWriter( new FileWriter( "config.xml" ) );
			ConfigXmlGenerator xmlGenerator = new ConfigXmlGenerator( out );
			xmlGenerator.parse( operationType );
			out.close();
		} catch( Exception e ) {			
			logs.addToMasterLog( " There was a exception while writing the sample file ", true );
		}
		
		Logger.report( " A sample config.xml file is written in the parent directory " );
	}
}
