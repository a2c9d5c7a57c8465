/*
 * Checks how TransformNode builds world transforms down an Entity tree, how propagate folds an
 * appearance into a node's local transform, and how SceneDelegate shares one intersector per asset
 * group and follows node transforms. Each node is created and attached to its entity by the node
 * helper. Parent links come from the Entity constructor. Matrices are compared through their 16
 * values, with the translation in values 12 to 14, as the expected arrays show.
 */
package scenegraph;

import static org.junit.Assert.*;

import app.ClassedException;
import app.asset.group.AssetGroup;
import app.engine.graphics.core.entity.Entity;
import app.engine.graphics.core.entity.resource.ResourceComponent;
import app.engine.graphics.core.geometry.ray.Ray;
import app.engine.graphics.core.math.matrix.Matrix;
import app.engine.graphics.core.math.vector.tuple.Vector4;
import app.graphics.geometry.space.Axis;
import com.badlogic.gdx.math.Vector3;
import d.a.e.a.f.render.SceneDelegate;
import d.a.e.a.f.render.SceneDelegateType;
import d.a.e.a.f.scenegraph.TransformNode;
import org.junit.Test;

public class SceneGraphTest
{
  private static TransformNode node(Entity entity)
  {
    TransformNode node = new TransformNode(entity);
    entity.attach(node);
    return node;
  }

  private static Matrix move(float x, float y, float z, float scale)
  {
    // Builds a translation by (x, y, z) with a uniform scale, as the expected matrices below
    // confirm.
    return new Matrix(new Vector4(), new Axis(x, y, z), new Axis(scale));
  }

  @Test
  public void worldIsParentTimesLocalDownTwoLevels()
  {
    Entity root = new Entity(null), child = new Entity(root), grandchild = new Entity(child);
    TransformNode rootNode = node(root), childNode = node(child), grandchildNode = node(grandchild);
    rootNode.applyTransform(move(1f, 0f, 0f, 1f));
    childNode.applyTransform(move(0f, 0f, 0f, 2f));
    grandchildNode.applyTransform(move(0f, 0f, 3f, 1f));
    // The root moves x by 1, the child scales by 2, and the grandchild moves z by 3. The scale
    // doubles the z move to 6, and the root adds 1 on x, so the diagonal is 2 and the translation
    // is (1, 0, 6).
    assertArrayEquals(new float[]{2f, 0f, 0f, 0f, 0f, 2f, 0f, 0f, 0f, 0f, 2f, 0f, 1f, 0f, 6f, 1f}, grandchildNode.worldTransform.values, 0f);

    // Replacing only the root's transform updates the grandchild's world translation at once: x
    // becomes 5 while z stays 6.
    rootNode.applyTransform(move(5f, 0f, 0f, 1f));
    assertEquals(5f, grandchildNode.worldTransform.values[12], 0f);
    assertEquals(6f, grandchildNode.worldTransform.values[14], 0f);
  }

  @Test
  public void propagateFoldsFilteredAppearanceOntoLocal()
  {
    Entity root = new Entity(null), child = new Entity(root);
    TransformNode rootNode = node(root), childNode = node(child);
    // The filter rewrites the appearance so that propagate folds three things into the root's
    // local transform: color holds the rotation (0, 0, √0.5, √0.5), transparency the move (1, 0,
    // 0), and opacity the scale 2.
    rootNode.transformFilters.add(appearance -> {
      appearance.color.set(0f, 0f, (float) Math.sqrt(0.5), (float) Math.sqrt(0.5));
      appearance.transparency.set(1f, 0f, 0f);
      appearance.opacity.set(2f);
      return appearance;
    });
    TransformNode.Appearance appearance = new TransformNode.Appearance();
    appearance.reset();
    rootNode.propagate(appearance);
    // A quarter turn about z, scaled by 2, then moved by 1 on x: x goes to 2y.
    float[] turned = {0f, 2f, 0f, 0f, -2f, 0f, 0f, 0f, 0f, 0f, 2f, 0f, 1f, 0f, 0f, 1f};
    assertArrayEquals(turned, childNode.worldTransform.values, 1e-6f);

    // A reset appearance folds to the identity and leaves the transforms as they were.
    appearance.reset();
    rootNode.transformFilters.clear();
    rootNode.propagate(appearance);
    assertArrayEquals(turned, childNode.worldTransform.values, 1e-6f);
  }

  @Test
  public void nodeUnderAParentWithoutATransformNodeIsARoot()
  {
    Entity root = new Entity(null), child = new Entity(root), grandchild = new Entity(child);
    TransformNode childNode = node(child), grandchildNode = node(grandchild);
    childNode.applyTransform(move(1f, 0f, 0f, 1f));
    // The root entity has no node, so the child's node acts as the root, and the grandchild picks
    // up its x move of 1.
    assertEquals(1f, grandchildNode.worldTransform.values[12], 0f);
    TransformNode.Appearance appearance = new TransformNode.Appearance();
    appearance.reset();
    appearance.transparency.set(2f, 0f, 0f);
    // The transparency (2, 0, 0) folded onto the child's x move of 1 gives 3 for the grandchild.
    childNode.propagate(appearance);
    assertEquals(3f, grandchildNode.worldTransform.values[12], 0f);
  }

  @Test
  public void sceneDelegateForwardsToOneIntersectorPerGroup()
  {
    Entity entity = new Entity(null);
    entity.attach(new ResourceComponent());
    AssetGroup group = new AssetGroup("chairs");
    SceneDelegate delegate = new SceneDelegateType().create(entity, group);
    // Two delegates created for the same group share one inner delegate.
    assertSame(delegate.delegate, new SceneDelegateType().create(entity, group).delegate);
    delegate.attach(new Axis(-1f));
    delegate.attach(new Axis(1f));
    Ray ray = new Ray(new Vector3(0f, 0f, -10f), new Vector3(0f, 0f, 1f));
    // The ray starts at z -10 and heads along +z, so the nearest hit is at z -1.
    assertEquals(-1f, delegate.intersect(ray, delegate.intersectionMode).point.z, 0f);

    TransformNode node = node(entity);
    node.childUpdaters.add(delegate);
    // Moving the node by 10 on x shifts the delegate's bounds to 9..11, so the ray along x 0
    // misses. getRoot keeps the untransformed -1, and node1 moves to 11.
    node.applyTransform(move(10f, 0f, 0f, 1f));
    assertNull(delegate.intersect(ray, delegate.intersectionMode));
    assertEquals(9f, delegate.getBounds().min.x, 0f);
    assertEquals(-1f, delegate.getRoot().min.x, 0f);
    assertEquals(11f, delegate.findNode("node1").x, 0f);
    // An identity update puts the bounds back at -1.
    delegate.update(new Matrix());
    assertEquals(-1f, delegate.getBounds().min.x, 0f);
    assertSame(delegate.delegate.getFrame(), delegate.getFrame());
    assertSame(delegate.delegate.getPrimitive(), delegate.getPrimitive());
    TransformNode.Appearance appearance = new TransformNode.Appearance();
    // map returns the same appearance instance it was given.
    assertSame(appearance, delegate.map(appearance));
  }

  @Test
  public void sceneDelegateNeedsAResourceComponent()
  {
    // An entity without a ResourceComponent cannot get a delegate; creation throws
    // ClassedException.
    assertThrows(ClassedException.class, () -> new SceneDelegateType().create(new Entity(null), new AssetGroup("tables")));
  }
}
