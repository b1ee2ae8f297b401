/*
 * Tracks one boolean per enum constant, keyed by ordinal, and calls run() whenever setCondition
 * leaves every flag true.
 */
package com.sylerio.util;

import java.util.HashMap;
import java.util.Map;

public abstract class ConditionWaiter<T extends Enum<T>> {
	private Map<Integer, Boolean> flagStates = 
			new HashMap<Integer, Boolean>();
	private T[] validKeys;
	
	
	public ConditionWaiter(T[] enumValues)
	{
		this.validKeys = enumValues;
		clearConditions();
	}
	
	public void clearConditions()
	{
		for (T e : validKeys) {
			flagStates.put(e.ordinal(), false);
		}
	}
	
	private boolean allConditionsMet() {
		for (boolean a : flagStates.values()) {
			if (!a)
				return false;
		}
		return true;
	}
	
	public void setCondition(T flag) {
		int state = flag.ordinal();
		flagStates.put(state, true);
		// Fires again on each later setCondition while all flags remain set, including re-setting
		// a flag that is already true.
		if (allConditionsMet()) {
			this.run();
		}
	}

	public void clearCondition(T flag) {
		int state = flag.ordinal();
		flagStates.put(state, false);
	}
	
	abstract protected void run();
}
