/*
 * Runs getsptime, optionally for one SP, and parses the SP clock in its output into a Date, which
 * getDate returns after waiting for the command.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArrayTime extends ProcessedArrayComms {
	/**
	 * Starts as the construction time and keeps that value if no output line parses.
	 */
	private Date _date = new Date();
	private String _spId = "";

	public ArrayTime(SpCollectParams params, String ip) {
		super(params, ip);
		setName("ArrayTime");
		setCmdArgs( new String[] { "getsptime" });
		setNoPoll(true);
	}

	protected void _processOutput(String output) throws Exception {
		String[] values = splitOutput(output);
		// Empty output is an error. Non-empty output with no parseable line is not: it leaves
		// _date unchanged.
		if (values.length == 0) {
			throw new IllegalArgumentException("Couldn't find any "
					+ "line containing time id in output from "
					+ "'NaviCLI -h " + getHostIp() + " getsptime' command");
		}
		for (int i = 0; i < values.length; i++) {
			// Takes the first line containing Time whose text after the first colon parses as
			// MM/dd/yy HH:mm:ss. Splitting at the first colon keeps the time's own colons in
			// vals[1]. A line that fails to parse is skipped, and the search goes on.
			if (values[i].indexOf("Time") >= 0) {
				String[] vals = values[i].split(":", 2);
				if (vals.length == 2) {
					try {
						SimpleDateFormat df = new SimpleDateFormat(
								"MM/dd/yy HH:mm:ss");
						Date d = df.parse(vals[1].trim());
						setDate(d);
					} catch (ParseException e) {
						continue;
					}
					return;
				}
			}
		}
	}

	public Date getDate() throws InterruptedException {
		waitFor();
		return _date;
	}

	public String getSpId() {
		return _spId;
	}

	public void setDate(Date date) {
		_date = date;
	}

	public void setSpId(String spId) {
		_spId = spId;
		// Rebuilds the arguments, so it must be called before the command runs; for example, B
		// becomes -spb.
		setCmdArgs( new String[] { "getsptime", "-sp" + _spId.toLowerCase() });
	}

	public static void main(String[] args) {
		SpCollectParams params = new SpCollectParams();
		ArrayTime info = new ArrayTime(params, "10.14.20.194");
		info.setSpId("B");
		// After start, _displayValues calls getDate, which waits for the result.
		info.start(null);
		info._displayValues();
	}

	private void _displayValues() {
		SimpleDateFormat df = new SimpleDateFormat("_yy-MM-dd_HH-mm-ss",
				Locale.getDefault());
		String dtString = "";
		try {
			dtString = "The system date is: " + df.format(getDate());
		} catch (InterruptedException e) {
			dtString = "command interrupted";
		}
		synchronized (System.out) {
			System.out.println(dtString);
		}
	}
}
