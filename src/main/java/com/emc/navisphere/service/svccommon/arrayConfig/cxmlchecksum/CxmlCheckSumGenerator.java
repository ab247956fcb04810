package com.emc.navisphere.service.svccommon.arrayConfig.cxmlchecksum;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * Class that operates on Cxml files. 
 * 	1) Will update the checksum information (using the NAVCheckSum and NAVMsgDigest classes to get the checksum info)
 * 
 */
public class CxmlCheckSumGenerator
{
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass());

	private static final int BYTE_LESS_THAN = 60;
	private static final int BYTE_GREATER_THAN = 62;
	private static final int BYTE_EXCLAMATION = 33;
	private static final int BYTE_MINUS = 45;
	private static final int BYTE_NEW_LINE = 10;
	private static final int BYTE_CR = 13;
	private static final String LEADING_COMMENT = "<!--";
	private static final String ENDING_COMMENT = "-->";

	// Extra characters might be added after the checksum comments
	// e.g. CR, LF 
	private static final long NUM_OF_CHAR_FOLLOWING_CHEKSUM = 2;

	/**
	 * Update the proper checksum information at the end of the file.
	 * If the last line is an existing checksum comment line, it will be overwritten
	 * otherwise it will be appended to the bottom of the file
	 * 
	 * @param filePathname
	 * @return false if the file cannot be read, opened or updated, true otherwise
	 */
	public boolean updateChecksum(String filePathname)
	{
		// Sanity check
		File f = new File(filePathname);
		try
		{
			if (!f.exists() || !f.canRead())
			{
				_logger.error("File " + filePathname + " doesn't exist or cannot be read.");
				return false;
			}
		}
		catch (SecurityException se)
		{
			_logger.error("Security  " + se.getMessage() + " while checking file " + filePathname);
			return false;
		}

		RandomAccessFile raf = null;
		try
		{
			raf = new RandomAccessFile(f, "rws");
		}
		catch (FileNotFoundException e)
		{
			_logger.error("File doesn't exist : " + e.getMessage());
			return false;
		}
		if (raf == null)
		{
			_logger.error("Failed to open file " + f.getAbsolutePath());
			return false;
		}

		NAVCheckSum checkSumMaker = new NAVCheckSum();
		boolean commentExists = false;
		long sizeOfComment = -1;
		try
		{
			int readChar;

			// The first line is a header line that is not part of the checksum,
			// so skip it
			while ((readChar = raf.read()) != -1 && readChar != BYTE_NEW_LINE)
			{
			}

			while ((readChar = raf.read()) != -1)
			{
				// See if we have a start of a comment
				if (readChar == BYTE_LESS_THAN)
				{
					List<Integer> commentChars = new ArrayList<Integer>();
					commentChars.add(readChar);

					// Collect everything up to the closing '>' (or end of file)
					int nextChar;
					while ((nextChar = raf.read()) != -1)
					{
						commentChars.add(nextChar);
						if (nextChar == BYTE_GREATER_THAN)
							break;
					}

					int sizeOfCommentChars = commentChars.size();

					// Make sure we are at the end (with some padding) and the chars form '<!--...-->'
					if (raf.length() - raf.getFilePointer() <= NUM_OF_CHAR_FOLLOWING_CHEKSUM
						&& sizeOfCommentChars > 7
						&& commentChars.get(0).intValue() == BYTE_LESS_THAN
						&& commentChars.get(1).intValue() == BYTE_EXCLAMATION
						&& commentChars.get(2).intValue() == BYTE_MINUS
						&& commentChars.get(3).intValue() == BYTE_MINUS
						&& commentChars.get(sizeOfCommentChars - 3).intValue() == BYTE_MINUS
						&& commentChars.get(sizeOfCommentChars - 2).intValue() == BYTE_MINUS
						&& commentChars.get(sizeOfCommentChars - 1).intValue() == BYTE_GREATER_THAN)
					{
						commentExists = true;
						sizeOfComment = sizeOfCommentChars;

						// we are done
						break;
					}

					// No this is not the checksum comment, so add it to the checksum
					for (Integer c : commentChars)
						if (c != BYTE_CR)
							checkSumMaker.AddToCheckSum(c);
					continue;
				}
				// This was not part of a comment, so add to the checksum maker
				if (readChar != BYTE_CR)
					checkSumMaker.AddToCheckSum(readChar);
			}

			// Position the pointer before the end comment holder if needed
			if (commentExists)
				raf.seek(raf.getFilePointer() - sizeOfComment);

			// Update the checksum
			raf.writeBytes(LEADING_COMMENT + checkSumMaker.GetCheckSumEncrypted() + ENDING_COMMENT);
			// truncate the file
			raf.setLength(raf.getFilePointer());

		}
		catch (IOException e)
		{
			_logger.error("Exception occurred while reading file " + f.getAbsolutePath() + " because " + e.getMessage());
			return false;
		}
		finally
		{
			try
			{
				raf.close();
			}
			catch (IOException e)
			{
				_logger.error("Failed to close file " + f.getAbsolutePath() + " because " + e.getMessage());
			}
		}

		return true;
	}
}
