/*
 * Rebuilds an AuthCodeResponse from a safe-parcel. It first reads the object header to learn where
 * the object ends, then reads field headers up to that position, keeping fields 1 and 2 and
 * skipping all others. It finally checks that reading stopped exactly at the end.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Reads an AuthCodeResponse back from the fields AuthCodeResponse.writeToParcel writes: scopes
 * (field 1) and the code (field 2). Unknown fields are skipped.
 */
public final class AuthCodeResponseCreator implements Parcelable.Creator<AuthCodeResponse> {

    @Override
    public AuthCodeResponse createFromParcel(Parcel parcel) {
        // end is an absolute data position. Anything after it in the parcel belongs to other data,
        // so the loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        List<String> scopes = null;
        String authCode = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    scopes = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 2:
                    authCode = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Moves past the field's payload using the size in its header, so an unknown
                    // field does not misalign the next read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the reads did not finish exactly at end, so a malformed parcel fails here
        // instead of yielding half-read values.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A field that was absent from the parcel reaches the constructor as null.
        return new AuthCodeResponse(scopes, authCode);
    }

    @Override
    public AuthCodeResponse[] newArray(int size) {
        return new AuthCodeResponse[size];
    }
}
