/*
 * Builds the text lines of an internal health report, one section at a time, from array
 * configuration data held by a HealthReport. Each generator reads the array data and the layout
 * widths from the report, formats fixed-width columns with Util.pad and Util.prepad, and appends
 * lines to a ReportEntry through addData. Some generators also raise the report's health through
 * setHealth or add CapIssue records to the array. Because genCapIssues lists only the issues
 * present when it runs, sections that add issues must run before it. Callers reach the generators
 * by name: find searches the handlers table, and Instance.Invoke runs the chosen generator.
 */
package HealthCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapCrus;
import com.emc.clariion.capdata.CapDisk;
import com.emc.clariion.capdata.CapFbiSummary;
import com.emc.clariion.capdata.CapIssue;
import com.emc.clariion.capdata.CapLun;
import com.emc.clariion.capdata.CapLustat;
import com.emc.clariion.capdata.CapMirrorViews;
import com.emc.clariion.capdata.CapNdu;
import com.emc.clariion.capdata.CapRaidGroup;
import com.emc.clariion.capdata.CapSnap;
import com.emc.clariion.capdata.CapSnapClone;
import com.emc.clariion.capdata.CapSnapLun;
import com.emc.clariion.capdata.CapSnapSessions;
import com.emc.clariion.capdata.CapSp;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * All members are static, so the disk-to-raidgroup map and the disk test below are shared by every
 * report produced in the same class loader.
 */
public class InternalReport {

	// Some of the reports need to recompute disk raidgroup assignments,
	// so we use this hashtable, mapping each disk index to the index
	// of its raidgroup.  It is built once, on first use.
	private static Hashtable diskrgmap = null;
	/**
	 * Fills diskrgmap from the array's raidgroup list, using each raidgroup's position in that
	 * list as its number. Null raidgroup slots are skipped but still use up a number.
	 */
	private static void drm_create(HealthReport report) {
		Cap array;

		array = report.getCap();
		// Once the map exists, this returns at once, so the report argument only matters on the
		// first call. If that first report has no array or no raidgroups, the map stays empty.
		if (diskrgmap != null)
			return;
		diskrgmap = new Hashtable();
		if (array == null)
			return;
		Vector rglist = array.getRaidGroups();
		if (rglist == null)
			return;
		int ilim = rglist.size();
		for (int i = 0; i < ilim; i++) {
			CapRaidGroup rg = (CapRaidGroup)rglist.get(i);
			if (rg == null)
				continue;
			Vector disklist = rg.getDiskslist();
			int jlim = disklist.size();
			// If a disk is listed in two raidgroups, the later put replaces the earlier one, so
			// the higher raidgroup index wins. drm_get_rg looks entries up by Integer, so the disk
			// lists must hold Integer disk indexes.
			for (int j = 0; j < jlim; j++)
				diskrgmap.put(disklist.get(j), new Integer(i));
		}
	}

	/**
	 * Returns the raidgroup index for disk index dsk, or -1 when no raidgroup lists that disk. For
	 * example, with raidgroup 2 holding disks 5 and 6, a call for disk 6 gives 2 and a call for
	 * disk 7 gives -1.
	 */
	private static int drm_get_rg(int dsk, HealthReport report) {
		drm_create(report);
		Integer i = (Integer)diskrgmap.get(new Integer(dsk));
		if (i == null)
			return -1;
		else
			return i.intValue();
	}


	/**
	 * Shared disk test used by genDiskBucketReport. Evaluate gives 1 for anything that is not a
	 * CapDisk, 3 for a disk matching the size and serial-number rule, and 5 otherwise. The caller
	 * reads Check results, where 3 counts as affected.
	 */
	private static FcoscanDiskTest dos_test = null;
	static {
		dos_test = new FcoscanDiskTest () {
			public int Evaluate(Object o) {
				if (!(o instanceof CapDisk))
					return 1;
				CapDisk d = (CapDisk)o;
				// Drives of size 235689, and of size 304169 below the
				// serial number cutoff, are affected.
				if (d.getSize() == 235689 ||
					(d.getSize() == 304169 &&
					 d.getSerialNumber().compareTo("A82DLYJE") < 0))
					return 3;
				return 5;
			}
		};
		dos_test.setFilterVendor("ATA-MXTR");
		dos_test.setFixedInBase(20);
		dos_test.setFixedInPatch(19, 27);
		dos_test.setInhibitReport();
	}

	/**
	 * Orders String keys for Arrays.sort over raw key arrays. It is used to sort the part-number
	 * table in genDiskTypesReport.
	 */
	private static final Comparator stringsort = new Comparator() {
		public int compare(Object o1, Object o2) {
			return ((String)o1).compareTo((String)o2);
		}
	};

	/**
	 * Lun states ordered so that promote keeps the lowest index, which genRaidgroupBucketReport
	 * treats as the worst state. "RDY*" must come before "RDY": startsWith matching stops at the
	 * first hit, so a state text of "RDY*" would otherwise match index 4.
	 */
	private static final String[] statlist = {
		"BRK", "DEG", "RDY*", "ENA", "RDY", "BIN", "Other"
	};

	/**
	 * Orders Integer keys numerically, used for the enumeration values in genRaidgroupEnumReport.
	 */
	private static final Comparator intsort = new Comparator() {
		public int compare(Object o1, Object o2) {
			return ((Integer)o1).compareTo((Integer)o2);
		}
	};


	/**
	 * Writes one line: the report title and version, padded so that the run date and time end at
	 * the global width.
	 */
	private static void genTitle(HealthReport report, ReportEntry ent) {
		String s;

		s = report.getTitle();
		Calendar now = Calendar.getInstance();
		int yr = now.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so January comes back as 0 and needs the +1.
		int mo = now.get(Calendar.MONTH)+1;
		int da = now.get(Calendar.DAY_OF_MONTH);
		int hr = now.get(Calendar.HOUR_OF_DAY);
		int mi = now.get(Calendar.MINUTE);
		int se = now.get(Calendar.SECOND);
		s = s.concat(" ").concat(Healthcheck.getVersion());

		// The suffix added below, "Run date: MM/DD/YYYY HH:MM:SS", is 10 + 10 + 1 + 8 = 29
		// characters. Padding to global width minus 29 therefore puts its last character at the
		// global width.
		s = Util.pad(s, ' ', report.getGlobalWidth() - 29);
		s = s.concat("Run date: ");
		s = s.concat(Util.prepad(String.valueOf(mo), '0', 2));
		s = s.concat("/");
		s = s.concat(Util.prepad(String.valueOf(da), '0', 2));
		s = s.concat("/");
		s = s.concat(Util.prepad(String.valueOf(yr), '0', 4));
		s = s.concat(" ");
		s = s.concat(Util.prepad(String.valueOf(hr), '0', 2));
		s = s.concat(":");
		s = s.concat(Util.prepad(String.valueOf(mi), '0', 2));
		s = s.concat(":");
		s = s.concat(Util.prepad(String.valueOf(se), '0', 2));
		ent.addData(s);
	}

	private static void genUserName(HealthReport report, ReportEntry ent) {
		String s;

		// The entry's own label, with a colon added, is padded to the short column width, and the
		// user.name system property follows it.
		s = Util.pad(ent.getLabel() + ':', ' ', report.getShortWidth());
		ent.addData(s + System.getProperty("user.name"));
	}


	private static void genCurrentDir(HealthReport report, ReportEntry ent) {
		File wd;
		String s;

		// The absolute form of "." ends in a "." component, so its parent is the working directory
		// itself. For example, /work/run/. gives /work/run.
		wd = new File(".");
		s = Util.pad(ent.getLabel() + ':', ' ', report.getShortWidth());
		ent.addData(s + wd.getAbsoluteFile().getParent());
	}

	/**
	 * Lists every file in the working directory whose name starts with "dmp." or "dump.", ends
	 * with ".dmp" or ".dump", or ends with ".dmp.zip" or ".dump.zip", ignoring case. Each line
	 * shows the file's size in MB, in the order File.list returns the names.
	 */
	private static void genDumpList(HealthReport report, ReportEntry ent) {
		Pattern dumpPrefixPattern, dumpSuffixPattern, zipPattern;
		dumpPrefixPattern =
			Pattern.compile("\\Adu?mp\\..*\\Z",
						Pattern.CASE_INSENSITIVE);
		dumpSuffixPattern = 
			Pattern.compile("\\A.*\\.du?mp\\Z",
						Pattern.CASE_INSENSITIVE);
		zipPattern =
			Pattern.compile("\\A.*\\.du?mp\\.zip\\Z",
						Pattern.CASE_INSENSITIVE);
		File dir = new File(".");

		String[] filemap = dir.list();
		for (int i = 0; i < filemap.length; i++) {
			if (dumpPrefixPattern.matcher(filemap[i]).matches() ||
				dumpSuffixPattern.matcher(filemap[i]).matches() ||
				zipPattern.matcher(filemap[i]).matches()) {
				File f = new File(dir, filemap[i]);
				// The byte count is first rounded up to whole KB, then rounded to the nearest MB.
				// For example, 1,572,864 bytes is 1536 KB, and (1536 + 512) / 1024 gives 2. A file
				// of 400,000 bytes is 391 KB and shows as 0 MB.
				long len = ((f.length()+1023)/1024+512)/1024;
				String s = filemap[i];
				s = s.concat("  (").concat(String.valueOf(len)).concat(" MB)");
				ent.addData(s);
			}
		}
	}


	/**
	 * The entry count line is always written. The start and end lines are added only when the
	 * report has those bounds.
	 */
	private static void genLogRangeReport(HealthReport report, ReportEntry ent) {
		String s, bound;
		int width;

		width = report.getShortWidth();
		s = Util.pad("Log entries:", ' ', width);
		ent.addData(s.concat(Integer.toString(report.getTrimmedLogEntries())));
		bound = report.getTrimmedLogStart();
		if (bound != null) {
			s = Util.pad("Log starts:", ' ', width);
			ent.addData(s.concat(bound));
		}
		bound = report.getTrimmedLogEnd();
		if (bound != null) {
			s = Util.pad("Log ends:", ' ', width);
			ent.addData(s.concat(bound));
		}

	}

	/**
	 * Produces the same log range facts as genLogRangeReport, but on a single unpadded line.
	 */
	private static void genLogRangeBriefReport(HealthReport report, ReportEntry ent) {
		String logStart, logEnd, entries, s;

		logStart = report.getTrimmedLogStart();
		logEnd = report.getTrimmedLogEnd();
		entries = Integer.toString(report.getTrimmedLogEntries());
		s = "Navi log from " + logStart + " to " + logEnd + " (" + entries + " entries)";
		ent.addData(s);
	}


	/**
	 * A window of zero or less means the whole log is used. For example, 30 gives "30 days." and 0
	 * gives "Entire log."
	 */
	private static void genWindowReport(HealthReport report, ReportEntry ent) {
		String s;
		int width;
		int w;

		w = report.getWindow();
		width = report.getShortWidth();
		s = Util.pad("Report date range:", ' ', width);
		if (w <= 0)
			s = s + "Entire log.";
		else
			s = s + Integer.toString(w) + " days.";
		ent.addData(s);
	}

	/**
	 * Writes the overall result line, which names the window length when it is positive. When
	 * issue generation is on and an array is loaded, it also adds one summary CapIssue saying
	 * whether the health check passed or failed.
	 */
	private static void genHealthReport(HealthReport report, ReportEntry ent) {
		String s;
		int days;

		s = "";
		days = report.getWindow();
		if (days > 0)
			s = String.valueOf(days) + "-day assessment";
		else
			s = "Assessment";
		s = s.concat(" results:  ");
		ent.addData(s.concat(report.getHealthString()));

		Cap array = report.getCap();
		if (array == null || !report.getGenIssues())
			return;
		// Health level 4 and above counts as failure here, the same level the other generators
		// pass as failhealth.
		if (report.getHealth() >= 4)
			array.addIssue(new CapIssue(null, -1, "CAP_Critical", "HealthCheck", "HealthCheck failed.", "Analyze healthcheck report."));
		else
			array.addIssue(new CapIssue(null, -1, "CAP_Informational", "HealthCheck", "HealthCheck passed.", "None required."));
			
	}


	/**
	 * Turns the placeholder "Unknown" into an empty string so that unknown values print as blank
	 * columns. The argument must not be null, since equals is called on it.
	 */
	private static String deUnknown(String s) {
		if (!s.equals("Unknown"))
			return s;
		else
			return "";
	}


	/**
	 * When the entry has a label, that label and one space replace the padded default "Array
	 * Name:" text.
	 */
	private static void genArrayName(HealthReport report, ReportEntry ent) {
		Cap array;
		CapSp spa, spb;
		int width;
		int failhealth;
		String s, d;

		array = report.getCap();
		width = report.getMediumWidth();
		failhealth = 4;
		if (array == null)
			return;
		spa = array.getSpA();
		spb = array.getSpB();
		d = ent.getLabel();
		if (d == null)
			s = Util.pad("Array Name:", ' ', width);
		else
			s = d + ' ';
		// Both SPs' array names go through Util.coalesce, together with the field name, the report
		// and failing level 4, to produce the single value printed.
		ent.addData(s.concat(Util.coalesce(spa.getArrayName(), spb.getArrayName(), "Array Name", report, failhealth)));
	}

	private static void genArraySerial(HealthReport report, ReportEntry ent) {
		Cap array;
		CapSp spa, spb;
		int width;
		int failhealth;
		String s, d;

		array = report.getCap();
		width = report.getMediumWidth();
		failhealth = 4;
		if (array == null)
			return;
		spa = array.getSpA();
		spb = array.getSpB();
		d = ent.getLabel();
		if (d == null)
			s = Util.pad("Array Serial Number:", ' ', width);
		else
			s = d + ' ';
		ent.addData(s.concat(Util.coalesce(spa.getSerialNumber(), spb.getSerialNumber(), "Array Serial Number", report, failhealth)));
	}

	/**
	 * Writes the array identity block, one labelled line per field. Fields expected to agree
	 * between SPs are joined through Util.coalesce; per-SP fields such as serial number, time and
	 * IP are shown separately with "Unknown" blanked out. It ends by appending the enclosure and
	 * disk count lines to the same entry.
	 */
	private static void genArraySummary(HealthReport report, ReportEntry ent) {
		Cap array;
		CapSp spa, spb;
		int width;
		int failhealth;
		String	 s;

		array = report.getCap();
		width = report.getMediumWidth();
		failhealth = 4;

		if (array == null)
			return;

		spa = array.getSpA();
		spb = array.getSpB();

		s = Util.pad("Array Name:", ' ', width);
		ent.addData(s.concat(Util.coalesce(spa.getArrayName(), spb.getArrayName(), "Array Name", report, failhealth)));
		s = Util.pad("Array Model:", ' ', width);
		ent.addData(s.concat(Util.coalesce(spa.getModel(), spb.getModel(), "Array Model", report, failhealth)));
		s = Util.pad("Base Software Revision:", ' ', width);
		ent.addData(s.concat(Util.coalesce(spa.getRevision(), spb.getRevision(), "Base Software Revision", report, failhealth)));
		s = Util.pad("Array Serial Number:", ' ', width);
		ent.addData(s.concat(Util.coalesce(spa.getSerialNumber(), spb.getSerialNumber(), "Array Serial Number", report, failhealth)));
		s = Util.pad("PROM Revision:", ' ', width);
		ent.addData(s.concat(Util.coalesce(spa.getPromRevision(), spb.getPromRevision(), "SP PROM Revision", report, failhealth)));

		s = Util.pad("Serial Number on SPA:", ' ', width);
		ent.addData(s.concat(deUnknown(spa.getSpSerialNumber())));
		s = Util.pad("Serial Number on SPB:", ' ', width);
		ent.addData(s.concat(deUnknown(spb.getSpSerialNumber())));

		s = Util.pad("Array WWN:", ' ', width);
		ent.addData(s.concat(Util.coalesce(spa.getArrayUid(), spb.getArrayUid(), "Array WWN", report, failhealth)));

		s = Util.pad("Time on SPA:", ' ', width);
		ent.addData(s.concat(deUnknown(spa.getSystemDate())).concat(" ").concat(deUnknown(spa.getSystemTime())));
		s = Util.pad("Time on SPB:", ' ', width);
		ent.addData(s.concat(deUnknown(spb.getSystemDate())).concat(" ").concat(deUnknown(spb.getSystemTime())));

		s = Util.pad("IP on SPA:", ' ', width);
		ent.addData(s.concat(deUnknown(spa.getIpAddr())));
		s = Util.pad("IP on SPB:", ' ', width);
		ent.addData(s.concat(deUnknown(spb.getIpAddr())));

		s = Util.pad("Agent Revision:", ' ', width);
		ent.addData(s.concat(Util.coalesce(spa.getAgentRevision(), spb.getAgentRevision(), "Agent Revision", report, failhealth)));

		s = Util.pad("System Fault LED:", ' ', width);
		String d = Util.coalesce(spa.getSystemFaultLED(), spb.getSystemFaultLED(), "Fault LED", report, failhealth);
		ent.addData(s.concat(d));
		// Any fault LED value other than "OFF" or blank, ignoring case and surrounding spaces,
		// sets the report to failing health.
		if (!d.trim().equalsIgnoreCase("OFF") && !d.trim().equals(""))
			report.setHealth(failhealth);
		// Both count generators write into this same entry, so their lines follow the summary
		// fields directly.
		genEnclosureCountReport(report, ent);
		genDiskCountReport(report, ent);
	}

	/**
	 * Counts enclosures, meaning CRU entries whose name starts with "Bus". Of those, it also
	 * counts the ones whose enclosure type ends in "ATA".
	 */
	private static void genEnclosureCountReport(HealthReport report, ReportEntry ent) {
		Cap array = report.getCap();
		int width = report.getMediumWidth();
		int num_enclosures = 0;
		int num_ata_enclosures = 0;
		String s;

		if (array == null)
			return;

		Vector enclist = array.getCrus();
		for(int i = 0; i < enclist.size(); i++) {
			if(enclist.get(i) instanceof CapCrus) {
				CapCrus enc = (CapCrus)enclist.get(i);
				// CRUs not named from a bus are not counted as enclosures. Non-CapCrus entries are
				// skipped by the instanceof test above.
				if(enc.getName().startsWith("Bus")) {
					num_enclosures++;
					if(enc.getEnclosureType().endsWith("ATA")) {
						num_ata_enclosures++;
					}
				}
			}
		}
		// Add data line(s) of the information we've collected
		s = Util.pad("Enclosures:", ' ', width) + String.valueOf(num_enclosures);
		ent.addData(s);

		// The ATA enclosure count is only listed when there are any.
		if(num_ata_enclosures > 0) {
			s = Util.pad("ATA Enclosures:", ' ', width) + String.valueOf(num_ata_enclosures);
			ent.addData(s);
		}


	}


	/**
	 * Counts the disk slots seen by each SP and compares the result with the FBI disk count when
	 * FBI data is present.
	 */
	private static void genDiskCountReport(HealthReport report, ReportEntry ent) {
		Cap array = report.getCap();
		int width = report.getMediumWidth();
		int disks = 0;
		int disks_a = 0;
		int disks_b = 0;
		int failhealth = 4;
		String s, d;

		if (array == null)
			return;

		Vector disklist = array.getDisks();
		for(int i = 0; i < disklist.size(); i++) {
			if(disklist.get(i) != null) {
				disks++;

				CapDisk disk = (CapDisk)disklist.get(i);
				if(disk != null) {
					// Util.demangle splits the disk state into two parts. Part 0 feeds the A count
					// and part 1 the B count, and a slot counts unless its part is "Empty" or
					// "Removed".
					String [] states = Util.demangle(disk.getState());
					if(!states[0].equals("Empty") &&
						   !states[0].equals("Removed"))
						disks_a++;
					if(!states[1].equals("Empty") &&
						   !states[1].equals("Removed"))
						disks_b++;
				}
			}
		}

		s = Util.pad("Total Disks:", ' ', width);
		// The two per-SP counts are turned into strings so that Util.coalesce can join them like
		// any other per-SP value.
		d = Util.coalesce(String.valueOf(disks_a), String.valueOf(disks_b), "Disk Count", report, failhealth);
		ent.addData(s.concat(d));

		if (report.getFbi() != null) {
			int disksfound = array.getFbiDisksFound();

			s = Util.pad("Disks found by FBI:", ' ', width);
			ent.addData(s.concat(Integer.toString(disksfound)));

			// A mismatch needs the FBI count to differ from both SP counts. For example, with A at
			// 45, B at 44 and FBI at 44, nothing is flagged. With FBI at 43, health is set to
			// failing and, if enabled, a warning issue is added.
			if (disksfound != disks_a && disksfound != disks_b) {
				report.setHealth(failhealth);

				if (report.getGenIssues()) {
					array.addIssue(new CapIssue(null, -1, "CAP_Warning", "SP Config", "FBI report disk count differs from SP configuration disk count.", "Investigate logs and FBI report."));
				}
			}
		}

	}

			

	/**
	 * Writes one line per CRU entry: its shortened name padded to 20 columns, then its enclosure
	 * type.
	 */
	private static void genEnclosureReport(HealthReport report, ReportEntry ent) {
		String s, encname;

		Cap array = report.getCap();
		if (array == null)
			return;

		Vector enclist = array.getCrus();
		for(int i = 0; i < enclist.size(); i++) {
			if(enclist.get(i) instanceof CapCrus) {
				CapCrus enc = (CapCrus)enclist.get(i);
				// Shortens names, so that "Bus 1 Enclosure 2" becomes "Bus1 Enc2". replaceFirst
				// treats its first argument as a regex, but these strings hold no special
				// characters.
				encname = enc.getName().replaceFirst("Enclosure ", "Enc").replaceFirst("Bus ", "Bus");
				s = Util.pad(encname, ' ', 20);
				ent.addData(s + enc.getEnclosureType());

			}
		}
	}

	/**
	 * The entry's label, padded to the long width, is followed by the array's metaLUN count.
	 */
	private static void genMetaCountReport(HealthReport report, ReportEntry ent) {
		Cap array = report.getCap();
		if (array == null)
			return;
		String s
			= Util.pad(ent.getLabel() + ':', ' ', report.getLongWidth())
			+  Integer.toString(array.getMetaLuns().getNumMetaLuns());
		ent.addData(s);
	}


	/**
	 * Writes the mirror capability and usage figures, each padded to the medium width.
	 */
	private static void genMirrorSummary(HealthReport report, ReportEntry ent) {
		Cap array = report.getCap();
		int width = report.getMediumWidth();
		String s;

		if (array == null)
			return;

		CapMirrorViews mvdata = array.getCapMirrorViews();

		if(mvdata == null) {
			return;
		}
		// "Unknown" here is taken to mean no mirror data was collected, so the whole section is
		// left out.
		if(mvdata.getIsMirrorCreatable().equals("Unknown")) {
			return;
		}

		s = Util.pad("Can mirrors be created:", ' ', width);
		ent.addData(s.concat(mvdata.getIsMirrorCreatable()));
		s = Util.pad("Max number of mirrors:", ' ', width);
		ent.addData(s.concat(mvdata.getMaxMirrors()));
		s = Util.pad("Luns mirrored as primary:", ' ', width);
		ent.addData(s.concat(mvdata.getLunsPrimaryMirrored()));
		s = Util.pad("Luns mirrored as secondary:", ' ', width);
		ent.addData(s.concat(mvdata.getLunsSecondaryMirrored()));
		s = Util.pad("Luns that can be mirrored:", ' ', width);
		ent.addData(s.concat(mvdata.getLunsMirrorable()));
		s = Util.pad("Write Intent Log Used:", ' ', width);
		ent.addData(s.concat(mvdata.getWriteIntentLogUsed()));

	}

	/**
	 * Writes snapshot cache figures for the one SP chosen by the entry. Nothing is written when no
	 * SP is selected or the SP has no snap data.
	 */
	private static void genSnapSummary(HealthReport report, ReportEntry ent) {
		Cap array = report.getCap();
		CapSp sp;
		CapSnap snapdata;
		int width = report.getMediumWidth();
		String s;

		if (array == null)
			return;

		// If both SPs are selected, SP A takes priority.
		if (ent.getSpaSelected())
			sp = array.getSpA();
		else if (ent.getSpbSelected())
			sp = array.getSpB();
		else
			sp = null;
		if (sp == null)
			return;

		snapdata = sp.getSnapdata();
		if (snapdata == null)
			return;

		// A cache size of "Unknown" suppresses the section, just as creatability does in
		// genMirrorSummary.
		if(snapdata.getCacheSize().equals("Unknown")) {
			return;
		}

		s = Util.pad("Snap Cache Size:", ' ', width);
		ent.addData(s.concat(snapdata.getCacheSize()));
		s = Util.pad("Snap Cache Used:", ' ', width);
		ent.addData(s.concat(snapdata.getCacheUsed()));
		s = Util.pad("Sessions Using Cache:", ' ', width);
		ent.addData(s.concat(Integer.toString(snapdata.getSessionsUsingCachePoolCount())));
		s = Util.pad("Cache Pool Luns:", ' ', width);
		ent.addData(s.concat(Integer.toString(snapdata.getSnapCachePoolLunCount())));

		Vector v;
		v = snapdata.getSessions();
		int lim = v.size();
		for (int i = 0; i < lim; i++) {
			CapSnapSessions ss = (CapSnapSessions)v.get(i);
			// need to process the other data points here.
		}

		v = snapdata.getSnapLuns();
		int snapLunLim = v.size();
		for (int i = 0; i < snapLunLim; i++) {
			CapSnapLun sl = (CapSnapLun)v.get(i);
		// need to process the other data points here.
		}
	}


	/**
	 * Writes clone limits and the number of clone groups. It is skipped when no clone data was
	 * collected or creatability is "Unknown".
	 */
	private static void genCloneSummary(HealthReport report, ReportEntry ent) {
		Cap array = report.getCap ();
		int width = report.getMediumWidth ();

		if (array == null)
			return;

		CapSnapClone clonedata = array.getCapSnapClone ();
		String s;

		if (clonedata == null)
			return;

		if (clonedata.getCanCreate ().equals ("Unknown")) {
			return;
		}

		s = Util.pad ("Can Create Clones:", ' ', width); 
		ent.addData (s.concat (clonedata.getCanCreate ()));
		s = Util.pad ("Available LUNs:", ' ', width);
		ent.addData (s.concat (clonedata.getAvailableLUNs ()));
		s = Util.pad ("Max Clone Memory:", ' ', width);
		ent.addData (s.concat (clonedata.getMaxCloneMemory ()));
		s = Util.pad ("Max Clones per Group:", ' ', width);
		ent.addData (s.concat (clonedata.getMaxClonesPerGroup ()));
		s = Util.pad ("Max LUNs per Source:", ' ', width);
		ent.addData (s.concat (clonedata.getMaxLUNsPerSource ()));
		s = Util.pad ("Clone Groups:", ' ', width);
		ent.addData (s.concat (Integer.toString (clonedata.getCapCloneGroups ().size ())));

	}


	/**
	 * Writes only the number of async mirror images known to the selected SP, with SP A taking
	 * priority when both are selected.
	 */
	private static void genAsyncMirrorSummary(HealthReport report, ReportEntry ent) {
		Cap array = report.getCap ();
		CapSp sp;
		int width = report.getMediumWidth ();
		String s;

		if (array == null)
			return;

		if (ent.getSpaSelected ())
			sp = array.getSpA ();
		else if (ent.getSpbSelected ())
			sp = array.getSpB ();
		else
			sp = null;
		if (sp == null)
			return;

		Vector v = sp.getAsyncMirrors ();
		if (v == null)
			return;

		s = Util.pad ("Images:", ' ', width);
		ent.addData(s.concat (Integer.toString (v.size ())));
	}


	/**
	 * Writes one line per raidgroup: its list index right-aligned in 9 columns, its type in 11
	 * columns, then the text of getLuns.
	 */
	private static void genRaidgroupLunReport(HealthReport report, ReportEntry ent) {
		String s;

		Cap array = report.getCap();
		if (array == null)
			return;

		Vector rglist = array.getRaidGroups();
		if (rglist == null)
			return;

		for (int i = 0; i < rglist.size(); i++) {
			CapRaidGroup rg = (CapRaidGroup)rglist.get(i);
			if (rg == null)
				continue;
			String rgt = rg.getType();
			if (rgt == null)
				rgt = "";
			// The type "hot_spare" is shortened to "hs" to fit the type column. The same mapping
			// is used in every raidgroup section below.
			if (rgt.equals("hot_spare"))
				rgt = "hs";

			s = Util.prepad(Integer.toString(i), ' ', 9) + "   "
				+ Util.pad(rgt, ' ', 11)
				+ rg.getLuns();

			rg.getDiskslist();
			ent.addData(s);
		}
	}


	/**
	 * Writes one line per raidgroup: its index, its type in a 10-column field, then each member
	 * disk index preceded by a space.
	 */
	private static void genRaidgroupDiskReport(HealthReport report, ReportEntry ent) {
		String s;

		Cap array = report.getCap();
		if (array == null)
			return;

		Vector rglist = array.getRaidGroups();
		if (rglist == null)
			return;

		for (int i = 0, ilim = rglist.size(); i < ilim; i++) {
			CapRaidGroup rg = (CapRaidGroup)rglist.get(i);
			if (rg == null)
				continue;
			String rgt = rg.getType();
			if (rgt == null)
				rgt = "";
			if (rgt.equals("hot_spare"))
				rgt = "hs";
			Vector disklist = rg.getDiskslist();
			s = Util.prepad(Integer.toString(i), ' ', 9) + "   "
				+ Util.pad(rgt, ' ', 10);
			for (int j = 0, jlim = disklist.size(); j < jlim; j++) {
				s = s.concat(" " + disklist.get(j));
			}
			ent.addData(s);
		}
	}


	/**
	 * Writes two lines per bus enclosure, one for each LCC side, giving the revision in 8 columns,
	 * the serial in 15 columns and then the state.
	 */
	private static void genLccReport(HealthReport report, ReportEntry ent) {
		String s, encname;

		Cap array = report.getCap();
		if (array == null)
			return;

		Vector enclist = array.getCrus();
		if (enclist == null)
			return;

		for (int i = 0; i < enclist.size(); i++) {
			if (!(enclist.get(i) instanceof CapCrus))
				continue;
			CapCrus enc = (CapCrus)enclist.get(i);
			if (enc == null)
				continue;
			// Entries whose name does not start with "Bus" are skipped here, which matches how
			// genEnclosureCountReport counts enclosures.
			if (!enc.getName().startsWith("Bus"))
				continue;
			encname = enc.getName().replaceFirst("Enclosure ", "Enc").replaceFirst("Bus ", "Bus");

			s = encname + " LccA: "
				+ Util.pad(enc.getLccRevA(), ' ', 8)
				+ Util.pad(enc.getLccSerialA(), ' ', 15)
				+ enc.getLccStateA();
			ent.addData(s);

			s = encname + " LccB: "
				+ Util.pad(enc.getLccRevB(), ' ', 8)
				+ Util.pad(enc.getLccSerialB(), ' ', 15)
				+ enc.getLccStateB();
			ent.addData(s);
		}
	}


	/**
	 * Writes one line per LUN: its position in the list, its flare index (blank when "Unknown"),
	 * raidgroup, current SP, RAID type, capacity, and a state joined from the two demangled parts.
	 */
	private static void genLunReport(HealthReport report, ReportEntry ent) {
		String s;

		Cap array = report.getCap();
		if (array == null)
			return;

		Vector lunlist = array.getLuns();
		if (lunlist == null)
			return;

		for (int i = 0; i < lunlist.size(); i++) {
			CapLun lun = (CapLun)lunlist.get(i);
			if (lun == null)
				continue;
			String states[] = Util.demangle(lun.getState());
			// The first column is the list position i, which can differ from the flare index
			// printed next to it.
			s = Util.prepad(Integer.toString(i), ' ', 6)
				+ Util.prepad(deUnknown(lun.getFlareIndex()), ' ', 7)
				+ Util.prepad(Integer.toString(lun.getRaidGroup()), ' ', 7)
				+ "   " + lun.getCurrentSp() + "   "
				+ Util.pad(lun.getRaidType(), ' ', 10)
				+ Util.prepad(Integer.toString(lun.getCapacityM()), ' ', 8)
				+ "  " + Util.coalesce(states[0], states[1], "Lun state for lun " + i, report, 4);
			ent.addData(s);
		}
	}


	/**
	 * Writes one line per LUN from the lustat text reported by one SP. CapLustat parses that text
	 * into index, raidgroup, owner, type, capacity, state and drive fields.
	 */
	private static void genLustatReport(HealthReport report, ReportEntry ent) {
		String s;

		Cap array = report.getCap();
		boolean spa;

		// SP A is used unless the entry selects SP B, so an entry with neither SP selected still
		// gets SP A.
		spa = !ent.getSpbSelected();

		if (array == null)
			return;

		Vector lunlist = array.getLuns();
		if (lunlist == null)
			return;

		for (int i = 0; i < lunlist.size(); i++) {
			CapLun lun = (CapLun)lunlist.get(i);
			if (lun == null)
				continue;
			if (spa)
				s = lun.getSpALustat();
			else
				s = lun.getSpBLustat();
			if (s == null)
				continue;
			CapLustat ls;
			ls = new CapLustat(s);
			// Lustat text that CapLustat could not parse is left out rather than printed partly
			// filled.
			if (!ls.getMatched())
				continue;
			String line = Util.prepad(Integer.toString(i), ' ', 6)
				+ Util.prepad(Integer.toString(ls.getIndex()), ' ', 7)
				+ Util.prepad(Integer.toString(ls.getRg()), ' ', 7)
				+ "   " + ls.getDefown() + "   "
				+ Util.pad(ls.getRtype(), ' ', 9)
				+ Util.prepad(ls.getCapacity(), ' ', 10)
				+ "  " + Util.pad(ls.getState(), ' ', 10)
				+ ls.getDrives();
			ent.addData(line);
		}
	}


	/**
	 * Writes one line per disk that is present: name, vendor, revision, serial, size, the disk it
	 * is replacing, and the joined state. Slot numbers are hexadecimal unless the report asks for
	 * decimal.
	 */
	private static void genDiskReport(HealthReport report, ReportEntry ent) {
		Cap array = report.getCap();
		int base = report.getFormatDecimal() ? 10 : 16;
		int failhealth = 4;
		String s;

		if (array == null)
			return;

		Vector disklist = array.getDisks();

		for (int i = 0; i < disklist.size(); i++) {
			CapDisk disk = (CapDisk)disklist.get(i);
			if(disk != null) {
				String[] states = Util.demangle(disk.getState());
				// Dots replace underscores, and the literal text "10" to "14" becomes "A" to "E"
				// anywhere in the string. For example, "0_1_13" becomes "0.1.D", and "UNSET"
				// becomes blank.
				String replacing = disk.getReplacing().replaceAll("_", ".").replaceAll("10", "A").replaceAll("11", "B").replaceAll("12", "C").replaceAll("13", "D").replaceAll("14", "E");
				if(replacing.equals("UNSET")) {
					replacing = "";
				}

				// Builds the bus.enclosure.slot name. For example, bus 1, enclosure 0, slot 12
				// gives "1.0.c" in hex mode and "1.0.12" in decimal mode.
				String diskname = Integer.toString(disk.getBus())+'.'+Integer.toString(disk.getEnclosure())+'.'+Integer.toString(disk.getSlot(),base);

				s = Util.pad(diskname, ' ', 7)
					+Util.pad(disk.getDriveVendor(), ' ', 11)
					+Util.pad(disk.getRevision(), ' ', 8)
					+Util.pad(disk.getSerialNumber(), ' ', 14)
					+Util.prepad(Integer.toString(disk.getSize()), ' ', 7)
					+' ' + Util.pad(replacing, ' ', 9)
					+Util.coalesce(states[0], states[1], "Disk state for disk " + diskname, report, failhealth);
				ent.addData(s);
			}
		}
	}

	/**
	 * Counts disks by part number and prints one line per distinct part number, sorted by string.
	 * Drive details from DriveDB are added when the part number is found there.
	 */
	private static void genDiskTypesReport(HealthReport report, ReportEntry ent) {
		String s, pn;
		Cap array = report.getCap();
		boolean have_tla = false;
		if (array == null)
			return;

		Vector disklist = array.getDisks();

		Hashtable tla_ht = new Hashtable();
		Hashtable dg_ht = new Hashtable();

		for(int i = 0; i < disklist.size(); i++) {
			CapDisk disk = (CapDisk)disklist.get(i);
			if(disk != null) {
				pn = disk.getTLAPartNumber();
				// A part number of "Unknown" is counted only for slots whose state is not "Empty",
				// so empty slots do not inflate the "Unknown" row.
				if (pn != null &&
					(!pn.equalsIgnoreCase("Unknown") ||
					 !disk.getState().equalsIgnoreCase("Empty"))) {
					if (!pn.equalsIgnoreCase("Unknown"))
						have_tla = true;
					Integer cnt = (Integer)tla_ht.get(pn);
					if (cnt == null)
						tla_ht.put(pn, new Integer(1));
					else
						tla_ht.put(pn, new Integer(cnt.intValue() + 1));
				}

				pn = disk.getClariionPartNumber();
				if (pn != null &&
					(!pn.equalsIgnoreCase("Unknown") ||
					 !disk.getState().equalsIgnoreCase("Empty"))) {
					Integer cnt = (Integer)dg_ht.get(pn);
					if (cnt == null)
						dg_ht.put(pn, new Integer(1));
					else
						dg_ht.put(pn, new Integer(cnt.intValue() + 1));
				}
			}
		}

		Hashtable ht;
		// The TLA table is used as soon as any disk has a known TLA part number. Otherwise the
		// table of the other part number is used, and it is looked up with find_dg instead.
		if (have_tla)
			ht = tla_ht;
		else
			ht = dg_ht;
		Object[] sortobjs = ht.keySet().toArray();
		Arrays.sort(sortobjs, stringsort);
		int ilim = sortobjs.length;
		for (int i = 0; i < ilim; i++) {
			String ikey = (String)sortobjs[i];
			Integer ival = (Integer)ht.get(ikey);
			s = Util.prepad(ival.toString(), ' ', 5) + " " + ikey;
			DriveDB.DriveEntry de;
			if (have_tla)
				de = DriveDB.find_tla(ikey);
			else
				de = DriveDB.find_dg(ikey);
			// Each DriveDB field goes into a fixed column: interface from 18, speed from 22, type
			// from 24, capacity from 47, rotation speed after that. Zero or negative numbers print
			// as blanks of the same width.
			if (de != null) {
				s = Util.pad(s, ' ', 18);
				s = Util.pad(s + de.getInterface(), ' ', 22);
				if (de.getInterfaceSpeed() > 0)
					s = s + Util.prepad(Integer.toString(de.getInterfaceSpeed()), ' ', 3);
				else
					s = s + "   ";
				s = Util.pad(s + "  " + de.getType(), ' ', 47);
				if (de.getCapacity() > 0)
					s = s + Util.prepad(Integer.toString(de.getCapacity()), ' ', 5);
				else
					s = s + "     ";
				if (de.getRotationSpeed() > 0)
					s = s + Util.prepad(Integer.toString(de.getRotationSpeed()), ' ', 7);
				else
					s = s + "       ";
			}
			ent.addData(s);
		}
	}

	/**
	 * Lists every CapIssue on the array in order: severity, component and problem on one line,
	 * then the action, when it is not empty, on an indented line below.
	 */
	private static void genCapIssues(HealthReport report, ReportEntry ent) {
		CapIssue issue;
		Cap array;

		array = report.getCap();
		array = report.getCap();
		if (array == null)
			return;

		Vector issues = array.getIssues();
		if (issues == null)
			return;

		int sz = issues.size();
		for (int i = 0; i < sz; i++) {
			issue = (CapIssue)issues.get(i);
			if (issue == null)
				continue;
			String sev = issue.getSeverityTranslated();
			String dev = issue.getComponentTranslated();
			String prob = issue.getProblemTranslated();
			// The severity is cut or padded to exactly four characters before going into its
			// 10-column field. For example, "Critical" becomes "Crit" and "OK" becomes "OK  ".
			String s = Util.pad(sev.concat("     ").substring(0, 4), ' ', 10)
				+ Util.pad(dev, ' ', 9) + ' ' + prob;
			ent.addData(s);
			String act = issue.getActionTranslated();
			if (act.length() > 0)
				ent.addData("          " + act);
		}
	}


	/**
	 * Writes a line only when there is no FBI data. In that case, if issue generation is on and an
	 * array is loaded, it also records an informational issue.
	 */
	public static void genFbiAvailable(HealthReport report, ReportEntry re) {
		CapFbiSummary fbiSummary;
		fbiSummary = report.getFbi();

		if (fbiSummary == null) {
			re.addData("No FBI information available.");

			Cap array;
			array = report.getCap();
			if (array != null && report.getGenIssues()) {
				array.addIssue(new CapIssue(null, -1, "CAP_Informational", "FBI Report", "No FBI data is available.", "Obtain FBI data if desired."));
			}
		}
	}

	/**
	 * Rates the FBI run as health 1 when it has no issues and 4 otherwise, prints that status with
	 * the run's start and end, and passes the same level to setHealth.
	 */
	public static void genFbiSummary(HealthReport report, ReportEntry re) {
		String s;
		CapFbiSummary fbiSummary;

		fbiSummary = report.getFbi();

		if (fbiSummary == null)
			return;

		Cap array = report.getCap();
		if (array == null)
			return;

		int health = 1;
		if (fbiSummary.hasIssues())
			health = 4;

		s = "FBI run from " + fbiSummary.getReportStart() +
			" to " + fbiSummary.getReportEnd() + ": " + Health.status(health);
		re.addData(s);
		report.setHealth(health);
	}

	/**
	 * Prints the FBI run times and disk count, then one line for each failure counter that is
	 * above zero. Counters at zero print nothing.
	 */
	public static void genFbiCounts(HealthReport report, ReportEntry re) {
		String s;
		int width = report.getLongWidth();
		int count;

		CapFbiSummary fbiSummary = report.getFbi();
		if (fbiSummary == null)
			return;

		s = Util.pad("FBI Run Started:", ' ', width);
		re.addData(s.concat(fbiSummary.getReportStart()));
		s = Util.pad("FBI Run Finished:", ' ', width);
		re.addData(s.concat(fbiSummary.getReportEnd()));

		Cap array = report.getCap();
		if (array == null)
			return;

		s = Util.pad("Disks discovered:", ' ', width);
		re.addData(s.concat(Integer.toString(array.getFbiDisksFound())));

		count = fbiSummary.linkFailCount();
		if (count > 0) {
			s = Util.pad("Disks reporting Link Failure:", ' ', width);
			re.addData(s.concat(Integer.toString(count)));
			report.setHealth(4);
		}

		count = fbiSummary.syncLossCount();
		if (count > 0) {
			s = Util.pad("Disks reporting Loss of Sync:", ' ', width);
			re.addData(s.concat(Integer.toString(count)));
			report.setHealth(4);
		}

		count = fbiSummary.invalidTransCount();
		if (count > 0) {
			s = Util.pad("Disks reporting Invalid Transmission:", ' ', width);
			re.addData(s.concat(Integer.toString(count)));
			report.setHealth(4);
		}

		count = fbiSummary.invalidCrcCount();
		if (count > 0) {
			s = Util.pad("Disks reporting Invalid CRC:", ' ', width);
			re.addData(s.concat(Integer.toString(count)));
			report.setHealth(4);
		}

		// The two F7 counters are reported for information only. The other failure counters
		// printed here also set health 4.
		count = fbiSummary.loopFail7AdiscSent();
		if (count > 0) {
			s = Util.pad("Disks initiating LIP F7 (address discovery):", ' ', width);
			re.addData(s.concat(Integer.toString(count)));
		}

		count = fbiSummary.loopFail7AdiscReceived();
		if (count > 0) {
			s = Util.pad("Disks receiving LIP F7 (address discovery):", ' ', width);
			re.addData(s.concat(Integer.toString(count)));
		}

		count = fbiSummary.loopFail8SentCount();
		if (count > 0) {
			s = Util.pad("Disks initiating LIP F8 (loop failure):", ' ', width);
			re.addData(s.concat(Integer.toString(count)));
			report.setHealth(4);
		}

		count = fbiSummary.loopFail8ReceivedCount();
		if (count > 0) {
			s = Util.pad("Disks receiving LIP F8 (loop failure):", ' ', width);
			re.addData(s.concat(Integer.toString(count)));
			report.setHealth(4);
		}
	}

	/**
	 * Writes one row per disk index from 0 to the report's bucket top. Each row shows the disk
	 * name, its raidgroup and type, one count per bucket, and an optional total. A row is written
	 * only when its counts pass the entry's thresholds. Bits of the entry's control word add the
	 * total column (0x01), also count Check result 4 as affected (0x02), add the affected summary
	 * (0x04), and add the YES/NO column with companion disks (any of 0xf0).
	 */
	public static void genDiskBucketReport(HealthReport report, ReportEntry re) {
		String s;

		Cap array = report.getCap();
		FlareRevision rev = report.getFlareRevision();
		int buckets = report.getBuckets();
		int bucket_top = report.getBucketTop();
		int base = report.getFormatDecimal() ? 10 : 16;
		int ind_t = re.getBucketIndividualThreshold();
		int agg_t = re.getBucketAggregateThreshold();
		int affected = 0;
		int control = re.getControl();

		// With no buckets there are no columns to show, so the section is empty.
		if (buckets <= 0)
			return;
		if (array == null)
			return;

		Vector disklist = array.getDisks();
		if (disklist == null)
			return;
		Vector rglist;
		rglist = array.getRaidGroups();

		// The upper bound is inclusive, so bucket_top is itself reported. Each index is turned
		// into bus, enclosure and slot through the CapDisk helpers.
		for (int i = 0; i <= bucket_top; i++) {
			s = Integer.toString(CapDisk.diskBusFromIndex(i)) + '.'
				+ Integer.toString(CapDisk.diskEnclosureFromIndex(i)) + '.'
				+ Util.pad(Integer.toString(CapDisk.diskSlotFromIndex(i), base), ' ', 2);
			boolean valid = false;
			int rgno = drm_get_rg(i, report);
			int total = 0;
			// The raidgroup number and type take 14 characters together (5 + 1 + 8). Disks with no
			// raidgroup, or whose raidgroup entry is missing, get 14 blanks so the bucket columns
			// stay aligned.
			if (rgno >= 0) {
				s = s + Util.prepad(Integer.toString(rgno), ' ', 5);
				if (rglist != null) {
					CapRaidGroup rg = (CapRaidGroup)rglist.get(rgno);
					if (rg != null) {
						String rgt = rg.getType();
						if (rgt == null)
							rgt = "";
						if (rgt.equals("hot_spare"))
							rgt = "hs";
						s = s + " " + Util.pad(rgt, ' ', 8);
					} else {
						s = s + "         ";
					}
				} else {
					s = s + "         ";
				}
			} else {
				s = s + "              ";
			}

			Integer ival;
			int ct;
			for (int j = 0; j < buckets; j++) {
				// A bucket shorter than the disk index throws ArrayIndexOutOfBoundsException from
				// get. That case is treated the same as a missing count and printed as 0.
				try {
					ival = (Integer)report.getBucket(j).get(i);
				} catch (ArrayIndexOutOfBoundsException ex) {
					ival = null;
				}
				if (ival == null) {
					s = s.concat("         0");
				} else {
					ct = ival.intValue();
					// The individual threshold is checked per bucket: any single bucket count at
					// or above it makes the row valid.
					if (ind_t > 0 && ct >= ind_t)
						valid = true;
					total = total + ival.intValue();
					s = s.concat(Util.prepad(ival.toString(), ' ', 10));
				}
			}
			if((re.getControl()&0x01) != 0)
				s = s.concat(Util.prepad(Integer.toString(total), ' ', 10));

			// The aggregate threshold is checked against the sum of all buckets. With both
			// thresholds at 0, any nonzero total is enough. For example, with the aggregate
			// threshold at 10, counts of 3, 4 and 5 give a total of 12, so the row is shown.
			if (agg_t > 0 && total >= agg_t)
				valid = true;
			if (agg_t == 0 && ind_t == 0 && total > 0)
				valid = true;

			CapDisk d;
			int res;
			// The affected count includes every disk in range, whether or not its row passes the
			// thresholds. Empty slots take result 5, which is never counted.
			d = (CapDisk)disklist.get(i);
			if (d != null) {
				res = dos_test.Check(report, re, rev, d);
				if ((res == 3) ||
					(((control & 0x02) != 0) &&
					 (res == 4)))
					affected++;
			} else {
				res = 5;
			}

			if (valid) {
				// Only affected disks get "YES" followed by the other members of their raidgroup
				// that also test affected. The disk itself is skipped in that list.
				if((control&0xf0) != 0) {
					if (res == 3
						|| ((control & 0x02) != 0
							&& res == 4)) {
						s = s.concat("     YES ");
						// Disks outside any raidgroup have no companions to list.
						int rgIndex = drm_get_rg(i, report);
						CapRaidGroup rg = (rgIndex >= 0 && rglist != null)
							? (CapRaidGroup)rglist.get(rgIndex) : null;
						Vector rgdisklist;
						if (rg != null)
							rgdisklist = rg.getDiskslist();
						else
							rgdisklist = null;
						if (rgdisklist != null) {
							int jlim = rgdisklist.size();
							// Companions are checked with the same affected rule as the row's
							// disk, including the 0x02 bit, and are named in the same
							// bus.enclosure.slot format.
							for (int j = 0; j < jlim; j++) {
								Integer ifru = (Integer)rgdisklist.get(j);
								int fru = ifru.intValue();
								if (fru == i)
									continue;
								d = (CapDisk)disklist.get(fru);
								if (d != null)
									res = dos_test.Check(report, re, rev, d);
								else
									res = 5;
								if (res == 3
									|| ((control & 0x02) != 0
										&& res == 4))
									s = s.concat(" "
												 + Integer.toString(CapDisk.diskBusFromIndex(fru)) + '.'
												 + Integer.toString(CapDisk.diskEnclosureFromIndex(fru)) + '.'
												 + Util.pad(Integer.toString(CapDisk.diskSlotFromIndex(fru), base), ' ', 2));
							}
						}
					} else {
						s = s.concat("      NO");
					}
				}
				re.addData(s);
			}
		}
		// The summary counts affected disks across the whole index range, not just the rows that
		// were printed.
		if((control&0x04) != 0) {
			int width = report.getMediumWidth();

			re.addData("");
			s = Util.pad("Affected disks:", ' ', width) +
				String.valueOf(affected);
			re.addData(s);
		}
	}

	// Returns the index of the first list entry that s starts with,
	// never going past index v.  A v of 0 is already the first entry
	// and is returned unchanged.  If a negative number is passed, it
	// behaves as if you had passed the maximum number.
	private static int promote(String s, int v, String[] list) {
		// Example with statlist, whose last index is 6. A v of -1 becomes 6, and "DEG" matches
		// index 1. A later call with v 1 checks only indexes 0 and 1, so "RDY" stays at 1 and
		// "BRK" drops to 0. Text that matches nothing returns the limit, which is 6 ("Other") on a
		// first call.
		if (v == 0)
			return v;
		int lim = list.length-1;
		if (v < 0) 
			v = lim;
		if (v < lim)	// Avoid pointless iterations
			lim = v;
		for (int i = 0; i <= lim; i++) {
			if (s.startsWith(list[i]))
				return i;
		}
		return lim;
	}
	
	// Process and represent the data in a form apropriate
	// for producing good-looking internal report content.
	private static void genRaidgroupBucketReport(HealthReport report, ReportEntry ent) {
		// For each raidgroup, sums the bucket counts of its member disks, lists the disks that
		// have any positive count, and finds the worst lustat state over its LUNs on both SPs. A
		// raidgroup is printed if it has counting disks or a matched state other than "RDY".
		String s;

		Cap array = report.getCap();
		int buckets = report.getBuckets();
		boolean decimal = report.getFormatDecimal();

		// Unlike genDiskBucketReport, zero buckets is allowed here. The count arrays are then
		// empty, and raidgroups are listed only for their state.
		if (buckets < 0)
			return;
		if (array == null)
			return;

		// Obtain the list of RAID groups
		Vector rglist = array.getRaidGroups();
		if (rglist == null)
			return;

		Vector disklist = array.getDisks();
		if (disklist == null)
			return;
		Vector lunlist = array.getLuns();

		// Process by RAID group;
		for (int i = 0, ilim = rglist.size(); i < ilim; i++) {

			// -1 stays only when none of the raidgroup's LUNs has a parsable lustat. promote turns
			// -1 into the full statlist range on its first use.
			int rgstat = -1;			// Covers possibility of an empty RAID group; 

			int[] counts = new int[buckets];
			CapRaidGroup rg = (CapRaidGroup)rglist.get(i);
			if (rg == null)
				continue;
			Vector rgdisklist = rg.getDiskslist();
			String dtext = null;

			// Find the worst lun state for this RG
			if (lunlist != null) {
				CapLun lun;
				for (int j = 0, jlim = lunlist.size(); j < jlim; j++) {
					lun = (CapLun)lunlist.get(j);
					if (lun == null)
						continue;
					if (lun.getRaidGroup() != i)
						continue;
					CapLustat ls;
					ls = new CapLustat(lun.getSpALustat());
					// Both SPs' lustat texts are folded into the same rgstat, so the worse view
					// from either SP wins.
					if (ls.getMatched())
						rgstat = promote(ls.getState(), rgstat, statlist);
					ls = new CapLustat(lun.getSpBLustat());
					if (ls.getMatched())
						rgstat = promote(ls.getState(), rgstat, statlist);
				}
			}

			for (int j = 0, jlim = rgdisklist.size(); j < jlim; j++) {
				// Process by disk;
				boolean showdisk = false;
				Integer ifru = (Integer)rgdisklist.get(j);
				int fru = ifru.intValue();

				for (int k = 0; k < buckets; k++) {
					Integer ival;
					try {
						ival = (Integer)report.getBucket(k).get(fru);
					} catch (ArrayIndexOutOfBoundsException ex) {
						ival = null;
					}
					// Only positive counts mark a disk for listing. A disk whose buckets are all
					// zero adds nothing to the disk text.
					if((ival != null) && (ival.intValue() > 0)) {
						counts[k] += ival.intValue();
						showdisk = true;
					}
				}

				if (showdisk) {
					String dstring;
					// Decimal mode pads the slot to two columns, while hex mode leaves it
					// unpadded. For example, slot 12 gives "0.1.12" in decimal mode and "0.1.c" in
					// hex mode.
					if (decimal)
						dstring = Integer.toString(CapDisk.diskBusFromIndex(fru)) + '.'
							+ Integer.toString(CapDisk.diskEnclosureFromIndex(fru)) + '.'
							+ Util.pad(Integer.toString(CapDisk.diskSlotFromIndex(fru)), ' ', 2);
					else
						dstring = Integer.toString(CapDisk.diskBusFromIndex(fru)) + '.'
							+ Integer.toString(CapDisk.diskEnclosureFromIndex(fru)) + '.'
							+ Integer.toString(CapDisk.diskSlotFromIndex(fru), 16);
					if (dtext == null)
						dtext = dstring;
					else
						dtext = dtext.concat(" ").concat(dstring);
				}
			}

			// Index 3 is "RDY", so raidgroups whose worst state is exactly "RDY" and that have no
			// counts are not printed. A state of "RDY*" or "ENA" still is.
			if ((dtext != null) || (rgstat >= 0 && rgstat != 3)) {
				// List raidgroup's report line.
				String rgt = rg.getType();
				if (rgt == null)
					rgt = "";
				if (rgt.equals("hot_spare"))
					rgt = "hs";

				// The columns are laid out as raidgroup index up to 8, type up to 16, state up to
				// 22, then one 10-wide count column per bucket.
				s = Util.pad(Integer.toString(i), ' ', 8);
				s = Util.pad(s + rgt, ' ', 16);

				if (rgstat >= 0)
					s = Util.pad(s + statlist[rgstat], ' ', 22);
				else
					s = Util.pad(s, ' ', 22);

				for (int j = 0; j < buckets; j++) {
					s = s.concat(Util.prepad(Integer.toString(counts[j]), ' ', 10));
				}

				if (dtext != null)
					ent.addData(s.concat("  ").concat(dtext));
				else
					ent.addData(s);
			}
		}
	}

	// Process and represent the data in a form apropriate
	// for producing good-looking internal report content.
	private static void genRaidgroupEnumReport(HealthReport report, ReportEntry ent) {
		// For one enumeration chosen by the entry, sums each value's count over the raidgroup's
		// disks. It then prints, per raidgroup, one line per value with a positive sum, listing
		// the disks that reported that value.
		String s;

		Cap array = report.getCap();
		int enums = report.getEnumerations();
		int en = ent.getEnumeration();
		boolean decimal = report.getFormatDecimal();

		if (enums < 0)
			return;
		// The entry's enumeration index must lie within the report's enumerations. Otherwise
		// nothing is written.
		if (en < 0 || en >= enums)
			return;
		if (array == null)
			return;

		// Obtain the list of RAID groups
		Vector rglist = array.getRaidGroups();
		if (rglist == null)
			return;

		Vector disklist = array.getDisks();
		if (disklist == null)
			return;

		// Process by RAID group;

		for (int i = 0, ilim = rglist.size(); i < ilim; i++) {
			CapRaidGroup rg = (CapRaidGroup)rglist.get(i);
			boolean showrg = false;
			if (rg == null)
				continue;
			Vector rgdisklist = rg.getDiskslist();

			// Create a hashtable to hold this RG's data
			Hashtable ht = new Hashtable();

			for (int j = 0, jlim = rgdisklist.size(); j < jlim; j++) {
				// Process by disk;
				Integer ifru = (Integer)rgdisklist.get(j);
				int fru = ifru.intValue();

				// Each disk can report its own set of enumeration values. A null or empty key
				// array means the disk adds nothing.
				Object[] list = report.getEnumerationKeys(en, fru);
				if (list != null && list.length > 0) {
					for (int k = 0; k < list.length; k++) {
						Integer lval = (Integer)list[k];
						Integer data = report.getEnumerationData(en, fru, lval);
						if (data == null)
							continue;
						Integer existing = (Integer)ht.get(lval);
						showrg = true;
						if (existing == null) {
							ht.put(lval, data);
						} else {
							// Sums counts across disks per value. For example, disk X with {0x2a:
							// 3} and disk Y with {0x2a: 1, 0x10: 2} give {0x10: 2, 0x2a: 4}.
							ht.put(lval,
								   new Integer(data.intValue()
											   + existing.intValue()));
						}
					}
				}
			}

			if (!showrg)
				continue;

			// Now spit out the data for this RAID group.
			Object[] sortobjs = ht.keySet().toArray();
			int count_all = 0;
			int count_unique = 0;
			// Numeric sorting puts the 0x10 row before the 0x2a row in the example above.
			Arrays.sort(sortobjs, intsort);

			for (int j = 0, jlim = sortobjs.length; j < jlim; j++) {
				Integer ikey = (Integer)sortobjs[j];
				Integer ival = (Integer)ht.get(ikey);
				// Rows whose sum is zero or negative are skipped and do not count toward the
				// totals.
				if (ival.intValue() <= 0)
					continue;
				s = Util.prepad(Integer.toString(i), ' ', 5);
				// Values are printed in hexadecimal, while the raidgroup index and counts are
				// printed in decimal.
				s = s + Util.prepad(Integer.toHexString(ikey.intValue()), ' ', 10);
				s = s + Util.prepad(Integer.toString(ival.intValue()), ' ', 8) + " ";
				count_all += ival.intValue();
				count_unique++;

				// Find which disks have this value
				for (int k = 0, klim = rgdisklist.size(); k < klim; k++) {
					Integer ifru = (Integer)rgdisklist.get(k);
					int fru = ifru.intValue();
					Integer data;
					data = report.getEnumerationData(en, fru, ikey);
					if (data == null || data.intValue() <= 0)
						continue;
					String dstring;
					if (decimal)
						dstring = Integer.toString(CapDisk.diskBusFromIndex(fru)) + '.'
							+ Integer.toString(CapDisk.diskEnclosureFromIndex(fru)) + '.'
							+ Util.pad(Integer.toString(CapDisk.diskSlotFromIndex(fru)), ' ', 2);
					else
						dstring = Integer.toString(CapDisk.diskBusFromIndex(fru)) + '.'
							+ Integer.toString(CapDisk.diskEnclosureFromIndex(fru)) + '.'
							+ Integer.toString(CapDisk.diskSlotFromIndex(fru), 16);
					if (dstring != null)
						s = s + " " + dstring;
				}

				ent.addData(s);
			}
			// A positive control value adds, after each raidgroup, a rule of 23 dashes and a
			// totals line, then a blank line. The totals line gives the number of distinct values
			// and the summed count, which is 2 and 6 in the example above.
			if (ent.getControl() > 0) {
				s = "Total";
				s = s + Util.prepad(Integer.toString(count_unique), ' ', 10);
				s = s + Util.prepad(Integer.toString(count_all), ' ', 8);
				ent.addData(Util.pad("", '-', 23));
				ent.addData(s);
				ent.addData("");
			}

		}
	}

	/**
	 * Works in one of two modes, chosen by the entry's control value. When it is positive, the
	 * code only looks for an active cache redundancy bypass package and warns once. Otherwise it
	 * prints one table row per current NDU package.
	 */
	private static void genPackageReport(HealthReport report, ReportEntry ent) {
		String s;

		Cap array = report.getCap();
		boolean cachewarn = ent.getControl() > 0;
		if (array == null)
			return;

		Vector pkgs = array.getCurrentNduPackages();
		if (pkgs == null)
			return;

		for (int i = 0, lim = pkgs.size(); i < lim; i++) {
			CapNdu pkg = (CapNdu)pkgs.get(i);
			String name = pkg.getSoftware();
			String act = pkg.getActive();

			// The break stops the scan after the first matching active package, so at most one
			// warning line is written.
			if (cachewarn) {
				if (name.endsWith("CacheHardwareRedundancyBypass"))
					if (act.equalsIgnoreCase("YES")) {
						ent.addData("Hardware redundancy enforcement for write cacheing is **DISABLED**");
						break;
					}
			} else {
				String rev = pkg.getRevision();
				String commit = pkg.getNeedCommit();

				// The columns are name up to 32, revision up to 52, commit flag up to 62, then the
				// active flag.
				s = Util.pad(name, ' ', 32);
				s = Util.pad(s + rev, ' ', 52);
				s = Util.pad(s + commit, ' ', 62) + act;
				ent.addData(s);
			}
		}
	}



	/**
	 * A report section handler registered under a name. Each anonymous subclass in handlers
	 * implements ex by calling one generator with the same two arguments.
	 */
	public static abstract class Instance
	{	
		public Instance(String label) { name = label; }
		/**
		 * Invoke is the public entry point and passes its arguments straight to ex.
		 */
		public void Invoke(HealthReport h, ReportEntry r) {ex(h, r);}
		public String getName() { return name; }
		
		abstract void ex(HealthReport h, ReportEntry r);
		String name;
	}

	/**
	 * Holds one Instance per section name, in the order they are added below. find searches them
	 * in that order, so if two names ever differ only in case, the earlier one wins.
	 */
	private static ArrayList handlers = new ArrayList();	
	static
	{
		handlers.add(new Instance("Title") 
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genTitle(h, r);}});

		handlers.add(new Instance("DumpList") 
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genDumpList(h, r);}});

		handlers.add(new Instance("HealthSummary") 
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genHealthReport(h, r);}});

		handlers.add(new Instance("LogRange") 
			{void ex(HealthReport h, ReportEntry r) {InternalReport.genLogRangeReport(h, r);}});

		handlers.add(new Instance("LogRangeBrief") 
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genLogRangeBriefReport(h, r);}});

		handlers.add(new Instance("Window") 
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genWindowReport(h, r);}});

		handlers.add(new Instance("ArraySummary") 
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genArraySummary(h, r);}});

		handlers.add(new Instance("DiskCount")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genDiskCountReport(h, r);}});

		handlers.add(new Instance("EnclosureCount")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genEnclosureCountReport(h, r);}});
	
		handlers.add(new Instance("LccList")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genLccReport(h, r);}});

		handlers.add(new Instance("DiskList")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genDiskReport(h, r);}});

		handlers.add(new Instance("DiskTypes")
			{void ex(HealthReport h, ReportEntry r) {InternalReport.genDiskTypesReport(h, r);}});

		handlers.add(new Instance("EnclosureList")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genEnclosureReport(h, r);}});

		handlers.add(new Instance("RaidgroupLunList")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genRaidgroupLunReport(h, r);}});

		handlers.add(new Instance("RaidgroupDiskList")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genRaidgroupDiskReport(h, r);}});

		handlers.add(new Instance("LunList")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genLunReport(h, r);}});

		handlers.add(new Instance("Lustat")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genLustatReport(h, r);}});

		handlers.add(new Instance("FbiAvailable")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genFbiAvailable(h, r);}});

		handlers.add(new Instance("FbiSummary")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genFbiSummary(h, r);}});

		handlers.add(new Instance("FbiCounts")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genFbiCounts(h, r);}});

		handlers.add(new Instance("MetalunCount")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genMetaCountReport(h, r);}});

		handlers.add(new Instance("UserName")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genUserName(h, r);}});

		handlers.add(new Instance("CurrentDirectory")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genCurrentDir(h, r);}});

		handlers.add(new Instance("CapIssues")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genCapIssues(h, r);}});

		handlers.add(new Instance("FcoDiskScan")
		{void ex(HealthReport h, ReportEntry r) {CheckFCO.Disks(h, r);}});

		handlers.add(new Instance("FcoFlareVersion")
		{void ex(HealthReport h, ReportEntry r) {CheckFCO.Flare(h, r);}});

		handlers.add(new Instance("FcoEnclosures")
		{void ex(HealthReport h, ReportEntry r) {CheckFCO.Enclosures(h, r);}});

		handlers.add(new Instance("MirrorSummary")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genMirrorSummary(h, r);}});

		handlers.add(new Instance("SnapSummary")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genSnapSummary(h, r);}});

		handlers.add(new Instance("SnapCloneSummary")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genCloneSummary(h, r);}});

		handlers.add(new Instance("AsyncMirrorSummary")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genAsyncMirrorSummary(h, r);}});

		handlers.add(new Instance("ArrayName")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genArrayName(h, r);}});

		handlers.add(new Instance("ArraySerial")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genArraySerial(h, r);}});

		handlers.add(new Instance("DiskBucket")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genDiskBucketReport(h, r);}});

		handlers.add(new Instance("RaidgroupBucket")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genRaidgroupBucketReport(h, r);}});

		handlers.add(new Instance("Package")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genPackageReport(h, r);}});

		handlers.add(new Instance("RgEnumeration")
		{void ex(HealthReport h, ReportEntry r) {InternalReport.genRaidgroupEnumReport(h, r);}});
	}

	/**
	 * Returns the first handler whose name equals s ignoring case, or null when none does. s must
	 * not be null, since equalsIgnoreCase is called on it.
	 */
	public static Instance find(String s) {
		int ilim = handlers.size();
		for (int i = 0; i < ilim; i++) {
			Instance ri = (Instance)handlers.get(i);
			if (s.equalsIgnoreCase(ri.getName()))
				return ri;
		}
		return null;
	}
}
