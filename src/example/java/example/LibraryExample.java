/*
 * Runs a sample program that feeds small hand-made inputs to the library's collections, samplers,
 * assets, outlines, harmonics, catalog targets, layouts and scene graph, and prints each result.
 * Spot is the one type defined here: a catalog target that is always a location. Three Spots fill
 * one map that the target queries, the override and the position sort share. The steps run in
 * order in main and mostly stand alone. The asset group made early is reused by the scene
 * delegate, and the catalog is reused for the repository lookup at the end.
 */
package example;

import app.asset.AssetManager;
import app.asset.group.AssetGroup;
import app.asset.group.AssetDescriptor;
import app.cache.layout.SideBySideLayout;
import app.core.ui.view.scene.objects.PanelPickable;
import app.core.ui.view.scene.objects.RenderContext;
import app.core.ui.view.scene.objects.panel.LabeledPanel;
import app.core.ui.view.scene.objects.panel.assembly.structure.LayoutSpec;
import app.engine.graphics.core.entity.Entity;
import app.engine.graphics.core.entity.resource.ResourceComponent;
import app.engine.graphics.core.geometry.ray.Ray;
import app.engine.graphics.core.math.matrix.Matrix;
import app.engine.graphics.core.math.vector.tuple.Vector4;
import app.graphics.geometry.plane.Vector2;
import app.graphics.geometry.space.Axis;
import app.render.model.SizeProvider;
import app.render.sh.SphericalHarmonics;
import app.util.filter.Filters;
import app.util.function.Factory;
import app.util.sample.SpiralSampler;
import app.util.CommonHelpers;
import app.main.platform.core.common.storage.ValueStore;
import app.main.platform.core.data.DataRepository;
import com.talrerel.osmose.core.model.enums.SortingOrder;
import com.talrerel.osmose.core.model.objects.runtime.Configuration;
import com.talrerel.osmose.core.model.objects.runtime.ItemSorting;
import com.talrerel.osmose.core.model.objects.server.Accessory;
import com.talrerel.osmose.core.model.objects.server.BaseTarget;
import com.talrerel.osmose.core.model.objects.server.BaseTargetOverride;
import com.talrerel.osmose.core.model.objects.server.Catalog;
import d.a.a.b.g.d_2;
import com.talrerel.osmose.visualization.gdxengine.basics3d.model.BasicObj;
import com.badlogic.gdx.math.Vector3;
import d.a.e.a.collections.ObjectArrayList;
import d.a.e.a.collections.Pair;
import d.a.e.a.f.render.SceneDelegate;
import d.a.e.a.f.render.SceneDelegateType;
import d.a.e.a.f.scenegraph.TransformNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls each library job once on small input and prints what comes back.
 */
public class LibraryExample
{
  /** A small catalog target: a spot in the rooms that its config target names. */
  static class Spot extends BaseTarget
  {
    Spot(TargetTempData temp)
    {
      super(temp);
    }

    /**
     * Copies each argument into a fresh temp record, which the BaseTarget constructor then reads.
     */
    static Spot of(long id, String name, String configTarget, long position, boolean overridable, Catalog catalog)
    {
      TargetTempData temp = new TargetTempData();
      temp.id = id;
      temp.name = name;
      temp.configTarget = configTarget;
      temp.position = position;
      temp.overridable = overridable;
      temp.catalog = catalog;
      return new Spot(temp);
    }

    /**
     * Each spot is a location and never a zone.
     */
    public boolean isLocation()
    {
      return true;
    }

    public boolean isZone()
    {
      return false;
    }

    /**
     * True when the spot shares at least one config target with the given collection, so an empty
     * collection gives false; e.g. a kitchen spot checked against [living] gives false.
     */
    public boolean matches(Collection<String> configTargets)
    {
      return !Collections.disjoint(configTargets(), configTargets);
    }

    public d_2<String, Long> getFileableInfoInternal()
    {
      return new d_2<>("spot", id());
    }

    /**
     * A null sorting yields a null order rather than a default one.
     */
    public SortingOrder sortingOrder(ItemSorting itemSorting)
    {
      return itemSorting == null ? null : SortingOrder.safeFromValue(itemSorting.value);
    }
  }

  public static void main(String[] args)
  {
    // The capacity of 2 is below the four strings added next.
    ObjectArrayList<String> list = new ObjectArrayList<>(2);
    list.addArray(new String[]{"pear", "fig", "apple"});
    list.add(0, "kiwi");
    list.remove("fig");
    list.sort(Comparator.naturalOrder());
    System.out.println("list sorted: " + list + " size " + list.size());
    System.out.println("list filtered (length > 4): " + list.filter(s -> ((String) s).length() > 4));
    // Two separately built pairs, so equals is compared across distinct objects.
    System.out.println("pair: " + new Pair<>("a", 1) + " equals " + new Pair<>("a", 1).equals(new Pair<>("a", 1)));

    SpiralSampler sampler = new SpiralSampler(2f, 1);
    System.out.println("spiral point 256: " + sampler.pointAt(256));
    // Keeps points whose distance from the origin, by Math.hypot, is at most 1; e.g. (0.6, 0.8)
    // has distance 1.0 and is kept.
    System.out.println("spiral points within radius 1: " + Filters.filter(sampler, p -> Math.hypot(((Vector2) p).x, ((Vector2) p).y) <= 1.0).size());

    System.out.println("factory error: " + new Factory.FactoryException.InvalidKeyException("box").getMessage());
    AssetGroup group = new AssetGroup("chairs");
    System.out.println("asset group: " + group.name + ", copy " + group.withName("tables").name);
    System.out.println("load error: " + new AssetManager.AssetException.LoadException(group, new RuntimeException()).getMessage());

    ObjectArrayList<Vector2> outline = new ObjectArrayList<>(4);
    // Three corners of a 4 by 2 right triangle.
    outline.addArray(new Vector2[]{new Vector2(0f, 0f), new Vector2(4f, 0f), new Vector2(4f, 2f)});
    SizeProvider provider = new SizeProvider(new AssetDescriptor("outline", SizeProvider.class, false), "outline", outline);
    System.out.println("outline centered: " + provider.centered + " size " + SizeProvider.sizeOf(provider.copies));
    System.out.println("outline mirrored on x: " + SizeProvider.mirror(provider.copies, SizeProvider.MirrorAxis.MIRROR_MODE_X));

    ObjectArrayList<Axis> coefficients = new ObjectArrayList<>(9);
    for (int i = 0; i < 9; i++)
    {
      // The i-th coefficient is (i, 2i, 3i), e.g. (3, 6, 9) for i = 3.
      coefficients.add(new Axis(i, 2 * i, 3 * i));
    }
    System.out.println("harmonics x matrix: " + Arrays.toString(new SphericalHarmonics(coefficients).matrices[0].values));

    Catalog catalog = new Catalog(new ItemSorting(SortingOrder.POSITION.serverValue()));
    // Insertion order keeps spots 1, 2 and 3 in that order wherever the map is iterated or
    // printed.
    Map<Long, Spot> spots = new LinkedHashMap<>();
    spots.put(1L, Spot.of(1, "window", "kitchen", 3, true, catalog));
    spots.put(2L, Spot.of(2, "sink", "kitchen, bathroom", 1, false, catalog));
    spots.put(3L, Spot.of(3, "sofa", "living", 2, true, catalog));
    System.out.println("targets in the bathroom or living room: " + BaseTarget.targets(spots, "bathroom", "living"));
    System.out.println("overridable targets: " + BaseTarget.overridableTargets(spots));
    BaseTargetOverride.BaseTargetOverrideTemp change = new BaseTargetOverride.BaseTargetOverrideTemp();
    change.name = "bay window";
    change.configTarget = "living";
    Configuration configuration = new Configuration();
    Accessory curtain = new Accessory();
    // Only the window gets an override, keyed by that spot and the curtain, which renames it and
    // gives it the living config target.
    configuration.putOverride(spots.get(1L), curtain, new BaseTargetOverride(change));
    // Every spot is passed the same configuration and accessory, and only spot 1 has an override
    // in it.
    spots.values().forEach(spot -> spot.setTargetedModifiables(configuration, curtain));
    System.out.println("window overridden: " + spots.get(1L).name() + " in " + spots.get(1L).configTargets() + ", now in the living room: " + BaseTarget.targets(spots, "living"));
    // Copied into a list because Collections.sort needs one, and that call compiles only if Spot
    // is Comparable through BaseTarget; the positions are 3, 1 and 2.
    List<Spot> sorted = new ArrayList<>(spots.values());
    Collections.sort(sorted);
    System.out.println("sorted by position: " + sorted);

    LayoutSpec spec = new LayoutSpec();
    spec.width = 402f;
    spec.size.depth = 300f;
    // LayoutBase's panel builders read columns.firstEntry(), which is null on an empty map, so one
    // empty outline is put under key 0.
    spec.columns.put(0f, new ObjectArrayList<>(16));
    System.out.println("side-by-side layout, width 402, depth 300:");
    // The labels give the title divider and the names left and right.
    for (BasicObj panel : new SideBySideLayout().createPickables(new RenderContext(), spec, new LayoutSpec.Labels("divider", "left", "right")))
    {
      // Anything that is not a PanelPickable is cast to LabeledPanel, so the layout must return
      // only those two kinds.
      System.out.println("  " + (panel instanceof PanelPickable ? ((PanelPickable) panel).label + " " + ((PanelPickable) panel).width + " wide"
          : ((LabeledPanel) panel).title + " " + ((LabeledPanel) panel).length + " long") + " at " + panel.position);
    }
    // The parent is a root, so it gets null as its parent.
    Entity parent = new Entity(null), child = new Entity(parent);
    TransformNode parentNode = new TransformNode(parent);
    parent.attach(parentNode);
    TransformNode childNode = new TransformNode(child);
    child.attach(childNode);
    child.attach(new ResourceComponent());
    SceneDelegate scene = new SceneDelegateType().create(child, group);
    scene.attach(new Axis(-1f));
    scene.attach(new Axis(1f));
    childNode.childUpdaters.add(scene);
    // The child's local transform is translation (0, 0, 3) at scale 1, and the zero quaternion
    // adds no rotation.
    childNode.applyTransform(new Matrix(new Vector4(), new Axis(0f, 0f, 3f), new Axis(1f)));
    // The parent's local transform is scale 2, then translation (1, 0, 0).
    parentNode.applyTransform(new Matrix(new Vector4(), new Axis(1f, 0f, 0f), new Axis(2f)));
    System.out.println("child world matrix: " + Arrays.toString(childNode.worldTransform.values));
    // The ray starts at (1, 0, -10) and points along +z; its direction (0, 0, 1) already has unit
    // length.
    System.out.println("scene bounds: " + scene.getBounds() + ", ray hits at " + scene.intersect(new Ray(new Vector3(1f, 0f, -10f), new Vector3(0f, 0f, 1f)), scene.intersectionMode).point);

    // The view helpers and android.util.Log need Android, which this example runs without.
    System.out.println("helpers text: " + CommonHelpers.concatTwoIntsWithText("row ", 2, ", column ", 5));
    System.out.println("helpers offset of (2, 5) at stride 640: " + CommonHelpers.imageStridedOffset(new p1.f.m.a(640), 2, 5));
    ValueStore store = new ValueStore();
    // store.new builds the Snapshot as an inner instance bound to this store.
    System.out.println("helpers sort order stored and read: " + CommonHelpers.storeAndReadSortOrder(store, "sort", "price_desc", store.new Snapshot(), "sort"));
    // System.out::println serves as the log sink.
    CommonHelpers.sendLogMessage("helpers logged: ", "saved", System.out::println);
    DataRepository repository = new DataRepository();
    // This is the catalog the spots use, stored under id 7 and read back by that id.
    repository.getCatalogs().put(7L, catalog);
    System.out.println("helpers catalog 7 sorted by: " + CommonHelpers.getCatalog(repository, 7).sorting().value);
  }
}
