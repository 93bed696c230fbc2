package net.mivorio.dev405493.app424705;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable with no fields; AudioItemCreator makes every instance through the byte constructor.
 */
public final class AudioItem implements Parcelable {

	public static final Parcelable.Creator CREATOR = new AudioItemCreator();

	private AudioItem() { }

	/**
	 * Package-visible way into the private constructor; the byte value is ignored.
	 */
	AudioItem(final byte b) {
		this();
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
	}
}
