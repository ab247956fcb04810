package com.emc.clariion.arrayComms;

import com.emc.clariion.utility.Lists;

import java.util.Vector;

/**
 * This class subclasses Lists to provide convenience methods that operate
 * specifically on Drives
 */
public class DriveLists extends Lists {

	public DriveLists(int maxElementPerList) {
		super(maxElementPerList);
	}

	/**
	 * @param driveList Vector containing drive numbers.
	 * @return String containing drive numbers that the Navicli command will use
	 */
	public static String getDriveList(Vector driveList) {
		// Each non-null entry is prefixed with a space, e.g. ["0_1", null, "0_2"] gives " 0_1
		// 0_2". An empty vector gives "". Entries must be Strings.
		String driveListString = "";
		int size = driveList.size();
		String drive;
		for (int x = 0; x < size; x++) {
			drive = (String) driveList.get(x);
			if (drive != null) {
				driveListString += " " + drive;
			}
		}
		return driveListString;
	}

	/**
	 * Prints one line per non-null sublist.
	 */
	public String toString() {
		String out = "";
		Vector list;
		for (int x = 0; x < this.getNumberOfLists(); x++) {
			list = this.getList(x);
			if (list != null) {
				out += getDriveList(list)+"\n";
			}
		}
		return out;
	}
}
