/*
 * Immutable snapshot of the app, Android and Pero connection status. Each update method returns a
 * copy with one part replaced. equals and hashCode compare all three parts, so a manager can tell
 * when anything changed.
 */
package com.sylerio.player.media;

/**
 * Contains an immutable view of various components which are connected to the network.
 * 
 */
public class NetworkState {
	
	public enum AppState {
		OK, ERROR, ERROR_XSI, ERROR_MEDIA
	}
	
	public enum AndroidState {
		UNKNOWN, ERROR, CONNECTED, FAILOVER
	}

	/**
	 * Each constant carries an int, readable through getInt, alongside its enum identity.
	 */
	public enum PeroState {
		UNKNOWN(0),
		NONE(1),
		CELL(2),
		WIFI(3);
		private final int state;
		PeroState(int state) { this.state = state; }
		public int getInt() { return state; }
	}
	
	final public AppState app;
	final public AndroidState android;
	final public PeroState pero;
	
	/**
	 * App OK, Android Unknown, Pero Unknown
	 */
	public NetworkState() {
		this(AppState.OK, AndroidState.UNKNOWN, PeroState.UNKNOWN);
	}

	public NetworkState(AppState app, AndroidState android, PeroState pero) {
		this.app = app;
		this.android = android;
		this.pero = pero;
	}
	
	/**
	 * Only NONE counts against the Pero part, so UNKNOWN still passes. For example, the default
	 * instance is not connected because its Android part is UNKNOWN, while OK, CONNECTED, UNKNOWN
	 * is connected.
	 */
	public boolean isConnected() {
		return
			this.app == AppState.OK &&
			this.android == AndroidState.CONNECTED &&
			this.pero != PeroState.NONE &&
			true;
	}
	
	/**
	 * Returns a new object and leaves this one untouched, so callers must use the return value.
	 */
	public NetworkState update(AppState app) {
		return new NetworkState(app, android, pero);
	}
	
	public NetworkState update(AndroidState android) {
		return new NetworkState(app, android, pero);
	}
	
	public NetworkState update(PeroState pero) {
		return new NetworkState(app, android, pero);
	}
	
	@Override
	public String toString() {
		return new StringBuilder()
			.append(app)
			.append(" ")
			.append(android)
			.append(" ")
			.append(pero)
			.toString();
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Combines the same three fields that equals compares, so equal states get equal hashes.
		result = prime * result + ((android == null) ? 0 : android.hashCode());
		result = prime * result + ((app == null) ? 0 : app.hashCode());
		result = prime * result + ((pero == null) ? 0 : pero.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		NetworkState other = (NetworkState) obj;
		// Comparing references is enough here because all three fields are enums.
		if (android != other.android)
			return false;
		if (app != other.app)
			return false;
		if (pero != other.pero)
			return false;
		return true;
	}
}
