/*
 * Stand-in for the native "mergelogs" tool (mergelogs.exe / mergelogs) that merges the event logs
 * of SP A and SP B (SPx_navi_getlog.txt, from the SP collects) into one time-ordered
 * mergedlogs.txt. ZipProcess.mergelogs runs it with this JVM and class path when the system
 * property mergelogs.class names this class (-Dmergelogs.class=standin.mergelogs.MergeLogs).
 *
 * Command line as ZipProcess builds it: [-t A|B] log1 [[-t A|B] log2] [--option...] [-D datafile]
 * -o output. Without -t the first log is SP A and the second SP B.
 * Input lines: "MM/dd/yyyy HH:mm:ss <device> (<hex code>)<description> [<ext1> <ext2> <ext3>]",
 * e.g. "04/02/2008 10:15:22 Bus 0 Enclosure 0 Disk 4 (801)Soft SCSI Bus Error 0 0 0"; other lines
 * are skipped. Output lines are the fixed-width merged format: column 0 the SP, columns 8-24 the
 * date "MM/dd/yy HH:mm:ss", 26-40 the device ("Bus0 Enc0 Dsk4"), 41-48 the code, the message from
 * column 50.
 */
package standin.mergelogs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MergeLogs {
    private static final Pattern LINE = Pattern.compile(
        "\\A\\s*(\\d{1,2})/(\\d{1,2})/(\\d{2,4})\\s+(\\d{1,2}):(\\d{2}):(\\d{2})\\s+(.*?)\\s*\\(([0-9A-Fa-f]{1,8})\\)\\s*(.*)\\Z");

    /** One parsed entry: its sort key, its input order and the merged-format line. */
    private static class Line {
        String key;
        int order;
        String text;
    }

    public static void main(String[] args) throws IOException {
        List<File> logs = new ArrayList<File>();
        List<Character> sps = new ArrayList<Character>();
        Character nextSp = null;
        File out = null;
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (a.equals("-t") && i + 1 < args.length) {
                nextSp = Character.toUpperCase(args[++i].charAt(0));
            } else if (a.equals("-o") && i + 1 < args.length) {
                out = new File(args[++i]);
            } else if (a.equals("-D") && i + 1 < args.length) {
                i++; // the tool's data file: nothing in it is needed here
            } else if (a.startsWith("-")) {
                // other tool options change nothing in this merge
            } else {
                logs.add(new File(a));
                sps.add(nextSp != null ? nextSp : (char) ('A' + Math.min(logs.size() - 1, 1)));
                nextSp = null;
            }
        }
        if (logs.isEmpty()) {
            System.err.println("usage: mergelogs [-t A|B] log1 [[-t A|B] log2] [-o output]");
            System.exit(2);
        }

        List<Line> lines = new ArrayList<Line>();
        for (int f = 0; f < logs.size(); f++) {
            BufferedReader in = new BufferedReader(new InputStreamReader(
                new FileInputStream(logs.get(f)), "ISO-8859-1"));
            String s;
            while ((s = in.readLine()) != null) {
                Line l = parse(sps.get(f), s);
                if (l != null) {
                    l.order = lines.size();
                    lines.add(l);
                }
            }
            in.close();
        }
        // Stable on equal times: SP A's entries, read first, stay ahead of SP B's.
        lines.sort(Comparator.comparing((Line l) -> l.key).thenComparingInt(l -> l.order));

        OutputStream os = out != null ? new FileOutputStream(out) : System.out;
        PrintWriter w = new PrintWriter(new OutputStreamWriter(os, "ISO-8859-1"));
        for (Line l : lines) {
            w.println(l.text);
        }
        w.flush();
        if (out != null) {
            w.close();
        }
    }

    private static Line parse(char sp, String s) {
        Matcher m = LINE.matcher(s);
        if (!m.matches()) {
            return null;
        }
        int year = Integer.parseInt(m.group(3));
        if (year < 100) {
            year += year < 70 ? 2000 : 1900;
        }
        String date = String.format("%02d/%02d/%02d %02d:%s:%s", Integer.parseInt(m.group(1)),
            Integer.parseInt(m.group(2)), year % 100, Integer.parseInt(m.group(4)), m.group(5), m.group(6));
        String device = m.group(7).replaceAll("Bus\\s+", "Bus").replaceAll("Enclosure\\s+", "Enc")
            .replaceAll("Disk\\s+", "Dsk").trim();
        if (device.length() == 0) {
            device = "N/A";
        }
        if (device.length() > 15) {
            device = device.substring(0, 15);
        }
        Line l = new Line();
        l.key = year + date.substring(0, 5) + date.substring(9);
        l.text = String.format("%c       %s %-15s%8s %s", sp, date, device, m.group(8).toLowerCase(), m.group(9).trim());
        return l;
    }
}
