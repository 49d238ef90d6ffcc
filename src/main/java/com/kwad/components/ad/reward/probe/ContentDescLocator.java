/*
 * Finds the screen Y of a TextView in an activity's content view whose content description equals
 * the string from StringDecoder. It returns -1 when the activity is null or finishing, when the
 * content view is not a ViewGroup, or when no such TextView exists. The search is depth-first in
 * child order and stops at the first match.
 */
package com.kwad.components.ad.reward.probe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import strings.StringDecoder;

public final class ContentDescLocator {
	
	public static int getContentViewTop(Activity activity) {
		if (activity == null || activity.isFinishing()) {
			return -1;
		}
		View viewContent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		if (!(viewContent instanceof ViewGroup)) {
			return -1;
		}
		TextView descTextView = findDescribedTextView((ViewGroup) viewContent);
		return descTextView != null ? getTopOnScreen(descTextView) : -1;
	}
    
	/**
	 * 深度优先查找contentDescription匹配的TextView
	 */
	private static TextView findDescribedTextView(ViewGroup rootView) {
		if (rootView == null) {
			return null;
		}
		int count = rootView.getChildCount();
		for (int i = 0; i < count; i++) {
			// A ViewGroup child is searched fully before its later siblings, so a match nested in
			// an earlier child wins over a later direct TextView.
			View child = rootView.getChildAt(i);
			if (child instanceof ViewGroup) {
				TextView targetView = findDescribedTextView((ViewGroup) child);
				if (targetView != null) {
					return targetView;
				}
			}
			else if (child instanceof TextView) {
				TextView targetView = (TextView) child;
				if (hasTargetDescription(targetView)) {
					return targetView;
				}
			}
		}
		return null;
	}
	
	private static boolean hasTargetDescription(TextView targetView) {
		if (targetView != null) {
			CharSequence contentDescription = targetView.getContentDescription();
			String desc = StringDecoder.decode("", "");
			// String.equals gives false for a null description. It also gives false for any
			// CharSequence that is not a String, so only a plain String description can match.
			return desc.equals(contentDescription);
		}
		return false;
	}
	
	@SuppressLint("InternalInsetResource")
	private static int getTopOnScreen(TextView targetView) {
		if (targetView == null) {
			return -1;
		}
		int[] location = new int[2];
		targetView.getLocationOnScreen(location);
		// location[1] is the Y of the view's top edge in screen coordinates, not relative to its
		// parent or the content view.
		return location[1];
	}
}
