/*
 * Puts two message instances whose ids differ only in their upper bits into a sorted set and
 * checks that both stay, in id order.
 */
package com.emc.nas.ccmd.common;

import static org.junit.Assert.assertEquals;

import java.util.TreeSet;

import org.junit.Test;

public class MessageInstanceImplTest {

    @Test
    public void messagesDifferingOnlyInSeverityStayDistinctInASortedSet() {
        // Same facility and component, severity 2 and 3: the ids differ by 2^32.
        MessageInstanceImpl warning = new MessageInstanceImpl(0x3210010000L);
        MessageInstanceImpl error = new MessageInstanceImpl(0x3310010000L);
        // TreeSet treats elements that compare as 0 as duplicates, so a size of two shows the
        // comparison tells the two ids apart.
        TreeSet<MessageInstanceImpl> sorted = new TreeSet<MessageInstanceImpl>();
        sorted.add(error);
        sorted.add(warning);
        assertEquals(2, sorted.size());
        // The warning has the smaller id, so it sorts first.
        assertEquals(warning, sorted.first());
    }
}
