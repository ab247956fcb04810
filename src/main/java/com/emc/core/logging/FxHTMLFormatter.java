/*
 * Turns each log record into one line of HTML meant to sit inside a PRE block, and the head and
 * tail methods wrap the output in a page. format writes, in order, a timestamp, the level, the
 * source class and method, the escaped message, any parameters the message did not consume, and
 * the thrown exception with its stack frames. Each part sits in its own colored font span. All
 * text taken from the record goes through escapeHtml, so it cannot add markup.
 */
package com.emc.core.logging;

import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * This class represents html format.
 * 
 */
public final class FxHTMLFormatter extends Formatter {

    @Override
    public String getHead(final Handler h) {
        final StringBuffer buf = new StringBuffer();
        buf.append("<HTML><HEAD> </HEAD><BODY><PRE>");

        return buf.toString();
    }

    @Override
    public String getTail(final Handler h) {
        return "</PRE></BODY>";

    }

    @Override
    public String format(final LogRecord record) {
        final StringBuffer buf = new StringBuffer();

        buf.append("<font color=\"#000000\">");
        // The time shown is the moment format runs, taken from new Date(), not the time stored in
        // the record.
        buf.append((new Date()) + "   ");
        buf.append("</font>");
        buf.append("<font color=\"#0000FF\">");
        // Levels are compared by intValue: below FINE the name is plain blue, from FINE up it is
        // bold, and at ERROR or above the blue span is closed and reopened in red.
        if (record.getLevel().intValue() >= FxCoreLevel.FINE.intValue()) {
            if (record.getLevel().intValue() >= FxCoreLevel.ERROR.intValue()) {
                buf.append("</font>");
                buf.append("<font color=\"#FF0000\">");
            }
            buf.append("<b>");
            buf.append(record.getLevel() + " ");
            buf.append("</b>");
        } else {
            buf.append(record.getLevel() + " ");
        }
        buf.append("</font>");
        buf.append("<font color=\"#0000FF\">");
        if (record.getSourceClassName() != null) {
            buf.append(escapeHtml(record.getSourceClassName()) + ":");
        }
        if (record.getSourceMethodName() != null) {
            buf.append(escapeHtml(record.getSourceMethodName()) + "() ");
        }
        buf.append("</font>");

        buf.append("<font color=\"#000000\">");
        buf.append(escapeHtml(formatMessage(record)) + " ");
        buf.append("</font>");

        final Object[] params = record.getParameters();
        buf.append("<font color=\"#0000FF\">");
        // parameters not already placed into the message by formatMessage are appended raw
        if ((params != null) && (params.length != 0) && (record.getMessage().indexOf("{") == -1)) {

            // A single parameter is shown in brackets; several are joined with no separator, so
            // params "a" and "b" print as "ab".
            if (params.length == 1) {
                buf.append("[");
                buf.append(escapeHtml(String.valueOf(params[0])));
                buf.append("]");
            } else {
                for (int i = 0; i < params.length; i++) {
                    buf.append(escapeHtml(String.valueOf(params[i])));
                }
            }
        }
        buf.append("</font>");
        buf.append("<font color=\"#FF0000\">");

        if (record.getThrown() != null) {
            final Throwable ex = record.getThrown();
            buf.append("{");
            buf.append(escapeHtml(ex.toString()));
            buf.append(" =>");

            final StackTraceElement[] elems = ex.getStackTrace();
            for (int i = 0; i < elems.length; i++) {
                final StackTraceElement elem = elems[i];
                buf.append(escapeHtml(elem.getClassName()));
                buf.append(":");
                buf.append(escapeHtml(elem.getMethodName()));
                // A negative line number means none is known, so the parentheses are left out for
                // that frame.
                if (elem.getLineNumber() >= 0) {
                    buf.append("(");
                    buf.append(elem.getLineNumber());
                    buf.append(")  ");
                }
            }
            buf.append("}");
        }
        buf.append("</font>");
        // The trailing newline keeps one record per line, since the PRE block shows line breaks as
        // written.
        buf.append("\n");

        return buf.toString();
    }

    private static String escapeHtml(final String text) {
        if (text == null) {
            // Returns the text "null", matching what String.valueOf gives for a null parameter.
            return "null";
        }
        final StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            // Each character is mapped once, so an "&amp;" already in the input becomes
            // "&amp;amp;" rather than being left alone.
            switch (c) {
            case '&':
                sb.append("&amp;");
                break;
            case '<':
                sb.append("&lt;");
                break;
            case '>':
                sb.append("&gt;");
                break;
            case '"':
                sb.append("&quot;");
                break;
            case '\'':
                sb.append("&#39;");
                break;
            default:
                sb.append(c);
            }
        }
        return sb.toString();
    }

}
