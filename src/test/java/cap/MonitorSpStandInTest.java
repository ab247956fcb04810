package cap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.emc.clariion.arrayComms.SpAccessCheck;
import com.emc.clariion.config.CapProfile;
import com.emc.clariion.config.SpCollectParams;

import java.io.File;

import org.junit.Test;

/**
 * Monitor Storage Processor's view of one SP (SpAccessCheck, as MonitorArrayState runs it) through
 * the array's command-line stand-in: agent, SP states, ports and the LUNs each SP owns, from the
 * stand-in's data file (LUNs 0 and 2 on SP A, LUN 1 on SP B); an address without an SP answers no
 * agent.
 */
public class MonitorSpStandInTest {
    private static SpAccessCheck check(String ip) {
        SpCollectParams params = CapProfile.Instance();
        params.setSpAIp("127.0.0.1");
        params.setSpBIp(ip);
        params.setNavicliPath(new File("stubs/bin/navicli.exe").getAbsolutePath());
        params.setCommsMode(SpCollectParams.SELECT_CLASSIC);
        return new SpAccessCheck(params, ip);
    }

    @Test
    public void spStateAndLunOwnershipComeFromTheArray() throws Exception {
        SpAccessCheck spB = check("127.0.0.2");
        assertTrue(spB.pingSp());
        assertTrue(spB.getAgent());
        assertEquals("B", spB.getAgentInfo().getSpIdentifier());
        assertTrue(spB.getSpCurData());
        assertTrue(spB.getSpCruStatus().spaPresent());
        assertTrue(spB.getLunData());
        assertEquals(2, spB.getLunStatus().getSpaLunList().size());
        assertEquals(1, spB.getLunStatus().getSpbLunList().size());

        SpAccessCheck none = check("127.0.0.9");
        none.pingSp();
        assertFalse(none.getAgent());
    }
}
