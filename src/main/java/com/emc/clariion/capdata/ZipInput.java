/*
 * Wraps a reader opened on a zip file so it can serve as an IInputInterface. readLine delegates to
 * that reader, and close closes only the reader, not the ZipFile.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.IInputInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

 public class ZipInput implements IInputInterface
    {
    	ZipFile zf = null;
    	Pattern p = null;
    	BufferedReader br =null;
    	public ZipInput(ZipFile zf, Pattern p, BufferedReader br)
    	{
    		this.zf = zf;
    		this.p = p;
    		this.br = br;
    		
    	}
    	public String getName()
    	{
    		// The name joins the zip path and the regex, for example "a.zip:.*log".
    		return zf.getName() + ":" + p.pattern();
    	}
    	public String getSimpleName()
    	{
    		String simpleName = zf.getName();
    		// Backslash and forward slash separators are stripped. With none, lastIndexOf gives -1 and the
    		// whole name is returned.
    		int i = Math.max(simpleName.lastIndexOf('\\'), simpleName.lastIndexOf('/'));
    		return simpleName.substring(i+1);
    	}
    	public String readLine() throws Exception
    	{
    		return br.readLine();
    	}
    	public void close() throws IOException
    	{
    		this.br.close();
    	}
    }
