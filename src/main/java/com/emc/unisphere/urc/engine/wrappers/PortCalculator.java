/*
 * Counts ports across two sides, A and B, from a list of side and port-number pairs. The
 * constructor sorts ports into one list per side, dropping a repeated port number on the same
 * side. It then computes the count once and stores it for getUniquePortNumber. Pairing removes B
 * entries, so the count must be computed only once.
 */
package com.emc.unisphere.urc.engine.wrappers;

import com.emc.unisphere.urc.engine.common.TwoTuple;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;

import java.util.ArrayList;
import java.util.List;

public class PortCalculator {
	private List<TwoTuple<String, Integer>> _portsSPa = new ArrayList<TwoTuple<String, Integer>>();
	private List<TwoTuple<String, Integer>> _portsSPb = new ArrayList<TwoTuple<String, Integer>>();
	
	private IURCLogger _logger = URCLoggerManager.getUrcLogger(this);
	private int _uniquePortNumber = -1;
	
	public PortCalculator(List<TwoTuple<String, Integer>> ports) {
		this(ports, false);
	}

	public PortCalculator(List<TwoTuple<String, Integer>> ports, boolean onlyPairedPorts) {
		if (ports == null) {
			throw new IllegalArgumentException("ports cannot be null.");
		}

		for (TwoTuple<String, Integer> port : ports) {
			// Sides are matched ignoring case; entries whose side is neither A nor B are skipped
			// without logging.
			if ("A".equalsIgnoreCase(port.first)) {
				if (!_isPortAdded(_portsSPa, port.second)) {
					_portsSPa.add(port);
				} else {
					_logger.info("Duplicated port found, port = A " + port.second);
				}
			} else if ("B".equalsIgnoreCase(port.first)) {
				if (!_isPortAdded(_portsSPb, port.second)) {
					_portsSPb.add(port);
				} else {
					_logger.info("Duplicated port found, port = B " + port.second);
				}
			}
		}
		
		_uniquePortNumber = _calDmNumber(onlyPairedPorts);
	}
	
	public int getUniquePortNumber() {
		return _uniquePortNumber;
	}

	/**
	 * Each A port that finds a B port with the same number removes that B port, leaving only
	 * unpaired B ports. With A {0,1,2} and B {1,2,3}, paired mode returns 2; otherwise the 3 A
	 * ports plus the one remaining B port give 4.
	 */
	private int _calDmNumber(boolean onlyPaired) {
		int sumOfPortA = 0;
		int correspondingA = 0;
		for (TwoTuple<String, Integer> portA : _portsSPa) {
			int port = portA.second.intValue();
			if (!_hasCorrespondingPortOnSpb(port)) {
				_logger.warning("Corresponding port not found on SPB, port = A " + port);
			} else {
				correspondingA++;
			}

			sumOfPortA++;
		}

		if (onlyPaired) {
			return correspondingA;
		} else {
			return sumOfPortA + _portsSPb.size();
		}
	}

	private boolean _hasCorrespondingPortOnSpb(int correspondingPort) {
		int foundIndex = -1;
		for (int index = 0; index < _portsSPb.size(); index++) {
			if (correspondingPort == _portsSPb.get(index).second.intValue()) {
				foundIndex = index;
				break;
			}
		}
		
		if(foundIndex != -1) {
			// Removing the match keeps a port number present on both sides from being counted
			// twice.
			_portsSPb.remove(foundIndex);
		}

		return foundIndex != -1;
	}
	
	private boolean _isPortAdded(List<TwoTuple<String, Integer>> ports, int portNumber) {
		boolean rtnValue = false;
		
		for(TwoTuple<String, Integer> temp : ports) {
			if(portNumber == temp.second.intValue()) {
				rtnValue = true;
				break;
			}
		}
		
		return rtnValue;
	}
}
