/*
 * Immutable ReviewInfo that holds a pending intent and a no-op flag, with value-based equality,
 * hashing and a text form. A null pending intent is rejected when the object is built, so the
 * other methods can use the field without a null check.
 */
package app.review;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

public final class AutoReviewInfo extends ReviewInfo {
	public final PendingIntent pendingIntent;
	public final boolean isNoOp;

	public AutoReviewInfo(final PendingIntent pendingIntent, final boolean noOp) {
		// Throws NullPointerException for a null intent before either field is assigned.
		if (pendingIntent != null) {
			this.pendingIntent = pendingIntent;
			isNoOp = noOp;
		} else {
			throw new NullPointerException("Null pendingIntent");
		}
	}

	@Override
	public PendingIntent pendingIntent() {
		return pendingIntent;
	}

	@Override
	public boolean isNoOp() {
		return isNoOp;
	}

	@Override
	public boolean equals(final Object object) {
		if (object == this) {
			return true;
		}
		// Any ReviewInfo with the same pendingIntent() and isNoOp() values compares equal, not only this subclass.
		if (object instanceof ReviewInfo) {
			final ReviewInfo other = (ReviewInfo) object;
			return pendingIntent.equals(other.pendingIntent()) && isNoOp == other.isNoOp();
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Mixes the intent's hash with the constant 1000003, then XORs 1231 for true or 1237 for
		// false, which are the values Boolean.hashCode uses.
		return ((pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (true != isNoOp ? 1237 : 1231);
	}

	@Override
	public String toString() {
		final String intentString = String.valueOf(pendingIntent);
		final boolean noOp = isNoOp;
		// The capacity covers the fixed text: 25 characters for the prefix, 9 for the separator, 1
		// for the brace and up to 5 for "false" add up to 40.
		return new StringBuilder(intentString.length() + 40)
				.append("ReviewInfo{pendingIntent=")
				.append(intentString)
				.append(", isNoOp=")
				.append(noOp)
				.append("}")
				.toString();
	}
}
