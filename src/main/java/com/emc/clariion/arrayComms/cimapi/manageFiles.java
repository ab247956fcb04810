package com.emc.clariion.arrayComms.cimapi;

import com.emc.clariion.arrayComms.NavicliFile;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.http.JNfxHTTPException;
import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.commapi.http.client.JNfxHTTPClient;
import com.emc.navisphere.commapi.http.client.JNfxHTTPConnection;
import com.emc.navisphere.commapi.http.client.JNfxHTTPConnectionPool;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.interfaces.INfxFile;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.file.JNfxDirectoryList;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServer;
import com.emc.navisphere.gui.wrappers.JEV_FileData;
import com.emc.navisphere.gui.wrappers.JEV_FileDirectory;
import com.emc.navisphere.gui.wrappers.JEV_FileTransferSA;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * This command file lists, retrieves or puts a file on the array that Navicli is running against.
 */

public class manageFiles
{
	/*
	* constants
	*/
	private final static String SUPPORTED_ALIASES[] = { "dumps" };

	/*
	* Class data members.
	*/
    private static final String NEW_LINE = System.getProperty("line.separator");
    /**
     * Used both to split the -file argument and to build the local destination path, so both
     * follow the local platform's separator.
     */
    private static final String FILE_SEPARATOR = System.getProperty("file.separator");
	private static final String TAB_CHAR ="\t";
    /**
     * Text shown for directory rows, which have no size or date.
     */
    private static final String NULLFILENAME = "";

    /**
     * These codes are returned by validateAndExecuteCommand. The retrieve and put paths also
     * return -1, which has no entry in _getErrorMessage.
     */
    private static final int SUCCESS = 0;
    private static final int INVALID_COMMAND_LINE = 1;
    private static final int TOO_FEW_PARAMS = 2;
    private static final int TOO_MANY_PARAMS = 3;
    private static final int SWITCH_NOT_SUPPORTED = 40;
    private static final int CONNECTION_FAILURE = 50;
    private static final int FIRSTARG_MUST_SUBCOMMAND = 138;        

    private static final int INVALID_INPUT = 159;   
    private static final int FILE_NOT_FOUND = 161;
    
    private static final int DIRECTORY_NOT_FOUND = 162;
    private static final int DIRECTORY_REQUIRED = 172;

    // HTTP status codes
    private static final int SC_OK = 200;
    /**
     * 201 is accepted only for a put; a retrieve requires 200.
     */
    private static final int SC_CREATED = 201;
    
    private cimapiCommand _navicli;
    private String[] _cliCommand = null;
    /**
     * Set from the CIMAPI timeout after connecting; it stays 0 until then.
     */
    private int _timeOut = 0;

	// secure URL of the array
	private String _secureUrlString = "";
	
	// retrieve is a specific command in manageFiles
	private boolean _bRetrieveFile = false;

	// list is a specific command in manageFiles
	private boolean _bListFile     = false;
	
	private boolean _bOverride      = false;
	// Request for Engineering mode.
	private boolean _bEngMode       = false;
	
	// a put sends a local file into a directory on the array.
	private boolean _bPutFile       = false;
	
	// this is set only if it is a put, retrieve
	// or list command with a file name specified.
	private String _strFileName = "";
	
	// directory name used by the put, list and retrieve commands.
	private String _strDirName = "";
	
	// This is the local target path for the retrieve,
	// set if -path is specified on the Retrieve command.
	private String _strPath  = "";
    
    private JNfxHTTPConnection _connection = null;
    /**
     * Set by the directory-list query to the first file-transfer object found, and cleared after
     * each command.
     */
    private JEV_FileTransferSA _fsa = null; // file transfer class for ev-api.
    
    // the client is used by the put and retrieve commands.
	private JNfxHTTPClient _client = null;
    
    /**
     * Constructor. Keeps the navicli object and its command line.
     */
    public manageFiles( cimapiCommand passedNavicli )
    {
        this._navicli = passedNavicli;
        // The array is shared with the navicli object, not copied.
        this._cliCommand = _navicli._cliCommand;
			
    }
    
    /******************************************************************************************************************
     *  Entry point from _navicli: parses the arguments, connects to the array and runs the subcommand.
     ******************************************************************************************************************/
	
    public int validateAndExecuteCommand( )
    {
        boolean bReturn = false;
        int iReturnCode = SUCCESS;
   
        try 
        {
            iReturnCode = _parseManageFilesCommandLineArgs( );

	        if( SUCCESS == iReturnCode )
			{
	            String[] ipInfo = new String[2];
	            JNfxHTTPConnection[] connection = new JNfxHTTPConnection[1];
				// Both arrays are out-parameters filled by getConnection: ipInfo[1] receives the
				// secure URL and connection[0] the connection.
				IError error = _navicli.getConnection( ipInfo, connection, null );
				
				try
				{
				if( error.getErrorCode() == SUCCESS )
				{                
	                // Every HTTP URL in this class is built by appending "/" and path parts to
	                // this value.
	                _secureUrlString = ipInfo[1];
	                _connection = connection[0];
					// time out value used by the HTTP client.
					_timeOut = CIMAPI.getInstance().getTimeout();

                    // The parser rejects a second subcommand, so at most one of these flags is
                    // set. If none is set, nothing runs and SUCCESS is returned.
                    if (this._bRetrieveFile)
                        iReturnCode = _ExecuteRetrieveCommand (  );
                    else if (this._bListFile)
                        iReturnCode = _ExecuteListCommand ();
                    else
                        if (this._bPutFile)
                            iReturnCode = _postFile();
						
	            } // connect success
				else
				{
	                iReturnCode = CONNECTION_FAILURE;
	                _displayErrorAndUsage( iReturnCode );
	            }
				}
				finally
				{
				// The connection comes out of a pool, so the pool is uninitialized here.
				JNfxHTTPConnectionPool.getInstance().unInitialize();
				}
				
			} // command line args ok.
        }
        
        // All exceptions not handled by specific exceptions is caught here,
        // displays the exception and bails.
        catch ( Exception e )
        {
            iReturnCode = -1;
            _displayErrorAndUsage( iReturnCode, e.getMessage() );
        }
        
        // getConnection gave the connection back to the pool at once, so another request may hold
        // it now: it is only forgotten here, not freed again.
		_connection = null;

		_fsa = null; // file transfer class for EV_API.
        
        return iReturnCode;
        
    }
    
    /**
     * Parses the command line arguments 
     */
    private int _parseManageFilesCommandLineArgs()
    {
        int iReturnCode = SUCCESS;
        boolean bProcessCmd    = true;
		boolean bGotSubCmd     = false;

        try 
        {
            char charValue;

			// if the command line has less than 2 arguments its an error.
			int index = 0;
			int argsLength = _cliCommand.length;
			
			// "manageFiles" on its own is rejected here, before the loop.
			if( argsLength < 2 )
			{
			    iReturnCode = TOO_FEW_PARAMS;
			    _displayErrorAndUsage( iReturnCode );
			    return iReturnCode;
			}

			// The loop stops at the first error, and iReturnCode then holds that error's code. If
			// no subcommand switch is ever seen, parsing still returns SUCCESS.
			while( index < argsLength && bProcessCmd )
            {
                if( _cliCommand[index].startsWith("-") )
		        {
                    // A lone "-" makes charAt(1) throw. The catch at the end of this method
                    // reports that as INVALID_COMMAND_LINE.
                    charValue = _cliCommand[index].toLowerCase().charAt(1);
                    // the switch letter is taken from the lower case command.
           
                    switch( charValue )
                    {
                        
                        // file is only valid after a subcommand; it names a directory or directory/file
                        case 'f':
                            // The argument after -file is always prefixed with the first alias and
                            // split on the local separator. So the directory always comes out as
                            // "dumps", and the first part of the argument becomes the file name.
                            // For example, "-file core.txt" becomes "dumps" + separator +
                            // "core.txt": directory "dumps", file "core.txt". The switch is
                            // accepted only after -list or -retrieve.
                            if (_cliCommand[index].equalsIgnoreCase("-file"))
                            {
                                if( !bGotSubCmd )
							    {
							        iReturnCode = _displayInvalidCommandMessage( _cliCommand[index], bGotSubCmd );
							        bProcessCmd = false;
							    }
                                
								else
								{
									// If there are no other arguments afer the -file switch we have an issue.
									if( (index+1) >= argsLength )
									{
									    iReturnCode = DIRECTORY_REQUIRED;
									    _displayErrorAndUsage( iReturnCode );
	        							bProcessCmd = false;
	        						}
	        						else
	        						{

										// Put the array supported alias in front of the
										// target value and validate it.
										String tmpTarget = new String(SUPPORTED_ALIASES[0] + FILE_SEPARATOR + _cliCommand[++index]);
										
										// invalid alias
										if (!_isValidAliasAndTarget( tmpTarget  ) )
	    	    	    	    	        {
			        						iReturnCode = DIRECTORY_NOT_FOUND;
									        _displayErrorAndUsage( iReturnCode );
		        	            			bProcessCmd = false;
	    		        	        	} // Invalid alias

	        						}
	        					}// end else
	        				}				
	        				else
							{
	                            iReturnCode = _displayInvalidCommandMessage( _cliCommand[index], bGotSubCmd );
	                            bProcessCmd = false;
	                        }
						break;

						// list has no other arguments.
                        case 'l':
						     if( _cliCommand[index].equalsIgnoreCase( "-List") )
                                {
                                    // A second subcommand, such as -list after -retrieve or -Put,
                                    // or -list twice, is INVALID_COMMAND_LINE.
                                    if (!bGotSubCmd)
                                        bGotSubCmd = true;
                                    else
                                    {
    	                                iReturnCode = INVALID_COMMAND_LINE;
        	                            _displayErrorAndUsage( iReturnCode, _cliCommand[index] );
            	                        bProcessCmd = false;
                                        break;
                                    }
		                                this._bListFile = true;
		                            }
		                            else
		                            {
                                        iReturnCode = _displayInvalidCommandMessage( _cliCommand[index], bGotSubCmd );
                                        bProcessCmd = false;
	                                    break;
	                                }
	                            break;

						// engineering mode switch enables any alias to be accessed and allows -Put
                        case 'm':
                            if (_cliCommand[index].equalsIgnoreCase("-maintenance") )
		                    {
                                // -file and -Put read this flag as they are parsed, so
                                // -maintenance only affects switches that come after it. It also
                                // needs at least one argument after it.
                                this._bEngMode = true;

								if( (index+1) >= argsLength )
								{
	    	        					iReturnCode = TOO_FEW_PARAMS;
		        	            		_displayErrorAndUsage( iReturnCode );
			    	                	bProcessCmd = false;
								}
								
							    break;
		                    }
		                    
                            iReturnCode = SWITCH_NOT_SUPPORTED;
		                    _displayErrorAndUsage( iReturnCode, _cliCommand[index] );
		                    bProcessCmd = false;
		                    break;


						// overwrite is only valid after a subcommand.
                        case 'o':
                            if (_cliCommand[index].equalsIgnoreCase("-o") )
                                {
                                    // -o before a subcommand is reported as
                                    // FIRSTARG_MUST_SUBCOMMAND.
                                    if (!bGotSubCmd)
							        {
							            iReturnCode = _displayInvalidCommandMessage( _cliCommand[index], bGotSubCmd );
							            bProcessCmd = false;
							        }
							        else
 							            this._bOverride = true;
							    break;
						    }
                            iReturnCode = _displayInvalidCommandMessage( _cliCommand[index], bGotSubCmd );
                            bProcessCmd = false;
                            break;

						// a path is the local target for the retrieve.
                        case 'p':
						    if (_cliCommand[index].equalsIgnoreCase("-path") )   
							    {
									if (!bGotSubCmd)
									{
							            iReturnCode = _displayInvalidCommandMessage( _cliCommand[index], bGotSubCmd );
    							        bProcessCmd = false;
    						        }
    						        else
    						        {
	        		                    // -path is accepted only once -retrieve has been seen;
	        		                    // after -list or -Put it is INVALID_COMMAND_LINE.
	        		                    if( this._bRetrieveFile )
										{
                    			            // When -path is the last argument, reading the next
                    			            // one throws, and the catch at the end of this method
                    			            // reports INVALID_COMMAND_LINE.
                    			            _strPath = _cliCommand[++index];
                    			        }
                    			        else
                    			        {
                    			            iReturnCode = INVALID_COMMAND_LINE;
				                            _displayErrorAndUsage( iReturnCode, _cliCommand[index] );
                    				        bProcessCmd = false;
                    				    }
                    				}
								    break;
							    } // path
								
							if (_cliCommand[index].equalsIgnoreCase("-Put") )
                            {
                                // Both flags are tested when this switch is reached, so
                                // -maintenance must come earlier on the line and no subcommand may
                                // precede -Put.
                                if (this._bEngMode && !bGotSubCmd)
                                    {
                                        // Make sure there is both a source file name and a target directory.
                                        if( (index+2) >= argsLength)
										{
	    	        							// -Put needs two more arguments. In "manageFiles
	    	        							// -maintenance -put a.txt dumps" the switch is at
	    	        							// index 2, and 2+2 = 4 is below the length 5, so it
	    	        							// passes.
	    	        							iReturnCode = TOO_FEW_PARAMS;
		        	            			_displayErrorAndUsage( iReturnCode );
			    	                		bProcessCmd = false;
			    	                		break;
										}

										// consume the arguments for this switch, advancing the index before evaluation.
										this._strFileName = _cliCommand[++index];
										// This directory is not lower-cased and not checked
										// against the alias list.
										this._strDirName = _cliCommand[++index];
							    
									this._bPutFile = true;
									bGotSubCmd = true;

                                    break;
								}
									
							    // invalid use of the put switch.
                                iReturnCode = INVALID_COMMAND_LINE;
						        _displayErrorAndUsage( iReturnCode, _cliCommand[index] );
					        	bProcessCmd = false;
	                            break;
                            } // end .equalsIgnoreCase(put)

                            iReturnCode = _displayInvalidCommandMessage( _cliCommand[index], bGotSubCmd );
                                bProcessCmd = false;
                                break;

						// This is the retrieve command switch
                        case 'r':
						    if( _cliCommand[index].equalsIgnoreCase( "-Retrieve") )
                                {
                                    // A -retrieve after another subcommand is rejected the same
                                    // way as a second -list.
                                    if (!bGotSubCmd)
                                    {
	                                    bGotSubCmd = true;
            	                        this._bRetrieveFile = true;
                    	            }
                            	    else
                                	{
                                    	iReturnCode = INVALID_COMMAND_LINE;
	                                	_displayErrorAndUsage( iReturnCode, _cliCommand[index] );
    	                            	bProcessCmd = false;
        	                        	break;
            	                    }
						    break;
						} // retrieve
							
					    iReturnCode = _displayInvalidCommandMessage( _cliCommand[index], bGotSubCmd );
					    bProcessCmd = false;
					    break;

						default:
						iReturnCode = _displayInvalidCommandMessage( _cliCommand[index], bGotSubCmd );
						bProcessCmd = false;
						break;
					}
                } // command startswith "-"
                else
                    // An argument that is not a switch must be "manageFiles" as follows:
                        // ManageFiles
                    // or
                    // ManageFiles -list
                    // or
                    // ManageFiles -retrieve
                    // or
                    // ManageFiles -put
                if( !_cliCommand[index].equalsIgnoreCase( "ManageFiles" ))
                {
					// Any word that is neither a switch nor consumed by one ends parsing here,
					// such as a second value after -file.
					iReturnCode = _displayInvalidCommandMessage( _cliCommand[index], bGotSubCmd );
					bProcessCmd = false;
                }
                index++;

            } // end while
        } // try

        catch( Exception e )
        {
            // This also catches index errors from switches that read past the last argument.
            iReturnCode = INVALID_COMMAND_LINE;
            _displayErrorAndUsage( iReturnCode );
        }
        return iReturnCode;
    }


	/**
	* Splits the target into a directory and an optional file name
	* and validates the directory alias.
	*/
	private boolean _isValidAliasAndTarget( String strTargetName )
	{
		
		// Splitting uses the local platform separator, so where that is a backslash, a forward
		// slash stays inside one token. Empty tokens are skipped, so a leading or doubled
		// separator changes nothing.
		StringTokenizer tokens = new StringTokenizer( strTargetName, FILE_SEPARATOR );
		boolean bIsValid = true;
		String item = "";
		
		if( tokens.countTokens() > 0 )
		{
			item = tokens.nextToken();
			// The -file directory is stored lower-cased; the -Put directory is stored as typed.
			this._strDirName = item.toLowerCase();
			bIsValid = _isValidAlias( item );
		}
		
		// The optional file name part.
		if( tokens.countTokens() > 0 )
		{
			// Only the token after the directory is kept; any further parts of the argument are
			// dropped.
			item = tokens.nextToken();
			this._strFileName = item;
		}

		return bIsValid;

	} // method 
	
	
	private boolean _isValidAlias( String strAlias )
	{
		// If you are working in engineering mode you can use aliases not in the list.
		if (this._bEngMode)
			return true;
		
		for( int index=0; index < SUPPORTED_ALIASES.length; index++ )
			{
				if( SUPPORTED_ALIASES[index].equalsIgnoreCase( strAlias ) )
				{
					return true;
				}
			}

		return false;
		
	} // method
	
    /**
     * @param dirName - name of the directory on EV: dumps, archives or logs.
     * 
     * @return the files found in the matching directory on the array.
     *          
     * @throws Exception if the array query fails.
     */
	private NavicliFile[] _goGetDirectoryList( String dirName ) throws Exception
	{
	    ArrayList arrayFiles = new ArrayList();
		try
		{
		    CIMAPI cimapi = CIMAPI.getInstance();
		    // The host given may be an IPv4 address, an IPv6 address or a host name. When IPv6 is
		    // supported, it is matched against each SP device's management addresses and replaced
		    // by that device's IPv4 and global IPv6 address. This way the attached-server lookup
		    // below compares like with like.
		    String targetIPv4 = _navicli.getHostIp();
    		String targetIPv6 = "";
			INaviValue [] arrays = cimapi.enumerateInstances("EV_Subsystem", null);
			if (arrays != null && arrays.length > 0) {
    			JEV_Subsystem subsys = new JEV_Subsystem(arrays[0].getAsObject());
    			if (NetUtil.getIsIPv6Supported(subsys.getNaviObject())) {
        			INaviValue [] spDeviceList = cimapi.enumerateInstances("EV_SPDevice", null);
        			for (INaviValue value : spDeviceList ) {
        				INaviObject spObject = value.getAsObject();
        				JEV_SPDevice spDevice = new JEV_SPDevice(spObject);
        				String netAdminProperties[] = {"NetAdminIP", "NetAdminIPV6GlobalUnicastIP", "NetAdminIPV6LinkLocalIP", "NetAdminNetworkName"};
        				JEV_SPNetAdmin[] spNetworkAdminList = spDevice.EV_HasSPNetAdmin(netAdminProperties);
        				for (JEV_SPNetAdmin spNetworkAdmin : spNetworkAdminList){
        				    String ipv4 = spNetworkAdmin.NetAdminIP();
        				    String ipv6Global = spNetworkAdmin.NetAdminIPV6GlobalUnicastIP();
        				    String ipv6LinkLocal = spNetworkAdmin.NetAdminIPV6LinkLocalIP();
        				    String hostname = spNetworkAdmin.NetAdminNetworkName();
        				    if (utils.areAddressesEqual(targetIPv4, ipv4) || utils.areAddressesEqual(targetIPv4, ipv6Global) ||
        				        utils.areAddressesEqual(targetIPv4, ipv6LinkLocal) || utils.areAddressesEqual(targetIPv4, hostname)) {
        				        targetIPv4 = ipv4;
        				        targetIPv6 = ipv6Global;
        				        // This break leaves only the inner loop. The remaining SP devices
        				        // are still checked, now against the replaced address.
        				        break;
        				    }
        				}
        			}
    			}
			}
    			JEV_AttachedServer server = null;
    			
    			INaviValue[] systems = cimapi.enumerateInstances("EV_AttachedServer", new String[] {"ServerIPAddress"});

                // loop over attached server instances to get the first one in the list which matches our ip address
                // the instances are enumerated first, then get the ServerIPAddress property for each so we can compare
                for (int i = 0; i < systems.length; i++)
                {
                    INaviObject subsysObj = systems[i].getAsObject();
                    JEV_AttachedServer sp = new JEV_AttachedServer(subsysObj);
                    String spIp = sp.ServerIPAddress();
                    // The IPv6 comparison is skipped while no IPv6 address was found, so an empty
                    // string is never compared.
                    if (utils.areAddressesEqual(targetIPv4, spIp) || (targetIPv6.length() > 0 && utils.areAddressesEqual(targetIPv6, spIp))) {
                        server = sp;
                        break;
                    }
                }
			
    			// When no attached server matches, the result is an empty array, not null.
    			if (server != null) // will be null if not attached to a server.
    			{
    				String propertyList[] = new String[0];
    				JEV_FileTransferSA[] list = server.EV_HasFileTransfer(propertyList);
    				this._fsa = null;
    				// Only the first file-transfer object is used.
    				if (list.length > 0) // only the first one is used
    				{
    					this._fsa = list[0];

    					// request the WhichDirectory property of each directory
    					String dirs[] = new String[1];
    					dirs[0] = "WhichDirectory";
    					JEV_FileDirectory[] dirlists;
    					dirlists = _fsa.EV_HasDirectory(dirs);
    					// this makes sure that the directory list exists in the structure.
    					this._fsa.Poll( true, true );

    	    			for( int i = 0; i < dirlists.length; i++ )
    					{
    	    				JEV_FileDirectory dir;
    	    				dir = dirlists[i];
    	    				// These are enums: 0 = dumps, 1 = archives, 2 = logs.
    	    				if (dir != null)
    	   					{
    	   						// A directory name other than the three numbered ones matches
    	   						// nothing and yields an empty list, even when engineering mode
    	   						// accepted it. Several directory objects with the same number all
    	   						// add their files.
    	   						if ((dir.WhichDirectory() == 0)&(dirName.equalsIgnoreCase("dumps")))
    	       					{
    	       						_buildFileList( arrayFiles, dir );
    	   						}
    	   						else if ((dir.WhichDirectory() == 1)&(dirName.equalsIgnoreCase("archives")))
    	       					{
    	       						_buildFileList( arrayFiles, dir );
    	   						}
                                else if ((dir.WhichDirectory() == 2)&(dirName.equalsIgnoreCase("logs")))
    	       					{
                                    _buildFileList( arrayFiles, dir );
    	   						}
    	   					}
    					}
			    	}
		    	}
	    // the exception is caught by the validateAndExecuteCommand method.
        }
        catch( Exception e )
        {
            this._sendToError( "Error returned trying to get directory listing" );
            this._sendToError( "Error sending request: " + e.getMessage() );
            throw e;
        }

        // Always returns an array, empty when nothing matched.
        NavicliFile[] list = new NavicliFile[arrayFiles.size()];
        arrayFiles.toArray(list);
        return(list);
    }
    
    private void _buildFileList(ArrayList arrayFiles, JEV_FileDirectory dir)
        throws Exception
    {
        // the exception is caught by the validateAndExecuteCommand method.
    	String xx[] = new String[4];
    	xx[0] = "Filename";
    	xx[1] = "LowerSize";
    	xx[2] = "UpperSize";
    	xx[3] = "LastModifiedTime";
    	JEV_FileData x[] = dir.EV_HasFile(xx);
    	// An empty directory gives null.
    	if (x == null)
    	    return;

    	for( int j = 0; j < x.length; j++ )
		{
    		JEV_FileData file;
    		file = x[j];
    		if (file != null)
    		{
	    		NavicliFile nfile = new NavicliFile();
	
	    		// The index is the position in the EV_HasFile result, so null entries that are
	    		// skipped leave gaps in the numbering.
	    		nfile.setIndex(""+j);
	    		nfile.setName(file.Filename());
	    		// get lower size
	    		long size = file.LowerSize();
	    		nfile.setSize(""+size);
	    		// Date(long) takes milliseconds since the epoch.
	    		nfile.setLastModifiedDate(new Date(file.LastModifiedTime()));
	    		arrayFiles.add(nfile);
    		}
	    }
    }



	/**
	* _goGetDirectoryListx - gets the file list of a directory over HTTP; used by the retrieve command.
	*
	* @param dirName name of the directory to list.
	* @return the files in the directory.
	*/
	private INfxFile[] _goGetDirectoryListx( String dirName ) throws Exception
	{	    
		// the file list, null until retrieved
		INfxFile[] tmpFolderFiles = null;
 
		try
		{
			// For directory "dumps" this is the secure URL followed by "/dumps/".
			String url = this._secureUrlString + "/" + dirName + "/";

			// this is the retrieved file list
			JNfxDirectoryList dirList = new JNfxDirectoryList();
			tmpFolderFiles = dirList.getDirectoryList( url );
		}
		catch( Exception e )
		{
		    this._sendToError( "Error returned trying to get directory listing on " + this._secureUrlString );
		    this._sendToError( "Error sending request: " + e.getMessage() );
		    throw e;
		}
		
		return tmpFolderFiles;
		
	} // end 



    /**
	* getNonDirFileCount, return the count of file's (minus any sub-directories)
	* present in the form folderFiles, this is used to determine how many directory listing
	* entries were found.
	*
	* @param folderFiles INfxFile[],  directory list retrieved from input stream.
    * @return the number non-directory files in the directory list.
	*/
    private int _getNonDirFileCount( INfxFile[] folderFiles )
    {
			int index;
			int iNonDirFileCount = 0;
			
			// walk through the array counting the entries that are not directories
			for( index=0; index < Array.getLength( folderFiles ); index++ )
			{
				// Directories are not counted, so a listing that holds only sub-directories counts
				// as zero.
				if( true != folderFiles[index].isDirectory() )
				{
					iNonDirFileCount++;
				}
			} // for i = 0; etc.
				
            return iNonDirFileCount;

	} // end _getNonDirFileCount

	/**
	* _goDisplayDirectoryList - displays the contents of the folderFiles object in the output stream.
    *
	* @param folderFiles NavicliFile[],  directory list retrieved from the array.
	* @param dirName String - name of directory being listed, used in the error message.
	* @param fileName String - if this is not empty only display that file.
	*
	* @return returns the number of directory listing entries.
	*/
	private int _goDisplayDirectoryList( NavicliFile[] folderFiles, String dirName, String fileName  )
	{
	    int iDisplayCount = 0;

	    // An empty array prints only the error line. The header is printed even when a single file
	    // is asked for.
	    int iFileCount = Array.getLength( folderFiles );

	    if (iFileCount > 0)
	    {
			this._sendToOutput( "Index\tFilename" ); // table file heading

			for( int index=0; index < Array.getLength( folderFiles ); index++ )
			{
    				String tmpFileNameStr = NULLFILENAME;
    				NavicliFile file = folderFiles[index];

    				// skip listing subdirectories unless in engineering mode.
    				if (  true == file.isDirectory() && !this._bEngMode)
    				{
						continue;
					}
    				
				    // Even in engineering mode, directories are left out while retrieving.
				    if (  true == file.isDirectory() && this._bRetrieveFile)
    				{
						continue;
					}

					// Every entry that is not skipped is counted. With a file name, the return
					// value is the match's 1-based position among those entries; with no match it
					// is their total.
					iDisplayCount++;

					if( true != file.isDirectory())
					{
			    	    // Example row: a 4096-byte file prints 4096, tab, the date as MM/dd/yy,
			    	    // tab, the time as HH:mm:ss, tab, then the name.
			    	    SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yy\tHH:mm:ss");

    					// In engineering mode, directory rows keep the empty NULLFILENAME text, so
    					// only their index is printed.
    					tmpFileNameStr = file.getSize() +TAB_CHAR+ fmt.format(file.getLastModifiedDate()) +TAB_CHAR+ file.getName();
					}    	

					// With a file name, only the matching row is printed, without the index
					// column. A name with no match prints nothing after the header.
					if (fileName.length() != 0 )
					{
					    if (file.getName().equalsIgnoreCase( fileName ))
					    {
					        this._sendToOutput( tmpFileNameStr );
    				        return iDisplayCount;
    				    } // end equalsIgnoreCase(fileName)
					}
					else
					    // if there is no fileName then we outputting everything.
						this._sendToOutput( (index) +TAB_CHAR+ tmpFileNameStr );
    		} // end for i < Array.getLength( folderFiles ); // display its contents
	    } // iFileCount > 0
	    else
	    {
	        this._sendToError("No files found in directory " + dirName);
	    }
	    return iDisplayCount;
	} // end


	/**
	* _isFileInDirectoryList - find the named file in the array of files given
    *
	* @param folderFiles INfxFile[],  directory list retrieved from input stream.
	* @param strFileName String - filename to find in the file list.
	*
	* @return returns the fileName found in the list, blank string if not found.
	*/
	private String _isFileInDirectoryList( INfxFile[] folderFiles, String strFileName )
    {
		// walk through the array looking for the name
		for( int index=0; index < Array.getLength( folderFiles ); index++ )
		{
			INfxFile file = folderFiles[index];
			String fileName = file.getFileName();
			if( fileName.equalsIgnoreCase( strFileName ) )
			{
				// Outside engineering mode a matching directory is passed over and the search goes
				// on.
				if( false == file.isDirectory() )
				{
					return fileName;
				}
				if( this._bEngMode )
				{
				    return fileName;
				}

			} // end .equalsIgnoreCase( strFileName
		} // end for loop

		// Callers compare the length of this result with the requested name. equalsIgnoreCase only
		// matches strings of equal length, so a non-empty name that is not found returns "" and
		// fails that test.
		return "";

	} // end _isFileInDirectoryList

	private String _isFileInDirectoryList( NavicliFile[] folderFiles, String strFileName )
    {
		// walk through the array looking for the name
		for( int index=0; index < Array.getLength( folderFiles ); index++ )
		{
			NavicliFile file = folderFiles[index];
			String fileName = file.getName();
			if (fileName.equalsIgnoreCase( strFileName ))
			{
				// Unlike the INfxFile version, a matching directory is returned in every mode.
				if (file.isDirectory())
				{
					return fileName;
				} // end file.isDirectory()
				else
				{
					return fileName;
				}
			} // end .equalsIgnoreCase( strFileName
		} // end for loop

		return "";

	} // end _isFileInDirectoryList

	/**
	* ExecuteListCommand -  displays the contents of the directory given with -file,
	*    or of all supported directories if none was given.
	*
	* @return returns int iReturnCode, SUCCESS or a non-success return code.
	*/
	private int _ExecuteListCommand( ) throws Exception
	{
	    int iReturnCode = SUCCESS;
	    int iDirListCount = 0;

		try
		{
    		// If list was specified without a directory we list all supported directories
    		if (_strDirName.length() == 0)
    		{
    		    // Without -file the directory name is empty, and every entry in SUPPORTED_ALIASES
    		    // is listed. Empty directories print nothing and the result is still SUCCESS.
    		    for (int index=0; index < SUPPORTED_ALIASES.length; index++ )
    		    {
    		        NavicliFile[] tmpFolderFiles = _goGetDirectoryList( SUPPORTED_ALIASES[index] );

    		        iDirListCount = Array.getLength( tmpFolderFiles );
                    if( iDirListCount > 0 )
                    {
                        _goDisplayDirectoryList( tmpFolderFiles, SUPPORTED_ALIASES[index], "" );
                    }
    		    }
    		    return iReturnCode;
    		}

		    // get the list of files
            NavicliFile[] tmpFolderFiles = _goGetDirectoryList( this._strDirName );

            iDirListCount = Array.getLength( tmpFolderFiles );
            // A named directory that is empty gives FILE_NOT_FOUND, unlike the list-all case
            // above.
            if( iDirListCount <= 0 )
            {
                iReturnCode = FILE_NOT_FOUND;
			    this._sendToError( _getErrorMessage( iReturnCode ) );
                return iReturnCode;
            }

            if (this._strFileName.length() == 0)
            {
                _goDisplayDirectoryList( tmpFolderFiles, this._strDirName, "" );
                return iReturnCode;
            }
            else
            {
                // Look for a single file to list
                String foundFileName = _isFileInDirectoryList( tmpFolderFiles, this._strFileName );
                // Equal length means the name was found. The display method then matches it again,
                // case-insensitively.
                if (foundFileName.length() == this._strFileName.length())
                {
                    _goDisplayDirectoryList( tmpFolderFiles, this._strDirName, this._strFileName );
                    return iReturnCode;
                }
                iReturnCode = FILE_NOT_FOUND;
                this._sendToError( _getErrorMessage( iReturnCode ) );
                return iReturnCode;
            }
        }
        catch( Exception e )
        {
            Logger.report("manageFiles::_ExecuteListCommand:exception" + e.getMessage());
            throw e;
        }
        
	} // end _ExecuteListCommand 

	
	/**
	* ExecuteRetrieveCommand -  downloads the file given with -file from the array
	*    into the -path directory, or the current directory.
	*
	* @return returns int iReturnCode, SUCCESS or a non-success return code.
	*/
	private int _ExecuteRetrieveCommand( ) throws Exception
	{
        JNfxHTTPIStream istr;
        JNfxHTTPResponse httpResponse = null;
        BufferedOutputStream _ostr = null;
        File _writeFile = null;
        String destFileName;

        String foundFileName = "";
        int EOF_FILE = -1;
        int iReturnCode = SUCCESS;
        boolean bReturn = true;
        
        // If retrieve was specified without a directory we fail the command
        if( this._strDirName.length() == 0)
        {
                // The directory is only set through -file, so -retrieve without -file stops here.
                iReturnCode = DIRECTORY_REQUIRED;
                _displayErrorAndUsage( iReturnCode, "Directory or directory" + FILE_SEPARATOR + "file (-file directory|file) required.");
                return iReturnCode;
        }          
            
        // A missing -path directory is created along with its parents. An existing path that is
        // not a directory gives DIRECTORY_NOT_FOUND.
        if(this._strPath.length() > 0)
        {
        File pathIn = new File(this._strPath);
    
        // need to do this rather than .isDirectory() because if it exists it might not be a directory.
        if(false == pathIn.exists() )
            {
            
            // Make sure the -path directory has been created
            if ( !pathIn.mkdirs() )
                {
                    // unable to make the path directory.
                    iReturnCode = DIRECTORY_NOT_FOUND;
                        this._sendToError( _getErrorMessage( iReturnCode ) );
                        return iReturnCode;
                }
            
            }
    	
            if (!pathIn.isDirectory())
            {
                iReturnCode = DIRECTORY_NOT_FOUND;
                this._sendToError( _getErrorMessage( iReturnCode ) );
                    return iReturnCode;
            }
        }

        int iDirListCount = 0;
        try
        {
            // Get the list of files
                INfxFile[] tmpFolderFiles = _goGetDirectoryListx( this._strDirName );

                // An empty listing and a listing of only directories both give FILE_NOT_FOUND.
                iDirListCount = Array.getLength( tmpFolderFiles );
                if( iDirListCount <= 0 )
                {
                    iReturnCode = FILE_NOT_FOUND;
                    this._sendToError( _getErrorMessage( iReturnCode ) );
                    return iReturnCode;
                }
        
                iDirListCount = _getNonDirFileCount( tmpFolderFiles );
                if( iDirListCount <= 0 )
                {
                    iReturnCode = FILE_NOT_FOUND;
                    this._sendToError( _getErrorMessage( iReturnCode ) );
                    return iReturnCode;
                }

                // Look for a single file to retrieve
		        foundFileName = _isFileInDirectoryList( tmpFolderFiles, this._strFileName );
		        if( foundFileName.length() != this._strFileName.length() )
		        {
                    iReturnCode = FILE_NOT_FOUND;
                    this._sendToError( _getErrorMessage( iReturnCode ) );
                    return iReturnCode;
                }

		        // The local name uses the spelling found on the array and the local separator.
		        // Without -path, the file is written to the working directory.
		        if( this._strPath.length() > 0 )
                    destFileName = this._strPath + FILE_SEPARATOR + foundFileName;
                else
                    destFileName = foundFileName;

				          	
        	// Using foundFileName keeps the array's spelling in the URL when the typed name
        	// differs only in case.
        	String url = this._secureUrlString + "/" + this._strDirName + "/" + foundFileName;
            
            this._client = new JNfxHTTPClient(this._timeOut);
            
            
            // No extra headers are sent.
            JNfxHTTPHeaderGroup httpHeaders = null;
    	    
            String request = new String( );
			
			// sendGet returns a JNfxHTTPResponse whose input stream holds the file data.
			httpResponse = this._client.sendGet( url, request, httpHeaders );
			httpResponse.getStatus();
            
            
            // The status arrives as text. A non-numeric value throws NumberFormatException and
            // ends in the general catch with -1.
            int iStatus = Integer.parseInt( httpResponse.getStatus() );
            
            // any status other than 200 is an error.
            if (SC_OK != iStatus)
			{
                // We got a
                // status return from the server 
      			Logger.report( "manageFiles:_ExecuteRetrieveCommand - " +
      						 httpResponse.getReasonPhrase() );
				 httpResponse.releaseConnection();
				 httpResponse = null;
                // Any status other than 200 returns -1 after the connection is released; the
                // reason phrase goes only to the log.
                return -1;
            }                  
                
              istr = httpResponse.getInputStream();
              
              // Buffer size
              final int buffer_size = 4096;
              
              // Creates a buffer for reading
              byte[] buffer = new byte[buffer_size];
              
              int total_bytes_read = 0;
              
              // An existing local file of the same name is truncated and overwritten by
              // FileOutputStream.
              _writeFile = new File(destFileName);
            
     try
     {
      _ostr = new BufferedOutputStream( new FileOutputStream(_writeFile));
     }
     catch(FileNotFoundException fe)
     {
                    Logger.report( "manageFiles:_ExecuteRetrieveCommand - unable to write to output file");
                    return -1;
                    
     }

                // Write the contents of the input stream to the file
                try {
                    int bytes_read;
                    
                    // read returns -1 at end of stream. Each pass writes only the bytes actually
                    // read, so a short last block is not padded.
                    while (EOF_FILE != (bytes_read = istr.read(buffer)))
                    {
                        _ostr.write(buffer, 0, bytes_read);
                        total_bytes_read += bytes_read;
                    }
                    
                } catch (IOException ioe) {
                    Logger.report( "manageFiles:_ExecuteRetrieveCommand - ioexp " + ioe.getMessage());
                    iReturnCode = -1;
                } finally {
                    // Closing flushes the buffered tail to disk before the connection is released
                    // below.
                    if (_ostr != null) {
                        try {
                            _ostr.close();
                            _ostr = null;
                        } catch (IOException e) {
                        }
                    }
                       
                }
                // A failed copy leaves no truncated file behind.
                if (iReturnCode != SUCCESS)
                    _writeFile.delete();
                	    
    		_client = null;
			httpResponse.releaseConnection();
			httpResponse = null;


        } // end try for connection to http processing
        catch ( MalformedURLException malfe) 
        {
            // MalformedURLException extends IOException, so this clause must stay ahead of the
            // IOException one. Every failure in this method returns -1 and is only logged.
            Logger.report( "manageFiles:_ExecuteRetrieveCommand - invalid url " + malfe.getMessage());   
      			return -1;
        } catch (IllegalArgumentException illexp) {

			Logger.report( "manageFiles:_ExecuteRetrieveCommand - illegal arg " + illexp.getMessage());   
      			return -1;
		} catch (JNfxHTTPException ex) {
      			
      			Logger.report( "manageFiles:_ExecuteRetrieveCommand - http error " + ex.getMessage());
      			return -1;
        } catch (IOException exp) {
            Logger.report( "manageFiles:_ExecuteRetrieveCommand - ioexp " + exp.getMessage());            
      			return -1;
        } catch( Exception e )
        {
            Logger.report( "manageFiles:_ExecuteRetrieveCommand - unknown exception " + e.getMessage());
            this._sendToOutput( "" );
      			return -1;
        } // end catch
        finally
        {
            if (httpResponse != null)
                httpResponse.releaseConnection();
        }
  
		return iReturnCode;

	} // end _ExecuteRetrieveCommand 

	
	private void _sendToOutput( String output )
	{
	    this._navicli._sendToOutput( output );
	}
	
	private void _sendToError( String err )
	{
	    this._navicli._sendToError( err );
	}
   
    /**
     * Logs and displays the error message
     */
    private void _displayErrorAndUsage( int errorCode )
    {
        this._displayErrorAndUsage( errorCode, "" );
    }
    
    /**
     * Logs and displays the error message
     */
    private void _displayErrorAndUsage( int errorCode, String errMessage )
    {
        // Example: SWITCH_NOT_SUPPORTED with "-x" gives "Invalid Command. Switch not supported:
        // -x". Each message text ends in a space or ": " so the detail can be appended directly.
        String tmpDebugMsg = "Invalid Command. " + this._getErrorMessage( errorCode ) + errMessage;
        Logger.report(tmpDebugMsg);
        this._sendToError( tmpDebugMsg );
    }
   
    
    private String _getErrorMessage( int errorCode )
    {
        String retString = "";
        switch ( errorCode )
        {
            case INVALID_COMMAND_LINE :
                retString = "Invalid command line parameters: " ;
                break;
            case TOO_FEW_PARAMS :
                retString = "Too few parameters " ;
                break;
            case TOO_MANY_PARAMS :
                retString = "Too many parameters " ;
                break;

            case INVALID_INPUT :
                // It is now the responsibility of the caller to display the
                // error message.		
                retString = "Invalid selection. " ;
                break;

            case FILE_NOT_FOUND :
                retString = "File not found " ;
                break;

            case DIRECTORY_NOT_FOUND :
                retString = "No such directory " ;
                break;

            case DIRECTORY_REQUIRED :
                retString = "Directory not specified " ;
                break;

			case SWITCH_NOT_SUPPORTED :
                // It is now the responsibility of the caller to display the
                // error message.		
                retString = "Switch not supported: " ;
				break;
                 
            case CONNECTION_FAILURE:
                retString = "Could not connect to the management server " ;
                break;

            case FIRSTARG_MUST_SUBCOMMAND:
                retString = "First option must be a subcommand " ;
                break;
            // Codes without a text, including -1, give "unknown error code ".
            default :
                retString = "unknown error code " ;
                break;
        }
        
        return retString;
    }
    
    /**
     * Returns the correct error message for invalid commands; it depends on whether
     * the command is the first one, or a later one
     */
	private int _displayInvalidCommandMessage( String cliCmd, boolean bGotSubCmd )
	{
		int iTmpRetCode = SUCCESS;
	    // Before a subcommand the bad argument is not named; after one, it is appended to the
	    // message.
	    if( !bGotSubCmd )
        {
            iTmpRetCode = FIRSTARG_MUST_SUBCOMMAND;
            this._displayErrorAndUsage( iTmpRetCode );
        }
        else
        {
			iTmpRetCode = SWITCH_NOT_SUPPORTED;
            this._displayErrorAndUsage( iTmpRetCode, cliCmd );
        }

		return iTmpRetCode;

	} // end displayInvalidCommandMessage

	
	// Sends the local file to the array directory with an HTTP PUT.
	private int _postFile()
	{
	    String strErrorReturn = "";
	    int iReturnCode = SUCCESS;
	    
	    try
	    {
	        this._client = new JNfxHTTPClient(this._timeOut);
	        
            // The source path is taken as typed, relative to the working directory. The same
            // string is used as the remote name in the URL.
            File fileSource = new File( this._strFileName );
            
            // confirm this file exists and is readable
            if( fileSource.canRead() )
            {
                String url = this._secureUrlString + "/" + this._strDirName + "/" + this._strFileName;
                JNfxHTTPResponse httpResponse = this._client.sendPut( url, this._strDirName, fileSource, null );
                try
                {

                int iStatus = Integer.parseInt( httpResponse.getStatus() );
            
                // Both 200 and 201 count as a completed upload.
                if ((SC_OK != iStatus)&&(SC_CREATED !=iStatus))
                {
	                strErrorReturn = httpResponse.getReasonPhrase();
                    iReturnCode = -1;
                    this._sendToError( strErrorReturn );
                }
                }
                finally
                {
                    httpResponse.releaseConnection();
                }
            }
            else
            {
                // canRead is false for both a missing and an unreadable file, so both are reported
                // as FILE_NOT_FOUND with the file's name.
                iReturnCode = FILE_NOT_FOUND;
                strErrorReturn = _getErrorMessage( iReturnCode ) + fileSource.getName();
                this._sendToError( strErrorReturn );
            }
        }
        
        catch ( Exception e )
        {
            strErrorReturn = e.getMessage();
            iReturnCode = -1;

            // getMessage may return null, so a null or empty message falls back to "Unknown
            // error".
            if(strErrorReturn != null &&  strErrorReturn.length() > 0)
            {
                this._sendToError( strErrorReturn);
            }
            else
            {
                this._sendToError("Unknown error" );
            }
            Logger.report( "manageFiles:_postfile - Exception occurred: " + e.getMessage());
 		    
        }
        
		// A new client is created for each put or retrieve, and the field is cleared afterwards.
		this._client = null;
		return iReturnCode;
		
	} // end postFile
	
} // end class manageFiles
