/*
 * Writes messages line by line to a text file. When built with the one-argument constructor, it
 * also keeps every message in memory so saveLog can write the whole history again later. Each
 * write is flushed at once, and I/O failures are reported through Logger rather than thrown.
 */
package com.emc.clariion.utility;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

public class MessageLogger extends BufferedWriter
{

	private Vector _msgLog = null;
	private String _fileName = null;

	/**
	 * Only this constructor creates the message history and records the file name. The append
	 * constructor leaves both null, so its saveLog does nothing.
	 */
	public MessageLogger(String fileName)
		throws IOException
	{
		this(fileName, false);

		_fileName = fileName;
		_msgLog = new Vector();
	}

	public MessageLogger(String fileName, boolean append)
		throws IOException
	{
		super(new FileWriter(fileName, append));
	}

	public Vector getMsgLog()
	{
		return _msgLog;
	}

	public synchronized void saveMessage(String msg)
	{
		if (_msgLog != null)
			_msgLog.add(msg);

		try
		{
			BufferedReader text = new BufferedReader(new StringReader(msg));
			String line = "";

			try
			{
				// readLine splits on \n, \r or \r\n and newLine writes the platform separator, so
				// embedded breaks are normalized. An empty message writes nothing.
				while ( (line = text.readLine()) != null)
				{
					if (line != null)
					{
						write(line);
						newLine();
					}
				}
			}
			finally
			{
				// Flushing in finally pushes out lines already written even when a later write
				// fails.
				flush();
			}
		}
		catch (IOException ex)
		{
			Logger.report("Error updating log file: " + this._fileName + "  " + ex.getMessage());
		}
	}

	public synchronized void saveMessage(String prefix, String msg)
	{
		if (prefix == null)
			prefix = "";

		if (_msgLog != null)
			_msgLog.add(prefix + msg);

		try
		{
			BufferedReader text = new BufferedReader(new StringReader(msg));
			String line = "";

			try
			{
				while ( (line = text.readLine()) != null)
				{
					if (line != null)
					{
						// The prefix is repeated on every line of a multi-line message but stored
						// once in the history entry.
						write(prefix + line);
						newLine();
					}
				}
			}
			finally
			{
				flush();
			}
		}
		catch (IOException ex)
		{
			Logger.report("Error updating log file: " + this._fileName + "  " + ex.getMessage());
		}
	}

	public synchronized void saveLog()
	{
		if (_msgLog != null)
			saveUiLog(_msgLog);
	}

	public synchronized void saveUiLog(Vector lines)
	{
		try
		{

			try
			{
				int size = lines.size();
				String msg;
				for (int i = 0; i < size; i++)
				{
					msg = (String) lines.get(i);
					write(msg);
					newLine();
				}
			}
			finally
			{
				flush();
			}
		}
		catch (IOException ioe)
		{
			Logger.report(ioe);
		}
	}
}
