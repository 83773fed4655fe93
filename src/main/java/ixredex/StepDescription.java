/*
 * Mutable heading and detail pair filled in while a step is described, and null fields print as
 * "null".
 */
package ixredex;

public class StepDescription {
    public String heading;
    public String detail;

    @Override
    public String toString() {
        return heading + " - " + detail;
    }
}
