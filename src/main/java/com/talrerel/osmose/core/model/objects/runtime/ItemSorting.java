/*
 * Holds the server value of a catalog's sorting, and compares two Sortable items under a
 * SortingOrder. Names compare case-insensitively with null names first, and each descending order
 * swaps the arguments.
 */
package com.talrerel.osmose.core.model.objects.runtime;

import com.talrerel.osmose.core.model.enums.SortingOrder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

/**
 * <p>
 * The sorting a catalog asks for (the server value of a SortingOrder), and the comparison of
 * sortable items by a SortingOrder.
 * </p>
 */
public class ItemSorting implements Serializable
{
    public interface Sortable
    {
        String sortingFamily();

        String sortingName();

        long sortingPosition();

        BigDecimal sortingPrice();
    }

    /**
     * For example, "apple" sorts before "Banana", and a null name sorts before any name.
     */
    private static final Comparator<String> NAMES =
            Comparator.nullsFirst( String.CASE_INSENSITIVE_ORDER );

    public final String value;

    public ItemSorting( final String value )
    {
        this.value = value;
    }

    public static int compare( final Sortable a, final Sortable b, final SortingOrder order )
    {
        switch ( order )
        {
            case POSITION:
                return Long.compare( a.sortingPosition(), b.sortingPosition() );
            case NAME_ASC:
                return NAMES.compare( a.sortingName(), b.sortingName() );
            case NAME_DESC:
                // Swapping the arguments reverses the order, so null names come last here.
                return NAMES.compare( b.sortingName(), a.sortingName() );
            case PRICE_ASC:
                // BigDecimal's compareTo ignores scale, so 1.0 equals 1.00; a null price throws
                // NullPointerException.
                return a.sortingPrice().compareTo( b.sortingPrice() );
            case PRICE_DESC:
                return b.sortingPrice().compareTo( a.sortingPrice() );
            case FAMILY:
            default:
                // FAMILY and any other order compare families case-sensitively; a null order
                // throws at the switch.
                return a.sortingFamily().compareTo( b.sortingFamily() );
        }
    }
}
