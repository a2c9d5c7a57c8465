/*
 * Tests the catalog-target rules on a minimal BaseTarget subclass, Spot, built from
 * TargetTempData. The tests cover filtering a map of targets by config target and overridability,
 * and how a Configuration's override replaces a target's name, guidance, config targets and recap
 * visibility for one accessory. They also cover ordering by the catalog's sorting, falling back to
 * id, and identity by id and class. Helper factories give odd ids the overridable flag and no
 * catalog sorting unless one is given.
 */
package catalog;

import static org.junit.Assert.*;

import com.talrerel.osmose.core.model.enums.SortingOrder;
import com.talrerel.osmose.core.model.objects.runtime.Configuration;
import com.talrerel.osmose.core.model.objects.runtime.ItemSorting;
import com.talrerel.osmose.core.model.objects.server.Accessory;
import com.talrerel.osmose.core.model.objects.server.BaseTarget;
import com.talrerel.osmose.core.model.objects.server.BaseTargetOverride;
import com.talrerel.osmose.core.model.objects.server.BaseTargetOverride.OverrideType;
import com.talrerel.osmose.core.model.objects.server.Catalog;
import d.a.a.b.g.d_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class CatalogTargetTest
{
  /**
   * Always a location and never a zone; it matches when its own config targets share at least one
   * entry with the given ones.
   */
  static class Spot extends BaseTarget
  {
    Spot(TargetTempData temp)
    {
      super(temp);
    }

    public boolean isLocation() { return true; }
    public boolean isZone() { return false; }
    public d_2<String, Long> getFileableInfoInternal() { return null; }

    public boolean matches(Collection<String> configTargets)
    {
      return !Collections.disjoint(configTargets(), configTargets);
    }

    public SortingOrder sortingOrder(ItemSorting itemSorting)
    {
      // With no catalog sorting this returns null, and BaseTarget decides the order itself.
      return itemSorting == null ? null : SortingOrder.safeFromValue(itemSorting.value);
    }
  }

  private static BaseTarget.TargetTempData temp(long id, String name, String configTarget, long position, String sorting)
  {
    BaseTarget.TargetTempData temp = new BaseTarget.TargetTempData();
    temp.id = id;
    temp.name = name;
    temp.configTarget = configTarget;
    temp.position = position;
    temp.isVisibleInRecap = true;
    temp.overridable = id % 2 == 1;
    temp.catalog = new Catalog(sorting == null ? null : new ItemSorting(sorting));
    return temp;
  }

  private static Spot spot(long id, String name, String configTarget)
  {
    return new Spot(temp(id, name, configTarget, 0, null));
  }

  private static List<Long> ids(Collection<? extends BaseTarget> targets)
  {
    List<Long> ids = new ArrayList<>();
    targets.forEach(t -> ids.add(t.id()));
    return ids;
  }

  @Test
  public void filtersByConfigTargetsAndOverridable()
  {
    Map<Long, Spot> spots = new LinkedHashMap<>();
    spots.put(1L, spot(1, "a", "kitchen"));
    spots.put(2L, spot(2, "b", "kitchen, bath"));
    spots.put(3L, spot(3, "c", "living"));
    spots.put(4L, spot(4, "d", null));
    // Spot 2's "kitchen, bath" is split and trimmed, so "bath" matches it. Spot 4 has no config
    // target and never matches a filter. Results keep the map's insertion order.
    assertEquals(Arrays.asList(2L, 3L), ids(BaseTarget.targets(spots, "bath", "living")));
    // With no filter, every target comes back, including one whose config target is null.
    assertEquals(Arrays.asList(1L, 2L, 3L, 4L), ids(BaseTarget.targets(spots)));
    // Spot 2 is also in the kitchen but is not overridable, so only spot 1 is left.
    assertEquals(Arrays.asList(1L), ids(BaseTarget.overridableTargets(spots, "kitchen")));
    assertEquals(Arrays.asList(1L, 3L), ids(BaseTarget.overridableTargets(spots)));
  }

  @Test
  public void configurationOverridesOnlyItsTargetAndAccessory()
  {
    Spot window = spot(1, "window", "kitchen");
    Spot sink = spot(2, "sink", "kitchen");
    Accessory curtain = new Accessory();
    BaseTargetOverride.BaseTargetOverrideTemp change = new BaseTargetOverride.BaseTargetOverrideTemp();
    change.name = "bay window";
    change.guidance = "open it";
    change.configTarget = "living,bath";
    Configuration configuration = new Configuration();
    // The override is keyed by this exact target and accessory pair; sink has none.
    configuration.putOverride(window, curtain, new BaseTargetOverride(change));

    window.setTargetedModifiables(configuration, curtain);
    sink.setTargetedModifiables(configuration, curtain);
    assertEquals("bay window", window.name());
    assertEquals("open it", window.guidance());
    assertEquals("living,bath", window.configTarget());
    assertEquals(Arrays.asList("living", "bath"), new ArrayList<>(window.configTargets()));
    // A target with an applied override drops out of the recap, while sink stays visible.
    assertFalse(window.isVisibleInRecap());
    assertEquals("sink", sink.name());
    assertTrue(sink.isVisibleInRecap());

    // A different Accessory instance finds no override, so the window falls back to its own name.
    window.setTargetedModifiables(configuration, new Accessory());
    assertEquals("window", window.name());
    // Null configuration and accessory restore the original values, config targets included.
    window.setTargetedModifiables(null, null);
    assertEquals(Collections.singleton("kitchen"), window.configTargets());
    assertThrows(IllegalArgumentException.class, () -> window.rawValueOf(OverrideType.ROTATION_INCREMENT));
  }

  @Test
  public void ordersByCatalogSortingThenId()
  {
    List<Spot> spots = new ArrayList<>(Arrays.asList(
        new Spot(temp(3, "b", null, 1, "position")), new Spot(temp(1, "c", null, 2, "position")),
        new Spot(temp(2, "a", null, 1, "position"))));
    // With "position" sorting, ids 3 and 2 share position 1 and are ordered by id, then id 1 at
    // position 2 follows, giving 2, 3, 1.
    Collections.sort(spots);
    assertEquals(Arrays.asList(2L, 3L, 1L), ids(spots));

    Spot byName = new Spot(temp(5, "B", null, 0, null));
    // With no sorting, neither position (0 against 9) nor id (5 against 6) decides; "B" ranks
    // after "a", which plain case-sensitive order would reverse.
    assertTrue(byName.compareTo(new Spot(temp(6, "a", null, 9, null))) > 0);
    // The same id compares as 0 whatever the name, position or sorting.
    assertEquals(0, byName.compareTo(new Spot(temp(5, "z", null, 9, "price_desc"))));
    Spot same = new Spot(temp(5, "z", null, 9, null));
    assertTrue(byName.equals(same) && byName.hashCode() == same.hashCode());
    // An anonymous subclass with identical data is not equal, so equality also requires the same
    // class.
    assertNotEquals(byName, new Spot(temp(5, "B", null, 0, null)) {});
    assertEquals(SortingOrder.NAME_ASC, SortingOrder.safeFromValue("unknown"));
  }

  @Test
  public void copyRebuildsAnEqualTarget()
  {
    Spot original = new Spot(temp(7, "lamp", "bath, living", 4, null));
    BaseTarget.TargetTempData temp = new BaseTarget.TargetTempData();
    // fillTempData writes the target's state out, and building from it gives an equal Spot with
    // the same parsed config targets.
    original.fillTempData(temp);
    Spot copy = new Spot(temp);
    assertEquals(original, copy);
    assertEquals(original.configTargets(), copy.configTargets());
  }
}
