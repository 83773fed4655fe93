// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.style.layers.Property constants (the SDK can't run here).
package com.mapbox.mapboxsdk.style.layers;

public final class Property {
    public static final String VISIBLE = "visible";
    public static final String NONE = "none";
    public static final String ICON_ANCHOR_CENTER = "center";
    public static final String ICON_ANCHOR_BOTTOM = "bottom";
    public static final String ICON_ANCHOR_TOP = "top";

    private Property() {
    }
}
