package cap.wizard.ZeroMarkCheck;

import static org.junit.Assert.assertEquals;

import com.emc.clariion.config.SpCollectParams;

import org.junit.Test;

/**
 * The zero mark check's own parsing and bookkeeping, on plain inputs that need no array: the RAID
 * group report's LUN column, the update-done column of the report, and the pre-test setup's random
 * disk lists.
 */
public class ZeroMarkCheckTest {
    @Test
    public void raidGroupReportListsEveryLunOfTheGroup() {
        ReportDisksWithRaidGroups report = new ReportDisksWithRaidGroups(new SpCollectParams(), "127.0.0.33");
        report.setValues(new String[] {"RaidGroup ID:  1", "RaidGroup Type:  r5",
            "List of disks:  Bus 0 Enclosure 0 Disk 3", "List of luns:  5 6 7"});
        assertEquals("5 6 7", report.generateDiskTable()[0][3]);
        report.setValues(new String[] {"RaidGroup ID:  2", "RaidGroup Type:  r5",
            "List of disks:  Bus 0 Enclosure 0 Disk 4", "List of luns:  8"});
        assertEquals("8", report.generateDiskTable()[0][3]);
    }

    @Test
    public void diskMissingFromTheNewTableIsNotUpdated() {
        ZeroMarkJobController controller = new ZeroMarkJobController();
        assertEquals("No", controller.isUpdateDone("0", "13099082", "Yes"));
    }

    @Test(timeout = 20000)
    public void randomDiskListsNeverWaitForAnUnusedDisk() {
        PreTestSetup setup = new PreTestSetup();
        for (int i = 0; i < 40; i++)
            setup.getRandomDiskList();
    }
}
