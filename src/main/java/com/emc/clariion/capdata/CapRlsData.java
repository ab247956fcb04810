/*
 * Parses an RLS text report line by line into per-bus records of drives and their link-error
 * counter samples, then writes counter deltas into a Cap array's disk FBI data. Callers feed lines
 * to parse; the lines "section general {", "section drive {" and "section rls {" open a section
 * and "};" closes it. While a section is open, each line is tried against that section's field
 * matchers. On close, the section's transferData moves the captured values into GeneralData,
 * DriveData or RlsData. After a general section closes, loadData merges it by bus into a vector
 * that several parser instances can share. The static updateCap, report and dbReport methods then
 * work over that shared vector.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.ExternalCmd;
import com.emc.clariion.utility.FieldMatchBase;
import com.emc.clariion.utility.FieldMatch_CalendarValue;
import com.emc.clariion.utility.FieldMatch_IntValue;
import com.emc.clariion.utility.FieldMatch_StringValue;
import com.emc.clariion.utility.utils;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CapRlsData {
	/*	Section for defining the strings that are used for parsing the file. 	*/

	private static final String FILE_VERSION = "file_version";
	private static final String TITLE = "title";
	private static final String SYSTEM_DESCRIPTION = "system_description";
	private static final String PORT_DESCRIPTION = "port_description";
	private static final String PYHISICAL_LOOK_TOPOLOGY = "physical_loop_topology";

	private static final String ALPA = "alpa";
	private static final String DESCRIPTION = "description";
	private static final String MODEL_NUMBER = "model_number";
	private static final String MANUFACTURER = "manufacturer";
	private static final String SERIAL_NUMBER = "serial_number";
	private static final String EMC_PART_NUMBER = "emc_part_number";
	private static final String TLA_PART_NUMBER = "tla_part_number";
	private static final String FIRMWARE_REVISION = "firmware_revision";
	private static final String SERVO_VERSION = "servo_version";
	private static final String BLOCK_COUNT = "block_count";
	private static final String BLOCK_SIZE = "block_size";
	private static final String SLOT_ID = "slot_id";
	private static final String ENCLOSURE_SLOT_OFFSET = "enclosure_slot_offset";
	private static final String ENCLOSURE_ADDRESS = "enclosure_address";

	private static final String TIMESTAMP = "timestamp";
	private static final String CIP = "cip";
	private static final String ITWC_PORT_A = "itwc_port_a";
	private static final String LOSC_PORT_A = "losc_port_a";
	private static final String LFC_PORT_A = "lfc_port_a";
	private static final String LOSGNL_PORT_A = "losgnl_port_a";
	private static final String ICRCC_PORT_A = "icrcc_port_a";
	private static final String PSPEC_PORT_A = "pspec_port_a";
	private static final String LIPF8IC_PORT_A = "lipf8ic_port_a";
	private static final String LIPF8RC_PORT_A = "lipf8rc_port_a";
	private static final String LIPF7IC_PORT_A = "lipf7ic_port_a";
	private static final String LIPF7RC_PORT_A = "lipf7rc_port_a";
	private static final String ITWC_PORT_B = "itwc_port_b";
	private static final String LOSC_PORT_B = "losc_port_b";
	private static final String LFC_PORT_B = "lfc_port_b";
	private static final String LOSGNL_PORT_B = "losgnl_port_b";
	private static final String ICRCC_PORT_B = "icrcc_port_b";
	private static final String PSPEC_PORT_B = "pspec_port_b";
	private static final String LIPF8IC_PORT_B = "lipf8ic_port_b";
	private static final String LIPF8RC_PORT_B = "lipf8rc_port_b";
	private static final String LIPF7IC_PORT_B = "lipf7ic_port_b";
	private static final String LIPF7RC_PORT_B = "lipf7rc_port_b";
	private static final String DRIVE_CRU = "drive_cru";
	private static final String CRU_SCSI_STATUS = "cru_scsi_status";
	/**
	 * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000. Both RLS samples used for
	 * a delta must be no older than this, measured against the array date.
	 */
	private static final long SEVEN_DAYS = 7L * // Days
											24L * 	// Hours
											60L * 	// Minutes
											60L * 	// Seconds
											1000L;	// Milliseconds

	/**
	 * Each section pattern must match the whole line, so only surrounding whitespace is allowed.
	 * For example, "  section drive {  " opens a section, but "section drive { x" does not.
	 */
	private static final Pattern general = Pattern.compile("\\A\\s*section general\\s*\\{\\s*\\Z");
	private static final Pattern drive = Pattern.compile("\\A\\s*section drive\\s*\\{\\s*\\Z");
	private static final Pattern rls = Pattern.compile("\\A\\s*section rls\\s*\\{\\s*\\Z");
	private static final Pattern endOfSection = Pattern.compile("\\A\\s*\\}\\s*;\\s*\\Z");

	/**
	 * When false, every RLS record parsed by this instance is stored as a previous-pass record and
	 * not a current one.
	 */
	private boolean _isCurrent = true;
	/**
	 * The caller owns this vector and may share it between parser instances. It ends up with one
	 * GeneralData per bus value.
	 */
	private Vector<GeneralData> _rlsBusData = null;
	/**
	 * Stays null until the first general section opens. After that section closes, loadData may
	 * point it at an existing entry with the same bus, so later drive and rls sections attach to
	 * that shared entry.
	 */
	private GeneralData _generalData = null;
	/**
	 * Holds the currently open section, or null between sections.
	 */
	private RlsDecode _section = null;
	
	private static Debuggable debug = new Debuggable(ExternalCmd.class.getName(), false);

	/**
	 * A current parser and a previous-pass parser can be given the same vector, so that both sets
	 * of samples land on the same per-bus drives.
	 */
	public CapRlsData(boolean isCurrent, Vector<GeneralData> rlsBusData) {
		_isCurrent = isCurrent;
		_rlsBusData = rlsBusData;
	}

	/**
	 * Takes one line per call. Outside a section, lines that open no section are ignored. This
	 * includes a second "section general {", and drive or rls openers that appear before any
	 * general section. The field lines that follow such an ignored opener are dropped as well,
	 * because no section is open for them.
	 */
	public void parse(String data) throws Exception {
		if (_section != null) {

			// --- A section is currently defined; parse the input
			//     through the section.

			Matcher m = endOfSection.matcher(data);
			// The close line is checked before field matching, so "};" is never offered to the
			// matchers.
			if (m.matches()) {

				// --- We have reached the end of the current section,
				//     close the section.

				if (_section != null) {
					// transferData must run before loadData, because the merge is keyed on the bus
					// that transferData derives from the port description.
					_section.transferData(_generalData);

					if (_section instanceof GeneralSection) {
						// Only the general section merges into the shared vector. Drive and rls
						// sections write into the already merged _generalData.
						loadData(_rlsBusData);
					}

					// Clearing the section lets the next opener line be recognised.
					_section = null;
				}

				return;
			}

			// Any line inside a section that no matcher accepts is silently skipped.
			_section.match(data);

		} else {

			Matcher m = general.matcher(data);
			// Only the first general section per parser instance opens, because _generalData is
			// non-null afterwards.
			if (m.matches() && (_generalData == null)) {
				_generalData = new GeneralData();
				_section = new GeneralSection(_generalData);
				return;
			}

			// Drive and rls sections are recognised only after a general section has opened, since
			// their data needs a GeneralData to attach to.
			if (_generalData != null) {
				m = drive.matcher(data);
				if (m.matches()) {
					_section = new DriveSection();
					return;
				}

				m = rls.matcher(data);
				if (m.matches()) {
					_section = new RlsSection();
					return;
				}
			}
		}

	}

	/**
	 * Looks for an entry with the same bus. When one is found, _generalData is swapped to it and
	 * the freshly parsed GeneralData is discarded. If several entries share the bus, the last one
	 * found wins. Only an unseen bus appends the new record.
	 */
	public void loadData(Vector<GeneralData> rlsFileData) {
		boolean isNewBus = true;
		int size = rlsFileData.size();

		for (int inx = 0; inx < size; inx++) {

			GeneralData rlsFile = rlsFileData.get(inx);
			if (rlsFile.__bus == _generalData.__bus) {
				isNewBus = false;
				_generalData = rlsFile;
			}
		}

		if (isNewBus) {
			rlsFileData.add(_generalData);
		}
	}

	/**
	 * Works in two passes over rlsBusData. The first pass validates every bus and finds the
	 * overall earliest start and latest end. The second writes each bus's drive deltas into the
	 * array. It stops on the first null or invalid entry before touching the array, so one bad bus
	 * blocks the whole update.
	 */
	public static void updateCap(Cap array, Vector<GeneralData> rlsBusData) {
		Calendar start_time = null;
		Calendar end_time = null;
		int driveCount = 0;
		
		CapFbiSummary summary = array.getFbiSummary();
		if (summary == null) {
			summary = new CapFbiSummary();
			array.setFbiSummary(summary);
		}

		int size = rlsBusData.size();

		for (int i = 0; i < size; i++) {
			GeneralData generalData = rlsBusData.get(i);

			if (generalData == null) {
				return;
			}

			// isValid also fills in the drive counts, the times and the result mask that later
			// steps read, so it has to run before anything else uses them.
			if (!generalData.isValid()) {
				return;
			}

			// Keeps the earliest start across buses. For example, starts of 10:00 and 09:30 give
			// 09:30.
			if ((start_time == null) || (start_time.after(generalData.__start_time))) {
				start_time = generalData.__start_time;
			}

			if ((end_time == null) || (end_time.before(generalData.__end_time))) {
				end_time = generalData.__end_time;
			}

			driveCount += generalData.driveCount();
		}

		if (start_time == null) return;
		if (end_time == null) return;
		
		/*
		 * If the existing summary data is newer, don't clear any old cap data
		 * or add new rls data to cap.
		 */
		Calendar startTime = summary.getSummaryStart();
		Calendar endTime = summary.getSummaryEnd();
		
		if(startTime != null && endTime != null) {
			
			// An equal end time does not return here, so re-running with the same data clears the
			// disk data and rewrites it.
			if(endTime.after(end_time)) {
				return;
			} 
		}
		
		// Mark the summary invalid until the update completes.
		summary.setValid(false);
		// Clear out any prior settings.
		array.clearFbiDiskData(-1);

		// Update Cap with the Rls data.
		int count = rlsBusData.size();
		for (int i = 0; i < count; i++) {
			GeneralData generalData = rlsBusData.get(i);
			// Stops at the first bus whose drives do not all update. The summary then stays marked
			// invalid and its times are not updated, while disks from earlier buses keep their
			// newly written counts.
			if (!generalData.updateCapSettings(array)) {
				return;
			}
		}

		// Set up summary data.
		summary.setSummaryStart(start_time);
		// The times are set only after every bus has updated, so a summary marked valid always
		// matches the disk data written.
		summary.setSummaryEnd(end_time);
		summary.setValid(true);
		// Slotify the summary data.
		array.generateDiskSummary();
	}
	
	/**
	 * An ordered list of field matchers for one section kind. The default transferData does
	 * nothing.
	 */
	private class RlsDecode extends Vector<FieldMatchBase> {
		public void transferData(GeneralData generalData) {
		}

		/**
		 * Stops at the first matcher that accepts the line, so a line fills at most one field.
		 * Later fields are never offered a line that an earlier one matched.
		 */
		public void match(String data) {
			int size = this.size();
			for (int inx = 0; inx < size; inx++) {
				FieldMatchBase field = this.get(inx);
				if (field != null) {
					if (field.matches(data)) {
						return;
					}
				}
			}
		}
	}

	/**
	 * Captures the general header fields, then derives the bus, the start time and the loop
	 * topology from them.
	 */
	private class GeneralSection extends RlsDecode {
		private RlsFieldMatch_IntValue __file_version = new RlsFieldMatch_IntValue(FILE_VERSION);
		private RlsFieldMatch_StringValue __title = new RlsFieldMatch_StringValue(TITLE);
		private RlsFieldMatch_StringValue __system_description = new RlsFieldMatch_StringValue(SYSTEM_DESCRIPTION);
		private RlsFieldMatch_StringValue __port_description = new RlsFieldMatch_StringValue(PORT_DESCRIPTION);
		private RlsFieldMatch_RangeValue __physical_loop_topology = new RlsFieldMatch_RangeValue(PYHISICAL_LOOK_TOPOLOGY);

		/**
		 * This matcher and the two below are not added to the list, so they never see raw lines.
		 * They are applied in transferData to the captured title and port description.
		 */
		private TitleFieldMatch_CalendarValue __localRls =
			new TitleFieldMatch_CalendarValue("Date", "\\A\\s*.*(\\d{2})/(\\d{2})/(\\d{4}) (\\d{2}):(\\d{2}):(\\d{2}).*\\z");

		private TitleFieldMatch_CalendarValue __arrayRls =
			new TitleFieldMatch_CalendarValue("Date", "\\A\\s*.*Date: (\\d{2})/(\\d{2})/(\\d{4}) Time: (\\d{2}):(\\d{2}):(\\d{2}).*\\z");
		/**
		 * Accepts a single digit only, so "BUS 12" does not match and the bus becomes -1.
		 */
		private FieldMatch_IntValue __bus = new FieldMatch_IntValue("BUS", "\\A\\s*BUS\\s*(\\d)\\s*\\z");

		// --- This is data in the general section that we care about.
		private GeneralData __data;

		/**
		 * Only these five matchers take part in line matching.
		 */
		public GeneralSection(GeneralData data) {
			super();

			__data = data;

			this.add(__file_version);
			this.add(__title);
			this.add(__system_description);
			this.add(__port_description);
			this.add(__physical_loop_topology);
		}

		@Override
		public void transferData(GeneralData generalData) {
			String rlsTitle = __title.getValue();

			__data.__file_version = __file_version.getValue();
			__data.__title = rlsTitle;
			__data.__system_description = __system_description.getValue();

			String busValue = __port_description.getValue();
			__data.__port_description = busValue;

			String loop_topology = __physical_loop_topology.getValue();
			if (loop_topology != null) {
				loop_topology = loop_topology.trim();
				// The string is split on single spaces, so doubled spaces produce empty tokens.
				// Each token still takes a slot, which makes the array longer than the number of
				// real entries.
				String[] vals = loop_topology.split(" ");
				if (vals.length > 0) {
					__data.__physical_loop_topology = new int[vals.length];
					int alpa;
					for (int inx = 0; inx < vals.length; inx++) {
						try {
							String val = vals[inx];
							// Drops the first two characters, such as a "0x" prefix, and parses
							// the rest as hex. For example, "0x1E" becomes 30. A token too short
							// or not hex leaves 0 in its slot.
							val = val.substring(2);
							alpa = Integer.parseInt(val, 16);
						} catch (Exception e) {
							continue;
						}

						__data.__physical_loop_topology[inx] = alpa;
					}
				}
			}

			// A bus of -1 means the port description had no "BUS n" form. Every such file merges
			// into the same -1 entry.
			if (__bus.matches(busValue)) {
				__data.__bus = __bus.getValue();
			} else {
				__data.__bus = -1;
			}

			// The first title format tried needs a single space between the date and the time. The
			// second needs the "Date: … Time: …" layout. If neither matches, __start_time stays
			// null until drive data supplies one.
			if (__localRls.matches(rlsTitle)) {
				__data.__start_time = __localRls.getValue();
			} else if (__arrayRls.matches(rlsTitle)) {
				__data.__start_time = __arrayRls.getValue();
			}
		}
	}

	/**
	 * Holds one bus's header values and its drive list. Its start and end times are refined from
	 * the drive samples by isValid.
	 */
	private class GeneralData {
		public int __file_version;
		public String __title;
		public Calendar __start_time = null;
		public Calendar __end_time = null;
		public String __system_description;
		public String __port_description;
		public int[] __physical_loop_topology;
		public int __bus;

		public Vector<DriveData> __driveSections = new Vector<DriveData>();

		/**
		 * A flag set filled by isValid. Bits 0x01, 0x02 and 0x04 are set when some drive has 0, at
		 * least 1, or more than 1 previous-pass samples. Bits 0x10, 0x20 and 0x40 do the same for
		 * current-pass samples. 0x100 means the topology length differs from the drive count, and
		 * 0x200 means some drive's alpa is not unique. Bits are only ever OR-ed in, so repeated
		 * calls accumulate.
		 */
		public int __resultMask = 0;

		public int driveCount() {
			return __driveSections.size();
		}

		/**
		 * Recomputes each drive's counts and times, then widens this bus's window to the earliest
		 * drive start and the latest drive end. It returns false only when no start time can be
		 * found. A missing end falls back to the start.
		 */
		public boolean isValid() {
			Calendar startTime = null;
			Calendar endTime = null;
			int size = __driveSections.size();
			for (int inx = 0; inx < size; inx++) {
				DriveData driveData = __driveSections.get(inx);

				driveData._checkData();

				if ((driveData.__start_time != null) && ((startTime == null) || (startTime.after(driveData.__start_time)))) {
					startTime = driveData.__start_time;
				}

				if ((driveData.__end_time != null) && ((endTime == null) || (endTime.before(driveData.__end_time)))) {
					endTime = driveData.__end_time;
				}

				// Several drives OR into the same mask. For example, one drive with 0 previous
				// samples and another with 2 give 0x01 | 0x06.
				switch (driveData.__prevCount) {
				case 0:
					__resultMask |= 0x01;
					break;

				case 1:
					__resultMask |= 0x02;
					break;

				default:
					__resultMask |= (0x04 | 0x02);
					break;
				}

				switch (driveData.__currCount) {
				case 0:
					__resultMask |= 0x10;
					break;

				case 1:
					__resultMask |= 0x20;
					break;

				default:
					__resultMask |= (0x40 | 0x20);
					break;
				}

				// The length check sits inside the loop, so a bus with no drives never gets the
				// 0x100 bit.
				if (__physical_loop_topology.length != __driveSections.size()) {
					__resultMask |= 0x100;
				}

				if (!driveData.__uniqueAlpa) {
					__resultMask |= 0x200;
				}
			}

			if (startTime != null) {
				__start_time = startTime;
			}

			if (endTime != null) {
				__end_time = endTime;
			}

			if (__end_time == null) {
				__end_time = __start_time;
			}

			if (__start_time == null) {
				return false;
			}

			if (__end_time == null) {
				return false;
			}

			return true;
		}

		/**
		 * Counts how many topology slots hold this alpa. A count of exactly 1 makes the alpa
		 * unique, which lets drives and samples be matched by alpa alone.
		 */
		public int alpaCount(int alpa) {
			int count = 0;

			for (int inx = 0; inx < __physical_loop_topology.length; inx++) {
				if (__physical_loop_topology[inx] == alpa) {
					++count;
				}
			}

			return count;
		}

		/**
		 * Must follow isValid, because the times and the mask are filled there.
		 */
		public void report(PrintStream out) {
			out.println("   " + __title);
			out.println("   File Version: " + __file_version);
			out.println("   Bus:          " + __bus);
			out.println("   Start Time:   " + utils.getDateTime(__start_time));
			out.println("   End Time:     " + utils.getDateTime(__end_time));

			int resultsMask = __resultMask;
			String results = "";
			// Only one phrase is printed per pass. "No samples" outranks "multiple", which
			// outranks "one". For example, a mask of 0x07 prints "no prev count".
			if ((resultsMask & 0x01) != 0) {
				results = _append(results, "no prev count");
			} else if ((resultsMask & 0x04) != 0) {
				results = _append(results, "multiple prev count");
			} else if ((resultsMask & 0x02) != 0) {
				results = _append(results, "only one prev count");
			}

			if ((resultsMask & 0x10) != 0) {
				results = _append(results, "no curr count");
			} else if ((resultsMask & 0x40) != 0) {
				results = _append(results, "multiple curr count");
			} else if ((resultsMask & 0x20) != 0) {
				results = _append(results, "only one curr count");
			}

			if ((resultsMask & 0x200) != 0) {
				results = _append(results, "Non-unique alpa(s)");
			}

			if ((resultsMask & 0x100) != 0) {
				results = _append(results, "CORRUPT FILE(s)");
				results = _append(results, "physical_loop_topology: " + __physical_loop_topology.length);
				results = _append(results, "driveSections: " + driveCount());
			}

			out.println("   Results:      " + results);
			out.println();
		}

		/**
		 * Writes one comma-separated row: bus, start, end, previous-count summary, current-count
		 * summary, alpa uniqueness, topology length and drive count. The previous- and
		 * current-count columns use the same priority as report.
		 */
		public void report2(PrintWriter out) {
			out.print(_cslPrint("" + __bus));
			out.print(_cslPrint(utils.getDateTime(__start_time)));
			out.print(_cslPrint(utils.getDateTime(__end_time)));

			int resultsMask = __resultMask;
			String results = "";
			if ((resultsMask & 0x01) != 0) {
				results = "0";
			} else if ((resultsMask & 0x04) != 0) {
				results = "multiple";
			} else if ((resultsMask & 0x02) != 0) {
				results = "1";
			}
			out.print(_cslPrint(results));

			results = "";
			if ((resultsMask & 0x10) != 0) {
				results = "0";
			} else if ((resultsMask & 0x40) != 0) {
				results = "multiple";
			} else if ((resultsMask & 0x20) != 0) {
				results = "1";
			}
			out.print(_cslPrint(results));

			// Prints "True" when no drive had a repeated alpa.
			out.print(_cslPrint(((resultsMask & 0x200) == 0) ? "True" : "False"));
			out.print(_cslPrint("" + __physical_loop_topology.length));
			// The last column is printed without _cslPrint, so the row ends without a trailing
			// separator.
			out.println("" + driveCount());
			out.flush();
		}

		/**
		 * The &= keeps going after a failure, so every drive still gets its chance to update. Even
		 * so, one drive without usable samples makes the whole bus return false.
		 */
		public boolean updateCapSettings(Cap array) {
			boolean result = true;
			int size = __driveSections.size();

			for (int inx = 0; inx < size; inx++) {
				DriveData driveData = __driveSections.get(inx);
				result &= driveData.updateCapSettings(array);
			}
			
			return result;
		}

		@SuppressWarnings("unused")
		private void _reportValues(int[][][][] results) {
			String[] msg1_a = new String[8];
			String[] msg2_a = new String[8];
			String[] msg3_a = new String[8];
			String[] msg1_b = new String[8];
			String[] msg2_b = new String[8];
			String[] msg3_b = new String[8];

			for (int inx = 0; inx < 8; inx++) {
				msg1_a[inx] = ", ";
				msg2_a[inx] = ", ";
				msg3_a[inx] = ", ";
				msg1_b[inx] = ", ";
				msg2_b[inx] = ", ";
				msg3_b[inx] = ", ";

				int[][] summary = new int[8][2];

				for (int jnx = 0; jnx < __driveSections.size(); jnx++) {
					msg1_a[inx] += results[jnx][0][inx][0] + ", ";
					msg2_a[inx] += results[jnx][1][inx][0] + ", ";
					msg3_a[inx] += results[jnx][2][inx][0] + ", ";
					if (results[jnx][2][inx][0] > 0) {
						summary[inx][0]++;
					}

					msg1_b[inx] += results[jnx][0][inx][1] + ", ";
					msg2_b[inx] += results[jnx][1][inx][1] + ", ";
					msg3_b[inx] += results[jnx][2][inx][1] + ", ";
					if (results[jnx][2][inx][1] > 0) {
						summary[inx][1]++;
					}
				}

				msg3_a[inx] = "" + summary[inx][0] + msg3_a[inx];
				msg3_b[inx] = "" + summary[inx][1] + msg3_b[inx];
			}

			for (int inx = 0; inx < 8; inx++) {
				System.out.println(msg1_a[inx]);
			}

			for (int inx = 0; inx < 8; inx++) {
				System.out.println(msg1_b[inx]);
			}

			for (int inx = 0; inx < 8; inx++) {
				System.out.println(msg2_a[inx]);
			}

			for (int inx = 0; inx < 8; inx++) {
				System.out.println(msg2_b[inx]);
			}

			for (int inx = 0; inx < 8; inx++) {
				System.out.println(msg3_a[inx]);
			}

			for (int inx = 0; inx < 8; inx++) {
				System.out.println(msg3_b[inx]);
			}
		}
	}

	/**
	 * Captures one drive's identity fields and adds a DriveData to the bus, unless that drive is
	 * already listed.
	 */
	private class DriveSection extends RlsDecode {
		private RlsFieldMatch_IntValue __alpa = new RlsFieldMatch_IntValue(ALPA);
		private RlsFieldMatch_StringValue __description = new RlsFieldMatch_StringValue(DESCRIPTION);
		private RlsFieldMatch_StringValue __model_number = new RlsFieldMatch_StringValue(MODEL_NUMBER);
		private RlsFieldMatch_StringValue __manufacturer = new RlsFieldMatch_StringValue(MANUFACTURER);
		private RlsFieldMatch_StringValue __serial_number = new RlsFieldMatch_StringValue(SERIAL_NUMBER);
		private RlsFieldMatch_StringValue __emc_part_number = new RlsFieldMatch_StringValue(EMC_PART_NUMBER);
		private RlsFieldMatch_StringValue __tla_part_number = new RlsFieldMatch_StringValue(TLA_PART_NUMBER);
		private RlsFieldMatch_StringValue __firmware_revision = new RlsFieldMatch_StringValue(FIRMWARE_REVISION);
		private RlsFieldMatch_StringValue __servo_version = new RlsFieldMatch_StringValue(SERVO_VERSION);
		private RlsFieldMatch_IntValue __block_count = new RlsFieldMatch_IntValue(BLOCK_COUNT);
		private RlsFieldMatch_IntValue __block_size = new RlsFieldMatch_IntValue(BLOCK_SIZE);
		private RlsFieldMatch_IntValue __slot_id = new RlsFieldMatch_IntValue(SLOT_ID);
		private RlsFieldMatch_IntValue __enclosure_slot_offset = new RlsFieldMatch_IntValue(ENCLOSURE_SLOT_OFFSET);
		private RlsFieldMatch_IntValue __enclosure_address = new RlsFieldMatch_IntValue(ENCLOSURE_ADDRESS);

		/**
		 * Extracts the digits after "CRU" in the description. The result is used to tell apart
		 * drives that share an alpa, and to work out the enclosure and slot.
		 */
		private FieldMatch_IntValue __cruNumber = new FieldMatch_IntValue("CRU", "CRU(\\d+)");

		public DriveSection() {
			super();

			this.add(__alpa);

			this.add(__description);
			this.add(__model_number);
			this.add(__manufacturer);
			this.add(__serial_number);
			this.add(__emc_part_number);
			this.add(__tla_part_number);
			this.add(__firmware_revision);
			this.add(__servo_version);
			this.add(__block_count);
			this.add(__block_size);
			this.add(__slot_id);
			this.add(__enclosure_slot_offset);
			this.add(__enclosure_address);
		}

		/**
		 * A drive already listed with the same alpa matches at once when that alpa occurs exactly
		 * once in the topology. Otherwise its CRU number must also match. This is how a second
		 * file for the same bus reuses the drives created by the first.
		 */
		private DriveData _findExistingData(GeneralData general) {
			Vector<DriveData> driveList = general.__driveSections;
			String descVal = __description.getValue();
			int alpaVal = __alpa.getValue();
			int alpaCount = general.alpaCount(alpaVal);
			int cru = -1;

			if (__cruNumber.matches(descVal)) {
				cru = __cruNumber.getValue();
			}

			int size = driveList.size();

			for (int inx = 0; inx < size; inx++) {
				DriveData drive = driveList.get(inx);

				if (drive.__alpa == alpaVal) {

					if (alpaCount == 1) {
						return drive;
					}

					if (drive.__cru == cru) {
						return drive;
					}
				}
			}

			return null;
		}

		@Override
		public void transferData(GeneralData general) {
			DriveData data = _findExistingData(general);

			// A repeated drive section keeps the fields from its first occurrence. The new values
			// are discarded.
			if (data == null) {
				data = new DriveData();
				general.__driveSections.add(data);

				data.__alpa = __alpa.getValue();
				data.__description = __description.getValue();
				data.__model_number = __model_number.getValue();
				data.__manufacturer = __manufacturer.getValue();
				data.__serial_number = __serial_number.getValue();
				data.__emc_part_number = __emc_part_number.getValue();
				data.__tla_part_number = __tla_part_number.getValue();
				data.__firmware_revision = __firmware_revision.getValue();
				data.__servo_version = __servo_version.getValue();
				data.__block_count = __block_count.getValue();
				data.__block_size = __block_size.getValue();
				data.__slot_id = __slot_id.getValue();
				data.__enclosure_slot_offset = __enclosure_slot_offset.getValue();
				data.__enclosure_address = __enclosure_address.getValue();

				data.__bus = general.__bus;

				if (__cruNumber.matches(data.__description)) {
					data.__cru = __cruNumber.getValue();
					// Each bus spans 120 CRU numbers and each enclosure 15 slots. For example, bus
					// 1 with CRU 137 gives id 17, which is enclosure 1, slot 2. Without a CRU
					// match these stay 0.
					int id = data.__cru - (data.__bus * 120);
					data.__enclosure = (id / 15);
					data.__slot = id % 15;
				}

				// This flag is computed once, when the drive is created, against the topology of
				// the bus it was first seen on.
				data.__uniqueAlpa = (general.alpaCount(data.__alpa) == 1);
			}
		}
	}

	/**
	 * Holds one drive's identity and the RLS samples collected for it across passes. Its time
	 * window and per-pass counts are derived by _checkData.
	 */
	private class DriveData {
		public int __alpa;
		public String __description;
		public String __model_number;
		public String __manufacturer;
		public String __serial_number;
		public String __emc_part_number;
		public String __tla_part_number;
		public String __firmware_revision;
		public String __servo_version;
		public int __block_count;
		public int __block_size;
		public int __slot_id;
		public int __enclosure_slot_offset;
		public int __enclosure_address;

		public Vector<RlsData> __rlsData = new Vector<RlsData>();

		public int __bus;
		public int __enclosure;
		public int __slot;
		public boolean __uniqueAlpa;
		public int __cru;
		public Calendar __start_time;
		public Calendar __end_time;

		/**
		 * These are filled by _checkData and are only meaningful after isValid has run.
		 */
		public int __prevCount = 0;
		public int __currCount = 0;

		/**
		 * Two drives compare equal when their descriptions match, ignoring case.
		 */
		@Override
		public boolean equals(Object o) {
			if (o instanceof DriveData) {
				DriveData driveData = (DriveData) o;
				return (__description.equalsIgnoreCase(driveData.__description));
			}

			return super.equals(o);
		}

		/**
		 * Picks the latest current-pass sample that has a timestamp. Previous-pass samples are
		 * never chosen here, so a drive seen only in a previous pass has no most-recent sample.
		 */
		private RlsData _findMostRecent() {
			RlsData returnData = null;
			RlsData storedData;
			int size = __rlsData.size();
			for (int inx = 0; inx < size; inx++) {
				storedData = __rlsData.get(inx);

				if (storedData.__timestamp == null) {
					continue;
				}

				if (storedData.__isPreviousPass) {
					continue;
				}

				if ((returnData == null) || (returnData.__timestamp.before(storedData.__timestamp))) {
					returnData = storedData;
				}
			}

			return returnData;
		}

		/**
		 * The counts are reset first, so repeated calls do not double them. The end becomes the
		 * latest current sample, and the start becomes the sample just before it.
		 */
		private void _checkData() {
			__prevCount = 0;
			__currCount = 0;

			RlsData storedData;
			int size = __rlsData.size();
			for (int inx = 0; inx < size; inx++) {
				storedData = __rlsData.get(inx);
				if (storedData.__isPreviousPass) {
					__prevCount++;
				} else {
					__currCount++;
				}
			}

			RlsData returnData = _findMostRecent();
			if (returnData != null) {
				__end_time = returnData.__timestamp;
				returnData = _findPrevious(returnData);
				if (returnData != null) {
					__start_time = returnData.__timestamp;
				}
			}
		}

		/**
		 * Returns the latest sample strictly older than mostRecent. Samples from either pass
		 * qualify, so a previous-pass file can provide the baseline. For example, current samples
		 * at 10:00 and 12:00 plus a previous one at 08:00 give 10:00.
		 */
		private RlsData _findPrevious(RlsData mostRecent) {
			RlsData returnData = null;
			if (mostRecent != null) {
				RlsData storedData;
				int size = __rlsData.size();
				for (int inx = 0; inx < size; inx++) {
					storedData = __rlsData.get(inx);
					if (storedData == mostRecent) {
						continue;
					}

					if (storedData.__timestamp == null) {
						continue;
					}

					// Samples with the same timestamp as mostRecent are skipped, so a baseline is
					// always strictly earlier.
					if (!mostRecent.__timestamp.after(storedData.__timestamp)) {
						continue;
					}

					if ((returnData == null) || (returnData.__timestamp.before(storedData.__timestamp))) {
						returnData = storedData;
					}
				}
			}

			return returnData;
		}

		/**
		 * results[0] receives the latest sample, results[1] the baseline and results[2] their
		 * delta. Each is laid out as an 8×2 grid by getValues.
		 */
		public void getResults(int[][][] results) {
			if (__currCount > 0) {
				RlsData deltas;
				RlsData mostRecentRls = _findMostRecent();
				if (mostRecentRls != null) {
					RlsData oldestRls = _findPrevious(mostRecentRls);
					if ((deltas = mostRecentRls.difference(oldestRls)) != null) {
						mostRecentRls.getValues(results[0]);
						oldestRls.getValues(results[1]);
						deltas.getValues(results[2]);
					}
				}
			}
		}

		/**
		 * Returns true only when a delta was written to the array's disk. That needs at least one
		 * current sample, plus a latest sample and a baseline that are both no more than seven
		 * days older than the array date.
		 */
		public boolean updateCapSettings(Cap array) {
			if (__currCount == 0) {
				return false;
			}

			// The current clock is used when the array has no date.
			Calendar capDate = array.getDate();
			long capTime = 0;
			if(capDate != null) {
				capTime = capDate.getTimeInMillis();
			} else {
				Calendar cal = Calendar.getInstance(); 
				Date d = cal.getTime();
				capTime = d.getTime();
			}

			long timeDiff = 0;
			RlsData mostRecentRls = _findMostRecent();
			if (mostRecentRls != null) {
				timeDiff = capTime - mostRecentRls.__timestamp.getTimeInMillis();
				// A sample timestamped after capTime gives a negative difference and still passes
				// this check.
				if (timeDiff <= SEVEN_DAYS) {
					RlsData oldestRls = _findPrevious(mostRecentRls);
					if (oldestRls != null) {
						timeDiff = capTime - oldestRls.__timestamp.getTimeInMillis();
						if (timeDiff <= SEVEN_DAYS) {
							RlsData deltas;
							if ((deltas = mostRecentRls.difference(oldestRls)) != null) {
								// The disk is looked up by the bus, enclosure and slot derived
								// from the CRU number in the drive section.
								CapDisk fru = array.getDisk(__bus, __enclosure, __slot);
								deltas.updateCapSettings(fru);
								return true;
							}
						} else {
							debug.debugMessage("Rls file data is older than seven days is skipped ");
						}
					}
				} else {
					debug.debugMessage("Rls file data is older than seven days is skipped");
				}
			}
			return false;
		}
	}

	/**
	 * Captures one drive's counter sample and attaches it to the matching drive of the current
	 * bus.
	 */
	private class RlsSection extends RlsDecode {
		private RlsFieldMatch_IntValue __alpa = new RlsFieldMatch_IntValue(ALPA);
		private RlsFieldMatch_CalendarValue __timestamp = new RlsFieldMatch_CalendarValue(TIMESTAMP);
		private RlsFieldMatch_IntValue __cip = new RlsFieldMatch_IntValue(CIP);
		private RlsFieldMatch_IntValue __itwc_port_a = new RlsFieldMatch_IntValue(ITWC_PORT_A);
		private RlsFieldMatch_IntValue __losc_port_a = new RlsFieldMatch_IntValue(LOSC_PORT_A);
		private RlsFieldMatch_IntValue __lfc_port_a = new RlsFieldMatch_IntValue(LFC_PORT_A);
		private RlsFieldMatch_IntValue __losgnl_port_a = new RlsFieldMatch_IntValue(LOSGNL_PORT_A);
		private RlsFieldMatch_IntValue __icrcc_port_a = new RlsFieldMatch_IntValue(ICRCC_PORT_A);
		private RlsFieldMatch_IntValue __pspec_port_a = new RlsFieldMatch_IntValue(PSPEC_PORT_A);
		private RlsFieldMatch_IntValue __lipf8ic_port_a = new RlsFieldMatch_IntValue(LIPF8IC_PORT_A);
		private RlsFieldMatch_IntValue __lipf8rc_port_a = new RlsFieldMatch_IntValue(LIPF8RC_PORT_A);
		private RlsFieldMatch_IntValue __lipf7ic_port_a = new RlsFieldMatch_IntValue(LIPF7IC_PORT_A);
		private RlsFieldMatch_IntValue __lipf7rc_port_a = new RlsFieldMatch_IntValue(LIPF7RC_PORT_A);
		private RlsFieldMatch_IntValue __itwc_port_b = new RlsFieldMatch_IntValue(ITWC_PORT_B);
		private RlsFieldMatch_IntValue __losc_port_b = new RlsFieldMatch_IntValue(LOSC_PORT_B);
		private RlsFieldMatch_IntValue __lfc_port_b = new RlsFieldMatch_IntValue(LFC_PORT_B);
		private RlsFieldMatch_IntValue __losgnl_port_b = new RlsFieldMatch_IntValue(LOSGNL_PORT_B);
		private RlsFieldMatch_IntValue __icrcc_port_b = new RlsFieldMatch_IntValue(ICRCC_PORT_B);
		private RlsFieldMatch_IntValue __pspec_port_b = new RlsFieldMatch_IntValue(PSPEC_PORT_B);
		private RlsFieldMatch_IntValue __lipf8ic_port_b = new RlsFieldMatch_IntValue(LIPF8IC_PORT_B);
		private RlsFieldMatch_IntValue __lipf8rc_port_b = new RlsFieldMatch_IntValue(LIPF8RC_PORT_B);
		private RlsFieldMatch_IntValue __lipf7ic_port_b = new RlsFieldMatch_IntValue(LIPF7IC_PORT_B);
		private RlsFieldMatch_IntValue __lipf7rc_port_b = new RlsFieldMatch_IntValue(LIPF7RC_PORT_B);
		private RlsFieldMatch_StringValue __drive_cru = new RlsFieldMatch_StringValue(DRIVE_CRU);
		private RlsFieldMatch_IntValue __cru_scsi_status = new RlsFieldMatch_IntValue(CRU_SCSI_STATUS);

		/**
		 * Takes the digits of drive_cru so they can be compared with the CRU number parsed from
		 * the drive description.
		 */
		private FieldMatch_IntValue __cruNumber = new FieldMatch_IntValue("CRU", "(\\d+)");

		public RlsSection() {
			super();

			this.add(__alpa);

			this.add(__timestamp);
			this.add(__cip);
			this.add(__itwc_port_a);
			this.add(__losc_port_a);
			this.add(__lfc_port_a);
			this.add(__losgnl_port_a);
			this.add(__icrcc_port_a);
			this.add(__pspec_port_a);
			this.add(__lipf8ic_port_a);
			this.add(__lipf8rc_port_a);
			this.add(__lipf7ic_port_a);
			this.add(__lipf7rc_port_a);
			this.add(__itwc_port_b);
			this.add(__losc_port_b);
			this.add(__lfc_port_b);
			this.add(__losgnl_port_b);
			this.add(__icrcc_port_b);
			this.add(__pspec_port_b);
			this.add(__lipf8ic_port_b);
			this.add(__lipf8rc_port_b);
			this.add(__lipf7ic_port_b);
			this.add(__lipf7rc_port_b);
			this.add(__drive_cru);
			this.add(__cru_scsi_status);
		}

		/**
		 * Finds a drive with the same alpa. Unique alpas match directly. With shared alpas, the
		 * CRU number must match. If drive_cru has no digits, the first drive with that alpa is
		 * used.
		 */
		private DriveData _getDriveData(Vector<DriveData> drives) {
			int alpaVal = __alpa.getValue();
			int cru = -1;

			if (__cruNumber.matches(__drive_cru.getValue())) {
				cru = __cruNumber.getValue();
			}

			int size = drives.size();
			for (int inx = 0; inx < size; inx++) {
				DriveData drive = drives.get(inx);

				if (drive.__alpa == alpaVal) {

					if (drive.__uniqueAlpa) {
						return drive;
					}

					if (cru == -1) {
						return drive;
					}

					if (drive.__cru == cru) {
						return drive;
					}
				}
			}

			return null;
		}

		/**
		 * Drive sections must precede the rls sections that refer to them. A sample with no
		 * matching drive is dropped, and the bus end time is then left unchanged.
		 */
		@Override
		public void transferData(GeneralData generalData) {
			RlsData data = new RlsData();

			data.__alpa = __alpa.getValue();
			data.__timestamp = __timestamp.getValue();
			data.__cip = __cip.getValue();
			data.__itwc_port_a = __itwc_port_a.getValue();
			data.__losc_port_a = __losc_port_a.getValue();
			data.__lfc_port_a = __lfc_port_a.getValue();
			data.__losgnl_port_a = __losgnl_port_a.getValue();
			data.__icrcc_port_a = __icrcc_port_a.getValue();
			data.__pspec_port_a = __pspec_port_a.getValue();
			data.__lipf8ic_port_a = __lipf8ic_port_a.getValue();
			data.__lipf8rc_port_a = __lipf8rc_port_a.getValue();
			data.__lipf7ic_port_a = __lipf7ic_port_a.getValue();
			data.__lipf7rc_port_a = __lipf7rc_port_a.getValue();
			data.__itwc_port_b = __itwc_port_b.getValue();
			data.__losc_port_b = __losc_port_b.getValue();
			data.__lfc_port_b = __lfc_port_b.getValue();
			data.__losgnl_port_b = __losgnl_port_b.getValue();
			data.__icrcc_port_b = __icrcc_port_b.getValue();
			data.__pspec_port_b = __pspec_port_b.getValue();
			data.__lipf8ic_port_b = __lipf8ic_port_b.getValue();
			data.__lipf8rc_port_b = __lipf8rc_port_b.getValue();
			data.__lipf7ic_port_b = __lipf7ic_port_b.getValue();
			data.__lipf7rc_port_b = __lipf7rc_port_b.getValue();
			data.__drive_cru = __drive_cru.getValue();
			data.__cru_scsi_status = __cru_scsi_status.getValue();

			// The pass is taken from the parser instance, not from the file contents.
			data.__isPreviousPass = !_isCurrent;

			DriveData drive = _getDriveData(generalData.__driveSections);
			if (drive != null) {
				data.__driveData = drive;
				drive.__rlsData.add(data);

				// The bus end time moves forward only to later, non-null timestamps. It may be set
				// to null only when it had no value before.
				if ((generalData.__end_time == null) || (data.__timestamp != null && generalData.__end_time.before(data.__timestamp))) {
					generalData.__end_time = data.__timestamp;
				}
			}
		}
	}

	/**
	 * One counter sample for port A and port B. The same type also carries the delta between two
	 * samples.
	 */
	private class RlsData {
		public DriveData __driveData;
		public int __alpa;
		public Calendar __timestamp;
		public int __cip;
		public int __itwc_port_a;
		public int __losc_port_a;
		public int __lfc_port_a;
		public int __losgnl_port_a;
		public int __icrcc_port_a;
		public int __pspec_port_a;
		public int __lipf8ic_port_a;
		public int __lipf8rc_port_a;
		public int __lipf7ic_port_a;
		public int __lipf7rc_port_a;
		public int __itwc_port_b;
		public int __losc_port_b;
		public int __lfc_port_b;
		public int __losgnl_port_b;
		public int __icrcc_port_b;
		public int __pspec_port_b;
		public int __lipf8ic_port_b;
		public int __lipf8rc_port_b;
		public int __lipf7ic_port_b;
		public int __lipf7rc_port_b;
		public String __drive_cru;
		public int __cru_scsi_status;

		public boolean __isPreviousPass;

		/**
		 * Copies the identity fields from this sample and subtracts the baseline's counters from
		 * this one's.
		 */
		public RlsData difference(RlsData oldestRls) {
			RlsData diff = new RlsData();
			diff.__driveData = __driveData;
			diff.__alpa = __alpa;
			diff.__timestamp = __timestamp;
			diff.__drive_cru = __drive_cru;
			diff.__cru_scsi_status = __cru_scsi_status;
			diff.__isPreviousPass = __isPreviousPass;

			// With no distinct baseline, every counter delta is 0 rather than this sample's raw
			// count.
			if ((oldestRls == null) || (oldestRls == this)) {
				diff.__cip = 0;
				diff.__itwc_port_a = 0;
				diff.__losc_port_a = 0;
				diff.__lfc_port_a = 0;
				diff.__losgnl_port_a = 0;
				diff.__icrcc_port_a = 0;
				diff.__pspec_port_a = 0;
				diff.__lipf8ic_port_a = 0;
				diff.__lipf8rc_port_a = 0;
				diff.__lipf7ic_port_a = 0;
				diff.__lipf7rc_port_a = 0;
				diff.__itwc_port_b = 0;
				diff.__losc_port_b = 0;
				diff.__lfc_port_b = 0;
				diff.__losgnl_port_b = 0;
				diff.__icrcc_port_b = 0;
				diff.__pspec_port_b = 0;
				diff.__lipf8ic_port_b = 0;
				diff.__lipf8rc_port_b = 0;
				diff.__lipf7ic_port_b = 0;
				diff.__lipf7rc_port_b = 0;
			} else {
				// For example, itwc_port_a of 15 now against 12 in the baseline gives 3.
				diff.__cip = __cip - oldestRls.__cip;
				diff.__itwc_port_a = __itwc_port_a - oldestRls.__itwc_port_a;
				diff.__losc_port_a = __losc_port_a - oldestRls.__losc_port_a;
				diff.__lfc_port_a = __lfc_port_a - oldestRls.__lfc_port_a;
				diff.__losgnl_port_a = __losgnl_port_a - oldestRls.__losgnl_port_a;
				diff.__icrcc_port_a = __icrcc_port_a - oldestRls.__icrcc_port_a;
				diff.__pspec_port_a = __pspec_port_a - oldestRls.__pspec_port_a;
				diff.__lipf8ic_port_a = __lipf8ic_port_a - oldestRls.__lipf8ic_port_a;
				diff.__lipf8rc_port_a = __lipf8rc_port_a - oldestRls.__lipf8rc_port_a;
				diff.__lipf7ic_port_a = __lipf7ic_port_a - oldestRls.__lipf7ic_port_a;
				diff.__lipf7rc_port_a = __lipf7rc_port_a - oldestRls.__lipf7rc_port_a;
				diff.__itwc_port_b = __itwc_port_b - oldestRls.__itwc_port_b;
				diff.__losc_port_b = __losc_port_b - oldestRls.__losc_port_b;
				diff.__lfc_port_b = __lfc_port_b - oldestRls.__lfc_port_b;
				diff.__losgnl_port_b = __losgnl_port_b - oldestRls.__losgnl_port_b;
				diff.__icrcc_port_b = __icrcc_port_b - oldestRls.__icrcc_port_b;
				diff.__pspec_port_b = __pspec_port_b - oldestRls.__pspec_port_b;
				diff.__lipf8ic_port_b = __lipf8ic_port_b - oldestRls.__lipf8ic_port_b;
				diff.__lipf8rc_port_b = __lipf8rc_port_b - oldestRls.__lipf8rc_port_b;
				diff.__lipf7ic_port_b = __lipf7ic_port_b - oldestRls.__lipf7ic_port_b;
				diff.__lipf7rc_port_b = __lipf7rc_port_b - oldestRls.__lipf7rc_port_b;
			}

			return diff;
		}

		/**
		 * Row index is the counter kind: 0 lfc, 1 losc, 2 itwc, 3 icrcc, 4 lipf7rc, 5 lipf7ic, 6
		 * lipf8rc, 7 lipf8ic. Column 0 is port A and column 1 is port B. The cip, losgnl and pspec
		 * counters are not exported.
		 */
		public void getValues(int[][] results) {
			results[0][0] = __lfc_port_a;
			results[1][0] = __losc_port_a;
			results[2][0] = __itwc_port_a;
			results[3][0] = __icrcc_port_a;
			results[5][0] = __lipf7ic_port_a;
			results[4][0] = __lipf7rc_port_a;
			results[7][0] = __lipf8ic_port_a;
			results[6][0] = __lipf8rc_port_a;

			results[0][1] = __lfc_port_b;
			results[1][1] = __losc_port_b;
			results[2][1] = __itwc_port_b;
			results[3][1] = __icrcc_port_b;
			results[5][1] = __lipf7ic_port_b;
			results[4][1] = __lipf7rc_port_b;
			results[7][1] = __lipf8ic_port_b;
			results[6][1] = __lipf8rc_port_b;
		}

		/**
		 * Uses the same index order as getValues. Port A counts go to the object returned by
		 * getSpaFbiData, and port B counts to the one from getSpbFbiData.
		 */
		public void updateCapSettings(CapDisk fru) {
			CapFbi spaFbi = fru.getSpaFbiData();
			spaFbi.setCount(0, __lfc_port_a);
			spaFbi.setCount(1, __losc_port_a);
			spaFbi.setCount(2, __itwc_port_a);
			spaFbi.setCount(3, __icrcc_port_a);
			spaFbi.setCount(5, __lipf7ic_port_a);
			spaFbi.setCount(4, __lipf7rc_port_a);
			spaFbi.setCount(7, __lipf8ic_port_a);
			spaFbi.setCount(6, __lipf8rc_port_a);

			CapFbi spbFbi = fru.getSpbFbiData();
			spbFbi.setCount(0, __lfc_port_b);
			spbFbi.setCount(1, __losc_port_b);
			spbFbi.setCount(2, __itwc_port_b);
			spbFbi.setCount(3, __icrcc_port_b);
			spbFbi.setCount(5, __lipf7ic_port_b);
			spbFbi.setCount(4, __lipf7rc_port_b);
			spbFbi.setCount(7, __lipf8ic_port_b);
			spbFbi.setCount(6, __lipf8rc_port_b);
		}
	}

	/**
	 * Matches a line of the form key value; where the value is either 0x/0X followed by hex
	 * digits, or decimal digits.
	 */
	private class RlsFieldMatch_IntValue extends FieldMatch_IntValue {
		RlsFieldMatch_IntValue(String key) {
			super(key, "\\A\\s*" + key + "\\s*(((?:0[x|X])[0-9A-Fa-f]+)|(\\d+))\\s*;\\s*\\z");
		}
	}

	/**
	 * Matches a line of the form key "text"; and captures everything between the first and last
	 * quote.
	 */
	private class RlsFieldMatch_StringValue extends FieldMatch_StringValue {
		RlsFieldMatch_StringValue(String key) {
			super(key, "\\A\\s*" + key + "\\s*\"(.*)\"\\s*;\\s*\\z");
		}
	}

	/**
	 * Quotes are optional here. The lazy capture with trailing \s* leaves out outer whitespace, so
	 * the topology list arrives already trimmed of surrounding spaces.
	 */
	private class RlsFieldMatch_RangeValue extends FieldMatch_StringValue {
		RlsFieldMatch_RangeValue(String key) {
			super(key, "\\A\\s*" + key + "\\s*\"*\\s*(.*?)\\s*\"*\\s*;\\s*\\z");
		}
	}

	/**
	 * Matches key "dddd/dd/dd dd:dd:dd"; with the four-digit group captured first.
	 */
	private class RlsFieldMatch_CalendarValue extends FieldMatch_CalendarValue {
		RlsFieldMatch_CalendarValue(String key) {
			super(key, "\\A\\s*" + key + "\\s*\"(\\d{4})/(\\d{2})/(\\d{2}) (\\d{2}):(\\d{2}):(\\d{2})\"\\s*;\\s*\\z");
		}

		@Override
		protected int[] getFieldIndexes() {
			return __fieldIndexes;
		}

		/**
		 * The groups are used in their natural order, because this pattern already puts the
		 * four-digit group first.
		 */
		int[] __fieldIndexes = { 1, 2, 3, 4, 5, 6 };
	}

	private class TitleFieldMatch_CalendarValue extends FieldMatch_CalendarValue {
		TitleFieldMatch_CalendarValue(String key, String pattern) {
			super(key, pattern);
		}

		@Override
		protected int[] getFieldIndexes() {
			return __fieldIndexes;
		}

		/**
		 * Reorders the title's dd/dd/dddd groups so that group 3, the four-digit one, comes first,
		 * followed by groups 1 and 2 and then the time. This matches the order used for RLS
		 * timestamps.
		 */
		int[] __fieldIndexes = { 3, 1, 2, 4, 5, 6 };
	}

	/**
	 * Prints every non-null bus, whether it is valid or not. Returns false if any entry is null or
	 * fails isValid.
	 */
	public static boolean report(Vector<GeneralData> rlsBusData, PrintStream out) {
		boolean isValid = true;
	
		int size = rlsBusData.size();

		for (int i = 0; i < size; i++) {
			GeneralData generalData = rlsBusData.get(i);

			if (generalData == null) {
				isValid = false;
				continue;
			}

			// isValid runs before report so the printed times and result flags are filled in.
			isValid &= generalData.isValid();

			generalData.report(out);
		}
		
		return isValid;
	}

	/**
	 * Each row starts with the caller's file index and an empty column, followed by the columns of
	 * report2.
	 */
	public static void dbReport(Vector<GeneralData> rlsFileData, int flIndex, PrintWriter outCSL) {
		int size = rlsFileData.size();

		for (int inx = 0; inx < size; inx++) {
			GeneralData generalData = rlsFileData.get(inx);
			if (generalData != null) {
				outCSL.print("" + flIndex + ",,");
				generalData.report2(outCSL);
			}
		}
	}

	/**
	 * Quotes the value when utils decides it needs quoting, then adds the ", " separator.
	 */
	private static String _cslPrint(String ln) {
		return utils.quoteStringIfNeeded(ln) + ", ";
	}
	
	/**
	 * Joins with a bare comma. For example, "no prev count" plus "no curr count" gives "no prev
	 * count,no curr count".
	 */
	private static String _append(String base, String tail) {
		if(base.length() > 0) {
			base += ",";
		}
		
		base += tail;
		return base;
	}
}
