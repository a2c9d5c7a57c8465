package com.talrerel.osmose.core.model.enums;

/**
 * <p>
 * Orders in which catalog items are sorted, as the server names them.
 * </p>
 */
public enum SortingOrder
{
    POSITION( "position" ),
    NAME_ASC( "name_asc" ),
    NAME_DESC( "name_desc" ),
    PRICE_ASC( "price_asc" ),
    PRICE_DESC( "price_desc" ),
    FAMILY( "family" );

    private final String serverValue;

    SortingOrder( final String serverValue )
    {
        this.serverValue = serverValue;
    }

    public String serverValue()
    {
        return this.serverValue;
    }

    /**
     * An unknown or null value gives NAME_ASC.
     */
    public static SortingOrder safeFromValue( final String value )
    {
        for ( final SortingOrder order : values() )
        {
            if ( order.serverValue.equals( value ) )
            {
                return order;
            }
        }
        return NAME_ASC;
    }
}
