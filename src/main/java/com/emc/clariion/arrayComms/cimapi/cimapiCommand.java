package com.emc.clariion.arrayComms.cimapi;

import com.emc.clariion.arrayComms.ArrayComms;
import com.emc.clariion.arrayComms.ArrayCommsInfo;
import com.emc.clariion.arrayComms.IArrayComms;
import com.emc.clariion.arrayComms.ICommsFactory;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.WaitForNotify;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.http.client.JNfxHTTPConnection;
import com.emc.navisphere.commapi.http.client.JNfxHTTPConnectionPool;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.Writer;
import java.net.URL;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class cimapiCommand extends ArrayComms
{
	// Success and Failure codes
	private static final int SUCCESS = 0;
	private static final int FAILURE = 1;

	private CimomCli _cliFactory;
	
	// The CLI command string that would be built from the various program arguments
	public String[] _cliCommand = null;   // array of command args
	
	// The following parameters are obtained from program arguments
	private String _strIPAddress = "";  // used for all commands sent to NAVICIMOM
	private String _strPortNumber = "";
	private Writer _outFile = null; // where to send output, null means output is collected in _outStr
	private String _outStr; // if no _outFile then we write here instead

	/*
	 * default minimum CLI to client timeout
	 */
	private int _timeOut = 600; // in seconds
	
	/*
	 * Interval in milliseconds between the cmdstatus requests that fetch results
	 */
	private final int CMDSTATUS_RESULTS_INTERVAL =  1000;

	// whether to turn off polling of results
	private boolean _noPoll = false;
	
	private boolean _compatibilityMode = false;
	private boolean _bNoUpdateMessages = false;

	// Get New Line for this platform
	private final String NEW_LINE = System.getProperty("line.separator");

	// Provider Error Code for any error number override reason
	private final int CLI_PROVIDER_ERROR_OVERRIDE = 0x4D41;

	// Provider Error Code when a override parameter was needed for multiple devices
	private final int CLI_ERROR_CODE_MULTIPLE_OVER_RIDE_NEEDED = 0x4D04;
	
	// Provider Error Code when a command is already executing
	private final int CLI_PROVIDER_ERROR_COMMAND_EXECUTING = 0x4D03;
	
	// Provider Error Code for invalid command
	private final int CLI_PROVIDER_ERROR_CODE_INVALID_COMMAND = 0x4DD0;
	
	
	/**
	 * Values of paramNeeded in _executeClientRequest. NONE ends the request loop, and CMDSTATUS
	 * makes it poll again.
	 */
	public static final class AdditionalParameters
	{
		public static final int NONE		= 0;
		public static final int OVERRIDE	= 1;
		public static final int CMDSTATUS	= 2;
	};
	
	private static final String ADDRESS = "NaviCimomAddress";
	private static final String PORT = "NaviCimomPort";
	private static final String TIMEOUT = "NaviCimomTimeout";
	
	public cimapiCommand(CimomCli cliFactory, ArrayCommsInfo info)
	{
		super(info);
		_cliFactory = cliFactory;
		
	}
    
	public String getHostIp()
	{
		return _info.getHostIp();
	}
	
	@Override
	protected void _initCli()
	{
		_info.buildCmd(_cliFactory.getCliPath(),true);
		_cliCommand = _info.getCmdArgs();
		_noPoll = _info.getNoPoll();
		_strIPAddress = _info.getHostIp();
		_strPortNumber = _info.getParams().getPortForIP(_info.getHostIp());
		// The timeout is converted from milliseconds to seconds, so 600000 becomes 600.
		_timeOut = (int) _info.getTimeOutTime() / 1000;
		_outFile = _info.getWriterOut();
		_outStr = "";
	}
	
	@Override
    protected void _executeCli() throws Exception
    {
		_info.debugMessage(" >>" + _info.getDisplayCmd() + "<<");
 		IError err = _validateAndExecuteCLICommand();
		// The exit code is the error number of the command, where 0 means success. The error text
		// is set only for nonzero codes.
		_info.setExitcode(err.getErrorCode());
		if( err.getErrorCode() != 0 )
		{
			_info.setError(err.getErrorString());
		}
		
		// close file
		if ( _outFile != null )
		{
			try
			{
				_outFile.close();
			} catch ( Exception e )
			{
				_info.log("Could not write to output. " + e.getMessage());
				if ( err.getErrorCode() == 0 )
				{
					_info.setExitcode(FAILURE);
					_sendToError("Could not write to output.");
				}
			}
			_outFile = null;
		} else 
		{
			_info.setOutput(_outStr);
		}
    }

    /**
     * Runs each test command in turn and waits on the blocker until it finishes before starting
     * the next.
     */
    public static void main(String[] args)
    {
    	String[][] tests = {
    			{"getagent"},
    	};
    	SpCollectParams params = new SpCollectParams();
    	ArrayCommsInfo info = new ArrayCommsInfo(params);
    	ICommsFactory x = new CimomCli();
    	
    	info.setHostIp("10.14.20.160");
    	
    	WaitForNotify blocker = new WaitForNotify();
    	try
    	{
    		for ( int i = 0; i < tests.length; i++)
    		{
        		info.setCmdArgs(tests[i]);
        		IArrayComms api = x.getArrayComms(info);
        		api.start(blocker);
        		blocker.waitFor();
    		}
    	} catch ( InterruptedException e )
    	{
    		
    	}
    }
    

    /**
     * <p>
     * Processes command
     * </p>
     *
     * @return the error of the executed command
     */
    private IError _validateAndExecuteCLICommand()
    {
        IError error = null;
        // Registers the configured secured and unsecured ports with CIMAPI before every command.
        _addPortstoCimapi();
        // _cliCommand must hold at least one word. "ManageFiles" is matched ignoring case and runs
        // locally, and every other command goes to the provider.
        if((_cliCommand != null) && _cliCommand[0].equalsIgnoreCase("ManageFiles"))
        {
            error = _validateAndExecuteManageFilesCommand();
        }
        else
        {
            // Should be a request given to simple client api
            error = _contactProviderAndExecuteCLICommand();
        }
        return error;
    }

    private IError _validateAndExecuteManageFilesCommand()
    {
        manageFiles mgrFiles = new manageFiles(this);
        int iReturnCode = mgrFiles.validateAndExecuteCommand();
        LocalError error = new LocalError(iReturnCode);
        return error;
    }

    /**
     * <p>
     * Initializes CIMAPI and sends request to client
     * </p>
     *
     * @return the error of the request
     */
    private IError _contactProviderAndExecuteCLICommand()
    {
		String [] ipInfo = new String [2];
		
		MessageFormat msg = new MessageFormat(
				"Error returned from the Management Server on {0}:  "
				+ NEW_LINE
				+ "{1}");
		
		// getConnection fills ipInfo[0] with the host and ipInfo[1] with the full URL, the server
		// location asked below, so a nonzero result must stop here.
		IError error = getConnection(ipInfo, null, msg);
		
		if ( error.getErrorCode() != 0 )
		{
			return error;
		}

        // CLI Feature ID used in getting the instance name of CLI Feature.
        String strProps[]   = {"CLIFeatureID"};
        INaviInstanceName   cLIFtrId    = null;

		// Get the instance name
        try
        {       
            INaviValue[] cliFeatureVal =
                CIMAPI.getInstance().enumerateInstances("NaviCLI_Feature", strProps, new String[] { ipInfo[1] });
            if( (cliFeatureVal == null) || (cliFeatureVal.length <= 0) )
            {
                throw new Exception("Unable to get the instance name for NaviCLI_Feature");
            }

            // Only one instance
            cLIFtrId = cliFeatureVal[0].getAsObject().getInstanceName();
            
            error = null;
        }
        catch(Exception e)
        {
        	return new LocalError(50, msg.format(new String[] { _strIPAddress, e.getMessage()}));
        }

        // Create and send request and get response
        try
        {
        	error = _executeClientRequest(cLIFtrId, ipInfo[1]);
        	// The connection pool is uninitialized whether the request returns normally or an
        	// exception returns error 50.
        }
        catch(Exception e)
        {
        	return new LocalError(50, msg.format(new String[] { _strIPAddress, e.getMessage()}));
        }
        finally
        {
        	JNfxHTTPConnectionPool.getInstance().unInitialize();
        }
        return error;
    }
    
	public IError getConnection(String [] ipInfo, JNfxHTTPConnection [] connection, MessageFormat msg)
	{
		CIMAPI cimapi;
		
	    JNfxRunEnvironment.getInstance();
	    // An address with no public mapping is reported as error 52 before any URL is built.
	    String publicAddress = JNfxRunEnvironment.findPublicIPbyPrivate(_strIPAddress);
	    if ( publicAddress == null )
	    {
	    	return new LocalError(52, "Unable to resolve host name " + _strIPAddress + ".");
	    }
	    
	    String unsecureUrlString;
	    
	    if(utils.isIPv6(publicAddress)) {
	    	unsecureUrlString = "http://[" + publicAddress + "]:" + _strPortNumber;
	    }
	    else {
	    	unsecureUrlString = "http://"  + publicAddress + ":" + _strPortNumber;
	    }

		cimapi       = CIMAPI.getInstance();
		URL secUrl = CIMAPI.convertStringToURL(unsecureUrlString, true);
        // A URL that cannot be converted is also reported as error 52.
        if(secUrl == null)	
        {
            return new LocalError(52, "Unable to resolve host name " + _strIPAddress + ".");
        }
        ipInfo[0] = secUrl.getHost();
        ipInfo[1] = secUrl.toString();

        // Configure CIMAPI
        cimapi.setTimeout(_timeOut);
        
	    JNfxHTTPConnectionPool conPl = JNfxHTTPConnectionPool.getInstance();
		try
		{
			// Opens a pooled connection only to check that the server is reachable, then frees it
			// at once.
			JNfxHTTPConnection con = conPl.getConnection(ipInfo[0],
					secUrl.getPort(),
					false, true, false);
			
			if ( connection != null )
			{
				connection[0] = con;
			}
			con.free();

		} catch ( RuntimeException e )
		{
			// A runtime failure sets exit code 66 directly and returns a bare error 50 with no
			// message.
			_info.setExitcode(66);
	        return new LocalError(50);
		} catch ( Exception e )
		{
			// With no message format supplied, other failures return error 50 without text.
			if ( msg != null )
			{
				return new LocalError(50,
					msg.format(new String [] { _strIPAddress, "Error sending request: " + e.getMessage()}));
			} else
			{
		        return new LocalError(50);
			}
		}
		return new LocalError();
	}
	
    /**
     * <p>
     * Executes CLI request to SP
     * </p>
     * @param   cLIFtrId     CLI Feature ID    
     * @param   secureURL    URL of the management server
     * @return  IError   arrayComms defined error
     */
	private IError _executeClientRequest(INaviInstanceName cLIFtrId, String secureURL)
    {
    	CIMAPI cimapi = CIMAPI.getInstance();

        // Output parameters from method call.
        INaviValue errorValue = null;
        IError retVal = null;

        // Default error message
        MessageFormat propNotInObjMsg = new MessageFormat(
            "Caught exception while trying to get the error object in _executeClientRequest."
            + "{0}");

        // Loop control
        boolean bSuccess = false;
        int paramNeeded = AdditionalParameters.NONE;
        String cookie = null;
        do
        {
            // Default loop control
            boolean bSkippingInterimResults = false;
            
            // Build command into string newline separated string array that can be passed into the client
            Param cimCommandArray = _setupInParam(paramNeeded, cookie);

            // Put into array
            INaviActualParameter[] inParam = { cimCommandArray } ;
            
            // Output parameter list
            ParamArrayList outParamList = new ParamArrayList();

            ArrayList responseOut = new ArrayList();
    
            // Reset loop control
            String strWhy = null;
            // Both are cleared before each call so that only the COMMAND_EXECUTING branch below
            // can request another pass. Without this reset the loop would never end.
            cookie = null;
            paramNeeded = AdditionalParameters.NONE;
            
            // Execute client via CIMAPI
            errorValue =
                cimapi.executeMethod(
					secureURL,
                    cLIFtrId,
                    "ExecuteClientRequest",
                    inParam,
                    outParamList, // For output parameters
                    responseOut);
    
            // A null reply is reported as error 50 with a timeout or termination message, not as a
            // provider error.
            if (errorValue == null)
            {
                String strMessageParam = "Error returned from the Management Server on " + _strIPAddress + ":  " 
                    + NEW_LINE
                    + "Timeout from CLI client or Navicimom was "
                    + "terminated during execution.";
    
				return new LocalError(50, strMessageParam);
            }
            
            ErrorWrapper errorWrap = new ErrorWrapper(errorValue);
            retVal = errorWrap;

            // Determine if additional parameters are needed
            try
            {
                strWhy = errorWrap.Why();
                bSuccess = errorWrap.getSuccess();
                String errorString = errorWrap.getErrorString();
                if (!bSuccess)
                {
                    // Check to see if an override is needed
                    // All provider overrides have CLI_PROVIDER_ERROR_OVERRIDE error code
                    int errorCode = errorWrap.getErrorCode();

                    // This provider code is treated as success. It returns exit code 0 and prints
                    // nothing.
                    if ( errorCode == CLI_PROVIDER_ERROR_OVERRIDE )
                    {
                        // Not really an error, return success so nothing is printed out
                        bSkippingInterimResults = true;
                        retVal = new LocalError(0);
	        			return retVal;
                    }
                    else if(errorCode == CLI_ERROR_CODE_MULTIPLE_OVER_RIDE_NEEDED)
                    {
                        
                        // command was kicked off on multiple devices
                        bSuccess = true;
                        bSkippingInterimResults = true;
                        retVal = new LocalError(0);
	        			return retVal;

                    }
                    else if(errorCode == CLI_PROVIDER_ERROR_COMMAND_EXECUTING)
                    {
                        // Command already executing... execute cmdstatus to get results
                        paramNeeded = AdditionalParameters.CMDSTATUS;
                        // The provider's Why text serves as the cookie. The next request becomes
                        // "<command> -cmdstatus <cookie>" and keeps repeating until a reply no
                        // longer says the command is executing.
                        cookie = strWhy;
                        bSuccess = true;
                        // With _bNoUpdateMessages set, interim results are not printed while
                        // polling, but the polling itself continues.
                        bSkippingInterimResults = _bNoUpdateMessages;
                    }
                    else if(errorCode == CLI_PROVIDER_ERROR_CODE_INVALID_COMMAND)
                    {
                        // Executed an invalid command, return this specific error code.
                        errorString = errorWrap.getErrorString();
                        if (errorString.length() > 0)
                        {
                            StringBuffer out = new StringBuffer(2000);
                            out.append(errorString + NEW_LINE);
                            
                            String errorWhy = errorWrap.Why();
                            // Trim off the all the classic lines if there are any
                            int indexOfFirstClassicCommand = errorWhy.indexOf("alpa");
                            if(indexOfFirstClassicCommand != -1)
                            {
                                errorWhy = errorWhy.substring(0, indexOfFirstClassicCommand);
                            }// end if classic lines found
                            out.append(errorWhy);
                            errorString = out.toString();
                        }// end if error string from Provider was valid
                        
                        return new LocalError(errorCode, errorString);
                    }
                    else
                    {
                        // Every other provider failure becomes error 3 and carries the provider's
                        // error wrapper.
                        return new LocalError(3, errorWrap);
                    }
                }// end if not success
            }// end try
            catch(Exception ex)
            {
                // Any failure while reading the reply becomes error 51.
                return new LocalError(51, 
                    propNotInObjMsg.format(new String[] {NEW_LINE + ex.getMessage()}));
            }// end catch
            
            // Result string
            if(bSuccess
            && !bSkippingInterimResults)
            {
                // Convert return parameters to a valid array of parameters for Tokenizing
                INaviActualParameter[] outParams = (INaviActualParameter[]) 
                    outParamList.toArray(new INaviActualParameter[outParamList.size()]);
                
                LocalError error = new LocalError();
                // The literal 2 is AdditionalParameters.CMDSTATUS. Output from a poll that will be
                // repeated gets no trailing newline.
                _buildCLIResultString(outParams, AdditionalParameters.CMDSTATUS == paramNeeded, error);
                if ( error._errorNumber != 0 )
                {
                	return error;
                }
            }// end if success
            
            // If there is an additional parameter and it is cmdstatus, then wait a second and then run again
            if(AdditionalParameters.CMDSTATUS == paramNeeded)
            {
                try
                {
                    // Waits CMDSTATUS_RESULTS_INTERVAL (1000 ms) between cmdstatus polls. If the
                    // sleep is interrupted, polling ends with a default LocalError.
                    Thread.sleep(CMDSTATUS_RESULTS_INTERVAL);
                }
                catch(Exception e)
                {
                    return new LocalError();
                }// end catch exception from sleep
            }// end if cmdstatus
        
        }
        while(AdditionalParameters.NONE != paramNeeded);
       
        // Return 
        return retVal;

	}// end _executeClientRequest
        
    /**
     * <p>
     * Converts a value to a string.
     * </p>
     * @param   tmpValue    Value object that needs to be converted
     *
     * @return  result string
     */
    private String _convertToString(INaviValue tmpValue)
    {
        String tmpReturnString;
        // Booleans print as Yes or No, and any value other than "true" gives No.
        if(tmpValue.getType().getName().equalsIgnoreCase("boolean"))
        {
            if(tmpValue.toString().equalsIgnoreCase("true"))
                tmpReturnString = "Yes";
            else
                tmpReturnString = "No";
        }// end if value is boolean
        else if(tmpValue.getType().getName().equalsIgnoreCase("real64"))
        {
            // Preserve precision (max of 20)
            try
            {
                double temp = tmpValue.getAsDouble();
                // Uses the default-locale NumberFormat with up to 20 fraction digits, so grouping
                // and the decimal sign follow the locale. For example 1234.5 prints as "1,234.5"
                // in a US locale. If the value cannot be read as a double, its plain toString form
                // is used.
                NumberFormat newFormat = NumberFormat.getInstance();
                newFormat.setMaximumFractionDigits(20);
                tmpReturnString = newFormat.format(temp);

            }// end try
            catch (Exception e)
            {
                tmpReturnString = tmpValue.toString();
            }// end catch value not actual of type double

        }// end if value is of type Double
        else
        {
            tmpReturnString = tmpValue.toString();
        }// end if value is some other type
        
        return tmpReturnString;
        
    }// end method _convertToString
        
    
    /**
     * <p>
     * Builds up the result string from CIMAPI
     * </p>
     *
     * @param outParams array of INaviActualParameter output 
     * @param noNewLine indicates that no trailing new line is wanted
     * @param error receives the error if a result could not be read
     */
    private void _buildCLIResultString(INaviActualParameter[] outParams, boolean noNewLine, LocalError error)
    {
        // Builds the result string
        INaviValue[] valueArray;
        int arrayLength;
        
		boolean output = false;
        for(int i = 0; i < outParams.length; i++)
        {
            if(outParams[i] != null)
            {
                try
                {   
                    // Array values print as "Name:  a, b, c" with no trailing newline of their
                    // own.
                    if(outParams[i].getValue().getType().isArray())
                    {
                        _sendToOutputNoLF(outParams[i].getName());
                        _sendToOutputNoLF(":  ");
                        valueArray = outParams[i].getValue().getAsArray();
                        arrayLength = valueArray.length;
                        for(int j = 0; j < arrayLength; j++)
                        {
                            _sendToOutputNoLF(_convertToString(valueArray[j]));
                            if (j < arrayLength-1)
                            {
                                _sendToOutputNoLF(", ");
                            }// end if more elements follow
                        }// end loop over Value array
						output = true;
                        
                    }// end if Value is an array
                    else
                    {
						// Determine Result Name for this value
                        String strName = outParams[i].getName();
                        // In compatibility mode the name is printed without the ":  " separator.
                        // Otherwise names starting with a space or "CLASSIC CLI" are left out.
                        if(_compatibilityMode)
                        {
                            _sendToOutputNoLF(strName);
                        }// end if compatibility mode
                        else
                        {
                            // Only Append Result Name if not blank and does not start with CLASSIC CLI
                            if(!strName.startsWith(" ") && !strName.startsWith("CLASSIC CLI"))
                            {
                                _sendToOutputNoLF(strName);
                                _sendToOutputNoLF(":  ");
                            }// end if name does not start with CLASSIC CLI
                        }// end else normal mode
					
						// Determine Result Value for this value
						INaviValue tmpValue = outParams[i].getValue();
						// String values are streamed unchanged, and other types go through
						// _convertToString first.
						if ( tmpValue.getType().getName().equalsIgnoreCase("string") )
						{
							_streamToOutput(tmpValue.getAsString());
						} else 
						{
							_streamToOutput(_convertToString(tmpValue));
						}
						output = true;
                        
                    }// end else is not an array
                    
                }// end try
                catch(Exception ex)
                {
                    // The first unreadable parameter records error 55 and stops the loop. Text
                    // already written stays in the output.
                    error._set(55,
                        "Cannot obtain result String property."
                        + NEW_LINE
                        + ex.getMessage());
                    break;
                }// end catch
                
            }// end if there is value for outParams[i]
        }// end loop over result array

		// A final newline is added only if something was printed and the caller did not ask to
		// suppress it.
		if ( output )
		{
			if ( !noNewLine )
			{
				_sendToOutputNoLF(NEW_LINE);
			}
		}
	    
    }// end method _buildCLIResultString
	
	/**
	 * Write failures on the writer are logged and do not stop the command.
	 */
	public void _sendToOutput(String output)
	{
		if ( _outFile != null )
		{
			try {
				_outFile.write( output + NEW_LINE );
			} catch (IOException ex) {
				_info.log("Could not write to output.");
				_info.log(ex);
			}
		} else
		{
			_outStr += output + NEW_LINE;
		}
	}

	public void _sendToOutputNoLF(String output)
	{
		if ( _outFile != null )
		{
			try {
				_outFile.write( output );
			} catch (IOException ex) {
				_info.log("Could not write to output.");
				_info.log(ex);
			}
		} else
		{
			_outStr += output;
		}
	}
	
	/**
	 * When writing to a file, each line of the text ends with the platform newline and the writer
	 * is flushed even if a write fails. When collecting into _outStr, the text is appended
	 * unchanged.
	 */
	public void _streamToOutput(String output)
	{
		if ( _outFile != null )
		{
			try {
				BufferedReader text = new BufferedReader(new StringReader(output));
				String line = "";
				try {
					while ((line = text.readLine()) != null) 
					{
						if ( line != null )
						{
							_outFile.write(line + NEW_LINE);
						}
					}
				}
				finally 
				{
					_outFile.flush();
				}
			} catch (IOException ex) {
				_info.log("Could not write to output.");
				_info.log(ex);
			}
		} else
		{
			_outStr += output;
		}
	}
	
	/**
	 * The error text always ends with the platform newline.
	 */
	public void _sendToError(String err)
	{
		_info.setError(err + NEW_LINE);
	}
    
    /**
     * Builds the argument array for one request as the original command followed by any extra
     * flags. The flags are written from the back, so with three command words, a cookie and
     * compatibility mode the array is [c0, c1, c2, -cmdstatus, cookie, -compatibilitymode].
     * OVERRIDE places -o before -np, and _noPoll adds -np only when neither OVERRIDE nor CMDSTATUS
     * applies.
     */
    private Param _setupInParam(int paramNeeded, String paramVal)
    {
        // default for no command override
        int cmdLength = _cliCommand.length;
        Value[] cmdValues = null;

        // Add room for non poll, override or cmdstatus and for compatibility mode if needed
        if(AdditionalParameters.OVERRIDE == paramNeeded)
        {
        	// Add two for -np and -o
        	cmdLength += 2;
        }// end if override
        else if(AdditionalParameters.CMDSTATUS == paramNeeded)
        {
	        if(null != paramVal
	        && paramVal.length() > 0)
	        {
	            // Add two for -cmdstatus <paramVal>
	            cmdLength += 2;
	        }// end if cookie given
	        else
	        {
	            // Add one for -cmdstatus
	            cmdLength++;
	        }// end else
        }// end else if cmdstatus needed
        else if(_noPoll)
        {
        	// Add one for -np
        	cmdLength++;
        }// end if adding -np
          
        if(_compatibilityMode)
        {
            // Add one for compatibility mode
            cmdLength++;
        }// end if compatibility is on
      
        // default command
        cmdValues = new Value[cmdLength];
        
        // Filling from the end keeps the extra flags clear of the command words copied to the
        // front afterwards. Each branch below must use exactly the slots counted above, or an
        // index goes out of range or a slot stays null.
        int reverseCursor = cmdLength - 1;
        
        // Add compatibilty if needed
        if(_compatibilityMode)
        {
            cmdValues[reverseCursor--] = new Value("-compatibilitymode");
        }
      
        // Add params
        if(AdditionalParameters.OVERRIDE == paramNeeded)
        {
            cmdValues[reverseCursor--] = new Value("-np");
            cmdValues[reverseCursor--] = new Value("-o");
        }
        else if(AdditionalParameters.CMDSTATUS == paramNeeded)
        {
            // Set 'cookie'
            if(null != paramVal
            && paramVal.length() > 0)
            {
                cmdValues[reverseCursor--] = new Value(paramVal);
            }// end if cookie given
            cmdValues[reverseCursor--] = new Value("-cmdstatus");
        }// end else if cmdstatus
        else if(_noPoll)
        {
            cmdValues[reverseCursor--] = new Value("-np");
        }// end if no poll
        
        // Add original command at the front
        for(int i = 0; i < _cliCommand.length; i++)
        {
            cmdValues[i] = new Value(_cliCommand[i]);
        }// end for all command args

		// Build arg list
        Param cimCommandArray = new Param("commandString", cmdValues, "string");
        return cimCommandArray;
        
    }// end method _setupInParam
    
    /**
     * <p>
     * Adds the secured and unsecured ports from SpCollectParams to the
     * port lists of CIMAPI.
     * </p>
     */
    private void _addPortstoCimapi()
    {
		CIMAPI cimapi       = CIMAPI.getInstance();
		ArrayList<String>	arrPorts	= SpCollectParams.getSecurePortList();
		
		int nPort;
		for( nPort = 0; nPort < arrPorts.size(); nPort++ )
		{
			cimapi.addSecuredPortList( arrPorts.get(nPort));
		}

		arrPorts	= SpCollectParams.getUnSecurePortList();
		
		for( nPort = 0; nPort < arrPorts.size(); nPort++ )
		{
			cimapi.addUnSecuredPortList( arrPorts.get(nPort));
		}
    }// end _addPortstoCimapi
    
}// end class cimapiCommand
