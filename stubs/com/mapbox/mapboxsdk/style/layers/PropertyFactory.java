// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.style.layers.PropertyFactory (the SDK can't run here).
// Colours given as ints are kept as "rgba(r, g, b, a)" strings, as the SDK does.
package com.mapbox.mapboxsdk.style.layers;

import android.graphics.Color;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public final class PropertyFactory {
    private PropertyFactory() {
    }

    public static PropertyValue<String> visibility(String value) { return new PropertyValue<>("visibility", value); }

    public static PropertyValue<String> fillColor(int value) { return new PropertyValue<>("fill-color", rgba(value)); }
    public static PropertyValue<String> fillColor(String value) { return new PropertyValue<>("fill-color", value); }
    public static PropertyValue<Expression> fillColor(Expression value) { return new PropertyValue<>("fill-color", value); }
    public static PropertyValue<Float> fillOpacity(Float value) { return new PropertyValue<>("fill-opacity", value); }
    public static PropertyValue<Expression> fillOpacity(Expression value) { return new PropertyValue<>("fill-opacity", value); }
    public static PropertyValue<String> fillOutlineColor(int value) { return new PropertyValue<>("fill-outline-color", rgba(value)); }
    public static PropertyValue<Expression> fillOutlineColor(Expression value) { return new PropertyValue<>("fill-outline-color", value); }

    public static PropertyValue<String> lineColor(int value) { return new PropertyValue<>("line-color", rgba(value)); }
    public static PropertyValue<String> lineColor(String value) { return new PropertyValue<>("line-color", value); }
    public static PropertyValue<Expression> lineColor(Expression value) { return new PropertyValue<>("line-color", value); }
    public static PropertyValue<Float> lineWidth(Float value) { return new PropertyValue<>("line-width", value); }
    public static PropertyValue<Expression> lineWidth(Expression value) { return new PropertyValue<>("line-width", value); }
    public static PropertyValue<Float> lineOpacity(Float value) { return new PropertyValue<>("line-opacity", value); }
    public static PropertyValue<Expression> lineOpacity(Expression value) { return new PropertyValue<>("line-opacity", value); }

    public static PropertyValue<String> iconImage(String value) { return new PropertyValue<>("icon-image", value); }
    public static PropertyValue<Expression> iconImage(Expression value) { return new PropertyValue<>("icon-image", value); }
    public static PropertyValue<Float> iconSize(Float value) { return new PropertyValue<>("icon-size", value); }
    public static PropertyValue<Expression> iconSize(Expression value) { return new PropertyValue<>("icon-size", value); }
    public static PropertyValue<String> iconAnchor(String value) { return new PropertyValue<>("icon-anchor", value); }
    public static PropertyValue<Float[]> iconOffset(Float[] value) { return new PropertyValue<>("icon-offset", value); }
    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) { return new PropertyValue<>("icon-allow-overlap", value); }
    public static PropertyValue<Boolean> iconIgnorePlacement(Boolean value) { return new PropertyValue<>("icon-ignore-placement", value); }

    private static String rgba(int color) {
        // Alpha is written as Java's float text, so an opaque colour ends in "1.0" and alpha 128
        // gives 0.5019608, while the SDK's ColorUtils.colorToRgbaString keeps at most three
        // decimals ("1", "0.502").
        return "rgba(" + Color.red(color) + ", " + Color.green(color) + ", " + Color.blue(color) + ", " + Color.alpha(color) / 255f + ")";
    }
}
