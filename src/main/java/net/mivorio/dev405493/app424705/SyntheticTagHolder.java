package net.mivorio.dev405493.app424705;

/**
 * Holds the single {@link SyntheticTag} instance.
 */
final class SyntheticTagHolder {
	/**
	 * Created once, when this holder class is first initialized; the byte is ignored.
	 */
	public static final SyntheticTag TAG = new SyntheticTag((byte) 0);
}
