/*
 * Immutable value holding seven optional strings, an optional Intent, a callback and a flag, all
 * written to a Parcel as tagged fields. The callback always travels as a binder. The convenience
 * constructors wrap the listener in an ObjectWrapper and pass it to the full constructor, which
 * unwraps it again. writeToParcel wraps it once more, and OverlayInfoCreator hands the read binder
 * back to the full constructor.
 */
package app.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractSafeParcelable;
import util.ParcelWriter;
import wrapper.IObjectWrapper;
import wrapper.ObjectWrapper;

public final class OverlayInfoParcel extends AbstractSafeParcelable {

    /**
     * Parcel reading goes through this creator, which calls the full constructor.
     */
    public static final Parcelable.Creator<OverlayInfoParcel> CREATOR = new OverlayInfoCreator();
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final String sixthText;
    public final String seventhText;
    public final Intent intent;
    public final OverlayCallback callback;
    public final boolean flag;

    /**
     * Intent-only form: all seven strings are null and the flag is false.
     */
    public OverlayInfoParcel(Intent intent, OverlayCallback listener) {
        this(null, null, null, null, null, null, null, intent, new ObjectWrapper(listener), false);
    }

    /**
     * Text-only form: the intent is null and the flag is false.
     */
    public OverlayInfoParcel(String firstText,
                             String secondText,
                             String thirdText,
                             String fourthText,
                             String fifthText,
                             String sixthText,
                             String seventhText,
                             OverlayCallback listener) {
        this(firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, null, new ObjectWrapper(listener), false);
    }

    public OverlayInfoParcel(String firstText,
                             String secondText,
                             String thirdText,
                             String fourthText,
                             String fifthText,
                             String sixthText,
                             String seventhText,
                             Intent intent,
                             IBinder listener,
                             boolean flag) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.intent = intent;
        // The binder is viewed as an IObjectWrapper and unwrapped, and the result is cast to
        // OverlayCallback; a binder wrapping anything else fails this cast.
        this.callback = (OverlayCallback) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(listener));
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel out,
                                    int flags) {
        // The returned position is given to finishObjectHeader after all fields, so every field
        // write must come between the two calls.
        int headerStart = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 2, this.firstText);
        ParcelWriter.writeString(out, 3, this.secondText);
        ParcelWriter.writeString(out, 4, this.thirdText);
        ParcelWriter.writeString(out, 5, this.fourthText);
        ParcelWriter.writeString(out, 6, this.fifthText);
        ParcelWriter.writeString(out, 7, this.sixthText);
        ParcelWriter.writeString(out, 8, this.seventhText);
        // The caller's flags are passed through to the intent's own parcel writing.
        ParcelWriter.writeParcelable(out, 9, this.intent, flags);
        // The callback is wrapped in a new ObjectWrapper on every write, matching the unwrap in
        // the full constructor.
        ParcelWriter.writeBinder(out, 10, new ObjectWrapper<>(this.callback));
        ParcelWriter.writeBoolean(out, 11, this.flag);

        ParcelWriter.finishObjectHeader(out, headerStart);
    }
}
