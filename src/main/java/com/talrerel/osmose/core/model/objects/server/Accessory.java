package com.talrerel.osmose.core.model.objects.server;

import java.io.Serializable;

/**
 * <p>
 * An accessory, for which a configuration may override its targets.
 * </p>
 */
public class Accessory implements Serializable
{
}
