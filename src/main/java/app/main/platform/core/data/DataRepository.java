package app.main.platform.core.data;

import com.talrerel.osmose.core.model.objects.server.Catalog;

import java.util.HashMap;

/**
 * The app's data, its catalogs kept by id.
 */
public class DataRepository
{
  public static class Catalogs extends HashMap<Long, Catalog>
  {
    /**
     * Null when no catalog has the id.
     */
    public Catalog findById(long id)
    {
      return get(id);
    }
  }

  private final Catalogs catalogs = new Catalogs();

  public Catalogs getCatalogs()
  {
    return catalogs;
  }
}
