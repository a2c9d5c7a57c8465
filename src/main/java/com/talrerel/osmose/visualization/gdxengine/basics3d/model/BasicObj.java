package com.talrerel.osmose.visualization.gdxengine.basics3d.model;

import com.badlogic.gdx.math.Quaternion;

import app.graphics.geometry.space.Axis;

/**
 * A 3D object placed by a position and an orientation.
 */
public class BasicObj {
    public final Axis position = new Axis(0.0f);
    /**
     * Whether the position is the object's center rather than its origin. An object never placed
     * is centered on the origin, as the layouts' unmoved middle panels are.
     */
    public boolean centered = true;
    public final Quaternion orientation = new Quaternion();

    public void setPosition(float x, float y, float z, boolean centered) {
        position.set(x, y, z);
        this.centered = centered;
    }

    /**
     * A relative rotation turns the object about the axis in its own frame, after the rotations
     * before it; otherwise the rotation replaces the orientation.
     */
    public void setRotation(Axis axis, float degrees, boolean relative) {
        Quaternion rotation = new Quaternion().setFromAxis(axis.x, axis.y, axis.z, degrees);
        if (relative) {
            orientation.mul(rotation);
        } else {
            orientation.set(rotation);
        }
    }
}
