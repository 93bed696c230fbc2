package net.mivorio.dev405493.app424705;

/**
 * Type whose single instance is kept by {@link SyntheticTagHolder}.
 */
public final class SyntheticTag {
	private SyntheticTag() { }

	/**
	 * Package-visible way into the private constructor; the byte value is ignored.
	 */
	SyntheticTag(final byte b) {
		this();
	}
}
