/*
 * Holds the catalog's sorted release list and the block and file major revision lists, and answers
 * queries for releases that compare above a given installed revision. The parser fills the
 * revision arrays while reading the catalog root and calls setReleases once at the end, so queries
 * before that find a null list.
 */
package com.emc.navisphere.gui.plugins.siw.culham.catalog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CulhamReleaseManager {

	private List<BundleRelease> _releases;
	private String[] _flareMajorRevs;
	private String[] _dartMajorRevs;

	public String[] getFlareMajorRevs() {
		return _flareMajorRevs;
	}
	
	public String[] getDartMajorRevs() {
		return _dartMajorRevs;
	}
	
	public void setDartMajorRevs(final String[] dartMajorRevs) {
		_dartMajorRevs = dartMajorRevs;
	}
	
	public void setFlareMajorRevs(final String[] flareMajorRevs) {
		_flareMajorRevs = flareMajorRevs;
	}
	
	/**
	 * Sorts the given list in place and reverses it, leaving releases in descending BundleRelease
	 * order, also as seen through the caller's reference.
	 */
	public void setReleases(final List<BundleRelease> l) {
		_releases = l;

		Collections.sort(_releases);
		Collections.reverse(_releases);
	}

	public List<BundleRelease> getAllReleases() {
		return _releases;
	}

	/**
	 * Keeps releases whose compareTo against the given revision is positive, preserving descending
	 * order.
	 */
	public List<BundleRelease> getAllGreaterReleases(final String fileMajorRev,
			final int fileMinorRev, final String blockMajorRev,
			final int blockMinorRev, final int blockPatchRev) {
		final List<BundleRelease> ret = new ArrayList<BundleRelease>();

		for (BundleRelease release : _releases) {
			int compRet = release.compareTo(fileMajorRev, fileMinorRev,
					blockMajorRev, blockMinorRev, blockPatchRev);
			if (compRet > 0) {
				ret.add(release);
			}
		}

		return ret;
	}

	/**
	 * Same filter, but first drops releases whose block major revision the model does not support,
	 * and, only for models that support file, those whose file major revision it does not support.
	 */
	public List<BundleRelease> getAllGreaterReleases(final String modelName, final String fileMajorRev,
			final int fileMinorRev, final String blockMajorRev,
			final int blockMinorRev, final int blockPatchRev) {
		final List<BundleRelease> ret = new ArrayList<BundleRelease>();

		VNXModelType model = VNXModelType.findByModelName(modelName);
		for (BundleRelease release : _releases) {
			// check if this revision is supported by this model.
			if (!model.supportBlockRevision(release.getBlockMajorRev())) {
				continue;
			}
			
			// check if this file revision is supported by this model.
			if (model.supportFile() && !model.supportFileRevision(release.getFileMajorRev())) {
				continue;
			}
			
			int compRet = release.compareTo(fileMajorRev, fileMinorRev,
					blockMajorRev, blockMinorRev, blockPatchRev);
			if (compRet > 0) {
				ret.add(release);
			}
		}

		return ret;
	}
	
	
	/**
	 * Restricts the same comparison to releases that isSameMajorRev reports as sharing the current
	 * file and block major revisions.
	 */
	public List<BundleRelease> getPatchGreaterReleases(final String currFileRev,
			final int currFileMinorRev, final String currBlobMajorRev,
			final int currBlockMinorRev, final int currPatchRev) {
		final List<BundleRelease> ret = new ArrayList<BundleRelease>();

		for (BundleRelease release : _releases) {
			if (!release.isSameMajorRev(currFileRev, currBlobMajorRev)) {
				continue;
			}
			
			int compRet = release.compareTo(currFileRev, currFileMinorRev,
					currBlobMajorRev, currBlockMinorRev, currPatchRev);
			if (compRet > 0) {
				ret.add(release);
			}
		}

		return ret;
	}
	
	
	public List<FileObject> getFilesForRelease(final BundleRelease release) {
		return release.getFiles();
	}
}
