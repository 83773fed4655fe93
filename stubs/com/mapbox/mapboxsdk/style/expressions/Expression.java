// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.style.expressions.Expression (the SDK renders natively and
// can't run here). It keeps the expression tree the app builds, shows it in the SDK's JSON form, and evaluates the
// operators below against a feature (colours evaluate to ARGB ints), for feature queries and for tests.
package com.mapbox.mapboxsdk.style.expressions;

import android.graphics.Color;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.Feature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Expression {
    private final String operator;
    private final Expression[] arguments;

    public Expression(String operator, Expression... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public Object[] toArray() {
        List<Object> array = new ArrayList<>();
        array.add(operator);
        for (Expression argument : arguments) {
            array.add(argument instanceof ExpressionLiteral ? ((ExpressionLiteral) argument).toValue() : argument.toArray());
        }
        return array.toArray();
    }

    @Override
    public String toString() {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(toArray());
    }

    /** The value for the feature: strings, doubles, booleans, lists, or colour ints; null for operators not listed. */
    public Object evaluate(Feature feature) {
        int n = arguments.length;
        switch (operator) {
            case "get": {
                JsonElement value = feature == null ? null : feature.getProperty((String) arg(0, feature));
                // Only primitive property values are read; an array or object property gives null
                // here, where the SDK's get returns it.
                if (!(value instanceof JsonPrimitive)) return null;
                JsonPrimitive p = (JsonPrimitive) value;
                return p.isNumber() ? (Object) p.getAsDouble() : p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
            }
            case "has": return feature != null && feature.hasProperty((String) arg(0, feature));
            case "==": return same(arg(0, feature), arg(1, feature));
            case "!=": return !same(arg(0, feature), arg(1, feature));
            case "!": return !Boolean.TRUE.equals(arg(0, feature));
            case "all":
                for (int i = 0; i < n; i++) if (!Boolean.TRUE.equals(arg(i, feature))) return false;
                return true;
            case "any":
                for (int i = 0; i < n; i++) if (Boolean.TRUE.equals(arg(i, feature))) return true;
                return false;
            case "in": {
                Object needle = arg(0, feature);
                Object haystack = arg(1, feature);
                if (haystack instanceof String) return ((String) haystack).contains(String.valueOf(needle));
                for (Object item : (List<?>) haystack) if (same(item, needle)) return true;
                return false;
            }
            case "case":
                for (int i = 0; i < n - 1; i += 2) if (Boolean.TRUE.equals(arg(i, feature))) return arg(i + 1, feature);
                return arg(n - 1, feature);
            case "match": {
                Object input = arg(0, feature);
                for (int i = 1; i < n - 1; i += 2) {
                    Object label = arg(i, feature);
                    if (same(label, input) || (label instanceof List && ((List<?>) label).contains(input))) return arg(i + 1, feature);
                }
                return arg(n - 1, feature);
            }
            case "rgba":
                return Color.argb(Math.round(((Number) arg(3, feature)).floatValue() * 255), ((Number) arg(0, feature)).intValue(),
                        ((Number) arg(1, feature)).intValue(), ((Number) arg(2, feature)).intValue());
            // Any other operator, such as "<", "to-number" or "coalesce", gives null here, so a
            // layer or query filter built with one never matches in queryRenderedFeatures or
            // querySourceFeatures, while the SDK evaluates it.
            default: return null;
        }
    }

    private Object arg(int i, Feature feature) {
        return arguments[i].evaluate(feature);
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return Objects.equals(a, b);
    }

    public static class ExpressionLiteral extends Expression {
        private final Object literal;

        public ExpressionLiteral(Object literal) {
            super("literal");
            this.literal = literal instanceof Object[] ? Arrays.asList((Object[]) literal) : literal;
        }

        Object toValue() {
            return literal;
        }

        @Override
        public Object[] toArray() {
            return new Object[] {"literal", literal};
        }

        @Override
        public Object evaluate(Feature feature) {
            return literal;
        }
    }

    public static Expression literal(Object value) { return new ExpressionLiteral(value); }
    public static Expression get(String key) { return new Expression("get", literal(key)); }
    public static Expression get(Expression key) { return new Expression("get", key); }
    public static Expression has(String key) { return new Expression("has", literal(key)); }
    public static Expression eq(Expression a, Expression b) { return new Expression("==", a, b); }
    public static Expression eq(Expression a, boolean b) { return eq(a, literal(b)); }
    public static Expression eq(Expression a, String b) { return eq(a, literal(b)); }
    public static Expression eq(Expression a, Number b) { return eq(a, literal(b)); }
    public static Expression neq(Expression a, Expression b) { return new Expression("!=", a, b); }
    public static Expression neq(Expression a, String b) { return neq(a, literal(b)); }
    public static Expression not(Expression input) { return new Expression("!", input); }
    public static Expression all(Expression... input) { return new Expression("all", input); }
    public static Expression any(Expression... input) { return new Expression("any", input); }
    public static Expression in(Expression needle, Expression haystack) { return new Expression("in", needle, haystack); }
    public static Expression switchCase(Expression... input) { return new Expression("case", input); }
    public static Expression match(Expression... input) { return new Expression("match", input); }

    public static Expression rgba(Number red, Number green, Number blue, Number alpha) {
        return new Expression("rgba", literal(red), literal(green), literal(blue), literal(alpha));
    }

    public static Expression color(int color) {
        return rgba(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f);
    }
}
