/*
 * Carries an optional style photo id across Android Parcels, and Gson maps it from the JSON field
 * "stylePhotoId". CREATOR rebuilds instances through the Parcel constructor, which must read
 * fields in the same order that writeToParcel writes them.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserProfilingStylePhoto implements Parcelable {

	@SerializedName("stylePhotoId")
	private Integer stylePhotoId;

	public UserProfilingStylePhoto(final Integer stylePhotoId) {
		super();
		this.stylePhotoId = stylePhotoId;
	}

	public UserProfilingStylePhoto(final Parcel in) {
		this.stylePhotoId = in.readByte() == 0x00 ? null : in.readInt();
	}

	public Integer getStylePhotoId() {
		return this.stylePhotoId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// A flag byte comes before the int so that a null id can be restored: 0 means null and
		// nothing follows, 1 means an int follows. For example, id 7 is written as 1 and then 7.
		if (this.stylePhotoId == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeInt(this.stylePhotoId);
		}
	}

	public static final Creator<UserProfilingStylePhoto> CREATOR = new Creator<UserProfilingStylePhoto>() {

		@Override
		public UserProfilingStylePhoto createFromParcel(final Parcel in) {
			return new UserProfilingStylePhoto(in);
		}

		@Override
		public UserProfilingStylePhoto[] newArray(final int size) {
			return new UserProfilingStylePhoto[size];
		}
	};
}
