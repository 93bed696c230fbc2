package net.mivorio.dev405493.app424705;

/**
 * Stores a reference to a callback that will be notified when the requested icon
 * has been retrieved.
 */
final class IconRequest {

	final IconLoader owner;

	public int resourceId;
	public IconCallback callback;

	private IconRequest(final IconLoader owner) {

		this.owner = owner;
	}

	/**
	 * The byte only selects this constructor; resourceId and callback stay 0 and null here.
	 */
	IconRequest(final IconLoader owner, final byte b) {

		this(owner);
	}
}
