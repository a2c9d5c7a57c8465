/*
 * Base model for catalog targets. It holds a fixed core of id, name, config target, guidance,
 * position and flags, built from a TargetTempData carrier and copied back into one. The accessors
 * for name, config target(s), guidance and recap visibility return the stored value until
 * setTargetedModifiables supplies a Configuration; after that, the Configuration provides the
 * value for the matching OverrideType. Static helpers filter a map of targets by overridability
 * and by config targets through matches. compareTo orders targets by the catalog's sorting order,
 * which is cached per instance. Subclasses supply the location and zone kind, matching, fileable
 * info and sorting order.
 */
package com.talrerel.osmose.core.model.objects.server;

import com.talrerel.osmose.core.model.enums.SortingOrder;
import com.talrerel.osmose.core.model.interfaces.photos.PhotoableSingle;
import com.talrerel.osmose.core.model.objects.runtime.Configuration;
import com.talrerel.osmose.core.model.objects.runtime.ItemSorting;
import com.talrerel.osmose.core.model.objects.server.BaseTargetOverride.OverrideType;

import d.a.a.b.g.a;
import d.a.a.b.g.d_2;
import d.a.a.b.g.f;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * Holds catalog targets common data (name, configTarget, position, guidance,
 * etc.) which are not specific to concrete targets.
 * </p>
 */
public abstract class BaseTarget
    implements Comparable<BaseTarget>, PhotoableSingle, Serializable, ItemSorting.Sortable
{
    private final long id;
    private final String name;
    /**
     * Derived from configTarget in the constructor by f.c and not carried in TargetTempData.
     */
    private final Set<String> configTargets;
    private final String configTarget;
    private final String guidance;
    private final long position;
    private final boolean isVisibleInRecap;
    private final boolean filterable;
    private final Catalog catalog;
    private final boolean autoAddOnTheme;
    private final boolean autoApplyEverywhere;

    /**
     * Not final, because setOverridable can change it after construction, which changes what
     * overridableTargets returns for this target.
     */
    private boolean overridable;
    private Photo photo;

    /**
     * Filled lazily by getFileableInfo; since the field is public, setting it back to null makes
     * the next call recompute it.
     */
    public d_2<String, Long> fileableInfo;

    /**
     * Our current configuration/accessory to allow dynamic overriding of
     * targets.
     */
    public Accessory targetedAccessory;
    /**
     * While this is null, every override-aware accessor returns the stored field unchanged.
     */
    public Configuration targetedConfiguration;

    /**
     * Mutable carrier for constructor arguments. fillTempData writes back the same fields, so
     * filling one and constructing from it copies a target without its photo, fileable info or
     * targeted configuration.
     */
    public static class TargetTempData
    {
        public long id;
        public String name;
        public String configTarget;
        public String guidance;
        public long position;
        public boolean isVisibleInRecap;
        public boolean overridable;
        public boolean filterable;
        public Catalog catalog;
        public boolean autoAddOnTheme;
        public boolean autoApplyEverywhere;
    }

    public BaseTarget( final TargetTempData temp )
    {
        this.id = temp.id;
        this.name = temp.name;
        this.configTarget = temp.configTarget;
        // The set is built from the raw configTarget, so an override of CONFIG_TARGET alone does
        // not change it.
        this.configTargets = f.c( this.configTarget );
        this.guidance = temp.guidance;
        this.position = temp.position;
        this.isVisibleInRecap = temp.isVisibleInRecap;
        this.overridable = temp.overridable;
        this.filterable = temp.filterable;
        this.autoAddOnTheme = temp.autoAddOnTheme;
        this.autoApplyEverywhere = temp.autoApplyEverywhere;
        this.catalog = temp.catalog;
    }

    /**
     * <p>
     * Get overridable targets, filtering only on associated config target.
     * </p>
     * 
     * @param targets targets
     * @param configTargets config targets
     * @return overridable targets collection
     */
    public static <T extends BaseTarget> Collection<T> overridableTargets(
        final Map<Long, T> targets, final String... configTargets )
    {
        // Passes all=false, so targets whose overridable flag is false are left out.
        return targetsInternal( targets, false, configTargets );
    }

    /**
     * Asks the subclass for the catalog's sorting order once and caches it. If sortingOrder
     * returns null, the cache stays null, so it is asked again on the next call and NAME_ASC is
     * used meanwhile.
     */
    private SortingOrder sortingOrderInternal()
    {
        if ( this.cachedSorting == null )
        {
            this.cachedSorting =
                    this.sortingOrder( this.catalog.sorting() );
        }
        final SortingOrder sortingOrder = this.cachedSorting;
        return sortingOrder == null ? SortingOrder.NAME_ASC : sortingOrder;
    }

    /**
     * <p>
     * Get targets filtering on associated config target.
     * </p>
     * 
     * @param targets targets
     * @param configTargets config targets
     * @return targets collection
     */
    public static <T extends BaseTarget> Collection<T> targets(
        final Map<Long, T> targets, final String... configTargets )
    {
        // all=true keeps every target whatever its overridable flag.
        return targetsInternal( targets, true, configTargets );
    }

    /**
     * Walks targets.values() in the map's iteration order and keeps each item that passes both
     * checks. Example: with no configTargets and all=false, every overridable target is returned;
     * with configTargets "X", only items whose matches returns true for ["X"] are kept.
     */
    private static <T extends BaseTarget> Collection<T> targetsInternal(
        final Map<Long, T> targets,
        final boolean               all,
        final String...             configTargets )
    {
        final List<T> returnedTargets = new ArrayList<T>();
        // Copied into a mutable list before it is handed to each item's matches.
        final List<String> targetsBag =
                new ArrayList<String>( Arrays.asList( configTargets ) );

        for ( final T item : targets.values() )
        {
            // An empty configTargets list turns the config-target filter off rather than matching
            // nothing.
            if ( ( all || item.overridable() )
                    && ( targetsBag.isEmpty() || item.matches( targetsBag ) ) )
            {
                returnedTargets.add( item );
            }
        }

        return returnedTargets;
    }

    /**
     * <p>
     * Some targets are automatically added on Theme change.
     * </p>
     * 
     * @return autoAddOnTheme
     */
    public final boolean autoAddOnTheme()
    {
        return this.autoAddOnTheme;
    }

    /**
     * <p>
     * Item may be applied everywhere.
     * </p>
     * 
     * @return apply everywhere
     */
    public final boolean autoApplyEverywhere()
    {
        return this.autoApplyEverywhere;
    }

    public abstract boolean isLocation();

    public boolean isRemovable()
    {
        return false;
    }

    public abstract boolean isZone();

    public final String configTarget()
    {
        // The cast relies on the configuration returning a String for CONFIG_TARGET; the same
        // applies to the other override-aware accessors with their own types.
        return this.targetedConfiguration == null ? this.configTarget
            : (String)this.targetedConfiguration.targetValueInternal(
                this,
                this.targetedAccessory,
                OverrideType.CONFIG_TARGET );
    }

    public final Set<String> configTargets()
    {
        return this.targetedConfiguration == null ? this.configTargets
            : (Set<String>)this.targetedConfiguration.targetValueInternal(
                this,
                this.targetedAccessory,
                OverrideType.CONFIG_TARGETS );
    }

    @Override
    public boolean equals( final Object obj )
    {
        // Equal only for the same runtime class and the same id. Two subclasses sharing an id are
        // not equal, and no other field takes part.
        return obj != null && obj.getClass().equals( this.getClass() )
            && ( (BaseTarget)obj ).id == this.id;
    }

    /**
     * Copies the raw stored values, not the overridden ones the accessors return. configTargets is
     * not copied because the constructor rebuilds it from configTarget.
     */
    public final void fillTempData( final TargetTempData temp )
    {
        temp.id = this.id;
        temp.name = this.name;
        temp.configTarget = this.configTarget;
        temp.guidance = this.guidance;
        temp.position = this.position;
        temp.isVisibleInRecap = this.isVisibleInRecap;
        temp.overridable = this.overridable;
        temp.filterable = this.filterable;
        temp.autoAddOnTheme = this.autoAddOnTheme;
        temp.autoApplyEverywhere = this.autoApplyEverywhere;
        temp.catalog = this.catalog;
    }

    /**
     * <p>
     * Item may be filtered.
     * </p>
     * 
     * @return filterable
     */
    public final boolean filterable()
    {
        return this.filterable;
    }

    @Override
    public final d_2<String, Long> getFileableInfo()
    {
        // A null result from getFileableInfoInternal is not kept, so it is computed again on the
        // next call.
        if ( this.fileableInfo == null )
        {
            this.fileableInfo = this.getFileableInfoInternal();
        }

        return this.fileableInfo;
    }

    public abstract d_2<String, Long> getFileableInfoInternal();

    public final String guidance()
    {
        return this.targetedConfiguration == null ? this.guidance
            : (String)this.targetedConfiguration.targetValueInternal(
                this,
                this.targetedAccessory,
                OverrideType.GUIDANCE );
    }

    @Override
    public int hashCode()
    {
        // Depends on id alone, in line with equals, which compares only class and id.
        return a.a( 0, this.id );
    }

    public final long id()
    {
        return this.id;
    }

    public final boolean isVisibleInRecap()
    {
        // The cast unboxes the returned object, so the configuration must yield a non-null Boolean
        // for IS_VISIBLE_IN_RECAP.
        return this.targetedConfiguration == null ? this.isVisibleInRecap
            : (boolean)this.targetedConfiguration.targetValueInternal(
                this,
                this.targetedAccessory,
                OverrideType.IS_VISIBLE_IN_RECAP );
    }

    /**
     * <p>
     * Filter items depending on their configTarget.
     * </p>
     * 
     * @param configTargets Configuration targets item must match to.
     * @return true if item matches
     */
    public abstract boolean matches(
        final Collection<String> configTargets );

    public final String name()
    {
        return this.targetedConfiguration == null ? this.name
            : (String)this.targetedConfiguration.targetValueInternal(
                this,
                this.targetedAccessory,
                OverrideType.NAME );
    }

    /**
     * <p>
     * Some targets may be overridden (name, target, guidance).
     * </p>
     * 
     * @return overridable
     */
    public final boolean overridable()
    {
        return this.overridable;
    }

    @Override
    public Photo photo()
    {
        return this.photo;
    }

    /**
     * Returns stored values and ignores targetedConfiguration. ROTATION_INCREMENT has no stored
     * value here and falls through to the exception.
     */
    public Object rawValueOf( final OverrideType type )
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
                return this.isVisibleInRecap;
            case NAME:
                return this.name;
            default:
                throw new IllegalArgumentException(
                    "Unsupported override type " + type );
        }
    }

    /**
     * <p>
     * Sets whether this target may be overridden.
     * </p>
     * 
     * @param overridable the overridable flag to set
     */
    public final void setOverridable(
        final boolean overridable )
    {
        this.overridable = overridable;
    }

    /**
     * <p>
     * Sets the photo.
     * </p>
     * 
     * @param photo Photo to set
     */
    @Override
    public void setPhoto( final Photo photo )
    {
        this.photo = photo;
    }

    /**
     * Updates our current configuration/accessory.
     * 
     * @param currentConfiguration
     * @param currentAccessory
     */
    public void setTargetedModifiables( final
        Configuration currentConfiguration, final Accessory currentAccessory )
    {
        // Passing a null configuration makes the accessors fall back to the stored fields; the
        // accessory is only forwarded to the configuration's lookups.
        this.targetedConfiguration = currentConfiguration;
        this.targetedAccessory = currentAccessory;
    }

    @Override
    public String sortingFamily()
    {
        // Every target reports the same empty family, so family never separates two targets when
        // sorting.
        return "";
    }
    
    /**
     * Uses the override-aware name(), so sorting follows the targeted configuration, while
     * sortingPosition uses the stored position.
     */
    @Override
    public String sortingName()
    {
        return this.name();
    }

    @Override
    public long sortingPosition()
    {
        return this.position;
    }

    @Override
    public BigDecimal sortingPrice()
    {
        return BigDecimal.ZERO;
    }

    public abstract SortingOrder sortingOrder( ItemSorting itemSorting);

    /**
     * Set lazily by sortingOrderInternal and never cleared here, so the first non-null order is
     * kept for the life of the instance.
     */
    private SortingOrder cachedSorting;

    @Override
    public String toString()
    {
        // Uses the stored name rather than name(), so overrides do not show in this text.
        return this.name + ( this.overridable ? " is overridable"
            : " not overridable" ) + " (" + this.id + ")";
    }

    /**
     * Ids are compared first. When that result is nonzero, ItemSorting.compare with the catalog
     * order decides, and the id result is returned only if the sorting comparison ties. When the
     * id result is zero, the sorting order is not consulted.
     */
    @Override
    public int compareTo( final BaseTarget target )
    {
        int compareResult = a.d( this.id, target.id );

        if ( compareResult != 0 )
        {
            final int sortCompare =
                    ItemSorting.compare(
                        this, target, this.sortingOrderInternal() );
            if ( sortCompare != 0 )
            {
                return sortCompare;
            }
        }
        return compareResult;
    }
}
