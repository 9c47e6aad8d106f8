/*
 * ApiException whose message always uses error code -1. The message reads "Review Error(-1): "
 * followed by that code's constant name and documentation link when ReviewErrorCodeNames knows -1,
 * and by nothing otherwise.
 */
package app.review;

import java.util.Locale;

import com.google.android.gms.common.api.ApiException;

import com.google.android.play.core.review.model.ReviewErrorCodeNames;

public final class ReviewErrorException extends ApiException {

	public ReviewErrorException() {
		super(String.format(Locale.getDefault(), "Review Error(%d): %s", buildArguments()));
	}

	private static Object[] buildArguments() {
		// The code and its readable text fill the %d and %s placeholders of the format string, in
		// that order.
		return new Object[]{-1, toHumanReadableString(-1)};
	}

	private static String toHumanReadableString(final int reviewErrorCode) {
		// Returns an empty string for a code missing from the name table.
		if (!ReviewErrorCodeNames.constantNames.containsKey(reviewErrorCode)) {
			return "";
		} else {
			final String constantName = ReviewErrorCodeNames.constantNames.get(reviewErrorCode);
			final String categoryName = ReviewErrorCodeNames.documentationAnchors.get(reviewErrorCode);
			// The capacity is the two looked-up names plus the fixed link text and closing
			// parenthesis.
			return new StringBuilder(String.valueOf(constantName).length() + 106 + String.valueOf(categoryName).length())
					.append(constantName)
					.append(" (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#")
					.append(categoryName)
					.append(")")
					.toString();
		}
	}
}
