/*
 * Runs getresume -messner and appends the raw output to a resume text file, under a banner that
 * shows the command.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class ArrayResume extends ProcessedArrayComms {

	private String _resumeFilePath = "";
	
	public ArrayResume(SpCollectParams params, String ip, String resumeFilePath) {
		super(params, ip);
		setName("ArrayResume");
		setCmdArgs( new String[] { "getresume", "-messner" });
		_resumeFilePath = resumeFilePath; 
	}

	protected void _processOutput(String output) throws Exception {

		// The path must contain _resume.txt, and the text before it becomes the header identifier,
		// so ABC_resume.txt gives ABC. Without that suffix, indexOf returns -1 and substring
		// throws.
		int stringIndex = _resumeFilePath.indexOf("_resume.txt");
		String arrayIndentifier = _resumeFilePath.substring(0, stringIndex);
		
		BufferedWriter bw = new BufferedWriter(new FileWriter(_resumeFilePath,true));

		File file = new File(_resumeFilePath);
		// FileWriter in append mode creates the file if needed but does not truncate it. A length
		// of zero therefore means the file is new, and it gets the one-time header.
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
