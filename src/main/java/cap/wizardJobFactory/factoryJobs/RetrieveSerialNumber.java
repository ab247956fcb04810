/*
 * Queries the storage system for its serial number and agent revision through a CLI command, and
 * can confirm that SP B reports the same serial. It then stores the values in the shared job data
 * and writes the report header. All work happens in one call to isProcessComplete, which returns
 * true or throws JobException when a value is missing or the serials differ. The report name and
 * output directory are generated only after setSerial, setRevisionString and setRevision, and the
 * printed header lines read those values back from _data.
 */
package cap.wizardJobFactory.factoryJobs;

import cap.CAP_AboutFrame;
import cap.wizardJobFactory.FactoryJobAdapter;

import com.emc.clariion.arrayComms.FactoryCliCmd;
import com.emc.clariion.utility.StringUtility;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.commapi.stateManagement.JobException;

import java.io.BufferedReader;
import java.io.StringReader;

public class RetrieveSerialNumber extends FactoryJobAdapter
{
    private final static String JOB_DESCRIPTION = "Recording engagement information";
	public String getDescription(){ return JOB_DESCRIPTION;}
    
	public long getExpectedDuration()
	{
		return 5000;
	}
	
	/**
	 * Retrieves the storage system serial and revision, checks that both SPs
	 * belong to the same array and writes the report header.
	 * @throws Exception
	 */
	public boolean isProcessComplete() throws Exception
	{
	    FactoryCliCmd cmd = new FactoryCliCmd(_data.getUI().getOwner(), _data.getProfile(), this);
	    String revisionString  = null;
	    String serialNo = null;
	    // -1 means no revision was parsed; the check after the loop treats a -1 the same as a
	    // missing revision string.
	    int revision = -1;
	    String line = "";
	    String ipA = _data.getSpAIp();
	    String ipB = _data.getSpBIp();
	    String ip = _data.getSpIp();
	    BufferedReader input = null;
	    
	    /*  
	     *  Determine storage system serial and revision.
	     */
	    
	    if (ip != null && ip.length() > 0)	    {
	        // Use the specified IP to get the serial and revision.
	        cmd.exec(ip, new String[] {"getagent", "-serial", "-ver"});
	        // The command output is scanned one line at a time, so a later matching line
	        // overwrites a value taken from an earlier one.
	        input = new BufferedReader (new StringReader(cmd.getOutput()));
	        while ( (line = input.readLine() ) != null)
	        {
	            // Matches any line containing "Serial", optional whitespace and "No"; the value is
	            // everything after the first colon, trimmed.
	            if (line.matches(".*Serial\\s*No.*"))
	            {
	                serialNo = line.substring(line.indexOf(":") + 1).trim();
	            }
	            if (line.matches(".*Agent\\s*Rev.*"))
	            {
	                revisionString = line.substring(line.indexOf(":") + 1).trim();
	                // The revision is the number between the first and second dots: for "6.24.1",
	                // io is 2, nio is 4 and the substring "24" parses to 24.
	                int io = revisionString.indexOf(".") + 1;
	                int nio = revisionString.indexOf(".", io);
	                revision = Integer.parseInt(revisionString.substring(io, nio));
	            }
	        }
	        input.close();
	        if (serialNo == null || serialNo.equals(""))
	        {
	            throw new JobException("Could not retrieve storage system serial from spA.");
		    }
	        if (revisionString == null || revisionString.equals("") || revision == -1)
	        {
	            throw new JobException("Could not retrieve storage system revision.");
		    }
	    }

	    // The SP B check runs only when both SP IPs are non-empty; it reuses the same command
	    // object and compares against the serial read from the specified IP.
	    if (ipA != null && ipA.length() > 0 && ipB != null && ipB.length() > 0)
		{
        	//	Use the SP B IP to get the serial as well.
        	cmd.exec(ipB, new String[] {"getagent", "-serial", "-ver"});
            input = new BufferedReader (new StringReader(cmd.getOutput()));
            String serialB = null;
            while ( (line = input.readLine() ) != null)
	        {
	            if (line.matches(".*Serial\\s*No.*"))
	            {
	                serialB = line.substring(line.indexOf(":") + 1).trim();
	            }
	        }
            input.close();
            if (serialB == null || serialB.equals(""))
            {
                throw new JobException("Could not retrieve storage system serial from spB.");
		    }
            //	serialNo and serialB better be eq
	        if (!serialNo.equals(serialB))
	        {
	            throw new JobException("spA and spB are not on the same array. Unable to proceed.");
	        }
		}
	    // Values reach _data only after every check above has passed.
	    _data.setSerial(serialNo);
	    _data.setRevisionString(revisionString);
	    _data.setRevision(revision);
		_data.generateReportName(_data.getWizardName());
		_data.setOutputDir();
		
    	_data.println("Serial:           " + _data.getSerial());
    	_data.println("Revision:         " + _data.getRevisionString());
    	_data.println("Output Directory: " + _data.getArrayFilesDirectoryAsString());
		_data.println("Report Name:      " + _data.getReportName());
		
		// Each header line goes through WREPORT; the name, email and company lines use the
		// one-argument overload, while the others pass an explicit flag.
		_data.WREPORT( _data.getWizardName() + " version " +
				CAP_AboutFrame.getCapVersion(), true);
		_data.WREPORT(".",false);
        
		_data.WREPORT( _data.getSerial() + " " +
				_data.getWizardName() + " report started on " +
		        utils.getDateTime(_data.getStartTime())	, true);
		_data.WREPORT(".", false);
		// Each label is passed through StringUtility.prepad with a space fill and width 25, so all
		// labels get the same formatting.
		_data.WREPORT(StringUtility.prepad("Case Type: ", ' ', 25) +
				_data.getCaseType(), true);
		_data.WREPORT(StringUtility.prepad("Case Number: ", ' ', 25) +
				_data.getCaseNumber()								, true);
		_data.WREPORT(StringUtility.prepad("First Name: ", ' ', 25) +
				_data.getFirstName());
		_data.WREPORT(StringUtility.prepad("Last Name: ", ' ', 25) +
				_data.getLastName());
		_data.WREPORT(StringUtility.prepad("Email: ", ' ', 25) +
				_data.getEmailAddress());
		_data.WREPORT(StringUtility.prepad("Company: ", ' ', 25) +
				_data.getCompanyName());
		_data.WREPORT(".", false);
		_data.WREPORT(StringUtility.prepad("Site ID: ", ' ', 25) +
				_data.getSiteID(), true);
		_data.WREPORT(StringUtility.prepad("Site Name: ", ' ', 25) +
				_data.getSiteName()								, true);
		_data.WREPORT(StringUtility.prepad("Activity Type: ", ' ', 25) +
				_data.getActivityType()							, true);
		return true;
	}
	
}
