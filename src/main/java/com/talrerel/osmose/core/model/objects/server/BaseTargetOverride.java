/*
 * Holds a fixed set of replacement values for a target, built from a BaseTargetOverrideTemp and
 * read back by OverrideType through valueOf. Its configTargets set is derived from configTarget in
 * the constructor by f.c.
 */
package com.talrerel.osmose.core.model.objects.server;

import d.a.a.b.g.f;

import java.io.Serializable;
import java.util.Set;

/**
 * <p>
 * Indicates a target has been overridden with supplied values.
 * </p>
 */
public class BaseTargetOverride implements Serializable
{
    /**
     * Keys for overridable values. ROTATION_INCREMENT is answered by valueOf here, while
     * BaseTarget.rawValueOf throws for it.
     */
    public enum OverrideType
    {
        CONFIG_TARGET,
        CONFIG_TARGETS,
        GUIDANCE,
        IS_VISIBLE_IN_RECAP,
        NAME,
        ROTATION_INCREMENT
    }

    /**
     * Mutable carrier filled before construction. It has no configTargets field because that value
     * is derived.
     */
    public static class BaseTargetOverrideTemp implements Serializable
    {
        public String name;
        public String guidance;
        /**
         * Boxed Float, so a null can be passed and is returned as is by valueOf.
         */
        public Float rotationIncrement;
        public String configTarget;
        public boolean isVisibleInRecap;
    }

    /**
     * <p>
     * name
     * </p>
     */
    private final String name;
    
    /**
     * <p>
     * guidance
     * </p>
     */
    private final String guidance;
    
    /**
     * <p>
     * rotation increment
     * </p>
     */
    private final Float rotationIncrement;
    
    /**
     * <p>
     * config target
     * </p>
     */
    private final String configTarget;
    private final Set<String> configTargets;
    
    /**
     * <p>
     * is visible in recap boolean
     * </p>
     */
    private final boolean isVisibleInRecap;

    public BaseTargetOverride( final BaseTargetOverrideTemp temp )
    {
        this.name = temp.name;
        this.guidance = temp.guidance;
        this.rotationIncrement = temp.rotationIncrement;
        this.configTarget = temp.configTarget;
        // Derived from the override's own configTarget, mirroring how BaseTarget builds its set.
        this.configTargets = f.c( this.configTarget );
        this.isVisibleInRecap = temp.isVisibleInRecap;
    }

    /**
     * <p>
     * Gets the corresponding value.
     * </p>
     * 
     * @param type type
     * @return value
     */
    public final Object valueOf( final OverrideType type )
    {
        switch ( type )
        {
            case CONFIG_TARGET:
                return this.configTarget;
            case CONFIG_TARGETS:
                return this.configTargets;
            case GUIDANCE:
                return this.guidance;
            case IS_VISIBLE_IN_RECAP:
                // Returned boxed as a Boolean, so callers must cast it back.
                return this.isVisibleInRecap;
            case NAME:
                return this.name;
            case ROTATION_INCREMENT:
                return this.rotationIncrement;
            default:
                // All six constants have a case, so this is reached only if a constant is added
                // without one; a null type fails earlier at the switch.
                throw new IllegalArgumentException(
                    "Unsupported override type " + type );
        }
    }
}
