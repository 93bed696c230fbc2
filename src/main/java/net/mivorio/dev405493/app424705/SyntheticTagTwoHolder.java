package net.mivorio.dev405493.app424705;

/**
 * Holds the single {@link SyntheticTagTwo} instance.
 */
final class SyntheticTagTwoHolder {
	/**
	 * Created once, when this holder class is first initialized; the byte is ignored.
	 */
	public static final SyntheticTagTwo TAG = new SyntheticTagTwo((byte) 0);
}
