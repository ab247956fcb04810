package com.emc.navisphere.gui.jnfx.framework.builders;

import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

/**
 * VersionBuilder - finds all package and snapshot info
 *
 * Criteria: any Package with a Name begining with "com.emc." is
 * considered part of the Framework and considered for display.
 * Packages with the same Specification-Title are treated as a single
 * entity and only one is listed.
 */
public class JNfxVersionBuilder {

	// maintains scope and ensures singleton
	private static JNfxVersionBuilder _instance = null;
	
	/**
	 * Method getInstance ensures singleton and maintains scope.
	 * 
	 * @return JNfxVersionBuilder
	 */
	public static JNfxVersionBuilder getInstance() {
		
		// Lazy creation. unInitialize clears the instance so the next call makes a new one.
		if (_instance == null) {
			// this is the only place we log ctor 
 			JNfxLog.DEBUG("creating new instance", "JNfxVersionBuilder");
			_instance = new JNfxVersionBuilder();
		}
		return _instance;
 	}

	
	/**
	 * Method unInitialize release resources held.
	 */
	public synchronized void unInitialize() {
		_instance = null;
	}
	
	 /**
     * Constructor
     */
    private JNfxVersionBuilder() {
    }
    
	/**
	 * Method init.
	 */
	public final void init()   { 
	}
	
	/**
	 * getPackageList() Access method for list of package objects representing the
	 * components installed that have a specification Specification-Title / Vendor / Version
	 * triplet can be filled in.  Ultimately it is up to individual component developers
	 * to provide all the information.
	 * 
	 * @return (Package[]) the array of packages
	 */
	public final Package[] getPackageList() {
		// Returns the deduplicated packages sorted by title, falling back to name, ignoring case.
		ArrayList packages = getPackages();
		_sort(packages);
		return (Package[]) packages.toArray(new Package[0]);
		
	}

	/**
	 * Method dump.
	 */
	public void dump() {
		Iterator iter = getPackages().iterator();
		while(iter.hasNext()) {
			Package pkg = (Package)iter.next();
			System.out.println("Name:" + pkg.getName());
			System.out.println("Title:" + pkg.getSpecificationTitle());
			System.out.println("Vendor:" + pkg.getSpecificationVendor());
			System.out.println("Version:" + pkg.getSpecificationVersion());
		}
	}
	
	/**
	 * Method getPackages.
	 * @return ArrayList
	 */
	protected ArrayList getPackages() {
		
		HashMap map = new HashMap();
		// Only packages already defined by the caller's class loader and its ancestors are visible
		// here.
		Package[] packages = Package.getPackages();
		for(int i = 0; i < packages.length; i++) {
			// Only packages whose name starts with "com.emc." are considered.
			if(packages[i].getName().startsWith("com.emc.")) {
				String title = packages[i].getSpecificationTitle();
				// The first package seen with a title wins. Packages without a Specification-Title
				// all share the null key, so only one of them is listed.
				if(!map.containsKey(title)) { 
					map.put(title, packages[i]);
				}
			}
		}
		return new ArrayList(map.values());
	}
	
	
	
	
    /**
     * Returns the version of the framework
     * @return String
     */
    public String getFrameworkVersion() {
        String temp = null;
        // Null when this package is not defined yet or its manifest gives no
        // Specification-Version.
        Package p = Package.getPackage("com.emc.navisphere.gui.jnfx");
        if (p != null) {
             temp =  p.getSpecificationVersion();
        }
        return temp;
    }
	
	/**
	 * Method _sort enforces  simple sort orders on the product list.
	 * 
	 * @param itemToSort packages to sort
	 * @see Collections
	 */
	private void _sort(ArrayList itemToSort) {
		
		Collections.sort( itemToSort, PACKAGEORDER  );
		
	}
	
	/**
	 * PACKAGEORDER orders Package objects by string name
	 * 
	 */
	static final Comparator PACKAGEORDER = new Comparator() {

		// Compares by Specification-Title when present, otherwise by package name, ignoring case.
		// For example, "Alpha" sorts before "beta".
		public int compare(Object object, Object object1) {
			 
			Package pkg1 = (Package) object;
			Package pkg2 = (Package) object1;
			
			String name1 = pkg1.getName();
			String name2 = pkg2.getName();
			
			if(pkg1.getSpecificationTitle() != null) {
				name1 = pkg1.getSpecificationTitle();
			}
			if(pkg2.getSpecificationTitle() != null) {
				name2 = pkg2.getSpecificationTitle();
			}
			return name1.compareToIgnoreCase(name2);
		}
		
	};

}
