/*
 * Holds a sorted, parcelable set of entries, each pairing a UUID with an optional string b, a
 * string c and a byte array, together with an optional string a for the whole set. Every
 * constructor that takes entries directly goes through the private constructor, which sorts them
 * with this object's own comparator, while the Parcel constructor keeps the order that
 * writeToParcel wrote. Both classes compare by all their fields and cache their hash codes on
 * first use.
 */
package com.applovin.exoplayer2.d;

import android.os.Parcel;
import android.os.Parcelable;

import com.applovin.exoplayer2.l.ai;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public final class e_2 implements Parcelable, Comparator<e_2.a_2> {
    /**
     * Each CREATOR rebuilds an object through its Parcel constructor, which reads fields in the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<e_2> CREATOR = new Parcelable.Creator<e_2>() {
        public e_2 createFromParcel(Parcel parcel) {
            return new e_2(parcel);
        }

        public e_2[] newArray(int i) {
            return new e_2[i];
        }
    };

    // Cached hash code, 0 until first computed.
    private int d;

    public final String a;

    /**
     * Always equal to the entry count, c.length.
     */
    public final int b;

    /**
     * Entries in comparator order; a(String) may share this array with the new instance it
     * returns.
     */
    private final a_2[] c;

    public static final class a_2 implements Parcelable {
        public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator<a_2>() {
            public a_2 createFromParcel(Parcel parcel) {
                return new a_2(parcel);
            }

            public a_2[] newArray(int i) {
                return new a_2[i];
            }
        };

        public final UUID a;

        public final String b;

        public final String c;

        public final byte[] d;

        // Cached hash code, 0 until first computed.
        private int e;

        public a_2(Parcel parcel) {
            // Reads the most and then the least significant bits, matching writeToParcel.
            this.a = new UUID(parcel.readLong(), parcel.readLong());
            this.b = parcel.readString();
            this.c = (String) ai.a((Object) parcel.readString());
            this.d = parcel.createByteArray();
        }

        public a_2(UUID uuid, String extra, String text, byte[] data) {
            this.a = com.applovin.exoplayer2.l.a_2.b(uuid);
            this.b = extra;
            this.c = com.applovin.exoplayer2.l.a_2.b(text);
            this.d = data;
        }

        /**
         * Leaves b null.
         */
        public a_2(UUID uuid, String text, byte[] data) {
            this(uuid, null, text, data);
        }

        public a_2 a(byte[] data) {
            return new a_2(this.a, this.b, this.c, data);
        }

        /**
         * True when this entry's UUID is the constant com.applovin.exoplayer2.h_2.a or equals
         * uuid, so an entry holding that constant matches any argument.
         */
        public boolean a(UUID uuid) {
            return com.applovin.exoplayer2.h_2.a.equals(this.a) || uuid.equals(this.a);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            // null fails the instanceof test, so it returns false before any field is read.
            if (!(obj instanceof a_2)) {
                return false;
            }
            if (obj == this) {
                return true;
            }
            a_2 other = (a_2) obj;
            return ai.a((Object) this.b, (Object) other.b) && ai.a((Object) this.c, (Object) other.c) && ai.a(this.a, other.a) && Arrays.equals(this.d, other.d);
        }

        @Override
        public int hashCode() {
            // A hash that works out to 0 is recomputed on every call, with the same result.
            if (this.e == 0) {
                int hashCode = this.a.hashCode() * 31;
                String str = this.b;
                // Expands to Arrays.hashCode(d) + ((a.hashCode() * 31 + bHash) * 31 +
                // c.hashCode()) * 31, where bHash is 0 for a null b and Arrays.hashCode gives 0
                // for a null d.
                this.e = Arrays.hashCode(this.d) + w_2.c(this.c, (hashCode + (str == null ? 0 : str.hashCode())) * 31, 31);
            }
            return this.e;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(this.a.getMostSignificantBits());
            parcel.writeLong(this.a.getLeastSignificantBits());
            parcel.writeString(this.b);
            parcel.writeString(this.c);
            parcel.writeByteArray(this.d);
        }
    }

    public e_2(Parcel parcel) {
        this.a = parcel.readString();
        this.c = (a_2[]) ai.a((Object) parcel.createTypedArray(a_2.CREATOR));
        this.b = this.c.length;
    }

    private e_2(String str, boolean copy, a_2... entries) {
        this.a = str;
        // The public varargs path clones so that sorting leaves the caller's array untouched; the
        // List path and a(String) pass false, since toArray returns a new array and this.c is
        // already sorted.
        entries = copy ? (a_2[]) entries.clone() : entries;
        this.c = entries;
        this.b = entries.length;
        // Arrays.sort on objects is stable, so re-sorting an already sorted array leaves it
        // unchanged and entries that compare equal keep their order.
        Arrays.sort(this.c, this);
    }

    public e_2(String str, a_2... entries) {
        this(str, true, entries);
    }

    public e_2(List<a_2> list) {
        this((String) null, false, (a_2[]) list.toArray(new a_2[0]));
    }

    public e_2(a_2... entries) {
        this((String) null, entries);
    }

    /**
     * No range check beyond the array's own ArrayIndexOutOfBoundsException.
     */
    public a_2 a(int i) {
        return this.c[i];
    }

    public e_2 a(String str) {
        // Returns this when the string is unchanged; otherwise the new instance shares the same
        // entry array.
        return ai.a((Object) this.a, (Object) str) ? this : new e_2(str, false, this.c);
    }

    // Entries with the common UUID sort after all others.
    public int a(a_2 first, a_2 second) {
        UUID uuid = com.applovin.exoplayer2.h_2.a;
        // When neither UUID is the constant, UUID.compareTo decides, comparing the most and then
        // the least significant bits as signed longs.
        return uuid.equals(first.a) ? uuid.equals(second.a) ? 0 : 1 : uuid.equals(second.a) ? -1 : first.a.compareTo(second.a);
    }

    @Override
    public int compare(a_2 first, a_2 second) {
        return a(first, second);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        e_2 other = (e_2) obj;
        // Entry arrays are compared position by position, which relies on both being sorted the
        // same way.
        return ai.a((Object) this.a, (Object) other.a) && Arrays.equals(this.c, other.c);
    }

    @Override
    public int hashCode() {
        if (this.d == 0) {
            String str = this.a;
            // Combines the string hash times 31 with Arrays.hashCode(c), which folds in each
            // entry's own cached hash; a null a counts as 0.
            this.d = ((str == null ? 0 : str.hashCode()) * 31) + Arrays.hashCode(this.c);
        }
        return this.d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.a);
        // Writes a before the entries, the order in which the Parcel constructor reads them back.
        parcel.writeTypedArray(this.c, 0);
    }
}
