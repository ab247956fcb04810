package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

/**
 *
 * @className: SnifferReport
 * 
 * @description: Runs getsniffer for the given number of LUNs and appends the
 * output to the sniffer file.
 *
 */
//****************************************************************************
public class SnifferReport extends ProcessedArrayComms {
//****************************************************************************
	
	private String _snifferFilePath = "";
	private int _lunNum;
	private String _spcollectName = "";
	
	/**
	 *
	 * @function setSnifferFilePath
	 *
	 * @parameter snifferFilePath: The file path for the sniffer file.
	 * 
	 * @description: Set the path for the sniffer file
	 *
	 */
	public void setSnifferFilePath(String snifferFilePath)
	{
		_snifferFilePath = snifferFilePath;
	}
	
	/**
	 *
	 * @function getSnifferFilePath
	 *
	 * @return String - The file path for the sniffer file.
	 *
	 */
	public String getSnifferFilePath()
	{
		return _snifferFilePath;
	}
	
	/**
	 * @param	params the collect parameters
	 * @param	ip the SP address
	 * @param	filePath the sniffer file to append to
	 * @param	spcollectName the spcollect name, ending in _data.zip
	 * @param   lunNum the total number of LUNs to query
	 */
	public SnifferReport(SpCollectParams params, String ip, String filePath, String spcollectName, int lunNum)
	{	
		super(params, ip);
		_snifferFilePath = filePath;
		_lunNum = lunNum;
		_spcollectName = spcollectName;
		
		setName("SnifferReport");
		// The command is getsniffer followed by the LUN count; for example, lunNum 16 gives
		// "getsniffer 16".
		setCmdArgs(new String[]
				{
					"getsniffer",
					Integer.toString(_lunNum)
		});
		
	}	// ctor
	
	@Override
	protected void _processOutput( String output )
	throws Exception
	{
		// spcollectName must contain "_data.zip", or indexOf gives -1 and substring throws. For
		// example, "ABC_data.zip" yields "ABC".
		int stringIndex = _spcollectName.indexOf("_data.zip");
		String arrayIndentifier = _spcollectName.substring(0,stringIndex);
		
		// The file is opened for append before its length is read. A length of zero therefore
		// means a new file, and only then is the array header written.
		BufferedWriter out = new BufferedWriter(new FileWriter(_snifferFilePath, true));
		File snifferOutFile = new File(_snifferFilePath);
		if (snifferOutFile.length() == 0)
		{
			out.write("#spcollect " + arrayIndentifier);
			out.write("\r\n********************************************************************************");
		}
		// Every run adds a separator, the displayed command and its raw output after any earlier
		// sections.
		out.write("\r\n********************************************************************************\r\n");
		out.write(getDisplayCmd());
		out.write("\r\n-------------------------------------------------------------------------------- \r\n");
		out.write(output);
		out.close();
		
	}	// _processOutput
	
}	// class SnifferReport
