/*
 * Raw comparator that casts both arguments to DiagonalSize and hands off to its compareTo, so any
 * other type throws ClassCastException.
 */
package ixredex;

import java.util.Comparator;

public class DiagonalComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return ((DiagonalSize) o1).compareTo((DiagonalSize) o2);
    }
}
