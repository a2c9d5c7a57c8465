package com.talrerel.osmose.core.model.objects.runtime;

/**
 * <p>
 * A tag that a project carries on this device: a value under a category.
 * </p>
 */
public class LocalTag
{
    public enum ProjectTagCategory
    {
        CUSTOMER_NAME,
        USER_LOGIN
    }

    public final ProjectTagCategory category;

    public final String value;

    public LocalTag( final ProjectTagCategory category, final String value )
    {
        this.category = category;
        this.value = value;
    }
}
