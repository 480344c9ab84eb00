/*
 * Presents one Resources object that answers each id-based lookup from one of two sources: the
 * superclass, built on the first constructor argument's assets, display metrics and configuration,
 * or a second fallback Resources. Every id lookup first logs a tag and the id in hex, then asks
 * shouldDelegate, which tests a prefixed hex form of the id against a prefix; ids that fail the
 * test go to the fallback, the rest to super. Name lookups through getIdentifier use
 * shouldDelegateIdentifier instead, and getValue(String) chains the two. A few methods that take
 * no id go straight to super with no routing and no log.
 */
package com.kwad.sdk.context;

import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.log.AppLog2;
import app.util.crypto.StringDecryptKt;

import com.kwad.sdk.core.log.Logger;
import com.xfm.og.StringDecoder;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

public final class ResourcesWrapper extends Resources {
    /**
     * Receives every lookup that shouldDelegate or shouldDelegateIdentifier routes away from
     * super; it is assigned once in the constructor and is never null-checked, so a null fallback
     * makes any delegated lookup throw NullPointerException.
     */
    private final Resources fallbackResources;

    /**
     * Same pattern as every id lookup below: log, route by shouldDelegate, and return the chosen
     * side's result unchanged; a missing resource on the chosen side throws there and is not
     * retried on the other side.
     */
    @Override
    public final int getDimensionPixelOffset(int id) {
        // Integer.toHexString adds no 0x and drops leading zeros, so id 0x7f050012 logs as
        // 7f050012 and 0x01010000 as 1010000.
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 3) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getDimensionPixelOffset(id);
        }
        return super.getDimensionPixelOffset(id);
    }

    @Override
    public final float getFraction(int id, int base, int pbase) {
        Logger.d(StringDecoder.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 135) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getFraction(id, base, pbase);
        }
        return super.getFraction(id, base, pbase);
    }

    @Override
    @NonNull
    public final int[] getIntArray(int id) {
        Logger.d(StringDecoder.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 85) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getIntArray(id);
        }
        return super.getIntArray(id);
    }

    @Override
    @NonNull
    public final CharSequence getQuantityText(int id, int quantity) {
        Logger.d(StringDecoder.decode(new byte[]{}, 121), StringDecryptKt.decrypt(new byte[]{}, 220) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getQuantityText(id, quantity);
        }
        return super.getQuantityText(id, quantity);
    }

    // Decides from the hex form of the resource id whether the fallback resources serve it.
    private static boolean shouldDelegate(int id) {
        // The test is negated: true, meaning use the fallback, when the prefixed hex string does
        // not start with the expected prefix. Because toHexString drops leading zeros, the digit
        // count varies, e.g. 0x7f010001 gives eight digits while 0x00ff0001 gives six, so the
        // prefix lines up with different digit positions for ids of different size; ids with the
        // top bit set give eight digits in two's complement.
        return !(StringDecryptKt.decrypt(new byte[]{}, 223) + Integer.toHexString(id)).startsWith(StringDecryptKt.decrypt(new byte[]{}, 22));
    }

    /**
     * Returns true, routing to the fallback, when either argument is null or empty, when name
     * lacks the expected prefix, or when defPackage differs from the expected package string; only
     * a prefixed name with an exact package match stays with super. TextUtils.isEmpty treats null
     * as empty, and the || short-circuit means startsWith and equals never run on a null argument.
     */
    private static boolean shouldDelegateIdentifier(String name, String defPackage) {
        return TextUtils.isEmpty(name) || TextUtils.isEmpty(defPackage)
                || !name.startsWith(StringDecryptKt.decrypt(new byte[]{}, 193))
                || !StringDecoder.decode(new byte[]{}, 60).equals(defPackage);
    }

    /**
     * Deprecated form resolves with no theme; the themed overload follows later.
     */
    @Override
    @Deprecated
    public final int getColor(int id) {
        Logger.d(StringDecoder.decode(new byte[]{}, 195), StringDecryptKt.decrypt(new byte[]{}, 213) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getColor(id);
        }
        return super.getColor(id);
    }

    @Override
    @RequiresApi(23)
    @NonNull
    public final ColorStateList getColorStateList(int id, @Nullable Theme theme) {
        // Only the two getColorStateList overloads wrap the log call, so a failure while building
        // or writing the debug line is reported through Logger.e with its stack trace and the
        // lookup itself still runs.
        try {
            Logger.d(StringDecryptKt.decrypt(new byte[]{}, 142), StringDecryptKt.decrypt(new byte[]{}, 194) + Integer.toHexString(id));
        } catch (Exception e) {
            Logger.e(StringDecryptKt.decrypt(new byte[]{}, 26), AppLog2.stackTraceToString(e));
        }
        if (shouldDelegate(id)) {
            return this.fallbackResources.getColorStateList(id, theme);
        }
        return super.getColorStateList(id, theme);
    }

    /**
     * The returned value is scaled by the display metrics of whichever side serves the id, so the
     * same dimension can differ between super and the fallback.
     */
    @Override
    public final float getDimension(int id) {
        Logger.d(StringDecoder.decode(new byte[]{}, 135), StringDecryptKt.decrypt(new byte[]{}, 138) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getDimension(id);
        }
        return super.getDimension(id);
    }

    /**
     * Not routed: always reports this instance's metrics, even though some ids are served by the
     * fallback with its own metrics.
     */
    @Override
    public final DisplayMetrics getDisplayMetrics() {
        return super.getDisplayMetrics();
    }

    @Override
    public final String getResourceTypeName(int id) {
        Logger.d(StringDecoder.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 144) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getResourceTypeName(id);
        }
        return super.getResourceTypeName(id);
    }

    @Override
    @NonNull
    @RequiresApi(26)
    public final Typeface getFont(int id) {
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 29), StringDecryptKt.decrypt(new byte[]{}, 58) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getFont(id);
        }
        return super.getFont(id);
    }

    @Override
    public final String getResourceEntryName(int id) {
        Logger.d(StringDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 3) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getResourceEntryName(id);
        }
        return super.getResourceEntryName(id);
    }

    @Override
    @Deprecated
    @Nullable
    public final Drawable getDrawableForDensity(int id, int density) {
        // density is forwarded untouched; a null result from the chosen side is returned as is.
        Logger.d(StringDecoder.decode(new byte[]{}, 169), StringDecryptKt.decrypt(new byte[]{}, 247) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getDrawableForDensity(id, density);
        }
        return super.getDrawableForDensity(id, density);
    }

    @Override
    @Nullable
    @RequiresApi(21)
    public final Drawable getDrawableForDensity(int id, int density, @Nullable Theme theme) {
        // Themed variant; the theme goes to whichever side serves the id.
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 214), StringDecryptKt.decrypt(new byte[]{}, 234) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getDrawableForDensity(id, density, theme);
        }
        return super.getDrawableForDensity(id, density, theme);
    }

    @Override
    @NonNull
    public final XmlResourceParser getAnimation(int id) {
        // The returned parser belongs to the caller, who closes it when done.
        Logger.d(StringDecoder.decode(new byte[]{}, 115), StringDecryptKt.decrypt(new byte[]{}, 134) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getAnimation(id);
        }
        return super.getAnimation(id);
    }

    @Override
    public final boolean getBoolean(int id) {
        Logger.d(StringDecoder.decode(new byte[]{}, 103), StringDecryptKt.decrypt(new byte[]{}, 140) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getBoolean(id);
        }
        return super.getBoolean(id);
    }

    @Override
    @NonNull
    public final CharSequence getText(int id) {
        // Styled text is returned as the chosen side stores it.
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 170), StringDecryptKt.decrypt(new byte[]{}, 92) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getText(id);
        }
        return super.getText(id);
    }

    @Override
    public final CharSequence getText(int id, CharSequence def) {
        // def comes back from the chosen side when that side has no text for id; the other side is
        // not consulted.
        Logger.d(StringDecoder.decode(new byte[]{}, 24), StringDecryptKt.decrypt(new byte[]{}, 26) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getText(id, def);
        }
        return super.getText(id, def);
    }

    @Override
    @RequiresApi(29)
    public final float getFloat(int id) {
        // Available from API 29.
        Logger.d(StringDecoder.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 118) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getFloat(id);
        }
        return super.getFloat(id);
    }

    @Override
    public final int getInteger(int id) {
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 239), StringDecryptKt.decrypt(new byte[]{}, 2) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getInteger(id);
        }
        return super.getInteger(id);
    }

    @Override
    @RequiresApi(23)
    public final int getColor(int id, @Nullable Theme theme) {
        // The theme is forwarded unchanged to whichever side the id is routed to.
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 190) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getColor(id, theme);
        }
        return super.getColor(id, theme);
    }

    @Override
    @NonNull
    public final String[] getStringArray(int id) {
        // An empty array from the chosen side is returned without trying the other side.
        Logger.d(StringDecoder.decode(new byte[]{}, 72), StringDecryptKt.decrypt(new byte[]{}, 31) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getStringArray(id);
        }
        return super.getStringArray(id);
    }

    @Override
    public final String getResourcePackageName(int id) {
        Logger.d(StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 252) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getResourcePackageName(id);
        }
        return super.getResourcePackageName(id);
    }

    /**
     * Not routed: only this instance's configuration changes; the fallback keeps its own, so after
     * a change the two sides may resolve qualifiers differently.
     */
    @Override
    public final void updateConfiguration(Configuration configuration, DisplayMetrics displayMetrics) {
        super.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    @NonNull
    public final CharSequence[] getTextArray(int id) {
        // Same routing as getStringArray, keeping styled text.
        Logger.d(StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 93) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getTextArray(id);
        }
        return super.getTextArray(id);
    }

    @Override
    @Deprecated
    public final Drawable getDrawable(int id) {
        // Deprecated form without a theme; see the themed overload below.
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 157) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getDrawable(id);
        }
        return super.getDrawable(id);
    }

    @Override
    public final Drawable getDrawable(int id, @Nullable Theme theme) {
        // Themed drawable lookup; theme reaches the chosen side unchanged.
        Logger.d(StringDecoder.decode(new byte[]{}, 213), StringDecryptKt.decrypt(new byte[]{}, 217) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getDrawable(id, theme);
        }
        return super.getDrawable(id, theme);
    }

    @Override
    @NonNull
    public final String getQuantityString(int id, int quantity, Object... formatArgs) {
        // formatArgs are applied by the chosen side after it picks the plural form for quantity.
        Logger.d(StringDecoder.decode(new byte[]{}, 68), StringDecryptKt.decrypt(new byte[]{}, 36) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getQuantityString(id, quantity, formatArgs);
        }
        return super.getQuantityString(id, quantity, formatArgs);
    }

    @Override
    @Deprecated
    public final Movie getMovie(int id) {
        // Deprecated API; routed like the other id lookups.
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 11), StringDecryptKt.decrypt(new byte[]{}, 244) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getMovie(id);
        }
        return super.getMovie(id);
    }

    @Override
    public final int getIdentifier(String name, String defType, String defPackage) {
        // Logs the name and package rather than a hex id, then routes by shouldDelegateIdentifier;
        // defType plays no part in the decision and is forwarded as is. The chosen side returns 0
        // when nothing matches, and the other side is not retried.
        Logger.d(StringDecoder.decode(new byte[]{}, 95), StringDecryptKt.decrypt(new byte[]{}, 207) + name + StringDecoder.decode(new byte[]{}, 3) + defPackage);
        if (shouldDelegateIdentifier(name, defPackage)) {
            return this.fallbackResources.getIdentifier(name, defType, defPackage);
        }
        return super.getIdentifier(name, defType, defPackage);
    }

    @Override
    public final void parseBundleExtra(String tagName, AttributeSet attributeSet, Bundle bundle) throws XmlPullParserException {
        // Not routed: bundle extras are parsed by the superclass alone.
        super.parseBundleExtra(tagName, attributeSet, bundle);
    }

    @Override
    @NonNull
    public final String getString(int id) {
        // Plain string lookup; formatting variants appear further down.
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 212) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getString(id);
        }
        return super.getString(id);
    }

    @Override
    @NonNull
    public final XmlResourceParser getXml(int id) {
        // The caller owns the returned parser and must close it.
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 76) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getXml(id);
        }
        return super.getXml(id);
    }

    @Override
    public final TypedArray obtainAttributes(AttributeSet attributeSet, int[] attrs) {
        // Not routed: attributes are resolved against this instance's own assets only.
        return super.obtainAttributes(attributeSet, attrs);
    }

    @Override
    public final void getValue(int id, TypedValue typedValue, boolean resolveRefs) {
        // Fills the caller's TypedValue; the return after the fallback call keeps super from then
        // overwriting it.
        Logger.d(StringDecoder.decode(new byte[]{}, 129), StringDecryptKt.decrypt(new byte[]{}, 188) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            this.fallbackResources.getValue(id, typedValue, resolveRefs);
            return;
        }
        super.getValue(id, typedValue, resolveRefs);
    }

    @Override
    public final void parseBundleExtras(XmlResourceParser xmlResourceParser, Bundle bundle) throws IOException, XmlPullParserException {
        // Not routed, like parseBundleExtra.
        super.parseBundleExtras(xmlResourceParser, bundle);
    }

    @Override
    @NonNull
    public final String getQuantityString(int id, int quantity) {
        // Plural lookup without format arguments.
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 111), StringDecryptKt.decrypt(new byte[]{}, 39) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getQuantityString(id, quantity);
        }
        return super.getQuantityString(id, quantity);
    }

    @Override
    public final int getDimensionPixelSize(int id) {
        // Pixel size is computed from the chosen side's display metrics.
        Logger.d(StringDecoder.decode(new byte[]{}, 162), StringDecryptKt.decrypt(new byte[]{}, 254) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getDimensionPixelSize(id);
        }
        return super.getDimensionPixelSize(id);
    }

    @Override
    public final AssetFileDescriptor openRawResourceFd(int id) {
        // The returned descriptor is owned by the caller, who closes it.
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 154) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.openRawResourceFd(id);
        }
        return super.openRawResourceFd(id);
    }

    @Override
    @NonNull
    public final XmlResourceParser getLayout(int id) {
        // Layout parsers come from whichever side serves the id; the caller closes the parser.
        Logger.d(StringDecoder.decode(new byte[]{}, 34), StringDecryptKt.decrypt(new byte[]{}, 14) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getLayout(id);
        }
        return super.getLayout(id);
    }

    @Override
    @NonNull
    public final TypedArray obtainTypedArray(int id) {
        // The caller recycles the returned TypedArray when finished with it.
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 173) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.obtainTypedArray(id);
        }
        return super.obtainTypedArray(id);
    }

    @Override
    public final void getValueForDensity(int id, int density, TypedValue typedValue, boolean resolveRefs) {
        // As with getValue, the early return stops super from filling typedValue a second time.
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 150) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            this.fallbackResources.getValueForDensity(id, density, typedValue, resolveRefs);
            return;
        }
        super.getValueForDensity(id, density, typedValue, resolveRefs);
    }

    @Override
    @NonNull
    public final String getString(int id, Object... formatArgs) {
        // formatArgs are applied by the chosen side's string lookup.
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 108) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.getString(id, formatArgs);
        }
        return super.getString(id, formatArgs);
    }

    @Override
    @NonNull
    public final InputStream openRawResource(int id) {
        // The caller owns and closes the returned stream.
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 79) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.openRawResource(id);
        }
        return super.openRawResource(id);
    }

    @Override
    @NonNull
    public final ColorStateList getColorStateList(int id) {
        // One-argument overload with the same guarded log call as the themed version.
        try {
            Logger.d(StringDecryptKt.decrypt(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 31) + Integer.toHexString(id));
        } catch (Exception e) {
            Logger.e(StringDecryptKt.decrypt(new byte[]{}, 35), AppLog2.stackTraceToString(e));
        }
        if (shouldDelegate(id)) {
            return this.fallbackResources.getColorStateList(id);
        }
        return super.getColorStateList(id);
    }

    @Override
    public final void getValue(String name, TypedValue typedValue, boolean resolveRefs) {
        // Routing needs an id, so the name is first resolved through this class's own
        // getIdentifier with a null package, which also writes its own log line. A null package
        // makes shouldDelegateIdentifier return true, so this id always comes from the fallback; a
        // miss there yields 0, whose hex form is 0, and shouldDelegate then decides as for any
        // other id. The chosen side resolves the name again itself, so the id only steers the
        // choice.
        int identifier = getIdentifier(name, StringDecryptKt.decrypt(new byte[]{}, 106), null);
        Logger.d(StringDecoder.decode(new byte[]{}, 101), StringDecryptKt.decrypt(new byte[]{}, 30) + Integer.toHexString(identifier));
        if (shouldDelegate(identifier)) {
            this.fallbackResources.getValue(name, typedValue, resolveRefs);
            return;
        }
        super.getValue(name, typedValue, resolveRefs);
    }

    @Override
    @NonNull
    public final InputStream openRawResource(int id, TypedValue typedValue) {
        // typedValue is filled by the side that opens the stream, and the caller closes that
        // stream.
        Logger.d(StringDecoder.decode(new byte[]{}, 220), StringDecryptKt.decrypt(new byte[]{}, 67) + Integer.toHexString(id));
        if (shouldDelegate(id)) {
            return this.fallbackResources.openRawResource(id, typedValue);
        }
        return super.openRawResource(id, typedValue);
    }

    /**
     * Builds the superclass from the first argument's assets, display metrics and configuration,
     * so super lookups resolve against that asset set, and the first argument itself is not kept.
     * fallbackResources is assigned only after super returns, so it is still null while the
     * superclass constructor runs.
     */
    public ResourcesWrapper(Resources resources, Resources fallbackResources) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        this.fallbackResources = fallbackResources;
    }
}
