/*
 * Formats java.util.logging records as HTML for a PRE block. getHead and getTail give the opening
 * and closing tags around the whole output, and format builds one line per record. Each line holds
 * the date, then the level, then the source class and method when present, then the formatted
 * message. After that come the raw parameters when the message has no brace placeholder, and then
 * any throwable with its stack frames.
 */
package com.emc.navisphere.gui.core.utilities.logger;

import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

public class HTMLFormatter extends Formatter {

    public String getHead(Handler h) {
        StringBuffer sb = new StringBuffer();
        sb.append("<HTML><HEAD> </HEAD><BODY><PRE>");
        return sb.toString();
    }

    public String getTail(Handler h) {
        return "</PRE></BODY>";
    }

    public String format(final LogRecord record) {
        StringBuffer sb = new StringBuffer();

        //    We use the Date as the averge timestamp format:
        sb.append("<font color=\"#000000\">");
        // The timestamp is the time of formatting, taken from new Date(), not the record's own
        // time.
        sb.append(new Date() + "   ");

        // Source Name, Info.
        sb.append("<font color=\"#0000FF\">");
        // Levels at or above CoreLevel.FINE are shown in bold, and those at or above
        // CoreLevel.ERROR are also red; lower levels are printed plainly.
        if (record.getLevel().intValue() >= CoreLevel.FINE.intValue()) {
            if (record.getLevel().intValue() >= CoreLevel.ERROR.intValue()) {
                sb.append("<font color=\"#FF0000\">");
            }
            sb.append("<b>");
            sb.append(record.getLevel() + " ");
            sb.append("</b>");
        } else {
            sb.append(record.getLevel() + " ");
        }

        sb.append("<font color=\"#0000FF\">");
        if (record.getSourceClassName() != null) {
            sb.append(record.getSourceClassName() + ":");
        }
        if (record.getSourceMethodName() != null) {
            sb.append(record.getSourceMethodName() + "() ");
        }

        // Main Message
        sb.append("<font color=\"#000000\">");
        sb.append(formatMessage(record) + " ");

        // Parameters...
        Object[] parameters = record.getParameters();
        sb.append("<font color=\"#0000FF\">");
        // When the message has a "{", formatMessage has already put the parameters into it, so
        // they are not repeated here. Example: message "count" with parameters [5] gives "count
        // [5]".
        if (parameters != null && parameters.length != 0 && record.getMessage().indexOf("{") == -1) {
            if (parameters.length == 1) {
                sb.append("[");
                sb.append(String.valueOf(parameters[0]));
                sb.append("]");
            } else {
                // With two or more parameters, the values are joined with no separator and no
                // brackets, so ["a","b"] gives "ab".
                for (int i = 0; i < parameters.length; i++) {
                    sb.append(String.valueOf(parameters[i]));
                }
            }
        }

        sb.append("<font color=\"#FF0000\">");
        // Add the stack, if there is one...
        if (record.getThrown() != null) {
            Throwable th = record.getThrown();
            sb.append("{");
            sb.append(th.toString());
            sb.append(" =>");
            StackTraceElement[] stackElements = th.getStackTrace();
            for (int j = 0; j < stackElements.length; j++) {
                StackTraceElement ste = stackElements[j];
                sb.append(ste.getClassName());
                sb.append(":");
                sb.append(ste.getMethodName());
                // StackTraceElement gives a negative line number when none is known, and in that
                // case the brackets are left out.
                if (ste.getLineNumber() >= 0) {
                    sb.append("(");
                    sb.append(ste.getLineNumber());
                    sb.append(")  ");
                }
            }
            sb.append("}");
        }
        // Each record ends with a newline, so inside PRE every record is one line.
        sb.append("\n");
        return sb.toString();
    }

}
