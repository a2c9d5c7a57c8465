package com.talrerel.osmose.core.model.interfaces.photos;

import com.talrerel.osmose.core.model.objects.server.Photo;

import d.a.a.b.g.d_2;

/**
 * <p>
 * An item with one photo, and the file name and id that its photo file is stored under.
 * </p>
 */
public interface PhotoableSingle
{
    Photo photo();

    void setPhoto( Photo photo );

    d_2<String, Long> getFileableInfo();
}
