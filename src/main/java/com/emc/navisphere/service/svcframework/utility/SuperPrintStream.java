/*
 * Tees text printing. Each print and println overload first copies the value to a second
 * PrintStream built on the constructor's first argument, but only when the output flag is set. It
 * then writes the value to the main stream given as the second argument. Error state comes from
 * the main stream alone.
 */
package com.emc.navisphere.service.svcframework.utility;

import java.io.OutputStream;
import java.io.PrintStream;

public class SuperPrintStream extends PrintStream {

	/**
	 * Wraps utilLogOutputStream, the first constructor argument, not the stream passed to super.
	 */
	private PrintStream origPrintStream;
	private boolean     doOrigOutput;

	public SuperPrintStream(OutputStream utilLogOutputStream, OutputStream out, boolean outputToOriginal)
	{
		// The main stream is the second argument, so callers must pass the copy target first and
		// the main target second.
		super(out);
		this.origPrintStream = new PrintStream(utilLogOutputStream);
		this.doOrigOutput = outputToOriginal;
	}

	public boolean checkError() {

		// Reports only the main stream's error state; a failure on origPrintStream is not
		// reflected here.
		return super.checkError();
	}

	public void print(Object ob) {

		if (doOrigOutput)
		{
			// The copy is written before the main stream, so output reaches both targets in the
			// same order.
			origPrintStream.print(ob);
		}
		super.print(ob);
	}

	public void print(String s) {

		if (doOrigOutput)
		{
			origPrintStream.print(s);
		}
		super.print(s);
	}

	public void print(boolean b) {

		if (doOrigOutput)
		{
			origPrintStream.print(b);
		}
		super.print(b);
	}

	public void print(char c) {

		if (doOrigOutput)
		{
			origPrintStream.print(c);
		}
		super.print(c);
	}

	public void print(char[] charray) {

		if (doOrigOutput)
		{
			// With the flag set, a null array makes PrintStream throw NullPointerException here,
			// before anything reaches the main stream.
			origPrintStream.print(charray);
		}
		super.print(charray);
	}

	public void print(double d) {

		if (doOrigOutput)
		{
			origPrintStream.print(d);
		}
		super.print(d);
	}

	public void print(float f) {

		if (doOrigOutput)
		{
			origPrintStream.print(f);
		}
		super.print(f);
	}

	public void print(int i) {

		if (doOrigOutput)
		{
			origPrintStream.print(i);
		}
		super.print(i);
	}

	public void print(long l) {

		if (doOrigOutput)
		{
			origPrintStream.print(l);
		}
		super.print(l);
	}

	public void println() {

		if (doOrigOutput)
		{
			origPrintStream.println();
		}
		super.println();
	}

	public void println(Object ob) {

		if (doOrigOutput)
		{
			origPrintStream.println(ob);
		}
		// The main stream gets the value through super.print and then super.println(), while the
		// copy gets a single println call.
		super.print(ob);
		super.println();
	}

	public void println(String s) {

		if (doOrigOutput)
		{
			origPrintStream.println(s);
		}
		super.print(s);
		super.println();
	}

	public void println(boolean exp) {

		if (doOrigOutput)
		{
			origPrintStream.println(exp);
		}
		super.print(exp);
		super.println();
	}

	public void println(char c) {

		if (doOrigOutput)
		{
			origPrintStream.println(c);
		}
		super.print(c);
		super.println();
	}

	public void println(char[] charray) {

		if (doOrigOutput)
		{
			origPrintStream.println(charray);
		}
		super.print(charray);
		super.println();
	}

	public void println(double d) {

		if (doOrigOutput)
		{
			origPrintStream.println(d);
		}
		super.print(d);
		super.println();
	}

	public void println(float f) {

		if (doOrigOutput)
		{
			origPrintStream.println(f);
		}
		super.print(f);
		super.println();
	}

	public void println(int i) {

		if (doOrigOutput)
		{
			origPrintStream.println(i);
		}
		super.print(i);
		super.println();
	}

	public void println(long l) {

		if (doOrigOutput)
		{
			origPrintStream.println(l);
		}
		super.print(l);
		super.println();
	}

	protected void setError() {

		// Marks the error on the main stream only.
		super.setError();
	}

}
