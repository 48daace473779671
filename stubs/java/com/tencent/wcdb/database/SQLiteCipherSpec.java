// Stand-in for WCDB (com.tencent.wcdb), whose native engine can't load on the JVM that runs the app
// here (Robolectric): the cipher settings are kept, and nothing is encrypted.
package com.tencent.wcdb.database;

public class SQLiteCipherSpec {
    public int pageSize = 4096;
    public int kdfIteration;

    public SQLiteCipherSpec setPageSize(int size) {
        this.pageSize = size;
        return this;
    }

    public SQLiteCipherSpec setKDFIteration(int iteration) {
        this.kdfIteration = iteration;
        return this;
    }
}
