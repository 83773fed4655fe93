/*
 * Named width and height pair whose natural order follows the length of its diagonal.
 */
package ixredex;

public class DiagonalSize implements Comparable<DiagonalSize>{
    public String name;
    public float width;
    public float height;

    /**
     * Parameter order is height before width, the reverse of the field order.
     */
    public DiagonalSize(String name, float h, float w) {
        this.name = name;
        this.width = w;
        this.height = h;
    }

    public final float diagonal() {
        // Example: width 3 and height 4 give sqrt(9 + 16) = 5.
        return (float) Math.sqrt(height * height + width * width);
    }


    @Override
    public int compareTo(DiagonalSize o) {

        float diagonal = diagonal();
        float p2diagonal = o.diagonal();

        if (diagonal() > o.diagonal()) {
            return 1;
        }

        // Returns -1 when smaller and 0 when equal, and a NaN diagonal falls through to 1.
        return diagonal < p2diagonal ? -1 : diagonal == p2diagonal ? 0 : 1;
    }
}
