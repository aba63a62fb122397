// Stand-in for LitePal's org.litepal.LitePal (LitePal is not served by any registry): only the
// start-up call the application makes.
package org.litepal;

import android.content.Context;

import org.litepal.crud.DataSupport;

/**
 * Entry point of the store: the application hands over its context, and the records of
 * {@link DataSupport} live in that context's database "litepal.db".
 */
public class LitePal {

    /**
     * The database name is fixed here, while LitePal reads it from litepal.xml.
     */
    public static void initialize(Context context) {
        DataSupport.useContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
