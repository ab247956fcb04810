/*
 * Stand-in for the storage array's command-line tool (navicli / naviseccli), which the tool suite
 * runs once per command as "<cli> [credentials] -h <ip> [-Port p] [-np] [-q] <command> [args]".
 * A device we don't have: this program answers for the two SPs of one array described in a data
 * file (stubs/src/main/resources/standin/navicli/array.properties, or the file named by the
 * environment variable NAVICLI_DATA): agent info, SP time, disks, RAID groups, LUNs, cache, the
 * SP's file store (managefiles), spcollect (writes a collect zip built from the data into the
 * store), resumes and disk TLAs. Commands that change the array (bind, unbind, createrg, removerg,
 * zerodisk, setstats) change a working copy of the data kept beside the file store, so later
 * commands see the change. The file store is $NAVICLI_FILES (default <tmp>/navicli-standin).
 * An address that is no SP of the data file gets no answer: exit code 1 and an error on stderr.
 * Start it through stubs/bin/navicli.exe, which the settings or -navicliPath point at.
 */
package standin.navicli;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class NaviCli {
    private final Properties _data = new Properties();
    private final File _store;
    private final File _state;
    private String _sp;
    private final PrintStream _out;

    NaviCli(File dataFile, File store, PrintStream out) throws IOException {
        _store = store;
        _out = out;
        _state = new File(store, "array-state.properties");
        // Every answer comes from this properties data, either the saved working copy when it is
        // at least as new as the data file or the data file itself, whereas the array's own CLI
        // asks the SP over the network.
        File from = _state.exists() && _state.lastModified() >= dataFile.lastModified() ? _state : dataFile;
        try (InputStream in = new FileInputStream(from)) {
            _data.load(in);
        }
    }

    public static void main(String[] args) throws IOException {
        String data = System.getenv("NAVICLI_DATA");
        String files = System.getenv("NAVICLI_FILES");
        File dataFile = new File(data != null ? data : System.getProperty("navicli.data", "array.properties"));
        File store = new File(files != null ? files : new File(System.getProperty("java.io.tmpdir"), "navicli-standin").getPath());
        store.mkdirs();
        int code;
        // commands for both SPs run at once; one at a time keeps each one's change
        try (FileChannel lock = FileChannel.open(new File(store, "array-state.lock").toPath(),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE); FileLock held = lock.lock()) {
            code = new NaviCli(dataFile, store, System.out).run(args);
        }
        System.exit(code);
    }

    /** Runs one command line; returns the exit code. */
    int run(String[] args) throws IOException {
        String host = null;
        List<String> cmd = new ArrayList<String>();
        String user = null, password = null;
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (cmd.isEmpty() && a.equalsIgnoreCase("-h") && i + 1 < args.length) host = args[++i];
            else if (cmd.isEmpty() && a.equalsIgnoreCase("-Port") && i + 1 < args.length) i++;
            else if (cmd.isEmpty() && a.equalsIgnoreCase("-User") && i + 1 < args.length) user = args[++i];
            else if (cmd.isEmpty() && a.equalsIgnoreCase("-Password") && i + 1 < args.length) password = args[++i];
            else if (cmd.isEmpty() && (a.equalsIgnoreCase("-Scope") || a.equalsIgnoreCase("-Timeout")) && i + 1 < args.length) i++;
            else if (cmd.isEmpty() && (a.equalsIgnoreCase("-np") || a.equalsIgnoreCase("-q"))) continue;
            else cmd.add(a);
        }
        _sp = spOf(host);
        if (_sp == null) {
            System.err.println("Error: unable to connect to " + host + ": no storage processor answers at this address");
            return 1;
        }
        if (user != null && !(password != null && password.equals(_data.getProperty("user." + user)))) {
            System.err.println("Authentication failed: the user name or password is not valid.");
            return 1;
        }
        if (cmd.isEmpty()) {
            System.err.println("Error: no command given");
            return 1;
        }
        String c = cmd.get(0).toLowerCase();
        List<String> opts = cmd.subList(1, cmd.size());
        // getsptime prints the current clock of the machine running this program, not the SP's own
        // clock that the array's CLI reports.
        if (c.equals("getagent")) getagent(_sp);
        else if (c.equals("managedby")) _out.println("Managed By: " + _data.getProperty("array.managedBy", "Local"));
        else if (c.equals("remoteconfig")) _out.println("Privileged Users: " + _data.getProperty("array.privilegedUsers", "*"));
        else if (c.equals("getsptime")) _out.println("Time on SP " + _sp + ": " + new SimpleDateFormat("MM/dd/yy HH:mm:ss").format(new Date()));
        else if (c.equals("spcollect")) spcollect();
        else if (c.equals("managefiles")) return managefiles(opts);
        else if (c.equals("getresume")) getresume();
        else if (c.equals("getdisk")) getdisk(opts);
        else if (c.equals("getrg")) return getrg(opts);
        else if (c.equals("getlun")) return getlun(opts);
        else if (c.equals("getcache")) getcache();
        else if (c.equals("ndu")) ndu();
        else if (c.equals("networkadmin")) networkadmin(_sp);
        else if (c.equals("getall")) {
            // getall here prints only the array UID line and an empty HBA heading, where the
            // array's CLI prints a full configuration report.
            _out.println("Array Information");
            _out.println("-----------------");
            _out.println();
            _out.println(pad("Array UID:", 21) + uid("0").substring(0, 23) + ":00:00:00:00:00:00:00:00");
            _out.println();
            _out.println("HBA Information");
            _out.println("---------------");
        }
        else if (c.equals("port")) ports();
        else if (c.equals("bind") || c.equals("unbind") || c.equals("createrg") || c.equals("removerg")
            || c.equals("zerodisk") || c.equals("setstats") || c.equals("clearstats") || c.equals("clearlog")
            || c.equals("setcache")) {
            String error = change(c, opts);
            if (error != null) {
                System.err.println("Error: " + c + ": " + error);
                return 1;
            }
            save();
        }
        else if (c.equals("getlog")) {
            for (String line : sp(_sp, "log", "").split("\\|"))
                if (!line.trim().isEmpty())
                    _out.println(line.trim());
        }
        else if (c.equals("getcrus")) {
            // getcrus reports only the state of the two SPs, whereas the array's CLI also lists
            // other replaceable units such as enclosures, power supplies and fans.
            for (String sp : new String[] {"A", "B"})
                _out.println("SP " + sp + " State:" + pad("", 20) + sp(sp, "state", "Present"));
        }
        else {
            System.err.println("Error: " + cmd.get(0) + " is not a supported command");
            return 1;
        }
        _out.flush();
        return 0;
    }

    /**
     * Carries out a command that changes the array; returns an error text, or null when done.
     * bind <type> <lun> -rg <rg> [-sq mb|gb|bc] -cap <n>, unbind <lun>, createrg [<id>] <b_e_d>...,
     * removerg <id>, zerodisk -messner <b_e_d>... start|stop|status, setcache, setstats -on|-off,
     * clearstats, clearlog.
     */
    private String change(String c, List<String> opts) {
        List<String> args = new ArrayList<String>(opts);
        args.remove("-o");
        args.remove("-messner");
        if (c.equals("bind")) {
            int rg = args.indexOf("-rg"), cap = args.indexOf("-cap"), sq = args.indexOf("-sq");
            if (args.size() < 2 || rg < 0 || cap < 0 || !objects("rg").containsKey(args.get(rg + 1)))
                return "give the RAID type, a LUN number, an existing -rg and -cap";
            if (objects("lun").containsKey(args.get(1)))
                return "LUN " + args.get(1) + " is already bound";
            String unit = sq < 0 ? "mb" : args.get(sq + 1).toLowerCase();
            long n = Long.parseLong(args.get(cap + 1));
            long mb = unit.equals("gb") ? n * 1024 : unit.equals("bc") ? Math.max(1, n / 2048) : n;
            _data.setProperty("lun." + args.get(1), "name=LUN " + args.get(1) + ", rg=" + args.get(rg + 1) + ", capacity=" + mb
                + ", owner=" + _sp);
            Map<String, String> g = objects("rg").get(args.get(rg + 1));
            if (!args.get(0).startsWith("-"))
                _data.setProperty("rg." + args.get(rg + 1), "type=" + args.get(0) + ", disks=" + g.getOrDefault("disks", ""));
        } else if (c.equals("unbind")) {
            if (args.isEmpty() || _data.remove("lun." + args.get(0)) == null)
                return "no such LUN";
        } else if (c.equals("createrg")) {
            String id = args.isEmpty() || args.get(0).contains("_") ? null : args.remove(0);
            if (id == null)
                for (int i = 0; id == null; i++)
                    id = objects("rg").containsKey(Integer.toString(i)) ? null : Integer.toString(i);
            if (objects("rg").containsKey(id) || args.isEmpty())
                return "RAID group " + id + " exists or no disks given";
            for (String d : args) {
                Map<String, String> disk = objects("disk").get(d);
                if (disk == null || disk.containsKey("rg"))
                    return "disk " + d + " is missing or in a RAID group";
            }
            for (String d : args)
                _data.setProperty("disk." + d, _data.getProperty("disk." + d) + ", rg=" + id);
            _data.setProperty("rg." + id, "type=r5, disks=" + String.join(" ", args));
        } else if (c.equals("removerg")) {
            String id = args.isEmpty() ? "" : args.get(0);
            if (!objects("rg").containsKey(id))
                return "no RAID group " + id;
            for (Map<String, String> l : objects("lun").values())
                if (id.equals(l.get("rg")))
                    return "RAID group " + id + " has bound LUNs";
            for (String d : rgDisks(objects("rg").get(id)))
                _data.setProperty("disk." + d, _data.getProperty("disk." + d).replaceAll(",\\s*rg=\\S+", ""));
            _data.remove("rg." + id);
        } else if (c.equals("zerodisk")) {
            String action = args.isEmpty() ? "" : args.remove(args.size() - 1);
            for (String d : args) {
                Map<String, String> disk = objects("disk").get(d);
                if (disk == null)
                    return "no disk " + d;
                if (action.equals("start"))
                    _data.setProperty("disk." + d, _data.getProperty("disk." + d).replaceAll(",\\s*zeroMark=\\S+", "")
                        + ", zeroMark=" + Long.parseLong(disk.getOrDefault("capacity", "0")) * 2048);
                String[] b = disk(d);
                _out.println("Bus " + b[0] + " Enclosure " + b[1] + " Disk " + b[2]);
                String mark = objects("disk").get(d).getOrDefault("zeroMark", "69704");
                _out.println(pad("Zero Mark:", 25) + mark);
                long end = Long.parseLong(disk.getOrDefault("capacity", "0")) * 2048;
                _out.println(pad("Percent Done:", 25) + (end > 0 ? Math.min(100, Long.parseLong(mark) * 100 / end) : 100));
            }
        } else if (c.equals("setcache")) {
            String[][] keys = {{"-wc", "array.writeCache"}, {"-rca", "sp.A.readCacheState"}, {"-rcb", "sp.B.readCacheState"},
                {"-wsza", "sp.A.writeCache"}, {"-wszb", "sp.B.writeCache"}, {"-rsza", "sp.A.readCache"}, {"-rszb", "sp.B.readCache"}};
            for (String[] k : keys) {
                int i = args.indexOf(k[0]);
                if (i >= 0 && i + 1 < args.size())
                    _data.setProperty(k[1], k[0].length() == 3 || k[0].equals("-rca") || k[0].equals("-rcb")
                        ? (args.get(i + 1).equals("1") ? "Enabled" : "Disabled") : args.get(i + 1));
            }
        } else if (c.equals("setstats")) {
            _data.setProperty("sp." + _sp + ".statistics", args.contains("-on") ? "on" : "off");
        } else if (c.equals("clearlog")) {
            _data.remove("sp." + _sp + ".log");
        }
        return null;
    }

    /** Keeps the array as changed for the following commands. */
    private void save() throws IOException {
        try (OutputStream out = new FileOutputStream(_state)) {
            _data.store(out, "array data as changed through the command-line stand-in");
        }
    }

    /** The SP (A or B) whose address is host, or null. */
    private String spOf(String host) {
        for (String sp : new String[] {"A", "B"}) {
            if (host != null && host.equalsIgnoreCase(_data.getProperty("sp." + sp + ".ip")))
                return sp;
        }
        return null;
    }

    private String a(String key, String def) {
        return _data.getProperty("array." + key, def);
    }

    private String sp(String sp, String key, String def) {
        return _data.getProperty("sp." + sp + "." + key, def);
    }

    /** The entries "prefix.<id> = name=value, name=value", sorted by id, as id -> fields. */
    private Map<String, Map<String, String>> objects(String prefix) {
        Map<String, Map<String, String>> result = new TreeMap<String, Map<String, String>>((x, y) -> {
            try {
                return Integer.parseInt(x.replace("_", "")) - Integer.parseInt(y.replace("_", ""));
            } catch (NumberFormatException e) {
                return x.compareTo(y);
            }
        });
        for (String key : _data.stringPropertyNames()) {
            if (!key.startsWith(prefix + "."))
                continue;
            Map<String, String> fields = new LinkedHashMap<String, String>();
            for (String f : _data.getProperty(key).split(",")) {
                int eq = f.indexOf('=');
                if (eq > 0)
                    fields.put(f.substring(0, eq).trim(), f.substring(eq + 1).trim());
            }
            result.put(key.substring(prefix.length() + 1), fields);
        }
        return result;
    }

    private static String pad(String s, int width) {
        StringBuilder b = new StringBuilder(s);
        while (b.length() < width)
            b.append(' ');
        return b.toString();
    }

    private void line(String key, Object value) {
        _out.println(pad(key + ":", 21) + value);
    }

    private void getagent(String sp) {
        line("Agent Rev", a("agentRev", ""));
        line("Name", a("name", "K10"));
        line("Desc", "");
        line("Node", sp + "-" + a("serial", ""));
        line("Physical Node", a("name", "K10"));
        line("Signature", sp(sp, "signature", "0"));
        line("Peer Signature", sp(sp.equals("A") ? "B" : "A", "signature", "0"));
        line("Revision", a("revision", ""));
        line("SCSI Id", "0");
        line("Model", a("model", ""));
        line("Model Type", a("modelType", "Rackmount"));
        line("Prom Rev", a("promRev", ""));
        line("SP Memory", sp(sp, "memory", "0"));
        line("Serial No", a("serial", ""));
        line("SP Identifier", sp);
        line("Cabinet", a("cabinet", ""));
    }

    private void networkadmin(String sp) {
        _out.println(pad("Storage Processor:", 36) + "SP " + sp);
        _out.println(pad("Storage Processor Network Name:", 36) + sp(sp, "name", "sp" + sp.toLowerCase()));
        _out.println(pad("Storage Processor IP Address:", 36) + sp(sp, "ip", ""));
        _out.println(pad("Storage Processor Subnet Mask:", 36) + sp(sp, "mask", "255.255.255.0"));
        _out.println(pad("Storage Processor Gateway Address:", 36) + sp(sp, "gateway", ""));
    }

    private void getcache() {
        _out.println(pad("SP Read Cache State", 36) + a("readCache", "Enabled"));
        _out.println(pad("SP Write Cache State", 36) + a("writeCache", "Enabled"));
        _out.println(pad("Cache Page size:", 36) + a("cachePageSize", "8"));
        // "Write Cache Mirrored" is always YES here, whatever the data says, while the array
        // reports its actual setting.
        _out.println(pad("Write Cache Mirrored:", 36) + "YES");
        _out.println(pad("Low Watermark:", 36) + a("lowWatermark", "60"));
        _out.println(pad("High Watermark:", 36) + a("highWatermark", "80"));
        for (String what : new String[] {"Read", "Write"}) {
            for (String sp : new String[] {"A", "B"})
                _out.println("SP" + sp + " " + what + " Cache Size = " + sp(sp, what.toLowerCase() + "Cache", "0"));
        }
    }

    /** The SPs' front-end ports: "sp.<id>.ports" of them each, online unless "sp.<id>.portsDown" names them. */
    private void ports() {
        _out.println("Information about each SPPORT:");
        _out.println();
        for (String sp : new String[] {"A", "B"}) {
            List<String> down = Arrays.asList(sp(sp, "portsDown", "").trim().split("\\s+"));
            for (int p = 0; p < Integer.parseInt(sp(sp, "ports", "2")); p++) {
                boolean up = !down.contains(Integer.toString(p));
                _out.println(pad("SP Name:", 20) + "SP " + sp);
                _out.println(pad("SP Port ID:", 20) + p);
                // Port UIDs are built from a fixed pattern of the SP letter and port number, not
                // read from the port hardware as on an array. For example, SP B port 1 gives
                // 50:06:01:60:88:00:00:01:50:06:01:61:00:00:00:01.
                _out.println(pad("SP UID:", 20) + String.format("50:06:01:60:%s:00:00:0%d:50:06:01:6%d:00:00:00:0%d",
                    sp.equals("A") ? "80" : "88", p, p, p));
                _out.println(pad("Link Status:", 20) + (up ? "Up" : "Down"));
                _out.println(pad("Port Status:", 20) + (up ? "Online" : "Disabled"));
                _out.println(pad("Switch Present:", 20) + "YES");
                _out.println();
            }
        }
    }

    private void ndu() {
        _out.println(pad("Name of the software package:", 37) + "Base");
        _out.println(pad("Revision of the software package:", 37) + a("baseRevision", a("revision", "")));
        // Every field here except the revision is fixed, while the array's CLI reports the real
        // state of each installed package.
        _out.println(pad("Commit Required:", 37) + "NO");
        _out.println(pad("Revert Possible:", 37) + "NO");
        _out.println(pad("Active State:", 37) + "YES");
        _out.println(pad("Is installation completed:", 37) + "YES");
        _out.println(pad("Is this System Software:", 37) + "YES");
    }

    private static String[] disk(String id) {
        return id.split("_");
    }

    private void getdisk(List<String> opts) {
        Map<String, Map<String, String>> luns = objects("lun");
        String only = opts.isEmpty() || opts.get(0).startsWith("-") ? null : opts.get(0);
        for (Map.Entry<String, Map<String, String>> e : objects("disk").entrySet()) {
            if (only != null && !only.equals(e.getKey()))
                continue;
            String[] d = disk(e.getKey());
            Map<String, String> f = e.getValue();
            _out.println("Bus " + d[0] + " Enclosure " + d[1] + "  Disk " + d[2]);
            if (opts.contains("-tla")) {
                _out.println(pad("Clariion TLA Part Number:", 25) + f.getOrDefault("tla", ""));
                _out.println();
                continue;
            }
            String rg = f.getOrDefault("rg", "");
            int numLuns = 0;
            StringBuilder lunList = new StringBuilder();
            for (Map.Entry<String, Map<String, String>> l : luns.entrySet()) {
                if (!rg.isEmpty() && rg.equals(l.getValue().get("rg"))) {
                    numLuns++;
                    lunList.append(' ').append(l.getKey());
                }
            }
            if (opts.contains("-rg")) {
                _out.println(pad("Raid Group ID:", 25) + (rg.isEmpty() ? "This disk does not belong to a RAIDGroup" : rg));
            } else if (opts.contains("-lun")) {
                _out.println(pad("Lun:", 25) + lunList.toString().trim());
            } else if (opts.contains("-numluns")) {
                _out.println(pad("Number of Luns:", 25) + numLuns);
            } else {
                _out.println(pad("Vendor Id:", 25) + f.getOrDefault("vendor", ""));
                _out.println(pad("Product Revision:", 25) + f.getOrDefault("rev", ""));
                _out.println(pad("Clariion Part Number:", 25) + f.getOrDefault("pn", ""));
                _out.println(pad("Clariion TLA Part Number:", 25) + f.getOrDefault("tla", ""));
                _out.println(pad("State:", 25) + f.getOrDefault("state", "Unbound"));
                // "Hot Spare Replacing" is always Inactive here, and the disk's state comes only
                // from the data file, not from the drive.
                _out.println(pad("Hot Spare Replacing:", 25) + "Inactive");
                _out.println(pad("Raid Group ID:", 25) + (rg.isEmpty() ? "This disk does not belong to a RAIDGroup" : rg));
                _out.println(pad("Capacity:", 25) + f.getOrDefault("capacity", "0"));
                _out.println(pad("Serial Number:", 25) + f.getOrDefault("serial", ""));
                _out.println(pad("Drive Type:", 25) + f.getOrDefault("type", "Fibre Channel"));
                _out.println(pad("Number of Luns:", 25) + numLuns);
                _out.println(pad("Zeroed Mark:", 25) + f.getOrDefault("zeroMark", "69704"));
            }
            _out.println();
        }
    }

    /** Disks of a RAID group, as "b_e_d" ids. */
    private List<String> rgDisks(Map<String, String> rg) {
        return Arrays.asList(rg.getOrDefault("disks", "").trim().split("\\s+"));
    }

    /** Megabytes a LUN takes. */
    private static long lunMb(Map<String, String> lun) {
        return Long.parseLong(lun.getOrDefault("capacity", "0"));
    }

    /** Usable megabytes of a RAID group: its disks less parity, from the smallest disk. */
    private long rgMb(Map<String, String> rg) {
        List<String> disks = rgDisks(rg);
        long smallest = Long.MAX_VALUE;
        for (String d : disks) {
            Map<String, String> disk = objects("disk").get(d);
            smallest = Math.min(smallest, disk == null ? 0 : Long.parseLong(disk.getOrDefault("capacity", "0")));
        }
        String type = rg.getOrDefault("type", "r5");
        int data = type.equals("r5") || type.equals("r3") ? disks.size() - 1 : type.equals("r6") ? disks.size() - 2
            : type.equals("r1_0") || type.equals("r1") ? disks.size() / 2 : disks.size();
        return disks.isEmpty() ? 0 : smallest * Math.max(data, 0);
    }

    private int getrg(List<String> opts) {
        Map<String, Map<String, String>> rgs = objects("rg");
        String only = opts.isEmpty() || opts.get(0).startsWith("-") ? null : opts.get(0);
        if (only != null && !rgs.containsKey(only)) {
            System.err.println("Error: RAID group " + only + " does not exist");
            return 1;
        }
        for (Map.Entry<String, Map<String, String>> e : rgs.entrySet()) {
            if (only != null && !only.equals(e.getKey()))
                continue;
            Map<String, String> rg = e.getValue();
            long used = 0;
            StringBuilder luns = new StringBuilder();
            for (Map.Entry<String, Map<String, String>> l : objects("lun").entrySet()) {
                if (e.getKey().equals(l.getValue().get("rg"))) {
                    used += lunMb(l.getValue());
                    luns.append(' ').append(l.getKey());
                }
            }
            StringBuilder disks = new StringBuilder();
            for (String d : rgDisks(rg)) {
                String[] b = disk(d);
                if (b.length == 3)
                    disks.append("Bus ").append(b[0]).append(" Enclosure ").append(b[1]).append(" Disk ").append(b[2]).append('\n');
            }
            long total = rgMb(rg);
            _out.println(pad("RaidGroup ID:", 40) + e.getKey());
            _out.println(pad("RaidGroup Type:", 40) + rg.getOrDefault("type", "r5"));
            _out.println(pad("RaidGroup State:", 40) + (luns.length() > 0 ? "Explicit_Remove\n" + pad("", 40) + "Valid_luns" : "Valid_luns"));
            _out.println(pad("List of disks:", 40) + disks.toString().trim().replace("\n", "\n" + pad("", 40)));
            _out.println(pad("List of luns:", 40) + luns.toString().trim());
            // The maximum disk and LUN counts and the defrag and expand fields are fixed values
            // here. The array reports them for each group.
            _out.println(pad("Max Number of disks:", 40) + "16");
            _out.println(pad("Max Number of luns:", 40) + "256");
            _out.println(pad("Raw Capacity (Blocks):", 40) + total * 2048 * rgDisks(rg).size() / Math.max(1, rgDisks(rg).size() - 1));
            _out.println(pad("Logical Capacity (Blocks):", 40) + total * 2048);
            _out.println(pad("Free Capacity (Blocks,non-contiguous):", 40) + (total - used) * 2048);
            _out.println(pad("Free contiguous group of unbound segments:", 40) + (total - used) * 2048);
            _out.println(pad("Defrag/Expand priority:", 40) + "Medium");
            _out.println(pad("Percent defragmented:", 40) + "N/A");
            _out.println(pad("Percent expanded:", 40) + "N/A");
            _out.println(pad("Disk expanding onto:", 40) + "N/A");
            _out.println(pad("Lun Expansion enabled:", 40) + "NO");
            _out.println(pad("Legal RAID types:", 40) + rg.getOrDefault("type", "r5"));
            _out.println();
        }
        return 0;
    }

    private String uid(String lun) {
        // The LUN UID is made from the hash of the array serial plus the LUN number, not taken
        // from the identifier the array assigns. The same serial therefore always yields the same
        // UIDs.
        String s = String.format("%08X", Math.abs(a("serial", "").hashCode()));
        return "60:06:01:60:" + s.substring(0, 2) + ":" + s.substring(2, 4) + ":" + s.substring(4, 6) + ":" + s.substring(6, 8)
            + ":" + String.format("%02X", Integer.parseInt(lun) & 0xff) + ":00:00:00:00:00:00:00";
    }

    private int getlun(List<String> opts) {
        Map<String, Map<String, String>> luns = objects("lun");
        String only = opts.isEmpty() || opts.get(0).startsWith("-") ? null : opts.get(0);
        if (only != null && !luns.containsKey(only)) {
            System.err.println("Error: LUN " + only + " does not exist");
            return 1;
        }
        boolean some = opts.contains("-type") || opts.contains("-rg") || opts.contains("-capacity") || opts.contains("-addroffset");
        Map<String, Long> offsets = new TreeMap<String, Long>();
        for (Map.Entry<String, Map<String, String>> e : luns.entrySet()) {
            String rg = e.getValue().getOrDefault("rg", "");
            long offset = offsets.getOrDefault(rg, 0L);
            offsets.put(rg, offset + lunMb(e.getValue()) * 2048);
            if (only != null && !only.equals(e.getKey()))
                continue;
            Map<String, String> l = e.getValue();
            String raid = raidType(rg);
            String owner = "SP " + l.getOrDefault("owner", "A");
            _out.println("LOGICAL UNIT NUMBER " + e.getKey());
            if (!some) {
                _out.println(pad("Name", 28) + l.getOrDefault("name", "LUN " + e.getKey()));
                _out.println(pad("Default Owner:", 28) + owner);
                _out.println(pad("Current owner:", 28) + owner);
            }
            if (!some || opts.contains("-type"))
                _out.println(pad("RAID Type:", 28) + raid);
            if (!some || opts.contains("-rg"))
                _out.println(pad("RAIDGroup ID:", 28) + rg);
            if (!some) {
                // Element size, state, priorities, cache defaults and the error totals below are
                // fixed here. The array's CLI reports each LUN's actual settings and error counts.
                _out.println(pad("Element Size:", 28) + "128");
                _out.println(pad("State:", 28) + "Bound");
            }
            if (!some || opts.contains("-capacity"))
                _out.println(pad("LUN Capacity(Megabytes):", 28) + lunMb(l));
            if (!some) {
                _out.println(pad("UID:", 28) + uid(e.getKey()));
                _out.println(pad("Rebuild Priority:", 28) + "ASAP");
                _out.println(pad("Verify Priority:", 28) + "Low");
                _out.println(pad("Total Hard Errors:", 28) + "0");
                _out.println(pad("Total Soft Errors:", 28) + "0");
                _out.println(pad("Auto-assign:", 28) + "DISABLED");
                _out.println(pad("Write cache:", 28) + l.getOrDefault("writeCache", "ENABLED"));
                _out.println(pad("Read cache:", 28) + l.getOrDefault("readCache", "ENABLED"));
                _out.println(pad("Auto-trespass:", 28) + "DISABLED");
                _out.println(pad("Offset:", 28) + "0");
                _out.println(pad("Write Aside Size:", 28) + "2048");
            }
            if (!some || opts.contains("-capacity"))
                _out.println(pad("LUN Capacity(Blocks):", 28) + lunMb(l) * 2048);
            if (some) {
                _out.println(pad("Current owner:", 28) + owner);
                _out.println(pad("Default Owner:", 28) + owner);
            }
            if (opts.contains("-addroffset"))
                _out.println(pad("Address Offset:", 28) + offset);
            if (!some) {
                _out.println(pad("Is Private:", 28) + "NO");
                _out.println(pad("Usage:", 28));
            }
            _out.println();
        }
        return 0;
    }

    private String raidType(String rg) {
        Map<String, String> g = objects("rg").get(rg);
        String t = g == null ? "" : g.getOrDefault("type", "r5");
        return t.equals("r1_0") ? "RAID1/0" : t.equals("id") ? "Individual Disk" : t.equals("hs") ? "Hot Spare" : "RAID" + t.substring(Math.min(1, t.length()));
    }

    private void getresume() {
        for (Map.Entry<String, Map<String, String>> e : objects("disk").entrySet()) {
            String[] d = disk(e.getKey());
            Map<String, String> f = e.getValue();
            _out.println("Bus " + d[0] + " Enclosure " + d[1] + " Disk " + d[2]);
            _out.println(pad("  EMC Part Number:", 28) + f.getOrDefault("pn", ""));
            _out.println(pad("  EMC Serial Number:", 28) + f.getOrDefault("serial", ""));
            _out.println(pad("  Vendor Name:", 28) + f.getOrDefault("vendor", ""));
            _out.println();
        }
    }

    /** The SP's file store; it starts with the files "sp.<id>.files" names (dumps, say). */
    private File spStore() throws IOException {
        File dir = new File(_store, a("serial", "array") + File.separator + "SP" + _sp);
        if (dir.mkdirs()) {
            for (String name : sp(_sp, "files", "").trim().split("\\s+")) {
                if (name.isEmpty())
                    continue;
                try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, name)))) {
                    zip.putNextEntry(new ZipEntry(name.replaceAll("\\.zip$", ".txt")));
                    zip.write(("SP " + _sp + " of " + a("serial", "") + ": " + name + "\n").getBytes());
                    zip.closeEntry();
                }
            }
        }
        return dir;
    }

    /** The cfg_info text of this SP, as the array's own spcollect writes it: one section a command. */
    private byte[] cfgInfo() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(bytes);
        String[][] sections = {{"getagent"}, {"getall", "-array"}, {"networkadmin", "-get"}, {"getcache"}, {"getdisk"}, {"getrg"}, {"getlun"},
            {"getlun", "-type", "-rg", "-capacity", "-addroffset"}, {"ndu", "-list"}};
        String host = sp(_sp, "ip", "");
        for (String[] s : sections) {
            out.println("**********");
            out.println("navicli " + String.join(" ", s));
            out.println();
            try {
                new NaviCli(this, out).run(concat(new String[] {"-h", host}, s));
            } catch (IOException e) {
                out.println(e.getMessage());
            }
        }
        out.println("**********");
        out.flush();
        return bytes.toByteArray();
    }

    private NaviCli(NaviCli from, PrintStream out) {
        _data.putAll(from._data);
        _store = from._store;
        _state = from._state;
        _out = out;
    }

    private static String[] concat(String[] x, String[] y) {
        String[] r = Arrays.copyOf(x, x.length + y.length);
        System.arraycopy(y, 0, r, x.length, y.length);
        return r;
    }

    /**
     * Starts a collect: writes the runlog that tells a collect is running. The first file listing
     * at least array.spcollectSeconds (default 3) later shows it running, the next one that late finishes it
     * (see finishCollect).
     */
    private void spcollect() throws IOException {
        Files.write(new File(spStore(), "SP" + _sp + "_" + a("serial", "") + "_runlog.txt").toPath(),
            ("spcollect started " + new Date() + "\n").getBytes());
        _out.println("Spcollect started on SP " + _sp + ".");
    }

    /**
     * Ends a running collect whose time is up: the SP's data goes into
     * SP<id>_<node>_<serial>_<signature>_<date>_<time>_data.zip in its store, and the runlog goes.
     */
    private void finishCollect() throws IOException {
        File runlog = new File(spStore(), "SP" + _sp + "_" + a("serial", "") + "_runlog.txt");
        long seconds = Long.parseLong(a("spcollectSeconds", "3"));
        if (!runlog.exists() || System.currentTimeMillis() - runlog.lastModified() < seconds * 1000)
            return;
        // a collect is seen running by one listing before it ends, as on an array where it takes minutes
        if (!new String(Files.readAllBytes(runlog.toPath())).contains("listed")) {
            Files.write(runlog.toPath(), "listed\n".getBytes(), StandardOpenOption.APPEND);
            return;
        }
        String serial = a("serial", "");
        String sig = Integer.toHexString(Integer.parseInt(sp(_sp, "signature", "0"))).toLowerCase();
        String stamp = new SimpleDateFormat("MM-dd-yyyy_HH-mm-ss").format(new Date());
        String name = "SP" + _sp + "_" + _sp + "-" + serial + "_" + serial + "_" + sig + "_" + stamp + "_data.zip";
        File tmp = new File(spStore(), name + ".part");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(tmp))) {
            zip.putNextEntry(new ZipEntry("SP" + _sp + "_cfg_info.txt"));
            zip.write(cfgInfo());
            zip.closeEntry();
            // the event log travels in the collect's inner SP<id>_<serial>_sus.zip
            ByteArrayOutputStream sus = new ByteArrayOutputStream();
            try (ZipOutputStream inner = new ZipOutputStream(sus)) {
                inner.putNextEntry(new ZipEntry("SP" + _sp + "_navi_getlog.txt"));
                inner.write((sp(_sp, "log", "").replace("|", "\n").trim() + "\n").getBytes("ISO-8859-1"));
                inner.closeEntry();
            }
            zip.putNextEntry(new ZipEntry("SP" + _sp + "_" + serial + "_sus.zip"));
            zip.write(sus.toByteArray());
            zip.closeEntry();
        }
        Files.move(tmp.toPath(), new File(spStore(), name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        runlog.delete();
    }

    private int managefiles(List<String> opts) throws IOException {
        String file = null, path = ".";
        for (int i = 0; i + 1 < opts.size(); i++) {
            if (opts.get(i).equals("-file"))
                file = opts.get(i + 1);
            else if (opts.get(i).equals("-path"))
                path = opts.get(i + 1);
        }
        if (opts.contains("-list")) {
            finishCollect();
            _out.println("Index Size in KB     Last Modified            Filename");
            File[] files = spStore().listFiles((d, n) -> !n.endsWith(".part"));
            Arrays.sort(files, (x, y) -> Long.compare(x.lastModified(), y.lastModified()));
            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yy HH:mm:ss");
            for (int i = 0; i < files.length; i++)
                _out.println(i + "     " + Math.max(1, files[i].length() / 1024) + "     " + df.format(new Date(files[i].lastModified())) + "  " + files[i].getName());
            return 0;
        }
        if (opts.contains("-delete") && opts.contains("-all")) {
            finishCollect();
            for (File f : spStore().listFiles((d, n) -> !n.endsWith(".part"))) {
                f.delete();
                _out.println("File " + f.getName() + " deleted.");
            }
            return 0;
        }
        File stored = file == null ? null : new File(spStore(), file);
        if (stored == null || !stored.isFile()) {
            System.err.println("Error: managefiles: file " + file + " does not exist on SP " + _sp);
            return 1;
        }
        if (opts.contains("-delete")) {
            stored.delete();
            _out.println("File " + file + " deleted.");
        } else if (opts.contains("-retrieve")) {
            try (OutputStream out = new FileOutputStream(new File(path, file))) {
                Files.copy(stored.toPath(), out);
            }
            _out.println("File " + file + " retrieved to " + path + ".");
        } else {
            System.err.println("Error: managefiles: give -list, -retrieve, -delete or -delete -all");
            return 1;
        }
        return 0;
    }
}
