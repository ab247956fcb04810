/*
 * Tallies lookup hits and misses per status name, plus a running Total, and logs them. Counters
 * live in a Vector in creation order and are created on first use by find; the constructor makes
 * Total first so print lists it first.
 */
package cynoNia;

import com.emc.clariion.utility.Logger;

import java.util.Vector;

public class SyrStatistics {
    Vector values = new Vector();
    
    public SyrStatistics() {
        find("Total");
    }
    
    public void match(String name) {
        Statistic stat = find(name);
        stat.match();
        // A status literally named Total resolves to the same counter, which is then bumped twice.
        stat = find("Total");
        stat.match();
    }
    
    public void miss(String name) {
        Statistic stat = find(name);
        stat.miss();
        stat = find("Total");
        stat.miss();
    }
    
    /**
     * Linear search by exact name; an unknown name gets a new zeroed counter appended.
     */
    private Statistic find(String name) {
        for (int i=0; i<values.size(); i++) {
            Statistic stat = (Statistic)(values.get(i));
            if (stat.getName().equals(name)) {
                return stat;
            }
        }
        Statistic stat = new Statistic(name);
        values.add(stat);
        return stat;
    }
    
    public void print() {
        for (int i=0; i<values.size(); i++) {
            Statistic stat = (Statistic)values.get(i);
            Logger.report(stat.getName()+" found reports "+stat.getMatches()+" no reports "+stat.getMisses());
        }
    }
    
    
    public static class Statistic {
        private String name;
        private int matches;
        private int misses;
        
        public String getName() { return name; }
        public int getMatches() { return matches; }
        public int getMisses() { return misses; }
        public void miss() { misses++; }
        public void match() { matches++; }
        public Statistic(String name) {
            this.name = name;
            matches = 0;
            misses = 0;
        }
        
    }
    
    
}
