/*
 * Rebuilds an OverlayInfoParcel from the tagged-field layout that its writeToParcel produces. The
 * loop reads one field header at a time and dispatches on its id until the end position is
 * reached. Unknown ids are skipped, so extra fields do not break reading. Any field not present
 * stays null, or false for the flag.
 */
package app.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class OverlayInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new OverlayInfoParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // The returned value is the end position of this object's data and bounds the loop below.
        int headerStart = ParcelReader.beginHeader(in);
        IBinder callback = null;
        Intent intent = null;
        String firstText = null,
                secondText = null,
                thirdText = null,
                fourthText = null,
                fifthText = null,
                sixthText = null,
                seventhText = null;
        boolean flag = false;

        while (in.dataPosition() < headerStart) {
            // Each field starts with an int header, which is passed to the ParcelReader call so it
            // can read or skip that field's payload.
            int position = in.readInt();
            // the low 16 bits of the field header hold the field id
            switch ((char) position) {
                case 2:
                    firstText = ParcelReader.readString(in, position);
                    break;
                case 3:
                    secondText = ParcelReader.readString(in, position);
                    break;
                case 4:
                    thirdText = ParcelReader.readString(in, position);
                    break;
                case 5:
                    fourthText = ParcelReader.readString(in, position);
                    break;
                case 6:
                    fifthText = ParcelReader.readString(in, position);
                    break;
                case 7:
                    sixthText = ParcelReader.readString(in, position);
                    break;
                case 8:
                    seventhText = ParcelReader.readString(in, position);
                    break;
                case 9:
                    // The intent is rebuilt with the platform's Intent.CREATOR.
                    intent = ParcelReader.readParcelable(in, position, Intent.CREATOR);
                    break;
                case 10:
                    // Only the raw binder is read here; the OverlayInfoParcel constructor converts
                    // it back into the callback.
                    callback = ParcelReader.readBinder(in, position);
                    break;
                case 11:
                    flag = ParcelReader.readBoolean(in, position);
                    break;
                default:
                    // Skipping unknown fields keeps the stream aligned on the next field header.
                    ParcelReader.skipUnknownField(in, position);
                    break;
            }
        }

        ParcelReader.finishHeader(in, headerStart);
        // Field ids 2 to 11 must stay in step with writeToParcel in OverlayInfoParcel.
        return new OverlayInfoParcel(firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, intent, callback, flag);
    }
}
