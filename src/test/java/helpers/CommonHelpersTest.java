/*
 * Calls the plain-Java helpers of CommonHelpers directly, with no Android runtime: string
 * building, integer and float arithmetic, copying values between a ValueStore and its Snapshot,
 * and null-checked lookups. Each test calls a helper and asserts on its return value, on an
 * argument it changed, or on the exception it throws. Together the cases pin down edge behaviour
 * such as null text, zero divisors, negative capacities and missing keys.
 */
package helpers;

import static org.junit.Assert.*;

import app.main.platform.android.ui.screens.actions.ActionModel;
import app.main.platform.core.common.storage.ValueStore;
import app.main.platform.core.data.DataRepository;
import app.util.CommonHelpers;
import com.badlogic.gdx.graphics.g3d.particles.values.ScaledNumericValue;
import com.talrerel.osmose.core.model.objects.server.Catalog;
import d.a.e.a.collections.ObjectArrayList;
import java.util.HashMap;
import java.util.Map;
import o0.a.a.a.v0.e.q;
import o0.a.a.a.v0.e.z.b.b_2;
import org.junit.Test;
import org.xml.sax.helpers.AttributesImpl;

public class CommonHelpersTest
{
  @Test
  public void textBuilding()
  {
    StringBuilder builder = new StringBuilder("a");
    // appendTwoStrings returns the builder's text at that moment, so the appends made afterwards
    // do not show up in snapshot.
    String snapshot = CommonHelpers.appendTwoStrings(builder, "b", "c");
    // A null part is appended as "null" and an empty one adds nothing, which gives "abcdnulle".
    CommonHelpers.appendFourTexts(builder, "d", null, "", "e");
    assertEquals("abc", snapshot);
    assertEquals("abcdnulle", builder.toString());
    assertEquals("a null", CommonHelpers.concatTwoTexts("a ", null));
    assertEquals("abcd", CommonHelpers.newBuilderWithFourParts(1, "a", "b", "c", "d").toString());
    // The first argument is used as the StringBuilder capacity, so -1 throws
    // NegativeArraySizeException before any text is added.
    assertThrows(NegativeArraySizeException.class, () -> CommonHelpers.newBuilderWithFourParts(-1, "a", "b", "c", "d"));
    assertEquals("7", CommonHelpers.newGdxBuilderWithChar(0, '7').toString());
  }

  @Test
  public void arithmeticAndOffsets()
  {
    // The expected 1285 is 640 × 2 + 5.
    assertEquals(1285, CommonHelpers.imageStridedOffset(new p1.f.m.a(640), 2, 5));
    assertEquals(2, CommonHelpers.scaledIndex(17, 4, 1, 2));
    assertEquals(-1, CommonHelpers.scaledIndex(-3, 2, 0, 1));
    // A zero last argument makes the integer division throw ArithmeticException.
    assertThrows(ArithmeticException.class, () -> CommonHelpers.scaledIndex(1, 2, 0, 0));
    assertThrows(ArithmeticException.class, () -> CommonHelpers.scaleDivideOffset(3, 5, 0, 1));
    assertThrows(NullPointerException.class, () -> CommonHelpers.hashCombine(null, 1, 31));
    // Floating-point division by zero does not throw here; it yields positive infinity, unlike the
    // integer helpers above.
    assertEquals(Double.POSITIVE_INFINITY, CommonHelpers.divideAffine(2, 3, 4, 0), 0);
    // A null string counts as the four characters of "null", and adding 2 gives 6.
    assertEquals(6, CommonHelpers.stringLengthPlus(null, 2));
    assertEquals(17, CommonHelpers.affineMatrixElement(new u1.c.d.i(3, 0, 1, 2, 3, 4, 5), 1, 2, 2, 7), 0);
    assertEquals(3f, CommonHelpers.scaledValueAffine(new ScaledNumericValue(), 0.5f, 2, 1), 0);
  }

  @Test
  public void valueTransfersReadBackWhatWasWritten()
  {
    ValueStore store = new ValueStore();
    ValueStore.Snapshot data = store.new Snapshot();
    // The value is written through the store and read back through the snapshot created from it;
    // the returned true is the value that was read.
    assertEquals(true, CommonHelpers.putBooleanAndGet(store, "on", true, data, "on"));
    store.putString("name", "chair");
    assertEquals("chair", CommonHelpers.storeAndReadValue(data, "name", store, "copy", "copy"));
    store.putDouble("width", 2.5);
    assertEquals(2.5, CommonHelpers.transferDoubleValue(data, "width", store, "depth", "depth"), 0);
    assertEquals("price_asc", CommonHelpers.storeAndReadSortOrder(store, "sort", "price_asc", data, "sort"));
    // With nothing stored under "unset", the true argument is the value that ends up under "flag"
    // in the snapshot.
    CommonHelpers.transferBooleanValue(data, "unset", true, store, "flag");
    assertEquals(true, data.getBoolean("flag"));
    Map<Object, Object> map = new HashMap<>();
    // The char 'v' is stored under 'k', but the helper returns its last argument, 'r', not the
    // stored value.
    assertEquals(Character.valueOf('r'), CommonHelpers.putCharAndReturn('v', map, 'k', 'r'));
    // Each value comes before its key: 1 and then 3 go under "a", 2 under "b" and 4 under "c". The
    // later put for "a" wins, giving a=3.
    CommonHelpers.putFourValues(1, (HashMap) map, "a", 2, "b", 3, "a", 4, "c");
    assertEquals(Map.of('k', 'v', "a", 3, "b", 2, "c", 4), map);
  }

  @Test
  public void checksAndLookUps()
  {
    DataRepository repository = new DataRepository();
    Catalog catalog = new Catalog(null);
    repository.getCatalogs().put(7L, catalog);
    assertSame(catalog, CommonHelpers.getCatalog(repository, 7));
    // No catalog is stored under 8, and the lookup throws NullPointerException instead of
    // returning null.
    assertThrows(NullPointerException.class, () -> CommonHelpers.getCatalog(repository, 8));
    b_2 flags = new b_2(true, null);
    assertTrue(CommonHelpers.getNonNullBoolean(flags, 0, "flag"));
    // The second constructor argument is null, so index 1 throws NullPointerException while index
    // 0 yields true.
    assertThrows(NullPointerException.class, () -> CommonHelpers.getNonNullBoolean(flags, 1, "flag"));
    ActionModel model = new ActionModel();
    ActionModel.Action action = new ActionModel.Action() {};
    model.setAction(action);
    assertSame(action, CommonHelpers.getInnerActionValue(() -> model));
    ObjectArrayList<String> other = new ObjectArrayList<>("b");
    // With an empty first argument, the result yields "b" from the second list.
    assertEquals("b", CommonHelpers.nonNullWrap(new ObjectArrayList<>(0), other).next());
    // For a key present in both, the second argument's value wins: 2 maps to "c", while 1 keeps
    // "a".
    assertEquals(Map.of(1, "a", 2, "c"), CommonHelpers.mergeMessages(new q(Map.of(1, "a", 2, "b")), new q(Map.of(2, "c"))).fields);
    AttributesImpl attributes = new AttributesImpl();
    attributes.addAttribute("", "width", "width", "CDATA", "4");
    attributes.addAttribute("", "colour", "colour", "CDATA", "red");
    // Index 0 is the "width" attribute and gives ordinal 3; index 1 is "colour" and gives the
    // ordinal of UNSUPPORTED.
    assertEquals(3, CommonHelpers.attributeEnumOrdinal(attributes, 0));
    assertEquals(d.e.a.j.g.UNSUPPORTED.ordinal(), CommonHelpers.attributeEnumOrdinal(attributes, 1));
    // A nested class is written with its binary name, so Map.Entry shows a $ rather than a dot.
    assertEquals("java.util.Map$Entry", CommonHelpers.appendClassName(Map.Entry.class, new StringBuilder()));
  }
}
