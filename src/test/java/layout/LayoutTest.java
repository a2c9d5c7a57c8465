/*
 * Checks where each layout places its panels and titles by turning every created object into a
 * compact string. The spec helper builds one LayoutSpec with the same model, padding and column
 * for every case, so only width and depth vary. layOut runs createPickables and records each
 * object's label and size, whether it sits at its center or starts at its position, its x and y,
 * and the direction its length runs. AdaptiveLayout is also checked for how fitToWidth rewrites
 * the spec and which label its base panels take.
 */
package layout;

import static org.junit.Assert.*;

import app.cache.layout.*;
import app.core.ui.view.scene.objects.PanelPickable;
import app.core.ui.view.scene.objects.RenderContext;
import app.core.ui.view.scene.objects.panel.LabeledPanel;
import app.core.ui.view.scene.objects.panel.assembly.structure.LayoutBase;
import app.core.ui.view.scene.objects.panel.assembly.structure.LayoutSpec;
import app.graphics.geometry.space.Axis;
import com.badlogic.gdx.math.Vector3;
import com.talrerel.osmose.visualization.gdxengine.basics3d.model.BasicObj;
import d.a.e.a.collections.ObjectArrayList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class LayoutTest
{
  private final RenderContext context = new RenderContext();
  private final LayoutSpec.Labels labels = new LayoutSpec.Labels("t", "a", "b", "c", "d");

  // A model 20 deep and a padding of 5 keep a margin of 15 on each side.
  private static LayoutSpec spec(float width, float depth)
  {
    LayoutSpec spec = new LayoutSpec();
    spec.width = width;
    spec.size.depth = depth;
    spec.model.add(new Axis(0f, 0f, 0f));
    spec.model.add(new Axis(0f, 0f, 20f));
    spec.padding.depth = 5f;
    spec.columns.put(1f, new ObjectArrayList<>(16));
    return spec;
  }

  // Each object as "label widthxlength" or "title length", "at" its center or "from" its start,
  // and the way its length (z before it is turned) runs.
  private List<String> layOut(LayoutBase layout, float width, float depth)
  {
    List<String> objs = new ArrayList<>();
    for (BasicObj obj : layout.createPickables(context, spec(width, depth), labels))
    {
      // Turning the unit z vector by the object's orientation gives the direction its length runs
      // once placed.
      Vector3 along = obj.orientation.transform(new Vector3(0f, 0f, 1f));
      String size = obj instanceof PanelPickable
          ? ((PanelPickable) obj).label + " " + ((PanelPickable) obj).width + "x" + ((PanelPickable) obj).length
          : ((LabeledPanel) obj).title + " " + ((LabeledPanel) obj).length;
      // Only the two directions the layouts use get short names. Any other direction is printed as
      // the raw vector, so an unexpected rotation shows up in the failure message.
      String way = along.epsilonEquals(0f, 1f, 0f, 1e-6f) ? " y" : along.epsilonEquals(-1f, 0f, 0f, 1e-6f) ? " -x" : " " + along;
      objs.add(size + (obj.centered ? " at " : " from ") + obj.position.x + "," + obj.position.y + way);
    }
    return objs;
  }

  @Test
  public void sideBySideAndMirrored()
  {
    // Panels a and b are 99 and 300 wide, and the title runs along y over the full 300 depth,
    // starting at x -100.5.
    assertEquals(Arrays.asList("a 99.0x300.0 at -151.25,0.0 y", "b 300.0x300.0 at 50.25,0.0 y",
        "t 300.0 from -100.5,-150.0 y"), layOut(new SideBySideLayout(), 402f, 300f));
    // Mirroring negates every x and swaps which label takes the narrow side.
    assertEquals(Arrays.asList("b 99.0x300.0 at 151.25,0.0 y", "a 300.0x300.0 at -50.25,0.0 y",
        "t 300.0 from 100.5,-150.0 y"), layOut(new MirroredSideBySideLayout(), 402f, 300f));
  }

  @Test
  public void pairedPanel()
  {
    // A divider title runs across the width (-x) and is 370 long: 400 less the 15 margin on each
    // side.
    assertEquals(Arrays.asList("a 400.0x212.0 at 0.0,494.0 y", "b 400.0x987.5 at 0.0,-106.75 y",
        "t 370.0 at 0.0,387.5 -x"), layOut(new PairedPanelLayout(), 400f, 1200f));
  }

  @Test
  public void tripleSplit()
  {
    // Three panels 100 long fill 300 of the 302 depth, leaving 1 between neighbours, so centers
    // are 101 apart and each divider title sits midway, at ±50.5.
    assertEquals(Arrays.asList("a 400.0x100.0 at 0.0,101.0 y", "b 400.0x100.0 at 0.0,0.0 y",
        "c 400.0x100.0 at 0.0,-101.0 y", "t 370.0 at 0.0,50.5 -x", "t 370.0 at 0.0,-50.5 -x"),
        layOut(new TripleSplitLayout(), 400f, 302f));
  }

  @Test
  public void quadSplit()
  {
    // Four panels of 100 in 403 leave three gaps of 1, so centers sit at ±50.5 and ±151.5 and the
    // three divider titles at 101, 0 and -101.
    assertEquals(Arrays.asList("a 400.0x100.0 at 0.0,151.5 y", "b 400.0x100.0 at 0.0,50.5 y",
        "c 400.0x100.0 at 0.0,-50.5 y", "d 400.0x100.0 at 0.0,-151.5 y", "t 370.0 at 0.0,101.0 -x",
        "t 370.0 at 0.0,0.0 -x", "t 370.0 at 0.0,-101.0 -x"), layOut(new QuadSplitLayout(), 400f, 403f));
  }

  @Test
  public void repeatedPanelGrowsWithTheWidth()
  {
    // At width 700 the upper row holds two 335-wide divisions at ±175, with a vertical divider
    // starting at x 0. The base divider is 670, the width less two margins of 15.
    assertEquals(Arrays.asList("b 335.0x212.0 at -175.0,493.0 y", "b 335.0x212.0 at 175.0,493.0 y",
        "t 212.0 from 0.0,386.0 y", "a 700.0x986.0 at 0.0,-107.0 y", "t 670.0 at 0.0,386.0 -x"),
        layOut(new RepeatedPanelLayout(), 700f, 1200f));
    // A started 300 units more adds a division and a divider; 100 or less gives none.
    assertEquals(7, layOut(new RepeatedPanelLayout(), 701f, 1200f).size());
    assertEquals(2, layOut(new RepeatedPanelLayout(), 100f, 1200f).size());
  }

  @Test
  public void adaptiveMakesTwoUpperPanelsUnder750AndThreeFrom750()
  {
    assertEquals(Arrays.asList("b 335.0x300.0 at 175.0,150.0 y", "b 335.0x300.0 at -175.0,150.0 y",
        "a 300.0 from 0.0,0.5 y", "a 700.0x300.0 at 0.0,-151.0 y", "a 670.0 at 0.0,-0.5 -x"),
        layOut(new AdaptiveLayout(), 700f, 602f));
    // At exactly 750 the upper row has three 235-wide panels 250 apart, with vertical dividers at
    // ±125. The base divider grows to 720, again the width less 30.
    assertEquals(Arrays.asList("b 235.0x300.0 at 250.0,150.0 y", "b 235.0x300.0 at 0.0,150.0 y",
        "b 235.0x300.0 at -250.0,150.0 y", "a 300.0 from -125.0,0.33333334 y", "a 300.0 from 125.0,0.6666667 y",
        "a 750.0x300.0 at 0.0,-151.0 y", "a 720.0 at 0.0,-0.5 -x"), layOut(new AdaptiveLayout(), 750f, 602f));
  }

  @Test
  public void adaptiveFitToWidthClampsTheLengthAndMovesTheWidthBySameAmount()
  {
    LayoutSpec narrow = spec(700f, 602f);
    narrow.size.length = 1000f;
    new AdaptiveLayout().fitToWidth(context, narrow, labels);
    // The length 1000 is clamped to 600, and the same 400 is taken from the width, from 700 to
    // 300. The depth also reads 600 afterwards.
    assertEquals("600.0 300.0 600.0", narrow.size.length + " " + narrow.width + " " + narrow.size.depth);
    LayoutSpec wide = spec(750f, 602f);
    wide.size.length = 500f;
    new AdaptiveLayout().fitToWidth(context, wide, labels);
    // Here the length rises from 500 to 900, and the width gains the same 400, going from 750 to
    // 1150.
    assertEquals("900.0 1150.0", wide.size.length + " " + wide.width);
  }

  @Test
  public void adaptiveRetitlesTheBasePanelsWithTheFirstLabel()
  {
    LayoutSpec spec = spec(700f, 602f);
    LabeledPanel panel = new AdaptiveLayout().createLabeledPanel(context, spec, labels);
    LabeledPanel surface = new AdaptiveLayout().createLabeledSurface(context, spec, labels);
    // Both take the first label "a" instead of the title label "t". The panel spans the full 602
    // depth, and the surface is 670, the 700 width less 30.
    assertEquals(Arrays.asList("a", 602f, "a", 670f), Arrays.asList(panel.title, panel.length, surface.title, surface.length));
  }
}
