/*
 * Builds an HTML page into a caller-supplied StringBuffer through static helpers, each appending
 * one tag or tag pair with the caller's text inserted as given. Callers start with htmlStart,
 * which empties the buffer, then htmlHead, bodyStart, tables made of tableStart, row and cell
 * calls and tableEnd, and finish with bodyEnd and htmlEnd. Two static fields are shared by every
 * caller: the stylesheet text cached by style(), and the row counter used for shading.
 */
package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.utility.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class DirectRenderer {
	
	/**
	 * Null until the first style() call; after that it holds the file text or an empty string, so
	 * the file is read at most once.
	 */
	private static String style = null;
	/**
	 * Counts rows since the last tableStart; its parity picks the shading of the next row.
	 */
	private static int lineNo = 0;
	
	/**
	 * @return style string
	 */
	public static String style() {
		BufferedInputStream bis = null;
		// Setting style before the try means a failed read leaves an empty, non-null cache, so
		// later calls do not retry.
		if (style == null){
			style = new String();
			try{
				File f = new File("style.css");
				bis = new BufferedInputStream(new FileInputStream(f));
			
				// Reads in chunks of 10 * 1024 = 10240 bytes. The chunks are collected and the
				// whole file is decoded as UTF-8 at the end.
				final int size = 10 * 1024;
				byte[] buf = new byte[size];
				int len;
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				while((len = bis.read(buf, 0, buf.length)) > 0) {
					bos.write(buf, 0, len);
				} 
				style = new String(bos.toByteArray(), "UTF-8");
			}
			catch(IOException io) {
				Logger.report(io);
				style = new String();
			}
			finally {
				if(bis != null) {
					try{
						bis.close();
					}
					catch(IOException io) {
						Logger.report(io);
					}
				}
			}

		}
		return style;
	}
	
	public static void tableTitle(StringBuffer html, String name) { 
		html.append("<td class=\"title\">");
		html.append(name);
		html.append("</td>\n");
	}
	
	public static void tableTD(StringBuffer html, String s) {
		html.append("<td>");
		html.append(s);
		html.append("</td>\n");
	}
	
	public static void tableRowStart(StringBuffer html) { 
		// Rows alternate starting plain: after tableStart, rows 0, 1 and 2 come out plain, shaded,
		// plain.
		if (lineNo % 2 == 0)
		{
			html.append("<tr>\n");
		}
		else
		{
			html.append("<tr style=\"background: #CCFFCC\"> \n");
		}
		lineNo++;
	}
	
	public static void tableRowEnd(StringBuffer html) {
		html.append("</tr>\n");
	}
	
	public static void tableStart(StringBuffer html, int n) {
		html.append("<table cellspacing=\"");
		html.append(n);
		html.append("\">\n");
		// Resetting here makes each new table begin with an unshaded row, whatever the previous
		// table ended on.
		lineNo = 0;
	}
	
	public static void tableEnd(StringBuffer html) {
		html.append("</table>\n");
	}
	
	public static void h3(StringBuffer html, String name) {
		html.append("<h3>");
		html.append(name);
		html.append("</h3>\n");
	}
	
	public static void htmlHead(StringBuffer html, String name) {
		html.append("<head>\n");
		html.append("<META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">"); 
		html.append("\n");
		html.append("<title>");
		html.append(name);
		html.append("</title>\n");
		// Called to load the cache; the field, not the return value, is then appended.
		style();
		html.append(style.toString());
		html.append("</head>\n");
	}
	
	public static void bodyStart(StringBuffer html) {
		html.append("<body>\n");
	}
	
	public static void bodyEnd(StringBuffer html) {
		html.append("</body>\n");
	}
	
	public static void htmlStart(StringBuffer html) {
		// Clearing first lets one buffer be reused for a fresh page.
		html.setLength(0);
		html.append("<html xmlns:data=\"localhost\">\n");
	}
	
	public static void htmlEnd(StringBuffer html) {
		html.append("</html>\n");
	}
	
}
