/*
 * Holds two small UI helpers. PausableHandler buffers messages while paused and replays them
 * through the subclass's handle() on resume(). StateViewRevealer maps each state to one view, and
 * reflect() hides every mapped view before showing the one for the given state.
 */
package com.sylerio.player;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * This class contains commonly used/reused General / Utility / helper methods.
 */
public class GRUtil
{
	public enum ActivityState { RUNNING, PAUSED, NONE, DESTROYED }
	
	// -----------------------------------------------------------
	
	public static void assertState(boolean state, String msg)
	{
		
	}
	
	// -----------------------------------------------------------
	
	public abstract static class PausableHandler extends Handler
	{
		private boolean paused = false;
		/**
		 * Copies of messages that arrive while paused wait here in arrival order until resume()
		 * drains them.
		 */
		private Queue<Message> queue = new ConcurrentLinkedQueue<Message>();
		
		// ----
		
		public final void pause() { paused = true; }
		
		public final void resume()
		{
			// Drains the buffer in FIFO order before clearing the flag, so replayed messages are
			// handled before any new ones.
			for (Message nextMessage = queue.poll(); nextMessage != null; nextMessage = queue.poll())
				handle(nextMessage);
			
			paused = false;
		}

		@Override
		public final void handleMessage(Message msg)
		{
			// Copied because the Looper recycles the original after handleMessage returns, and a
			// queued message must outlive that dispatch.
			Message newMsg = Message.obtain(msg);
			if (paused)
				queue.offer(newMsg);
			else
				handle(newMsg);
		}
		
		public abstract void handle(Message msg); 
	}
	
	// -----------------------------------------------------------
	
	public abstract static class StateViewRevealer<ViewType, StateType>
	{
		protected HashMap<StateType, ViewType> mMap;
		
		// ----
		
		public StateViewRevealer()
		{
			mMap = new HashMap<StateType, ViewType>();
		}
		
		// ----
		
		public void setVisiblity(ViewType viewReference, int visibility)
		{
			((View)viewReference).setVisibility(visibility);
		}
		
		// ----
		
		public final void reflect(StateType state)
		{
			// Every mapped view becomes GONE first, so at most one stays visible.
			for(ViewType v : mMap.values())
				setVisiblity(v, View.GONE);
			
			// The state must have been mapped; otherwise get returns null and the cast call throws
			// NullPointerException.
			setVisiblity(mMap.get(state), View.VISIBLE);
		}
		
		// ----
		
		public void map(StateType state, ViewType viewReference)
		{
			// Mapping the same state again replaces its earlier view.
			mMap.put(state, viewReference);
		}
	}
	
	// -----------------------------------------------------------
}
