/*
 * Orders camera sizes by width, then by height, both ascending, so a sort puts the smallest size
 * first.
 */
package com.dorvatra.comp;

import android.hardware.Camera;

import java.util.Comparator;

public class SizeComparator implements Comparator<Camera.Size> {

	@Override
	public int compare(Camera.Size lhs, Camera.Size rhs) {
		if (lhs.width == rhs.width)
		{
			if (lhs.height == rhs.height)
				return 0;
			if (lhs.height > rhs.height)
				return 1;
			return -1;
		}
		if (lhs.width > rhs.width)
			return 1;
		return -1;
	}
}
