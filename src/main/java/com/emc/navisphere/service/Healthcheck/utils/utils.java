package com.emc.navisphere.service.Healthcheck.utils;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Healthcheck helpers on top of the common service utilities: the action the wizard was
 * launched for, HH:MM:SS estimates and saving a finished report to a place the user picks.
 */
public class utils extends com.emc.clariion.utility.utils
{
	private static String _actionId = "Healthcheck";

	/** @return the action the Healthcheck wizard runs for ("Healthcheck" or "spCollect") */
	public static String getActionId()
	{
		return _actionId;
	}

	public static void setActionId(String actionId)
	{
		_actionId = actionId;
	}

	/**
	 * Converts an "HH:MM:SS" (or "MM:SS", "SS") string to milliseconds.
	 * @throws NumberFormatException if a part is not a number
	 */
	public static long getTimeFromString(String time)
	{
		long seconds = 0;
		for (String part : time.trim().split(":"))
		{
			seconds = seconds * 60 + Long.parseLong(part.trim());
		}
		return seconds * 1000L;
	}

	/**
	 * Asks the user where to save the report file and copies it there.
	 * @param filter the file type offered in the save dialog
	 * @param reportName path (or file URL) of the report to save
	 * @param parent parent of the dialog, may be null
	 * @return the path of the file the report was copied to, null when cancelled or failed
	 */
	public static String performSave(FileFilter filter, String reportName, Component parent)
	{
		if (reportName == null || reportName.length() == 0)
		{
			return null;
		}
		File source = new File(reportName);
		try
		{
			if (!source.exists() && reportName.startsWith("file:"))
			{
				source = new File(new URL(reportName).toURI());
			}
		}
		catch (Exception e)
		{
			return null;
		}
		JFileChooser chooser = new JFileChooser();
		chooser.setFileFilter(filter);
		chooser.setSelectedFile(new File(source.getName()));
		if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION)
		{
			return null;
		}
		try
		{
			Files.copy(source.toPath(), chooser.getSelectedFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
			return chooser.getSelectedFile().getAbsolutePath();
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
