package com.talrerel.osmose.core.model.objects.server;

import com.talrerel.osmose.core.model.objects.runtime.ItemSorting;

import java.io.Serializable;

/**
 * <p>
 * A catalog, holding the sorting of its items.
 * </p>
 */
public class Catalog implements Serializable
{
    private final ItemSorting sorting;

    public Catalog( final ItemSorting sorting )
    {
        this.sorting = sorting;
    }

    public ItemSorting sorting()
    {
        return this.sorting;
    }
}
