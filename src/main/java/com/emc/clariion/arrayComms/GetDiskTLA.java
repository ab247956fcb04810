package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

/**
 * Runs "getdisk -tla" and appends its output to a file.
 */
public class GetDiskTLA extends ProcessedArrayComms {

	private String _tlaFilePath = "";
	
	public GetDiskTLA(SpCollectParams params, String ip, String tlaFilePath) {
		super(params, ip);
		setName("GetDiskTLA");
		setCmdArgs( new String[] {"getdisk", "-tla"});
		_tlaFilePath = tlaFilePath; 
	}

	protected void _processOutput(String output) throws Exception {

		// The path must contain "_tla.txt", otherwise substring throws. The header identifier is
		// the text before it, e.g. "/out/abc_tla.txt" gives "/out/abc".
		int stringIndex = _tlaFilePath.indexOf("_tla.txt");
		String arrayIndentifier = _tlaFilePath.substring(0, stringIndex);
		
		BufferedWriter bw = new BufferedWriter(new FileWriter(_tlaFilePath,true));

		// Append mode has already created a missing file, so only a new, empty file gets the
		// header.
		File file = new File(_tlaFilePath);
		if (file.length() == 0) {
			bw.write("#spcollect " + arrayIndentifier);
			bw.write("\r\n********************************************************************************");
		}
		bw.write("\r\n********************************************************************************\r\n");
		bw.write(getDisplayCmd());
		bw.write("\r\n-------------------------------------------------------------------------------- \r\n" );
		bw.write(output);		
		bw.close();	
	}
}
