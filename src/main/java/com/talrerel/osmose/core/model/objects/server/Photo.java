package com.talrerel.osmose.core.model.objects.server;

import java.io.Serializable;

/**
 * <p>
 * A photo of a catalog item.
 * </p>
 */
public class Photo implements Serializable
{
}
