// Stand-in for a Moloco SDK acm database adapter (obfuscated com.moloco.sdk.acm.db.e_2, a Room adapter kind): holds its database.
package com.moloco.sdk.acm.db;

public class e_2 {
    public final Object database;
    public final int kind;

    public e_2(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
