/*
 * Rebuilds a SignInResult from a safe-parcelable Parcel by reading tagged fields up to the
 * object's end position, then builds the result from whatever it found.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a SignInResult back from the fields SignInResult.writeToParcel writes: versionCode
 * (field 1), statusCode (field 2) and data (field 3). Unknown fields are skipped.
 */
public final class SignInResultCreator implements Parcelable.Creator<SignInResult> {

    @Override
    public SignInResult createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends, so the loop
        // stops there even if more data follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field that is absent keeps these defaults: 0, 0 and null.
        int versionCode = 0;
        int statusCode = 0;
        Intent data = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    data = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    // The reader skips by the field's own size, so a parcel with extra fields
                    // still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails the read unless the fields ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInResult(versionCode, statusCode, data);
    }

    @Override
    public SignInResult[] newArray(int size) {
        return new SignInResult[size];
    }
}
