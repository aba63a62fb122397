// Stand-in for LitePal's org.litepal.crud.ClusterQuery (LitePal is not served by any registry):
// the query chain the app calls.
package org.litepal.crud;

import java.util.List;

/**
 * A query made by {@link DataSupport#where}: optional order, then find or findFirst.
 */
public class ClusterQuery {
    private final String[] conditions;
    private String order;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * An ORDER BY clause such as "lastmodifytime desc".
     */
    public ClusterQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, conditions, order, null);
    }

    /**
     * The first matching record, or null when none matches.
     */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> found = DataSupport.query(modelClass, conditions, order, "1");
        return found.isEmpty() ? null : found.get(0);
    }
}
