/*
 * Runs the sniffer.exe found under CapInstall against a pair of SP addresses and turns its output
 * into a report file in the given output directory. getSnifferFile checks the conditions in
 * isDoSniffer and runs the command. It then scans the command's standard output for a line
 * matching ZipProcess.snifferReportPattern and moves the named file from the working directory
 * into the output directory through getnerateSnifferReport. errCode keeps the exit value of the
 * last run.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.utility.DefaultPaths;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.SimpleRuntime;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.regex.Matcher;

//****************************************************************************
public class Sniffer
//****************************************************************************
{
	/**
	 * Stays -1 until a command has run; after that it holds the process exit value, where 0 means
	 * success.
	 */
	int errCode = -1;
	String spAIp = "";
	String spBIp = "";
	public Sniffer(String spAIp, String spBIp, File outPath, String tgtName)
	{
		this.spAIp = spAIp;
		this.spBIp = spBIp;
		outputPath = outPath;
		tgName = tgtName;
	}

	File outputPath = null;

	String tgName = null;
	public int getErrorCode()
	{
		return errCode;
	}
	private boolean snifferExists()
	{
		File snifferFile = DefaultPaths.find("CapInstall", "sniffer.exe");
		return snifferFile != null && snifferFile.exists();
	}

	private boolean isValidIp(String ip)
	{
		return ip.matches("^\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}$");
	}

	/**
	 * Both addresses must be well formed and different from each other before the command is
	 * built.
	 */
	private boolean isDoSniffer()
	{
		return snifferExists() && isValidIp(spAIp)
				&& isValidIp(spBIp)
				&& !spAIp.equals(spBIp);
	}

	private void getnerateSnifferReport(File src, File dst) throws IOException
	{
		BufferedWriter out = new BufferedWriter(new FileWriter(dst, true));
		// The header is written only while the destination is still empty, so later reports append
		// to the same file under one header.
		if (dst.length() == 0)
		{
			out.write("************************************************************************************\r\n");
			out.write("NaviSnifferUtility");
			out.write("\r\n-------------------------------------------------------------------------------- \r\n");
		}
		out.close();

		InputStream in = new FileInputStream(src);
		OutputStream out1 = new FileOutputStream(dst, true);

		// Transfer bytes from in to out
		byte[] buf = new byte[1024];
		int len;
		// read returns -1 at end of stream, which ends the copy; bytes are copied unchanged in 1
		// KB chunks.
		while ((len = in.read(buf)) > 0)
		{
			out1.write(buf, 0, len);
		}
		in.close();
		out1.close();
	}


	/** **
	 * Gets sniffer data; same as getSnifferFile(false).
	 */
	public File getSnifferFile()
	{
		return getSnifferFile(false);
	}

	public File getSnifferFile(boolean doSet)
	{
		try {
			if(isDoSniffer())
			{
				File snifferFile = DefaultPaths.find("CapInstall", "sniffer.exe");
				if (snifferFile == null || !snifferFile.exists())
				{
					Logger.report(tgName, "sniffer.exe is missing. Can not Capture sniffer data.");
					return null;
				}
				String cmd = snifferFile.getAbsolutePath()
						+ " " + (doSet ? "set" : "get")
						+ " " + spAIp + " " + spBIp;

				SimpleRuntime runTime = new SimpleRuntime();
				Process proc = runTime.exec(cmd);
				runTime.myJoin();
				// exitValue is read only after myJoin, because Process.exitValue throws if the
				// process has not yet ended.
				errCode = proc.exitValue();
				if(errCode != 0)
				{
					Logger.report(tgName, cmd + " failed!");
					return null;
				}
				BufferedReader br = new BufferedReader(new InputStreamReader(runTime.getStdInputStream()));
				String line;
				Matcher m;
				File snifferOutFile = null;
				while((line= br.readLine())!= null)
				{
					// Only the first matching line is used; group 1 is a file name that is read
					// from the current working directory.
					m = ZipProcess.snifferReportPattern.matcher(line);
					if(m.find())
					{
						String outFileName = m.group(1);
						File path = new File(System.getProperty("user.dir"));
						File tempOutFile = new File(path,outFileName);
						path = this.outputPath;
						snifferOutFile = new File(path,outFileName);
						getnerateSnifferReport(tempOutFile, snifferOutFile);
						// The temporary file is removed once its bytes have been appended to the
						// file in outputPath.
						tempOutFile.delete();
						return snifferOutFile;

					}
				}
				Logger.report(tgName, cmd + " executed successfully!");
				if(snifferOutFile!=null && snifferOutFile.length() > 0)
					Logger.report(tgName, "sniffer information is contained in " + snifferOutFile.getAbsolutePath());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null is returned when the checks fail, the command fails, no output line names a report,
		// or an exception is thrown.
		return null;
	}
}
