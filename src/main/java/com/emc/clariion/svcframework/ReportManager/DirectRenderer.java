/*
 * Static helpers that append HTML fragments to a caller's StringBuffer, building a page in order:
 * htmlStart, htmlHead, bodyStart, tableStart, then rows of tableRowStart, cells and tableRowEnd,
 * then tableEnd, bodyEnd and htmlEnd. Two static fields are shared by every caller: the cached
 * style sheet text and the row counter that tableStart resets and tableRowStart uses to alternate
 * row shading.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.navisphere.service.svcframework.utility.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class DirectRenderer {
	private static String style = null;
	/**
	 * Counts rows since the last tableStart; row 0 gets a plain row, row 1 the shaded one, row 2
	 * plain again, and so on.
	 */
	private static int lineNo = 0;

	public static String style() {
		BufferedInputStream in = null;
		// Loaded only on the first call; a failed read leaves an empty string rather than null, so
		// the file is not tried again.
		if (style == null) {
			style = new String();
			try {
				// Relative name, so it resolves against the process working directory.
				File f = new File("style.css");
				in = new BufferedInputStream(new FileInputStream(f));
				byte[] b = new byte[10 * 1024];
				int readsize = b.length;
				int n;
				// Reads in chunks of up to 10 KB; the whole file is decoded as UTF-8 at the end.
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// read returns -1 at end of file, which ends the loop.
				while ((n = in.read(b, 0, readsize)) > 0) {
					bos.write(b, 0, n);
				}
				style = new String(bos.toByteArray(), "UTF-8");
			} catch (IOException ex) {
				Logger.report(ex);
				// We didn't find/read the file so create an empty style
				style = new String();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						Logger.report(e);
					}
				}
			}
		}
		return style;
	}

	public static void tableTitle(StringBuffer buf, String data) {
		buf.append("<td class=\"title\">");
		buf.append(data);
		buf.append("</td>\n");
	}

	public static void tableTD(StringBuffer buf, String data) {
		buf.append("<td>");
		buf.append(data);
		buf.append("</td>\n");
	}

	public static void tableRowStart(StringBuffer buf) {
		if (lineNo % 2 == 0) {
			buf.append("<tr>\n");
		} else {
			buf.append("<tr style=\"background: #CCFFCC\"> \n");
		}
		lineNo++;
	}

	public static void tableRowEnd(StringBuffer buf) {
		buf.append("</tr>\n");
	}

	public static void tableStart(StringBuffer buf, int spacing) {
		buf.append("<table cellspacing=\"");
		buf.append(spacing);
		buf.append("\">\n");
		lineNo = 0;
	}

	public static void tableEnd(StringBuffer buf) {
		buf.append("</table>\n");
	}

	public static void h3(StringBuffer buf, String title) {
		buf.append("<h3>");
		buf.append(title);
		buf.append("</h3>\n");
	}

	public static void htmlHead(StringBuffer buf, String title) {
		buf.append("<head>\n");
		buf.append("<META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">");
		buf.append("\n");
		buf.append("<title>");
		buf.append(title);
		buf.append("</title>\n");
		// Fills the cached field before it is read; the style.css text is inserted into the head
		// as is.
		style();
		buf.append(style.toString());
		buf.append("</head>\n");
	}

	public static void bodyStart(StringBuffer buf) {
		buf.append("<body>\n");
	}

	public static void bodyEnd(StringBuffer buf) {
		buf.append("</body>\n");
	}

	public static void htmlStart(StringBuffer buf) {
		// Clears anything already in the buffer, so this must be the first call for a page.
		buf.setLength(0);
		buf.append("<html xmlns:data=\"localhost\">\n");
	}

	public static void htmlEnd(StringBuffer buf) {
		buf.append("</html>\n");
	}
}
