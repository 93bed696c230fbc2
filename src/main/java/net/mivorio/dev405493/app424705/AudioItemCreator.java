/*
 * Creates AudioItem objects when a parcel is unpacked; createFromParcel reads nothing from the
 * parcel and returns a new AudioItem each time.
 */
package net.mivorio.dev405493.app424705;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for AudioItem.
 */
final class AudioItemCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(final Parcel source) {
		return new AudioItem((byte) 0);
	}

	@Override
	public final Object[] newArray(final int size) {
		return new AudioItem[size];
	}
}
