/*
 * Collects the reasons a disk is kept out of the on-disk firmware upgrade: a faulted disk, a RAID
 * group that is non-redundant, degraded or in transition, and a spun-down disk. Each reason is an
 * independent flag set through its setter. areAllReasonsSet and isAnyReasonFound summarise them,
 * and equality, hashing and cloning all cover the same five flags.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

public class NonOdfuQualifiedDiskReason implements Cloneable {
	
	private boolean _isDiskFaulted = false;
	private boolean _isRgNonRedundant = false;
	private boolean _isRgDegraded = false;
	private boolean _isRgInTransition = false;
	private boolean _isSpunDown = false;

	public boolean isDiskFaulted() {
		return _isDiskFaulted;
	}

	public void setIsDiskFaulted(boolean isDiskFaulted) {
		this._isDiskFaulted = isDiskFaulted;
	}

	public boolean isRgNonRedundant() {
		return _isRgNonRedundant;
	}

	public void setIsRgNonRedundant(boolean isRgNonRedundant) {
		this._isRgNonRedundant = isRgNonRedundant;
	}

	public boolean isRgDegraded() {
		return _isRgDegraded;
	}

	public void setIsRgDegraded(boolean isRgDegraded) {
		this._isRgDegraded = isRgDegraded;
	}

	public boolean isRgInTransition() {
		return _isRgInTransition;
	}

	public void setIsRgInTransition(boolean isRgInTransition) {
		this._isRgInTransition = isRgInTransition;
	}
	
	public boolean isSpunDown() {
		return _isSpunDown;
	}

	public void setIsSpunDown(boolean isSpunDown) {
		this._isSpunDown = isSpunDown;
	}

	/**
	 * True only when all five flags are set. A fresh instance, with every flag false, returns
	 * false here and from isAnyReasonFound.
	 */
	public boolean areAllReasonsSet() {
		return _isRgInTransition && _isRgDegraded && _isRgNonRedundant && _isDiskFaulted && _isSpunDown;
	}

	public boolean isAnyReasonFound() {
		return _isRgInTransition || _isRgDegraded || _isRgNonRedundant || _isDiskFaulted || _isSpunDown;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (_isDiskFaulted ? 1231 : 1237);
		result = prime * result + (_isRgDegraded ? 1231 : 1237);
		result = prime * result + (_isRgInTransition ? 1231 : 1237);
		result = prime * result + (_isRgNonRedundant ? 1231 : 1237);
		result = prime * result + (_isSpunDown ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o == null) {
			return false;
		} else if(!(o instanceof NonOdfuQualifiedDiskReason)) {
			return false;
		}
		
		NonOdfuQualifiedDiskReason another = (NonOdfuQualifiedDiskReason)o;
		if (_isDiskFaulted != another._isDiskFaulted) {
			return false;
		}
		if (_isRgDegraded != another._isRgDegraded) {
			return false;
		}
		if (_isRgInTransition != another._isRgInTransition) {
			return false;
		}
		if (_isRgNonRedundant != another._isRgNonRedundant) {
			return false;
		}
		if (_isSpunDown != another._isSpunDown) {
			return false;
		}
			
		return true;
	}
	
	@Override
	public String toString() {
		return "NonOdfuQualifiedDiskReason [_isDiskFaulted=" + _isDiskFaulted
				+ ", _isRgNonRedundant=" + _isRgNonRedundant
				+ ", _isRgDegraded=" + _isRgDegraded + ", _isRgInTransition="
				+ _isRgInTransition + ", _isSpunDown="
				+ _isSpunDown + "]";
	}
	
	@Override
	public NonOdfuQualifiedDiskReason clone() {
		// Built through the constructor and setters instead of super.clone, so no
		// CloneNotSupportedException can arise and the copy comes back with the covariant type.
		NonOdfuQualifiedDiskReason diskReason = new NonOdfuQualifiedDiskReason();
		diskReason.setIsDiskFaulted(_isDiskFaulted);
		diskReason.setIsRgDegraded(_isRgDegraded);
		diskReason.setIsRgInTransition(_isRgInTransition);
		diskReason.setIsRgNonRedundant(_isRgNonRedundant);
		diskReason.setIsSpunDown(_isSpunDown);
		return diskReason;
	}

}
