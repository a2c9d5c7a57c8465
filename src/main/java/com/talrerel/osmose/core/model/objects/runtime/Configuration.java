/*
 * Keeps overrides keyed by a target and accessory pair. It answers a target's value of a type from
 * that pair's override when one exists, else from the target's raw value.
 */
package com.talrerel.osmose.core.model.objects.runtime;

import com.talrerel.osmose.core.model.objects.server.Accessory;
import com.talrerel.osmose.core.model.objects.server.BaseTarget;
import com.talrerel.osmose.core.model.objects.server.BaseTargetOverride;
import com.talrerel.osmose.core.model.objects.server.BaseTargetOverride.OverrideType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * A configuration, holding the overrides of its targets for each accessory.
 * </p>
 */
public class Configuration implements Serializable
{
    /**
     * Each key is a two-element list, so a lookup matches when both elements are equal in order
     * under List equality and hashing.
     */
    private final Map<List<Object>, BaseTargetOverride> overrides =
            new HashMap<List<Object>, BaseTargetOverride>();

    public void putOverride(
        final BaseTarget target, final Accessory accessory, final BaseTargetOverride override )
    {
        // Putting an override again for the same pair replaces the earlier one.
        this.overrides.put( Arrays.<Object>asList( target, accessory ), override );
    }

    public Object targetValueInternal(
        final BaseTarget target, final Accessory accessory, final OverrideType type )
    {
        final BaseTargetOverride override =
                this.overrides.get( Arrays.<Object>asList( target, accessory ) );
        // For example, a pair with no override returns target.rawValueOf(type).
        return override == null ? target.rawValueOf( type ) : override.valueOf( type );
    }
}
