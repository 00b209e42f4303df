/*
 * Ascending comparator for two-element int arrays: {15,30} sorts before {30,30}, which sorts
 * before {24,60}.
 */
package com.dorvatra.comp;

import java.util.Comparator;

public class FpsRangeComparator implements Comparator<int[]> {

    @Override
    public int compare(int[] first, int[] second) {
        // Orders ranges by their maximum FPS, then by their minimum FPS.
        boolean rangeIsOK = first != null && second != null && first.length == 2;
        // Null arrays, or a first array whose length is not two, compare as equal instead of
        // throwing.
        if (!rangeIsOK)
            return 0;

        if (first[1] == second[1]) {
            if (first[0] == second[0]) return 0;

            return (first[0] > second[0]) ? 1 : -1;
        } else {
            return (first[1] > second[1]) ? 1 : -1;
        }
    }
}
