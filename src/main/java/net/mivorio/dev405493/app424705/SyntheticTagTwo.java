package net.mivorio.dev405493.app424705;

/**
 * Type whose single instance is kept by {@link SyntheticTagTwoHolder}.
 */
public final class SyntheticTagTwo {
	private SyntheticTagTwo() { }

	/**
	 * Package-visible way into the private constructor; the byte value is ignored.
	 */
	SyntheticTagTwo(final byte b) {
		this();
	}
}
