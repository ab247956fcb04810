package HealthCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapDisk;
import com.emc.clariion.capdata.CapIssue;
import com.emc.clariion.capdata.CapRaidGroup;

import java.util.Vector;

/* Except for the case of coalesce(), which can set errors, the methods here have everything
passed to them as arguments. This should make the use of this class very straight-forward. */

public class Util {

/* This method simply takes a string and pads it up to /cnt/ characters with /fill/ */

public static String pad(final String string, final char fill, final int cnt) {

      // If the string is already cnt characters or longer, it is returned unchanged and never
      // truncated. For example, pad("ab", '.', 5) gives "ab...".
      final StringBuffer buffer = new StringBuffer(string);
      final int stringSize = string.length();

      for (int i = stringSize; i < cnt; i++) {

          buffer.append(fill);
      }

    return buffer.toString();
}



/**
 * This method is the prepad of the pad method, instead of appending, it
 * pre-inserts characters.
 *
 */
public static String prepad(final String string, final char fill, final int cnt) {

      final StringBuffer buffer = new StringBuffer(string);
      final int stringSize = string.length();

      // Each fill character goes in at the front, so the original text ends up right-aligned. For
      // example, prepad("7", '0', 3) gives "007".
      for (int i = stringSize; i < cnt; i++) {

          buffer.insert(0, fill);
      }

    return buffer.toString();

}



/* Takes two strings, one from each SP, compares them, and outputs a short string: the common
value if they agree (or if one of them is missing, empty or "Unknown"), otherwise both values
labelled by SP.
First argument is always from SPA.
On a mismatch the report's health is set to failhealth, and an issue is added if the report
 calls for issues to be generated.
The Source argument is a string identifying the data (like BIOS rev.)
 */


public static String coalesce(final String sp1, final String sp2, final String src,
                               final HealthReport report, final int failhealth) {

    // The order of these tests matters. A missing, "Unknown" or blank side yields the other side's
    // value without touching the report's health. If both are null, the result is "".
    if (sp1 == null && sp2 == null) {

        return "";

    } else if (sp1 == null) {

        return sp2;

    } else if (sp2 == null) {

        return sp1;

    } else if (sp1.equals("Unknown")) {

        return sp2;

    } else if (sp2.equals("Unknown")) {

        return sp1;

    } else if (sp1.trim().equalsIgnoreCase(sp2.trim())) {

        return sp1;

    } else if (sp1.trim().equalsIgnoreCase("")) {

        return sp2;

    } else if (sp2.trim().equalsIgnoreCase("")) {

        return sp1;

    };

    // This point is reached only on a real mismatch. Health is set even when there is no Cap or
    // issues are not being generated.
    report.setHealth(failhealth);

    final Cap cap = report.getCap();

    if (cap != null) {
        if (report.getGenIssues()) {
            cap.addIssue(new CapIssue(null, -1, "CAP_Critical", "SP Config", src + " data is not the same on both SPs.",
                                      "Investigate logs."));
        }
    }

    // For example, "1.2" and "1.3" give "1.2 on SPA, 1.3 on SPB".
    return sp1.concat(" on SPA, ").concat(sp2).concat(" on SPB");
}



//This method will be used in comparisions, that demangle its strings into an array containing
//SPA name, and SPB name, respectively.  If no delimiter is found, then it will make two copies
//of the string, so it can be treated no matter what.

public static String[] demangle(final String input) {

    String array[];

    // Only the first comma splits, and the parts are not trimmed. "a,b,c" gives ["a", "b,c"] and
    // "a," gives ["a", ""], so the result always has two entries.
    if (input.indexOf(",") >= 0) {

        array = input.split(",", 2);

    } else {

        array = new String[2];
        array[0] = input;
        array[1] = input;
    }


    return array;

}


// This method determines if the string serial is found in the hashed string
// array list, probing linearly from the serial's hash slot until a null entry.

public static boolean inList(final String serial, final String[] list) {

	// The list is an open-addressed table and must hold at least one null slot. Otherwise an
	// absent serial keeps the loop going. hashCode() can be negative, so the slot is shifted into
	// range: a hash of -7 with length 5 gives -2, then 3.
	int hsh = serial.hashCode() % list.length;
	if (hsh < 0) {
		hsh += list.length;
	}
	int i = hsh;

	for(;;) {
		if(i >= list.length) {
			i = 0;
		}

		if(list[i] == null) {
			return false;
		}

		if(serial.equals(list[i])) {
			return true;
		}


		i++;

	}

}



/**
 * The bus is printed in decimal, the enclosure in hex and the slot in the caller's radix. Bus 1,
 * enclosure 10 and slot 11 with base 16 give "1.a.b".
 */
public static String getBed(final CapDisk disk, final int diskAddressBase) {

	final int bus = disk.getBus();
	final int enc = disk.getEnclosure();
	final int slot = disk.getSlot();

	return Integer.toString(bus) + '.' + Integer.toString(enc, 16) + '.' + Integer.toString(slot, diskAddressBase);
}



/**
 * A disk with no RAID group ID yields "".
 */
public static String getRg(final CapDisk disk) {

	if (disk.getRaidGroupID() != null) {
		return disk.getRaidGroupID();
	}

	return "";
}



//Retrieves the type value stored in the CapRaidGroup object that the disk is affiliate with,
//if it has one.

public static String getRgType(final CapDisk disk, final HealthReport report) {

	final Cap cap = report.getCap();
	final String rgid = disk.getRaidGroupID();

	if (rgid == null) {
		return "";
	}

	if (cap == null) {
		return "";
	}

	final Vector rglist = cap.getRaidGroups();

	if (rglist == null) {
		return "";
	}

	int i = 0;

	try {
	 	i = Integer.parseInt(rgid);
	} catch(final NumberFormatException ex) {
		return "";
	}

	if (i >= rglist.size()) {
		return "";
	}

	final CapRaidGroup rg = (CapRaidGroup) rglist.get(i);

	if (rg == null) {
		return "";
	}

	String rgt = rg.getType();

	if (rgt == null) {
		return "";
	}

	if (rgt.equals("hot_spare")) {
		rgt = "hs";
	}

	return rgt;
}

}
