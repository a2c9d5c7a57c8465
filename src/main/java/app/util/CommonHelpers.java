/*
 * Static helpers that each do one small combined step: appending to or building StringBuilders and
 * returning their text, evaluating short integer and floating-point formulas, copying values
 * between readers, writers and maps, running Kotlin null checks before building, binding or
 * logging, and sending joined text to logs. The class holds no state, and each method works only
 * on its arguments. Several methods change the builder, map or writer passed in, so callers see
 * the added text or stored entries afterwards. Where a method both writes and reads, the write
 * always runs before the read.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.badlogic.gdx.graphics.g3d.particles.values.ScaledNumericValue;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.google.android.exoplayer2.Format;
import com.google.firebase.crashlytics.internal.Logger;
import com.talrerel.osmose.android.util.views.TalrerelImageView;
import com.talrerel.osmose.core.model.enums.SortingOrder;
import com.talrerel.osmose.core.model.objects.server.Catalog;

import d.a.e.a.collections.ObjectArrayList;
import app.help.AnimationBuilder;
import app.help.AnimationType;
import app.main.platform.android.base.ErrorReceiver;
import app.main.platform.android.ui.screens.actions.ActionHost;
import app.main.platform.android.ui.screens.actions.ActionModel;
import app.main.platform.core.common.MessageLogger;
import app.main.platform.core.common.storage.ValueStore;
import app.main.platform.core.common.values.ValueReader;
import app.main.platform.core.common.values.ValueWriter;
import app.main.platform.core.data.DataRepository;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import o0.a.a.a.v0.e.q;
import o0.a.a.a.v0.m.n1.l;

import org.xml.sax.Attributes;

import p1.f.m.b;
import p1.f.m.h;
import p1.f.m.n;

import u1.c.d.i;

/**
 * All members are static and there are no fields, so calls from any thread share nothing through
 * this class.
 */
public class CommonHelpers {

    /**
     * The result is the builder's whole content, including text appended before the call, not just
     * the two new parts; a builder holding "a" with "b" and "c" returns "abc".
     */
    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Returns nothing, so the caller reads the builder afterwards; appendThreeStrings does the
     * same appends but also returns the text.
     */
    public static void appendThreeTexts(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static void appendFourTexts(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * The long is appended as decimal digits, so an empty builder with 42 and "ms" yields "42ms".
     */
    public static String appendLongAndText(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntAndText(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The float is appended in Java's float text form, so 1.5f gives "1.5" and 1f gives "1.0", not
     * "1".
     */
    public static String appendFloatAndText(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /**
     * The whole builder content is logged at warning level under tag, and the builder keeps the
     * appended message for later use.
     */
    public static void appendAndLogWarning(StringBuilder builder, String message, String tag) {
        builder.append(message);
        Log.w(tag, builder.toString());
    }

    /**
     * The separator goes before the message, so a builder holding "load" with ':' and "fail" logs
     * "load:fail" at error level.
     */
    public static void appendAndLogError(StringBuilder builder, char separator, String message, String tag) {
        builder.append(separator);
        builder.append(message);
        Log.e(tag, builder.toString());
    }

    /**
     * getClass gives the runtime class of the argument, so a subclass instance appends the
     * subclass's simple name, not the declared parameter type.
     */
    public static String appendSimpleClassName(n object, StringBuilder builder) {
        builder.append(object.getClass().getSimpleName());
        return builder.toString();
    }

    /**
     * The result includes whatever the builder held before, followed by the label the RecyclerView
     * returns.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    /**
     * Wall-clock epoch milliseconds, which can jump if the device clock changes; not suited to
     * measuring durations.
     */
    public static String appendCurrentTime(StringBuilder builder) {
        builder.append(System.currentTimeMillis());
        return builder.toString();
    }

    /**
     * getName gives the binary name, so nested classes appear with '$', for example "Outer$Inner".
     */
    public static String appendClassName(Class<?> clazz, StringBuilder builder) {
        builder.append(clazz.getName());
        return builder.toString();
    }

    /**
     * The returned builder uses only nextView, nextAnimation and onComplete. primaryView and
     * primaryAnimation go only to the two null checks, each paired with a name string.
     */
    public static AnimationBuilder createViewBinder(View primaryView, String primaryViewName, AnimationType primaryAnimation, String nextViewName, View nextView, AnimationType nextAnimation, Function0<Unit> onComplete) {
        // Each check throws if its value is null, using the paired string as the name in the
        // message, so a null primary view or animation stops the call before any builder exists.
        Intrinsics.checkNotNullParameter(primaryView, primaryViewName);
        Intrinsics.checkNotNullParameter(primaryAnimation, nextViewName);
        return new AnimationBuilder(nextView, nextAnimation, onComplete);
    }

    /**
     * Int arithmetic that wraps silently on overflow; primary 2, multiplier 10, base 3, offset 4,
     * adjustment 1 gives 20 + 3 + 4 - 1 = 26.
     */
    public static int linearIndexOffset(int primary, int multiplier, int base, int offset, int adjustment) {
        return primary * multiplier + base + offset - adjustment;
    }

    /**
     * Row-major index of y rows of getStride() elements plus x; stride 640, y 2, x 5 gives 1285.
     * The next three methods use the same formula for other argument types.
     */
    public static int imageStridedOffset(p1.f.m.a image, int y, int x) {
        return image.getStride() * y + x;
    }

    public static int rasterStridedOffset(h raster, int y, int x) {
        return raster.getStride() * y + x;
    }

    public static int pixelStridedOffset(p1.f.m.i pixel, int y, int x) {
        return pixel.getStride() * y + x;
    }

    public static int bufferStridedOffset(b buffer, int y, int x) {
        return buffer.getStride() * y + x;
    }

    /**
     * Two truncating integer divisions; value 17, scale 4, offset 1, step 2 gives 17/4 = 4, plus 1
     * is 5, then 5/2 = 2. A zero scale or step throws ArithmeticException.
     */
    public static int scaledIndex(int value, int scale, int offset, int step) {
        return (value / scale + offset) / step;
    }

    /**
     * The sum and product wrap on overflow, and a null text throws NullPointerException from
     * hashCode.
     */
    public static int hashCombine(String text, int seed, int multiplier) {
        return (text.hashCode() + seed) * multiplier;
    }

    /**
     * The char overload of append adds the character itself, so 'x' gives "x", not its numeric
     * code.
     */
    public static StringBuilder newBuilderWithChar(char value) {
        return new StringBuilder().append(value);
    }

    /**
     * A null value is appended as the four characters "null", not skipped.
     */
    public static StringBuilder newBuilderWithText(String value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder newBuilderWithTwoParts(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderWithThreeParts(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Capacity is only the initial buffer size and the builder grows past it; a negative capacity
     * throws NegativeArraySizeException.
     */
    public static StringBuilder newBuilderWithFourParts(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    /**
     * Ints are appended as decimal, so "w=", 3, ",h=", 4, "" builds "w=3,h=4".
     */
    public static StringBuilder newBuilderWithFiveParts(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder newBuilderWithIntBetween(String first, int second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * The middle object is appended through its toString, or as "null" when it is null;
     * newBuilderWithNode below works the same way.
     */
    public static StringBuilder newBuilderWithObject(String first, o0.a.a.a.v0.m.n1.i second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static StringBuilder newBuilderWithNode(String first, l second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Builds libGDX's own StringBuilder, not java.lang.StringBuilder, so callers need libGDX's API
     * on the result.
     */
    public static com.badlogic.gdx.utils.StringBuilder newGdxBuilderWithChar(int capacity, char value) {
        return new com.badlogic.gdx.utils.StringBuilder(capacity).append(value);
    }

    /**
     * Capacity only sizes the buffer; prefix "id=" and value 7 give "id=7".
     */
    public static String concatIntTextInt(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String concatIntTwoTexts(int capacity, String prefix, String value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String concatIntThreeTexts(int capacity, String prefix, String value, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(value).append(suffix).toString();
    }

    /**
     * Prefix "x", 1, ",", 2 give "x1,2", since each int is appended as separate digits.
     */
    public static String concatFiveParts(int capacity, String prefix, int value, String middle, int suffixValue) {
        return new StringBuilder(capacity).append(prefix).append(value).append(middle).append(suffixValue).toString();
    }

    public static String concatIntFourTexts(int capacity, String prefix, String firstValue, String middle, String lastValue) {
        return new StringBuilder(capacity).append(prefix).append(firstValue).append(middle).append(lastValue).toString();
    }

    /**
     * Reads the flat array at index row * c + col; with c 3, row 1, col 2 that is index 5, then
     * scales and offsets it. An index outside the array throws ArrayIndexOutOfBoundsException.
     */
    public static double affineMatrixElement(i matrix, int row, int col, double scale, double offset) {
        return matrix.a_4[row * matrix.c + col] * scale + offset;
    }

    /**
     * value 2, scale 3, offset 3 gives sqrt(9) = 3; a negative sum gives NaN instead of throwing.
     */
    public static double sqrtAffine(double value, double scale, double offset) {
        return Math.sqrt(value * scale + offset);
    }

    /**
     * A zero offset yields infinity or NaN under double rules, with no exception.
     */
    public static double divideAffine(double numerator, double scale, double value, double offset) {
        return (numerator * scale + value) / offset;
    }

    /**
     * Computes (min - max) * scale + base; min 10, max 4, scale 0.5, base 1 gives 6 * 0.5 + 1 = 4.
     */
    public static double lerpScale(double min, double max, double scale, double base) {
        return (min - max) * scale + base;
    }

    public static double multiplyAddThenScale(double a, double b, double sum, double scale) {
        return (a * b + sum) * scale;
    }

    public static double affineScaleOffset(double coefficient, double value, double sum, double scale, double offset) {
        return (coefficient * value + sum) * scale + offset;
    }

    public static double multiplyAddProduct(double a, double b, double coefficient, double sum) {
        return a * b * coefficient + sum;
    }

    /**
     * value 2, coefficient 3, sum 10, scale 0.5, offset 1 gives (10 - 6) * 0.5 + 1 = 3.
     */
    public static double subtractProductScaleOffset(double value, double coefficient, double sum, double scale, double offset) {
        return (sum - value * coefficient) * scale + offset;
    }

    /**
     * The whole product-plus-sum is subtracted from offset; value 2, coefficient 3, sum 1, offset
     * 10 gives 10 - 7 = 3.
     */
    public static double subtractProduct(double value, double coefficient, double sum, double offset) {
        return offset - (value * coefficient + sum);
    }

    public static double scaledDifferenceProduct(double value, double coefficient, double sum, double scale) {
        return (sum - value * coefficient) * scale;
    }

    public static double subtractProductAdd(double value, double coefficient, double sum, double offset) {
        return sum - value * coefficient + offset;
    }

    /**
     * Only the triple product is subtracted; factor 10 with 1, 2, 3 gives 10 - 6 = 4.
     */
    public static double subtractTripleProduct(double sum, double value, double coefficient, double factor) {
        return factor - sum * value * coefficient;
    }

    /**
     * The scaled difference is negated before the offset is added, so the result is offset minus
     * the scaled part of subtractProductScaleOffset.
     */
    public static double subtractScaledDifference(double value, double coefficient, double sum, double scale, double offset) {
        return offset - (sum - value * coefficient) * scale;
    }

    public static double multiplyAddTripleScale(double sum, double value, double coefficient, double offset, double scale) {
        return (sum * value * coefficient + offset) * scale;
    }

    public static double affineSumDouble(double coefficient, double value, double sum, double offset) {
        return coefficient * value + sum + offset;
    }

    /**
     * a 1, b 2, coefficient 1, value 2, sum 3, offset 1 gives (2 + 1) * 2 * 3 + 1 = 19.
     */
    public static double scaleAffineOffset(double a, double b, double coefficient, double value, double sum, double offset) {
        return (a * b + coefficient) * value * sum + offset;
    }

    public static double scaleSubtractProductOffset(double value, double coefficient, double sum, double scale, double factor, double offset) {
        return (sum - value * coefficient) * scale * factor + offset;
    }

    public static double scaleTripleProductOffset(double a, double b, double coefficient, double sum, double scale, double offset) {
        return (a * b * coefficient + sum) * scale + offset;
    }

    /**
     * Computed in float precision, so results can differ slightly from the double versions above.
     */
    public static float scaledDifferenceFloat(float a, float b, float coefficient, float offset) {
        return (a - b) * coefficient + offset;
    }

    public static float affineFloat(float coefficient, float value, float sum, float offset) {
        return coefficient * value + sum + offset;
    }

    /**
     * The float uses Java's float text form, so "v=" with 2f gives "v=2.0".
     */
    public static String concatFloat(String prefix, float value) {
        return prefix + value;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * Because prefix is a String, evaluation runs left to right as string concatenation and the
     * ints are never added together; "a", 1, "b", 2 gives "a1b2".
     */
    public static String concatTwoIntsWithText(String prefix, int firstValue, String suffix, int secondValue) {
        return prefix + firstValue + suffix + secondValue;
    }

    public static String concatIntSuffix(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntBetween(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatMixedFive(String prefix, int firstValue, String middle, int secondValue, String suffix) {
        return prefix + firstValue + middle + secondValue + suffix;
    }

    public static int affineIntSum(int coefficient, int value, int sum, int offset) {
        return coefficient * value + sum + offset;
    }

    public static int affineIntDifference(int coefficient, int value, int sum, int offset) {
        return coefficient * value + sum - offset;
    }

    /**
     * The product is divided before the offset is added, so truncation happens once: 3 * 5 / 2 + 1
     * gives 8, not the 7 that dividing 5 by 2 first would give.
     */
    public static int scaleDivideOffset(int coefficient, int value, int divisor, int offset) {
        return coefficient * value / divisor + offset;
    }

    public static int sumScaleOffset(int value, int sum, int multiplier, int offset) {
        return (value + sum) * multiplier + offset;
    }

    /**
     * sum 10, value 3, offset 2, cap 4 gives min(4, 5) = 4; results below the cap pass through
     * unchanged, including negatives.
     */
    public static int minCapped(int sum, int value, int offset, int cap) {
        return Math.min(cap, sum - value - offset);
    }

    /**
     * String.valueOf turns a null text into "null", so null gives 4 + offset instead of throwing.
     */
    public static int stringLengthPlus(String text, int offset) {
        return String.valueOf(text).length() + offset;
    }

    /**
     * A File prints its path as it was given, so a relative file stays relative in the text.
     */
    public static String concatFile(String prefix, File file) {
        return prefix + file;
    }

    public static String concatFileWithText(String prefix, File file, String suffix) {
        return prefix + file + suffix;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * The text comes from the fragment's toString.
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatObject(String prefix, Object object) {
        return prefix + object;
    }

    public static String concatThreeTexts(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatTwoTexts(String prefix, String value) {
        return prefix + value;
    }

    public static String concatFiveTexts(String prefix, String firstValue, String middle, String lastValue, String suffix) {
        return prefix + firstValue + middle + lastValue + suffix;
    }

    /**
     * The value's getScale result for scale is multiplied by coefficient and then offset.
     */
    public static float scaledValueAffine(ScaledNumericValue value, float scale, float coefficient, float offset) {
        return value.getScale(scale) * coefficient + offset;
    }

    public static boolean getNonNullBoolean(o0.a.a.a.v0.e.z.b.b_2 value, int index, String message) {
        // The boxed result is checked before unboxing on return, so a null raises the Kotlin
        // check, naming message, instead of a bare unboxing NullPointerException.
        Boolean result = value.d(index);
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    /**
     * The write and the read can use different keys; the boxed Boolean from the reader is returned
     * as it is.
     */
    public static Boolean putBooleanAndGet(ValueWriter editor, String writeKey, Boolean value, ValueReader reader, String readKey) {
        editor.putBoolean(writeKey, value);
        return reader.getBoolean(readKey);
    }

    /**
     * The raw map receives the boxed char under key, and the result argument is returned
     * unchanged, not the stored value or any previous entry.
     */
    public static Character putCharAndReturn(char value, Map map, Character key, char result) {
        map.put(key, value);
        return result;
    }

    /**
     * A missing resource id makes getBoolean throw Resources.NotFoundException before the map is
     * touched.
     */
    public static Boolean putBooleanResource(Resources resources, int resourceId, Map map, Integer key) {
        Boolean value = resources.getBoolean(resourceId);
        map.put(key, value);
        return value;
    }

    /**
     * Puts run in order, so a repeated key keeps the later value; if firstKey equals thirdKey,
     * thirdValue remains.
     */
    public static void putFourValues(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    /**
     * The string read under sourceKey is written to writeKey. The returned string is read
     * separately, after the write.
     */
    public static String storeAndReadValue(ValueStore.Snapshot data, String sourceKey, ValueWriter editor, String writeKey, String readKey) {
        editor.putString(writeKey, data.getString(sourceKey));
        return data.getString(readKey);
    }

    public static q mergeMessages(q message, q other) {
        return q.C(message).k(other).n();
    }

    /**
     * The double read under sourceKey is stored under writeKey. The returned double is read under
     * readKey after that write.
     */
    public static Double transferDoubleValue(ValueReader source, String sourceKey, ValueWriter target, String writeKey, String readKey) {
        target.putDouble(writeKey, source.getDouble(sourceKey));
        return source.getDouble(readKey);
    }

    /**
     * The value stored is the given string; the returned text comes from readKey, passed through
     * SortingOrder.safeFromValue and then serverValue.
     */
    public static String storeAndReadSortOrder(ValueWriter editor, String key, String value, ValueReader reader, String readKey) {
        editor.putString(key, value);
        return SortingOrder.safeFromValue(reader.getString(readKey)).serverValue();
    }

    /**
     * Same null checks and pairing as createViewBinder, but the builder is started at once and no
     * reference is kept, so callers cannot start or cancel it later.
     */
    public static void bindAndRunViewPair(View firstView, String firstViewName, AnimationType firstAnimation, String secondViewName, View secondView, AnimationType secondAnimation, Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(firstView, firstViewName);
        Intrinsics.checkNotNullParameter(firstAnimation, secondViewName);
        new AnimationBuilder(secondView, secondAnimation, onComplete).start();
    }

    public static void transferBooleanValue(ValueReader source, String sourceKey, boolean defaultValue, ValueWriter target, String writeKey) {
        // The source's optBoolean result for sourceKey with defaultValue is written under
        // writeKey; nothing is returned.
        target.putBoolean(writeKey, source.optBoolean(sourceKey, defaultValue));
    }

    /**
     * A string is written but a Boolean is read back, under readKey.
     */
    public static Boolean storeAndRead(ValueWriter editor, String key, String value, ValueReader reader, String readKey) {
        editor.putString(key, value);
        return reader.getBoolean(readKey);
    }

    public static Catalog getCatalog(DataRepository repository, long id) {
        // Both checks throw on null, so if findById yields nothing for id the call fails here
        // instead of handing null to callers.
        Intrinsics.checkNotNull(repository);
        Catalog catalog = repository.getCatalogs().findById(id);
        Intrinsics.checkNotNull(catalog);
        return catalog;
    }

    public static ActionModel.Action getInnerActionValue(ActionHost source) {
        // Only source is checked; a null controller would throw a plain NullPointerException from
        // the chained call.
        Intrinsics.checkNotNull(source);
        return source.getActionController().getAction();
    }

    /**
     * The view receives the request returned by listener, not requestBuilder itself.
     */
    public static void setImageFromRequest(RequestBuilder requestBuilder, RequestListener listener, String msg, TalrerelImageView imageView) {
        RequestBuilder glideRequest = requestBuilder.listener(listener);
        // The check runs before the image view is touched, so a null from listener leaves the view
        // unchanged.
        Intrinsics.checkNotNullExpressionValue(glideRequest, msg);
        imageView.set(glideRequest);
    }

    /**
     * The context is only null-checked. The returned TypedValue is newly created and unfilled.
     */
    public static TypedValue newTypedValue(Context context, String msg) {
        Intrinsics.checkNotNullParameter(context, msg);
        return new TypedValue();
    }

    public static void logDebugWithInt(String prefix, int value, String tag) {
        // The integer is joined to the prefix as decimal before logging at debug level;
        // logWarningWithInt below differs only in level.
        Log.d(tag, prefix + value);
    }

    public static void logWarningWithInt(String prefix, int value, String tag) {
        Log.w(tag, prefix + value);
    }

    public static void logCrashlyticsMessage(String prefix, String value, Logger crashlytics) {
        // The two parts are joined before being passed on in one call.
        crashlytics.b(prefix + value);
    }

    public static void logWarningTwoParts(String prefix, String value, String tag) {
        Log.w(tag, prefix + value);
    }

    /**
     * Joins prefix and value and hands the single string to the logger.
     */
    public static void sendLogMessage(String prefix, String value, MessageLogger logger) {
        logger.log(prefix + value);
    }

    public static void checkNonNullThrowables(ErrorReceiver object, Throwable first, String message, Throwable second, String secondMessage) {
        // The three checks run in order, so a null object fails first even when a throwable is
        // also null; nothing is returned.
        Intrinsics.checkNotNull(object);
        Intrinsics.checkNotNullExpressionValue(first, message);
        Intrinsics.checkNotNullParameter(second, secondMessage);
    }

    public static ObjectArrayList.ObjectArrayListIterator nonNullWrap(ObjectArrayList list, ObjectArrayList other) {
        // Only list is null-checked; the iterator is built over other.
        Objects.requireNonNull(list);
        return new ObjectArrayList.ObjectArrayListIterator<>(other);
    }

    public static String appendClassNameOfIterator(o0.a.a.a.v0.m.n1.i context, StringBuilder builder) {
        // Appends the Kotlin class object for the runtime class, in its string form.
        builder.append(Reflection.getOrCreateKotlinClass(context.getClass()));
        return builder.toString();
    }

    public static String appendClassNameOfNode(l node, StringBuilder builder) {
        builder.append(Reflection.getOrCreateKotlinClass(node.getClass()));
        return builder.toString();
    }

    /**
     * A fresh builder for each call, with the value applied before it is returned for further
     * setup.
     */
    public static Format.Builder newFormatBuilder(int value) {
        Format.Builder builder = new Format.Builder();
        builder.b(value);
        return builder;
    }

    public static float applyDimensionFromResources(Context context, String msg, int unit, float value) {
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, msg);
        // applyDimension converts value in the given unit to pixels with the display metrics; 16
        // in COMPLEX_UNIT_DIP at density 2.0 gives 32f.
        return TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
    }

    public static int getDimensionPixelOffset(Context context, String msg, int resId) {
        // Only the context is checked; getDimensionPixelOffset truncates the dimension toward zero
        // to an int.
        Intrinsics.checkNotNullExpressionValue(context, msg);
        return context.getResources().getDimensionPixelOffset(resId);
    }

    public static int attributeEnumOrdinal(Attributes attributes, int index) {
        // SAX getLocalName gives the name without any namespace prefix and returns null for an
        // index out of range.
        return d.e.a.j.g.fromString(attributes.getLocalName(index)).ordinal();
    }
}
