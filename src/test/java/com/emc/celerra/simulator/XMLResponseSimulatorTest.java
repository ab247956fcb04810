package com.emc.celerra.simulator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The simulator asks the control station over SSH for the reply to a request.
 */
public class XMLResponseSimulatorTest {
    @Test
    public void requestWithoutIdIsAnsweredWhenTheControlStationCannotBeReached() {
        // nothing answers SSH on this address: the simulator output holds no method block
        XMLResponseSimulator simulator = new XMLResponseSimulator("127.0.0.1", "nasadmin", "nasadmin");
        assertEquals("<error><action>getState</action></error>",
            simulator.processRequestBySSH("<request><action>getState</action></request>"));
    }
}
