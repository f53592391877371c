// Stand-in for React Native's com.facebook.react.bridge.WritableNativeArray (react-android, where
// it is backed by native memory): here a plain ArrayList. Numbers keep the Java type they were put
// with, as a JS number they are read back with getInt/getDouble.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps each pushed value in one list and casts it back on reads. The static helpers, toInt,
 * typeOf and unwrap, also serve WritableNativeMap. toArrayList copies the list, turning nested
 * readable maps and arrays into HashMap and ArrayList.
 */
public class WritableNativeArray implements WritableArray {
    private final ArrayList<Object> mValues = new ArrayList<>();

    public WritableNativeArray() {
    }

    @Override
    public int size() {
        return mValues.size();
    }

    @Override
    public boolean isNull(int index) {
        return mValues.get(index) == null;
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) mValues.get(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) mValues.get(index)).doubleValue();
    }

    @Override
    public int getInt(int index) {
        return toInt(mValues.get(index));
    }

    @Override
    public String getString(int index) {
        return (String) mValues.get(index);
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) mValues.get(index);
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) mValues.get(index);
    }

    @Override
    public ReadableType getType(int index) {
        return typeOf(mValues.get(index));
    }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> list = new ArrayList<>();
        for (Object value : mValues) {
            list.add(unwrap(value));
        }
        return list;
    }

    @Override
    public void pushNull() {
        mValues.add(null);
    }

    @Override
    public void pushBoolean(boolean value) {
        mValues.add(value);
    }

    @Override
    public void pushDouble(double value) {
        mValues.add(value);
    }

    @Override
    public void pushInt(int value) {
        mValues.add(value);
    }

    @Override
    public void pushString(String value) {
        mValues.add(value);
    }

    @Override
    public void pushArray(ReadableArray array) {
        mValues.add(array);
    }

    @Override
    public void pushMap(ReadableMap map) {
        mValues.add(map);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WritableNativeArray && mValues.equals(((WritableNativeArray) other).mValues);
    }

    @Override
    public int hashCode() {
        return mValues.hashCode();
    }

    @Override
    public String toString() {
        return mValues.toString();
    }

    /** A JS number reads as an int only when it is whole, as the bridge's int conversion expects. */
    static int toInt(Object value) {
        double number = ((Number) value).doubleValue();
        if (number != Math.rint(number) || Double.isInfinite(number)) {
            throw new UnexpectedNativeTypeException("Value " + value + " is not an integer");
        }
        return (int) number;
    }

    static ReadableType typeOf(Object value) {
        if (value == null) {
            return ReadableType.Null;
        } else if (value instanceof Boolean) {
            return ReadableType.Boolean;
        } else if (value instanceof Number) {
            return ReadableType.Number;
        } else if (value instanceof String) {
            return ReadableType.String;
        } else if (value instanceof ReadableMap || value instanceof Map) {
            return ReadableType.Map;
        } else if (value instanceof ReadableArray || value instanceof List) {
            return ReadableType.Array;
        }
        throw new UnexpectedNativeTypeException("Unsupported value of type " + value.getClass().getName());
    }

    static Object unwrap(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        } else if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        return value;
    }
}
