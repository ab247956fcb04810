/*
 * Duplicates printed text. Every print and println overload here writes to the new stream, and
 * when doOrigOutput is set it also writes to a PrintStream wrapped around the original stream. The
 * original stream gets the text first.
 */
package com.emc.clariion.utility;

import java.io.OutputStream;
import java.io.PrintStream;

public class SuperPrintStream extends PrintStream
{
	/**
	 * Built from origStream without autoflush.
	 */
	private PrintStream origPrintStream;
	private boolean doOrigOutput;


	public SuperPrintStream(OutputStream origStream,
			OutputStream newStream, boolean doOrigOutput)
			{
		super(newStream);
		origPrintStream = new PrintStream(origStream);
		this.doOrigOutput = doOrigOutput;
			}

	public boolean checkError()
	{
		// Reports the new stream's error state only; failures on origPrintStream are not reflected
		// here.
		return super.checkError();
	}


	public void print(Object obj) 
	{
		if(doOrigOutput)
			origPrintStream.print(obj); 
		super.print(obj); 
	}

	public void print(String s)
	{
		if(doOrigOutput)
			origPrintStream.print(s); 
		super.print(s); 
	}

	public void print(boolean b) 
	{
		if(doOrigOutput)
			origPrintStream.print(b); 
		super.print(b); 
	}

	public void print(char c) 
	{
		if(doOrigOutput)
			origPrintStream.print(c); 
		super.print(c); 
	}

	public void print(char[] s) 
	{
		if(doOrigOutput)
			origPrintStream.print(s); 
		super.print(s); 
	}

	public void print(double d) 
	{
		if(doOrigOutput)
			origPrintStream.print(d); 
		super.print(d); 
	}

	public void print(float f) 
	{
		if(doOrigOutput)
			origPrintStream.print(f); 
		super.print(f); 
	}

	public void print(int i) 
	{
		if(doOrigOutput)
			origPrintStream.print(i); 
		super.print(i); 
	}

	public void print(long l) 
	{
		if(doOrigOutput)
			origPrintStream.print(l); 
		super.print(l); 
	}

	public void println() 
	{
		if(doOrigOutput)
			origPrintStream.println(); 
		super.println(); 
	}

	public void println(Object x) 
	{
		if(doOrigOutput)
			origPrintStream.println(x); 
		// Using super.print plus super.println() instead of super.println(x) keeps the copy to
		// origPrintStream single. In a subclass, PrintStream.println(x) goes through the
		// overridden print(x), which would write to the original stream a second time.
		super.print(x); 
		super.println(); 
	}

	public void println(String x) 
	{
		if(doOrigOutput)
			origPrintStream.println(x); 
		super.print(x); 
		super.println(); 
	}

	public void println(boolean x)
	{
		if(doOrigOutput)
			origPrintStream.println(x); 
		super.print(x); 
		super.println(); 
	}

	public void println(char x)
	{
		if(doOrigOutput)
			origPrintStream.println(x); 
		super.print(x); 
		super.println(); 
	}

	public void println(char[] x)
	{
		if(doOrigOutput)
			origPrintStream.println(x); 
		super.print(x); 
		super.println(); 
	}

	public void println(double x)
	{
		if(doOrigOutput)
			origPrintStream.println(x); 
		super.print(x); 
		super.println(); 
	}

	public void println(float x)
	{
		if(doOrigOutput)
			origPrintStream.println(x); 
		super.print(x); 
		super.println(); 
	}

	public void println(int x)
	{
		if(doOrigOutput)
			origPrintStream.println(x); 
		super.print(x); 
		super.println(); 
	}

	public void println(long x)
	{
		if(doOrigOutput)
			origPrintStream.println(x); 
		super.print(x); 
		super.println(); 
	}

	protected void setError() 
	{ 
		super.setError(); 
	}
}
