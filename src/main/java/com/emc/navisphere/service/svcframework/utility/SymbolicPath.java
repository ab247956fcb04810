package com.emc.navisphere.service.svcframework.utility;

import java.io.File;
import java.security.InvalidParameterException;

/*******************************************************************************
 * Class used to manage path and symbolic names in path
 * 
 */
public class SymbolicPath extends SymbolicNames
{
	/* The beginning of the path */
	private String _rootPath = "";

	/*******************************************************************************************************************
	 * Constructor for the class
	 */
	public SymbolicPath(String rootPath, String symbolicRef)
	{
        super(symbolicRef);

        // A root that cannot be created is logged and left empty, so construction does not throw
        // for it.
        try {
			setRootPath(rootPath);
        } catch (Exception e) {
            Logger.report(e.getMessage());
        }
	}

	/*******************************************************************************************************************
	 *  Default constructor
	 */
	public SymbolicPath()
	{
		this(null, null);
	}

	/**
	 * @return Returns the root path
	 */
	public String geRootPath()
	{
		return _rootPath;
	}

	/**
	 * @return Returns the symbolic reference with all symbolic names replaced with their values.
	 */
	public String getParsedPath()
	{
		String strResult = super.getParsedPath();

		if (strResult != null && strResult.length() > 0)
		{
			// A separator is inserted only when neither the end of the root nor the start of the
			// parsed path has one: root "/logs" with "abc" gives "/logs/abc".
			if (strResult.charAt(0) != File.separatorChar &&
			    _rootPath.length() > 0 &&
			    _rootPath.charAt(_rootPath.length() - 1) != File.separatorChar)
			{
				strResult = File.separator + strResult;
			}

			strResult = _rootPath + strResult;
		}
		else {
			// Without a parsed path the root alone is returned.
			strResult = _rootPath;
		}

		return strResult;
	}
	
	/*******************************************************************************************************************
	 * Method used to set the beginning of the path.
	 */
	public void setRootPath(String rootPath) throws InvalidParameterException
	{
		// Null or empty leaves the current root unchanged. Otherwise a missing directory is
		// created as a side effect of setting it.
		if (rootPath != null && rootPath.length() > 0)
		{
			File rootPathFile = new File(rootPath);

			if (rootPathFile.exists() || rootPathFile.mkdirs())
			{
				_rootPath = rootPath;
			}
			else
			{
                throw new InvalidParameterException(
                        "Failed to create root directory (" + rootPath + ")");
			}
		}
    }

	/*******************************************************************************************************************
	 * Main method used to test  class
	 */
	private static void main(String[] arg)
	{
		SymbolicPath sp = new SymbolicPath();
		sp.setValue(SymbolicNames.SERIAL_NUMBER, "AMP12345678");
		sp.setValue(SymbolicNames.CASE_NUMBER, "12345678");
		System.out.println(sp.getParsedPath());
		System.out.println(sp.geRootPath());
	}
}
